package app.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

object PhotoUploadRequests {
    /**
     * Creates a request that uploads an image to me/staging_resources.
     * @param token the access token to use
     * @param imageUri a file:// or content:// Uri of the image to upload
     * @param callback
     * the callback that will be called on completion of the request
     * @return a GraphRequest that is ready to execute
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(token: AccessToken?,
                             imageUri: Uri,
                               callback: GraphRequest.Callback?): GraphRequest {
        val parameters = Bundle(1 /* one initial slot */)
        val scheme = imageUri.scheme
        val path = imageUri.path
        val resourceWithMimeType: GraphRequest.ParcelableResourceWithMimeType<*>

        // A file Uri with a null path skips this branch and reaches the exception below.
        if ("file".equals(scheme, ignoreCase = true) && path != null) {
            val file = File(path)
            // Throws FileNotFoundException if the file cannot be opened; this method declares it.
            val fd = ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            // The MIME type is always image/png, whatever the image's real format.
            resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                fd, "image/png"
            )
            parameters.putParcelable("file", resourceWithMimeType)
            return GraphRequest(
                token,
                "me/staging_resources", parameters, HttpMethod.POST, callback
            )
        } else if ("content".equals(scheme, ignoreCase = true)) {
            // The content Uri is passed unopened, so no descriptor is opened in this method.
            resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                imageUri, "image/png"
            )
            parameters.putParcelable("file", resourceWithMimeType)
            return GraphRequest(
                token,
                "me/staging_resources", parameters, HttpMethod.POST, callback
            )
        }
        else {
            // Any other scheme, including a null one, ends here.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }

    }
}
