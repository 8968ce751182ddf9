// The API stand-in's side of the protocol encryption: the RSA key pair whose public half the app
// config hands out, and the AES keys and signature key it shares with the app (AESUtil,
// SignatureUtils).
package localserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.RSAPrivateKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiCrypto {

    static final String RSA_MODULUS = "c6671fe6aef9d7626b34ec9733f69aa2725174244b2c4f5fc4507fea538703541db9712f8fc7aa631093c5dc441431c1e4c8c7fa95b60f6ec971e61dd70451b252d23b606cd620d68b8bfe03f8db23970425196498331c873719c82e63113c88af8995f6cb5c9e1d8e5cf824428db6f0b65e58e120ce3b1ab9a9669f99e60a1d";
    static final String RSA_EXPONENT = "010001";
    private static final String RSA_PRIVATE_EXPONENT = "3ed2c8b73310c9b2d05fa1caff19473dc91521c19c4c1b96278395fd8d1563686f41192606512312db5cef7a1fd4852cf054e37de58a10b8f3f0acfd25e8a835504781453ade2824490ec84113b7b0995ac786970e2eed51466136ca51d77008f416179677858edc07b8c64a9ad3691f1859a8debaac07d8d32a2e4a1314861";

    private static final String SERVICE_KEY = "Bz7q2LmX9vT4cR1e";
    private static final String SERVICE_IV = "h3Kp8sWd5nQy0uFa";
    /** The key of the toy firmware answer's url (AESUtil.decryptNewFromService, TOY). */
    private static final String NEW_SERVICE_KEY = "Nq4Vt8Rz1Xc6Lp3W";
    private static final String NEW_SERVICE_IV = "k9Dm2Hs7Jf4Ab1Ge";
    private static final String EMAIL_KEY = "Em4iL7kP2sX9wQ5z";
    private static final String EMAIL_IV = "p1Uo6Yt3Re8Wq2As";
    private static final String SIGN_KEY = "buzzee.api.sign.2a7f1c9e";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ApiCrypto() {
    }

    /** The password the app encrypted with the config's public key; null when it is not ours. */
    static String rsaDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                    new RSAPrivateKeySpec(new BigInteger(RSA_MODULUS, 16), new BigInteger(RSA_PRIVATE_EXPONENT, 16))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String serviceDecrypt(String text) {
        return aes(Cipher.DECRYPT_MODE, text, SERVICE_KEY, SERVICE_IV, false);
    }

    static String serviceEncrypt(String text) {
        return aes(Cipher.ENCRYPT_MODE, text, SERVICE_KEY, SERVICE_IV, false);
    }

    static String newServiceEncrypt(String text) {
        return aes(Cipher.ENCRYPT_MODE, text, NEW_SERVICE_KEY, NEW_SERVICE_IV, false);
    }

    static String emailDecrypt(String text) {
        return aes(Cipher.DECRYPT_MODE, text, EMAIL_KEY, EMAIL_IV, true);
    }

    /** A field of a login answer, encrypted with that session's x (key) and y (IV). */
    static String xyEncrypt(String text, String x, String y) {
        return aes(Cipher.ENCRYPT_MODE, text, x, y, false);
    }

    static boolean signatureValid(String text, String signature) {
        return signature != null && MessageDigest.isEqual(hmac(text).getBytes(StandardCharsets.UTF_8),
                signature.getBytes(StandardCharsets.UTF_8));
    }

    static String passwordHash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return hex(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomText(int length) {
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            out.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return out.toString();
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String aes(int mode, String text, String key, String iv, boolean urlSafe) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            byte[] in = (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text);
            return new String(cipher.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
