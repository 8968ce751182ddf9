/*
 * Collects a report against another user: up to 300 characters of text, up to 4 photos and a set
 * of chat messages, then posts them as one request. initView reads the intent extras and builds
 * the photo list, and initData wires the listeners. Every text change goes through
 * updateSubmitState, which is the only place the submit button is enabled or disabled. On submit,
 * text with no photos goes straight to submitReport, and any other case uploads the photos through
 * ImageUploader first. Chosen messages arrive through showReportMessages and are converted into
 * request beans; onReportSubmitted and onReportFailed end the loading state.
 */
package com.cylalia.buzzee.appmessage.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ImageUploader
import app.config.UserApi
import app.chat.ChatHistoryPresenter
import app.chat.ReportSubmitCallback
import chatui.MediaSelectCallback
import chatui.PhotoSelectListener
import chatui.UploadCallback
import app.chat.view.ReportView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.appmessage.adapter.ReportPhotosAdapter
import com.cylalia.buzzee.appmessage.bean.ReportChatMessageItemReqBean
import com.cylalia.buzzee.appmessage.bean.ReportSubmitResBean
import com.cylalia.buzzee.appmessage.databinding.ActivityReportSubmitBinding
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.widget.dialog.PicSelectBottomDialog
import com.cylalia.buzzee.im.bean.BzzIMConversation
import com.cylalia.buzzee.im.bean.BzzIMMessage
import constants.DomainConstants
import event.ReportClosedEvent
import app.chat3.ActionLogger
import app.chat3.PictureCropHelper
import app.chat3.Router
import callback.ResultCallback2
import app.chat.send.IMManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import app.callback3.DebouncedClickListener
import app.permission.AppManager
import app.net.RawResponseCallback
import com.luck.picture.lib.interfaces.OnResultCallbackListener as MediaSelectionResult

@Route(path = "/message/ReportSubmitActivity")
class ReportSubmitActivity : MVPBaseActivity(), ReportView {
    /**
     * Set in createBinding; every later access uses !!, so createBinding must run before initView
     * or initData.
     */
    var binding: ActivityReportSubmitBinding? = null
    var presenter: ChatHistoryPresenter? = null
    override fun createPresenter(): ChatHistoryPresenter? {
        // Kept in a field so submitReport can hand the same presenter to ReportSubmitCallback.
        return ChatHistoryPresenter().also { presenter = it }
    }

    override fun initData(bundle: Bundle?) {
        // 无需处理
    }

    // 入口类型：1临时聊天，2个人资料，4、5秘密时刻
    var entryType = 0
    /**
     * Read from "param_int_0"; sent only as "is_friend" in the analytics extra, and only when
     * entryType is 2.
     */
    var friendFlag = 0
    /**
     * Read from "param_str_0". It is passed to the chat history chooser, sent in the request after
     * prefix stripping, logged, and used for blocking.
     */
    var reportUserId: String? = ""
    /**
     * Read from "param_int_1" and sent as "reason" in the request body.
     */
    var reportReason = 0
    /**
     * Read from "param_str_1"; it appears only in the analytics extra, never in the request body.
     */
    var reportReasonText: String? = ""

    lateinit var picSelectDialog: PicSelectBottomDialog

    /**
     * Assigned in initView as a MediaSelectCallback wrapping this activity.
     */
    lateinit var mediaPicker: MediaSelectionResult<LocalMedia>
    // 已选择的图片对象
    lateinit var photosAdapter: ReportPhotosAdapter
    // 最大可选图片数量
    var maxPicCount = 0
    // 提交按钮状态控制
    var submitEnabled = false
    // 已选聊天记录内容
    var selectedMessages: MutableList<BzzIMMessage> = ArrayList()
    // 举报上送的聊天记录内容（转换后的）
    var chatHistoryItems: MutableList<ReportChatMessageItemReqBean?> = ArrayList()

