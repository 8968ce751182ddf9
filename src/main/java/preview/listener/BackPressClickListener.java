/*
 * Click handler built on DebouncedClickListener that makes a tap act like the back key by calling
 * onBackPressed on the video fragment's host activity.
 */
package preview.listener;

import android.view.View;

import com.cylalia.buzzee.common.widget.picture.ui.fragment.VideoPreviewFragment;

import app.callback3.DebouncedClickListener;

public class BackPressClickListener extends DebouncedClickListener {

    public final VideoPreviewFragment videoFragment;

    public BackPressClickListener(VideoPreviewFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.videoFragment.getActivity().onBackPressed();
    }
}
