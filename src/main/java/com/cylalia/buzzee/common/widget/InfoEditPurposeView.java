/*
 * Compound view showing a titled four-column grid of four purpose options, one of which is marked
 * selected. The constructor inflates the layout into itself, fills the adapter, applies the
 * current purpose and then attaches a PurposeEditListener built with this view. setPurpose stores
 * the chosen code and pushes it to the adapter for a redraw.
 */
package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.adapter.InfoEditPurposeAdapter;

import app.ui.widget.PurposeEditListener;

import java.util.ArrayList;
import java.util.List;

public class InfoEditPurposeView extends ConstraintLayout {

    public RecyclerView recyclerView;
    public InfoEditPurposeAdapter purposeAdapter;
    /**
     * Selected purpose code; 0 until setPurpose is called, and the constructor applies that 0 to
     * the adapter.
     */
    public int purpose;

    public InfoEditPurposeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout to this view, so view and this refer
        // to the same hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.view_info_edit_purpose,this);

        AppCompatTextView titleTextView = view.findViewById(R.id.tv_purpose_title);
        titleTextView.setText(StringUtils.getString(R.string.discover_select_text4));

        List<CommonEnum.Purpose> purposeList = new ArrayList<>();
        purposeList.add(CommonEnum.Purpose.ONLINE_DATING);
        purposeList.add(CommonEnum.Purpose.JUST_CHATING);
        purposeList.add(CommonEnum.Purpose.LOOKING_FOR_INTIMACY);
        purposeList.add(CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS);

        recyclerView = view.findViewById(R.id.rv_purpose);
        purposeAdapter = new InfoEditPurposeAdapter();
        // Replaces any items the adapter already holds with the list above and refreshes it.
        if (!purposeList.isEmpty()) {
            purposeAdapter.purposes.clear();
            purposeAdapter.purposes.addAll(purposeList);
            purposeAdapter.notifyDataSetChanged();
        }
        recyclerView.setAdapter(purposeAdapter);

        // Four columns, so all four options fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(gridLayoutManager);

        setPurpose(purpose);
        purposeAdapter.listener = new PurposeEditListener(this);
    }

    public void setPurpose(int code){
        this.purpose = code;
        // The guard keeps calls made before the adapter exists from failing; the full refresh
        // redraws every item so the selected one updates.
        if(null != purposeAdapter){
            purposeAdapter.selectedCode = code;
            purposeAdapter.notifyDataSetChanged();
        }
    }

}
