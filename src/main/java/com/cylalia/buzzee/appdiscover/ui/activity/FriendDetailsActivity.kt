/*
 * Shows another user's profile: a photo banner, info tabs, toys, a moments strip, bottom buttons
 * for liking, saying hi and chatting, and an inline say-hi input bar. initView builds views and
 * adapters, initData wires listeners, and initData(bundle) reads the intent extras and asks the
 * presenter to load the user and their moments. The presenter answers through onUserInfo,
 * onMomentLoaded, onError, onDataLoaded and onEmpty, which update the userInfo field and redraw
 * the matching views. The companion functions clickLike and sendMessage change userInfo in place
 * and send requests, so the adapters created in initView must exist before these callbacks run.
 */
package com.cylalia.buzzee.appdiscover.ui.activity

import android.animation.Animator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.StateSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import app.emoji.DensityUtils
import app.emoji.ImageLoader
import app.emoji.ScreenUtils
import utils.ScreenUtilsDrawable

import app.chat.send.IMManager
import im.UpdateUserInfoTask

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.ShadowUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.g0_2
import com.blankj.utilcode.util.l0_2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.q_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.z_2
import com.google.android.material.appbar.AppBarLayout
import com.cylalia.base.data.CommonEnum.ChatStatus
import com.cylalia.base.data.CommonEnum.Constellation
import com.cylalia.base.data.CommonEnum.Gender
import com.cylalia.base.data.CommonEnum.LikeStatus
import com.cylalia.base.data.CommonEnum.Purpose
import com.cylalia.buzzee.appdiscover.R
import com.cylalia.buzzee.appdiscover.adapter.FriendDetailsMomentAdapter
import com.cylalia.buzzee.appdiscover.adapter.FriendDetailsViewPagerAdapter
import com.cylalia.buzzee.appdiscover.adapter.FriendToyAdapter
import com.cylalia.buzzee.appdiscover.adapter.FriendToyMineAdapter
import com.cylalia.buzzee.appdiscover.bean.FriendDetailBean
import com.cylalia.buzzee.appdiscover.databinding.ActivityFriendDetailsBinding
import com.cylalia.buzzee.base.databinding.SayHiPoppuWindowBinding
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean
import com.cylalia.buzzee.common.bean.ShownOutDialogBean
import com.cylalia.buzzee.common.db.room.manager.DbMineManager
import com.cylalia.buzzee.common.manager.log.bean.LogDetailsBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.network.utils.JsonUtil
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.widget.UserInfoTabLayout
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean
import com.cylalia.buzzee.wear_data.moment.Moment
import com.cylalia.buzzee.wear_data.moment.UserMomentRes
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean
import com.zhpan.bannerview.BannerViewPager

import app.ui.widget.KeyboardResizer

import app.dialog.PurposeTooltip

import profile.LikeResultCallback
import app.discover.UserProfilePresenter
import app.discover.view.UserProfileView
import app.friend.listener.DismissDialogTask
import app.friend.listener.HomePageCallback
import app.friend.listener.InterestTagAdapter
import app.startup2.AppNavigator
import app.chat3.ActionLogger
import app.chat3.Router
import app.chat3.SayHiManager
import app.callback3.DebouncedClickListener
import app.installations.CrashLogger
import app.common.CommonUtils
import app.permission.AppManager
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent
import time.DateUtils
import event.PageExitEvent
import event.UserStateEvent
import relation.UserRelationEvent
import app.match.DislikeOrLikeBean
import callback.RawPostCallback
import popup.CloseClickListener
import app.popup2.SayHiPopupWindow

import org.greenrobot.eventbus.EventBus

import java.lang.ref.WeakReference
import java.text.DecimalFormat

/**
 * ARouter registers the screen under this path. Callers open it through the router with the user
 * id in "param_str_0" and an optional source flag in "param_str_1", which initData(bundle) reads.
 */
@Route(path = "/discover/ui/activity/FriendDetailsActivity")
open class FriendDetailsActivity : MVPBaseActivity(),UserProfileView{
    /**
     * Set inside createBinding. Every view lookup in this class and in the companion functions
     * goes through it, so nothing may touch it before createBinding has run.
     */
    lateinit var binding: ActivityFriendDetailsBinding
    /**
     * Set inside createPresenter. Besides loading data, it supplies the cached say-hi record, the
     * mapping for finalState, the toy names and the one-time hasLoggedProfile flag used here.
     */
    lateinit var presenter: UserProfilePresenter

