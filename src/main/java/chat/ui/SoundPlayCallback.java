/*
 * Plays a voice message once its message callback succeeds, with the given Lottie animation
 * running. It plays only while a ChatActivity is on top and the message's real sender is this
 * chat's partner. Failures are only logged.
 */
package chat.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.chat2.AudioManager;
import app.callback.MessageCallback;

public class SoundPlayCallback extends MessageCallback<BzzIMMessage> {
    public final ChatActivity activity;
    public final int position;
    public final LottieAnimationView animationView;

     public SoundPlayCallback(ChatActivity activity, int position, LottieAnimationView animationView) {
        this.activity = activity;
        this.position = position;
        this.animationView = animationView;
      }

    @Override
    public void onError(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    @Override
    public void onSuccess(BzzIMMessage params) {
        BzzIMMessage result = (BzzIMMessage) params;
        Activity topActivity = ActivityUtils.getTopActivity();
        // Checks the top activity's type, not whether it is this activity, so any ChatActivity on
        // top passes.
        if (topActivity instanceof ChatActivity) {
            // TextUtils.equals treats two nulls as equal, so a null sender with a null chat user
            // ID also plays.
            if (TextUtils.equals(result.getRealFromId(), activity.chatBean.getUserId())) {
                // The path is read from the callback's message, so later changes to the list do not
                // affect which audio is played.
                AudioManager.getInstance().playWithAnimation(result.getSoundElem().getPath(), animationView);
            }
        }
    }
}
