/*
 * Click handler built on DebouncedClickListener whose onDebouncedClick calls downloadVideo(false)
 * on the video preview fragment.
 */
package preview.listener;

import android.view.View;

import com.cylalia.buzzee.common.widget.picture.ui.fragment.VideoPreviewFragment;

import app.callback3.DebouncedClickListener;

public class VideoPlayClickListener extends DebouncedClickListener {

    public final VideoPreviewFragment videoFragment;

    public VideoPlayClickListener(VideoPreviewFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        videoFragment.downloadVideo(false);
    }
}
