/*
 * Updates a video message row during a load. It follows the image callback's steps but also
 * handles a play icon and a Lottie loading animation. onStart and onSuccess make the same two c
 * calls on the view holder and pause the animation. onProgress writes the percentage text.
 * onSuccess also loads the video's snapshot into the thumbnail and then passes the message to the
 * adapter's progress update.
 */
package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.ImageLoader;
import app.callback.MessageCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatMessageAdapter;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class VideoMessageCallback extends MessageCallback {
    public final ChatMessageAdapter chatAdapter;
    public final TextView progressText;
    public final ImageView thumbnail;
    public final BaseViewHolder viewHolder;
    public final LottieAnimationView loadingAnimation;

    public VideoMessageCallback(ChatMessageAdapter chatAdapter,
                                TextView progressText,
                                ImageView thumbnail,
                                BaseViewHolder viewHolder,
                                LottieAnimationView loadingAnimation) {
        this.chatAdapter = chatAdapter;
        this.progressText = progressText;
        this.thumbnail = thumbnail;
        this.viewHolder = viewHolder;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    public void onStart(String videoURL, String tmpPath) {
        // Hides the loading layout and shows the play icon (c sets a view gone).
        viewHolder.c(R.id.rl_left_loading, true);
        viewHolder.c(R.id.iv_left_play, false);
        // The animation is paused rather than cancelled as soon as the load starts.
        loadingAnimation.pauseAnimation();
    }

    @Override
    public void onProgress(int progress, Object extData) {
        BzzIMMessage message = (BzzIMMessage) extData;
        // Same format as the image callback: 7 becomes "7%", with no clamping.
        progressText.setText(progress + "%");
    }

    @Override
    public void onSuccess(Object message) {
        BzzIMMessage bzzIMMessage = (BzzIMMessage) message;
        // The thumbnail is the snapshot path from the video element, not the video file, so the
        // message must carry a video element.
        ImageLoader.getInstance().loadScaledDrawable(
                chatAdapter.h(),
                bzzIMMessage.getVideoElem().getSnapshotPath(),
                thumbnail
        );
        // Sets the same visibility as onStart: the loading layout gone and the play icon shown.
        viewHolder.c(R.id.rl_left_loading, true);
        viewHolder.c(R.id.iv_left_play, false);
        loadingAnimation.pauseAnimation();
        // As in the image callback, the adapter is updated only after the views and animation are
        // set.
        ChatMessageAdapter.updateLoadingProgress(chatAdapter, (BzzIMMessage) message);
    }
}
