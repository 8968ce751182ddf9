/*
 * Builds one pill-shaped text view per interest for the flow layout, adding a remote icon beside
 * the text when the interest has an icon URL. The flow layout calls getView for each position. The
 * returned view is styled here and shows the interest's dict value as its label.
 */
package infoedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.widget.InfoEditInterestsView;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.List;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

/** The interests row of the profile-edit page: one pill per interest, with its icon when it has one. */
public class InterestTagAdapter extends TagFlowAdapter<UserInfoBean.Interests> {
    public final InfoEditInterestsView view;
    public final Context context;

    public InterestTagAdapter(InfoEditInterestsView view, List<UserInfoBean.Interests> interests, Context context) {
        super(interests);
        this.view = view;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UserInfoBean.Interests item) {
        // A fresh view is made on every call, so no earlier pill's icon or text carries over.
        AppCompatTextView tag = new AppCompatTextView(context);
        tag.setGravity(Gravity.CENTER);
        // 12dp padding left and right and 9dp top and bottom. Each value is converted to pixels
        // for this context's screen density.
        tag.setPadding(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 9),
                DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 9));
        // The icon is loaded only for a non-empty URL. A null or blank one gives a text-only pill.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            ImageLoader.getInstance().loadCompoundIcon(context, tag, ImageLoader.getResourceUrl(item.getIconUrl()));
            // The gap between icon and text is set only when there is an icon.
            tag.setCompoundDrawablePadding(DensityUtils.dp2px(context, 6));
        }
        tag.setIncludeFontPadding(false);
        tag.setSingleLine(true);
        tag.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
        tag.setTextColor(ContextCompat.getColor(context, R.color.common_dialog_content_text_color));
        // This overload takes scaled pixels, so the label follows the user's font-size setting.
        tag.setTextSize(14);
        tag.setText(item.getDictValue());
        return tag;
    }
}
