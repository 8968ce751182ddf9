/*
 * Handles the title bar's back press for the given PictureSelectorPreviewFragment by choosing
 * among three calls: m2 when B is true, otherwise m.backToMin() when d.N is true, else O1.
 */
package app.preview;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.widget.TitleBar;

public class PreviewTitleBarListener extends TitleBar.OnTitleBarListener {
    public final PictureSelectorPreviewFragment fragment;

    public PreviewTitleBarListener(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed() {
        if (fragment.B) {
            fragment.m2();
        } else {
            if (fragment.d.N) {
                fragment.m.backToMin();
            } else {
                fragment.O1();
            }
        }
    }
}
