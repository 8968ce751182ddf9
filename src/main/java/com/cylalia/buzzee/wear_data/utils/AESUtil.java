package com.cylalia.buzzee.wear_data.utils;

import android.util.Base64;

import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with Base64 text, one key and IV per channel: local storage, the API service
 * (and its newer key), chat message bodies, the e-mail in log URLs (URL-safe Base64), and the
 * per-login x/y pair that the server sends with a session. The local key is made once by
 * initAesLocalKey(); the other keys are shared with the API stand-in.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Each key and IV here is 16 ASCII characters, so its UTF-8 bytes are exactly the 16 that
     * AES-128 needs.
     */
    private static final String SERVICE_KEY = "Bz7q2LmX9vT4cR1e";
    private static final String SERVICE_IV = "h3Kp8sWd5nQy0uFa";
    private static final String NEW_SERVICE_KEY = "Nq4Vt8Rz1Xc6Lp3W";
    private static final String NEW_SERVICE_IV = "k9Dm2Hs7Jf4Ab1Ge";
    private static final String CHAT_KEY = "Ch5tW2pQ8eM3yK7x";
    private static final String CHAT_IV = "r6Tn1Bv9Zq4Lc8Ds";
    private static final String EMAIL_KEY = "Em4iL7kP2sX9wQ5z";
    private static final String EMAIL_IV = "p1Uo6Yt3Re8Wq2As";
    private static final String LOCAL_SEED = "buzzee.local.storage.v1";

    private static byte[] localKey;
    private static byte[] localIv;

    /** Makes the local-storage key and IV (idempotent). */
    public static synchronized void initAesLocalKey() {
        // The check runs under the class lock, so the digest is computed once and no caller sees a
        // key without its IV.
        if (localKey != null) {
            return;
        }
        try {
            // The 32-byte SHA-256 digest of the seed gives both values: bytes 0–15 become the key
            // and bytes 16–31 the IV. Changing the seed leaves existing local data undecryptable,
            // and decryptLocal then gives "".
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(LOCAL_SEED.getBytes(StandardCharsets.UTF_8));
            localKey = Arrays.copyOfRange(digest, 0, 16);
            localIv = Arrays.copyOfRange(digest, 16, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls init every time, so it works even if initAesLocalKey was never called; after the first
     * call the check returns at once.
     */
    public static String encryptLocal(String text) {
        initAesLocalKey();
        return encrypt(text, localKey, localIv, false);
    }

    public static String decryptLocal(String text) {
        initAesLocalKey();
        return decrypt(text, localKey, localIv, false);
    }

    public static String encryptToService(String text) {
        return encrypt(text, bytes(SERVICE_KEY), bytes(SERVICE_IV), false);
    }

    public static String decryptFromService(String text) {
        return decrypt(text, bytes(SERVICE_KEY), bytes(SERVICE_IV), false);
    }

    public static String decryptNewFromService(String text) {
        return decrypt(text, bytes(NEW_SERVICE_KEY), bytes(NEW_SERVICE_IV), false);
    }

    public static String encryptChat(String text) {
        return encrypt(text, bytes(CHAT_KEY), bytes(CHAT_IV), false);
    }

    public static String decryptChat(String text) {
        return decrypt(text, bytes(CHAT_KEY), bytes(CHAT_IV), false);
    }

    public static String encryptEmail(String text) {
        return encrypt(text, bytes(EMAIL_KEY), bytes(EMAIL_IV), true);
    }

    /** Decrypts a field of a login answer with that answer's x (key) and y (IV). */
    public static String decryptXYService(String text, String x, String y) {
        // Both must be exactly 16 characters so that, as UTF-8 bytes, they form a 16-byte key and
        // IV. A non-ASCII character changes the byte count, and decryption then fails and gives
        // "".
        if (x == null || y == null || x.length() != 16 || y.length() != 16) {
            return "";
        }
        return decrypt(text, bytes(x), bytes(y), false);
    }

    /** Decrypts with the x and y of the current session. */
    public static String decryptXYService(String text) {
        // The x and y used here are those of the signed-in session's login answer.
        UserLoginBean login = WearData.getInstance().getUserSession().getUserLoginBean();
        return decryptXYService(text, login.getX(), login.getY());
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Null stays null; a failure gives "". */
    private static String encrypt(String text, byte[] key, byte[] iv, boolean urlSafe) {
        if (text == null) {
            return null;
        }
        try {
            // A new Cipher is made for each call because Cipher instances are not thread-safe;
            // none is shared between callers.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on a single line. URL_SAFE uses - and _ in place of + and
            // /, so the e-mail can sit in a URL; the = padding is still added.
            return Base64.encodeToString(out, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Null stays null; text that is not our cipher text gives "". */
    private static String decrypt(String text, byte[] key, byte[] iv, boolean urlSafe) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // The flags must match the ones used to encrypt, since a URL-safe string does not
            // decode with the standard alphabet. A wrong key or IV gives "" or, when the padding
            // happens to check out, unreadable text.
            byte[] in = Base64.decode(text, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.NO_WRAP);
            return new String(cipher.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
