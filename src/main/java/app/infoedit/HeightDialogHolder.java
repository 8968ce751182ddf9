package app.infoedit;

import android.view.View;

import app.callback2.HeightCallback;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.HeightDialogFragment;

/**
 * 身高弹窗的回调实现
 */
public class HeightDialogHolder implements HeightCallback {
    public final HeightDialogFragment fragment;

    /**
     * The fragment must be non-null, since it is stored as given and never checked.
     */
    public HeightDialogHolder(HeightDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** Only the middle column holds heights, so the second index is the chosen one. */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        fragment.height = fragment.heightOptions.get(options2);
    }
}
