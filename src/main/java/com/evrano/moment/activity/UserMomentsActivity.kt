/*
 * Lists the moments of the user whose id arrives as "param_str_0", adding more only through
 * load-more paging. When that id is the logged-in user's own, initView first fills the list from
 * the presenter's cached data and then requests the first page. The moments list is passed to
 * MomentAdapter. showUserMoments clears it on refresh and appends each page, while
 * onCommentDeleted and onLikeChanged update single rows in place. The screen closes when the list
 * becomes empty after a deletion, or when showMessage reports the target user as connected.
 */
package com.evrano.moment.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.f0_2
import com.evrano.moment.R
import com.evrano.moment.adapter.MomentAdapter
import com.evrano.moment.databinding.ActivityUserMomentsBinding
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.widget.SmartFooterView
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.moment.Moment
import com.cylalia.buzzee.wear_data.moment.UserMomentRes
import moment.ui.UserMomentView
import app.callback3.DebouncedClickListener
import mvp.MvpPresenter
import app.moment.comment.UserMomentPresenter as UserMomentsPresenter

@Route(path = "/moment/ui/UserMomentsActivity")
class UserMomentsActivity : MVPBaseActivity(), UserMomentView {

    var momentAdapter: MomentAdapter? = null
    /**
     * Holds all loaded pages. It can be replaced by the cached list in initView before the adapter
     * is built, so the adapter receives whichever list is current at that moment.
     */
    var moments: ArrayList<Moment> = arrayListOf()
    var targetUserId: String? = null
    override fun createPresenter(): MvpPresenter<*> {
        return UserMomentsPresenter()
    }

    override fun createBinding(): ViewBinding {
        return ActivityUserMomentsBinding.inflate(layoutInflater)
    }

    override fun initData(data: Bundle?) {

    }

    override fun initData() {
        val binding = binding as ActivityUserMomentsBinding
        binding.toolbar.backIcon.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
        // Passes false as the second argument, which asks the presenter for a further page rather
        // than a fresh first page.
        binding.smFresh.setOnLoadMoreListener { (presenter as UserMomentsPresenter).loadMoments(targetUserId, false) }
    }

    override fun initView() {
        val binding = binding as ActivityUserMomentsBinding
        binding.toolbar.titleText.text = f0_2.a(R.string.moments_notice_text14)
        // A missing or empty id skips all setup: no request is made, no adapter is created and the
        // list stays empty.
        targetUserId = intent.getStringExtra("param_str_0")
        if (!TextUtils.isEmpty(targetUserId)) {
            // 如果是访问自己的主页,需要加载本地缓存
            if (TextUtils.equals(targetUserId, WearData.getInstance().userSession.getUserInfoBean().getUserId())) {
                // The cached data is cast to ArrayList and replaces the empty starting list.
                moments = (presenter as UserMomentsPresenter).getSharedPreferencesData() as ArrayList<Moment>
            }
            (presenter as UserMomentsPresenter).loadMoments(targetUserId, true)
            binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            momentAdapter = MomentAdapter(moments)
            binding.rvList.adapter = momentAdapter
            // Turning pull-to-refresh off, with only a footer added, leaves paging to load more.
            binding.smFresh.setEnableRefresh(false)
            binding.smFresh.setRefreshFooter(SmartFooterView(this))
        }

    }

    /**
     * Runs a linear scan for the first moment with this id, removes that position from the adapter
     * data and stops. The emptiness check afterwards reads moments, not the adapter data.
     */
    override fun onCommentDeleted(momentId: Long) {
        var i = 0
        var mSize = moments.size
        while (i < mSize) {
            val moment = moments[i]
            if (moment.momentId == momentId) {
                momentAdapter?.data?.removeAt(i)
                momentAdapter?.notifyItemRemoved(i)
                break
            }
            i++
        }
        if (moments.size == 0) {
            finish()
        }
    }

    /**
     * Visits moments in order and acts only on the first one whose id matches and whose
     * visibleRange differs. For example, a moment already at range 1 receiving 1 is left alone and
     * not redrawn.
     */
    override fun onLikeChanged(momentId: Long, visibleRange: Int) {
        var i = 0;
        var size = moments.size
        while (i < size) {
            val moment = moments[i]
            // 状态发生了改变,才需要对数据做修改
            if (moment.momentId == momentId && moment.visibleRange != visibleRange) {
                moment.visibleRange = visibleRange
                momentAdapter?.apply {
                    notifyItemChanged(i)
                }
                break
            }
            i++
        }
    }

    override fun showMessage(userId: String, isConnected: Boolean) {
        // Closes only when the event concerns the user shown here and isConnected is true.
        if (TextUtils.equals(userId, targetUserId) && isConnected) {
            finish()
        }
    }

    /**
     * With refresh set, the list is cleared before appending. A null response or an empty page
     * adds nothing and leaves the no-more-data state unchanged. For example, with a total of 25
     * and pages of 10, the third page brings the size to 25 and paging stops. finishLoadMore
     * always runs so the footer never stays spinning.
     */
    override fun showUserMoments(res: UserMomentRes?, refresh: Boolean) {
        val binding = binding as ActivityUserMomentsBinding
        if (refresh) {
            moments.clear()
        }
        res?.let {  it ->
            if (it.list != null && it.list.size > 0) {
                moments.addAll(it.list)
                binding.smFresh.setNoMoreData(moments.size == it.total)
            }
        }
        momentAdapter?.apply {
            notifyDataSetChanged()
        }
        binding.smFresh.finishLoadMore()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
