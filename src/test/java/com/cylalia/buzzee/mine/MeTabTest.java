/*
 * Checks the Me tab against the local API server. openTab builds the tab the way the home screen
 * does: it routes to /mine/MainMeFragment inside a DiscoverTabTest.Host activity and commits the
 * fragment at once. The test then waits for the profile and the moment to show. Other tests in the
 * package reuse openTab to reach the tab's buttons.
 */
package com.cylalia.buzzee.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.appdiscover.DiscoverTabTest;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.mine.databinding.FragmentMainMeBinding;
import com.cylalia.buzzee.mine.ui.fragment.MainMeFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.PublishMomentReq;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.evrano.moment.activity.UserMomentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;
import request.RequestCallback;

/**
 * The Me tab, made through its route as the home screen makes it, shows my profile as the
 * API stand-in keeps it (name, self description, how many like me) and the moment I published there.
 */
@RunWith(AppTestRunner.class)
public class MeTabTest {

    /** The Me tab, made through its route as the home screen makes it, in a screen that holds it. */
    static MainMeFragment openTab() {
        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        // The theme goes on before setup, so the host inflates its views with AppTheme.
        host.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host.setup();
        Fragment tab = (Fragment) Router.navigateCallback(host.get(), "/mine/MainMeFragment", null, "no");
        // commitNow attaches the fragment synchronously, so its binding exists when openTab
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return (MainMeFragment) tab;
    }

    @Test
    public void showsMyProfileAndMyMoment() throws Exception {
        // Signed in before the profile is filled in: the tab shows it once it has come from the server.
        ApiStore.Account me = SignedIn.newUser();
        me.profile.put("nickname", "Robin");
        me.profile.put("selfDescription", "Hiking and tea");
        // A second new account puts my id in its likes, which makes the like count 1.
        ApiStore.get().newAccount().likes.add(me.accountId);

        List<Object> published = new ArrayList<>();
        // The moment is published through the app's own NetworkUtil before the tab opens. Only
        // onSuccess collects an answer, and the wait below needs exactly one.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/publish-moment",
                new PublishMomentReq("/files/m/big.jpg", null, "/files/m/mix.jpg", "0.5", "0.5", 0), new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        published.add(data);
                    }
                });
        SignedIn.await(() -> published.size() == 1);

        MainMeFragment tab = openTab();
        FragmentMainMeBinding binding = tab.binding;

        // languageText holds the nickname, genderText holds the self description, and heightText
        // holds the like count.
        SignedIn.await(() -> "Robin".contentEquals(binding.languageText.getText()));
        assertEquals("Hiking and tea", binding.genderText.getText().toString());
        assertEquals("1", binding.heightText.getText().toString());
        // The one child in photoRecyclerView is the moment published above, and historyLayout is
        // visible.
        SignedIn.await(() -> binding.photoRecyclerView.getChildCount() == 1);
        assertEquals(View.VISIBLE, binding.historyLayout.getVisibility());

        // The moments row opens my moments.
        binding.purposeText.performClick();
        // purposeText is the moments row. The intent it starts builds UserMomentsActivity, which
        // must load the same single moment.
        Intent opened = shadowOf(tab.requireActivity()).getNextStartedActivity();
        UserMomentsActivity mine = Robolectric.buildActivity(UserMomentsActivity.class, opened).setup().get();
        SignedIn.await(() -> mine.getMoments().size() == 1);
    }
}
