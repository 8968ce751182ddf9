/*
 * Logs a failed register result when an upload is rejected, tagged with the source given at
 * construction.
 */
package app.completeinfo;

import android.text.TextUtils;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;

import app.config.ImageUploader;
import chat.ui.BirthdayValidator;

public class PicUploadFailCallback implements ImageUploader.ViolationCallback {
    public final String source;

    public PicUploadFailCallback(CompletePicSelectorFragment fragment, String source) {
        this.source = source;
    }

    @Override
    public void onViolation(NetException e) {
        // Only the code "Pornography" is logged as itself; any other code, including null, is
        // logged as 50027.
        String violationId = TextUtils.equals(e.code, "Pornography") ? "Pornography" : "50027";
        BirthdayValidator.logRegisterResult("fail", violationId, null, source);
    }
}
