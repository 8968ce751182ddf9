package com.cylalia.buzzee.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.contrarywind.view.WheelView;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.PhonePictures;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.mine.databinding.ActivityEditInfoBinding;
import com.cylalia.buzzee.mine.databinding.DialogfragmentBirthdayBinding;
import com.cylalia.buzzee.mine.databinding.DialogfragmentLanguageBinding;
import com.cylalia.buzzee.mine.databinding.DialogfragmentLocationBinding;
import com.cylalia.buzzee.mine.databinding.DialogfragmentNickNameBinding;
import com.cylalia.buzzee.mine.databinding.FragmentMainMeBinding;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.BirthdayDialogFragment;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LanguageDialogFragment;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LocationDialogFragment;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.NickNameDialogFragment;
import com.cylalia.buzzee.mine.presenter.EditInfoPresenter;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;
import com.cylalia.buzzee.mine.ui.fragment.MainMeFragment;
import com.cylalia.buzzee.mine.widget.dialog.EditInfoPhotosClickBottomDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.emoji.ImageLoader;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * From the Me tab's edit button, the profile-edit screen shows my profile; a new nickname
 * saved in its dialog reaches the API stand-in and shows on the screen, and a photo deleted from
 * its options leaves the other one, saved and shown with the new count (the last one cannot be
 * deleted) and made the Me tab's avatar.
 */
@RunWith(AppTestRunner.class)
public class InfoEditTest {

    /** Signed in as `me`, with the app config loaded, as the app is once it has started. */
    static void signIn(ApiStore.Account me) throws InterruptedException {
        LocalServers.start();
        SignedIn.loadAppConfig();
        SignedIn.as(me);
    }

    /** The Me tab, then its edit button: the screen that button opens. */
    static InfoEditActivity openFromMeTab(ApiStore.Account account) throws InterruptedException {
        MainMeFragment tab = MeTabTest.openTab();
        FragmentMainMeBinding me = tab.binding;
        SignedIn.await(() -> account.profile.getString("nickname").contentEquals(me.languageText.getText()));
        // The tab's profile answer is in (the sign-in's has the name only): the edit screen takes its photos,
        // birthday and language on opening.
        JSONArray photos = account.profile.getJSONArray("photos");
        String birthday = account.profile.getString("birthday");
        String language = account.profile.getString("language");
        SignedIn.await(() -> {
            UserInfoBean info = WearData.getInstance().getUserSession().getUserInfoBean();
            return (photos == null || info.getPhotos() != null && info.getPhotos().size() == photos.size())
                    && (birthday == null || info.getBirthday() != null)
                    && (language == null || info.getLanguage() != null);
        });
        me.settingsIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(InfoEditActivity.class.getName(), opened.getComponent().getClassName());
        InfoEditActivity screen = Robolectric.buildActivity(InfoEditActivity.class, opened).setup().get();
        screen.setTheme(R.style.AppTheme);
        return screen;
    }

