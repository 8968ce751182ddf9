/*
 * Shows the IM conversation list and routes taps to the matching chat screen. Loading starts in
 * initData(savedInstanceState), which asks IMManager's message queue for conversations through a
 * ConversationLoadCallback built on the presenter. Results come back through the
 * ConversationListView methods, chiefly showConversations, which merges each batch into two lists
 * the fragment owns: conversations backs the RecyclerView adapter, and greetingConversations feeds
 * ChatGreetingView. createPresenter and initView must run before the two initData overloads, since
 * presenter is lateinit and the click setup dereferences adapter with !!. The fragment stays
 * registered with AppManager from onCreateView until onDestroyView.
 */
package com.cylalia.buzzee.appmessage.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.BzzMessageHelper
import app.chat.ConversationLoadCallback
import app.chat.ConversationPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.appmessage.adapter.ChatConversationAdapter
import com.cylalia.buzzee.appmessage.databinding.FragmentChattingBinding
import com.cylalia.buzzee.appmessage.widget.ChatGreetingView
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment
import com.cylalia.buzzee.im.bean.BzzIMConversation
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean
import app.permission.AppManager
import app.chat.send.IMManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.chat3.Router
import app.chat.view.ConversationListView

class ChattingListFragment() : MVPBaseFragment(), ConversationListView {
    lateinit var binding: FragmentChattingBinding
    lateinit var presenter: ConversationPresenter
    /**
     * Backs the adapter and is re-sorted by BzzMessageHelper.sortConversations after every
     * showConversations call; it holds the non-hidden conversations whose type is not 3.
     */
    var conversations: MutableList<BzzIMConversation> = mutableListOf()
    /**
     * Type 3 conversations with unread messages, shown in chatGreetingView instead of the main
     * list.
     */
    var greetingConversations: MutableList<BzzIMConversation> = mutableListOf()
    var adapter: ChatConversationAdapter? = null

    override fun createBinding(): FragmentChattingBinding = FragmentChattingBinding.inflate(layoutInflater).also { binding = it }

    override fun createPresenter(): ConversationPresenter = ConversationPresenter().also { presenter = it }

    override fun initData(savedInstanceState: Bundle?) {
        // presenter must already be set by createPresenter, or the lateinit access throws; the
        // callback passes the loaded list to it.
        IMManager.getInstance().messageQueue.getConversationList(ConversationLoadCallback(presenter) as callback.ResultCallback2<MutableList<BzzIMConversation>>)
    }

    override fun initView() {
        adapter = ChatConversationAdapter(R.layout.item_chat_conversation, conversations)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.conversationList.setAdapter(adapter)
        binding.conversationList.setLayoutManager(layoutManager)
    }

