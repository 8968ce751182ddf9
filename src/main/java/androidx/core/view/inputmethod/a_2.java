/*
 * Reloads the comment list from its first page when the user pulls down on it, through the
 * activity's presenter.
 */
package androidx.core.view.inputmethod;

import androidx.annotation.NonNull;

import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.moment.comment.CommentListPresenter;

/** The shrinker's holder of the comment list's pull-to-refresh: loads the first page again. */
public final class a_2 implements OnRefreshListener {
    public final MVPBaseActivity a;

    public a_2(MVPBaseActivity activity) {
        this.a = activity;
    }

    /**
     * The cast expects the activity's presenter to be a CommentListPresenter; any other presenter
     * throws here.
     */
    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((CommentListPresenter) a.presenter).loadComments(true);
    }
}
