/*
 * Reads the app's first signing certificate from the package manager and renders it two ways. One
 * is a Base64 SHA digest of the raw signature bytes; the other is a colon-separated uppercase hex
 * SHA-1 of the X.509 certificate. Both return an empty string when the package lists no
 * signatures. Lookup, certificate and algorithm exceptions reach the caller.
 */
package app.thirdlogin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** The app's signing certificate as the sign-in providers' consoles ask for it. */
public class SignatureUtil {

    private static Signature signature(Context context) throws PackageManager.NameNotFoundException {
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        // Only the first signature is used, so an app signed with several certificates yields the
        // first one's values.
        return signatures == null || signatures.length == 0 ? null : signatures[0];
    }

    /** Base64 of the SHA of the certificate (Facebook's key hash); "" when the app is unsigned. */
    public static String getKeyHash(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        Signature signature = signature(context);
        if (signature == null) return "";
        // "SHA" is the JCA alias for SHA-1, giving 20 bytes, which Base64 without wrapping turns
        // into a 28-character string.
        MessageDigest md = MessageDigest.getInstance("SHA");
        return Base64.encodeToString(md.digest(signature.toByteArray()), Base64.NO_WRAP);
    }

    /** The certificate's SHA-1 as colon-separated hex (Google's fingerprint); "" when unsigned. */
    public static String getSha1(Context context) throws PackageManager.NameNotFoundException, CertificateException, NoSuchAlgorithmException {
        Signature signature = signature(context);
        if (signature == null) return "";
        // The signature bytes are parsed as an X.509 certificate and re-encoded, so the digest
        // covers the certificate's encoded form.
        byte[] cert = CertificateFactory.getInstance("X509")
                .generateCertificate(new ByteArrayInputStream(signature.toByteArray())).getEncoded();
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
            // A colon goes before every byte but the first, so 20 bytes give 20 pairs and 19
            // colons, 59 characters in all.
            if (sb.length() > 0) sb.append(':');
            // %02X keeps the leading zero, so 0x0A prints as 0A. A negative byte such as -1 prints
            // as FF, since a Byte is formatted as unsigned.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
