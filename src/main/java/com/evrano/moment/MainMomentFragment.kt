/*
 * Shows a feed of moments in a pull-to-refresh list, first filling it from a cached copy and then
 * asking the presenter for fresh pages. The fragment is the view side of MomentPresenter: it
 * requests the first page on start, on pull-to-refresh and on scrollToTop, and the next page on
 * load-more. The presenter answers through showMoments, notifyMomentChanged, showCommentNotice and
 * showNetworkState. The adapter's data list is the shared state: a delivered page replaces it, and
 * a single changed moment is patched into it in place. Scroll state drives the share button's text
 * animation, impression logging and a back-to-top button.
 */
package com.evrano.moment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.z_2
import com.evrano.moment.adapter.MomentAdapter
import com.evrano.moment.databinding.FragmentMainMomentBinding
import com.evrano.moment.databinding.LayoutMomentMsgNoticeBinding
import com.evrano.moment.view.MomentView
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment
import com.cylalia.buzzee.common.widget.SmartDiscoveFooterView
import com.cylalia.buzzee.common.widget.SmartHeaderView
import com.cylalia.buzzee.wear_data.moment.MainMomentRes
import com.cylalia.buzzee.wear_data.moment.Moment
import moments.MomentListView
import moments.MomentPresenter
import moment.ui2.MomentClickListener
import app.chat3.ActionLogger
import mvp.MvpPresenter
import app.network.NetworkStatusManager

@Route(path = "/moment/ui/MainMomentFragment")
class MainMomentFragment : MVPBaseFragment(), MomentListView {

    /**
     * Created in initView only when a context exists; if it stays null, every later adapter?. call
     * does nothing.
     */
    private var adapter: MomentAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The first fully visible row recorded when scrolling last came to rest. showMoments compares
     * it with defaultPosition to decide whether a new first page should jump the list back to the
     * top.
     */
    private var firstVisiblePosition: Int = defaultPosition
    /** The notice of unread reactions above the list; it opens the reactions inbox. */
    private val noticeBinding by lazy {
        // Bound lazily from the inflated root layout, so the first access has to come after the
        // binding exists; initData and showCommentNotice are the places that touch it.
        LayoutMomentMsgNoticeBinding.bind((binding as FragmentMainMomentBinding).rootLayout.findViewById(R.id.fl_notice_parent))
    }

