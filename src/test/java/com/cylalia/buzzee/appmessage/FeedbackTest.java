package com.cylalia.buzzee.appmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.PhonePictures;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.appmessage.databinding.ActivityCustomerServiceChatBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityFeedbackBinding;
import com.cylalia.buzzee.appmessage.ui.activity.CustomerServiceActivity;
import com.cylalia.buzzee.appmessage.ui.activity.FeedbackActivity;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * Job 31: from the customer-service chat's feedback tip, a text with a reply e-mail and a picture
 * (drawn at its cell's size) goes to the API stand-in (the e-mail readable by the service only) and the screen closes.
 */
@RunWith(AppTestRunner.class)
public class FeedbackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T next(Class<T> expected) throws Exception {
        SignedIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    public void feedbackWithAReplyAddressReachesCustomerService() throws Exception {
        LocalServers.start();
        SignedIn.loadAppConfig();
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Kim");
        SignedIn.as(me);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.navigateString(host, "/message/CustomerServiceChatActivity", "000000", null);
        CustomerServiceActivity chat = next(CustomerServiceActivity.class);
        ((ActivityCustomerServiceChatBinding) chat.binding).tipText.performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        ActivityFeedbackBinding screen = (ActivityFeedbackBinding) feedback.binding;

        assertFalse(screen.btnSubmit.isEnabled());
        screen.inContent.edReportContent.setText("The map does not load");
        screen.edtEmail.setText("kim@example.com");
        // A picture taken with the camera goes with it.
        PhonePictures.install(300, 300);
        screen.inSelectPic.rvSelectPic.getChildAt(0).findViewById(R.id.iv_select_pic).performClick();
        feedback.picSelectDialog.binding.tvCamera.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.takePicture(feedback);
        PhonePictures.crop(feedback);
        SignedIn.await(() -> feedback.photosAdapter.getSelectedPhotos().size() == 1);
        PhonePictures.awaitDrawnAsAddCell(screen.inSelectPic.rvSelectPic, 1, R.id.iv_select_pic);
        assertTrue(screen.btnSubmit.isEnabled());
        screen.btnSubmit.performClick();
        SignedIn.await(() -> ApiStore.get().feedback.size() == 1);
        JSONObject sent = ApiStore.get().feedback.get(0);
        assertEquals(me.accountId, sent.getString("accountId"));
        assertEquals("The map does not load", sent.getString("content"));
        assertEquals("kim@example.com", sent.getString("email"));
        assertEquals("Kim", sent.getString("nickname"));
        assertNotNull(ApiStore.get().file(sent.getJSONArray("resources").getString(0)));
        SignedIn.await(feedback::isFinishing);
    }
}
