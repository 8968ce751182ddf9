/*
 * A Glide target that turns a loaded Bitmap into a JPEG thumbnail file and reports its path for
 * each source URL. onResourceReady compresses the image in memory and writes it to the path built
 * by PictureCropHelper.buildThumbnailPath. It then calls back with the source URL and the file's
 * absolute path, while a cleared load reports an empty path instead.
 */
package app.chat3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.toast.StreamHelper;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final String sourceUrl;
    public final OnKeyValueResultCallbackListener callback;

    public ThumbnailTarget(PictureCropHelper.EmptyResultCallback emptyResultCallback, String sourceUrl, OnKeyValueResultCallbackListener callback) {
        this.sourceUrl = sourceUrl;
        this.callback = callback;
    }

    /**
     * Quality 60 keeps the thumbnail small. If opening or writing the file throws, thumbnailPath
     * stays null and the callback still fires with null, so callers must handle both a null path
     * and an empty one.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        resource.compress(Bitmap.CompressFormat.JPEG, 60, bos);

        String thumbnailPath = null;
        FileOutputStream fos = null;
        try {
            File file = new File(PictureCropHelper.buildThumbnailPath(sourceUrl));
            fos = new FileOutputStream(file);
            fos.write(bos.toByteArray());
            fos.flush();
            thumbnailPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamHelper.closeStream(fos);
            StreamHelper.closeStream(bos);
        }

        if (callback != null) {
            callback.onCallback(sourceUrl, thumbnailPath);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (callback != null) {
            callback.onCallback(sourceUrl, "");
        }
    }
}