    override fun initData() {
        adapter!!.d = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item checked here comes from the adapter's a list, but navigation reads
                // conversations, so both must line up by position.
                val item = this@ChattingListFragment.adapter!!.a[position] as BzzIMConversation?
                if (item != null && !TextUtils.isEmpty(item.toId)) {
                    // These two fixed toId values open CustomerServiceChatActivity with the toId
                    // and conversation id; any other value opens ChatActivity.
                    when (item.toId!!) {
                        "000000" -> Router.navigateString(
                            activity,
                            "/message/CustomerServiceChatActivity",
                            "000000",
                            conversations[position].conversationId
                        )

                        "000001" ->
                            Router.navigateString(
                                activity,
                                "/message/CustomerServiceChatActivity",
                                "000001",
                                conversations[position].conversationId
                            )

                        else -> {
                            val bundle = Bundle()
                            // Packs the peer's face URL, id, name and type, plus gender as grade
                            // and loveLevel, for ChatActivity to read under param_serializable.
                            val bean = ChatMessageUiBean(
                                conversations[position].faceUrl,
                                conversations[position].toId,
                                conversations[position].showName,
                                conversations[position].type
                            ).apply {
                                grade = conversations[position].gender
                                loveLevel = conversations[position].loveLevel
                            }
                            bundle.putSerializable("param_serializable", bean)
                            // accountStatus is passed as the what argument, and the screen enters
                            // with the right_in animation.
                            Router.navigate(
                                activity, "/message/ChatActivity",
                                what = conversations[position].accountStatus,
                                bundle = bundle,
                                callback = null,
                                anim = "right_in"
                            )
                        }
                    }
                }
            }
        }
        adapter!!.e = ItemLongClickListener(this)
        binding.chatGreetingView.setOnChatGreetingClickListener(object:ChatGreetingView.OnChatGreetingClickListener{
        })
    }

    /**
     * Each incoming entry first evicts the first entry with the same conversationId from each
     * list. Hidden entries then stay out, type 3 joins the greetings only when unreadCount > 0,
     * and the rest join conversations. For a one-item batch it keeps the replaced row and its
     * index, so the adapter can update one row instead of redrawing everything.
     */
    override fun showConversations(t: MutableList<BzzIMConversation>) {
        var changeData: BzzIMConversation? = null
        var oldInPosition = DEFAULT_INDEX
        for (conversation in t) {
            val iterator = greetingConversations.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().conversationId == conversation.conversationId) {
                    iterator.remove()
                    break
                }
            }

            val iterator2 = conversations.iterator()
            // index goes up only on non-matching entries, so on a match it equals the matched
            // position.
            var index = DEFAULT_INDEX
            while (iterator2.hasNext()){
                if (iterator2.next().conversationId == conversation.conversationId) {
                    // Only one-item batches record the old row; larger batches always end in
                    // notifyDataSetChanged.
                    if (t.size == 1) {
                        changeData = conversations[index]
                        oldInPosition = index
                    }
                    iterator2.remove()
                    break
                }
                index++
            }
            // A hidden conversation is skipped. It has already been removed from both lists,
            // and later entries in t are still processed.
            if (conversation.isHide) {
                continue
            } else if (conversation.type == 3) {
                // Type 3 conversations are listed in the greeting view instead of the main list
                if (conversation.unreadCount > 0) {
                    greetingConversations.add(conversation)
                }

                BzzMessageHelper.sortConversations(greetingConversations)
                binding.chatGreetingView.updateGreetings(greetingConversations)
            } else {
                conversations.add(conversation)
            }
        }
        // An empty batch still reaches this point, so emptiness is judged on the merged lists, not
        // on t.
        if (greetingConversations.size == 0 && conversations.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }

        binding.chatGreetingView.updateGreetings(greetingConversations)

        if (greetingConversations.size == 0) {
            binding.chatGreetingView.visibility = View.GONE
        }
        BzzMessageHelper.sortConversations(conversations)
        val adapter = this.adapter
        if (adapter != null) {
            // Example: an update for a conversation formerly at index 2 that sorts back to index 2
            // calls notifyItemChanged(2, old entry). If it sorts to 0, or is hidden or type 3 so
            // indexOf no longer finds it, the whole list refreshes.
            if (t.size == 1 && oldInPosition == conversations.indexOf(t[DEFAULT_INDEX])) {
                if (changeData != null) {
                    adapter.notifyItemChanged(oldInPosition, changeData)
                } else {
                    // A conversation with no earlier row keeps the default oldInPosition of 0. If
                    // it sorts to index 0, there is no old row to pass, so the whole list
                    // refreshes.
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * count is ignored; the greeting view is redrawn from the current greeting list.
     */
    override fun setUnreadCount(count: Long) {
        binding.chatGreetingView.updateGreetings(greetingConversations)
    }

    override fun setBadgeCount(count: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppManager.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppManager.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, the session's second-tab index is reset to 0.
            WearData.getInstance().appSession.curMainSecondTabIndex = DEFAULT_INDEX
        }
    }

    companion object {
        /**
         * Used as the starting index, the not-found default for oldInPosition, the position of t's
         * first element, and the tab index written on show.
         */
        const val DEFAULT_INDEX = 0
    }
}
