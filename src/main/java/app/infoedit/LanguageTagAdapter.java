/*
 * Builds one clickable text pill for each selected language in a flow layout and styles each pill
 * in code. Each pill gets a listener that holds the adapter, its language and the context.
 */
package app.infoedit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LanguageDialogFragment;
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;

import java.util.List;

import app.emoji.DensityUtils;

/** The chosen languages of the language dialog as pills; tapping one drops it (LanguageDeleteListener). */
public class LanguageTagAdapter extends TagFlowAdapter<LanguageConfigBean> {
    public final LanguageDialogFragment fragment;

    public LanguageTagAdapter(LanguageDialogFragment fragment, List<LanguageConfigBean> selected) {
        // The selected list becomes the adapter's data, one pill per entry.
        super(selected);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, LanguageConfigBean bean) {
        Context context = fragment.getContext();
        AppCompatTextView tag = new AppCompatTextView(context);
        tag.setGravity(Gravity.CENTER);
        // Padding is converted from dp: 20 on the left, 15 on the right, and 9 at the top and
        // bottom. For example, 20 dp at density 2 gives 40 px.
        tag.setPadding(DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 9f),
                DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 9f));
        tag.setIncludeFontPadding(false);
        tag.setSingleLine(true);
        // The delete icon sits at the text's right end, 8 dp away from it.
        tag.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_delete), null);
        tag.setCompoundDrawablePadding(DensityUtils.dp2px(context, 8f));
        tag.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
        tag.setTextColor(ContextCompat.getColor(context, R.color.common_dialog_content_text_color));
        // The size 14 is in sp, the unit that setTextSize uses when none is given.
        tag.setTextSize(14f);
        tag.setText(bean.getEn());
        tag.setOnClickListener(new LanguageDeleteListener(this, bean, context));
        return tag;
    }
}
