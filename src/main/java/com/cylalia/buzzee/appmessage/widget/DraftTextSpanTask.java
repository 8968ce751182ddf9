/*
 * Runs on a background pool to turn draft tokens into one spannable string. Each token found in
 * EmojiHelper's emojiTags is appended as its tag text covered by a centred image span of the
 * matching icon, and every other token is appended as plain text. It then posts DraftTextApplyTask
 * to the UI thread, which reads builder.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.o_2;

import app.emoji.DensityUtils;
import app.emoji.EmojiHelper;
import app.ui.widget.CenteredImageSpan;

import java.util.Arrays;
import java.util.List;

public class DraftTextSpanTask implements Runnable {
	public final List tokens;
	public final SpannableStringBuilder builder;
	public final ChatBottomMultiFunctionView outer;
	public DraftTextSpanTask(ChatBottomMultiFunctionView outer, List tokens, SpannableStringBuilder builder) {
		this.outer = outer;
		this.tokens = tokens;
		this.builder = builder;
	}

	@Override
	public void run() {
		for (String str : ((List<String>) tokens)) {
			// Looks each token up by indexOf over the tag array; the same index selects the icon
			// in emojiIcons, so the two arrays must line up entry for entry.
			int emojiType = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(str);
			if (emojiType != -1) {
				// 表情图标大小为字号的 1.2 倍
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[emojiType]);
				// For example, a text size of 40 gives 48, which is then converted by spToPx
				// against the top activity for both sides of the icon.
				float lineWidth = outer.editText.getTextSize() * 1.2f;
				stringBuilder.setSpan(
						new CenteredImageSpan(
								EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().emojiIcons[emojiType]),
										DensityUtils.spToPx(ActivityUtils.getTopActivity(), lineWidth),
										DensityUtils.spToPx(ActivityUtils.getTopActivity(), lineWidth))), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.append(stringBuilder);
			} else {
				builder.append(str);
			}
		}
		// 切回主线程
		ThreadUtils.runOnUiThread(new DraftTextApplyTask(this));
	}
}