    companion object{
        /**
         * Starting value of the action that clickLike sends as "likeStatus". It stays 0 for an
         * unlike and for any status the switch does not change; only the two like transitions
         * raise it to 1.
         */
        const val DEFAULT_FLAG = 0
        /**
         * Sends typed text into a chat with the shown user, and returns without effect when the
         * text is empty or userInfo is null. For a say-hi it first spends one cached greeting: a
         * record with sayHiNum 3 is stored back as 2 with the current time, and 0 stays 0. It then
         * logs the input-box action, opens the chat screen with the text preset, and for a deleted
         * account posts a UserStateEvent.
         */
        fun sendMessage(activity:FriendDetailsActivity, isSayHi:Boolean,text:String?){
            if (!TextUtils.isEmpty(text) && activity.userInfo !=null){
                // The input bar is hidden before the chat screen opens, so it is not left showing
                // on this screen.
                activity.binding.cvSayHiView.visibility = View.GONE
                q_2.b(activity)
                if (isSayHi){
                    if (activity.presenter.getCachedSayHiRecord() != null) {
                        val sayHiNumBean = RecordSayHiNumBean()
                        sayHiNumBean.userId = WearData.getInstance().userSession.userInfoBean.userId
                        // sayHiNum is dereferenced with !!, so the cached record must carry a
                        // count. The decrement is floored at zero rather than going negative.
                        sayHiNumBean.sayHiNum = if (activity.presenter.getCachedSayHiRecord().sayHiNum!! > 0) activity.presenter.getCachedSayHiRecord().sayHiNum!! - 1 else 0
                        sayHiNumBean.timeStamp = System.currentTimeMillis()
                        // The new record is written as JSON under "say_hi_number" with a fresh
                        // time stamp. A record is rewritten only if one already exists; none is
                        // created here.
                        z_2.b().a.encode("say_hi_number", JsonUtil.toJSONString(sayHiNumBean))
                    }
                    // Logged as a recommend click with event code "Y0007" for the target user,
                    // only on the say-hi path.
                    activity.presenter.logRecommendClick(activity.userInfo!!.userId, "Y0007")
                    // actionType and lastAction are the two values that
                    // ActionLogger.logInputBoxClick receives just below. The branch changes only
                    // lastAction, between "say hi" and "like".
                    activity.actionType = "send"
                    activity.lastAction = "say hi"
                }else{
                    activity.actionType = "send"
                    activity.lastAction = "like"
                }
                ActionLogger.logInputBoxClick(activity.actionType,activity.lastAction)
                val bundle =  Bundle()
                // The chat bean carries the target's avatar, id, nickname and chatStatus, plus the
                // typed text and the finalState mapped through presenter.mapGenderType.
                // handleBottomAction builds the same bean without text.
                val bean = ChatMessageUiBean(
                        activity.userInfo!!.avatar,
                        activity.userInfo!!.userId,
                        activity.userInfo!!.nickname,
                        activity.userInfo!!.chatStatus
                )
                bean.setTextValue(text)
                bean.finalState = activity.presenter.mapGenderType(activity.userInfo!!.finalState)
                bundle.putSerializable("param_serializable", bean)
                // ChatActivity receives the bean under "param_serializable" and opens with the
                // "fade_in" transition name.
                Router.navigateBundle(activity, "/message/ChatActivity", bundle, null, null, "fade_in")
                // finalState 0 is the deleted-account case handled in onUserInfo, and only then is
                // a UserStateEvent posted.
                if (activity.userInfo!!.finalState==0){
                    EventBus.getDefault().post(UserStateEvent(activity.presenter.mapGenderType(activity.userInfo!!.finalState)))
                }
            }
        }

        /**
         * Toggles the viewer's like on the shown user optimistically. The status and countLikeHer
         * change locally first, then the request goes out, and the icons and animations update
         * without waiting for the reply. STRANGER becomes FOLLOWERS and FANS becomes
         * MUTUAL_FOLLOWERS, with the count raised by one and action 1. FOLLOWERS becomes STRANGER
         * and MUTUAL_FOLLOWERS becomes FANS, with the count lowered by one and action 0. A blocked
         * user (isBlackHer 1) only gets a toast.
         */
        fun clickLike(activity:FriendDetailsActivity){
            // Taps are ignored while ivLikeAnimation.isAnimating() reports true, so a second tap cannot flip
            // the status mid-animation.
            if (!activity.binding.ivLikeAnimation.isAnimating()) {
                if (activity.userInfo != null && activity.userInfo!!.isBlackHer == 1) {
                    ToastUtils.showShort(f0_2.a(com.cylalia.buzzee.base.R.string.me_info_basic_toast2))
                } else {
                    // The "user_details_like" entry is written as false on every accepted tap,
                    // before the user id check below.
                    z_2.b().a.encode("user_details_like", false)
                    // Nothing further happens when g0_2.c returns true for the target's user id.
                    if (activity.userInfo != null && !g0_2.c(activity.userInfo!!.userId)) {
                        var action: Int = DEFAULT_FLAG
                        when (activity.userInfo!!.likeStatus) {
                            LikeStatus.STRANGER.code -> {
                                activity.userInfo!!.likeStatus = LikeStatus.FOLLOWERS.code
                                activity.userInfo!!.countLikeHer = activity.userInfo!!.countLikeHer + 1
                                action = 1
                            }
                            LikeStatus.FANS.code -> {
                                activity.userInfo!!.likeStatus = LikeStatus.MUTUAL_FOLLOWERS.code
                                activity.userInfo!!.countLikeHer = activity.userInfo!!.countLikeHer + 1
                                action = 1
                            }
                            else -> {
                                // Only FOLLOWERS and MUTUAL_FOLLOWERS change here. Any other code
                                // leaves both status and count untouched, and action stays 0.
                                if (activity.userInfo!!.likeStatus == LikeStatus.FOLLOWERS.code) {
                                    activity.userInfo!!.likeStatus = LikeStatus.STRANGER.code
                                    activity.userInfo!!.countLikeHer = activity.userInfo!!.countLikeHer - 1
                                } else if (activity.userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code) {
                                    activity.userInfo!!.likeStatus = LikeStatus.FANS.code
                                    activity.userInfo!!.countLikeHer = activity.userInfo!!.countLikeHer - 1
                                }
                            }
                        }
                        // target is the same object as userInfo, not a copy, so the callbacks are
                        // handed the bean that was just changed.
                        val target = activity.userInfo!!
                        val params = HashMap<String, Any?>()
                        params["otherUserId"] = target.userId
                        params["likeStatus"] = action
                        val likeResultCallback = LikeResultCallback(activity.presenter, target)
                        // The request carries otherUserId and the action (1 for a like, 0
                        // otherwise) as likeStatus. Handling of the reply lies in
                        // LikeResultCallback and RawPostCallback, not in this function.
                        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/discover/like-you", params, RawPostCallback(likeResultCallback, params, target))
                        if (activity.userInfo != null) {
                            // An unlike swaps the animation view out for the static outline icon,
                            // scaled to 22 dp on each side.
                            if (action == 0) {
                                activity.isLikeAnimating = false
                                activity.binding.ivLikeAnimation.visibility = View.GONE
                                activity.binding.ivImageLike.visibility = View.VISIBLE
                                val unlikeDrawable = activity.resources.getDrawable(R.drawable.icon_like_linear_44)
                                val normal = ScreenUtilsDrawable.scale(
                                        unlikeDrawable,
                                        DensityUtils.dp2px(activity,22f),
                                        DensityUtils.dp2px(activity,22f)
                                )
                                activity.binding.ivImageLike.background = normal
                            } else if (action == 1) {
                                // A like plays two one-shot animations from the "images/" assets:
                                // the small one in place of the icon, and the big one in
                                // likeVideo. The small one uses follow_smalltwo_animation.json
                                // when the like made the relation mutual. The animator listeners
                                // set up in initData hide each view again when it ends.
                                activity.isLikeAnimating = true
                                val isMutual = activity.userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code
                                activity.binding.ivImageLike.visibility = View.GONE
                                activity.binding.ivLikeAnimation.visibility = View.VISIBLE
                                activity.binding.ivLikeAnimation.setImageAssetsFolder("images/")
                                if (isMutual) {
                                    activity.binding.ivLikeAnimation.setAnimation("follow_smalltwo_animation.json")
                                } else {
                                    activity.binding.ivLikeAnimation.setAnimation("follow_small_animation.json")
                                }
                                activity.binding.ivLikeAnimation.loop(false)
                                activity.binding.ivLikeAnimation.playAnimation()
                                activity.binding.likeVideo.visibility = View.VISIBLE
                                activity.binding.likeVideo.setImageAssetsFolder("images/")
                                activity.binding.likeVideo.setAnimation("follow_big_animation.json")
                                activity.binding.likeVideo.loop(false)
                                activity.binding.likeVideo.playAnimation()
                            }
                            // isLikeAnimating is set only in this function: true after a like,
                            // false after an unlike. With action 0, this line replaces the scaled
                            // icon set above with the unscaled drawable.
                            if (!activity.isLikeAnimating) {
                                activity.binding.ivImageLike.background = activity.resources.getDrawable(R.drawable.icon_like_linear_44)
                            }
                        }
                        // updateLikeView then sets ivImageLike's background once more from the new
                        // status's icon and redraws the like count, so that drawable is the one
                        // left in place.
                        activity.updateLikeView(activity.userInfo!!)
                        if (action == 1) {
                            // A UserRelationEvent is posted only for a new like, never for an
                            // unlike.
                            EventBus.getDefault().post(UserRelationEvent())
                        }
                        // Event "Y0006" is logged on every accepted toggle, in both directions.
                        activity.presenter.logRecommendClick(activity.userInfo!!.userId, "Y0006") //喜欢
                    }
                }
            }
        }
    }

    /**
     * Banner source list. initView installs a fresh list and onUserInfo clears and refills it; the
     * page counter and the image preview read its size and entries.
     */
    var photoUrls: MutableList<String> = ArrayList()
    /**
     * Moments shown in the strip. onMomentLoaded keeps at most the first five, and
     * updateMomentsSection turns them into image URLs.
     */
    var moments: MutableList<Moment> = ArrayList()
    /**
     * Image URLs for the moment strip, passed to momentAdapter in initView. updateMomentsSection
     * clears and refills this same instance instead of assigning a new list.
     */
    var momentImageUrls: MutableList<String> = ArrayList()
    @JvmField var userInfo: UserInfoBean? = null
    /**
     * Filled by initData(bundle) from the signed-in user's own interests, not from the shown
     * profile.
     */
    @JvmField var userTags: MutableList<UserTagsUIBean> = ArrayList()
    lateinit var toyAdapter :FriendToyAdapter
    lateinit var toyMineAdapter :FriendToyMineAdapter
    /**
     * Kept so that onDestroy can dismiss a tip that is still on screen.
     */
    @JvmField var sayHiTipPopup: SayHiPopupWindow? = null
    lateinit var momentAdapter : FriendDetailsMomentAdapter
    lateinit var momentLayoutManager: LinearLayoutManager
    /**
     * Value of the "param_str_1" extra. "0" makes onUserInfo open the bottom action at once and
     * makes showSayHiTip show a toast instead of the popup. It is cleared at the end of onUserInfo
     * and by onRefresh, so it acts once.
     */
    var sourceFlag: String? = null
    /**
     * Labels passed to ActionLogger.logInputBoxClick: lastAction is "say hi" or "like", and
     * actionType is "show up", "send" or "close".
     */
    var lastAction: String? = null
    var actionType: String? = null
    /**
     * Tracks whether the toolbar currently shows the light icon set. The scroll listener uses it
     * to restore that set once when leaving the collapsed state, instead of on every offset.
     */
    var isToolbarLight: Boolean = true
    /**
     * True after a like started the animations and false after an unlike. The animation-end
     * listeners do not reset it.
     */
    var isLikeAnimating = false
    /**
     * Set by onUserInfo to true only when the say-hi and like buttons are both shown.
     */
    var isSayHiState = false
    /**
     * Set by onUserInfo to true when the single chat button is shown; while it is true, the say-hi
     * tip is not offered.
     */
    var isChatting = false
    /**
     * Set when the profile has one or two toys; it decides whether the height tab goes to the
     * second row.
     */
    var hasToys = false

