/*
 * Inserts a chosen emoji into the owner's input box at the cursor. The emoji's text tag is
 * inserted, with an image span laid over the tag. The insert is skipped when it would push the box
 * past 1000 characters.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.o_2;

import app.emoji.DensityUtils;
import app.emoji.EmojiHelper;
import app.ui.widget.CenteredImageSpan;

//选择表情
public class EmojiSelectListener implements ChatFacePanel.OnChatFaceClickListener {

    public final ChatBottomMultiFunctionView owner;

    public EmojiSelectListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    @Override
    public void onFaceClick(int emojiIndex) {
        // 超出输入框 1000 字符限制时不再插入
        int currentLength = owner.editText.getText().length();
        // The tag text is what goes into the box, so its length counts toward the limit: 995
        // characters plus a 6-character tag gives 1001, and nothing is inserted.
        String newTag = EmojiHelper.getInstance().emojiTags[emojiIndex];
        int newLength = currentLength + newTag.length();
        if (newLength > 1000) {
            return;
        }
        SpannableStringBuilder str = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[emojiIndex]);
        // The icon is sized at 1.2 times the current text size, passed through dp2px for both
        // width and height, so the scaled bitmap is square.
        float emojiSize = owner.editText.getTextSize() * 1.2f;
        CenteredImageSpan span = new CenteredImageSpan(EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().emojiIcons[emojiIndex]), DensityUtils.dp2px(ActivityUtils.getTopActivity(), emojiSize), DensityUtils.dp2px(ActivityUtils.getTopActivity(), emojiSize)));
        // The span covers the whole tag, so the text stays the tag string while it is drawn as one
        // image.
        str.setSpan(span, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Insertion happens at getSelectionEnd, so with text selected the emoji goes after the
        // selection rather than replacing it.
        owner.editText.getText().insert(owner.editText.getSelectionEnd(), str);
    }

}
