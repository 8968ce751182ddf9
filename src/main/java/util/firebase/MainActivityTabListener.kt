package util.firebase

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import app.moment.comment.CommentListPresenter

/**
 * The shrinker's holder of a screen's load-more; kind 12 is the reactions inbox's: it loads the next
 * page of reactions.
 */
class MainActivityTabListener(val activity: MVPBaseActivity, val kind: Int) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            // Any other kind does nothing. For 12 the activity's presenter must be a
            // CommentListPresenter, or the cast throws.
            12 -> (activity.presenter as CommentListPresenter).loadComments(false)
        }
    }
}
