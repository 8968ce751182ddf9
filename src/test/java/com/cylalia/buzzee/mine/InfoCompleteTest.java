/*
 * Runs the whole profile completion flow for a newly signed-up account. A host activity asks
 * AppNavigator for the completion screen, and the recorded intent builds InfoCompleteActivity. The
 * test fills each of the six pages through its fragment's binding and moves on with next, which
 * requires the button to be enabled, taps it and waits for currentPage. On the photo page,
 * PhonePictures provides the album and camera images and their crop; the trip button then saves.
 * The checks read the account's profile in ApiStore, the stored images, the Me tab's avatar and
 * the started home screen, with native graphics and a set screen size so the pictures are really
 * drawn.
 */
package com.cylalia.buzzee.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.appdiscover.DiscoverTabTest;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteBasicInfoBinding;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteDescribeBinding;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteGenderBinding;
import com.cylalia.buzzee.mine.databinding.FragmentCompletePurposeBinding;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteTagBinding;
import com.cylalia.buzzee.mine.databinding.FragmentInfoPicSelectorBinding;
import com.cylalia.buzzee.mine.ui.activity.InfoCompleteActivity;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteBasicInfoFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteDescribeFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteGenderFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePurposeFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.SonTagsFragment;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.PhonePictures;
import com.cylalia.buzzee.SignedIn;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.emoji.ImageLoader;
import app.startup2.AppNavigator;
import localserver.ApiStore;

/**
 * A new account goes from sign-up to profile completion, walks all six steps (name and
 * birthday, gender, purpose, about me, interests, a photo taken with the camera and one from the album, each drawn at
 * its cell's size) and "start your trip" saves the profile on the API stand-in (the Me tab's avatar is the first photo)
 * and opens the home screen.
 */
@RunWith(AppTestRunner.class)
public class InfoCompleteTest {