    @Test
    public void savesANewNicknameAndADeletedPhoto() throws Exception {
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Robin");
        JSONArray photos = new JSONArray();
        photos.add("/files/photo/one.jpg");
        photos.add("/files/photo/two.jpg");
        me.profile.put("photos", photos);
        me.profile.put("avatar", "/files/photo/one.jpg");
        signIn(me);
        InfoEditActivity screen = openFromMeTab(me);
        ActivityEditInfoBinding views = screen.binding;
        assertEquals("Robin", views.infoEditNickName.contentView.getText().toString());

        views.infoEditNickName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NickNameDialogFragment nickname = (NickNameDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("NickNameDialogFragment");
        DialogfragmentNickNameBinding dialog = (DialogfragmentNickNameBinding) nickname.binding;
        assertEquals("Robin", dialog.inputEdit.getText().toString());
        dialog.inputEdit.setText("Robin Hood");
        dialog.navToolBar.rightText.performClick();
        SignedIn.await(() -> "Robin Hood".equals(me.profile.getString("nickname")));
        SignedIn.await(() -> "Robin Hood".contentEquals(views.infoEditNickName.contentView.getText()));
        assertEquals("Robin Hood", WearData.getInstance().getUserSession().getUserInfoBean().getNickname());

        // Two photos and the slot that adds one.
        RecyclerView row = views.lyPhotos.rvPhotos;
        SignedIn.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 3 && row.getChildCount() == 3);
        assertEquals("(2/5)", views.lyPhotos.tvPhotosCount.getText().toString());
        row.getChildAt(0).findViewById(R.id.iv_fiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditInfoPhotosClickBottomDialog options = ((EditInfoPresenter) screen.presenter).photosClickDialog;
        assertTrue(options.isShowing());
        assertTrue(options.binding.tvDelete.isEnabled());
        options.binding.tvDelete.performClick();
        SignedIn.await(() -> me.profile.getJSONArray("photos").size() == 1);
        assertEquals("/files/photo/two.jpg", me.profile.getJSONArray("photos").getString(0));
        SignedIn.await(() -> "(1/5)".contentEquals(views.lyPhotos.tvPhotosCount.getText()));
        assertEquals(2, row.getAdapter().getItemCount());
        assertFalse(options.isShowing());

        // The last photo stays: its options offer no delete. (The sheet opens again only 300 ms
        // after it last opened.)
        SignedIn.await(() -> row.getChildCount() == 2);
        Thread.sleep(300);
        row.getChildAt(0).findViewById(R.id.iv_fiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(options.isShowing());
        assertFalse(options.binding.tvDelete.isEnabled());
        // The Me tab's avatar is the photo left.
        ImageView avatar = MeTabTest.openTab().binding.avatarImage;
        SignedIn.await(() -> ImageLoader.getResourceUrl("/files/photo/two.jpg").equals(avatar.getTag(avatar.getId())));
    }

    /**
     * A photo from the album, then one taken with the camera, is each cut to 3:4 (with the one already
     * saved), uploaded, saved and drawn at its size with it; the album's is its own picture. A language
     * and a location picked in their dialogs are saved.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void addsPhotosAndSavesALanguageAndALocation() throws Exception {
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Robin");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        JSONArray photos = new JSONArray();
        photos.add(ApiStore.get().putFile("photo", "one.jpg", "image/jpeg", jpeg.toByteArray()));
        me.profile.put("photos", photos);
        signIn(me);
        InfoEditActivity screen = openFromMeTab(me);
        ActivityEditInfoBinding views = screen.binding;
        PhonePictures.install(300, 300);
        RecyclerView row = views.lyPhotos.rvPhotos;
        SignedIn.await(() -> row.getChildCount() == 2);
        row.getChildAt(1).findViewById(R.id.iv_fiv).performClick();
        ((EditInfoPresenter) screen.presenter).avatarPickDialog.binding.secondGreyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.pickFromAlbum(screen);
        SignedIn.await(() -> me.profile.getJSONArray("photos").size() == 2);
        SignedIn.await(() -> "(2/5)".contentEquals(views.lyPhotos.tvPhotosCount.getText()));
        PhonePictures.awaitDrawnAsAddCell(row, 2, R.id.iv_fiv);
        // The album's own (orange, 300x300) picture, cut to 3:4.
        BufferedImage stored = PhonePictures.stored(me.profile.getJSONArray("photos").getString(1));
        assertEquals(225 + "x" + 300, stored.getWidth() + "x" + stored.getHeight());
        assertTrue(PhonePictures.coloured(stored, PhonePictures.ALBUM));

        row.getChildAt(2).findViewById(R.id.iv_fiv).performClick();
        ((EditInfoPresenter) screen.presenter).avatarPickDialog.binding.firstGreyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.takePicture(screen);
        PhonePictures.crop(screen);
        SignedIn.await(() -> me.profile.getJSONArray("photos").size() == 3);
        SignedIn.await(() -> "(3/5)".contentEquals(views.lyPhotos.tvPhotosCount.getText()));
        PhonePictures.awaitDrawnAsAddCell(row, 3, R.id.iv_fiv);

        views.infoEditLanguage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LanguageDialogFragment language = (LanguageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LanguageDialogFragment");
        RecyclerView languages = ((DialogfragmentLanguageBinding) language.binding).recyclerView;
        SignedIn.await(() -> languages.getChildCount() > 0);
        languages.getChildAt(0).performClick();
        ((DialogfragmentLanguageBinding) language.binding).navToolBar.rightText.performClick();
        SignedIn.await(() -> !TextUtils.isEmpty(me.profile.getString("language")));

        views.infoEditLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocationDialogFragment location = (LocationDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LocationDialogFragment");
        RecyclerView locations = ((DialogfragmentLocationBinding) location.binding).recyclerView;
        SignedIn.await(() -> locations.getChildCount() > 0);
        locations.getChildAt(0).performClick();
        ((DialogfragmentLocationBinding) location.binding).navToolBar.rightText.performClick();
        SignedIn.await(() -> !TextUtils.isEmpty(me.profile.getString("location")));
    }

    /** The toy switch saved, and the screen closed before the answer comes: the answer finds no screen. */
    @Test
    public void toySwitchAnsweredAfterTheScreenClosed() throws Exception {
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Robin");
        signIn(me);
        ActivityController<InfoEditActivity> screen = Robolectric.buildActivity(InfoEditActivity.class).setup();
        screen.get().binding.rlLayoutToy.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_on).performClick();
        screen.pause().stop().destroy();
        SignedIn.await(() -> Boolean.TRUE.equals(me.settings.getBoolean("showToy")));
        // A later answer is in, so the switch's answer has been handed on.
        SignedIn.loadAppConfig();
    }

    /** The saved language shows chosen when its dialog opens, and again once the languages are known. */
    @Test
    public void savedLanguageShowsChosenEachTimeItsDialogOpens() throws Exception {
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Robin");
        me.profile.put("language", "Deutsch");
        signIn(me);
        InfoEditActivity screen = openFromMeTab(me);
        SignedIn.await(() -> "Deutsch".contentEquals(screen.binding.infoEditLanguage.contentView.getText()));
        for (int opening = 0; opening < 2; opening++) {
            screen.binding.infoEditLanguage.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            LanguageDialogFragment language = (LanguageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LanguageDialogFragment");
            SignedIn.await(() -> language.languageAdapter != null);
            assertEquals("opening " + opening, 1, language.selectedBeans.size());
            assertEquals("Deutsch", language.selectedBeans.get(0).getEn());
            language.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A birthday picked on the wheels is saved as the profile stores it (year-month-day); the
     * screen then shows it with the new age and the zodiac sign the server worked out.
     */
    @Test
    public void newBirthdayShowsWithItsAgeAndSign() throws Exception {
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Robin");
        me.profile.put("birthday", "2000-02-29");
        signIn(me);
        InfoEditActivity screen = openFromMeTab(me);
        ActivityEditInfoBinding views = screen.binding;
        assertEquals("02-29-2000", views.infoEditBirthday.contentView.getText().toString());

        views.infoEditBirthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BirthdayDialogFragment dialog = (BirthdayDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("BirthdayDialogFragment");
        DialogfragmentBirthdayBinding wheels = (DialogfragmentBirthdayBinding) dialog.binding;
        ((WheelView) wheels.flPickerParent.findViewById(R.id.year)).setCurrentItem(1990 - 1920);
        ((WheelView) wheels.flPickerParent.findViewById(R.id.month)).setCurrentItem(6);
        ((WheelView) wheels.flPickerParent.findViewById(R.id.day)).setCurrentItem(14);
        wheels.commonNav.rightText.performClick();

        SignedIn.await(() -> "1990-07-15".equals(me.profile.getString("birthday")));
        SignedIn.await(() -> "07-15-1990".contentEquals(views.infoEditBirthday.contentView.getText()));
        assertEquals(6, me.profile.getIntValue("constellation"));
        assertEquals(CommonEnum.Constellation.CANCER.getValue(), views.infoEditConstellation.contentView.getText().toString());
        int age = java.time.Period.between(java.time.LocalDate.of(1990, 7, 15), java.time.LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), views.infoEditAge.contentView.getText().toString());
    }

    /** The album grid's layout manager can be made: a grid needs a span of at least one. */
    @Test
    public void albumGridLayoutManagerCanBeMade() {
        assertEquals(1, new com.luck.picture.lib.app.FullyGridLayoutManager() { }.getSpanCount());
    }
}
