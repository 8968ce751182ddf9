package moments

import mvp.MvpView
import com.cylalia.buzzee.wear_data.moment.Moment

interface MomentListView : MvpView {
    /**
     * isRefresh is true only after a refresh response; removals pass false.
     */
    fun showMoments(isRefresh: Boolean, moments: List<Moment>)
    fun showNetworkState(networkStatus: Boolean)
    fun notifyMomentChanged(position: Int, moment: Moment)
    fun scrollToTop()
    /** The notice of unread reactions to my moments; none shows at 0. */
    fun showCommentNotice(unreadCount: Int)
}
