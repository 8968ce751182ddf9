package sign;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request signature of the login calls: HMAC-SHA256 of the text with the key shared with the
 * API server, as lower-case hex.
 */
public class SignatureUtils {

    private static final String SIGN_KEY = "buzzee.api.sign.2a7f1c9e";

    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two hex digits, so the 32-byte HMAC gives 64 characters. %02x
            // keeps a leading zero, so 0x0a becomes "0a".
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked crypto failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
