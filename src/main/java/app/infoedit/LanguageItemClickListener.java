/*
 * Toggles a language row in LanguageDialogFragment's list, keeping each config's select flag and
 * the selectedBeans list in step, with at most three languages chosen.
 */
package app.infoedit;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentLanguageBinding;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LanguageDialogFragment;

public class LanguageItemClickListener implements OnItemClickListener {
    public final LanguageDialogFragment fragment;

    public LanguageItemClickListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter _adapter, @NonNull View v, int position) {
        // A selected row can always be removed; an unselected row is added only while fewer than
        // three languages are chosen.
        if (fragment.languageConfigs.get(position).isSelect()) {
            fragment.selectedBeans.remove(fragment.languageConfigs.get(position));
            fragment.languageConfigs.get(position).setSelect(false);
        } else {
            // With three already chosen, a fourth tap shows a toast and returns before any flag,
            // list, adapter or label changes.
            if (fragment.selectedBeans.size() >= 3) {
                ToastUtils.showShort(f0_2.a(R.string.me_info_language_toast1));
                return;
            }
            fragment.languageConfigs.get(position).setSelect(true);
            fragment.selectedBeans.add(fragment.languageConfigs.get(position));
        }

        // After either branch, the row, the chip adapter and the count label are refreshed so all
        // three show the same selection.
        _adapter.notifyItemChanged(position);
        if (fragment.tagAdapter != null) fragment.tagAdapter.notifyDataChanged();
        ((DialogfragmentLanguageBinding) fragment.binding).secondLabel.setText(fragment.getContext().getString(R.string.information_interest_notice_text2, fragment.selectedBeans.size(), 3));

    }
}
