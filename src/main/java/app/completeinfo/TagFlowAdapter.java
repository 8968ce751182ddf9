/*
 * Flow-layout adapter for CompleteTagFragment that builds a new centred, single-line, 14 sp text
 * view for each tag bean. When a tag has an icon URL, Glide loads it asynchronously into a
 * TagIconTarget that later sets the icon and delete drawables. Each view's click removes its tag
 * through a TagClickListener bound to that bean.
 */
package app.completeinfo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.List;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import chat.ui.BirthdayValidator;

public class TagFlowAdapter extends com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter {
    public final CompleteTagFragment fragment;

    public TagFlowAdapter(CompleteTagFragment completeTagFragment, List<UserTagsUIBean> list) {
        super(list);
        fragment = completeTagFragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object obj) {
        // Items are cast to UserTagsUIBean, so the list must hold only that type.
        UserTagsUIBean userTagsUIBean = (UserTagsUIBean) obj;
        AppCompatTextView appCompatTextView = new AppCompatTextView(fragment.getContext());
        // 17 is Gravity.CENTER.
        appCompatTextView.setGravity(17);
        // Padding in dp is left 20, top 9, right 15, bottom 9, converted to pixels for this
        // context.
        appCompatTextView.setPadding(
                DensityUtils.dp2px(fragment.getContext(), 20.0f),
                DensityUtils.dp2px(fragment.getContext(), 9.0f),
                DensityUtils.dp2px(fragment.getContext(), 15.0f),
                DensityUtils.dp2px(fragment.getContext(), 9.0f));
        appCompatTextView.setIncludeFontPadding(false);
        appCompatTextView.setSingleLine(true);
        if (!BirthdayValidator.isEmptyString(userTagsUIBean.getIconUrl())) {
            Glide
                    .with(fragment.getContext())
                    .load(ImageLoader.getResourceUrl(userTagsUIBean.getIconUrl()))
                    .into(new TagIconTarget(fragment, appCompatTextView));
            // The 8 dp drawable gap is set at once, while the drawables arrive only when the load
            // finishes.
            appCompatTextView.setCompoundDrawablePadding(DensityUtils.dp2px(fragment.getContext(), 8.0f));
        }
        appCompatTextView.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
        appCompatTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.common_dialog_content_text_color));
        appCompatTextView.setTextSize(14.0f);
        appCompatTextView.setText(userTagsUIBean.getDictValue());
        appCompatTextView.setOnClickListener(
                new TagClickListener(this, userTagsUIBean));
        return appCompatTextView;
    }
}