    override fun createBinding(): ActivityReportSubmitBinding {
        // Stores the inflated binding so the listener and view code can reach it.
        return ActivityReportSubmitBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun initData() {
        // Posts the sticky ReportClosedEvent before finishing, as onBackPressed does, so both ways
        // out of the screen announce the close.
        binding!!.toolbar.backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppManager.postStickyEvent(ReportClosedEvent())
                finish()
            }
        })

        // 监听输入框
        binding!!.inContent.edReportContent.movementMethod = ScrollingMovementMethod.getInstance()
        // photosAdapter is lateinit and is created in initView, so text must not change before
        // initView has run.
        binding!!.inContent.edReportContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 无需处理
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 无需处理
            }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // Recomputes button state and the character counter on every edit, using the
                // current photo count so adding text never hides selected photos.
                updateSubmitState(photosAdapter.getSelectedPhotos().size, text)
            }
        })

        binding!!.bntSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 按钮可点击时才响应逻辑
                if (submitEnabled) {
                    // Loading is hidden again only in onReportSubmitted or onReportFailed.
                    showLoading()
                    // 如果输入框不为空 && 已选择图片内容为空，则不上传图片，直接提交到后端
                    if (!TextUtils.isEmpty(binding!!.inContent.edReportContent.text.toString()) && photosAdapter.getSelectedPhotos().size == 0) {
                        // Example: text "spam" and 0 photos leads to submitReport(empty list),
                        // which sends reportResources as null. Text with photos, or photos alone,
                        // take the upload path. Empty text with no photos never reaches here,
                        // because submitEnabled is then false.
                        submitReport(ArrayList<Any>())
                    } else {
                        // 否则执行图片上传
                        ImageUploader.uploadMedia(photosAdapter.getSelectedPhotos(), false, false, UploadCallback(this@ReportSubmitActivity))
                    }
                }
            }
        })

        // 隐藏软键盘
        binding!!.llLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(window)
            }
        })

        // The cast to Serializable holds for the initial ArrayList; a list handed in through
        // showReportMessages must also implement Serializable, or the cast throws.
        binding!!.llChatHistory.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val bundle = Bundle()
                bundle.putSerializable("param_serializable", selectedMessages as Serializable)
                Router.navigateBundle(this@ReportSubmitActivity, "/message/ChooseChatHistoryActivity", bundle, reportUserId, null, "right_in")
            }
        })
    }

    override fun initView() {
        // Defaults to 0 when absent, which makes submitReport skip all analytics.
        entryType = getIntent().getIntExtra("param_what", 0)
        // Writes a shared property on PictureCropHelper, so the value stays in effect for later
        // users of that helper in the process.
        PictureCropHelper.defaultCropMode = 4
        // Serves as the adapter's selection limit and as the denominator of the "(n/4)" counter,
        // so it must be set before the adapter is built.
        maxPicCount = 4

        // 导航栏
        binding!!.toolbar.titleText.text = StringUtils.getString(R.string.chat_setting_button1)

        // 提交按钮状态
        updateSubmitState(0, "")

        // 初始化字数提示
        binding!!.inContent.tvContentNum.text = String.format("%s/%s", 0, 300)

        // 提交按钮
        binding!!.bntSubmit.text = StringUtils.getString(R.string.chat_setting_report_button1)

        // 说明文本
        binding!!.inContent.edReportContent.hint = StringUtils.getString(R.string.chat_setting_report_text11)
        binding!!.inContent.tvDescription.text = StringUtils.getString(R.string.information_introduction_notice_text4)
        binding!!.inSelectPic.tvImage.text = StringUtils.getString(R.string.chat_setting_report_text10)

        // 聊天记录
        binding!!.tvChatHistory.text = StringUtils.getString(R.string.chat_setting_report_text9)

        // 选择聊天记录
        binding!!.tvSelectNum.text = String.format("%s %s", 0, StringUtils.getString(R.string.chat_setting_report_text16))

        // 获取举报的用户id
        reportUserId = getIntent().getStringExtra("param_str_0")
        // 获取举报描述
        reportReasonText = getIntent().getStringExtra("param_str_1")
        friendFlag = getIntent().getIntExtra("param_int_0", 0)
        // 获取举报原因
        reportReason = getIntent().getIntExtra("param_int_1", 0)

        // 初始化图片选择列表
        binding!!.llChatHistory.setVisibility(View.VISIBLE)
        binding!!.inSelectPic.rvSelectPic.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        // The adapter gets its limit and a listener tied back to this activity.
        photosAdapter = ReportPhotosAdapter(maxPicCount, PhotoSelectListener(this@ReportSubmitActivity))
        binding!!.inSelectPic.rvSelectPic.adapter = photosAdapter

        // Starts with an empty photo list, so getSelectedPhotos() has a list to size from the
        // first text change on.
        photosAdapter.setPhotos(ArrayList())

        // 图片选择回调
        mediaPicker = MediaSelectCallback(this@ReportSubmitActivity)
    }

    /**
     * Enables submit when there is at least one image or non-empty text. For example, (0, "")
     * disables it, while (2, "") and (0, "hi") enable it. It also reapplies the 300-character
     * LengthFilter on each call, so the counter tops out at 300/300.
     */
    fun updateSubmitState(imageCount: Int, text: String) {
        binding!!.inSelectPic.tvSelectorNum.text = String.format("(%s/%s)", imageCount, maxPicCount)
        submitEnabled = !(imageCount <= 0 && TextUtils.isEmpty(text))
        binding!!.bntSubmit.isEnabled = submitEnabled
        binding!!.bntSubmit.setTextColor(ColorUtils.getColor(if (submitEnabled) R.color.white else R.color.edit_text_hint))

        // 增加字数显示
        binding!!.inContent.edReportContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        binding!!.inContent.tvContentNum.text = String.format("%s/%s", text.length, 300)
    }

    /**
     * A null list is ignored and the previous selection stays. The counter shows the size of the
     * whole list, but only messages with isSelectHistory set are converted.
     */
    override fun showReportMessages(messages: MutableList<BzzIMMessage>?) {
        if (messages == null) return
        this.selectedMessages = messages
        binding!!.tvSelectNum.text = String.format("%s %s", messages.size, StringUtils.getString(R.string.chat_setting_report_text16))

        // 清空已转换的聊天记录
        chatHistoryItems.clear()

        // 转换已选聊天记录内容格式，供后面接口请求
        for (message in messages) {
            // Types outside the five branches are skipped. Every branch copies the same timestamp,
            // realFromId and nickname and differs only in type, secondType and content.
            when (message.getItemType()) {
                101 -> {
                    //文本消息
                    if (message.isSelectHistory) {
                        val item = ReportChatMessageItemReqBean()
                        item.type = "text"
                        item.secondType = message.getTextElem().getType()
                        item.content = message.getTextElem().getText()
                        item.chatTime = message.timestamp
                        item.userId = message.realFromId
                        item.nickname = message.nickname

                        chatHistoryItems.add(item)
                    }
                }

                102 -> {
                    //图片消息
                    if (message.isSelectHistory) {
                        val item1 = ReportChatMessageItemReqBean()
                        item1.type = "image"
                        item1.secondType = message.getImageElem().getType()
                        // The image content is the path URL of the image variant requested with
                        // type 1.
                        val imgMessage = message.getImageElem().getBzzIMImageByType(1)
                        item1.content = imgMessage.getPathUrl()
                        item1.chatTime = message.timestamp
                        item1.userId = message.realFromId
                        item1.nickname = message.nickname

                        chatHistoryItems.add(item1)
                    }
                }

                103 -> {
                    //表情
                    if (message.isSelectHistory) {
                        val item2 = ReportChatMessageItemReqBean()
                        item2.type = "face"
                        item2.secondType = message.getFaceElem().getType()
                        // Decodes the face data bytes with the platform default charset, strips
                        // every "[" and "]", and appends ".webp". For example, "[smile]" becomes
                        // "smile.webp".
                        val filn = String(message.getFaceElem().getData()).replace("\\[".toRegex(), "").replace("\\]".toRegex(), "") + ".webp"
                        item2.content = filn
                        item2.chatTime = message.timestamp
                        item2.userId = message.realFromId
                        item2.nickname = message.nickname

                        chatHistoryItems.add(item2)
                    }
                }

                105 -> {
                    //语音消息
                    if (message.isSelectHistory) {
                        val item3 = ReportChatMessageItemReqBean()
                        item3.type = "sound"
                        item3.secondType = message.getSoundElem().getType()
                        item3.content = message.getSoundElem().getPathUrl()
                        item3.chatTime = message.timestamp
                        item3.userId = message.realFromId
                        item3.nickname = message.nickname

                        chatHistoryItems.add(item3)
                    }
                }

                106 -> {
                    //视频消息
                    if (message.isSelectHistory) {
                        val item4 = ReportChatMessageItemReqBean()
                        item4.type = "video"
                        item4.secondType = message.getVideoElem().getType()
                        item4.content = message.getVideoElem().getVideoUrl()
                        item4.chatTime = message.timestamp
                        item4.userId = message.realFromId
                        item4.nickname = message.nickname

                        chatHistoryItems.add(item4)
                    }
                }
            }
        }
    }

    /**
     * photoPaths is either the empty list from the text-only path or a list supplied by the upload
     * path.
     */
    fun submitReport(photoPaths: List<*>) {
        // Trims leading and trailing characters up to and including space. Only the request sees
        // the trimmed text; updateSubmitState uses the raw text.
        val text = binding!!.inContent.edReportContent.text.toString().trim { it <= ' ' }

        val params: MutableMap<String?, Any?> = HashMap()
        var id = reportUserId
        // A null or empty id is sent unchanged.
        if (!TextUtils.isEmpty(id)) {
            for (p in DomainConstants.MOMENTS_USERS) {
                // Only the first matching entry of MOMENTS_USERS is applied. replace removes every
                // occurrence of it in the id, then the loop stops.
                if (id!!.contains(p)) {
                    id = id.replace(p, "")
                    break
                }
            }
        }
        params.put("reportUserId", id)
        // An empty list becomes null rather than an empty array in the body.
        params.put("reportResources", if (photoPaths.size <= 0) null else photoPaths)
        // Stays empty if no history was chosen, and holds only the items converted by the last
        // showReportMessages call.
        params.put("chatMessageItems", chatHistoryItems)
        params.put("reason", reportReason)
        params.put("content", text)

        val historyModel = presenter!!.chatHistory
        val callback = ReportSubmitCallback(presenter)
        // The analytics below are logged right after this call, whatever the request's outcome.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/chat/report-user", params, RawResponseCallback(callback))

        // Entry types 4 and 5 log the same event and page and differ only in the content string.
        if (entryType == 4) {
            val content = StringUtils.getString(R.string.moments_notice_text10)
            val logBean1 = LogMomentBean()
            logBean1.page = "secret moments report"
            logBean1.button = "sure to report"
            logBean1.content_detail = content
            ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean1)
        } else if (entryType == 5) {
            val content = StringUtils.getString(R.string.moments_notice_text11)
            val logBean1 = LogMomentBean()
            logBean1.page = "secret moments report"
            logBean1.button = "sure to report"
            logBean1.content_detail = content
            ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean1)
        } else {
            // These analytics carry the raw reportUserId, not the stripped id sent in the request.
            val extra: MutableMap<String?, Any?> = HashMap()
            extra.put("oppo_user_id", reportUserId)
            extra.put("reason", reportReasonText)
            if (entryType == 2) {
                extra.put("is_friend", friendFlag)
            }
            if (entryType != 0) {
                var sourcePage = ""
                var event: String? = ""
                when (entryType) {
                    1 -> {
                        sourcePage = "temporary chat"
                        event = "Y0023"
                    }

                    2 -> {
                        sourcePage = "Profile"
                        event = "Y0018"
                    }

                    // Type 3 sets only an event, so no "page" key is added. Any other nonzero type
                    // logs with an empty event name.
                    3 -> event = "Y0028"
                }
                if (!TextUtils.isEmpty(sourcePage)) {
                    extra.put("page", sourcePage)
                }
                extra.put("button", "report")
                ActionLogger.LoggerHolder.instance.logEvent(event, extra)
            }
        }
    }

    /**
     * For entryType 5 it toasts and then blocks the reported user, using the conversation id if
     * one is found and "" otherwise. The block runs asynchronously while the screen already moves
     * to the success page and finishes.
     */
    override fun onReportSubmitted(bean: ReportSubmitResBean) {
        if (entryType == 5) {
            // toast提示
            ToastUtils.showShort(StringUtils.getString(R.string.moments_toast_text6))

            IMManager.getInstance().messageQueue.getConversation(reportUserId, object : ResultCallback2<BzzIMConversation> {
                override fun onSuccess(o: BzzIMConversation?) {
                    if (o != null) {
                        UserApi.toggleBlock(o.getConversationId(), reportUserId, true, null)
                    } else {
                        UserApi.toggleBlock("", reportUserId, true, null)
                    }
                }

                override fun onError(code: Int, info: String?) {
                    UserApi.toggleBlock("", reportUserId, true, null)
                }
            })
        }

        Router.navigateBundle(this@ReportSubmitActivity, "/message/ReportSuccessActivity", null, null, null, "right_in")
        hideLoading()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted after super, matching the toolbar back icon, so listeners learn the screen
        // closed.
        AppManager.postStickyEvent(ReportClosedEvent())
    }

    override fun onReportFailed() {
        // Inputs, photos and chosen messages are kept, so the user can press submit again.
        hideLoading()
    }

    companion object {
        @JvmField
        val DEFAULT_SELECTED_POSITION: Int = 0
    }
}
