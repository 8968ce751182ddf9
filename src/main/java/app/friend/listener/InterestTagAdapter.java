/*
 * Flow-layout adapter that turns each interest of a user into a rounded, single-line text tag. It
 * builds each tag view in code from the interest's dictValue and optional icon, and colors it by
 * comparing it with the activity's userTags list. The activity supplies the context and the shared
 * userTags state, so that list should be filled before tags are laid out.
 */
package app.friend.listener;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.List;

public class InterestTagAdapter extends TagFlowAdapter {
    public final FriendDetailsActivity activity;
    public InterestTagAdapter(FriendDetailsActivity activity, List<UserInfoBean.Interests> tags){
        super(tags);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items must be UserInfoBean.Interests, or this cast throws.
        final UserInfoBean.Interests tagItem = (UserInfoBean.Interests) o;
        AppCompatTextView message = new AppCompatTextView(activity);
        message.setGravity(Gravity.CENTER);
        // Padding is 12dp on the sides and 9dp at top and bottom, converted to pixels for the
        // activity's screen density.
        message.setPadding(DensityUtils.dp2px(activity, 12),
                DensityUtils.dp2px(activity, 9),
                DensityUtils.dp2px(activity, 12),
                DensityUtils.dp2px(activity, 9));
        // An empty or null icon URL skips both the compound icon and its 6dp gap, giving a
        // text-only tag.
        if (!TextUtils.isEmpty(tagItem.getIconUrl())) {
            ImageLoader.getInstance().loadCompoundIcon(activity, message,
                    ImageLoader.getResourceUrl(tagItem.getIconUrl()));
            message.setCompoundDrawablePadding(DensityUtils.dp2px(activity, 6));
        }
        message.setIncludeFontPadding(false);
        message.setSingleLine(true);
        message.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
        message.setTextSize(14);
        message.setText(tagItem.getDictValue());
        // Highlight the interest when it matches one of the activity's user tags
        List<UserTagsUIBean> beans = activity.userTags;
        // With null or empty userTags, no color is set here and the text keeps its default color.
        if (beans != null && beans.size() > 0) {
            for (UserTagsUIBean tagBean : beans) {
                // Each non-matching tag sets the low color and a match overrides it, then stops
                // the loop. For example, with user tags [A, B] and item B, A sets BaseLow1, then B
                // sets Primary and the loop breaks.
                if (tagBean.getDictValue().equals(tagItem.getDictValue())) {
                    message.setTextColor(ContextCompat.getColor(activity, R.color.Primary));
                    break;
                } else {
                    message.setTextColor(ContextCompat.getColor(activity, R.color.BaseLow1));
                }
            }
        }
        return message;
    }
}
