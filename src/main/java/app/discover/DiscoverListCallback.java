package app.discover;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback2;

/**
 * Hands the local message search's result (found on a worker thread) to the search screen on the
 * main thread; a failed search counts as one that found nothing.
 */
public class DiscoverListCallback implements ResultCallback2<List<BzzIMSearchMsgCallbackBean>> {
    public final RecommendPresenter presenter;

    public DiscoverListCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<BzzIMSearchMsgCallbackBean> messages) {
        // Results arrive on a worker thread, and the view may only be touched on the main thread.
        ThreadUtils.runOnUiThread(() -> {
            // The screen may have gone while the search ran; the result is then dropped.
            if (presenter.isViewAttached()) {
                presenter.getView().onMessagesFound(messages != null ? messages : new ArrayList<>());
            }
        });
    }

    @Override
    public void onError(int code, String msg) {
        // A null list stands for "nothing found", so the screen gets an empty list rather than an
        // error.
        onSuccess(null);
    }
}
