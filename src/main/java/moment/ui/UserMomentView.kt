/*
 * Declares the callbacks a presenter uses to push a user's moments, like changes, comment
 * deletions and messages to the screen.
 */
package moment.ui

import mvp.MvpView
import com.cylalia.buzzee.wear_data.moment.UserMomentRes

interface UserMomentView : MvpView {
    fun showUserMoments(res: UserMomentRes?, isRefresh: Boolean)
    
    fun onLikeChanged(momentId: Long, targetLikeCount: Int)
    
    fun onCommentDeleted(momentId: Long)
    
    fun showMessage(message: String, isError: Boolean)
}