    /**
     * Fails at once if the button is disabled, so each page proves its input was accepted before
     * the flow moves on.
     */
    private static void next(InfoCompleteActivity screen, View button, int page) throws InterruptedException {
        assertTrue(button.isEnabled());
        button.performClick();
        SignedIn.await(() -> screen.currentPage == page);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void completingAllStepsSavesTheProfileAndGoesHome() throws Exception {
        ApiStore.Account me = ApiStore.get().newAccount();
        // A fresh sign-up: no user id until the profile is saved.
        me.profile.remove("userId");
        // The account signs in without a userId; the final wait for userId to come back equal to
        // accountId is how the save is detected.
        InfoEditTest.signIn(me);

        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        AppNavigator.navigateToInfoComplete(host.get());
        // navigateToInfoComplete only records a started intent on the host, and idling first lets
        // it be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(opened);
        ActivityController<InfoCompleteActivity> controller = Robolectric.buildActivity(InfoCompleteActivity.class, opened);
        controller.get().setTheme(R.style.AppTheme);
        InfoCompleteActivity screen = controller.setup().get();
        // The wait is for page 5, the last one, to have a view before the earlier pages' bindings
        // are read.
        SignedIn.await(() -> screen.adapter.getPageFragment(5) != null && ((Fragment) screen.adapter.getPageFragment(5)).getView() != null);

        FragmentCompleteBasicInfoBinding basic = (FragmentCompleteBasicInfoBinding) ((CompleteBasicInfoFragment) screen.adapter.getPageFragment(0)).binding;
        basic.inputEdit.setText("Erin");
        // The same valid over-18 leap-day code as in CompleteProfileTest, later checked as
        // 2000-02-29 on the server.
        basic.verificationCode.setCode("02292000");
        next(screen, basic.fifthLabel, 1);

        FragmentCompleteGenderBinding gender = (FragmentCompleteGenderBinding) ((CompleteGenderFragment) screen.adapter.getPageFragment(1)).binding;
        // The gender list has three rows; the second is picked, and the gender saved at the end is
        // 2.
        SignedIn.await(() -> gender.rvGender.getChildCount() == 3);
        gender.rvGender.getChildAt(1).performClick();
        // Her gender label: the row's detail opens the labels, one is tapped and saved.
        TextView detail = gender.rvGender.getChildAt(1).findViewById(R.id.dtv_gender_detail);
        detail.performClick();
        Dialog labels = ShadowDialog.getLatestDialog();
        RecyclerView labelRows = labels.findViewById(R.id.rv_list);
        SignedIn.await(() -> labelRows.getChildCount() == 2);
        labelRows.getChildAt(0).performClick();
        // A moment later (the dialog ignores a close within 300 ms of its showing), it is saved.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        labels.findViewById(R.id.tv_save).performClick();
        // Its exit animation closes it; the animation does not run on Robolectric's undrawn dialog window.
        labels.dismiss();
        // The row's detail text changing to Woman shows the label was saved.
        SignedIn.await(() -> "Woman".equals(((TextView) gender.rvGender.getChildAt(1).findViewById(R.id.dtv_gender_detail)).getText().toString()));
        next(screen, gender.tvNext, 2);

        FragmentCompletePurposeBinding purpose = (FragmentCompletePurposeBinding) ((CompletePurposeFragment) screen.adapter.getPageFragment(2)).binding;
        SignedIn.await(() -> purpose.rvPurpose.getChildCount() > 0);
        // The first purpose row is picked; the end check only asks for a datingPurpose above zero.
        purpose.rvPurpose.getChildAt(0).performClick();
        next(screen, purpose.tvNext, 3);

        FragmentCompleteDescribeBinding about = (FragmentCompleteDescribeBinding) ((CompleteDescribeFragment) screen.adapter.getPageFragment(3)).binding;
        about.edtDescribe.setText("Hiking and tea");
        next(screen, about.tvNext, 4);

        CompleteTagFragment tagStep = (CompleteTagFragment) screen.adapter.getPageFragment(4);
        SignedIn.await(() -> tagStep.pagerAdapter != null);
        ArrayList<View> tags = new ArrayList<>();
        // Tags are collected as in CompleteProfileTest, but only two are needed; both taps are
        // idled together before Next.
        SignedIn.await(() -> {
            tags.clear();
            for (Fragment page : tagStep.getChildFragmentManager().getFragments()) {
                ViewGroup flow = ((SonTagsFragment) page).tagAdapter == null ? null : (ViewGroup) page.getView();
                for (int i = 0; flow != null && i < flow.getChildCount(); i++) tags.add(flow.getChildAt(i));
            }
            return tags.size() > 1;
        });
        tags.get(0).performClick();
        tags.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(screen, ((FragmentCompleteTagBinding) tagStep.binding).tvNext, 5);

        // The first photo, from the album (a 4:3 picture, no crop screen), shows in the grid.
        PhonePictures.install(1200, 900);
        CompletePicSelectorFragment photoStep = (CompletePicSelectorFragment) screen.adapter.getPageFragment(5);
        FragmentInfoPicSelectorBinding photos = (FragmentInfoPicSelectorBinding) photoStep.binding;
        // The first cell opens the picture dialog, whose second button picks from the album and
        // whose first uses the camera.
        photos.recycler.getChildAt(0).findViewById(R.id.fiv).performClick();
        SignedIn.await(() -> photoStep.pictureDialog.binding != null);
        photoStep.pictureDialog.binding.secondGreyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.pickFromAlbum(screen);
        SignedIn.await(() -> photoStep.adapter.getSelectedMedia().size() == 1);
        PhonePictures.awaitDrawnAsAddCell(photos.recycler, 1, R.id.fiv);
        // A photo taken with the camera is cut to 3:4 and joins it.
        photos.recycler.getChildAt(1).findViewById(R.id.fiv).performClick();
        SignedIn.await(() -> photoStep.pictureDialog.binding != null);
        photoStep.pictureDialog.binding.firstGreyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.takePicture(screen);
        // crop runs the crop screen on the camera picture; the stored crop size must then be 3:4,
        // checked as 3 × height = 4 × width in integers (900 wide needs 1200 high).
        PhonePictures.crop(screen);
        SignedIn.await(() -> photoStep.adapter.getSelectedMedia().size() == 2);
        LocalMedia shot = photoStep.adapter.getSelectedMedia().get(1);
        assertEquals(3 * shot.getCropImageHeight(), 4 * shot.getCropImageWidth());
        PhonePictures.awaitDrawnAsAddCell(photos.recycler, 2, R.id.fiv);
        assertTrue(photos.btnTrip.isEnabled());
        photos.btnTrip.performClick();

        // The save is complete once userId is back on the profile and equals accountId.
        SignedIn.await(() -> me.accountId.equals(me.profile.getString("userId")));
        assertEquals("Erin", me.profile.getString("nickname"));
        assertEquals("2000-02-29", me.profile.getString("birthday"));
        assertEquals(2, me.profile.getIntValue("gender"));
        assertEquals("Hiking and tea", me.profile.getString("selfDescription"));
        assertEquals(2, me.profile.getJSONArray("interests").size());
        assertEquals(2, me.profile.getJSONArray("photos").size());
        // Stored in their order: the album's (orange) picture cut to 3:4, then the camera's photo.
        BufferedImage fromAlbum = PhonePictures.stored(me.profile.getJSONArray("photos").getString(0));
        assertEquals(3 * fromAlbum.getHeight(), 4 * fromAlbum.getWidth());
        assertTrue(PhonePictures.coloured(fromAlbum, PhonePictures.ALBUM));
        assertTrue(PhonePictures.coloured(PhonePictures.stored(me.profile.getJSONArray("photos").getString(1)), Color.BLACK));
        assertTrue(me.profile.getIntValue("datingPurpose") > 0);
        // The Me tab's avatar is the first photo.
        ImageView avatar = MeTabTest.openTab().binding.avatarImage;
        String first = ImageLoader.getResourceUrl(me.profile.getJSONArray("photos").getString(0));
        SignedIn.await(() -> first.equals(avatar.getTag(avatar.getId())));
        // The home screen is started (after the screens the picker started for the photo).
        boolean[] home = {false};
        // The picker started its own screens from the completion screen, so started intents are
        // drained one by one until one names MainActivity; a one-element array lets the lambda
        // keep the flag.
        SignedIn.await(() -> {
            for (Intent next; !home[0] && (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                home[0] = next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return home[0];
        });
    }
}
