/*
 * Runs a one-to-one chat screen: it reads the partner bean from the launching intent and binds a
 * message list backed by the shared messages field. It wires the top bar, the bottom input panel,
 * the presenter and the IM singletons to that list. Presenter and session callbacks arrive through
 * the ChatView methods, which merge messages into the list by identity match, copy the partner's
 * avatar and nickname onto them, and refresh single adapter rows where they can. setChatBean is
 * the central entry point: it resets the list when the partner changes, registers the presenter
 * with ChatController and starts history loading. Scrolling to the newest message is gated by
 * autoScrollEnabled, which scrolling, the soft keyboard and new messages toggle, and onExit undoes
 * the registrations made in onCreate and setChatBean.
 */
package com.cylalia.buzzee.appmessage.ui.activity

import account.AccountOtherInfoEvent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.call2.ChatController
import app.call2.ChatSessionManager
import app.call2.MultiToyController
import app.chat.ChatPresenter
import app.chat.ChatQueryToyCallback
import app.chat.ConversationCallback
import app.chat.send.HistoryPageTask
import app.chat.send.IMManager
import app.chat.send.LoadMessagesTask
import app.chat.view.ChatView
import app.chat2.AudioManager
import app.chat3.MessageMediaHelper
import app.chat3.Router
import app.emoji.EmojiHelper
import app.model.holder.ChatNoSelectEvent
import app.model.holder.FlagHolder
import app.permission.AppManager
import app.call2.ChatPresenter as CallChatPresenter
import chat.BzzMessageHelper
import chat.ui.IntimacyCallback
import chat.ui.MessageMenuListener
import chat.ui.ScrollToPositionTask
import chat.ui.ShowPicturePreviewCallback
import chat.ui.SoundPlayCallback
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cylalia.base.data.CommonEnum
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.appmessage.adapter.ChatMessageAdapter
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView
import com.cylalia.buzzee.appmessage.widget.MessagePupupWindow
import com.cylalia.buzzee.common.bean.MoreUiBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.ui.base.BaseActivity
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.widget.ElasticRecyclerView
import com.cylalia.buzzee.common.widget.picture.bean.PicturePreviewInfoBean
import com.cylalia.buzzee.im.bean.BzzIMConversation
import com.cylalia.buzzee.im.bean.BzzIMMessage
import com.cylalia.buzzee.wear_data.WearData
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cylalia.buzzee.wear_data.config.AppConstant
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import mvp.MvpPresenter
import net.QueryCallback
import org.greenrobot.eventbus.ThreadMode
import app.match.DislikeOrLikeBean
import vibes.VibesParkLikeStateEvent

/**
 * Registered with ARouter under this path. Launchers put the partner bean in a bundle extra named
 * param_bundle, and may put a message to jump to in the param_serializable extra, which the
 * companion injector reads into initialMessage.
 */
@Route(path = "/message/ChatActivity")
class ChatActivity : MVPBaseActivity(), ChatView {

    /**
     * Current chat partner, assigned in initView and replaced by setChatBean. Many callbacks
     * dereference it with !!, so they assume initView has already set it.
     */
    @JvmField
    var chatBean: ChatMessageUiBean? = null

    /**
     * Created in initView over the messages list. initData and most view updates dereference it
     * with !!, so initView has to run before them.
     */
    @JvmField var messageAdapter: ChatMessageAdapter? = null

    /**
     * Set in initView. The idle-scroll handler reads the first fully visible position from it to
     * decide autoScrollEnabled.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Read from the intent int extra param_int_0 and defaults to -1. setChatBean uses it instead
     * of the bean's finalState for bottom-panel visibility whenever it is above -1, and every
     * top-bar update receives it.
     */
    var entryType = 0

    /**
     * Gender code of the signed-in user, read once in initView and compared with the partner grade
     * in updateIntimacyView.
     */
    var userGender = 0

    /**
     * Backing list of the adapter. Click handlers index this list and the adapter with the same
     * position, so every insert or removal here must be followed by the matching notify call on
     * messageAdapter.
     */
    @JvmField var messages: MutableList<BzzIMMessage> = mutableListOf<BzzIMMessage>()

    /**
     * When true, onMessageReceived scrolls to the newest message. It is cleared when a scroll
     * settles more than 20 rows above the end, and set again when the keyboard opens, by
     * onMessageAdded and by the append branch of onMessageDeleted.
     */
    var autoScrollEnabled = true //自动滚动标记

    /**
     * Copied from chatBean.chatType in setChatBean. Value 0 enables the greeting, suffix
     * stripping, the chatStatus change from 2 to 20, onResult handling and the toy-panel check in
     * onResume. Value 1 makes the peer avatar open the top bar's info view.
     */
    var chatType = 0

    /**
     * Message to jump to when the screen opens. When it is set, setChatBean loads history through
     * LoadMessagesTask, and showMessages scrolls to the row matching it.
     */
    @Autowired(name = "param_serializable")
    @JvmField
    var initialMessage: BzzIMMessage? = null

    /**
     * Typed view of the base-class binding. The cast holds because createBinding inflates
     * ActivityChatBinding.
     */
    private val chatBinding: ActivityChatBinding
        get() = binding as ActivityChatBinding

