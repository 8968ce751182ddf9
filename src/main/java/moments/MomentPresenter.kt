/*
 * Keeps the moment feed list for a MomentListView and pushes every change to it. loadMoments sends
 * a paged request carrying the page counter and lastMomentId. onRecMainMomentEvent replaces
 * moments on a refresh or appends to them otherwise. Other @Subscribe handlers run on the main
 * thread: they remove moments on delete or block events, update a moment's visibleRange, and
 * forward unread counts, network state and tab clicks to the view. onCreate registers the
 * presenter with AppManager and onDestroy unregisters it.
 */
package moments

import mvp.MvpPresenter
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.TextUtils
import app.chat3.ActionLogger as EventLogger
import app.config.QueryMainMomentCallback
import app.model.holder.IntValueHolder
import app.network.NetworkStatusManager
import app.permission.AppManager
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.wear_data.im.event.BlockEvent
import com.cylalia.buzzee.wear_data.moment.ChangeMomentVisibleEvent
import com.cylalia.buzzee.wear_data.moment.CommentWhenMomentDeleteEvent
import com.cylalia.buzzee.wear_data.moment.DeleteMomentEvent
import com.cylalia.buzzee.wear_data.moment.MainMomentReq
import com.cylalia.buzzee.wear_data.moment.MainMomentRes
import com.cylalia.buzzee.wear_data.moment.Moment
import com.cylalia.buzzee.wear_data.moment.QueryCommentUnReadCountEvent
import com.cylalia.buzzee.wear_data.moment.QueryMainMomentEvent
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import v4.ControlEvent

class MomentPresenter : MvpPresenter<MomentListView>() {

    /**
     * Reset to 0 on refresh and replaced by the first moment id of each response, or 0 for an
     * empty one, then sent with the next request.
     */
    var lastMomentId: Long = 0
    /**
     * 1 on refresh and incremented before each further load, so the first load-more asks for page
     * 2.
     */
    var page = 1
    var totalCount: Int = 0
    /**
     * The same list object is handed to showMoments each time, so the view sees later removals on
     * it.
     */
    val moments = arrayListOf<Moment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        AppManager.register(this)
    }

    override fun onDestroy() {
        AppManager.unregister(this)
    }

    fun removeMomentById(momentId: Long) {
        // Both paths remove every moment with this id, not just the first, then redraw with
        // isRefresh false.
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
            moments.removeIf(MomentIdPredicate(momentId))
        } else {
            // Remove through the iterator so the loop survives the removal
            val iterator = moments.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().momentId == momentId) {
                    iterator.remove()
                }
            }
        }
        view?.showMoments(false, moments);
    }

    fun loadMoments(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1;
            lastMomentId = 0;
        } else {
            page++;
        }
        // Pages hold 20 moments: a refresh followed by two load-mores asks for pages 1, 2 and 3.
        val req = MainMomentReq(lastMomentId, page, 20)
        NetworkUtil.getInstance()
            .executePostAllRaw(
                "/dpg/cf/sm/moments-list",
                req,
                QueryMainMomentCallback(isRefresh, null)
            )
    }

    fun logMomentShow(position: Int) {
        // Out-of-range positions are ignored; ids of 0 or below are logged as an empty string.
        if (position < moments.size && position >= 0) {
            val momentId = moments[position].momentId
            val bean: LogMomentBean = android.support.v4.media.c_2.d(
                "one moment show up", "button", "secret moments",
                "one moment show up"
            )
            bean.setMoment_id(if (momentId > 0) momentId.toString() else "")
            val index = EventLogger.index
            EventLogger.LoggerHolder.instance.logEvent("Y0040", bean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabClickEvent(v: IntValueHolder) {
        if (v.value == 2) {
            view?.scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecBlockPlayerEvent(e: BlockEvent) {
        // Drops every moment by the blocked user; if none remain, the view also scrolls back to
        // the top.
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
            moments.removeIf(BlockUserPredicate(e))
        } else {
            // Remove through the iterator so the loop survives the removal
            val iterator = moments.iterator()
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().userId, e.userId)) {
                    iterator.remove()
                }
            }
        }
        view?.showMoments(false, moments);
        if (moments.isEmpty()) {
            view?.scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecCommentWhenMomentDeleteEvent(e: CommentWhenMomentDeleteEvent) {
        removeMomentById(e.momentId)
    }

    /**
     * Sticky, so EventBus also delivers the last count posted before this subscriber registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRecCommentUnReadCountEvent(e: QueryCommentUnReadCountEvent) {
        view?.showCommentNotice(e.unReadNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecDeleteMomentEvent(e: DeleteMomentEvent) {
        removeMomentById(e.momentId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecMainMomentEvent(e: QueryMainMomentEvent) {
        val res: MainMomentRes? = e.res
        // A missing result keeps the current list and redraws it without touching page or
        // lastMomentId.
        if (res == null) {
            view?.showMoments(false, moments)
            return
        }
        totalCount = res.total
        lastMomentId = if (res.list.isNotEmpty()) {
            res.list[0].momentId
        } else {
            0
        }
        if (e.isRefresh) {
            moments.clear()
            moments.addAll(res.list)
            // A lastMomentId above 0 means the response was nonempty, so position 0 exists for the
            // show log; appended pages are not logged.
            if (lastMomentId > 0) {
                logMomentShow(0)
            }
        } else {
            moments.addAll(res.list)
        }
        view?.showMoments(e.isRefresh, moments)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecNetWorkChangeEvent(b: ControlEvent?) {
        // The event's contents are ignored; the current state is read from NetworkStatusManager.
        view?.showNetworkState(NetworkStatusManager.isNetworkConnected())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecVisibleRangeChangeEvent(event: ChangeMomentVisibleEvent) {
        var index = 0
        // The loop does not stop at the first match, so each moment with this id is updated and
        // notified at its own index.
        for (item in moments) {
            if (item.momentId == event.momentId) {
                item.visibleRange = event.visibleRange
                view?.notifyMomentChanged(index, item);
            }
            index++;
        }
    }
}
