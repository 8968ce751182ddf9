/*
 * Registers with AppManager from onCreate until onDestroy so its subscribers run on the main
 * thread. Either a DeleteMomentEvent or a CommentWhenMomentDeleteEvent makes an attached view run
 * onMomentDeleted. MomentInfoCallback also drives this presenter's view.
 */
package app.moment.comment

import android.os.Bundle
import org.greenrobot.eventbus.Subscribe
import mvp.MvpPresenter
import app.permission.AppManager
import com.cylalia.buzzee.wear_data.moment.CommentWhenMomentDeleteEvent
import com.cylalia.buzzee.wear_data.moment.DeleteMomentEvent
import moment.ui.MomentView2
import org.greenrobot.eventbus.ThreadMode

class MomentDeletePresenter : MvpPresenter<MomentView2>(){

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteMomentEvent(event: DeleteMomentEvent?) {
        if (isViewAttached && event != null)
            view?.onMomentDeleted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecCommentWhenMomentDeleteEvent(e: CommentWhenMomentDeleteEvent) {
        if (isViewAttached) {
            view?.onMomentDeleted()
        }
    }

    override fun onDestroy() {
        AppManager.unregister(this)
    }

    override fun onCreate(bundle: Bundle?) {
        AppManager.register(this)
    }
}
