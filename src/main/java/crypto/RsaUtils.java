package crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import android.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA encryption of a password with the public key of the app config (modulus and exponent in
 * hex): RSA/ECB/PKCS1Padding, Base64 text. A bad key gives "".
 */
public class RsaUtils {

    public static String encrypt(String text, String modulusHex, String exponentHex) {
        // Null text gives null, not "".
        if (text == null) {
            return null;
        }
        try {
            // Modulus and exponent must be hex; a null or non-hex value throws and gives "".
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(modulusHex, 16), new BigInteger(exponentHex, 16)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 takes at most key bytes - 11 of UTF-8: 245 for a 2048-bit key, giving
            // 256 bytes, 344 Base64 chars.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
