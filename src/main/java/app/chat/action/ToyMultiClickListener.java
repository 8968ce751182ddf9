/*
 * Handles the bottom bar's multi button by switching on the view's controlType. For
 * control_type_toy_multi, when isChatAvailable is false it opens a picture selector on the
 * ChatActivity, with a batch video compressor and a default image engine, and sends the result to
 * the view's selectPicCallback. It shows a toast instead when a tracked slot index is 2 and the
 * ChatCallUIBean from b.b() has type 1. When chat is available it shows a toast with the partner's
 * nickname. control_type_vibes_park only shows a toast.
 */
package app.chat.action;

import android.view.View;

import app.call.CallIdTracker;
import app.callback3.DebouncedClickListener;
import app.chat3.PictureCropHelper;
import app.chat3.VideoCompressor;
import m3.PictureSelectorContext;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import l1.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import java.util.ArrayList;

public class ToyMultiClickListener extends DebouncedClickListener {
    public ToyMultiClickListener(ChatBottomMultiFunctionView view) {
        super();
        this.view = view;
    }


    public final  ChatBottomMultiFunctionView view;
    @Override
    public void onDebouncedClick(View v) {
        String type = view.controlType;
        // controlType must be non-null, because a switch on a null String throws
        // NullPointerException; values matching neither case do nothing.
        switch (type) {
            case "control_type_toy_multi":
                if (!view.isChatAvailable()) {
                    // The first slot index equal to 2 whose call bean exists with type 1 ends the
                    // click with a toast; other indexes let the selector open.
                    for (Integer i : CallIdTracker.getInstance().getSlotIndexes()) {
                        if (i == 2) {
                            ChatCallUIBean uiBean = androidx.appcompat.view.b.b();
                            if (uiBean != null && uiBean.getType() == 1) {
                                ToastUtils.showShort(StringUtils.getString(R.string.video_call_toast2));
                                return;
                            }
                        }
                    }
                    // This cast holds only when the bar sits in a ChatActivity context.
                    ChatActivity activity = (ChatActivity) view.getContext();
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    OnResultCallbackListener<LocalMedia> selectPicCallback = view.selectPicCallback;
                    // requestMode is static, so setting it to 1002 here changes shared state for
                    // every later reader, not just this selector.
                    PictureCropHelper.requestMode = 1002;
                    PictureSelectorContext selectorContext = new PictureSelectorContext(activity);
                    IntentUtils selector = new IntentUtils(selectorContext, 1);
                    selector.setCompressEngine(new VideoCompressor.BatchCompressor());
                    selector.setImageEngine(new PictureCropHelper.DefaultImageEngine());
                    // The selector's config is cast to PictureSelectionConfig so its fields can be
                    // set directly before forResult.
                    PictureSelectionConfig config = (PictureSelectionConfig) selector.config;
                    config.y0 = false;
                    config.U = false;
                    config.i = true;
                    // The selector starts from an empty selection list each time.
                    selector.setSelectedData(list);
                    // forResult comes last, after the engines, config flags and selection are all
                    // set.
                    selector.forResult(selectPicCallback);
                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.chat_greeting_toast1,view.chatMessage.getNickname()));
                }
                break;
            case "control_type_vibes_park":
                ToastUtils.showShort(StringUtils.getString(R.string.limitedchat_toast2));
                break;
        }
    }
}
