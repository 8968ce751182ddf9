package com.evrano.moment.adapter

import android.app.Activity
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import app.emoji.ImageLoader
import app.ui.moment.MomentClickListener
import com.blankj.utilcode.util.f0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrano.moment.R
import com.makeramen.roundedimageview.RoundedImageView
import com.cylalia.buzzee.wear_data.moment.Comment
import listeners.IxveNorClickListener

/**
 * The reactions inbox's rows: who reacted to which of my moments, how (attitudeType 1 like,
 * 2 applause, 3 heart) and when, with a dot while unread. The avatar opens the reactor's profile, the
 * row the moment; either marks the reaction read.
 */
class CommentAdapter(val activity: Activity, val comments: MutableList<Comment>) :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.layout_comment_item, comments) {

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val unread = holder.getView<RoundedImageView>(R.id.riv_unread)
        // INVISIBLE rather than GONE, so the dot keeps its space and the row does not shift once
        // the reaction is read.
        unread.visibility = if (item.haveRead) View.INVISIBLE else View.VISIBLE
        holder.setText(R.id.tv_name, item.attitudeNickname)
        // Any attitudeType other than 2 or 3, unknown values included, is shown as a like.
        holder.setText(R.id.tv_content, f0_2.a(when (item.attitudeType) {
            2 -> R.string.moments_attitude_applause
            3 -> R.string.moments_attitude_heart
            else -> R.string.moments_attitude_like
        }))
        // Shown relative to now, e.g. "5 minutes ago"; attitudeTimestamp must be in milliseconds
        // since the epoch.
        holder.setText(R.id.tv_time, DateUtils.getRelativeTimeSpanString(item.attitudeTimestamp))
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoader.getInstance().loadAvatar(activity, ImageLoader.getResourceUrl(item.attitudeAvatar), avatar)
        // Uses the small picture when there is one, and the big one otherwise.
        ImageLoader.getInstance().loadPhoto(activity, ImageLoader.getResourceUrl(item.smallImageUrl.ifEmpty { item.bigImageUrl }),
            holder.getView(R.id.iv_moment_img))
        // The unread dot is passed to the listener so it can hide the dot when it marks the
        // reaction read.
        avatar.setOnClickListener(IxveNorClickListener(item, unread, 2))
        holder.itemView.setOnClickListener(MomentClickListener(item, unread, 0))
    }
}
