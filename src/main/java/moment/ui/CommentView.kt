package moment.ui

import mvp.MvpView
import com.cylalia.buzzee.wear_data.moment.Comment

/**
 * Comment View for MVP
 */
interface CommentView : MvpView {
    /**
     * show comment list of refresh
     * @param hasMore show load more
     * @param comments comment list
     */
    fun showComments(hasMore: Boolean, comments: List<Comment>)

    /**
     * show comment list of load more
     * @param comments comment list
     */
    fun showMoreComments(comments: List<Comment>)

    /**
     * set can show load more
     * @param hasMore show load more
     */
    fun setHasMore(hasMore: Boolean)
}
