/*
 * Picker listener that copies the inches option at the picked position into
 * HeightMileDialogFragment's inches field, next to the feet value the other listener stores.
 */
package app.infoedit;

import app.picker.OnItemPickListener;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.HeightMileDialogFragment;

/**
 * 身高单位选择监听器 处理身高单位选择事件
 */
public class HeightUnitSelectListener implements OnItemPickListener {
    public final HeightMileDialogFragment fragment;

    public HeightUnitSelectListener(HeightMileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int selectedPosition) {
        // 处理身高单位选择事件
        fragment.inches = fragment.inchesOptions.get(selectedPosition);
    }
}
