/*
 * Shows one moment as a card: the author's avatar and name, a time line, the photo, and three
 * reactions (like, clap, heart), each a Lottie animation plus a count. inflateContent looks up the
 * child views, starts the card hidden and wires the click listeners, most of which receive the
 * whole MomentView. bindMoment then fills everything from a Moment and is the only place the card
 * becomes visible. The moment field is the shared state that isMyMoment, updateTimeText and
 * openUserPage read.
 */
package com.evrano.moment.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.chat3.Router
import app.emoji.DensityUtils
import app.emoji.ImageLoader
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.l0_2
import com.blankj.utilcode.util.ActivityUtils
import com.evrano.moment.R
import com.makeramen.roundedimageview.RoundedImageView
import com.cylalia.buzzee.common.ui.base.BaseFrameLayout
import com.cylalia.buzzee.common.utils.Store
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.moment.Moment
import java.util.Date
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToInt
import moment.ui2.HeartClickListener
import moment.ui2.MomentClapClickListener
import moment.ui2.MomentImageSaveClickListener
import moment.ui2.MomentLikeClickListener
import moment.ui2.MomentOperateClickListener
import moment.ui2.ViewClickListener

class MomentView : BaseFrameLayout {
    private var avatarView: RoundedImageView? = null
    private var moreOperateView: AppCompatImageView? = null
    private var infoParentLayout: LinearLayoutCompat? = null
    private var nameView: AppCompatTextView? = null
    private var timeView: AppCompatTextView? = null

    var photoView: AppCompatImageView? = null

    //add like
    private var addLikeContainer: LinearLayoutCompat? = null
    var addLikeAnimView: LottieAnimationView? = null
    var addLikeCountView: AppCompatTextView? = null

    private var applauseContainer: LinearLayoutCompat? = null
    var applauseAnimView: LottieAnimationView? = null
    var applauseCountView: AppCompatTextView? = null

    private var handHeartContainer: LinearLayoutCompat? = null
    var handHeartAnimView: LottieAnimationView? = null
    var handHeartCountView: AppCompatTextView? = null


    private var splitLineView: View? = null

    /**
     * Set in this class only by bindMoment.
     */
    var moment: Moment? = null


    /**
     * Only the XML-inflation constructor is declared, so the view can be created from a layout but
     * not from code with just a Context.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getContentId(): Int {
        return R.layout.layout_moment_view
    }

    override fun inflateContent(context: Context?) {
        super.inflateContent(context)
        // Starts GONE; only a non-null moment passed to bindMoment shows it, and binding null
        // later does not hide it again.
        visibility = GONE
        avatarView = contentView.findViewById(R.id.iv_head)
        infoParentLayout = contentView.findViewById(R.id.ll_info_parent)
        moreOperateView = contentView.findViewById(R.id.iv_more_operate)
        nameView = contentView.findViewById(R.id.tv_name)
        timeView = contentView.findViewById(R.id.tv_time_limits)
        val photoContainer = contentView.findViewById<View>(R.id.fl_content_parent) as CardView
        photoView = contentView.findViewById(R.id.iv_photo)
        addLikeContainer = contentView.findViewById(R.id.ll_add_like)
        addLikeAnimView = contentView.findViewById(R.id.lav_add_like)
        // Each Lottie view loads its JSON asset once here, so bindMoment only has to seek frames.
        addLikeAnimView?.setAnimation("addlike.json")
        addLikeCountView = contentView.findViewById(R.id.tv_add_like)
        applauseContainer = contentView.findViewById(R.id.ll_applause)
        applauseAnimView = contentView.findViewById(R.id.lav_applause)
        applauseAnimView?.setAnimation("applause.json")
        applauseCountView = contentView.findViewById(R.id.tv_applause)
        handHeartContainer = contentView.findViewById(R.id.ll_hand_heart)
        handHeartAnimView = contentView.findViewById(R.id.lav_hand_heart)
        handHeartAnimView?.setAnimation("heart.json")
        handHeartCountView = contentView.findViewById(R.id.tv_hand_heart)
        splitLineView = contentView.findViewById(R.id.item_line_spite)

        // Applies whatever moment is already set; when none is, this just resets the three
        // animations to frame 0 and the card stays hidden.
        bindMoment(moment)

        avatarView?.setOnClickListener(View.OnClickListener {
            openUserPage(this@MomentView)
        })

        moreOperateView?.setOnClickListener(MomentOperateClickListener(this))
        photoView?.setOnClickListener(MomentImageSaveClickListener(this))

        addLikeContainer?.setOnClickListener(MomentLikeClickListener(this))
        applauseContainer?.setOnClickListener(MomentClapClickListener(this))
        handHeartContainer?.setOnClickListener(HeartClickListener(this))
        infoParentLayout?.setOnClickListener(ViewClickListener(this))
        // An empty listener still makes the card clickable, so taps outside its controls are taken
        // here and do nothing.
        setOnClickListener(View.OnClickListener {

        })
    }


    /**
     * Counts of 1000 and up are shown in thousands, rounded up to one decimal. For 1234,
     * ceil(12.34)/10 = 1.3, which is not whole, so it prints 1.3k. For 2000 the result is 2.0,
     * which is whole, so it prints 2k. 1201 also gives 1.3k because of the ceiling. Below 1000 the
     * integer prints as is, and 1,000,000 prints as 1000k.
     */
    fun formatCount(count: Int): String {
        var retValue: String
        val kFactor = 100.0
        val countK = ceil(count / kFactor) / 10
        val countM = ceil(count / (1000 * kFactor)) / 10
        retValue = if (count >= 1000) {
            if (ceil(countK) == countK) {
                StringBuilder().append(countK.toInt()).append('k').toString()
            } else {
                // d is 10, so the value is rounded to one decimal place before printing.
                val d = 10.0.pow(1.toDouble()).toLong()
                (((countK * d).roundToInt()) / d.toDouble()).toString() + "k"
            }
        } else {
            if (ceil(count.toDouble()) == count.toDouble()) {
                count.toString()
            } else {
                count.toDouble().toString()
            }
        }
        return retValue
    }


