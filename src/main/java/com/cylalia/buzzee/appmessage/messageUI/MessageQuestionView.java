/*
 * Renders a question-card chat message as a title plus one row per option, marking which option
 * each side picked. bindMessage takes the question element from the message, sets the title
 * through setTvQuestion, then rebuilds the option rows in optionsContainer. For a row that matches
 * an answer, addAvatar pins a round avatar to the row: on the right for the current user, on the
 * left for the other party. The answers map, keyed by user id, decides the avatars, the highlight
 * and whether a row can be tapped. inflateContent must run before bindMessage, because the title
 * and row container come from it.
 */
package com.cylalia.buzzee.appmessage.messageUI;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import app.message.MessageQuestionClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.ui.base.BaseFrameLayout;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMQuestionElem;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Brief 问题卡片消息展示
 */
public class MessageQuestionView extends BaseFrameLayout {

    /**
     * The bound message; it serves the id check in bindMessage and the avatar fallback in
     * addAvatar.
     */
    public BzzIMMessage message;

    public AppCompatTextView questionTitle;

    public LinearLayoutCompat optionsContainer;

    public MessageQuestionView(@NonNull Context context) {
        super(context);
    }

    public MessageQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置 question title 问题标题
     */
    private void setTvQuestion(String messageTitle) {
        LogUtils.d("Question", " question Title = " + messageTitle);

        // The view is null until inflateContent has run, and then the title is dropped; an empty
        // title leaves the previous text in place.
        if (questionTitle == null) {
            return;
        }
        if (!TextUtils.isEmpty(messageTitle)) {
            questionTitle.setText("");
            questionTitle.setText(messageTitle);
        }
    }


    @Override
    public int getContentId() {
        // Layout whose tv_question_title and ll_parent_options ids inflateContent looks up.
        return R.layout.item_message_ui_question;
    }

    @Override
    public void inflateContent(Context context) {
        // The super call comes first; the lookups below read contentView after it.
        super.inflateContent(context);

        // 问题标题
        questionTitle = contentView.findViewById(R.id.tv_question_title);

        optionsContainer = contentView.findViewById(R.id.ll_parent_options);
    }

    public final void addAvatar(RelativeLayout rlContent, boolean isSelf) {
        // Builds a 28dp circle: a white-backed frame whose 1.5dp padding shows as a ring around
        // the oval image, centred vertically in the row.
        int size = DensityUtils.dp2px(context, 28);
        int padding = DensityUtils.dp2px(context, 1.5f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(padding, padding, padding, padding);
        frameLayout.setBackgroundResource(R.drawable.common_circle_white);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        String avatarStr;
        RoundedImageView iv = new RoundedImageView(context);
        iv.setOval(true);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (isSelf) {
            avatarStr = WearData.getInstance().getUserSession().getUserInfoBean().getAvatar();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = DensityUtils.dp2px(context, 6);

        } else {
            // For the other side, the avatar comes from the current chat UI bean when there is
            // one. Otherwise it comes from the message itself: the to-face URL if this user sent
            // it, the sender's face URL if not, and empty if no message is bound.
            if (WearData.getInstance().getIMSession().getCurChatUIBean() != null) {
                avatarStr = WearData.getInstance().getIMSession().getCurChatUIBean().getAvatar();
            } else {
                if (message == null) {
                    avatarStr = "";
                } else {
                    if (message.isSelf()) {
                        avatarStr = message.getToFaceUrl();
                    } else {
                        avatarStr = message.getFaceUrl();
                    }
                }
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin = DensityUtils.dp2px(context, 6);

        }

        ImageLoader.getInstance().loadAvatar(context, ImageLoader.getResourceUrl(avatarStr), iv);
        frameLayout.addView(iv, layoutParams);
        rlContent.addView(frameLayout, params);
    }

    /**
     * Only the first message bound, or a later one with the same msg id, is accepted; a view
     * already showing another message ignores the call.
     */
    public void bindMessage(BzzIMMessage message) {
        //校验消息id是否一致
        if(this.message != null && !Objects.equals(this.message.getMsgId(), message.getMsgId())) {
            return;
        }
        this.message = message;
        BzzIMQuestionElem questionElem = message.getQuestionElem();

        if (questionElem == null) {
            return;
        }
        setTvQuestion(questionElem.getTitle());

        if (questionElem.getOptions() == null || context == null) {
            return;
        }
        // When the options array is empty, nothing is removed, so rows from an earlier bind stay.
        List<String> optionsList = Arrays.asList(questionElem.getOptions());
        if (!optionsList.isEmpty()) {
            // 移除当前所有子content，重新布置

            optionsContainer.removeAllViews();

            String myId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
            // The other party is the real recipient when this user sent the message, and the
            // sender otherwise.
            String otherId = Objects.equals(myId, this.message.getFromId()) ? this.message.getRealToId() : this.message.getFromId();
            String myAnswer = null;
            // Both answers are looked up by user id, so either one is null when that user has not
            // answered or when the map lacks that key.
            String otherAnswer = "";
            if (questionElem.getAnswers() != null) {
                myAnswer = questionElem.getAnswers().get(myId);
                otherAnswer = questionElem.getAnswers().get(otherId);
            }

            for (String option : optionsList) {
                // Each option row is 40dp high with an 8dp top margin and centred 12sp text, added
                // before its avatars so they draw above the text.
                LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(context, 40));
                params.topMargin = DensityUtils.dp2px(context, 8);
                RelativeLayout rlContent = new RelativeLayout(context);
                optionsContainer.addView(rlContent, params);

                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                AppCompatTextView tv = new AppCompatTextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(12);
                tv.setText(option);
                rlContent.addView(tv, textParams);
                if (myAnswer != null && myAnswer.equals(option)) {
                    addAvatar(rlContent, true);
                }
                // The other party's pick is shown only once this user has answered, so it cannot
                // steer this user's choice.
                if (otherAnswer != null && otherAnswer.equals(option)) {
                    if (myAnswer != null) {
                        addAvatar(rlContent, false);
                    }
                }

                if (questionElem.getAnswers() != null && questionElem.getAnswers().size() == 2) {//双方回答完成
                    // Highlighted only when both picked this same option. With answers {me:"A",
                    // other:"A"}, row A is selected. With {me:"A", other:"B"}, both rows stay
                    // unselected, and row A carries my avatar while row B carries the other's.
                    if (myAnswer != null && myAnswer.equals(otherAnswer) && myAnswer.equals(option)) {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.OnPrimary));
                        rlContent.setBackgroundResource(R.drawable.shape_btn_gradient_select_bg);
                    } else {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.Base));
                        rlContent.setBackgroundResource(R.drawable.shape_btn_gradient_unselect_bg);
                    }
                } else {//未全部回答
                    tv.setTextColor(ContextCompat.getColor(context, R.color.Base));
                    rlContent.setBackgroundResource(R.drawable.shape_btn_gradient_unselect_bg);
                }

                //设置点击事件
                if (myAnswer == null) {//我未回答 才能点击
                    // The listener receives this view, the element, the user id and the tapped
                    // option text; rows get no listener once this user has an answer.
                    rlContent.setOnClickListener(new MessageQuestionClickListener(MessageQuestionView.this,questionElem, myId,option));

                }

            }

        }

    }

}