    override fun createBinding(): ViewBinding {
        return FragmentMainMomentBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {}

    override fun initView() {
        // 先显示缓存数据
        val cacheStr = z_2.b().a.decodeString("moment_in_main_data", "")
        val momentsList = mutableListOf<Moment>()
        if (!TextUtils.isEmpty(cacheStr)) {
            val response = GsonUtils.fromJson(cacheStr, MainMomentRes::class.java)
            if (null != response && response.list.isNotEmpty()) {
                momentsList.addAll(response.list)
            }
        }
        (binding as FragmentMainMomentBinding).emptyHelper.rootLayout.isVisible = momentsList.isEmpty()
        (binding as FragmentMainMomentBinding).recyclerView.isVisible = momentsList.isNotEmpty()
        (binding as FragmentMainMomentBinding).emptyHelper.drawableTextView.text = f0_2.a(R.string.moments_null_text1)
        (binding as FragmentMainMomentBinding).emptyHelper.titleText.setText(f0_2.a(R.string.moments_null_text3))
        (binding as FragmentMainMomentBinding).emptyHelper.subtitleText.setText(f0_2.a(R.string.moments_notice_text15))
        (binding as FragmentMainMomentBinding).emptyHelper.hintText.setText(f0_2.a(R.string.moments_notice_text16) + " · " + f0_2.a(R.string.moments_notice_text17))

        (binding as FragmentMainMomentBinding).refreshLayout.setRefreshHeader(SmartHeaderView(context))
        (binding as FragmentMainMomentBinding).refreshLayout.setRefreshFooter(SmartDiscoveFooterView(context))
        adapter = context?.let { MomentAdapter(momentsList) }
        layoutManager = LinearLayoutManager(context)
        (binding as FragmentMainMomentBinding).recyclerView.layoutManager = layoutManager
        (binding as FragmentMainMomentBinding).recyclerView.adapter = adapter
        // Passing the connection state means a connected device hides the network-failed view and
        // an offline device shows it.
        setEmptyViewVisible(NetworkStatusManager.isNetworkConnected())
        (presenter as MomentPresenter?)?.loadMoments(true)
    }

    /**
     * The presenter casts throughout this class depend on this returning a MomentPresenter.
     */
    override fun createPresenter(): MvpPresenter<*> {
        return MomentPresenter()
    }

    override fun initData() {
        (binding as FragmentMainMomentBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.i("MomentFragment", "state = $newState")
                // 滚动时收起分享按钮文字，停止后展开
                val shareButton = (binding as FragmentMainMomentBinding).shareButton
                // Dragging and settling both count as scrolling. The width animation only runs
                // when this differs from the button's collapsed flag, so repeated events in the
                // same phase don't restart it.
                val scrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
                if (scrolling != shareButton.collapsed) {
                    shareButton.collapsed = scrolling
                    var currentWidth = shareButton.textView?.width ?: 0
                    // Collapsing shrinks the text view's width from its current value to 0 over
                    // 300 ms. For example, a width of 120 passes through about 60 halfway through
                    // and ends at 0.
                    val collapseAnimator = ValueAnimator.ofInt(currentWidth, 0)
                    collapseAnimator.duration = 300L
                    collapseAnimator.addUpdateListener { animation ->
                        currentWidth = animation.animatedValue as Int
                        shareButton.textView?.let {
                            it.layoutParams.width = currentWidth
                            it.requestLayout()
                        }
                    }
                    // Expanding grows the width from 0 back to the button's stored textWidth. Each
                    // update writes the width into layoutParams and requests a layout so the
                    // change is drawn.
                    val expandAnimator = ValueAnimator.ofInt(0, shareButton.textWidth)
                    expandAnimator.duration = 300L
                    expandAnimator.addUpdateListener { animation ->
                        currentWidth = animation.animatedValue as Int
                        shareButton.textView?.let {
                            it.layoutParams.width = currentWidth
                            it.requestLayout()
                        }
                    }
                    if (scrolling) {
                        expandAnimator.cancel()
                        collapseAnimator.start()
                    } else {
                        collapseAnimator.cancel()
                        expandAnimator.start()
                    }
                }
                // Logging and the back-to-top button are handled only once scrolling has stopped,
                // and they are skipped when the list has no items.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                if (adapter?.itemCount == 0) {
                    return
                }
                // The elvis fallback only covers a missing layout manager. If no row is completely
                // visible, RecyclerView returns NO_POSITION (-1), and because -1 differs from 0
                // the back-to-top button is shown.
                firstVisiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition()?:0
                (presenter as MomentPresenter).logMomentShow(firstVisiblePosition)
                // 滚动离开顶部后显示回到顶部按钮
                (binding as FragmentMainMomentBinding).imageView.isVisible = firstVisiblePosition != 0
            }
        })
        (binding as FragmentMainMomentBinding).refreshLayout.setOnRefreshListener(OnRefreshListener {
            (presenter as MomentPresenter?)?.loadMoments(true)
        })
        (binding as FragmentMainMomentBinding).refreshLayout.setOnLoadMoreListener { (presenter as MomentPresenter?)?.loadMoments(false) }
        // The share button opens the camera (asking for its permission first).
        (binding as FragmentMainMomentBinding).shareButton.setOnClickListener(
            moment.ui.MomentClickListener((binding as FragmentMainMomentBinding).shareButton, 2))
        (binding as FragmentMainMomentBinding).imageView.setOnClickListener {
            (binding as FragmentMainMomentBinding).recyclerView.scrollToPosition(0)
        }
        noticeBinding.root.setOnClickListener(MomentClickListener.COMMENT_CLICK_LISTENER)
    }


    /**
     * A true argument hides the network-failed view and false shows it; showNetworkState forwards
     * its flag here unchanged.
     */
    fun setEmptyViewVisible(empty: Boolean) {
        if (!empty) {
            (binding as FragmentMainMomentBinding).networkFailedView.visibility = View.VISIBLE
        } else {
            (binding as FragmentMainMomentBinding).networkFailedView.visibility = View.GONE
        }
    }

    /**
     * autoRefresh triggers the refresh listener set in initData, which reloads the first page
     * after the jump to the top.
     */
    override fun scrollToTop() {
        (binding as FragmentMainMomentBinding).recyclerView.scrollToPosition(0)
        (binding as FragmentMainMomentBinding).refreshLayout.autoRefresh()
    }

    override fun showMoments(firstPage: Boolean, moments: List<Moment>) {
        (binding as FragmentMainMomentBinding).emptyHelper.rootLayout.isVisible = moments.isEmpty()
        (binding as FragmentMainMomentBinding).recyclerView.isVisible = moments.isNotEmpty()
        (binding as FragmentMainMomentBinding).refreshLayout.finishRefresh()
        (binding as FragmentMainMomentBinding).refreshLayout.finishLoadMore()
        (binding as FragmentMainMomentBinding).refreshLayout.setNoMoreData(moments.size == (presenter as MomentPresenter?)?.totalCount)
        if (moments.isNotEmpty() && adapter != null) {
            // The list is copied only when its contents differ from the adapter's. Skipping the
            // copy when they are equal also avoids clearing a list that could be the very one
            // being copied from.
            if (moments != adapter!!.data) {
                adapter!!.data.clear()
                adapter!!.data.addAll(moments)
            }
            // An empty delivery leaves the adapter's old rows in place; only the empty-state
            // layout and the hidden list change.
            adapter?.notifyDataSetChanged()
        }
        // If the user has scrolled away from the top, a new first page jumps the list back to the
        // first item. While still at defaultPosition the list is left where it is.
        if (firstPage && firstVisiblePosition != defaultPosition) {
            (binding as FragmentMainMomentBinding).recyclerView.scrollToPosition(0)
            firstVisiblePosition = defaultPosition
        }
    }

    override fun notifyMomentChanged(position: Int, newMoment: Moment) {
        // Positions at or past the item count are ignored, and a null adapter counts as zero
        // items, so nothing is changed.
        if (position >= (adapter?.itemCount ?: 0)) {
            return
        }
        adapter?.data?.set(position, newMoment)
        // The new moment is stored in the data list regardless. The row on screen is patched
        // directly only if it is the user's own moment with the same id: its visibleRange is
        // copied over and its time text refreshed.
        val realView = adapter?.getViewByPosition(position, R.id.moment_view)
        if (realView is MomentView) {
            val momentView = realView as MomentView
            val momentId = newMoment.momentId
            val visibleRange = newMoment.visibleRange
            if (momentView.isMyMoment()) {
                if (momentView.moment?.momentId == momentId) {
                    momentView.moment?.visibleRange = visibleRange
                    momentView.updateTimeText()
                }
            }
        }
    }


    override fun showCommentNotice(unreadCount: Int) {
        // The text is set even when the count is zero, but the notice is shown only for a positive
        // count.
        noticeBinding.root.isVisible = unreadCount > 0
        noticeBinding.noticeText.text = f0_2.c(R.string.moments_operate_unread_notice, unreadCount)
    }

    override fun showNetworkState(empty: Boolean) {
        setEmptyViewVisible(empty)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding the fragment sends the leave event; showing it again logs nothing.
        if (hidden) {
            ActionLogger.LoggerHolder.instance.logEvent("Y0040", LogMomentBean().apply {
                page = "leave secret moments"
            })
        }
    }

    companion object {
        /**
         * Equal to the top row's index, so a resting position of 0 looks the same as never having
         * scrolled.
         */
        const val defaultPosition = 0
    }
}