    override fun createBinding(): ViewBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * Attaches all listeners. It dereferences messageAdapter and layoutManager, so it depends on
     * initView having created them.
     */
    override fun initData() {

        chatBinding.topFunctionView.setOnChatTopicBarViewClickListener(TopBarListener(this))
        // Child clicks are dispatched by view id. Only ids registered with addChildClickViewIds in
        // initView reach this listener, so a new clickable child needs both an id there and a
        // branch here.
        messageAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Unchecked cast: every adapter item is assumed to be a BzzIMMessage.
                val imMessage = messageAdapter!!.data[position] as BzzIMMessage

                // Retry of a failed send. The status is set to 1, the value updateMessageStatus
                // draws as the sending animation, and the entry and its row are removed. The same
                // message object is then refilled and handed to ChatSessionManager to send again;
                // the row is not re-added here. Nothing is resent without a presenter.
                if (view.id == R.id.iv_error) {
                    messages[position].status = 1
                    messages.removeAt(position)
                    messageAdapter!!.notifyItemRemoved(position)
                    if (presenter != null) {
                        ChatSessionManager.getInstance().fillMessageInfo(imMessage, true)
                        ChatSessionManager.getInstance().sendMessage(imMessage)
                    }
                } else if (view.id == R.id.iv_left_avatar) {
                    // In chatType 1 the peer avatar opens the top bar's info view; otherwise it
                    // navigates to the partner's profile screen with the partner userId.
                    if (chatType == 1) {
                        chatBinding.topFunctionView.showVibesCoasterInfo()
                    }else{
                        Router.navigateString(
                            this@ChatActivity,
                            "/discover/ui/activity/FriendDetailsActivity", chatBean!!.userId,
                            null, null, "right_in"
                        )
                    }
                }else if (view.id == R.id.iv_left_image) {
                    // isFastClick drops rapid repeat taps. Both image sides open the same
                    // media-history preview.
                    if (!BaseActivity.isFastClick()) {
                        loadMediaMessages(this@ChatActivity, imMessage, position, view)
                    }

                } else if (view.id == R.id.iv_right_image) {
                    if (!BaseActivity.isFastClick()) {
                        loadMediaMessages(this@ChatActivity, imMessage, position, view)
                    }
                } else if (view.id == R.id.rl_left_value) {
                    // Voice bubbles. The left, received side also passes the unread dot view_play
                    // so that playVoiceMessage can hide it on first play; the right side passes
                    // null.
                    val animationView =
                        view.findViewById<LottieAnimationView>(R.id.animation_left_voice_view)
                    val viewPlay = view.findViewById<View>(R.id.view_play)

                    if (!BaseActivity.isFastClick()) {
                        playVoiceMessage(this@ChatActivity, position, animationView, viewPlay)
                    }
                }else if (view.id == R.id.rl_right_value) {
                    val animationView =
                        view.findViewById<LottieAnimationView>(R.id.animation_right_voice_view)

                    if (!BaseActivity.isFastClick()) {
                        playVoiceMessage(this@ChatActivity, position, animationView, null)
                    }
                }else if (view.id == R.id.tv_left_like) {
                    //更新点赞
                    if (presenter != null) {
                        ChatSessionManager.getInstance().sendWithLimitCheck(imMessage)
                    }
                }else if (view.id == R.id.tv_control_left_value) {
                    // Toy-control invite. If the object from c_2.e() is present with a non-empty
                    // userId that differs from this chat's partner, a toast is shown and the tap
                    // ends here. Otherwise the bottom toy panel is opened and an invite is
                    // triggered, but only when the panel is not already open.
                    val chatSession = android.support.v4.media.c_2.e()
                    if (chatSession != null && !TextUtils.isEmpty(chatSession.userId) && !TextUtils.equals(chatSession.userId, chatBean!!.userId)) {
                        ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3))
                        return
                    }
                    chatBinding.bottomFunctionView.apply {
                        if (!openPanel) {
                            showToyControlPanel()
                            toyControlPanel.connectPanel?.onInviteClick()
                        }
                    }
                }else if (view.id == R.id.tv_control_right_value) {
                    // Same guard and panel-opening steps as the left-side control bubble.
                    val chatSession = android.support.v4.media.c_2.e()
                    if (chatSession != null && !TextUtils.isEmpty(chatSession.userId) && !TextUtils.equals(chatSession.userId, chatBean!!.userId)) {
                        ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3))
                        return
                    }
                    chatBinding.bottomFunctionView.apply {
                        if (!openPanel) {
                            showToyControlPanel()
                            toyControlPanel.connectPanel?.onInviteClick()
                        }
                    }
                }else if (view.id == R.id.tv_voice_left_value) {
                    // 启动语音
                    chatBinding.topFunctionView.startVoiceCall()
                }else if (view.id == R.id.tv_voice_right_value) {
                    // 启动语音
                    chatBinding.topFunctionView.startVoiceCall()
                }else if (view.id == R.id.tv_video_left_value) {
                    // 启动视频
                    chatBinding.topFunctionView.startVideoCall()
                }else if (view.id == R.id.tv_video_right_value) {
                    // 启动视频
                    chatBinding.topFunctionView.startVideoCall()
                }
            }
        })

        messageAdapter!!.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
            override fun onItemChildLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                // Long presses on text, voice, image and say-image bubbles open the message menu.
                // The boolean passed is true for left-side bubbles and false for right-side ones,
                // and image views are also marked as selected.
                if (view.id == R.id.tv_left_value) {
                    showMessageMenu(this@ChatActivity, view, position, true)

                }else if(view.id == R.id.tv_right_value){
                    showMessageMenu(this@ChatActivity, view, position, false)

                }else if(view.id == R.id.rl_left_value){
                    showMessageMenu(this@ChatActivity, view, position, true)

                }else if(view.id == R.id.rl_right_value){
                    showMessageMenu(this@ChatActivity, view, position, false)

                }else if(view.id == R.id.iv_left_image){
                    showMessageMenu(this@ChatActivity, view, position, true)
                    view.isSelected = true

                }else if(view.id == R.id.iv_right_image){
                    showMessageMenu(this@ChatActivity, view, position, false)
                    view.isSelected = true

                }else if(view.id == R.id.iv_left_say_image){
                    showMessageMenu(this@ChatActivity, view, position, true)

                }else if(view.id == R.id.iv_right_say_image){
                    showMessageMenu(this@ChatActivity, view, position, false)
                }

                return false
            }
        })

        // Bottom-panel requests to scroll, send text or send media are routed through
        // ScrollToBottomListener.
        chatBinding.bottomFunctionView.setOnChatMultifunctionClickListener(ScrollToBottomListener(this))

        chatBinding.messageList.setOnChatRecyclerViewScrollListener(ChatActivityScrollListener(this))

        chatBinding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
            // Runs when scrolling settles. Example: with 120 messages the last index is 119. If
            // the first fully visible row is 90, the gap of 29 exceeds 20 and auto-scroll turns
            // off; if it is row 105, the gap of 14 turns it back on. A -1 from the layout manager,
            // meaning no row is fully visible, counts as a large gap.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val first = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    if (getLastIndex() - first > 20) {
                        autoScrollEnabled = false
                    } else {
                        autoScrollEnabled = true
                    }
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Dragging turns off EmojiHelper inline mode, and the message-loading paths
                    // turn it back on.
                    EmojiHelper.getInstance().inlineMode = false
                }
            }
        })

        // A non-zero soft-input height means the keyboard opened, so the list jumps to the newest
        // message and auto-scroll resumes. A height of 0, when the keyboard closes, changes
        // nothing.
        KeyboardUtils.registerSoftInputChangedListener(this,
            KeyboardUtils.OnSoftInputChangedListener {
                if (it != 0) {
                    scrollToBottom()
                    autoScrollEnabled = true
                }
            })

        // Tapping the intimacy badge asks the message queue for this partner's conversation, and
        // IntimacyCallback receives the result.
        chatBinding.frameContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                IMManager.getInstance().messageQueue.getConversation(
                    chatBean!!.userId,
                    IntimacyCallback(this@ChatActivity)
                )
            }
        })

    }

    /**
     * Requires the param_bundle extra holding a ChatMessageUiBean under param_serializable. The
     * final intimacy update dereferences that bean even when it is null, so the bean must be
     * present.
     */
    override fun initView() {
        val build = intent.getBundleExtra("param_bundle")
        chatBean = build!!.getSerializable("param_serializable") as ChatMessageUiBean?

        if (chatBean != null) {
            // Registers the partner as the current chat in the IM session; onExit sets it back to
            // null.
            WearData.getInstance().getIMSession().setCurChatUIBean(chatBean)
        }

        entryType = intent.getIntExtra("param_int_0", -1)

        userGender = WearData.getInstance().getUserSession().getUserInfoBean().gender

        messageAdapter = ChatMessageAdapter(messages)

        layoutManager = LinearLayoutManager(this)
        chatBinding.messageList.layoutManager = layoutManager
        // editMode is set through the adapter class, not through one instance. It is reset to
        // false here, in onResume and on ChatNoSelectEvent.
        ChatMessageAdapter.editMode = false
        chatBinding.messageList.adapter = messageAdapter

        // Only views listed here reach the click listener set in initData.
        messageAdapter!!.addChildClickViewIds(
            R.id.iv_error,
            R.id.iv_left_avatar,
            R.id.iv_left_image,
            R.id.iv_right_image,
            R.id.tv_control_left_value,
            R.id.tv_control_right_value,
            R.id.tv_voice_left_value,
            R.id.tv_voice_right_value,
            R.id.tv_video_left_value,
            R.id.tv_video_right_value,
            R.id.rl_left_value,
            R.id.rl_right_value,
            R.id.tv_left_like
        )

        // Only views listed here reach the long-click listener set in initData.
        messageAdapter!!.addChildLongClickViewIds(
            R.id.tv_left_value,
            R.id.tv_right_value,
            R.id.rl_left_value,
            R.id.rl_right_value,
            R.id.iv_left_image,
            R.id.iv_right_image,
            R.id.iv_left_say_image,
            R.id.iv_right_say_image
        )

        if (chatBean != null) {
            setChatBean(chatBean!!)
        }
        updateIntimacyView(chatBean!!.grade, chatBean!!.loveLevel)
    }

    /**
     * Handles a conversation for the current partner only. Its last message is merged into the
     * list, which replaces an identity match or appends, and its status views are refreshed.
     * insertMessage is then called with 100, so a shown elemType 102 row reads 100% and its
     * loading ring hides.
     */
    override fun onConversationUpdated(conversation: BzzIMConversation) {
        val last = conversation.lastMessage
        if (last != null) {
            if (chatBean != null && TextUtils.equals(
                    chatBean!!.userId,
                    conversation.toId
                )
            ) {
                onMessageDeleted(last)
                normalizeStatus(last)
                updateMessageStatus(last)
                insertMessage(100, last)
            }
        }
    }

    /**
     * Ignores a null conversation. The conversation's gender code is stored as the bean's grade,
     * which updateIntimacyView compares with userGender before the badge is redrawn.
     */
    override fun onConversationTop(conversation: BzzIMConversation?) {
        if(conversation != null){
            chatBean!!.grade = conversation.gender
            chatBean!!.loveLevel = conversation.loveLevel
            updateIntimacyView(conversation.gender , conversation.loveLevel)
        }
    }

    /**
     * Ignores conversations for other partners. Otherwise the conversation's avatar and name are
     * copied onto every received message and onto chatBean. The adapter is redrawn only if a
     * message changed, and the top bar is updated and chatBean re-posted as a sticky event only if
     * chatBean changed.
     */
    override fun onConversationRemoved(conversation: BzzIMConversation?) {
        if (chatBean == null || conversation == null || !TextUtils.equals(
                conversation.toId,
                chatBean!!.userId
            )
        ) return
        var changed = false
        var messageChanged = false
        for (message in messages) {
            if (!message.isSelf) {
                if (!TextUtils.equals(
                        message.faceUrl,
                        conversation.faceUrl
                    )
                ) {
                    message.faceUrl = conversation.faceUrl
                    messageChanged = true
                }
                if (!TextUtils.equals(
                        message.nickname,
                        conversation.showName
                    )
                ) {
                    message.nickname = conversation.showName
                    messageChanged = true
                }
            }
        }

        messageAdapter?.let { if(messageChanged )it.notifyDataSetChanged() }
        if (!TextUtils.equals(chatBean!!.avatar, conversation.faceUrl)) {
            chatBean!!.avatar = conversation.faceUrl
            changed = true
        }

        if (!TextUtils.equals(chatBean!!.nickname, conversation.showName)) {
            chatBean!!.nickname = conversation.showName
            changed = true
        }

        // chatStatus only rises here. With chatStatus 2, a conversation type of 3 raises it to 3,
        // while a type of 1 leaves it at 2.
        if (chatBean!!.chatStatus < conversation.type) {
            chatBean!!.chatStatus = conversation.type
            changed = true
        }

        if (changed) {
            chatBinding.topFunctionView.updateChatMessage(chatBean!!, entryType)
            AppManager.postStickyEvent(chatBean)
        }
    }

    /**
     * When isSelect is true, the settings screen opens with the partner bean, the block and pin
     * flags and the conversation id. Otherwise the conversation only refreshes the intimacy badge.
     */
    override fun showConversation(conversation: BzzIMConversation, isSelect: Boolean) {
        if (isSelect) {
            val bundle = Bundle()
            bundle.putSerializable("param_serializable", chatBean)
            bundle.putBoolean("isBlack", conversation.isBlock)
            Router.navigate(
                path = "/message/ChatSettingsActivity",
                activity = this, bundle = bundle,
                boolean = conversation.isPinned,
                anim = "right_in",
                str0 = conversation.conversationId,
                )
        } else {
            chatBean!!.grade = conversation.gender
            chatBean!!.loveLevel = conversation.loveLevel
            updateIntimacyView(conversation.gender, conversation.loveLevel)
        }
    }

    override fun onTopBarStateChanged(state: Boolean) {
        chatBinding.topFunctionView.setToyFlag(state)
    }

    fun normalizeStatus(message: BzzIMMessage) {
        when (message.status) {
            1 -> message.status = 1

            2 -> message.status = 2

            3 -> message.status = 3

            4 -> message.status = 4

            5 -> message.status = 5
        }
    }

    /**
     * Looks the row up by adapter identity and does nothing for a message that is not shown.
     */
    override fun onMessageSent(message: BzzIMMessage) {
        val position = messageAdapter!!.getItemPosition(message)
        if (position != -1) {
            // View changes are posted through ThreadUtils.runOnUiThread, because this callback may not arrive
            // on the main thread.
            ThreadUtils.runOnUiThread(Runnable {
                val loadingView = messageAdapter!!.getViewByPosition(position, R.id.rl_left_loading)
                if (loadingView != null) (loadingView as RelativeLayout).visibility = View.GONE
                // elemType 106 rebinds the upload progress views. elemType 102 resets the download
                // display to 0, which hides its loading ring.
                when (message.elemType) {
                    106 -> updateMediaProgress(message, position)
                    102 -> updateDownloadProgress(
                        0,
                        position
                    )
                }
            })
        }
    }

    /**
     * Prepends a page of older messages. The parameter shadows the field, so messages is the
     * incoming page and this.messages is the shown list. Each entry is inserted at index 0, so the
     * page ends up reversed: an incoming [a, b, c] is shown as c, b, a above the existing rows.
     */
    override fun showMessages(messages: MutableList<BzzIMMessage>?) {
        if (messages != null && !messages.isEmpty()) {
            val prevSize = messages.size
            var scrollIndex = 0
            for (i in 0 until prevSize) {
                // History entries still marked 1, which is sending, are rewritten to 3, the value
                // updateMessageStatus draws with the error icon.
                if (messages[i].status == 1) {
                    messages[i].status = 3
                }
                // An entry whose toy-control element has endType 0 stops the loop, so it and every
                // later entry in the page are left out.
                if (messages[i].toyCtrlElem?.endType == 0) break
                if (BzzMessageHelper.isSameMessage(
                        initialMessage,
                        messages[i]
                    )
                ) {
                    // This is the position the match will have after the page is prepended. With
                    // prevSize 3 and a match at i = 0, the index is 2, the last of the three
                    // inserted rows. Without a match it stays 0, which is the top of the list.
                    scrollIndex = prevSize - 1 - i
                }

                if (!TextUtils.equals(messages[i].faceUrl, chatBean!!.avatar)) {
                    messages[i].faceUrl = chatBean!!.avatar
                }

                if (!TextUtils.equals(messages[i].nickname, chatBean!!.nickname)) {
                    messages[i].nickname = chatBean!!.nickname
                }
                this.messages.add(0, messages[i])
                messageAdapter?.notifyItemInserted(0)
            }
            // Scrolls immediately, then schedules ScrollToPositionTask with the same index on the
            // main handler 100 ms later.
            chatBinding.messageList.scrollToPosition(scrollIndex)
            ThreadUtils.getMainHandler().postDelayed(
                ScrollToPositionTask(this, scrollIndex),
                100
            )
            EmojiHelper.getInstance().inlineMode = true
        }
    }

    /**
     * Merges a batch into the list. An entry matching an existing message by identity replaces it
     * in place and refreshes its status view; a new entry is inserted at index 0. Avatar and
     * nickname are overwritten from chatBean, and an endType 0 toy element stops the batch as in
     * showMessages.
     */
    override fun appendMessages(messages: MutableList<BzzIMMessage>) {
        if (messages.size > 0) {
            var i = 0
            while (i < messages.size) {
                val msg = messages[i].status == 1
                if (msg) {
                    normalizeStatus(messages[i])
                }
                if (messages[i].toyCtrlElem?.endType == 0) break
                if (!TextUtils.equals(
                        messages[i].faceUrl,
                        chatBean!!.avatar
                    )
                ) {
                    messages[i].faceUrl = chatBean!!.avatar
                }
                if (!TextUtils.equals(
                        messages[i].nickname,
                        chatBean!!.nickname
                    )
                ) {
                    messages[i].nickname = chatBean!!.nickname
                }
                val idx = indexOfMessage(messages[i])
                if (idx != -1) {
                    this.messages[idx] = messages[i]
                    if (messageAdapter != null) updateMessageStatus(messages[i])
                } else {
                    this.messages.add(0, messages[i])
                    messageAdapter?.notifyItemInserted(0)
                }
                i++
            }
            // When a first batch goes into an empty list with no entries skipped, the two sizes
            // match and the view jumps to the bottom.
            if (this.messages.size == messages.size) {
                scrollToBottom()
                EmojiHelper.getInstance().inlineMode = true
            }
            // In a one-to-one chat with chatStatus 3, a list of exactly two messages after the
            // merge sends a greeting built from the partner nickname, with the fixed argument 201.
            if (((chatBean!!.chatStatus == 3) && (chatType == 0) && (this.messages.size == 2) && presenter != null)) ChatSessionManager.getInstance()
                .sendGreeting(
                    f0_2.c(
                        R.string.chat_greeting_notice2,
                        chatBean!!.nickname
                    ), 201
                )
        }
    }

    /**
     * Despite its name, position is a progress value; onConversationUpdated passes 100. A call
     * that repeats the stored progress is dropped. For a row in the adapter, the progress is
     * stored and its views are updated by elemType. Otherwise only the list entry is replaced by
     * identity match, and the progress field of the incoming message is left unset.
     */
    override fun insertMessage(position: Int, message: BzzIMMessage?) {
        if (message == null || message.progress == position) return
        val messageIndex = messageAdapter!!.getItemPosition(message)
        if (messageIndex != -1) {
            message.progress = position
            when (message.elemType) {
                106 -> updateMediaProgress(
                    message,
                    messageIndex
                )

                // Example: a value of 45 shows 45% with the ring visible, and a value of 100 shows
                // 100% and hides the ring.
                102 -> updateDownloadProgress(
                    position,
                    messageIndex
                )
            }
        } else {
            val idx = indexOfMessage(message)
            if (idx != -1) {
                messages[idx] = message
            }
        }
    }

    /**
     * Same pattern as insertMessage, applied to compressProgress. Only rows with elemType 106 are
     * rebound, and a message that is not shown only replaces its list entry.
     */
    override fun replaceMessage(position: Int, message: BzzIMMessage?) {
        if (message == null || message.compressProgress == position) return
        val index = messageAdapter!!.getItemPosition(message)
        if (index != -1) {
            message.compressProgress = position
            if (message.elemType == 106) {
                val progressText =
                    messageAdapter!!.getViewByPosition(index, R.id.tv_loading_progress) as TextView?
                val loadingLottie =
                    messageAdapter!!.getViewByPosition(index, R.id.loading) as LottieAnimationView?
                val loadingRing =
                    messageAdapter!!.getViewByPosition(index, R.id.rl_loading_right)
                val rightPlay =
                    messageAdapter!!.getViewByPosition(index, R.id.iv_right_play) as ImageView?
                messageAdapter!!.bindUploadProgress(
                    message,
                    progressText,
                    loadingLottie,
                    loadingRing,
                    rightPlay
                )
            }
        } else {
            val idx = indexOfMessage(message)
            if (idx != -1) {
                messages[idx] = message
            }
        }
    }

    /**
     * In a one-to-one chat, a received message moves chatStatus from 2 to 20 before the merge.
     */
    override fun onMessageReceived(message: BzzIMMessage) {
        if (chatType == 0 && chatBean!!.chatStatus == 2)
            chatBean!!.chatStatus = 20
        // Replace-or-append by identity keeps a single entry per message even when the same
        // message arrives twice.
        val idx = indexOfMessage(message)
        if (idx != -1) {
            messages[idx] = message
        } else {
            messages.add(message)
        }
        var peerChanged = false
        // For a message from the peer, its nickname and avatar from BzzMessageHelper become the
        // reference. Every received message whose values differ is updated, and chatBean takes the
        // new values too.
        if (!message.isSelf) {
            for (m in messages) {
                if (!m.isSelf) {
                    val nickname = BzzMessageHelper.getPeerNickname(message)
                    val faceUrl = BzzMessageHelper.getPeerFaceUrl(message)
                    if (!TextUtils.equals(
                            BzzMessageHelper.getPeerFaceUrl(m),
                            faceUrl
                        )
                    ) {
                        m.faceUrl = faceUrl
                        chatBean!!.avatar = faceUrl
                        peerChanged = true
                    }
                    if (!TextUtils.equals(
                            BzzMessageHelper.getPeerNickname(m),
                            nickname
                        )
                    ) {
                        m.nickname = nickname
                        chatBean!!.nickname = nickname
                        peerChanged = true
                    }
                }
            }
        }

        // The refresh depends on what changed. Changed peer data redraws everything and updates
        // the top bar; a replaced entry redraws its own row; a new entry redraws the last row,
        // where it was appended.
        if (messageAdapter != null) {
            if (peerChanged) {
                messageAdapter!!.notifyDataSetChanged()
                chatBinding.topFunctionView.updateChatMessage(chatBean!!, entryType)
            } else if (idx != -1) {
                messageAdapter!!.notifyItemChanged(idx)
            } else {
                refreshLastItem()
            }

            // Skipped after the user has scrolled well above the end; see the idle-scroll handler
            // in initData.
            if (autoScrollEnabled) {
                scrollToBottom()
            }
        }
    }

    /**
     * Merges the message despite the name. A known message is replaced and its status views are
     * refreshed. An unknown message is appended, the last row is redrawn, and the view scrolls to
     * the bottom with auto-scroll re-enabled. The adapter steps run only when messageAdapter
     * exists.
     */
    override fun onMessageDeleted(message: BzzIMMessage) {
        val idx = indexOfMessage(message)
        if (idx != -1) {
            messages[idx] = message
            messageAdapter?.let { updateMessageStatus(message) }
        } else {
            messages.add(message)
            messageAdapter?.let {
                refreshLastItem()
                scrollToBottom()
                autoScrollEnabled = true
            }
        }
    }

    /**
     * Clearing the chat closes the screen rather than emptying the list.
     */
    override fun clearMessages() {
        finish()
    }

    /**
     * Reverses what onCreate, initData and setChatBean registered: the current chat bean, the
     * keyboard listeners, the bottom view's subscription, the multi-toy panel, and the
     * subscriptions of this activity and both presenters. sendInputText is called on the bottom
     * view before that view is unregistered.
     */
    override fun onExit() {
        super.onExit()

        WearData.getInstance().getIMSession().setCurChatUIBean(null)

        KeyboardUtils.unregisterSoftInputChangedListener(window)
        val bottomMultiFunctionView: ChatBottomMultiFunctionView =
            chatBinding.bottomFunctionView
        bottomMultiFunctionView.multiLayout.removeAllViews()
        bottomMultiFunctionView.sendInputText()
        AppManager.unregister(bottomMultiFunctionView)

        if (MultiToyController.getInstance().getPanel() != null) {
            MultiToyController.getInstance().getPanel().clearPanels()
            MultiToyController.getInstance().setPanel(null)
        }

        val currentActivity = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(currentActivity)) {
            KeyboardUtils.unregisterSoftInputChangedListener(currentActivity.window)
        }

        AppManager.unregister(this)
        val audioManager = AudioManager.getInstance()
        // playNext runs only when the current sound is neither of the two calling sounds.
        if (!TextUtils.equals(
                audioManager.currentSound,
                "calling_sound_toy.mp3"
            ) && !TextUtils.equals(
                audioManager.currentSound,
                "calling_sound_voice_and_video.mp3"
            )
        ) {
            audioManager.playNext()
        }

        val chatPresenter = presenter as ChatPresenter
        // loadHistory(true) on ChatController's presenter runs before that presenter's listeners
        // are removed below.
        ChatController.getInstance().presenter.loadHistory(true)

        // Resets the IM session's message counter to 0.
        WearData.getInstance().getIMSession().setMessageNumber(0)

        // The call presenter is removed from the listener lists of the dispatcher and the message
        // queue and is unregistered. The chat presenter is detached from ChatSessionManager and
        // ChatController, which undoes the add in setChatBean.
        val callPresenter: CallChatPresenter = ChatController.getInstance().presenter
        IMManager.getInstance().dispatcher.listeners.remove(callPresenter)
        IMManager.getInstance().messageQueue.listeners.remove(callPresenter)
        AppManager.unregister(callPresenter)

        ChatSessionManager.getInstance().chatEventListeners.remove(chatPresenter)
        ChatController.getInstance().presenter.listeners.remove(chatPresenter)
    }

    /**
     * setChatBean and onExit cast presenter to ChatPresenter, so they rely on this factory.
     */
    override fun createPresenter(): MvpPresenter<*>? {
        return ChatPresenter()
    }

    override fun initData(state: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity for the event handlers below.
        AppManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Refreshes the top bar and decides whether the toy control panel shows. In a one-to-one chat
     * this needs a c_2.e() result for this partner, with the controller either controlling or
     * inviting; while inviting, the panel shows only if that result's isSelf is true. Other chat
     * types defer to showToyPanelIfReady.
     */
    override fun onResume() {
        super.onResume()

        chatBinding.topFunctionView.onRecIxveNorEnd(null)
        chatBinding.topFunctionView.updateChatMessage(chatBean, entryType)
        // 根据当前聊天窗口，设置底部是否显示当前所控状态
        if (chatType == 0) {
            val cs = android.support.v4.media.c_2.e()
            if (((cs != null) && (TextUtils.equals(
                    cs.userId,
                    chatBean!!.userId
                )) && (MultiToyController.getInstance()
                    .controlling || MultiToyController.getInstance().inviting))
            ) {
                if (MultiToyController.getInstance().inviting) {
                    if (cs.isSelf) {
                        chatBinding.bottomFunctionView.showToyControlPanel()
                    }
                } else {
                    chatBinding.bottomFunctionView.showToyControlPanel()
                }
            }
        } else {
            chatBinding.bottomFunctionView.showToyPanelIfReady()
        }

        if (messageAdapter != null) {
            ChatMessageAdapter.editMode = false
        }
    }

    /**
     * A true flag empties the whole list. No thread mode is given, so EventBus delivers the event
     * on the posting thread.
     */
    @Subscribe
    fun onCancelEvent(event: FlagHolder) {
        if (event.flag) {
            messages.clear()
            messageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Leaves edit mode without redrawing the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatNoSelect(event: ChatNoSelectEvent) {
        if (messageAdapter != null) {
            ChatMessageAdapter.editMode = false
        }
    }

    /**
     * Switching to another partner, meaning a different userId, clears the list and calls
     * sendInputText on the bottom view; the same partner keeps its messages. The bean is then
     * published to the IM session, chat type and bottom visibility are derived from it, and the
     * presenter, ChatSessionManager, ChatController and MultiToyController are pointed at it.
     */
    fun setChatBean(chatBean: ChatMessageUiBean) {
        if (this.chatBean != null && !TextUtils.equals(
                this.chatBean!!.userId,
                chatBean.userId
            )
        ) {
            messages.clear()
            messageAdapter?.notifyDataSetChanged()
            chatBinding.bottomFunctionView.sendInputText()
        }

        this.chatBean = chatBean

        WearData.getInstance().getIMSession().setCurChatUIBean(this.chatBean)

        chatType = this.chatBean!!.chatType
        val tmpState = this.chatBean!!.finalState
        // entryType takes priority when the intent supplied one. A value of 0 or more is used, and
        // the default -1 falls back to finalState. A value of 1 hides the bottom panel.
        updateBottomVisibility(if (entryType > -1) entryType else tmpState)

        chatBinding.topFunctionView.updateChatMessage(this.chatBean!!, entryType)

        chatBinding.bottomFunctionView.setChatType(chatType)
        chatBinding.bottomFunctionView.setChatMessageUiBean(this.chatBean)

        // Skipped without a presenter. Otherwise the presenter is added to ChatController's
        // listeners, which onExit removes, and the conversation is loaded. The partner's toy
        // settings are then requested from /dpg/cf/settings/query, and ChatQueryToyCallback
        // handles the result.
        presenter?.let {
            val presenter2 = it as ChatPresenter
            presenter2.chatPartner = this.chatBean
            ChatSessionManager.getInstance().chatBean = this.chatBean
            ChatController.getInstance().startChat(this.chatBean!!)
            ChatController.getInstance().presenter.listeners.add(presenter2)
            presenter2.loadConversation(false)
            val params = HashMap<String?, Any?>()
            params["userId"] = presenter2.chatPartner!!.userId
            NetworkUtil.getInstance()
                .executePostAllRaw("/dpg/cf/settings/query", params, QueryCallback(ChatQueryToyCallback(presenter2)))
        }

        // 私聊时移除消息后缀
        var messageRefresh = false
        if (chatType == 0) {
            for (m in messages) {
                if (m.removeSuffix()) {
                    messageRefresh = true
                }
            }
        }

        LogUtils.i("chatActivity ", chatType, messages.size, messageRefresh)
        val presenter = presenter
        val initialMessage = initialMessage

        // With an initialMessage and a partner set, messages around it are loaded on the cached
        // pool through LoadMessagesTask and ConversationCallback. Otherwise loadMessages runs, but
        // only when no suffix was removed above.
        if (initialMessage != null && presenter != null) {
            val presenter2 = presenter as ChatPresenter
            if (presenter2.chatPartner != null) {
                val messageManager = IMManager.getInstance().dispatcher
                ThreadUtils.getCachedPool().execute(
                    LoadMessagesTask(messageManager, initialMessage, ConversationCallback(presenter2))
                )
            }
        } else if (!messageRefresh) {
            (presenter as ChatPresenter?)?.loadMessages(messages)
        }

        // The adapter and MultiToyController receive the final bean last.
        messageAdapter?.chatUser = this.chatBean
        MultiToyController.getInstance().chatBean = this.chatBean
    }

    /**
     * 新增消息
     *
     * @param message 消息
     */
    override fun onMessageAdded(message: BzzIMMessage) {
        messages.add(message)
        // The new message is assumed to be at the end: only the last row is redrawn, then the view
        // scrolls to it and auto-scroll resumes.
        messageAdapter?.let {
                refreshLastItem()
                scrollToBottom()
                autoScrollEnabled = true
        }
    }

    /**
     * For the sender's own rows, status 1 plays the looping sending animation, 3 shows the error
     * icon, and 4 or 5 show the block icon. Any other status hides all three, with the animation
     * set to INVISIBLE. itemType 110 rows, and own rows whose views are not bound, get a full item
     * refresh instead. Received rows not of type 110 and unknown messages are left alone.
     */
    fun updateMessageStatus(message: BzzIMMessage) {
        val idx = messageAdapter!!.getItemPosition(message)
        if (idx != -1 && message.itemType == 110) {
            messageAdapter!!.notifyItemChanged(idx) // 更新item内容
        } else if (idx != -1 && message.isSelf) {
            val animationView: LottieAnimationView? =
                messageAdapter!!.getViewByPosition(idx, R.id.animation_view) as LottieAnimationView?
            val errorView: ImageView? =
                messageAdapter!!.getViewByPosition(idx, R.id.iv_error) as ImageView?
            val blockView: ImageView? =
                messageAdapter!!.getViewByPosition(idx, R.id.iv_block) as ImageView?
            if (animationView != null && errorView != null && blockView != null) {
                if (message.status == 1) {
                    animationView.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                    blockView.visibility = View.GONE
                    animationView.setAnimation("lf20_tqt1d877.json")
                    // -1 is Lottie's infinite repeat count, so the animation loops indefinitely.
                    animationView.setRepeatCount(-1)
                    animationView.playAnimation()
                } else if (message.status == 3) {
                    animationView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    blockView.visibility = View.GONE
                } else if (message.status == 4 || message.status== 5) {
                    animationView.visibility = View.GONE
                    errorView.visibility = View.GONE
                    blockView.visibility = View.VISIBLE
                } else {
                    animationView.visibility = View.INVISIBLE
                    errorView.visibility = View.GONE
                    blockView.visibility = View.GONE
                }
            } else {
                //刷新当前条目
                messageAdapter!!.notifyItemChanged(idx)
            }
        }
    }

    /**
     * 下载进度
     * @param position  进度
     * @param index     位置
     */
    fun updateDownloadProgress(position: Int, index: Int) {
        val progressText: TextView? =
            messageAdapter!!.getViewByPosition(index, R.id.tv_loading_progress) as TextView?
        val loadingView: RelativeLayout? =
            messageAdapter!!.getViewByPosition(index, R.id.rl_loading_right) as RelativeLayout?
        val loadingAnimation: LottieAnimationView? =
            messageAdapter!!.getViewByPosition(index, R.id.loading) as LottieAnimationView?
        if (progressText != null) {
            progressText.text = "$position%"
        }
        // A progress of 0, or anything at or above 100, hides the ring and pauses the animation; 1
        // to 99 shows it. This method only pauses the animation and never restarts it.
        if (loadingView != null || loadingAnimation != null) {
            loadingView?.setVisibility(if (position == 0 || position >= 100) View.GONE else View.VISIBLE)
            if (position == 0 || position >= 100) {
                loadingAnimation?.pauseAnimation()
            }
        }
    }

    /**
     * 刷新媒体消息的进度视图
     */
    fun updateMediaProgress(message: BzzIMMessage, index: Int) {
        val progressText: TextView? =
            messageAdapter!!.getViewByPosition(index, R.id.tv_loading_progress) as TextView?
        val loadingLottie: LottieAnimationView? =
            messageAdapter!!.getViewByPosition(index, R.id.loading) as LottieAnimationView?
        val loadingRing: View? =
            messageAdapter!!.getViewByPosition(index, R.id.rl_loading_right)
        // Views that are not currently bound come back as null and are passed to
        // bindUploadProgress as null.
        val rightPlay: ImageView? = messageAdapter!!.getViewByPosition(index, R.id.iv_right_play) as ImageView?
        messageAdapter!!.bindUploadProgress(
            message,
            progressText,
            loadingLottie,
            loadingRing,
            rightPlay
        )
    }

    /**
     * An empty list returns 0, the same as a one-item list, so refreshLastItem and scrollToBottom
     * target position 0 when there are no messages.
     */
    fun getLastIndex(): Int {
        if (messages.size <= 0) {
            return 0
        } else {
            return messages.size - 1
        }
    }

    fun refreshLastItem() {
        messageAdapter!!.notifyItemChanged(getLastIndex())
    }

    /**
     * Scrolls now and again 100 ms later through ScrollToPositionTask, with the index fixed at the
     * time of the call.
     */
    fun scrollToBottom() {
        val index = getLastIndex()
        chatBinding.messageList.scrollToPosition(index)
        ThreadUtils.getMainHandler().postDelayed(
            ScrollToPositionTask(this, index),
            100
        )
    }

    /**
     * Linear identity search with BzzMessageHelper.isSameMessage that returns -1 when the message
     * is absent. Merging a batch of n into a list of m therefore costs up to n times m
     * comparisons.
     */
    fun indexOfMessage(message: BzzIMMessage): Int {
        for (i in messages.indices) {
            if (BzzMessageHelper.isSameMessage(message, messages[i])) {
                return i
            }
        }
        return -1
    }

    /**
     * Finds the first message whose msgId matches the event and sends its like through
     * sendWithLimitCheck, the same call the in-list like button makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIxveNorLikeStateEvent(event: VibesParkLikeStateEvent) {
        for (message in messages) {
            if (TextUtils.equals(message.msgId, event.msgId)) {
                //更新点赞
                if (presenter != null) {
                    ChatSessionManager.getInstance().sendWithLimitCheck(message)
                }
                break
            }
        }
    }

    /**
     * Bottom visibility follows the event's finalState even when it equals the stored value; the
     * top bar is redrawn only when the value differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAccountOtherInfoEvent(l: AccountOtherInfoEvent) {
        updateBottomVisibility(l.finalState)

        if (l.finalState != this.chatBean!!.finalState) {
            this.chatBean!!.finalState = l.finalState
            chatBinding.topFunctionView.updateChatMessage(
                this.chatBean!!,
                entryType
            )
        }
    }

    /**
     * In a one-to-one chat, a result for this partner with type 1 sets chatStatus to 4; any other
     * type changes nothing.
     */
    override fun onResult(message: DislikeOrLikeBean) {
        if ((chatType == 0) && (this.chatBean != null) && (TextUtils.equals(
                this.chatBean!!.userId,
                message.userId
            ))
        ) {
            if (message.type == 1) {
                this.chatBean!!.chatStatus = 4
            }
        }
    }

    /**
     * Takes the same path as the initial setup, including the list reset when userId changes.
     */
    override fun updateChatBean(bean: ChatMessageUiBean) {
        setChatBean(bean)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Plays the badge animation in a loop from the given asset JSON, loading its images from the
     * imagePath folder.
     */
    fun loadAnimation(imagePath: String?, lottieAnim: String?) {
        chatBinding.loadingAnimation.setImageAssetsFolder(imagePath)
        chatBinding.loadingAnimation.setAnimation(lottieAnim)
        chatBinding.loadingAnimation.loop(true)
        chatBinding.loadingAnimation.playAnimation()
    }

    /**
     * Shows the level as text and hides the badge below KEY_INTIMACY_LEVEL_ONE. The tiers are
     * half-open ranges between the AppConstant thresholds. A male-male pairing selects the blue
     * set, a female-female pairing selects purple, and every other pairing, including unknown
     * codes, uses the powder set. Example: a level at or above FIVE in a male-male chat loads
     * blue_grade_five.json. The call icons are then updated for the level.
     */
    fun updateIntimacyView(grade: Int, loveLevel: Int) {
        chatBinding.tipText.text = "$loveLevel"
        chatBinding.frameContainer.setVisibility(if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_ONE) View.VISIBLE else View.GONE)

        if (userGender == CommonEnum.Gender.MALE.code && grade == CommonEnum.Gender.MALE.code) {
            if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_ONE && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
                loadAnimation("images/blue/one", "blue_grade_one.json")
            } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_TWO && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
                loadAnimation("images/blue/two", "blue_grade_two.json")
            } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_THREE && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
                loadAnimation("images/blue/three", "blue_grade_three.json")
            } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                loadAnimation(
                    "images/blue/four", "blue_grade_four.json"
                )
            } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                loadAnimation(
                    "images/blue/five", "blue_grade_five.json"
                )
            }
        } else if ((userGender == CommonEnum.Gender.FEMALE.code) && (grade == CommonEnum.Gender.FEMALE.code)) {
            if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_ONE) && (loveLevel < AppConstant.KEY_INTIMACY_LEVEL_TWO)) {
                loadAnimation(
                    "images/purple/one",
                    "purple_grade_one.json"
                )
            } else if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_TWO) && (loveLevel < AppConstant.KEY_INTIMACY_LEVEL_THREE)) {
                loadAnimation(
                    "images/purple/two",
                    "purple_grade_two.json"
                )
            } else if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_THREE) && (loveLevel < AppConstant.KEY_INTIMACY_LEVEL_FOUR)) {
                loadAnimation(
                    "images/purple/three",
                    "purple_grade_three.json"
                )
            } else if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FOUR) && (loveLevel < AppConstant.KEY_INTIMACY_LEVEL_FIVE)) {
                loadAnimation(
                    "images/purple/four",
                    "purple_grade_four.json"
                )
            } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                loadAnimation(
                    "images/purple/five",
                    "purple_grade_five.json"
                )
            }
        } else if (((userGender == CommonEnum.Gender.MALE.code) && (grade == CommonEnum.Gender.FEMALE.code)) || ((userGender == CommonEnum.Gender.FEMALE.code) && (grade == CommonEnum.Gender.MALE.code))) {
            loadPowderAnimation(loveLevel)
        } else {
            loadPowderAnimation(loveLevel)
        }

        chatBinding.topFunctionView.updateCallIconsByLevel(loveLevel)
    }

    /**
     * Uses inclusive upper bounds, so a level exactly equal to KEY_INTIMACY_LEVEL_TWO matches the
     * first branch and loads tier one. Levels below ONE load nothing.
     */
    fun loadPowderAnimation(loveLevel: Int) {
        if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_ONE) && (loveLevel <= AppConstant.KEY_INTIMACY_LEVEL_TWO)) {
            loadAnimation(
                "images/powder/one",
                "powder_grade_one.json"
            )
        } else if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_TWO) && (loveLevel <= AppConstant.KEY_INTIMACY_LEVEL_THREE)) {
            loadAnimation(
                "images/powder/two",
                "powder_grade_two.json"
            )
        } else if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_THREE) && (loveLevel <= AppConstant.KEY_INTIMACY_LEVEL_FOUR)) {
            loadAnimation(
                "images/powder/three",
                "powder_grade_three.json"
            )
        } else if ((loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FOUR) && (loveLevel <= AppConstant.KEY_INTIMACY_LEVEL_FIVE)) {
            loadAnimation(
                "images/powder/four",
                "powder_grade_four.json"
            )
        } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
            loadAnimation(
                "images/powder/five",
                "powder_grade_five.json"
            )
        }
    }

    override fun showDraft(msg: String?) {
        chatBinding.bottomFunctionView.setDraftText(msg)
    }

    /**
     * A status of 1 hides the bottom input panel; any other value shows it.
     */
    fun updateBottomVisibility(statusId: Int) {
        BzzIMMessage().isDelete
        chatBinding.bottomFunctionView.setVisibility(if (statusId == 1) View.GONE else View.VISIBLE)
    }

    /**
     * Bridges bottom-panel requests to the activity. Text is sent only while a presenter exists.
     * Media is split by MIME type: each video goes to VideoMessageTask and each other file goes to
     * ImageMessageTask with its available path, all on the cached thread pool.
     */
    class ScrollToBottomListener(@JvmField val activity: ChatActivity) : ChatBottomMultiFunctionView.OnChatMultifunctionClickListener {
        override fun onRequestScrollToBottom() {
            if (activity.messages.size > 0) activity.scrollToBottom()
        }

        override fun onRequestSendMessage(text: String) {
            if (activity.presenter != null) ChatSessionManager.getInstance().sendTextMessage(text)
        }

        override fun onRequestSendMedia(medias: ArrayList<LocalMedia>) {
            for (media in medias) {
                if (PictureMimeType.isHasVideo(media.mimeType)) ThreadUtils.getCachedPool().execute(VideoMessageTask(this, media))
                else ThreadUtils.getCachedPool().execute(ImageMessageTask(this, media.availablePath))
            }
        }
    }

    /**
     * Receives top-bar clicks for the activity and adds no members here.
     */
    class TopBarListener(@JvmField val activity: ChatActivity) : ChatTopMultiFunctionView.ChatTopicBarViewClickListener

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * 播放语音消息
         * @param position     位置
         * @param animationView 动画
         * @param viewPlay      未读状态
         */
        @JvmStatic
        fun playVoiceMessage(
            context: ChatActivity,
            position: Int,
            animationView: LottieAnimationView?,
            viewPlay: View?
        ) {
            val m = context.messages.get(position)
            if (m.soundElem != null) {
                // The first play marks the sound as played, saves that through the dispatcher and
                // hides the unread dot. A message without a sound element is ignored.
                if (!m.soundElem.isPlayed) {
                    m.soundElem.isPlayed = true
                    IMManager.getInstance().dispatcher.refreshMessage(m)
                    viewPlay?.setVisibility(View.GONE)
                }
                // A missing local file is downloaded first, and SoundPlayCallback receives the
                // position and animation for playback. An existing file plays straight away with
                // the animation.
                if (!FileUtils.isFileExists(m.soundElem.path)) {
                    MessageMediaHelper.InstanceHolder.instance
                        .downloadMedia(m, "default", SoundPlayCallback(context, position, animationView))
                } else {
                    AudioManager.getInstance()
                        .playWithAnimation(m.soundElem.path, animationView)
                }
            }
        }

        @JvmStatic
        fun showMessageMenu(
            context: ChatActivity,
            view1: View,
            index: Int,
            isSelf: Boolean
        ) {
            // Text items, itemType 101, get a Copy entry, and every message gets the delete entry.
            // MessageMenuListener receives the message, index and anchor view to act on the
            // choice.
            val message = context.messages.get(index)
            val moreUiBeans: MutableList<MoreUiBean?> = ArrayList<MoreUiBean?>()
            if (message.itemType == 101) moreUiBeans.add(
                MoreUiBean(
                    R.drawable.icon_chat_copy_white,
                    "Copy"
                )
            )
            moreUiBeans.add(
                MoreUiBean(
                    R.drawable.icon_delete_trash_white,
                    f0_2.a(R.string.overall_pop_up_button4)
                )
            )

            val popupWindow = MessagePupupWindow(context, moreUiBeans)
            popupWindow.listener = MessageMenuListener(
                context,
                message,
                index, view1
            )
            // showAt positions the window by side, and the window is then also shown as a
            // drop-down from the message list.
            popupWindow.showAt(view1, isSelf)
            popupWindow.showAsDropDown(context.chatBinding.messageList)
        }

        /**
         * Sets the preview's start bounds for the message's image. The message is found by
         * identity in list, and if that row's image view is bound (the right side for own
         * messages), its on-screen rectangle is used. Otherwise a zero-size rectangle at the
         * screen centre is used: a 1080 by 2340 screen gives (540, 1170, 540, 1170).
         */
        @JvmStatic
        fun computeImageBounds(
            context: ChatActivity,
            bean: PicturePreviewInfoBean,
            message: BzzIMMessage,
            adapter: BaseMultiItemQuickAdapter<*, *>,
            list: List<*>
        ) {
            var index = -1
            run {
                var i = 0
                while (i < list.size) {
                    if (BzzMessageHelper.isSameMessage(
                            message,
                            list.get(i) as BzzIMMessage
                        )
                    ) {
                        index = i
                        break
                    }
                    i++
                }
            }

            val rect = Rect()
            if (index != -1) {
                var itemView: View? = null
                if (message.isSelf) {
                    itemView = adapter.getViewByPosition(index, R.id.iv_right_image)
                } else {
                    itemView = adapter.getViewByPosition(index, R.id.iv_left_image)
                }
                if (itemView != null) {
                    itemView.getGlobalVisibleRect(rect)
                    bean.setBounds(rect)
                    return
                }
            }
            val screenWidth = ScreenUtils.getAppScreenWidth()
            val screenHeight = ScreenUtils.getAppScreenHeight()
            rect.set(
                screenWidth / 2,
                screenHeight / 2,
                screenWidth / 2,
                screenHeight / 2
            )
            bean.setBounds(rect)
        }

        /**
         * 加载媒体消息列表并显示预览
         *
         * @param context   上下文Activity
         * @param imMessage 消息对象
         * @param index     消息在列表中的位置
         * @param imageView 被点击的视图（可为空）
         */
        @JvmStatic
        fun loadMediaMessages(
            context: ChatActivity,
            imMessage: BzzIMMessage,
            index: Int,
            imageView: View?
        ) {
            // Requests the partner's messages of element types 102 and 106 on the cached pool with
            // the fixed arguments 1 and 1000. ShowPicturePreviewCallback then opens the preview
            // for imMessage.
            val types: MutableList<Int?> = ArrayList<Int?>()
            types.add(102)
            types.add(106)

            val messageManager = IMManager.getInstance().dispatcher
            ThreadUtils.executeByCached(
                HistoryPageTask(
                    messageManager,
                    context.chatBean!!.userId,
                    types,
                    1,
                    1000,
                    ShowPicturePreviewCallback(context, imMessage)
                )
            )
        }
    }
}
