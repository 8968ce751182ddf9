/*
 * Debounced tap handler that unselects one language chip in LanguageDialogFragment. It drops the
 * bean from selectedBeans, refreshes the chip adapter, clears the bean's select flag, and
 * refreshes that bean's row in the full language list. Last it rewrites the count label with the
 * new selection size and the cap of 3.
 */
package app.infoedit;

import android.content.Context;
import android.view.View;

import app.callback3.DebouncedClickListener;

import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentLanguageBinding;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LanguageDialogFragment;
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;

public class LanguageDeleteListener extends DebouncedClickListener {
    public final LanguageTagAdapter owner;
    public final LanguageConfigBean languageBean;
    public final Context context;

    public LanguageDeleteListener(LanguageTagAdapter owner, LanguageConfigBean languageBean,
                                  Context context) {
        this.owner = owner;
        this.languageBean = languageBean;
        this.context = context;
    }

    @Override
    public void onDebouncedClick(View v) {
        LanguageDialogFragment fragment = owner.fragment;
        // Without loaded language configs the tap changes nothing, not even selectedBeans or the
        // label.
        if (fragment.languageConfigs == null) return;

        fragment.selectedBeans.remove(languageBean);

        if (owner.fragment.tagAdapter != null) owner.fragment.tagAdapter.notifyDataChanged();
        // indexOf looks the bean up in the full list and gives -1 when it is absent. The bounds
        // check below then skips the row refresh, though the flag and the label are still updated.
        int index = owner.fragment.languageConfigs.indexOf(languageBean);

        languageBean.setSelect(false);
        if (fragment.languageAdapter != null
                && index >= 0
                && index < fragment.languageConfigs.size()
        ) {
            fragment.languageAdapter.notifyItemChanged(index);
        }
        ((DialogfragmentLanguageBinding) fragment.binding).secondLabel.setText(context.getString(R.string.information_interest_notice_text2, fragment.selectedBeans.size(), 3));
    }
}
