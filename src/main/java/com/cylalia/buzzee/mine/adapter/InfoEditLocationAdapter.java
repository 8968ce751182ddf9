/*
 * Lists location options the same way as the language list. Each row shows a LocationConfigBean's
 * English name from its multilingual entity and shows a check icon only when selected. The
 * caller's row layout must contain tv_language_txt and iv_language_select, the ids LanguageVH
 * looks up.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.app.bean.LocationConfigBean;

import java.util.List;

public class InfoEditLocationAdapter extends BaseQuickAdapter {

    public InfoEditLocationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // d casts every holder to LanguageVH, and that cast holds because this method creates
        // them.
        return new LanguageVH(view);
    }

    @Override
    public void d(@NonNull BaseViewHolder helper, Object item) {
        // Each row's holder is a LanguageVH (createBaseViewHolder).
        LanguageVH holder = (LanguageVH) helper;
        LocationConfigBean configBean = (LocationConfigBean) item;
        boolean select = configBean.isSelect();
        holder.selectIcon.setVisibility(select? View.VISIBLE:View.GONE);
        // getMultilingualEntity must return non-null for every item, because getEn is called on it
        // directly.
        holder.languageText.setText(configBean.getMultilingualEntity().getEn());
    }

    public static class LanguageVH extends BaseViewHolder{



        public AppCompatTextView languageText;
        public AppCompatImageView selectIcon;

        public LanguageVH(@NonNull View itemView) {
            super(itemView);
            languageText = itemView.findViewById(R.id.tv_language_txt);
            selectIcon = itemView.findViewById(R.id.iv_language_select);
        }
    }
}
