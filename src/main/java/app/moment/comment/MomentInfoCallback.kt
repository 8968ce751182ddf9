/*
 * Ends a moment load for a MomentDeletePresenter: success and failure both hide loading, a
 * non-null Moment is shown, and nothing reaches a detached view.
 */
package app.moment.comment

import request.RequestCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.Moment

class MomentInfoCallback(val presenter: MomentDeletePresenter) : RequestCallback<Any>() {
    override fun onSuccess(o: Any?) {
        val moment = o as Moment?
        if (presenter.isViewAttached){
            presenter.view?.hideLoading()
            if (moment != null){
                presenter.view?.showMoment(moment)
            }
        }
    }
    override fun onError(e: NetException) {
        if (presenter.isViewAttached){
            presenter.view?.hideLoading()
        }
    }
}
