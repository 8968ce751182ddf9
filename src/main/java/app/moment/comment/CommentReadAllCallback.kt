/*
 * On success, marks every comment held by the given CommentListPresenter as read and hands that
 * list to its view; the response is only cast, and errors are ignored.
 */
package app.moment.comment

import request.RequestCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.CommentReadAllRes

class CommentReadAllCallback(val presenter: CommentListPresenter) : RequestCallback<Any>() {
    override fun onSuccess(o: Any?) {
        o as CommentReadAllRes?
        presenter.comments.forEach {
            it.haveRead = true
        }
        presenter.view?.showMoreComments(presenter.comments)
    }

    override fun onError(e: NetException?) {
    }
}
