/*
 * Builds a pill-shaped text view for each selected interest tag in InterestDialogFragment's flow
 * layout. Each view shows the tag's text and fixed padding, colors and background. When the tag
 * has an icon URL, the icon is loaded through Glide into an InterestIconTarget. Each view also
 * gets an InterestTagDeleteListener, so tapping it removes that tag.
 */
package app.infoedit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import chat.ui.BirthdayValidator;

import com.bumptech.glide.Glide;
import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.List;

/**
 * 兴趣设置标签适配器 处理兴趣设置标签适配器事件
 */
public class InterestTagAdapter extends TagFlowAdapter<UserTagsUIBean> {
    public final InterestDialogFragment fragment;

    public InterestTagAdapter(InterestDialogFragment fragment, List<UserTagsUIBean> selectedTags) {
        super(selectedTags);
        this.fragment = fragment;
    }


    @Override
    public View getView(FlowLayout parent, int position, UserTagsUIBean bean) {
        // 处理兴趣设置标签视图
        Context context = fragment.getContext();
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 9f), DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 9f));
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(true);
        // Tags without an icon URL get no start drawable and also no delete icon, because only
        // InterestIconTarget sets the compound drawables.
        if (!BirthdayValidator.isEmptyString(bean.getIconUrl())) {
            String resourceUrl = ImageLoader.getResourceUrl(bean.getIconUrl());
            // Loading is asynchronous, so the drawables appear only when the target's
            // onResourceReady runs, after this view has been returned.
            Glide.with(fragment.getContext()).load(resourceUrl).into(new InterestIconTarget(fragment, textView));
        }
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 8f));
        textView.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
        textView.setTextColor(ContextCompat.getColor(context, com.cylalia.buzzee.mine.R.color.common_dialog_content_text_color));
        textView.setTextSize(14f);
        textView.setText(bean.getDictValue());
        // The whole tag view is the click target, debounced by DebouncedClickListener, and a tap
        // deletes this bean.
        textView.setOnClickListener(new InterestTagDeleteListener(this, bean));
        return textView;
    }
}
