/*
 * Lists language options. Each row shows a LanguageConfigBean's English name and shows a check
 * icon only when that option is selected. The caller passes the row layout, which must contain
 * tv_language_txt and iv_language_select for the holder to find its views.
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
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;

import java.util.List;

public class InfoEditLanguageAdapter extends BaseQuickAdapter {

    public InfoEditLanguageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Creating the custom holder here is what makes the cast in d valid.
        return new LanguageViewHolder(view);
    }

    @Override
    public void d(@NonNull BaseViewHolder helper, Object item) {
        // Each row's holder is a LanguageViewHolder (createBaseViewHolder).
        LanguageViewHolder holder = (LanguageViewHolder) helper;
        LanguageConfigBean configBean = (LanguageConfigBean) item;
        boolean select = configBean.isSelect();
        // GONE removes the icon's space, so unselected rows lay out as if the icon were absent.
        holder.selectIcon.setVisibility(select? View.VISIBLE:View.GONE);
        holder.languageText.setText(configBean.getEn());
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class LanguageViewHolder extends BaseViewHolder {


        public AppCompatTextView languageText;
        public AppCompatImageView selectIcon;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            languageText = itemView.findViewById(R.id.tv_language_txt);
            selectIcon = itemView.findViewById(R.id.iv_language_select);
        }
    }
}