    /**
     * Inflates the layout and stores the binding in the same expression, so the field is set by
     * the time this returns.
     */
    override fun createBinding(): ViewBinding {
        return ActivityFriendDetailsBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * Builds the static parts of the screen: the banner, the toy lists, the moment strip and the
     * say-hi bar's shadow background. It only sets up views and adapters; data arrives later
     * through onUserInfo and onMomentLoaded.
     */
    override fun initView() {
        KeyboardResizer(this)
        // Fresh lists are created before any adapter or the banner receives them, so later
        // in-place edits reach the same instances.
        moments = ArrayList()
        photoUrls = ArrayList()
        userTags = ArrayList()
        momentImageUrls = ArrayList()
        setStatusBarLight(true)
        binding.toolbar.helpIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_homepage_x_right_more))
        binding.toolbar.backIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_bar_x_left_back_white_shadow))
        val bannerViewPager: BannerViewPager<String?> = binding.viewPager
        // The banner is registered as an observer of this activity's lifecycle before its adapter,
        // callbacks and photo list are attached.
        lifecycle.addObserver(bannerViewPager)
        val adapter = FriendDetailsViewPagerAdapter()
        bannerViewPager.j = adapter
        bannerViewPager.l(5000)
        bannerViewPager.k =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The counter text is 1-based: with 5 photos, position 2 shows "3/5".
                    binding.viewPagerNumber.text = String.format("%s/%s", position + 1, photoUrls.size)
                }
            }
        bannerViewPager.d =
            BannerViewPager.b { _, position ->
                AppNavigator.previewImages(
                    binding.viewPager,
                    position,
                    photoUrls
                )
            }
        bannerViewPager.b()
        binding.viewPager.e(photoUrls)
        val layoutParams = binding.viewPager.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A 3:4 portrait box is derived from the screen width, dividing before multiplying: 1080
        // px gives 360 * 4 = 1440 px, and 1081 px gives the same 1440.
        layoutParams.height = ScreenUtils.getScreenWidth(this) / 3 * 4
        binding.viewPager.layoutParams = layoutParams
        // 127 is the alpha the scroll listener computes at offset 0, so the first frame matches
        // the expanded state.
        updateGradientAlpha(127)
        binding.tvToyName.text = f0_2.a(R.string.me_info_text6)
        binding.tvToyNameMine.text = f0_2.a(R.string.me_info_text6)
        // Two horizontal toy lists start empty. onUserInfo fills both with setNewInstance and
        // shows at most one of their blocks.
        binding.rvToyList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        toyAdapter = FriendToyAdapter(mutableListOf<String>())
        binding.rvToyList.adapter = toyAdapter
        binding.rvToyListMine.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        toyMineAdapter = FriendToyMineAdapter(mutableListOf<String>())
        binding.rvToyListMine.adapter = toyMineAdapter
        binding.tvSecretMoment.text = f0_2.a(R.string.moments_notice_text5)
        binding.tvMoreDetails.text = f0_2.a(R.string.moments_notice_text14)
        // The layout manager is kept in a field because the scroll listener reads
        // findLastVisibleItemPosition from it.
        momentLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvMoment.layoutManager = momentLayoutManager
        momentAdapter = FriendDetailsMomentAdapter(momentImageUrls)
        binding.rvMoment.adapter = momentAdapter

        // 打招呼输入框：按下与常态两种阴影背景
        val sayHiView: View? = binding.cvSayHiView
        // Both colors come from the same resource, so the pressed and normal states use the same
        // shadow color.
        val shadowConfig = c0_2()
        val pressedShadowColor = f_2.a(R.color.view_shadow_color)
        val normalShadowColor = f_2.a(R.color.view_shadow_color)
        shadowConfig.f = pressedShadowColor
        shadowConfig.g = normalShadowColor
        // 18 dp is converted to whole pixels: density 3.0 gives 54.5, which truncates to 54.
        shadowConfig.a = (Resources.getSystem().displayMetrics.density * 18.0f + 0.5f).toInt().toFloat()
        if (sayHiView != null) {
            var background: Drawable? = sayHiView.background
            // Tag -16 caches a background built earlier. When it holds a Drawable, that one is
            // reused instead of building a new StateListDrawable.
            val tag = sayHiView.getTag(-16)
            if (tag is Drawable) {
                ViewCompat.setBackground(sayHiView, tag)
            } else {
                // A view without a background gets a transparent ColorDrawable, so the shadow
                // drawables have something to wrap.
                if (background == null) {
                    background = ColorDrawable(0)
                }
                val stateListDrawable = StateListDrawable()
                val pressedState = intArrayOf(android.R.attr.state_pressed)
                // A negative value is clamped to 0, and config values still at -1 are filled from
                // shadowConfig.a() before they are used.
                if (shadowConfig.a < 0.0f) {
                    shadowConfig.a = 0.0f
                }
                val pressedRadius = shadowConfig.a
                val pressedSize = shadowConfig.a()
                if (shadowConfig.d == -1.0f) {
                    shadowConfig.d = shadowConfig.a()
                }
                val pressedMaxSize = shadowConfig.d
                val pressedColor = shadowConfig.g
                // The pressed state is added before the wildcard because StateListDrawable uses
                // the first entry that matches; added afterwards, it would never be picked.
                stateListDrawable.addState(pressedState, ShadowUtils.ShadowDrawable(background, pressedRadius, pressedSize, pressedMaxSize, pressedColor, false))
                val normalState = StateSet.WILD_CARD
                if (shadowConfig.a < 0.0f) {
                    shadowConfig.a = 0.0f
                }
                val normalRadius = shadowConfig.a
                if (shadowConfig.c == -1.0f) {
                    shadowConfig.c = shadowConfig.a()
                }
                val normalSize = shadowConfig.c
                if (shadowConfig.e == -1.0f) {
                    if (normalSize == -1.0f) {
                        shadowConfig.c = shadowConfig.a()
                    }
                    shadowConfig.e = shadowConfig.c
                }
                val normalMaxSize = shadowConfig.e
                val normalColor = shadowConfig.f
                stateListDrawable.addState(normalState, ShadowUtils.ShadowDrawable(background, normalRadius, normalSize, normalMaxSize, normalColor, false))
                ViewCompat.setBackground(sayHiView, stateListDrawable)
                // Caching the drawable under tag -16 lets a later call reuse it.
                sayHiView.setTag(-16, stateListDrawable)
            }
        }
        binding.tvCvSend.text = f0_2.a(R.string.overall_pop_up_button8)
        binding.edtCvContent.hint = f0_2.a(R.string.discover_greeting_notice6)
    }

    /**
     * Wires every click, scroll, text and animation listener. Handlers read userInfo when they
     * run, so those that check it do nothing until onUserInfo has stored it.
     */
    override fun initData() {
        // Back on the deleted-account layout finishes first, then posts a UserStateEvent with the
        // mapped finalState.
        binding.inDeleteAccount.toolbar.backIcon.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                finish()
                if (userInfo != null) {
                    EventBus.getDefault().post(UserStateEvent(presenter.mapGenderType(userInfo!!.finalState)))
                }
            }
        })
        // rlLike and unlikeBtn ignore taps while the relation is MUTUAL_FOLLOWERS, so a mutual
        // like cannot be undone from them. btnLike below calls clickLike without this check.
        binding.rlLike.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (userInfo != null && userInfo!!.likeStatus != LikeStatus.MUTUAL_FOLLOWERS.code) {
                    clickLike(this@FriendDetailsActivity)
                }
            }
        })
        binding.inDeleteAccount.unlikeBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (userInfo != null && userInfo!!.likeStatus != LikeStatus.MUTUAL_FOLLOWERS.code) {
                    clickLike(this@FriendDetailsActivity)
                }
            }
        })
        // Both chat buttons of the deleted-account layout first push the placeholder name and
        // avatar into the IM conversation through recordPageAction, then follow the normal bottom
        // action.
        binding.inDeleteAccount.chatHistoryLeftBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                recordPageAction(f0_2.a(R.string.setting_delete_home_text1), ImageLoader.getResourceUrl("/dpg/user/avatar/global_avatar_4.png"))
                handleBottomAction()
            }
        })
        binding.inDeleteAccount.chatHistoryBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                recordPageAction(f0_2.a(R.string.setting_delete_home_text1), ImageLoader.getResourceUrl("/dpg/user/avatar/global_avatar_4.png"))
                handleBottomAction()
            }
        })
        // A purpose of 0 shows no tooltip, matching onUserInfo, which sets the purpose icon only
        // for non-zero values.
        binding.ivPurpose.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (userInfo != null && userInfo!!.datingPurpose != 0) {
                    val context = this@FriendDetailsActivity
                    val tooltip = PurposeTooltip(context)
                    tooltip.text = Purpose.getPurpose(userInfo!!.datingPurpose).value
                    tooltip.setAnchorView(view)
                    tooltip.setArrowDirection(0)
                    tooltip.setOutsideTouchable(false)
                    tooltip.show()
                }
            }
        })
        binding.toolbar.backIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                finish()
            }
        })
        // The more button looks up the IM conversation for this user, passing an empty id when
        // userId is empty; HomePageCallback, built with this activity, receives the result.
        binding.toolbar.helpIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (userInfo != null) {
                    val imManager: IMManager = IMManager.getInstance()
                    val conversationManager = imManager.messageQueue
                    conversationManager.getConversation(if (!TextUtils.isEmpty(userInfo!!.userId)) userInfo!!.userId else "", HomePageCallback(this@FriendDetailsActivity))
                }
            }
        })
        binding.rivUserPic.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (userInfo != null) {
                    val item = ImageLoader.getResourceUrl(userInfo!!.avatar)
                    AppNavigator.previewImage(binding.rivUserPic, item)
                }
            }
        })
        // Fades both gradients as the header collapses: alpha = 127 - offset / range * 127.5. With
        // a 600 px range, offset 300 gives 127 - 63.75, which truncates to 63. Full collapse gives
        // -0.5, which toInt turns into 0. A range of 0 at offset 0 divides 0 by 0 as floats,
        // giving NaN, which also becomes 0.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val maxScroll = appBarLayout.totalScrollRange
                val offset = Math.abs(verticalOffset)
                if (offset <= maxScroll) {
                    val alpha = (127.0f - offset.toFloat() / maxScroll * 255.0f / 2.0f).toInt()
                    updateGradientAlpha(alpha)
                }
                val height = binding.bar.height
                // Until the bar has been laid out its height is 0 and the collapsed check below
                // cannot be made, so the icon switch waits for a later offset.
                if (height == 0) {
                    return
                }
                // Fully collapsed means verticalOffset equals bar height minus app bar height; for
                // example, 150 - 900 = -750 selects the dark icons and setStatusBarLight(false).
                // At offset 0 the light set returns. Any offset in between restores the light set
                // only if the dark set was showing.
                if (binding.bar.height - appBarLayout.height == verticalOffset) {
                    isToolbarLight = false
                    setStatusBarLight(false)
                    binding.toolbar.helpIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_bar_x_right_more_black))
                    binding.toolbar.backIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_bar_x_left_back_black))
                } else if (verticalOffset == 0) {
                    isToolbarLight = true
                    setStatusBarLight(true)
                    binding.toolbar.helpIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_homepage_x_right_more))
                    binding.toolbar.backIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_bar_x_left_back_white_shadow))
                } else if (!isToolbarLight) {
                    isToolbarLight = true
                    setStatusBarLight(true)
                    binding.toolbar.helpIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_homepage_x_right_more))
                    binding.toolbar.backIcon.setImageDrawable(resources.getDrawable(R.drawable.nav_bar_x_left_back_white_shadow))
                }
            }
        })
        // btnSigHi and btnNoSayHi both defer to handleBottomAction, which picks say-hi or chat
        // from chatStatus.
        binding.btnSigHi.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {

                handleBottomAction()

            }
        })
        binding.btnNoSayHi.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(view: View) {
                handleBottomAction()
            }
        })
        // onUserInfo and onError show btnLike only in the two-button layout for a stranger or fan
        // with chatStatus 0. It calls clickLike directly.
        binding.btnLike.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(view: View) {
                clickLike(this@FriendDetailsActivity)
            }
        })
        // Opens the user's full moment list, passing the user id as the string parameter with the
        // "right_in" transition name.
        binding.tvMoreDetails.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {

                if (userInfo != null) {
                    Router.navigateString(
                        this@FriendDetailsActivity,
                        "/moment/ui/UserMomentsActivity",
                        userInfo!!.userId, null, null, "right_in"
                    )
                }
            }
        })

        // This listener only logs scroll positions; its checks against momentAdapter.a.size change
        // nothing on screen.
        binding.rvMoment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val lastVisiblePosition = momentLayoutManager.findLastVisibleItemPosition()
                        LogUtils.i(lastVisiblePosition, momentAdapter.a.size)
                        if (lastVisiblePosition == 0) {
                            LogUtils.i("滚动到顶部")
                        } else if (lastVisiblePosition == momentAdapter.a.size - 1) {
                            LogUtils.i("滚动到底部")
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        LogUtils.i("滑动过RecyclerView")
                    }

                }
            }
        })

        // Closing the bar logs "close" with whatever lastAction the last showSayHiBar or send set.
        // The typed text stays in the field.
        binding.ivCvBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                binding.cvSayHiView.visibility = View.GONE
                actionType = "close"
                ActionLogger.logInputBoxClick("close",lastAction)
            }
        })

        binding.edtCvContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Send is enabled only for text that is not blank after trimming. At 500 trimmed
            // characters or more, a toast appears on every further edit; the text itself is not
            // cut.
            override fun afterTextChanged(text: Editable?) {
                if (text ==null){
                    return
                }
                if (text.toString().trim().isEmpty()){
                    binding.tvCvSend.isEnabled = false
                }else{
                    binding.tvCvSend.isEnabled = true
                }

                if (text.toString().trim().length >= 500){
                    ToastUtils.showShort(f0_2.a(R.string.discover_greeting_toast1))
                }
            }
        })

        binding.ivLikeAnimation.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            // When the small animation ends, the static icon comes back. The big overlay below is
            // hidden and cancelled when its own run ends.
            override fun onAnimationEnd(p0: Animator) {
                binding.ivLikeAnimation.visibility = View.GONE
                binding.ivImageLike.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(p0: Animator) {


            }

            override fun onAnimationRepeat(p0: Animator) {


            }

        })

        binding.likeVideo.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                binding.likeVideo.visibility = View.GONE
                binding.likeVideo.cancelAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
    }

    /**
     * Decides what the bottom button does. With chatStatus 0, the say-hi bar opens, except that a
     * cached record with sayHiNum 0 shows the limit dialog. Expiry is checked first: an expired
     * record calls SayHiManager.requestSayHi(true) and opens the bar even if its count is 0. A
     * missing record also opens the bar. Any other chatStatus opens the chat screen directly,
     * without preset text.
     */
    fun handleBottomAction(){
        if (userInfo ==null) return
        if (userInfo!!.chatStatus ==0){//未对话
            if (presenter.getCachedSayHiRecord() != null && DateUtils.isExpired(presenter.getCachedSayHiRecord().timeStamp)) {
                SayHiManager.getInstance().requestSayHi(true)
                showSayHiBar(true)
            } else if (presenter.getCachedSayHiRecord() != null && presenter.getCachedSayHiRecord().sayHiNum == 0) {
                SayHiManager.getInstance().showSayHiLimitDialog()
            } else{
                showSayHiBar(true)
            }
        }else{
            val b= Bundle()
            val bean = ChatMessageUiBean(
                    userInfo!!.avatar,
                    userInfo!!.userId,
                    userInfo!!.nickname,
                    userInfo!!.chatStatus
            )
            bean.finalState = presenter.mapGenderType(userInfo!!.finalState)
            b.putSerializable("param_serializable", bean)
            Router.navigateBundle(this@FriendDetailsActivity, "/message/ChatActivity", b, null, null, "fade_in")
            // This is the same deleted-account event that sendMessage posts after opening the
            // chat.
            if (userInfo!!.finalState==0){
                EventBus.getDefault().post(UserStateEvent(presenter.mapGenderType(userInfo!!.finalState)))
            }
        }
    }

    /**
     * Shows the say-hi tip and records that it was shown. When sourceFlag is "0", a toast with the
     * same count replaces the popup. In both cases a ShownOutDialogBean with the signed-in user's
     * id and isShown true is stored under "touch_say_hi_count". onUserInfo reads this to decide
     * whether to offer the tip again for that account.
     */
    fun showSayHiTip() {
        if (!TextUtils.equals(sourceFlag,"0")){
            val popup = SayHiPopupWindow()
            sayHiTipPopup = popup
            val sayHiCount = WearData.getInstance().appSession.appConfigBean.sayHiTipCount
            popup.context = this
            popup.sayHiCount = sayHiCount
            popup.isTouchable = true
            popup.isFocusable = true
            popup.isOutsideTouchable = true
            popup.setBackgroundDrawable(null)
            // These later assignments win, so the popup ends up neither focusable nor
            // outside-touchable.
            popup.isFocusable = false
            popup.isOutsideTouchable = false
            popup.animationStyle = com.cylalia.buzzee.base.R.style.PopupWindowAnimation
            popup.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
            popup.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
            val popupBinding = SayHiPoppuWindowBinding.inflate(LayoutInflater.from(this))
            popup.binding = popupBinding
            popup.contentView = popupBinding.root
            popupBinding.tvValue.text = String.format(f0_2.a(com.cylalia.buzzee.base.R.string.discover_greeting_notice4), popup.sayHiCount)
            popupBinding.ivClose.setOnClickListener(CloseClickListener(popup))
            // This width replaces the screen width set above: 160 dp * 2 - 40 dp, about 280 dp
            // worth of pixels.
            val popupWidth = DensityUtils.dp2px(this, 160.0f) * 2 - DensityUtils.dp2px(this, 40.0f)
            popup.width = popupWidth
            val anchor: TextView = binding.btnNoSayHi
            val anchorHeight = anchor.height
            // The y offset adds popup.height, which is still the screen height at this point, to
            // the anchor height minus 50 dp. It is measured from the bottom of btnNoSayHi.
            popup.showAsDropDown(anchor, 0, popup.height + anchorHeight - DensityUtils.dp2px(this, 50.0f))
            // DismissDialogTask, built with this activity, runs on the main thread after 5000 ms.
            ThreadUtils.getMainHandler().postDelayed(DismissDialogTask(this), 5000L)
        }else{
            ToastUtils.showShort(f0_2.c(R.string.discover_greeting_notice4, WearData.getInstance().appSession.appConfigBean.sayHiTipCount))
        }
        val shownOutDialogBean = ShownOutDialogBean()
        shownOutDialogBean.userId = WearData.getInstance().userSession.userInfoBean.userId
        shownOutDialogBean.isShown = true
        z_2.b().a.encode("touch_say_hi_count", GsonUtils.toJson(shownOutDialogBean))
    }

    /**
     * 设置背景渐变
     *
     * @param alpha 透明度
     */
    fun updateGradientAlpha(alpha: Int) {
        // Builds a three-stop black gradient: full alpha, half alpha, then transparent. Alpha 127
        // gives 127, 63 and 0, with integer halving. The toolbar fades from the top down and barRv
        // from the bottom up; each gets a new drawable on every call.
        val gradient = intArrayOf(
                Color.argb(alpha, 0, 0, 0),
                Color.argb(alpha / 2, 0, 0, 0),
                0
        )

        val topBarDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient)
        binding.toolbar.root.background = topBarDrawable
        val bottomBarDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradient)
        binding.barRv.background = bottomBarDrawable

    }

    /**
     * 更新心动片段布局
     *
     * @param info UserInfoBean
     */
    fun updateMomentsSection(info: UserInfoBean) {
        // Fills the moment strip according to the relation, then sends the profile view log once.
        // Blocked users and empty moment lists hide the section.
        binding.llLayoutMoments.visibility = View.VISIBLE
        val isBlocked = info.isBlackHer == 1

        when {
            moments.isEmpty() || isBlocked -> {
                binding.llLayoutMoments.visibility = View.GONE
            }
            else -> {
                binding.llLayoutMoments.visibility = View.VISIBLE
                momentImageUrls.clear()

                // Strangers and fans get one "stranger" entry instead of images, and the more link
                // turns INVISIBLE, which keeps its space. Followers see only moments with
                // visibleRange 1, and mutual followers see all of them. Each image is mixImageUrl,
                // or bigImageUrl when mixImageUrl is empty.
                if ( info.likeStatus == LikeStatus.STRANGER.code
                        || info.likeStatus  == LikeStatus.FANS.code) {
                    momentImageUrls.add("stranger")
                    binding.tvMoreDetails.visibility = View.INVISIBLE
                }else if ( info.likeStatus  == LikeStatus.FOLLOWERS.code) {
                    binding.tvMoreDetails.visibility = View.VISIBLE
                    for (moment in moments) {
                        if (moment.visibleRange == 1) {
                            momentImageUrls.add((ImageLoader.getResourceUrl(if (TextUtils.isEmpty(moment.mixImageUrl)) moment.bigImageUrl else moment.mixImageUrl)))
                        }
                    }
                    momentImageUrls.size
                }else if ( info.likeStatus  == LikeStatus.MUTUAL_FOLLOWERS.code) {
                    binding.tvMoreDetails.visibility = View.VISIBLE
                    for (moment in moments) {
                        momentImageUrls.add(
                                (ImageLoader.getResourceUrl(if (TextUtils.isEmpty(moment.mixImageUrl)) moment.bigImageUrl else moment.mixImageUrl)))
                    }
                    momentImageUrls.size


                }
                // Any other like status leaves the list empty, and the adapter is still notified.
                momentAdapter.notifyDataSetChanged()
            }
        }
        // The log reads the userInfo field, not the info argument. When onUserInfo calls this
        // before storing its first bean, the field is still null and nothing is logged; a later
        // call from onMomentLoaded can send it.
        val currentInfo = userInfo
        if (currentInfo != null) {
            val profilePresenter = presenter
            // 详情页曝光日志只上报一次
            if (!profilePresenter.hasLoggedProfile) {
                profilePresenter.hasLoggedProfile = true
                val logDetailsBean = LogDetailsBean()
                val friendDetailBean = FriendDetailBean()
                friendDetailBean.setMoments("0")
                friendDetailBean.setUnlock("0")
                // moments is "1" when any moment is loaded, and unlock is "1" only when likeStatus
                // is also neither STRANGER nor FANS. With 3 moments, FOLLOWERS sends "1" and "1",
                // while FANS sends "1" and "0".
                if (moments.size > 0) {
                    friendDetailBean.setMoments("1")
                    if (currentInfo.likeStatus != LikeStatus.STRANGER.code
                            && currentInfo.likeStatus != LikeStatus.FANS.code) {
                        friendDetailBean.setUnlock("1")
                    }
                }
                logDetailsBean.setContent_detail(friendDetailBean)
                logDetailsBean.setPage("Profile")
                ActionLogger.LoggerHolder.instance.logEvent("Y0040", logDetailsBean)
            }
        }
    }

    /**
     * Replaces the whole systemUiVisibility value. true lays out stable and full-screen without
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which leaves light status-bar icons. false adds that flag,
     * which draws dark icons, for the collapsed header.
     */
    fun setStatusBarLight(isLight: Boolean) {
        val window = window
        val decorView = window.decorView
        val option = if (isLight) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = option
    }

    /**
     * Shows a label-and-value row, or hides the whole row when g0_2.c returns true for the value.
     */
    fun setInfoRow(textValue: String?, textTitle: String?, layout: LinearLayout, tvTitle: AppCompatTextView, tvValue: AppCompatTextView) {
        if (!g0_2.c(textValue)) {
            layout.visibility = View.VISIBLE
            tvValue.text = textValue
            tvTitle.text = textTitle
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * Pushes a nickname and avatar for the shown user into the IM conversation on a cached-pool
     * thread. Nothing runs without userInfo, with an empty user id, or when mapGenderType returns
     * a negative state.
     */
    fun recordPageAction(nickname: String?, avatar: String?) {
        if (userInfo != null) {
            val conversationManager = IMManager.getInstance().messageQueue
            val targetUserId = userInfo!!.userId
            val finalState = presenter.mapGenderType(userInfo!!.finalState)
            if (!TextUtils.isEmpty(targetUserId) && finalState >= 0) {
                ThreadUtils.getCachedPool().execute(UpdateUserInfoTask(conversationManager, targetUserId, nickname, avatar, finalState))
            }
        }

    }

    /**
     * 显示sayhi弹窗
     *
     * @param isSayHi 发送时是否按打招呼处理
     */
    fun showSayHiBar(isSayHi: Boolean) {
        // Opens the inline input bar. The title and lastAction depend only on whether the relation
        // is mutual, while isSayHi decides whether sending spends a cached greeting. Each call
        // installs a new send listener and, 500 ms later on the main thread, focuses the text
        // field.
        if (userInfo == null) return
        binding.cvSayHiView.visibility = View.VISIBLE
        actionType = "show up"
        if (userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code) {
            binding.tvCvTitle.text = f0_2.a(R.string.discover_greeting_notice7)
            lastAction = "like"
        }else{
            binding.tvCvTitle.text = f0_2.a(R.string.discover_greeting_notice5)
            lastAction =  "say hi"
        }
        ActionLogger.logInputBoxClick(actionType,lastAction)
        // This is the package-level SendClickListener named by its full path, not the nested class
        // of the same name declared below.
        binding.tvCvSend.setOnClickListener(com.cylalia.buzzee.appdiscover.ui.activity.SendClickListener(this,isSayHi) )
        val inputRunnable = Runnable {
            binding.edtCvContent.requestFocus()
            q_2.h(binding.edtCvContent)
        }
        ThreadUtils.getMainHandler().postDelayed(inputRunnable, 500L)
    }

    fun updateLikeView(mUserInfoBean: UserInfoBean) {
        LogUtils.i("updataLike",mUserInfoBean.likeStatus)
        // The like icon comes from the LikeStatus entry for the current code. For a mutual
        // relation, the big button reads as chat and a sticky ChatUpdateEvent is posted with
        // chatStatus 20 and an empty avatar.
        binding.ivImageLike.background = resources.getDrawable(LikeStatus.getLikeStatus(mUserInfoBean.likeStatus).icon)
        if (mUserInfoBean.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code) {//互关
            binding.btnSigHi.text = ChatStatus.CHAT.value
            val chatMessageUiBean = ChatMessageUiBean(
                    "",
                    mUserInfoBean.userId,
                    mUserInfoBean.nickname,
                    20
            )
            AppManager.postStickyEvent(IxveNorEvent.ChatUpdateEvent(chatMessageUiBean))
        }
        // The count passes through a Double so that grouping applies: 12345 becomes "12,345", and
        // 999 stays "999".
        binding.tvLikeNumber.text = DecimalFormat("###,###").format(mUserInfoBean.countLikeHer.toString().toDouble())
        // Runs for every status: the deleted-account two-button row is hidden and its single
        // chat-history button is shown.
        binding.inDeleteAccount.doubleBtnLayout.visibility = View.GONE
        binding.inDeleteAccount.chatHistoryBtn.visibility = View.VISIBLE
    }

    /**
     * Holds the activity through a WeakReference, so this listener alone does not keep it
     * reachable. A tap after the activity is collected, or while it is finishing, does nothing.
     */
    class SendClickListener(activity: FriendDetailsActivity, private val isSayHi: Boolean) : DebouncedClickListener() {
        private val activityRef: WeakReference<FriendDetailsActivity> = WeakReference(activity)


        override fun onDebouncedClick(view: View) {
            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing) {
                val textValue = activity.binding.edtCvContent.text.toString()
                sendMessage(activity,isSayHi,textValue)
            }
        }

    }

    /**
     * Stores the new presenter in the field as well as returning it, so the companion functions
     * can reach it through the activity.
     */
    override fun createPresenter(): UserProfilePresenter {
        return UserProfilePresenter().also { presenter = it }
    }

    /**
     * Clears sourceFlag so that a refreshed profile does not open the bottom action again.
     */
    override fun onRefresh() {
            sourceFlag = null
    }

    /**
     * The error code is stored as the user's chatStatus, and the bottom buttons are redrawn from
     * it with the same three layouts as onUserInfo. Code 0 with a stranger or fan shows say hi and
     * like side by side, with margins of 40/10 and 10/40 dp. Code 0 otherwise shows say hi alone
     * with 40 dp on both sides. Any other code shows the single chat button.
     */
    override fun onError(message: String?, code: Int) {
        if (userInfo != null) {
            userInfo!!.chatStatus = code
            if (code == 0 && (userInfo!!.likeStatus == LikeStatus.STRANGER.code
                    || userInfo!!.likeStatus == LikeStatus.FANS.code)
            ) {
                binding.btnSigHi.visibility = View.GONE
                binding.llDoubleBtn.visibility = View.VISIBLE
                binding.btnNoSayHi.setText(ChatStatus.SAYHI.value)
                binding.btnLike.setText(f0_2.a(R.string.limitedchat_systemmessage_button1))
                var layoutParams =(binding.btnNoSayHi.layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = DensityUtils.dp2px(this@FriendDetailsActivity, 40f)
                    rightMargin = DensityUtils.dp2px(this@FriendDetailsActivity,10f)
                }
                binding.btnNoSayHi.layoutParams =layoutParams

                layoutParams =(binding.btnLike.layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = DensityUtils.dp2px(this@FriendDetailsActivity, 10f)
                    rightMargin = DensityUtils.dp2px(this@FriendDetailsActivity,40f)
                }
                binding.btnLike.layoutParams =layoutParams
            } else if (code == 0) {
                binding.btnSigHi.visibility = View.GONE
                binding.llDoubleBtn.visibility = View.VISIBLE
                binding.btnLike.visibility = View.GONE
                val layoutParams =(binding.btnNoSayHi.layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = DensityUtils.dp2px(this@FriendDetailsActivity, 40f)
                    rightMargin = DensityUtils.dp2px(this@FriendDetailsActivity,40f)
                }
                binding.btnNoSayHi.layoutParams =layoutParams
                binding.btnNoSayHi.setText(ChatStatus.SAYHI.value)

            } else {
                binding.btnSigHi.visibility = View.VISIBLE
                binding.llDoubleBtn.visibility = View.GONE
                binding.btnSigHi.setText(ChatStatus.CHAT.value)

            }
        }

    }

    /**
     * Reads the target id from "param_str_0" and the source flag from "param_str_1", then starts
     * both loads. The results arrive later in onUserInfo and onMomentLoaded, in whatever order the
     * presenter delivers them.
     */
    override fun initData(bundle: Bundle?) {
        val userId = intent.getStringExtra("param_str_0")
        sourceFlag = intent.getStringExtra("param_str_1")
        if (!g0_2.c(userId) && presenter != null) {
            presenter.loadOtherUserInfo(userId)
            presenter.loadUserMoments(userId)
        }
        // This local userInfo is the signed-in user from the session, and it hides the field of
        // the same name. userTags gets that user's interests as dictId and dictValue pairs.
        val userInfo = WearData.getInstance().userSession.userInfoBean
        if (userInfo != null && userInfo.interests != null && !userInfo.interests.isEmpty() && presenter != null) {
            val interests = userInfo.interests
            val tags = ArrayList<UserTagsUIBean>()
            if (interests != null && interests.size > 0) {
                for (i in 0 until interests.size) {
                    val tag = UserTagsUIBean()
                    tag.dictId = interests[i].dictId
                    tag.dictValue = interests[i].dictValue
                    tags.add(tag)
                }
            }
            userTags = tags
        }
    }

    /**
     * Applies a DislikeOrLikeBean for this profile only, from the opposite side to clickLike. Type
     * 1 moves STRANGER to FANS and FOLLOWERS to MUTUAL_FOLLOWERS, with the count up by one. Any
     * other type moves FANS to STRANGER and MUTUAL_FOLLOWERS to FOLLOWERS, with the count down by
     * one. Other statuses stay as they are, but the like view is redrawn either way.
     */
    override fun onDataLoaded(appEvent: DislikeOrLikeBean) {
        val info = userInfo ?: return
        if (TextUtils.equals(appEvent.userId, info.userId)) {
            if (appEvent.type == 1) {
                //喜欢
                if (userInfo!!.likeStatus == LikeStatus.STRANGER.code) {
                    userInfo!!.likeStatus = LikeStatus.FANS.code
                    userInfo!!.countLikeHer = userInfo!!.countLikeHer + 1
                } else if (userInfo!!.likeStatus == LikeStatus.FOLLOWERS.code) {
                    userInfo!!.likeStatus = LikeStatus.MUTUAL_FOLLOWERS.code
                    userInfo!!.countLikeHer = userInfo!!.countLikeHer + 1
                }
            } else {
                //取消
                if (userInfo!!.likeStatus == LikeStatus.FANS.code) {
                    userInfo!!.likeStatus = LikeStatus.STRANGER.code
                    userInfo!!.countLikeHer = userInfo!!.countLikeHer - 1
                } else if (userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code) {
                    userInfo!!.likeStatus = LikeStatus.FOLLOWERS.code
                    userInfo!!.countLikeHer = userInfo!!.countLikeHer - 1
                }
            }
            updateLikeView(userInfo!!)
            // A new like moves the chat status to 4 and shows the chat button in place of say hi
            // and like, unless the status is already 20 or 4.
            if (userInfo!!.chatStatus != 20 && userInfo!!.chatStatus !=4 && appEvent.type ==1){
                userInfo!!.chatStatus =4
                binding.btnSigHi.visibility = View.VISIBLE
                binding.llDoubleBtn.visibility = View.GONE
                binding.btnSigHi.setText(ChatStatus.CHAT.value)
            }
        }
    }

    /**
     * Keeps at most the first five moments of the response; seven items leave indices 0 to 4. A
     * null response or list leaves the previous moments in place, and each kept item is cast to
     * Moment. The section is redrawn only once userInfo exists.
     */
    override fun onMomentLoaded(res: UserMomentRes?) {
        if(res!=null && res.list !=null){
            moments.clear()
            for (i in 0 until res.list.size) {
                if (i < 5) {
                    moments.add(res.list[i] as Moment)
                }
            }
        }
        if (userInfo != null) updateMomentsSection(userInfo!!)
    }

    /**
     * Draws the loaded profile. finalState 0 switches to the deleted-account layout with a
     * placeholder name and avatar. Any other state fills the name, description, avatar, tabs,
     * rows, interests, age, photos, toys and bottom buttons. In that second path, the userInfo
     * field still holds the previous bean until near the end, which lets the code skip reloading
     * an unchanged avatar or interest list. sourceFlag is cleared at the end whatever happened.
     */
    override fun onUserInfo(user: UserInfoBean?) {
        if (user != null) {
          CrashLogger.log2("${javaClass.simpleName}: userName = ${user.nickname}, userId = ${user.userId}")
        }
        if (user != null) {
            // The placeholder avatar path and localized name overwrite the loaded bean, so the
            // recordPageAction call at the end pushes them to the IM conversation.
            if (user.finalState == 0) {//注销用户，需要做特殊处理
                userInfo = user
                userInfo!!.avatar = "/dpg/user/avatar/global_avatar_4.png"
                userInfo!!.nickname = f0_2.a(R.string.setting_delete_home_text1)
                binding.inDeleteAccount.root.visibility = View.VISIBLE
                binding.clLayoutInfo.visibility =View.GONE
                val statusColor: Int = f_2.a(R.color.white)
                val sdkInt = Build.VERSION.SDK_INT
                val window = window
                // The white status bar color is applied only on API 23 and above.
                if (sdkInt >= Build.VERSION_CODES.M) {
                    window.statusBarColor = statusColor
                }

                if (userInfo != null) {
                    binding.inDeleteAccount.accountNameText.text = f0_2.a(R.string.setting_delete_home_text1)
                    binding.inDeleteAccount.accountTipText.text = f0_2.a(R.string.setting_delete_home_text2)
                    binding.inDeleteAccount.chatHistoryLeftBtn.text = f0_2.a(R.string.setting_delete_home_button1)
                    binding.inDeleteAccount.chatHistoryBtn.text = f0_2.a(R.string.setting_delete_home_button1)
                    binding.inDeleteAccount.unlikeBtn.text = f0_2.a(R.string.setting_delete_home_button2)
                    // When the relation is FOLLOWERS or MUTUAL_FOLLOWERS, the two-button row
                    // appears; otherwise the single chat-history button does.
                    binding.inDeleteAccount.doubleBtnLayout.visibility =
                        if (userInfo!!.likeStatus == LikeStatus.FOLLOWERS.code || userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code) View.VISIBLE else View.GONE
                    binding.inDeleteAccount.chatHistoryBtn.visibility =
                        if (userInfo!!.likeStatus == LikeStatus.FOLLOWERS.code || userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code) View.GONE else View.VISIBLE
                }
            } else {
                binding.inDeleteAccount.root.visibility = View.GONE
                binding.clLayoutInfo.visibility = View.VISIBLE
                if (!g0_2.c(user.nickname)) {
                    binding.tvName.setText(user.nickname)
                }
                if (!g0_2.c(user.selfDescription)) {
                    binding.tvDescribe.visibility = View.VISIBLE
                    binding.tvDescribe.text = user.selfDescription
                } else {
                    binding.tvDescribe.visibility = View.GONE
                }
                // The avatar is reloaded only when there is no previous bean or when its avatar
                // differs from the new one.
                if (userInfo == null || !TextUtils.equals(userInfo!!.avatar, user.avatar)) {
                    ImageLoader.getInstance().loadAvatar(this, ImageLoader.getResourceUrl(user.avatar), binding.rivUserPic)
                }
                // Both tab rows are rebuilt from scratch on every call.
                binding.llTabLayout1.removeAllViews()
                binding.llTabLayout2.removeAllViews()
                // With one or two toys, the toy block is moved into the first row. Constellation
                // joins it there, and orientation goes to the second row.
                if (user.toyList != null&&user.toyList.size>0&&user.toyList.size<=2) {
                    hasToys =true
                    binding.llTabLayout1.addView(binding.llLayoutToyMine)
                    if (user.constellation != 0) {
                        val tabLayout = UserInfoTabLayout(this, false, f0_2.a(R.string.me_info_text7), Constellation.getConstellation(user.constellation).value)
                        // Each tab takes half of the screen width minus 40 dp. On a 1080 px screen
                        // where 40 dp is 120 px, (1080 - 120) / 2 = 480 px.
                        tabLayout.layoutParams = ViewGroup.LayoutParams((ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40f)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                        if (tabLayout.getTextView() != null) {
                            val isEquals = Constellation.getConstellation(WearData.getInstance().userSession.userInfoBean.constellation).value.equals(
                                    Constellation.getConstellation(user.constellation).value
                            )
                            // The constellation text is drawn in Primary when it matches the
                            // signed-in user's constellation, and in Base otherwise.
                            tabLayout.getTextView()!!.setTextColor(if (isEquals) resources.getColor(R.color.Primary) else resources.getColor(R.color.Base))
                        }
                        binding.llTabLayout1.addView(tabLayout)
                    }

                    if (!TextUtils.isEmpty(user.sexOrientation)) {
                        val tabLayout2 = UserInfoTabLayout(
                                this,
                                false,
                                f0_2.a(R.string.me_info_edit_text13),
                                f0_2.e(
                                        user.sexOrientation,
                                        false
                                )
                        )
                        tabLayout2.layoutParams = ViewGroup.LayoutParams(
                                (ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40f)) / 2,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        if (!TextUtils.isEmpty(user.sexOrientation)) {
                            binding.llTabLayout2.addView(tabLayout2)
                        }
                    }
                } else {
                    // Without the toy block, constellation and orientation share the first row.
                    if (user.constellation != 0) {
                        val tabLayout= UserInfoTabLayout(this, false, f0_2.a(R.string.me_info_text7), Constellation.getConstellation(user.constellation).value)
                        tabLayout.layoutParams = ViewGroup.LayoutParams((ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40f)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                        if (tabLayout.getTextView() != null) {
                            val isEquals = Constellation.getConstellation(WearData.getInstance().userSession.userInfoBean.constellation).value.equals(
                                    Constellation.getConstellation(user.constellation).value
                            )
                            tabLayout.getTextView()!!.setTextColor(if (isEquals) resources.getColor(R.color.Primary) else resources.getColor(R.color.Base))
                        }

                        binding.llTabLayout1.addView(tabLayout)
                    }

                    if (!TextUtils.isEmpty(user.sexOrientation)) {
                        val tabLayout2 = UserInfoTabLayout(
                                this,
                                false,
                                f0_2.a(R.string.me_info_edit_text13),
                                f0_2.e(user.sexOrientation, false)
                        )
                        tabLayout2.layoutParams = ViewGroup.LayoutParams(
                                (ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40f)) / 2,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        binding.llTabLayout1.addView(tabLayout2)
                    }
                }
                if (user.height != 0) {
                    val height = user.height
                    val heightText: String
                    // unitSystem 为 0 时按英尺英寸显示，否则按厘米显示
                    if (WearData.getInstance().appSession.appNotificationConfigBean.unitSystem == 0) {
                        val heightDouble = height.toDouble()
                        val feet = CommonUtils.feetWholePart(heightDouble, 2)
                        val inches = CommonUtils.feetInchRemainder(heightDouble, 2)
                        // When the inch remainder comes out as 12.0, it is carried into the feet
                        // through CommonUtils.inchesToFeet and printed with 0 inches. Otherwise
                        // the text is feet'inches" from the truncated parts. The metric form is
                        // simply the stored value; 170 gives "170cm".
                        if (inches == 12.0) {
                            heightText = (feet.toInt() + CommonUtils.inchesToFeet(inches, 0).toInt()).toString() + "'0\""
                        } else {
                            heightText = feet.toInt().toString() + "'" + inches.toInt().toString() + "\""
                        }
                    } else {
                        heightText = height.toString() + "cm"
                    }
                    if (!TextUtils.isEmpty(heightText)) {
                        // With toys, the height tab always goes to the second row. Without toys, a
                        // present orientation already sits beside constellation in the first row,
                        // so height moves to the second.
                        if (hasToys) {
                            val tabLayout4 = UserInfoTabLayout(this, false, f0_2.a(R.string.me_info_text2), heightText)
                            tabLayout4.layoutParams = ViewGroup.LayoutParams((ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40f)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                            binding.llTabLayout2.addView(tabLayout4)
                        } else {
                            val tabLayout4 = UserInfoTabLayout(this, false, f0_2.a(R.string.me_info_text2), heightText)
                            tabLayout4.layoutParams = ViewGroup.LayoutParams((ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40f)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                            if (!TextUtils.isEmpty(user.sexOrientation)) {
                                binding.llTabLayout2.addView(tabLayout4)
                            } else {
                                //若性取向为空，身高需要排在第一行
                                binding.llTabLayout1.addView(tabLayout4)
                            }
                        }
                    }
                }
                // The location, work, school and language rows each hide themselves when their
                // value fails the check in setInfoRow.
                setInfoRow(user.location, f0_2.a(R.string.me_info_text1), binding.llLocation, binding.tvLocation, binding.tvLocationValue)
                setInfoRow(user.work, f0_2.a(R.string.me_info_text4), binding.llWork, binding.tvWork, binding.tvWorkValue)
                setInfoRow(user.school, f0_2.a(R.string.me_info_text3), binding.llSchool, binding.tvSchool, binding.tvSchoolValue)
                setInfoRow(user.language, f0_2.a(R.string.me_info_text5), binding.llLanguage, binding.tvLanguage, binding.tvLanguageValue)


                // A purpose of 0 leaves the purpose icon as it was.
                if (user.datingPurpose != 0) {
                    binding.ivPurpose.setImageResource(Purpose.getPurpose(user.datingPurpose).icon)
                }

                // 兴趣与上次相同时不刷新标签
                if (userInfo == null
                    || userInfo!!.interests.isNullOrEmpty()
                    || user.interests.isNullOrEmpty()
                    || !(userInfo!!.interests.size == user.interests.size && userInfo!!.interests.containsAll(user.interests))
                ) {
                    // The tags are rebuilt unless both the old and new interest lists are
                    // non-empty, equal in size, and the old one contains every new entry; [a, b]
                    // followed by [b, a] is skipped. A null or empty new list hides the interest
                    // block.
                    if (user.interests != null && user.interests.size > 0) {
                        binding.tvInterestValue.visibility = View.GONE
                        val interestAdapter = InterestTagAdapter(this, user.interests)
                        binding.tagInterest.setAdapter(interestAdapter)
                        binding.llInterest.visibility = View.VISIBLE
                        binding.tvInterestValue.visibility = View.GONE
                        binding.tvInterest.text = f0_2.a(R.string.information_interest_notice_text4)
                    } else {
                        binding.llInterest.visibility = View.GONE
                    }
                }

                // Gender 0 keeps the previous age-badge style. Other values set the icon, with its
                // bounds starting 1 px down, and a background and text color per gender code.
                if (user.gender != 0) {
                    val icon: Drawable = resources.getDrawable(Gender.getGender(user.gender).icon)
                    icon.setBounds(0, 1, icon.minimumWidth, icon.minimumHeight)
                    binding.tvAge.setCompoundDrawables(icon, null, null, null)
                    if (user.gender == Gender.FEMALE.code) {
                        binding.tvAge.background = resources.getDrawable(R.drawable.shape_tv_age_male_bg)
                        binding.tvAge.setTextColor(resources.getColor(R.color.Primary))
                    } else if (user.gender == Gender.MALE.code) {
                        binding.tvAge.background = resources.getDrawable(R.drawable.shape_tv_age_female_bg)
                        binding.tvAge.setTextColor(resources.getColor(R.color.Secondary))
                    } else if (user.gender == Gender.NON_BINARY.code) {
                        binding.tvAge.background = resources.getDrawable(R.drawable.shape_tv_age_unisex_bg)
                        binding.tvAge.setTextColor(resources.getColor(R.color.Tretiary))
                    }
                }

                if (!g0_2.c(user.birthday)) {
                    // Without a gender tag, the age sits beside the name in one row, with the name
                    // capped at 60% and the age at 20% of the screen width (648 and 216 px on a
                    // 1080 px screen). With a tag, the badge reads "tag age" under the name, and
                    // both are capped at 60%.
                    val age = l0_2.a(l0_2.i(user.birthday, l0_2.b))
                    val genderTag = if (!TextUtils.isEmpty(user.genderTag)) f0_2.e(user.genderTag, false) else ""
                    if (TextUtils.isEmpty(genderTag)) {
                        binding.tvAge.text = "" + age
                        binding.tvName.maxWidth = (ScreenUtils.getScreenWidth(this)*0.6).toInt()
                        binding.tvAge.maxWidth = (ScreenUtils.getScreenWidth(this)*0.2).toInt()
                        binding.llName.orientation = LinearLayout.HORIZONTAL
                    } else {
                        binding.tvAge.text = "$genderTag $age"
                        binding.tvAge.maxWidth = (ScreenUtils.getScreenWidth(this)*0.6).toInt()
                        binding.tvName.maxWidth = (ScreenUtils.getScreenWidth(this)*0.6).toInt()
                        binding.llName.orientation = LinearLayout.VERTICAL
                    }
                }

                // With no photos, the list holds one entry made from the default_avatar drawable's
                // toString(), so the counter below stays hidden.
                photoUrls.clear()
                if (user.photos !=null && user.photos.size>0) {
                    for (avatar in user.photos) {
                        photoUrls.add(ImageLoader.getResourceUrl(avatar))
                    }
                }else {
                    photoUrls.add(resources.getDrawable(R.drawable.default_avatar).toString())
                }
                binding.viewPager.e(photoUrls)
                binding.viewPagerNumber.visibility = if (photoUrls.size > 1) View.VISIBLE else View.GONE
                // Both toy blocks require isShowToy. One or two toys show llLayoutToyMine, three
                // or more show llLayoutToy, and none shows neither.
                binding.llLayoutToyMine.visibility = if (user.isShowToy && user.toyList != null && user.toyList.size > 0&&user.toyList.size<=2) View.VISIBLE else View.GONE
                binding.llLayoutToy.visibility = if (user.isShowToy && user.toyList != null && user.toyList.size > 2) View.VISIBLE else View.GONE
                // The two adapters receive presenter.getToyNames with 0 and 1 respectively.
                toyAdapter.setNewInstance(presenter.getToyNames(0, user))
                toyMineAdapter.setNewInstance(presenter.getToyNames(1, user))
                // The single chat button is the default. updateLikeView runs next, and the branch
                // below may switch to the two-button layout.
                binding.btnSigHi.visibility = View.VISIBLE
                binding.llDoubleBtn.visibility = View.GONE
                updateLikeView(user)


                // These are the same three layouts as onError, but this code also sets
                // isSayHiState and isChatting; only the single-chat case sets isChatting to true.
                if (user.chatStatus == 0
                    && (user.likeStatus == LikeStatus.STRANGER.code || user.likeStatus == LikeStatus.FANS.code)
                ) {
                    binding.btnSigHi.visibility = View.GONE
                    binding.llDoubleBtn.visibility = View.VISIBLE
                    binding.btnNoSayHi.visibility = View.VISIBLE
                    binding.btnLike.visibility = View.VISIBLE
                    binding.btnNoSayHi.setText(ChatStatus.SAYHI.value)
                    binding.btnLike.setText(f0_2.a(R.string.limitedchat_systemmessage_button1))
                    isSayHiState = true
                    isChatting = false
                    var layoutParams =(binding.btnNoSayHi.layoutParams as LinearLayout.LayoutParams).apply {
                        leftMargin = DensityUtils.dp2px(this@FriendDetailsActivity, 40f)
                        rightMargin = DensityUtils.dp2px(this@FriendDetailsActivity,10f)
                    }
                    binding.btnNoSayHi.layoutParams =layoutParams

                    layoutParams =(binding.btnLike.layoutParams as LinearLayout.LayoutParams).apply {
                        leftMargin = DensityUtils.dp2px(this@FriendDetailsActivity, 10f)
                        rightMargin = DensityUtils.dp2px(this@FriendDetailsActivity,40f)
                    }
                    binding.btnLike.layoutParams =layoutParams
                } else if (user.chatStatus == 0) {
                    binding.btnSigHi.visibility = View.GONE
                    binding.llDoubleBtn.visibility = View.VISIBLE
                    binding.btnNoSayHi.visibility = View.VISIBLE
                    binding.btnLike.visibility = View.GONE
                    binding.btnNoSayHi.setText(ChatStatus.SAYHI.value)
                    isSayHiState = false
                    isChatting = false
                    val layoutParams =(binding.btnNoSayHi.layoutParams as LinearLayout.LayoutParams).apply {
                        leftMargin = DensityUtils.dp2px(this@FriendDetailsActivity, 40f)
                        rightMargin = DensityUtils.dp2px(this@FriendDetailsActivity,40f)
                    }
                    binding.btnNoSayHi.layoutParams =layoutParams
                } else {
                    binding.btnSigHi.visibility = View.VISIBLE
                    binding.llDoubleBtn.visibility = View.GONE
                    binding.btnSigHi.setText(ChatStatus.CHAT.value)
                    isChatting = true
                }

                // The tip is offered when the cached record's sayHiNum equals the configured
                // sayHiTipCount and the user is not chatting. It is skipped only when the
                // "touch_say_hi_count" record belongs to the signed-in user and isShown is true. A
                // missing record, or one from another account, shows the tip.
                if (presenter.getCachedSayHiRecord() != null
                    && presenter.getCachedSayHiRecord().sayHiNum ==
                    WearData.getInstance().appSession.appConfigBean.sayHiTipCount.toInt() && !isChatting
                ) {
                    SayHiManager.getInstance()
                    val currentGreetingIsOut = JsonUtil.parseObject(z_2.b().a.decodeString("touch_say_hi_count", ""),
                                ShownOutDialogBean::class.java)
                    if (currentGreetingIsOut != null) {
                        if (TextUtils.equals(currentGreetingIsOut.userId,WearData.getInstance().userSession.userInfoBean.userId)) {
                            if (currentGreetingIsOut.isShown != true) {
                                // Show SayHiTip
                                showSayHiTip()
                                updateMomentsSection(user)
                            }
                        } else {
                            // Show SayHiTip
                            showSayHiTip()
                            updateMomentsSection(user)
                        }
                    } else {
                        // Show SayHiTip
                        showSayHiTip()
                        updateMomentsSection(user)
                    }
                } else {
                    updateMomentsSection(user)
                }
                // Only now does the field take the new bean; everything above compared against the
                // previous one.
                userInfo = user

                // Entering with sourceFlag "0" runs the bottom action at once, which opens the
                // say-hi bar, the limit dialog or the chat.
                if (TextUtils.equals(sourceFlag,"0")){
                    handleBottomAction()
                }
            }
            // Runs for both layouts, so a deleted account pushes its placeholder name and avatar.
            if (userInfo != null) {
                recordPageAction(userInfo!!.nickname, userInfo!!.avatar)
            }
        }
        // Cleared after every response, including a null user, so the automatic bottom action
        // happens at most once per flag.
        sourceFlag = null
    }

    override fun onEmpty() {
        // When the relation is mutual and the local database has no mutual-like mark for this
        // user, the mark is saved first. The bar then opens with isSayHi false, so this happens
        // once per user per local database.
        if (userInfo != null) {
            if (userInfo!!.likeStatus == LikeStatus.MUTUAL_FOLLOWERS.code
                && !DbMineManager.getInstance().getUserRelationMutualLike(userInfo!!.userId)
            ) {
                // 保存本地
                DbMineManager.getInstance().setUserRelationMutualLike(userInfo!!.userId, true)
                showSayHiBar(false)
            }
        }
    }

    override fun onDestroy() {
        // After super.onDestroy, the page-origin cache entry is cleared, a PageExitEvent is
        // posted, and any tip popup still shown is dismissed.
        super.onDestroy()
        AppCacheData.getInstance().clear("key_log_from_page")
        EventBus.getDefault().post(PageExitEvent())
        sayHiTipPopup?.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only a back-key event whose eventTime is 0 posts the UserStateEvent; every key event
        // still goes to the base class.
        if (event.eventTime == 0L && keyCode == KeyEvent.KEYCODE_BACK) {
            if (userInfo !=null){
                EventBus.getDefault().post(UserStateEvent(presenter.mapGenderType(userInfo!!.finalState)))
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLoadMore() {
        // Loads the moments again for the current user. The result goes through onMomentLoaded,
        // which keeps the first five.
        if (userInfo!=null) presenter.loadUserMoments(userInfo!!.userId)
    }
}
