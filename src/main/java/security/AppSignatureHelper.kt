/*
 * Builds a string from the app's own signing certificates. Each signature is SHA1 hashed and
 * Base64 encoded, and the pieces are joined with colons. A missing package, a missing algorithm or
 * an empty signature list yields an empty string.
 */
package security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

/**
 * @className: AppSignatureHelper
 *
 */
object AppSignatureHelper {
    /**
     * 此方法是为了获取签名所写
     *
     * @param ctx 上下文
     * @return 签名 BASE String
     */
    @JvmStatic
    fun getAppSignature(ctx: Context): String {
        try {
            val signatures = ctx.packageManager
                .getPackageInfo(
                    ctx.packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
            val builder = StringBuilder()
            val messageDigest: MessageDigest =
                MessageDigest.getInstance("SHA1")
            val arrayOfSignature = signatures
            val j = signatures.size
            var i = 0
            while (true) {
                if (i >= j) {
                    // Drops the colon left after the last piece, so two signatures give A:B.
                    if (builder.isNotEmpty()) {
                        builder.setLength(builder.length - 1)
                    }
                    return builder.toString()
                }
                // digest() resets the MessageDigest, so each signature is hashed on its own even
                // though one instance is reused. Base64.DEFAULT ends each piece with a newline,
                // which stays before its colon.
                messageDigest.update(arrayOfSignature[i].toByteArray())
                builder.append(
                    Base64.encodeToString(
                        messageDigest.digest(), Base64.DEFAULT
                    )
                )
                builder.append(":")
                i++
            }
        } catch (localNameNotFoundException: PackageManager.NameNotFoundException) {
            return ""
        } catch (localNoSuchAlgorithmException: NoSuchAlgorithmException) {
            return ""
        }
    }
}
