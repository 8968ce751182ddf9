/*
 * Picker listener for the feet column of HeightMileDialogFragment: each pick copies the feet
 * option at the chosen position into the fragment's feet field.
 */
package app.infoedit;

import app.picker.OnItemPickListener;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.HeightMileDialogFragment;

/**
 * 身高选择监听器 处理身高选择事件
 */
public class HeightSelectListener implements OnItemPickListener {
    public final HeightMileDialogFragment fragment;

    public HeightSelectListener(HeightMileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int selectedPosition) {
        fragment.feet = fragment.feetOptions.get(selectedPosition);
    }
}
