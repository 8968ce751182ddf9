/*
 * Each instance carries one notification bean, the app's notification config and a tap intent. It
 * builds the same message notification in every outcome, changing only the large icon. The
 * nickname becomes the title and the content becomes the text. The channel follows the config's
 * call sound setting, and the notification is posted through the owner helper's notification
 * manager.
 */
package app.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.permission.AppManager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.notification.bean.BzzIMNotificationBean;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;

/**
 * Glide target that posts the IM message notification once the avatar load ends, either with the
 * loaded bitmap or, if the load fails or is cleared, with the bundled app icon.
 */
public class NotificationTarget extends CustomTarget {

    public final NotificationHelper owner;

    public final AppNotificationConfigBean config;

    public final BzzIMNotificationBean notificationBean;

    public final PendingIntent contentIntent;

    public NotificationTarget(NotificationHelper owner, AppNotificationConfigBean config, BzzIMNotificationBean notificationBean, PendingIntent contentIntent) {
        this.owner = owner;
        this.config = config;
        this.notificationBean = notificationBean;
        this.contentIntent = contentIntent;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        LogUtils.i("onLoadCleared");
        // Uses the sound channel when isToyControlCallSound is true and the mute channel
        // otherwise. On Android 8 and later, a channel must already exist for the notification to
        // appear.
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(AppManager.sApp,
                config.isToyControlCallSound()
                        ? "com.tophy.android.notify.multi_control_sound_channel"
                        : "com.tophy.android.notify.multi_control_mute_channel")
                .setContentTitle(notificationBean.getNickname())
                .setContentText(notificationBean.getContent())
                .setSmallIcon(R.drawable.bzz_icon_round)
                .setLargeIcon(BitmapFactory.decodeResource(AppManager.sApp.getResources(), R.mipmap.bzz_icon_round))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Every notification uses id 9004, so a new message replaces the one still shown instead
        // of stacking.
        owner.notificationManager.notify(9004, builder.build());
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed load ends like a cleared one, so the message is still shown, with the bundled
        // app icon.
        onLoadCleared(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        LogUtils.i("onResourceReady");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp, config.isToyControlCallSound()
                ? "com.tophy.android.notify.multi_control_sound_channel"
                : "com.tophy.android.notify.multi_control_mute_channel")
                .setContentTitle(notificationBean.getNickname())
                .setContentText(notificationBean.getContent())
                .setSmallIcon(R.drawable.bzz_icon_round)
                .setLargeIcon((Bitmap) resource)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The same id 9004 as the fallback path, so either path replaces the other's notification.
        owner.notificationManager.notify(9004, builder.build());
    }

}
