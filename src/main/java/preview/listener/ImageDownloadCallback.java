/*
 * Mirrors an image download in the preview fragment's loading UI. Progress updates the percentage
 * text and the loading layout's visibility. Success loads the downloaded image, and both success
 * and error hide the layout and stop the animation looping.
 */
package preview.listener;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class ImageDownloadCallback extends MessageCallback {

    public final PicturePreviewFragment fragment;

    public ImageDownloadCallback(final PicturePreviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress, Object downloadParam) {
        BzzIMMessage toMessage = (BzzIMMessage) downloadParam;
        LogUtils.i("查看大图的下载进度条变化=====_ progress________:" + progress);
        // For example, progress 42 shows "42%" with the layout visible, while 0 and 100 hide the
        // layout.
        fragment.loadingProgress.setText(progress + "%");
        fragment.loadingLayout.setVisibility(progress == 0 || progress == 100 ? View.GONE : View.VISIBLE);
        // At 100, loadingAnimation.loop(false) is called as well, as in onSuccess and onError.
        if (progress == 100) {
            fragment.loadingAnimation.loop(false);
        }
    }

    @Override
    public void onSuccess(Object data) {
        BzzIMMessage currentMsg = (BzzIMMessage) data;
        // The image chosen by getBzzIMImageByType(1) goes to fragment.loadImage before the loading
        // UI is hidden.
        this.fragment.loadImage(currentMsg.getImageElem().getBzzIMImageByType(1));
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.loadingAnimation.loop(false);
        LogUtils.i("加载成功了=======11111111=========");
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        LogUtils.i("加载失败了================");
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.loadingAnimation.loop(false);
    }
}
