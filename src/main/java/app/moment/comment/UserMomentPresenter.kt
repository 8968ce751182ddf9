/*
 * Loads one user's moments page by page for a UserMomentView and keeps the view in step with
 * moment events. Across calls, loadMoments keeps a page number and a lastMomentId cursor and shows
 * each result. On a refresh of the signed-in user's own list, it writes that page to a key-value
 * cache, which getSharedPreferencesData reads back. Between onCreate and onDestroy it stays
 * registered with AppManager, and its main-thread subscribers pass deletion, block and visibility
 * changes to the view.
 */
package app.moment.comment

import android.os.Bundle
import android.text.TextUtils
import app.config.MomentApi
import org.greenrobot.eventbus.Subscribe
import mvp.MvpPresenter
import request.RequestCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.z_2
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.im.event.BlockEvent
import com.cylalia.buzzee.wear_data.moment.ChangeMomentVisibleEvent
import com.cylalia.buzzee.wear_data.moment.CommentWhenMomentDeleteEvent
import com.cylalia.buzzee.wear_data.moment.DeleteMomentEvent
import com.cylalia.buzzee.wear_data.moment.UserMomentReq
import com.cylalia.buzzee.wear_data.moment.UserMomentRes
import com.cylalia.buzzee.wear_data.moment.Moment
import com.google.gson.reflect.TypeToken
import app.permission.AppManager
import moment.ui.UserMomentView
import org.greenrobot.eventbus.ThreadMode

class UserMomentPresenter : MvpPresenter<UserMomentView>() {
    var page = 1
    var lastMomentId: Int? = null

    fun loadMoments(value: String?, isRefresh: Boolean) {
        // A null user id sends nothing and leaves page unchanged.
        if (value == null) {
            return
        }
        // page is bumped on every call and then forced to 1 on refresh. So a refresh asks for page
        // 1, and the next plain call asks for page 2.
        page++
        if (isRefresh){
            page = 1
            lastMomentId = null
            if (isViewAttached){
                view?.showLoading()
            }
        }
        // lastMomentId is sent with every request and is cleared on refresh.
        MomentApi.getUserMoments(UserMomentReq(value, page, 20, lastMomentId), object : RequestCallback<Any>() {
            override fun onSuccess(o: Any?) {
                val res = o as UserMomentRes?
                if (isViewAttached){
                    view?.showUserMoments(res, isRefresh)
                    if (res?.list?.isNotEmpty() == true) {
                        // The cursor for the next request becomes the momentId of the first item
                        // in this response.
                        lastMomentId = res.list[0].momentId.toInt()
                    }
                    // cache the first page of the signed-in user's own moments
                    if (isRefresh && TextUtils.equals(value, WearData.getInstance().userSession.userInfoBean.userId)) {
                        val spUtils = z_2.b()
                        // Stored as JSON under user_moment_data, the same key
                        // getSharedPreferencesData decodes.
                        spUtils.a.encode("user_moment_data", GsonUtils.toJson(res?.list))
                    }
                    view?.hideLoading()
                }

            }

            override fun onError(e: NetException) {
                if (isViewAttached){
                    view?.hideLoading()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteMomentEvent(event: DeleteMomentEvent?) {
        // Both deletion events end in onCommentDeleted with the event's momentId. This handler
        // skips a null event, while the one below requires an attached view.
        if (event != null)
        view?.onCommentDeleted(event.momentId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecBlockEvent(event: BlockEvent) {
        view?.showMessage(event.userId, event.isBlock)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecCommentWhenMomentDeleteEvent(event: CommentWhenMomentDeleteEvent) {
        if (isViewAttached) {
            view?.onCommentDeleted(event.momentId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecVisibleChangeEvent(event: ChangeMomentVisibleEvent) {
        // The moment's new visible range goes to onLikeChanged together with its momentId.
        view?.onLikeChanged(event.momentId, event.visibleRange)
    }

    /** The first page of my own moments as loadMoments last cached it (empty when none). */
    fun getSharedPreferencesData(): List<Moment> {
        val cached = z_2.b().a.decodeString("user_moment_data", "")
        // An absent or empty cached string gives an empty list instead of a parse attempt.
        if (TextUtils.isEmpty(cached)) {
            return ArrayList()
        }
        // The TypeToken keeps the ArrayList<Moment> element type for Gson at runtime, and a null
        // parse result also becomes an empty list.
        return GsonUtils.fromJson<ArrayList<Moment>>(cached, object : TypeToken<ArrayList<Moment>>() {}.type) ?: ArrayList()
    }

    override fun onDestroy() {
        AppManager.unregister(this)
    }

    /**
     * The subscriber methods above can receive events only while registered, from here until
     * onDestroy.
     */
    override fun onCreate(bundle: Bundle?) {
        AppManager.register(this)
    }
}
