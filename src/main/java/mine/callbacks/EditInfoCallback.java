/*
 * Request callback for a profile info update. On success it only logs the result's string form
 * under the "EditInfoDialogPresenter" tag. Failures are ignored, and the constructor keeps no
 * reference to the activity.
 */
package mine.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;

import request.RequestCallback;

public class EditInfoCallback extends RequestCallback {
    public EditInfoCallback(InfoEditActivity activity) {
    }

    @Override
    public void onSuccess(Object obj) {

        LogUtils.d("EditInfoDialogPresenter",
                android.support.v4.media.c_2.l("  updateInfo success  . result = ").append(obj.toString()).toString());

    }

    @Override
    public void onFailure(NetException ex) {

    }
}
