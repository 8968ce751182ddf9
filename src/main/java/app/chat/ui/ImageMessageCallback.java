/*
 * Updates an image message row during a load. onStart calls c on the view holder for the left
 * loading layout, onProgress writes a percentage into the text view, and onSuccess loads the
 * stored image into the thumbnail and passes the message to the adapter's progress update. The
 * adapter, views and holder are fixed when the callback is built, so each instance only updates
 * the row it was created for.
 */
package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.ImageLoader;
import app.callback.MessageCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatMessageAdapter;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

public class ImageMessageCallback extends MessageCallback {
    public final ChatMessageAdapter chatAdapter;
    public final TextView progressText;
    public final ImageView thumbnail1;
    public final BaseViewHolder viewHolder;

    public ImageMessageCallback(ChatMessageAdapter chatAdapter,
                                TextView progressText,
                                ImageView thumbnail1,
                                BaseViewHolder viewHolder) {
        this.chatAdapter = chatAdapter;
        this.progressText = progressText;
        this.thumbnail1 = thumbnail1;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onStart(String videoURL, String tmpPath) {
        viewHolder.c(R.id.rl_left_loading, true);
    }

    @Override
    public void onProgress(int progress, Object extData) {
        BzzIMMessage message = (BzzIMMessage) extData;
        // The raw number is shown with a percent sign, e.g. 42 becomes "42%"; the value is not
        // clamped.
        progressText.setText(progress + "%");
    }

    @Override
    public void onSuccess(Object message) {
        BzzIMMessage bzzIMMessage = (BzzIMMessage) message;
        // Type 0 of the image element supplies the local path that is loaded, so the message
        // passed to onSuccess must carry an image element.
        BzzIMImageElem.BzzIMImage image = bzzIMMessage.getImageElem().getBzzIMImageByType(0);
        ImageLoader.getInstance().loadScaledDrawable(
                chatAdapter.h(),
                image.getPath(),
                thumbnail1
        );
        // The loading layout stays gone after success, as it was in onStart.
        viewHolder.c(R.id.rl_left_loading, true);
        // The adapter update runs last, after the thumbnail load has been started and c has been
        // called.
        ChatMessageAdapter.updateLoadingProgress(chatAdapter, (BzzIMMessage) message);
    }
}
