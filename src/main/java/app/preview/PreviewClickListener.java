/*
 * Click listener that forwards any click on its view to the static j2 method of
 * PictureSelectorPreviewFragment, passing the fragment supplied at construction.
 */
package app.preview;

import android.view.View;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

public class PreviewClickListener implements View.OnClickListener {

    public final PictureSelectorPreviewFragment fragment;

    public PreviewClickListener(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PictureSelectorPreviewFragment.j2(fragment);
    }
}
