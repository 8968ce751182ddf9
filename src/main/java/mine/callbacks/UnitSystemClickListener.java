/*
 * Handles a tap on a unit system row. The tapped bean's unit number becomes both the adapter's
 * selectedUnitNumber and the activity's unitSystem. The list is then redrawn, and the toolbar's
 * right text is recolored with the Base color.
 */
package mine.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.UnitSystemAdapter;
import com.cylalia.buzzee.mine.bean.UnitSystemBean;
import com.cylalia.buzzee.mine.databinding.ActivityUnitSystemBinding;
import com.cylalia.buzzee.mine.ui.activity.UnitSystemActivity;

public class UnitSystemClickListener implements o0.c_2 {
    public final UnitSystemActivity activity;

    public UnitSystemClickListener(UnitSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // itemData and selectedBean are read from the same position in the same adapter, so both
        // refer to the same bean and both assignments store the same unit number.
        UnitSystemBean itemData = (UnitSystemBean) activity.unitSystemAdapter.a.get(position);
        UnitSystemAdapter adapter = activity.unitSystemAdapter;
        UnitSystemBean selectedBean = (UnitSystemBean) adapter.a.get(position);
        selectedBean.getUnitName();
        adapter.selectedUnitNumber = selectedBean.getUnitNumber();
        if (position > -1) {
            adapter.notifyItemChanged(position);
        }
        adapter.notifyItemChanged(position);
        activity.unitSystemAdapter.selectedUnitNumber = itemData.getUnitNumber();
        activity.unitSystem = itemData.getUnitNumber();
        // The full refresh redraws the previously selected row as well. The item refreshes above
        // touch only the tapped row.
        activity.unitSystemAdapter.notifyDataSetChanged();
        ((ActivityUnitSystemBinding) activity.binding).commonNavTool.rightText.setTextColor(activity.getResources().getColor(R.color.Base));
    }
}
