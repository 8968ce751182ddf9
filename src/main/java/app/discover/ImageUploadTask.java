package app.discover;

import callback.ResultCallback2;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;

public class ImageUploadTask implements ResultCallback2 {

    public final RecommendPresenter presenter;

    public ImageUploadTask(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object checked) {
        List checkedImg = (List) checked;
        // The checked list is cast but not used; the work is posted to the main thread through
        // ThreadUtils.runOnUiThread.
        ThreadUtils.runOnUiThread(new androidx.activity.c_2(this, 11));
    }

    @Override
    public void onError(int errorCode, String cachedErrorMsg) {

    }
}
