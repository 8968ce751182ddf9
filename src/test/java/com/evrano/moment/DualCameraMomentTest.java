/*
 * Drives the camera screen under Robolectric against the local servers and checks what gets
 * published. Each test writes solid-colour JPEGs into the screen's cache directory and passes them
 * to the screen through its upload callback or its capture listener. It then waits for the
 * ApiStore moment list to grow by one and reads the new record at the old size. The first test
 * goes on as the other account. It loads the app config and opens the moments tab through
 * MomentTabTest.openTab to find the row and its photo.
 */
package com.evrano.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.a0_2;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.evrano.moment.databinding.FragmentMainMomentBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.config.AppConfigCallback;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * A dual-camera shot released on the camera screen (what its release button hands on: the
 * big and the small picture, the small one's centre, the visibility) is uploaded with the merged
 * picture and published as one moment, which then shows in a liker's moments tab with its photo.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DualCameraMomentTest {

    /**
     * Fills a width by height ARGB bitmap with one colour and writes it as a JPEG at quality 90 to
     * dir/name, overwriting any file already there, then returns the absolute path. The callers
     * use different colours and sizes, blue 90x160 and red 45x80, so the two uploaded files
     * differ.
     */
    private static String shot(File dir, String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void dualShotIsPublishedAsOneMomentAndShowsInTheTab() throws Exception {
        LocalServers.start();
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Robin");
        ApiStore.Account fan = ApiStore.get().newAccount();
        me.likes.add(fan.accountId);
        fan.likes.add(me.accountId);
        SignedIn.as(me);
        // Counted before the shot so the new moment sits at index before, because the store
        // appends in order.
        int before = ApiStore.get().moments.size();

        ActivityController<PictureNewCameraActivity> camera = Robolectric.buildActivity(PictureNewCameraActivity.class).setup();
        PictureNewCameraActivity screen = camera.get();
        String big = shot(screen.getCacheDir(), "back.jpg", Color.BLUE, 90, 160);
        String small = shot(screen.getCacheDir(), "front.jpg", Color.RED, 45, 80);
        // The arguments are visibility 2, centre 0.3 and 0.25, then the big path and the small
        // path. The assertions below expect 2 as visibleRange and the floats as two-decimal
        // strings, so 0.3f must arrive as "0.30".
        screen.cameraView.imageUploadCallback.uploadImage(2, 0.3f, 0.25f, big, small);

        // Upload and publish finish asynchronously, so the test waits for exactly one more moment
        // before it reads it.
        SignedIn.awaitWithClock(() -> ApiStore.get().moments.size() == before + 1);
        JSONObject moment = ApiStore.get().moments.get(before);
        assertEquals(me.accountId, moment.getString("userId"));
        assertEquals(2, moment.getIntValue("visibleRange"));
        assertEquals("0.30", moment.getString("centerXScale"));
        assertEquals("0.25", moment.getString("centerYScale"));
        String[] pictures = {moment.getString("bigImageUrl"), moment.getString("smallImageUrl"), moment.getString("mixImageUrl")};
        for (String picture : pictures) {
            assertFalse(picture.isEmpty());
        }
        // All three URLs must be non-empty and pairwise distinct, so the big, the small and the
        // merged picture each got their own URL.
        assertEquals(3, java.util.Arrays.stream(pictures).distinct().count());
        // Once the moment is published, the camera screen closes itself.
        SignedIn.awaitWithClock(screen::isFinishing);

        // My liker (whom I like back: the moment is for mutual likes) sees it in the tab, with its photo
        // from the resource host of the app config (which the app's start fetches).
        NetworkUtil.getInstance().executeGetAllRaw(NetConfig.URL_APP_CONFIG, new AppConfigCallback());
        // The row's photo URL is built on the config's resource domain, so the test waits until
        // the callback has stored a domain on the local host.
        SignedIn.await(() -> WearData.getInstance().getAppSession().getAppConfigBean().getResourceDomain().startsWith("http://127.0.0.1"));
        SignedIn.as(fan);
        // The fan must be signed in before the tab is built, because the tab loads its feed as
        // that account.
        RecyclerView list = ((FragmentMainMomentBinding) MomentTabTest.openTab().binding).recyclerView;
        SignedIn.awaitWithClock(() -> list.getChildCount() == 1);
        assertEquals("Robin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        ImageView photo = list.getChildAt(0).findViewById(R.id.iv_photo);
        // The photo loads asynchronously, so the test waits until a bitmap drawable has been set.
        SignedIn.await(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aShotIsReleasedForTheAudienceTheScreenShows() throws Exception {
        LocalServers.start();
        SignedIn.as(ApiStore.get().newAccount());
        int before = ApiStore.get().moments.size();
        // The audience picked last time (2) is what the screen shows when it opens again.
        a0_2.a().a.edit().putInt("select_type", 2).commit();

        PictureNewCameraActivity screen = Robolectric.buildActivity(PictureNewCameraActivity.class).setup().get();
        // Only this one picture is set before the capture listener's onDismiss releases the shot.
        screen.cameraView.secondaryPath = shot(screen.getCacheDir(), "back.jpg", Color.BLUE, 90, 160);
        screen.cameraView.captureLayout.captureListener.onDismiss();

        SignedIn.awaitWithClock(() -> ApiStore.get().moments.size() == before + 1);
        // The published visibility is the remembered 2 and not some default.
        assertEquals(2, ApiStore.get().moments.get(before).getIntValue("visibleRange"));
    }
}
