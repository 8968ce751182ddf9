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
import com.cylalia.buzzee.appmessage.ui.activity.ReportSubmitActivity;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.evrano.moment.MainMomentFragment;
import com.evrano.moment.MomentTabTest;
import com.evrano.moment.databinding.FragmentMainMomentBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * From the customer-service chat's feedback tip, a text with a reply e-mail and two pictures
 * (drawn at their cells' size) goes to the API stand-in (the e-mail readable by the service only) and the screen closes.
 * A moment reported after it with a camera photo holds that photo only.
 * An album picture has a content:// path (no crop, no sandbox copy), yet is uploaded.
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
        ApiStore.Account robin = ApiStore.get().newAccount();
        robin.likes.add(me.accountId);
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
        // And one from the album, not cut (the camera run's crop engine went with it): sent from its file.
        screen.inSelectPic.rvSelectPic.getChildAt(1).findViewById(R.id.iv_select_pic).performClick();
        feedback.picSelectDialog.binding.tvPhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.pickFromAlbum(feedback);
        SignedIn.await(() -> feedback.photosAdapter.getSelectedPhotos().size() == 2);
        PhonePictures.awaitDrawnAsAddCell(screen.inSelectPic.rvSelectPic, 2, R.id.iv_select_pic);
        assertTrue(screen.btnSubmit.isEnabled());
        screen.btnSubmit.performClick();
        SignedIn.await(() -> ApiStore.get().feedback.size() == 1);
        JSONObject sent = ApiStore.get().feedback.get(0);
        assertEquals(me.accountId, sent.getString("accountId"));
        assertEquals("The map does not load", sent.getString("content"));
        assertEquals("kim@example.com", sent.getString("email"));
        assertEquals("Kim", sent.getString("nickname"));
        assertEquals(2, sent.getJSONArray("resources").size());
        assertNotNull(ApiStore.get().file(sent.getJSONArray("resources").getString(0)));
        assertNotNull(ApiStore.get().file(sent.getJSONArray("resources").getString(1)));
        SignedIn.await(feedback::isFinishing);

        // Then a moment is reported with a camera photo: the report holds just that photo.
        SignedIn.as(robin);
        MomentTabTest.publish();
        SignedIn.as(me);
        MainMomentFragment tab = MomentTabTest.openTab();
        RecyclerView list = ((FragmentMainMomentBinding) tab.binding).recyclerView;
        SignedIn.await(() -> list.getChildCount() == 1);
        ReportSubmitActivity report = MomentTabTest.reportFirstMoment(tab);
        MessagesAroundChatTest.addCameraPhoto(report);
        report.getBinding().inContent.edReportContent.setText("not nice");
        report.getBinding().bntSubmit.performClick();
        SignedIn.await(() -> ApiStore.get().reports.size() == 1);
        JSONObject reported = ApiStore.get().reports.get(0);
        assertEquals(robin.accountId, reported.getString("reportUserId"));
        assertEquals(1, reported.getJSONArray("reportResources").size());
        assertNotNull(ApiStore.get().file(reported.getJSONArray("reportResources").getString(0)));
    }
}
