/*
 * Tests two steps of the profile completion flow on their own. Each step fragment is added to a
 * bare AppCompatActivity with the local servers running, and the test drives its views through the
 * fragment's binding. The birthday test feeds month-first date codes and watches Next and the
 * warning label. It then checks the session's user info, the step's params and the sticky
 * InfoCompleteNextOrBackEvent. The interest test waits for tag pages, taps past the limit, and
 * checks the count, the toast and the saved interests. Both start from a new UserInfoBean in the
 * session, because the steps write into it.
 */
package com.cylalia.buzzee.mine;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cylalia.buzzee.mine.databinding.FragmentCompleteBasicInfoBinding;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteTagBinding;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteBasicInfoFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.SonTagsFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServers;

/**
 * The first step of completing the profile (nickname and birthday). Next stays off until
 * the nickname is set and the birthday is a real date of someone 18 or older; Next then keeps both
 * in the session and moves the flow on.
 */
@RunWith(AppTestRunner.class)
public class CompleteProfileTest {

    /** Shows one step of the flow in a screen of its own, against the stand-in servers. */
    private static AppCompatActivity show(Fragment step) throws Exception {
        // Started here because the tag step loads its groups from these servers.
        LocalServers.start();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow adds the fragment synchronously, so its binding and views exist when show
        // returns.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, step).commitNow();
        return host.get();
    }

    @Test
    public void basicInfoStepChecksTheBirthdayBeforeMovingOn() throws Exception {
        // An empty UserInfoBean in the session gives the step a user to fill; Next saves into it.
        WearData.getInstance().getUserSession().setUserInfoBean(new UserInfoBean());
        CompleteBasicInfoFragment step = new CompleteBasicInfoFragment();
        AppCompatActivity host = show(step);
        FragmentCompleteBasicInfoBinding views = (FragmentCompleteBasicInfoBinding) step.binding;

        views.inputEdit.setText("Erin");
        // fifthLabel acts as Next here, and it stays off with a nickname but no birthday.
        assertFalse("no birthday yet", views.fifthLabel.isEnabled());

        // Codes are month, day, year: 07152015 is a birthday in 2015, far under 18, so the
        // incorrect2 warning shows.
        views.verificationCode.setCode("07152015");
        assertFalse("under 18", views.fifthLabel.isEnabled());
        assertEquals(host.getString(R.string.information_basic_warning1_incorrect2), views.firstLabel.getText().toString());

        // 02291999 names February 29 in a non-leap year, which is not a real date, so the
        // incorrect1 warning shows instead.
        views.verificationCode.setCode("02291999");
        assertFalse("1999 is no leap year", views.fifthLabel.isEnabled());
        assertEquals(host.getString(R.string.information_basic_warning1_incorrect1), views.firstLabel.getText().toString());

        // 13012000 fails on month 13 even though the day and year are valid.
        views.verificationCode.setCode("13012000");
        assertFalse("no month 13", views.fifthLabel.isEnabled());

        // 02292000 is a real date more than 18 years back, so Next turns on and the label returns
        // to its notice text.
        views.verificationCode.setCode("02292000");
        assertTrue("2000 is a leap year", views.fifthLabel.isEnabled());
        assertEquals(host.getString(R.string.information_basic_notice_text9), views.firstLabel.getText().toString());

        views.fifthLabel.performClick();
        // Idling runs the click's posted work before the session and the sticky event are read.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoBean saved = WearData.getInstance().getUserSession().getUserInfoBean();
        assertEquals("Erin", saved.getNickname());
        // The month-first code is stored reordered as year-month-day (02292000 becomes
        // 2000-02-29), both in the session and in the step's params.
        assertEquals("2000-02-29", saved.getBirthday());
        assertEquals("2000-02-29", step.getParams().get("birthday"));
        // The page move is posted as a sticky EventBus event, so it can still be read after the
        // fact; isNextPage tells forward from back.
        LoginEvent.InfoCompleteNextOrBackEvent moved = EventBus.getDefault().getStickyEvent(LoginEvent.InfoCompleteNextOrBackEvent.class);
        assertNotNull(moved);
        assertTrue(moved.isNextPage());
    }

    /**
     * The interest step loads the groups of tags from the server; at most 8 tags can be picked,
     * a picked tag is dropped again from the chips on top, and Next keeps the picks in the session.
     */
    @Test
    public void interestStepTakesAtMostEightTags() throws Exception {
        // The app session's interest config is cleared so the step starts without one left over
        // from another test.
        WearData.getInstance().getAppSession().setInterestConfig(null);
        WearData.getInstance().getUserSession().setUserInfoBean(new UserInfoBean());
        CompleteTagFragment step = new CompleteTagFragment();
        AppCompatActivity host = show(step);
        FragmentCompleteTagBinding views = (FragmentCompleteTagBinding) step.binding;
        SignedIn.await(() -> step.pagerAdapter != null);
        // Next is off while no tag is picked.
        assertFalse(views.tvNext.isEnabled());

        List<View> tags = new ArrayList<>();
        // Tags are gathered from every child page whose tagAdapter is set, reading the page's root
        // view as the flow of chips; the list is rebuilt on each tick until more than eight exist,
        // so a ninth tap is possible.
        SignedIn.await(() -> {
            tags.clear();
            for (Fragment page : step.getChildFragmentManager().getFragments()) {
                ViewGroup flow = ((SonTagsFragment) page).tagAdapter == null ? null
                        : (ViewGroup) ((SonTagsFragment) page).getView();
                for (int i = 0; flow != null && i < flow.getChildCount(); i++) tags.add(flow.getChildAt(i));
            }
            return tags.size() > 8;
        });
        // Nine taps, with the looper idled after each: the first eight are taken, and the ninth is
        // refused with the limit toast naming 8 while the counter reads 8/8.
        for (int i = 0; i < 9; i++) {
            tags.get(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(8, step.selectedTags.size());
        assertEquals(host.getString(R.string.information_interest_notice_toast, 8), SignedIn.toastText());
        assertEquals("8/8", views.tvMineTagCount.getText().toString());

        // Tapping the first chip in the picked area drops that tag, leaving 7, and Next stays
        // enabled.
        views.tflMineTag.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, step.selectedTags.size());
        assertTrue(views.tvNext.isEnabled());

        views.tvNext.performClick();
        // Next stores the seven picks in the session's user info, and the step's params hold an
        // equal list.
        List<UserInfoBean.Interests> saved = WearData.getInstance().getUserSession().getUserInfoBean().getInterests();
        assertEquals(7, saved.size());
        assertEquals(saved, step.getParams().get("interests"));
    }
}
