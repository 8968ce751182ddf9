/*
 * Shows the current user's comment messages in a pull-to-refresh list that can also page more.
 * initView seeds CommentAdapter with the comments already held in the WearData moment session.
 * initData wires the refresh and load-more listeners and calls autoRefresh, which starts the first
 * fetch through CommentListPresenter. The presenter reports back through showComments and
 * showMoreComments, which replace the adapter's whole list. The help icon in the nav bar acts as a
 * read/unread marker and is enabled only while the presenter reports unread comments.
 */
package com.evrano.moment.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.inputmethod.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.f0_2
import com.evrano.moment.R
import com.evrano.moment.adapter.CommentAdapter
import com.evrano.moment.databinding.LayoutCommentMessageBinding
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.widget.SmartDiscoveFooterView
import com.cylalia.buzzee.common.widget.SmartHeaderView
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.moment.Comment
import moment.ui.CommentView
import moment.ui.MomentClickListener
import moment.ui.PageClickListener
import mvp.MvpPresenter
import app.moment.comment.CommentListPresenter
import util.firebase.MainActivityTabListener

@Route(path = "/moment/ui/CommentMessageActivity")
class CommentMessageActivity : MVPBaseActivity(), CommentView {
    /**
     * Null until initView builds it. Until then, updateComments does nothing.
     */
    var adapter: CommentAdapter? = null
    override fun createBinding(): ViewBinding {
        return LayoutCommentMessageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MvpPresenter<*> {
        return CommentListPresenter()
    }

    override fun initData() {
        val binding = binding as LayoutCommentMessageBinding
        binding.commonNav.helpIcon.setOnClickListener(MomentClickListener(this, 0))
        binding.commonNav.backIcon.setOnClickListener(PageClickListener(this, 0))
        binding.smFresh.setOnRefreshListener(a_2(this))
        binding.smFresh.setOnLoadMoreListener(MainActivityTabListener(this, 12))
        // Starts a refresh as if the user had pulled, so the refresh listener fires without user
        // input.
        binding.smFresh.autoRefresh()
    }

    override fun initData(data: Bundle?) {}
    override fun initView() {
        val binding = binding as LayoutCommentMessageBinding
        binding.commonNav.helpIcon.setImageResource(R.drawable.icon_sm_read)
        binding.commonNav.titleText.text = f0_2.a(R.string.moments_notice_text18)
        binding.smFresh.setRefreshHeader(SmartHeaderView(this))
        binding.smFresh.setRefreshFooter(SmartDiscoveFooterView(this))

        // Initialize adapter
        val comments = WearData.getInstance().momentSession.getMyComments()
        adapter = CommentAdapter(this, comments)
        binding.rvSm.layoutManager = LinearLayoutManager(this)
        binding.rvSm.adapter = adapter
        updateReadIcon()
    }

    override fun showComments(isRefresh: Boolean, comments: List<Comment>) {
        val binding = binding as LayoutCommentMessageBinding
        // The empty view and the list are always toggled opposite each other, so zero comments
        // shows dtvEmpty and hides rvSm.
        binding.dtvEmpty.visibility = if (comments.isNotEmpty()) View.GONE else View.VISIBLE
        binding.rvSm.visibility = if (comments.isNotEmpty()) View.VISIBLE else View.GONE
        binding.smFresh.finishRefresh()
        binding.smFresh.finishLoadMore()
        // Loading more is turned off once the received count equals the presenter's total. For
        // example, 20 comments with a total of 20 stops paging. If the presenter is null, total is
        // null, the comparison is false and paging stays enabled.
        binding.smFresh.setNoMoreData(comments.size == (presenter as CommentListPresenter?)?.total)
        updateComments(comments)
        if (isRefresh) {
            updateReadIcon()
        }
    }

    /**
     * Replaces the adapter contents rather than appending, so callers pass the full list to show.
     * An empty list returns early and the adapter keeps its previous rows.
     */
    fun updateComments(comments: List<Comment>) {
        if (comments.isEmpty()) {
            return
        }
        adapter?.let {
            if (!comments.isEmpty()) {
                it.comments.clear()
                it.comments.addAll(comments.toList())
                it.notifyDataSetChanged()
            }


        }
    }


    fun updateReadIcon() {
        val binding = binding as LayoutCommentMessageBinding
        // Both the icon and the enabled state follow hasUnreadComments(). With nothing unread, the
        // icon shows as read and cannot be tapped.
        binding.commonNav.helpIcon.setImageResource(if ((presenter as CommentListPresenter).hasUnreadComments()) R.drawable.icon_sm_unread else R.drawable.icon_sm_read)
        binding.commonNav.helpIcon.isEnabled = (presenter as CommentListPresenter).hasUnreadComments()
    }

    /**
     * Shows a toast before replacing the list and refreshing the read icon.
     */
    override fun showMoreComments(comments: List<Comment>) {
        ToastUtils.showLong(f0_2.a(R.string.moments_toast_text7))
        updateComments(comments)
        updateReadIcon()
    }

    /**
     * Only stops the refresh and load-more indicators. The no-more-data state is set in
     * showComments.
     */
    override fun setHasMore(hasMore: Boolean) {
        val binding = binding as LayoutCommentMessageBinding
        binding.smFresh.finishRefresh()
        binding.smFresh.finishLoadMore()
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
