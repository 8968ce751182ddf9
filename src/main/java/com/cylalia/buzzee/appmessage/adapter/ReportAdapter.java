/*
 * Lists report reasons, showing the title of each ReportTypeItem in one item_report_type_list row.
 */
package com.cylalia.buzzee.appmessage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportAdapter.ReportTypeItem, BaseViewHolder> {

    public static class ReportTypeItem {
        /**
         * The report type is carried with the item but not displayed; convert reads only title.
         */
        public int reportType;
        public String title;

        // 举报类型，名称
        public ReportTypeItem(int reportType, String title) {
            this.reportType = reportType;
            this.title = title;
        }
    }

    public ReportAdapter(@Nullable List<ReportTypeItem> data) {
        super(R.layout.item_report_type_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ReportTypeItem item) {
        ReportTypeItem reportTypeItem = item;
        // Every row uses the same layout, and only the title text changes between items.
        holder.setText(R.id.tv_report_title, reportTypeItem.title);

    }

}