    fun isMyMoment(): Boolean {
        // TextUtils.equals treats two nulls as equal, so with no moment and no session user id
        // this returns true.
        return TextUtils.equals(
            moment?.userId, WearData.getInstance().getUserSession().getUserInfoBean().getUserId()
        )
    }


    fun updateTimeText() {
        moment?.let {
            // Formats publishTimestamp with the locale from Store; nothing changes when no moment
            // is bound.
            val time = l0_2.c(Store.getLocale(context), Date(it.publishTimestamp))
            // A visibleRange of 1 selects moments_notice_text4 and any other value selects
            // moments_notice_text3; the suffix is shown only on the user's own moments.
            val vrText = " · " + f0_2.a(
                if (it.visibleRange == 1)
                    R.string.moments_notice_text4 else
                    R.string.moments_notice_text3
            )
            timeView?.text = if (isMyMoment()) time + vrText else time
        }
    }

    companion object {
        /**
         * A user's own moment sets moment_me in AppCacheData and goes to the home route with
         * left_in; anyone else's opens FriendDetailsActivity for that userId with right_in. Both
         * navigate from the top activity, not from the view's context.
         */
        fun openUserPage(view: MomentView) {
            if (TextUtils.equals(
                    view.moment?.userId,
                    WearData.getInstance().getUserSession().getUserInfoBean().getUserId()
                )
            ) {
                AppCacheData.getInstance().set("moment_me", "moment_me")
                Router.navigateCallback(ActivityUtils.getTopActivity(), "/home/HomeAvtivity", null, "left_in")
            } else {

                Router.navigateString(
                    ActivityUtils.getTopActivity(),
                    "/discover/ui/activity/FriendDetailsActivity",
                    view.moment?.userId, null, null, "right_in"
                )
            }
        }


        /** The card's own click (a tap outside its controls): nothing happens, as with the card's listener. */
        fun setListener(v: View) {
        }

        /**
         * Starting plays at double speed; stopping cancels and seeks back to frame 0.
         */
        fun toggleAnimation(view: MomentView, lottie: LottieAnimationView?, toStart: Boolean) {
            if (toStart) {
                lottie?.setSpeed(2f)
                lottie?.playAnimation()
            } else {
                lottie?.cancelAnimation()
                lottie?.setFrame(0)
            }
        }
    }


    /**
     * A hidden line becomes INVISIBLE, keeping its space, and is made 80dp tall; a shown line is
     * 0.5dp. The params are reassigned so the new height takes effect.
     */
    fun setSplitLine(isShow: Boolean) {
        splitLineView?.visibility = if (isShow) VISIBLE else INVISIBLE

        if (!isShow) {
            splitLineView?.layoutParams = splitLineView?.layoutParams?.apply {
                height = DensityUtils.dp2px(context, 80f)
            }
        } else {
            splitLineView?.layoutParams = splitLineView?.layoutParams?.apply {
                height = DensityUtils.dp2px(context, 0.5f)
            }
        }

    }

    fun bindMoment(t: Moment?) {
        // Stored first, because updateTimeText reads the field rather than the argument; the
        // frames below are then reset even when t is null.
        moment = t
        //重置
        addLikeAnimView?.setFrame(0)
        applauseAnimView?.setFrame(0)
        handHeartAnimView?.setFrame(0)
        t?.let {
            visibility = VISIBLE
            nameView?.text = it.nickname

            //addlike,applause,handhear
            val lastFrame = addLikeAnimView?.maxFrame
            val lastFrame2 = applauseAnimView?.getMaxFrame()
            val lastFrame3 = handHeartAnimView?.getMaxFrame()
            Log.i("MomentView", " lastFrame = $lastFrame,   $lastFrame2 , $lastFrame3")

            // A count of zero or less leaves the label empty instead of showing 0.
            addLikeCountView?.text = if (it.likeNum > 0) formatCount(it.likeNum) else ""
            applauseCountView?.text = if (it.clapNum > 0) formatCount(it.clapNum) else ""
            handHeartCountView?.text =
                if (it.heartNum > 0) formatCount(it.heartNum) else ""
            //点赞


            if (it.hasMyLike) {
                // With hasMyLike the like animation is held at frame 40, otherwise at frame 0;
                // clap uses frame 24 and heart uses frame 73 in the same way.
                addLikeAnimView?.setFrame(40)
            } else {
                addLikeAnimView?.setFrame(0)
            }
            //拍手
            if (it.hasMyClap) {
                applauseAnimView?.setFrame(24)
            } else {
                applauseAnimView?.setFrame(0)
            }
            //爱心
            if (it.hasMyHeart) {
                handHeartAnimView?.setFrame(73)
            } else {
                handHeartAnimView?.setFrame(0)
            }


            //时间
            updateTimeText()

            //头像
            val photoMedia: String = ImageLoader.getResourceUrl(it.avatar)
            avatarView?.also { iv ->
                ImageLoader.getInstance().loadAvatar(context, photoMedia, iv)
            }

            //背景图
            val photoContent: String = ImageLoader.getResourceUrl(
                if (!TextUtils.isEmpty(it.mixImageUrl)) it.mixImageUrl
                else it.bigImageUrl
            )
            // mixImageUrl is preferred, and bigImageUrl is used only when it is null or empty.
            photoView?.also { iv ->
                ImageLoader.getInstance().loadPhoto(context, photoContent, iv)
            }
        }

    }
}
