/*
 * Renders each chat message as a list row whose layout and content depend on the message's item
 * type code, with a mirrored pair of sub-layouts for the local user's messages and the other
 * party's. The constructor pairs each type code with a layout. d then sets the timestamp header
 * from the message's position and the previous message's time, and switches on the type to fill
 * the row. Most cases end in the shared helpers bindSendStatus and bindCheckbox. Images and videos
 * missing on disk trigger downloadMedia with callbacks that get this adapter, the views and the
 * holder, and the static updateLoadingProgress refreshes a row's progress text outside a full
 * bind. Rows read the static editMode, the chatUser field and the faceDrawables table.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat2.AudioManager;
import app.chat2.ChatToyUtils;
import app.chat.ui.ImageMessageCallback;
import app.chat.ui.VideoMessageCallback;
import emoji.FaceData;
import app.emoji.EmojiHelper;
import app.emoji.ImageLoader;
import app.chat3.MessageMediaHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.messageUI.MessageQuestionView;
import com.cylalia.buzzee.appmessage.widget.ChatMessageTipTextView;
import com.cylalia.buzzee.common.utils.Store;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<BzzIMMessage, BaseViewHolder> {
    /**
     * Static, so it is shared by every instance of this adapter. bindCheckbox passes its negation
     * for the checkbox view on each row it binds, so rows bound after a change follow the new
     * value and rows bound earlier keep the old one.
     */
    public static boolean editMode = false;
    /**
     * The order matters: entry i is the drawable for FaceData.faceCodes[i] in the face
     * message case.
     */
    public int[] faceDrawables = new int[]{
            R.drawable.s_00005,
            R.drawable.s_00010,
            R.drawable.s_00009,
            R.drawable.s_00007,
            R.drawable.s_00001,
            R.drawable.s_00006,
            R.drawable.s_00008,
            R.drawable.s_00004,
            R.drawable.s_00003,
            R.drawable.s_00002

    };

    /**
     * Only the sys-tip types 201 and 203 read this, and only for its nickname. While it is null
     * those tips are built with an empty nickname instead of failing.
     */
    public ChatMessageUiBean chatUser;

    /**
     * Picks one of four video-call drawables from the self and success flags. Each is scaled to
     * half its minimum size, so a 48 by 40 drawable gets bounds (0, 1, 24, 20). It goes in the
     * right compound slot for the local user's own messages and in the left slot otherwise. Any
     * other compound drawables on the view are replaced with null.
     */
    public final void setVideoCallIcon(TextView textView, boolean isSelf, boolean success) {
        if (success) {
            if (isSelf) {
                Drawable rightCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_video_onprimary);
                // The top bound of 1 shifts the drawable down by one pixel, and the int cast drops
                // the fraction: a minimum width of 45 becomes 22.
                rightCall.setBounds(0, 1, (int) (rightCall.getMinimumWidth() * 0.5), (int) (rightCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(null, null, rightCall, null);
            } else {
                Drawable leftCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_video);
                leftCall.setBounds(0, 1, (int) (leftCall.getMinimumWidth() * 0.5), (int) (leftCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(leftCall, null, null, null);
            }
        } else {
            if (isSelf) {
                Drawable rightCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_video_onprimary_1);
                rightCall.setBounds(0, 1, (int) (rightCall.getMinimumWidth() * 0.5), (int) (rightCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(null, null, rightCall, null);
            } else {
                Drawable leftCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_video_busy);
                leftCall.setBounds(0, 1, (int) (leftCall.getMinimumWidth() * 0.5), (int) (leftCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(leftCall, null, null, null);
            }
        }
    }


    /**
     * Maps the video-call end type to a label and sets the matching icon as a side effect. The
     * same end-type rules appear in getVoiceCallText and getToyEndText, so a change to one usually
     * belongs in all three. End type 1 always appends the formatted duration, even a zero one. End
     * type 6 appends it only when the duration is non-zero and otherwise uses chat_toy_end_text5
     * with the failure icon.
     */
    public final String getVideoCallText(BzzIMMessage targetMsg, TextView textView, boolean isSelf) {
        String text = "";
        // getVideoCallElem() is called on each branch without a null check. The only caller in d
        // first checks that it is non-null and that the end type is not 0.
        if (targetMsg.getVideoCallElem().getEndType() == 2) {
            text = f0_2.a(R.string.chat_toy_end_text2);
            setVideoCallIcon(textView, isSelf, false);
        } else if (targetMsg.getVideoCallElem().getEndType() == 3 || targetMsg.getVideoCallElem().getEndType() == 4) {
            text = f0_2.a(R.string.chat_toy_end_text1);
            setVideoCallIcon(textView, isSelf, true);
        } else if (targetMsg.getVideoCallElem().getEndType() == 7) {
            text = f0_2.a(R.string.chat_toy_end_text6);
            setVideoCallIcon(textView, isSelf, false);
        } else if (targetMsg.getVideoCallElem().getEndType() == 6) {
            // For end type 6, a duration of 0 and a non-zero duration give different text and
            // icons. A non-zero duration yields chat_toy_end_text3, a space, then
            // ChatToyUtils.formatDuration of it, with the success icon.
            if (targetMsg.getVideoCallElem().getDuration() != 0) {
                text = f0_2.a(R.string.chat_toy_end_text3) + " " + ChatToyUtils.formatDuration(targetMsg.getVideoCallElem().getDuration());
                setVideoCallIcon(textView, isSelf, true);
            } else {
                text = f0_2.a(R.string.chat_toy_end_text5);
                setVideoCallIcon(textView, isSelf, false);
            }
        } else if (targetMsg.getVideoCallElem().getEndType() == 5) {
            text = f0_2.a(R.string.chat_toy_end_text4);
            setVideoCallIcon(textView, isSelf, false);
        } else if (targetMsg.getVideoCallElem().getEndType() == 1) {
            text = f0_2.a(R.string.chat_toy_end_text3) + " " + ChatToyUtils.formatDuration(targetMsg.getVideoCallElem().getDuration());
            setVideoCallIcon(textView, isSelf, true);
        } else {
            // An end type outside 1 to 7 returns this literal and leaves the text view's compound
            // drawables as they were, which on a recycled row may be the icon of an earlier
            // message.
            text = "Erro";
        }

        return text;
    }

    /**
     * This is the voice-call twin of setVideoCallIcon. It follows the same half-size bounds and
     * side rules, but uses the call drawables, with busy variants for the unsuccessful cases.
     */
    public final void setVoiceCallIcon(TextView textView, boolean isSelf, boolean success) {
        if (success) {
            if (isSelf) {
                Drawable rightCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_call_onprimary);
                rightCall.setBounds(0, 1, (int) (rightCall.getMinimumWidth() * 0.5), (int) (rightCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(null, null, rightCall, null);
            } else {
                Drawable leftCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_call);
                leftCall.setBounds(0, 1, (int) (leftCall.getMinimumWidth() * 0.5), (int) (leftCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(leftCall, null, null, null);
            }
        } else {
            if (isSelf) {
                Drawable rightCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_call_onprimary_busy);
                rightCall.setBounds(0, 1, (int) (rightCall.getMinimumWidth() * 0.5), (int) (rightCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(null, null, rightCall, null);
            } else {
                Drawable leftCall = h().getResources().getDrawable(R.drawable.icon_voice_tip_call_busy);
                leftCall.setBounds(0, 1, (int) (leftCall.getMinimumWidth() * 0.5), (int) (leftCall.getMinimumHeight() * 0.5));
                textView.setCompoundDrawables(leftCall, null, null, null);
            }
        }
    }


    /**
     * This mirrors getVideoCallText step for step but reads getVoiceCallElem() and sets icons
     * through setVoiceCallIcon. The type 108 case in d calls it only when the voice-call element
     * is non-null and its end type is not 0.
     */
    public final String getVoiceCallText(BzzIMMessage targetMsg, TextView textView, boolean isSelf) {
        String text = "";
        if (targetMsg.getVoiceCallElem().getEndType() == 2) {
            text = f0_2.a(R.string.chat_toy_end_text2);
            setVoiceCallIcon(textView, isSelf, false);
        } else if (targetMsg.getVoiceCallElem().getEndType() == 3 || targetMsg.getVoiceCallElem().getEndType() == 4) {
            text = f0_2.a(R.string.chat_toy_end_text1);
            setVoiceCallIcon(textView, isSelf, true);
        } else if (targetMsg.getVoiceCallElem().getEndType() == 7) {
            text = f0_2.a(R.string.chat_toy_end_text6);
            setVoiceCallIcon(textView, isSelf, false);
        } else if (targetMsg.getVoiceCallElem().getEndType() == 6) {
            if (targetMsg.getVoiceCallElem().getDuration() != 0) {
                text = f0_2.a(R.string.chat_toy_end_text3) + " " + ChatToyUtils.formatDuration(targetMsg.getVoiceCallElem().getDuration());
                setVoiceCallIcon(textView, isSelf, true);
            } else {
                text = f0_2.a(R.string.chat_toy_end_text5);
                setVoiceCallIcon(textView, isSelf, false);
            }
        } else if (targetMsg.getVoiceCallElem().getEndType() == 5) {
            text = f0_2.a(R.string.chat_toy_end_text4);
            setVoiceCallIcon(textView, isSelf, false);
        } else if (targetMsg.getVoiceCallElem().getEndType() == 1) {
            text = f0_2.a(R.string.chat_toy_end_text3) + " " + ChatToyUtils.formatDuration(targetMsg.getVoiceCallElem().getDuration());
            setVoiceCallIcon(textView, isSelf, true);
        } else {
            text = "Erro";
        }

        return text;
    }

    /**
     * This uses the same end-type-to-text mapping as the call variants but touches no view, so no
     * icon is set. The type 300 case calls it only when the toy-control element is non-null and
     * its end type is not 0.
     */
    public String getToyEndText(BzzIMMessage targetMsg) {
        String text = "";
        if (targetMsg.getToyCtrlElem().getEndType() == 2) {
            text = f0_2.a(R.string.chat_toy_end_text2);
        } else if (targetMsg.getToyCtrlElem().getEndType() == 3 || targetMsg.getToyCtrlElem().getEndType() == 4) {
            text = f0_2.a(R.string.chat_toy_end_text1);
        } else if (targetMsg.getToyCtrlElem().getEndType() == 7) {
            text = f0_2.a(R.string.chat_toy_end_text6);
        } else if (targetMsg.getToyCtrlElem().getEndType() == 6) {
            if (targetMsg.getToyCtrlElem().getDuration() != 0) {
                text = f0_2.a(R.string.chat_toy_end_text3) + " " + ChatToyUtils.formatDuration(targetMsg.getToyCtrlElem().getDuration());
            } else {
                text = f0_2.a(R.string.chat_toy_end_text5);
            }
        } else if (targetMsg.getToyCtrlElem().getEndType() == 5) {
            text = f0_2.a(R.string.chat_toy_end_text4);
        } else if (targetMsg.getToyCtrlElem().getEndType() == 1) {
            text = f0_2.a(R.string.chat_toy_end_text3) + " " + ChatToyUtils.formatDuration(targetMsg.getToyCtrlElem().getDuration());
        } else {
            text = "Erro";
        }
        return text;
    }

    /**
     * The data list may be null, as the annotation allows, and is handed straight to the
     * superclass.
     */
    public ChatMessageAdapter(@Nullable List<BzzIMMessage> data) {
        super(data);
        // Each call passes an item type code with a layout resource. The same codes are the cases
        // d switches on, so adding a message type needs both a pairing here and a case in d.
        t(101, R.layout.item_message_type_text);
        t(102, R.layout.item_message_type_image);
        t(106, R.layout.item_message_type_video);
        t(105, R.layout.item_message_type_voice);
        t(200, R.layout.item_message_type_sys_tip);
        t(103, R.layout.item_message_type_face);
        t(300, R.layout.item_message_type_toy_ctrl);
        t(108, R.layout.item_message_type_audio);
        t(109, R.layout.item_message_type_video_call);
        t(110, R.layout.item_message_type_interactive_like);
        t(104, R.layout.item_message_type_normal);
        t(107, R.layout.item_message_type_unsupport);
    }

    /*刷新已绑定条目的上传进度文字*/
    public static void updateLoadingProgress(ChatMessageAdapter adapter, BzzIMMessage targetMsg) {
        // A result of -1 from j means nothing is updated; any other value is used as the row
        // index.
        int position = adapter.j(targetMsg);
        if (position != -1) {
            // Rows for which k returns null, or whose layout lacks tv_loading_progress, are left
            // alone. The progress text is the raw integer followed by a percent sign, for example
            // 37 gives "37%".
            View itemView = adapter.k(position, 0);
            if (itemView != null) {
                View progressView = itemView.findViewById(R.id.tv_loading_progress);
                if (progressView != null) {
                    ((TextView) progressView).setText(targetMsg.getProgress() + "%");
                }
            }
        }
    }

    @Override
    public void d(@NonNull BaseViewHolder helper, BzzIMMessage item) {
        BzzIMMessage targetMsg = item;
        // The position from j decides the header. Position 0 always gets the formatted timestamp.
        // A positive position compares the message's time with the previous entry's. Any negative
        // position takes the same header flag as a message judged close to its predecessor.
        int position = j(targetMsg);
        if (position != 0) {
            if (position > 0) {
                BzzIMMessage frontMsg = a.get(position - 1);
                // Both timestamps are wrapped in Date objects and compared by l0_2.e with the
                // argument 2. When it returns true, tv_time gets the flag true and no text.
                // Otherwise the time is formatted with the stored locale and set as text.
                if (l0_2.e(new Date(frontMsg.getTimestamp()), new Date(targetMsg.getTimestamp()), 2)) {
                    helper.c(R.id.tv_time, true);
                } else {
                    String displayTime = l0_2.c(Store.getLocale(h()), new Date(targetMsg.getTimestamp()));
                    helper.c(R.id.tv_time, false);
                    helper.e(R.id.tv_time, displayTime);
                }
            } else {
                helper.c(R.id.tv_time, true);
            }
        } else {
            // The first row always shows its own formatted timestamp, because there is no previous
            // message to compare with.
            String displayTime = l0_2.c(Store.getLocale(h()), new Date(targetMsg.getTimestamp()));
            helper.c(R.id.tv_time, false);
            helper.e(R.id.tv_time, displayTime);
        }
        // getItemType returns the same codes the constructor paired with layouts. A code with no
        // case here leaves the row with only the header already set.
        switch (targetMsg.getItemType()) {
            case 101:
                // In every two-sided case, the local user's own messages pass false for ll_right
                // and true for ll_left, and the other party's pass the reverse. Only the other
                // party's rows load an avatar, and bindSendStatus is called for own rows, plus for
                // other-party rows in the call and toy cases.
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    TextView textView = helper.a(R.id.tv_right_value);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    // The stored width and height are used only when the text element exists and
                    // both are non-zero. Otherwise WRAP_CONTENT is set. Setting the size on every
                    // bind matters because recycled rows would otherwise keep the fixed size of an
                    // earlier message.
                    if (targetMsg.getTextElem() == null || targetMsg.getTextElem().getWidth() == 0 || targetMsg.getTextElem().getHeight() == 0) {
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        layoutParams.width = targetMsg.getTextElem().getWidth();
                        layoutParams.height = targetMsg.getTextElem().getHeight();
                    }
                    textView.setLayoutParams(layoutParams);
                    // A null text element shows an empty string rather than failing, and the
                    // message itself is passed along to the emoji helper.
                    EmojiHelper.getInstance().showEmojiText(targetMsg.getTextElem() == null ? "" : targetMsg.getTextElem().getText(), textView, targetMsg);
                    bindSendStatus(helper, targetMsg);
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    TextView textView = helper.a(R.id.tv_left_value);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    if (targetMsg.getTextElem() == null || targetMsg.getTextElem().getWidth() == 0 || targetMsg.getTextElem().getHeight() == 0) {
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        layoutParams.width = targetMsg.getTextElem().getWidth();
                        layoutParams.height = targetMsg.getTextElem().getHeight();
                    }
                    textView.setLayoutParams(layoutParams);
                    EmojiHelper.getInstance().showEmojiText(targetMsg.getTextElem() == null ? "" : targetMsg.getTextElem().getText(), textView, targetMsg);
                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    // The face URL first goes through getResourceUrl, and the result is loaded
                    // into iv_left_avatar with the adapter's h() as the context.
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;
            case 105:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    LottieAnimationView lottieAnimationView = helper.a(R.id.animation_right_voice_view);
                    // The voice animation runs only for the message whose sound path equals
                    // AudioManager's currentSound. Every other row pauses and jumps to progress
                    // 1f, the last frame, so a recycled row never carries a running animation over
                    // from another message.
                    if (TextUtils.equals(AudioManager.getInstance().currentSound, targetMsg.getSoundElem().getPath())) {
                        lottieAnimationView.resumeAnimation();
                    } else {
                        lottieAnimationView.pauseAnimation();
                        lottieAnimationView.setProgress(1f);
                    }
                    // The duration is printed followed by a double-quote character, so a duration
                    // of 12 shows as 12".
                    helper.e(R.id.tv_right_voice, targetMsg.getSoundElem().getDuration() + "\"");
                    bindSendStatus(helper, targetMsg);
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    // This passes isPlayed() as the flag for view_play, only on the other party's
                    // voice rows.
                    helper.c(R.id.view_play, targetMsg.getSoundElem().isPlayed());
                    LottieAnimationView lottieAnimationView = helper.a(R.id.animation_left_voice_view);
                    if (TextUtils.equals(AudioManager.getInstance().currentSound, targetMsg.getSoundElem().getPath())) {
                        lottieAnimationView.resumeAnimation();
                    } else {
                        lottieAnimationView.pauseAnimation();
                        lottieAnimationView.setProgress(1f);
                    }
                    helper.e(R.id.tv_left_voice, targetMsg.getSoundElem().getDuration() + "\"");
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;
            case 108:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    // Call rows with a null element or end type 0 get neither text nor
                    // bindSendStatus. Their text and status views keep whatever the recycled row
                    // last showed.
                    if (targetMsg.getVoiceCallElem() != null && targetMsg.getVoiceCallElem().getEndType() != 0) {
                        TextView textView = helper.a(R.id.tv_voice_right_value);
                        // getVoiceCallText both returns the label and sets the drawable on the
                        // same text view, so the icon is in place before the text is set.
                        helper.e(R.id.tv_voice_right_value, getVoiceCallText(targetMsg, textView, targetMsg.isSelf()));
                        bindSendStatus(helper, targetMsg);
                    }
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    if (targetMsg.getVoiceCallElem() != null && targetMsg.getVoiceCallElem().getEndType() != 0) {
                        TextView textView = helper.a(R.id.tv_voice_left_value);
                        helper.e(R.id.tv_voice_left_value, getVoiceCallText(targetMsg, textView, targetMsg.isSelf()));
                        bindSendStatus(helper, targetMsg);
                    }
                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;
            case 109:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    // This is the video-call counterpart of the voice-call case above, with the
                    // same null and end-type-0 guard, using the video view ids and
                    // getVideoCallText.
                    if (targetMsg.getVideoCallElem() != null && targetMsg.getVideoCallElem().getEndType() != 0) {
                        TextView textView = helper.a(R.id.tv_video_right_value);
                        helper.e(R.id.tv_video_right_value, getVideoCallText(targetMsg, textView, targetMsg.isSelf()));
                        bindSendStatus(helper, targetMsg);
                    }
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    if (targetMsg.getVideoCallElem() != null && targetMsg.getVideoCallElem().getEndType() != 0) {
                        TextView textView = helper.a(R.id.tv_video_left_value);
                        helper.e(R.id.tv_video_left_value, getVideoCallText(targetMsg, textView, targetMsg.isSelf()));
                        bindSendStatus(helper, targetMsg);
                    }
                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;

            case 106:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    //render video snapshot
                    String snapshot = targetMsg.getVideoElem().getSnapshotPath();
                    ImageView ivRightImage = helper.a(R.id.iv_right_image);
                    ImageView ivRightPlay = helper.a(R.id.iv_right_play);
                    //直接给View设置尺寸
                    resizeVideoView(h(), targetMsg.getVideoElem(), ivRightImage);
                    // The snapshot path is loaded without a check that it exists. Only the other
                    // party's branch falls back to a download and placeholder.
                    ImageLoader.getInstance().loadScaledDrawable(h(), snapshot, ivRightImage);
                    //show progress
                    TextView tvProgress = helper.a(R.id.tv_loading_progress);
                    LottieAnimationView lottieAnimationView = helper.a(R.id.loading);
                    View loadingContainer = helper.a(R.id.rl_loading_right);
                    // The loading animation gets its image folder and looping before
                    // bindUploadProgress decides which animation file, if any, to set and play.
                    lottieAnimationView.setImageAssetsFolder("images/");
                    lottieAnimationView.loop(true);
                    // bindUploadProgress takes the progress text, animation, container and play
                    // icon and chooses their visibility from the upload and compression progress.
                    // Passing null for any of them makes it do nothing.
                    bindUploadProgress(targetMsg, tvProgress, lottieAnimationView, loadingContainer, ivRightPlay);

                    bindSendStatus(helper, targetMsg);

                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    ImageView imageView = helper.a(R.id.iv_left_image);
                    TextView tv_loading_progress_left = helper.a(R.id.tv_loading_progress_left);
                    resizeVideoView(h(), targetMsg.getVideoElem(), imageView);
                    String snapshot = targetMsg.getVideoElem().getSnapshotPath();

                    // The flag for rl_left_loading comes from whether the snapshot path is
                    // non-empty, before the file-exists check below.
                    helper.c(R.id.rl_left_loading, !TextUtils.isEmpty(snapshot));

                    // An empty snapshot path, or one that fails FileUtils.isFileExists, starts a download and shows
                    // the placeholder. Only an existing path is loaded directly.
                    if (TextUtils.isEmpty(snapshot) || !FileUtils.isFileExists(snapshot)) {
                        // While the snapshot is missing, iv_left_play gets the flag true. When the
                        // file exists it gets false instead.
                        helper.c(R.id.iv_left_play, true);
                        LottieAnimationView intro_button_loading_left = helper.a(R.id.loading_left);
                        intro_button_loading_left.setImageAssetsFolder("images/");
                        intro_button_loading_left.loop(true);
                        intro_button_loading_left.setAnimation("picture_loading.json");
                        if (!intro_button_loading_left.isAnimating()) {
                            intro_button_loading_left.playAnimation();
                        }

                        // The download request uses the "image_thumb" key for a video message too.
                        // The callback receives this adapter, the progress text, the image view,
                        // the holder and the loading animation so the row can be refreshed later.
                        MessageMediaHelper.InstanceHolder.instance.downloadMedia(targetMsg, "image_thumb", new VideoMessageCallback(this, tv_loading_progress_left, imageView, helper, intro_button_loading_left));
                        // The placeholder is passed as the decimal text of its drawable resource
                        // id, in the same string parameter that otherwise carries a file path.
                        snapshot = String.valueOf(R.drawable.shape_load_video_default);
                        ImageLoader.getInstance().loadScaledDrawable(h(), snapshot, imageView);
                    } else {
                        helper.c(R.id.iv_left_play, false);
                        ImageLoader.getInstance().loadScaledDrawable(h(), snapshot, imageView);
                    }

                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;
            case 102:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    // Own image rows display the element's local path, while the size comes from
                    // the image of type 0 below.
                    String path = targetMsg.getImageElem().getLocalPath();
                    ImageView imageView = helper.a(R.id.iv_right_image);
                    /*给View设置尺寸*/
                    BzzIMImageElem.BzzIMImage bzzIMImage = targetMsg.getImageElem().getBzzIMImageByType(0);
                    // When the type-0 image is null or reports a zero width or height,
                    // resizeImageView returns early and the view keeps its current layout size.
                    resizeImageView(bzzIMImage, imageView);
                    /*渲染图片*/
                    ImageLoader.getInstance().loadScaledDrawable(h(), path, imageView);
                    //show progress
                    LottieAnimationView intro_button_loading_right = helper.a(R.id.loading);
                    intro_button_loading_right.setImageAssetsFolder("images/");
                    intro_button_loading_right.setAnimation("picture_loading.json");
                    intro_button_loading_right.loop(true);
                    // On own image rows the loading animation is started on every bind, whatever
                    // the progress. Only the flag passed for rl_loading_right below changes with
                    // the progress.
                    intro_button_loading_right.playAnimation();
                    TextView tv_loading_progress = helper.a(R.id.tv_loading_progress);
                    tv_loading_progress.setText(targetMsg.getProgress() + "%");

                    // The flag is true at exactly 0 or 100 percent. For example, progress 0 gives
                    // true, 42 gives false, and 100 gives true.
                    helper.c(R.id.rl_loading_right, targetMsg.getProgress() == 0 || targetMsg.getProgress() == 100);

                    bindSendStatus(helper, targetMsg);
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    BzzIMImageElem.BzzIMImage bzzIMImage = targetMsg.getImageElem().getBzzIMImageByType(0);
                    ImageView imageView = helper.a(R.id.iv_left_image);
                    TextView tvProgress = helper.a(R.id.tv_loading_progress_left);
                    /*给View设置尺寸*/
                    resizeImageView(bzzIMImage, imageView);

                    // getPath() is called on the type-0 image without a null check, although
                    // resizeImageView above tolerates a null image.
                    String path = bzzIMImage.getPath();
                    helper.c(R.id.rl_left_loading, !TextUtils.isEmpty(path));
                    // This follows the same rule as the video case. An empty path, or one failing
                    // FileUtils.isFileExists, requests the "image_thumb" download and shows the placeholder
                    // meanwhile.
                    if (TextUtils.isEmpty(path) || !FileUtils.isFileExists(path)) {
                        MessageMediaHelper.InstanceHolder.instance.downloadMedia(targetMsg, "image_thumb", new ImageMessageCallback(this, tvProgress, imageView, helper));
                        // This is the same resource-id-as-string placeholder used for videos,
                        // loaded while the "image_thumb" download runs.
                        path = String.valueOf(R.drawable.ps_adapter_item_bgprimary_radius_12_placeholder);
                        /*渲染图片*/
                        ImageLoader.getInstance().loadScaledDrawable(h(), path, imageView);
                    } else {
                        /*渲染图片*/
                        ImageLoader.getInstance().loadScaledDrawable(h(), path, imageView);
                    }

                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;
            case 103:
                // Only face elements of type 1 or 3 are drawn. For other types, or a null element,
                // the row gets only bindCheckbox.
                if (targetMsg.getFaceElem() != null &&
                        (targetMsg.getFaceElem().getType() == 1 ||
                                targetMsg.getFaceElem().getType() == 3)) {
                    // The element's bytes are decoded with the platform default charset and
                    // compared with each entry of FaceData.faceCodes.
                    String faceId = new String(targetMsg.getFaceElem().getData());
                    int selectIndex = 0;
                    // The loop does not stop at a match, so the last matching index wins. With no
                    // match, selectIndex stays 0 and the first drawable is shown. For example, a
                    // code equal to faceCodes[3] loads faceDrawables[3].
                    for (int i = 0; i < FaceData.faceCodes.length; i++) {
                        if (FaceData.faceCodes[i].equals(faceId)) {
                            selectIndex = i;
                        }
                    }
                    final ImageView ivSayImage;
                    if (targetMsg.isSelf()) {
                        helper.c(R.id.ll_right, false);
                        helper.c(R.id.ll_left, true);
                        ivSayImage = helper.a(R.id.iv_right_say_image);
                    } else {
                        helper.c(R.id.ll_left, false);
                        helper.c(R.id.ll_right, true);
                        /*render friend*/
                        String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                        ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                        ivSayImage = helper.a(R.id.iv_left_say_image);
                    }
                    // Glide loads the drawable resource id directly into the side-specific image
                    // view chosen above.
                    Glide.with(h())
                            .load(faceDrawables[selectIndex])
                            .into(ivSayImage);
                    bindSendStatus(helper, targetMsg);
                }
                // bindCheckbox also runs for face messages whose element was skipped by the type
                // check.
                bindCheckbox(helper, targetMsg);
                break;

            case 110:
                // These two flags are set first and then overridden inside each show-type branch.
                // A show type other than 1 or 2 keeps just these.
                helper.c(R.id.ll_left, false);
                helper.c(R.id.ll_right, true);
                // Show type 1 is the like card built from fixed strings. Show type 2 is a
                // highlighted tip line, and the local user's own show-type-2 rows return early
                // after setting two flags.
                if (targetMsg.getInteractiveLikeElem().getShowType() == 1) {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.tv_tip, true);

                    helper.e(R.id.tv_left_tip, f0_2.a(R.string.limitedchat_systemmessage_text1));
                    helper.e(R.id.tv_left_content, f0_2.a(R.string.limitedchat_systemmessage_text2));

                    Drawable rightCall = null;
                    String status = "";
                    TextView textView = helper.a(R.id.tv_left_like);
                    // Status 0 and 2 both give the outline icon with button1 text, 1 gives the
                    // filled icon with button2, and 3 gives the both-filled icon with
                    // message_notice_text6. Any other status leaves rightCall null, so the text
                    // view is not changed.
                    if (targetMsg.getInteractiveLikeElem().getStatus() == 0) {
                        rightCall = h().getResources().getDrawable(R.drawable.icon_like_linear_44);
                        status = f0_2.a(R.string.limitedchat_systemmessage_button1);
                    } else if (targetMsg.getInteractiveLikeElem().getStatus() == 1) {
                        rightCall = h().getResources().getDrawable(R.drawable.icon_like_fill_44);
                        status = f0_2.a(R.string.limitedchat_systemmessage_button2);
                    } else if (targetMsg.getInteractiveLikeElem().getStatus() == 2) {
                        rightCall = h().getResources().getDrawable(R.drawable.icon_like_linear_44);
                        status = f0_2.a(R.string.limitedchat_systemmessage_button1);
                    } else if (targetMsg.getInteractiveLikeElem().getStatus() == 3) {
                        rightCall = h().getResources().getDrawable(R.drawable.icon_like_fill_both_44);
                        status = f0_2.a(R.string.message_notice_text6);
                    }

                    if (rightCall != null) {
                        // The like icon is scaled to 70 percent, not the 50 percent the call icons
                        // use. A 44 by 44 minimum becomes bounds (0, 1, 30, 30).
                        rightCall.setBounds(0, 1, (int) (rightCall.getMinimumWidth() * 0.7), (int) (rightCall.getMinimumHeight() * 0.7));

                        textView.setCompoundDrawables(rightCall, null, null, null);
                        textView.setText(status);
                    }

                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));

                } else if (targetMsg.getInteractiveLikeElem().getShowType() == 2) {
                    // This return leaves d entirely, skipping the rest of the switch for the local
                    // user's own show-type-2 rows.
                    if (targetMsg.isSelf()) {
                        helper.c(R.id.ll_left, true);
                        helper.c(R.id.ll_msg_root, true);
                        return;
                    }
                    helper.c(R.id.ll_left, true);
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);

                    LogUtils.d("ChatAdapter", " like Status = ", targetMsg.getInteractiveLikeElem().getStatus(), "  msgId = ", targetMsg.getMsgId());
                    String status = "";
                    String link = "";
                    // Status 2 yields limitedchat_button1 as the highlight and link text "button2
                    // -> button1". Status 3 yields only limitedchat_button2 as the link with an
                    // empty highlight. Other statuses pass two empty strings.
                    if (targetMsg.getInteractiveLikeElem().getStatus() == 2) {
                        status = f0_2.a(R.string.limitedchat_button1);
                        link = f0_2.a(R.string.limitedchat_button2) + " -> " + status;
                    } else if (targetMsg.getInteractiveLikeElem().getStatus() == 3) {
                        link = f0_2.a(R.string.limitedchat_button2);
                    }

                    // The show type and message id are passed along with the link and status
                    // strings, so the tip view can tell rows apart.
                    view.highlightText(targetMsg.getInteractiveLikeElem().getShowType(),
                            targetMsg.getMsgId(),
                            link,
                            status);
                }
                break;

            case 104:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    // The container is found through itemView rather than the helper.
                    // addQuestionView ignores a null result.
                    FrameLayout fl_right_msg_parent = helper.itemView.findViewById(R.id.fl_right_msg_parent);
                    addQuestionView(fl_right_msg_parent, targetMsg);
                    bindSendStatus(helper, targetMsg);
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);

                    FrameLayout fl_left_msg_parent = helper.itemView.findViewById(R.id.fl_left_msg_parent);
                    addQuestionView(fl_left_msg_parent, targetMsg);
                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                break;
            case 300:
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    // As with calls, toy rows whose element is null or has end type 0 get neither
                    // text nor bindSendStatus.
                    if (targetMsg.getToyCtrlElem() != null && targetMsg.getToyCtrlElem().getEndType() != 0) {
                        helper.e(R.id.tv_control_right_value, getToyEndText(targetMsg));
                        bindSendStatus(helper, targetMsg);
                    }
                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    if (targetMsg.getToyCtrlElem() != null && targetMsg.getToyCtrlElem().getEndType() != 0) {
                        helper.e(R.id.tv_control_left_value, getToyEndText(targetMsg));
                        bindSendStatus(helper, targetMsg);
                    }
                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;
            case 107:
                // Unsupported rows ignore the message content and show this one string through the
                // emoji helper, with null in place of the message.
                String tip = g0_2.b(R.string.chat_notice_text1);
                if (targetMsg.isSelf()) {
                    helper.c(R.id.ll_right, false);
                    helper.c(R.id.ll_left, true);
                    /*render text*/
                    TextView textView = helper.a(R.id.tv_right_value);
                    EmojiHelper.getInstance().showEmojiText(tip, textView, null);
                    bindSendStatus(helper, targetMsg);

                } else {
                    helper.c(R.id.ll_left, false);
                    helper.c(R.id.ll_right, true);
                    TextView textView = helper.a(R.id.tv_left_value);
                    EmojiHelper.getInstance().showEmojiText(tip, textView, null);
                    /*render friend*/
                    String leftAvatar = ImageLoader.getResourceUrl(targetMsg.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(h(), leftAvatar, helper.a(R.id.iv_left_avatar));
                }
                bindCheckbox(helper, targetMsg);
                break;

            case 200:
                // A null sys-tip element returns from d immediately, so the header set above is
                // the only binding. The sub-type codes 201 to 208 each pass their own arguments to
                // the tip view, and any other code binds nothing.
                if (targetMsg.getSysTipsElem() == null) {
                    return;
                }

                // Type 201 passes the fixed id "0" instead of the message id, the element's text,
                // and the chat user's nickname as the highlight.
                if (targetMsg.getSysTipsElem().getType() == 201) {
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    String nickname = "";
                    // The nickname is looked up only while chatUser is set, so a tip bound before
                    // it is assigned keeps the empty highlight until the row is rebound.
                    if (chatUser != null) {
                        nickname = chatUser.getNickname();
                    }
                    view.highlightText(targetMsg.getSysTipsElem().getType(),
                            "0",
                            targetMsg.getSysTipsElem().getText(),
                            nickname);
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);

                } else if (targetMsg.getSysTipsElem().getType() == 202) {
                    helper.c(R.id.tv_time, false);
                    helper.e(R.id.tv_limitedchat_welcome_text1, f0_2.a(R.string.limitedchat_welcome_text1));
                    int time = WearData.getInstance().getAppSession().getAppConfigBean().getVibeParkHappyTime();

                    // A whole multiple of 60 is formatted as an int, and anything else as a float.
                    // For example, 120 gives 2 and 90 gives 1.5.
                    if ((time % 60) == 0) {
                        String text = f0_2.c(R.string.limitedchat_welcome_text3, time / 60);
                        helper.e(R.id.tv_limitedchat_welcome_text2, text);
                    } else {
                        // The float cast matters here: without it, 90 / 60 would truncate to 1.
                        String text = f0_2.c(R.string.limitedchat_welcome_text3, (float) time / 60);
                        helper.e(R.id.tv_limitedchat_welcome_text2, text);
                    }
                    helper.c(R.id.rl_vibes_tip, false);
                    helper.c(R.id.tv_tip, true);
                } else if (targetMsg.getSysTipsElem().getType() == 207) {
                    String value = f0_2.a(R.string.chat_notice_text2);
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    view.setText(value);
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);
                } else if (targetMsg.getSysTipsElem().getType() == 203) {
                    String nickname = "";
                    if (chatUser != null) {
                        nickname = chatUser.getNickname();
                    }
                    String text = f0_2.c(R.string.limitedchat_notice3, nickname);
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    view.highlightText(targetMsg.getSysTipsElem().getType(),
                            targetMsg.getMsgId(),
                            text,
                            nickname);
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);
                } else if (targetMsg.getSysTipsElem().getType() == 204) {
                    // The number is passed as the string "1" and not an int. The formatted result
                    // serves both as the highlight and as the prefix of the full text.
                    String nickname = f0_2.c(R.string.limitedchat_notice0, "1");
                    String text = nickname + " " + f0_2.a(R.string.limitedchat_notice1);
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    view.highlightText(targetMsg.getSysTipsElem().getType(),
                            targetMsg.getMsgId(),
                            text,
                            nickname);
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);
                } else if (targetMsg.getSysTipsElem().getType() == 205) {
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    view.highlightText(targetMsg.getSysTipsElem().getType(),
                            targetMsg.getMsgId(),
                            targetMsg.getSysTipsElem().getText(),
                            "");
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);
                } else if (targetMsg.getSysTipsElem().getType() == 206) {
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    view.highlightText(targetMsg.getSysTipsElem().getType(),
                            targetMsg.getMsgId(),
                            targetMsg.getSysTipsElem().getText(),
                            "");
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);
                } else if (targetMsg.getSysTipsElem().getType() == 208) {
                    ChatMessageTipTextView view = helper.a(R.id.tv_tip);
                    view.highlightText(targetMsg.getSysTipsElem().getType(),
                            targetMsg.getMsgId(),
                            targetMsg.getSysTipsElem().getText(),
                            f0_2.a(R.string.sense_notice_text4));
                    helper.c(R.id.tv_tip, false);
                    helper.c(R.id.tv_time, true);
                    helper.c(R.id.rl_vibes_tip, true);
                }
                break;

        }
    }

    /**
     * The container is emptied on every bind because rows are recycled. Without removeAllViews,
     * each rebind would stack another MessageQuestionView. A new view is built and bound each
     * time, and a null container does nothing.
     */
    public final void addQuestionView(FrameLayout container, BzzIMMessage targetMsg) {
        if (container != null) {
            container.removeAllViews(); // 清空容器
            container.setBackgroundResource(R.drawable.shape_white_12r);
            MessageQuestionView messageQuestionView = new MessageQuestionView(h());
            messageQuestionView.bindMessage(targetMsg);
            container.addView(messageQuestionView);
        }
    }

    /**
     * The checkbox image follows isSelectHistory() on every bind, so recycled rows never keep an
     * earlier message's selection state.
     */
    public final void bindCheckbox(BaseViewHolder helper, BzzIMMessage targetMsg) {
        ImageView checkbox = helper.a(R.id.checkbox);
        // The flag passed is the inverse of the static editMode.
        helper.c(R.id.checkbox, !editMode);
        checkbox.setImageResource(targetMsg.isSelectHistory() ? R.drawable.global_chooseitem_select_true_40 : R.drawable.global_chooseitem_unselect3_40);
    }

    /*状态 1 显示发送动画，3 显示错误图标，4 和 5 显示屏蔽图标*/
    public final void bindSendStatus(BaseViewHolder helper, BzzIMMessage targetMsg) {
        // Status 1 passes false for animation_view and true for iv_error and iv_block. It then
        // sets the animation file and starts it on every bind.
        if (targetMsg.getStatus() == 1) {
            helper.c(R.id.animation_view, false);
            helper.c(R.id.iv_error, true);
            helper.c(R.id.iv_block, true);
            LottieAnimationView lottieAnimationView = helper.a(R.id.animation_view);
            lottieAnimationView.setAnimation("lf20_tqt1d877.json");
            // A repeat count of -1 is Lottie's infinite value, so the sending animation loops
            // until a later bind with another status.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        } else if (targetMsg.getStatus() == 3) {
            helper.f(R.id.iv_error, true);
            helper.c(R.id.animation_view, true);
            helper.c(R.id.iv_block, true);
        } else if (targetMsg.getStatus() != 4 && targetMsg.getStatus() != 5) {
            helper.f(R.id.iv_error, false);
            helper.c(R.id.animation_view, true);
            helper.c(R.id.iv_block, true);
        } else {
            helper.f(R.id.iv_block, true);
            helper.c(R.id.iv_error, true);
            helper.c(R.id.animation_view, true);
        }
    }

    /**
     * The upload branch applies when progress is strictly between 0 and 100, or is 0 with
     * compression at 100. The compression branch applies when compression is strictly between 0
     * and 100. Anything else pauses the animation and shows the play icon. For example, progress
     * 40 shows "40%", progress 0 with compression 100 shows "0%", progress 0 with compression 60
     * shows only the compression animation, and progress 100 hides the loader.
     */
    public void bindUploadProgress(BzzIMMessage message,
                                   TextView progressTextView,
                                   LottieAnimationView lottieAnimationView,
                                   View loadingContainer, ImageView iv_right_play) {

        // Any null argument returns before a view is touched, so the row keeps its previous
        // progress state.
        if (message == null || progressTextView == null || lottieAnimationView == null || loadingContainer == null || iv_right_play == null)
            return;

        int progress = message.getProgress();
        int compressProgress = message.getCompressProgress();

        // This check comes before the compression check, so a message with upload progress between
        // 0 and 100 shows the upload animation even if its compression value is also mid-range.
        if ((progress > 0 && progress < 100) ||
                (progress == 0 && compressProgress == 100)) {
            // 仅在动画tag不同时更新
            if (!TextUtils.equals((String) lottieAnimationView.getTag(), "picture_loading.json")) {
                lottieAnimationView.setAnimation("picture_loading.json");
                lottieAnimationView.setTag("picture_loading.json");
            }
            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.playAnimation();
            }
            // 更新进度文本
            progressTextView.setText(progress + "%");
            progressTextView.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.VISIBLE);
            iv_right_play.setVisibility(View.GONE);
        } else if (compressProgress > 0 && compressProgress < 100) {
            // 仅在动画tag不同时更新
            if (!TextUtils.equals((String) lottieAnimationView.getTag(), "video_compression.json")) {
                lottieAnimationView.setAnimation("video_compression.json");
                lottieAnimationView.setTag("video_compression.json");
            }
            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.playAnimation();
            }
            progressTextView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            iv_right_play.setVisibility(View.GONE);
        } else {
            lottieAnimationView.pauseAnimation();
            loadingContainer.setVisibility(View.GONE);
            iv_right_play.setVisibility(View.VISIBLE);
        }

        // This runs after the branches above and overrides them. Whenever the status is not 1, the
        // loader is hidden and the play icon shown, even with upload progress at 50.
        if (message.getStatus() != 1) {
            lottieAnimationView.pauseAnimation();
            loadingContainer.setVisibility(View.GONE);
            iv_right_play.setVisibility(View.VISIBLE);
        }
    }

    /*自动计算给View设置尺寸*/
    public static void resizeVideoView(Context context, BzzIMVideoElem bzzIMImage, ImageView mImageView) {
        // Static, so it takes a context parameter instead of using the adapter's h(). A null
        // element or a zero snapshot dimension returns early, leaving the view's existing size.
        if (bzzIMImage == null || bzzIMImage.getSnapshotWidth() == 0 || bzzIMImage.getSnapshotHeight() == 0) return;
        // calcImageViewSize returns the target width at index 0 and height at index 1. The view's
        // own layout params are changed and then set back so the new size takes effect.
        final int[] calcSize = ImageLoader.calcImageViewSize(context, bzzIMImage.getSnapshotWidth(), bzzIMImage.getSnapshotHeight());
        int ivWidth = calcSize[0];
        int ivHeight = calcSize[1];
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        lp.width = ivWidth;
        lp.height = ivHeight;
        mImageView.setLayoutParams(lp);
    }

    /*自动计算给View设置尺寸*/
    public final void resizeImageView(BzzIMImageElem.BzzIMImage bzzIMImage, ImageView mImageView) {
        // This is the same sizing as resizeVideoView but for an image's width and height, using
        // the adapter's h() as the context. It is skipped when the image is null or either
        // dimension is 0.
        if (bzzIMImage == null || bzzIMImage.getWidth() == 0 || bzzIMImage.getHeight() == 0) return;
        final int[] calcSize = ImageLoader.calcImageViewSize(h(), bzzIMImage.getWidth(), bzzIMImage.getHeight());
        int ivWidth = calcSize[0];
        int ivHeight = calcSize[1];
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        lp.width = ivWidth;
        lp.height = ivHeight;
        mImageView.setLayoutParams(lp);
    }
}
