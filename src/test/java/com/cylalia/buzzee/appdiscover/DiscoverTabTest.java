/*
 * Checks the Discover tab against accounts created in the local ApiStore, with each test starting
 * the local servers and signing in before opening the tab. openTab builds a bare Host activity,
 * creates the tab through its router path and attaches it synchronously. page then finds the tab's
 * inner pages by type in the activity's fragment manager, and each test polls with SignedIn until
 * the data it needs has loaded. Accounts stay in the shared store across tests in a run, so the
 * assertions only check properties of whatever is listed, never exact lists.
 */
package com.cylalia.buzzee.appdiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.appdiscover.ui.activity.SelectConstellationActivity;
import com.cylalia.buzzee.appdiscover.ui.fragment.DiscoverFragment;
import com.cylalia.buzzee.appdiscover.ui.fragment.MainDiscoverFragment;
import com.cylalia.buzzee.appdiscover.ui.fragment.NearbyFragment;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appdiscover.widget.ScreenedDialog;
import com.cylalia.buzzee.appdiscover.widget.TwoWaySeekBar;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.chat3.Router;
import com.blankj.utilcode.util.z_2;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * The Discover tab, made through its route as the home screen makes it, lists the
 * users the API stand-in keeps that pass its default filter (the other gender, for a man: women);
 * its Nearby page reports this device's location and lists the users near it.
 */
@RunWith(AppTestRunner.class)
public class DiscoverTabTest {

    /** The home screen's part that matters here: a BaseActivity that holds the tab. */
    public static final class Host extends BaseActivity {
        /**
         * Host inflates no layout of its own; openTab adds the tab straight into
         * android.R.id.content instead.
         */
        @Override
        public ViewBinding createBinding() {
            return null;
        }

        /**
         * Left empty so the host starts no loading of its own, and every request a test waits on
         * comes from the tab.
         */
        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    /**
     * Adds a new account to the shared ApiStore and returns it, so callers can add likes or a
     * location. Birthday and dating purpose are fixed, so accounts differ only in nickname and
     * gender.
     */
    private static ApiStore.Account user(String nickname, CommonEnum.Gender gender) {
        ApiStore.Account account = ApiStore.get().newAccount();
        account.profile.put("nickname", nickname);
        account.profile.put("gender", gender.getCode());
        account.profile.put("birthday", "1996-05-20");
        account.profile.put("datingPurpose", CommonEnum.Purpose.JUST_CHATING.getCode());
        return account;
    }

    /** Signs in as the account, as the app keeps a session after signing in, and opens the tab. */
    private static ActivityController<Host> openTab(ApiStore.Account me) {
        // The session's gender and purpose are set explicitly after sign-in, whatever the profile
        // holds, so every test checks the default filter for a man looking just to chat.
        SignedIn.as(me);
        WearData.getInstance().getUserSession().getUserInfoBean().setGender(CommonEnum.Gender.MALE.getCode());
        WearData.getInstance().getUserSession().getUserInfoBean().setDatingPurpose(CommonEnum.Purpose.JUST_CHATING.getCode());

        ActivityController<Host> host = Robolectric.buildActivity(Host.class);
        // The theme must be set before setup, because the views created during onCreate resolve
        // their attributes from it.
        host.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host.setup();
        // The returned object is cast to Fragment and added with commitNow rather than commit, so
        // the tab is attached before openTab returns and page can see it straight away.
        Fragment tab = (Fragment) Router.navigateCallback(host.get(), "/discover/ui/fragment/MainDiscoverFragment", null, "no");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /**
     * Scans only the activity's top-level fragment list and returns the first fragment that
     * isInstance accepts, so subclasses also match. It returns null until that page exists, which
     * is why callers keep calling it inside their wait loops.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ActivityController<Host> host, Class<T> type) {
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    @Test
    public void listsTheUsersTheDefaultFilterLetsThrough() throws Exception {
        LocalServers.start();
        // Robin signs in; Alex is the one woman this test adds, and Sam is a man the filter should
        // drop.
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        user("Alex", CommonEnum.Gender.FEMALE);
        user("Sam", CommonEnum.Gender.MALE);
        ActivityController<Host> host = openTab(me);

        // A one-element array lets the lambda store the page it finds, because a lambda can't
        // assign a local variable.
        DiscoverFragment[] list = new DiscoverFragment[1];
        SignedIn.awaitWithClock(() -> (list[0] = page(host, DiscoverFragment.class)) != null && !list[0].users.isEmpty());
        // Other tests of this run may have added users too: every one listed is a woman, Alex among them.
        boolean alex = false;
        for (DiscoverUserBean.UserBean user : list[0].users) {
            assertEquals(CommonEnum.Gender.FEMALE.getCode(), user.getGender());
            alex |= "Alex".equals(user.getNickname());
        }
        assertTrue(alex);
        // Waits until there is one row per user, so getChildAt(0) below has a card. That first
        // card may belong to any listed woman, not necessarily Alex.
        SignedIn.awaitWithClock(() -> list[0].binding.listView.getChildCount() == list[0].users.size());

        // A card's say-hi button opens that user's profile with its say-hi input open.
        list[0].binding.listView.getChildAt(0).findViewById(com.cylalia.buzzee.appdiscover.R.id.iv_say_hi).performClick();
        // Robolectric only records started intents. The profile is therefore built from the
        // recorded intent, so the test can check what that intent makes the profile show.
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<FriendDetailsActivity> profile = Robolectric.buildActivity(FriendDetailsActivity.class, opened);
        profile.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        profile.setup();
        SignedIn.awaitWithClock(() -> profile.get().binding.cvSayHiView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCardOfSomeoneWhoLikesMeBackOpensOurChat() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account morgan = user("Morgan", CommonEnum.Gender.FEMALE);
        // The profile gets a userId equal to the account id, so the listed bean's getUserId can be
        // matched against morgan.accountId below.
        morgan.profile.put("userId", morgan.accountId);
        me.likes.add(morgan.accountId);
        morgan.likes.add(me.accountId);
        ActivityController<Host> host = openTab(me);

        DiscoverFragment[] list = new DiscoverFragment[1];
        // Stays -1 until Morgan's row is found. The loop keeps the last matching index, and the
        // wait also requires a child per user so that getChildAt(at[0]) exists.
        int[] at = {-1};
        SignedIn.awaitWithClock(() -> {
            list[0] = page(host, DiscoverFragment.class);
            if (list[0] == null) return false;
            for (int i = 0; i < list[0].users.size(); i++) {
                if (morgan.accountId.equals(list[0].users.get(i).getUserId())) at[0] = i;
            }
            return at[0] >= 0 && list[0].binding.listView.getChildCount() == list[0].users.size();
        });
        // We like each other: her card's button is the chat one (as on her profile), and opens our chat.
        View chat = list[0].binding.listView.getChildAt(at[0]).findViewById(com.cylalia.buzzee.appdiscover.R.id.iv_say_hi);
        // In the mutual-like state the button is expected to be unselected.
        assertFalse(chat.isSelected());
        chat.performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void confirmedFilterReloadsTheList() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        // Jo, a man, is the only account added here, so he can appear only after the filter admits
        // men.
        user("Jo", CommonEnum.Gender.MALE);
        ActivityController<Host> host = openTab(me);
        DiscoverFragment[] list = new DiscoverFragment[1];
        // The first page (women only) is in: either someone is listed or the empty view shows.
        SignedIn.awaitWithClock(() -> (list[0] = page(host, DiscoverFragment.class)) != null
                && (!list[0].users.isEmpty() || list[0].binding.emptyView.root.getVisibility() == android.view.View.VISIBLE)
                && list[0].binding.freshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);

        // The filter dialog: men too, confirmed.
        MainDiscoverFragment tab = page(host, MainDiscoverFragment.class);
        tab.binding.commonTool.filterButton.performClick();
        tab.screenedDialog.binding.rvMale.performClick();
        tab.screenedDialog.binding.btnConfirm.performClick();
        // Confirming writes the picked gender into the tab's screenedBean: genders[0] is expected
        // to be MALE's code.
        assertEquals(CommonEnum.Gender.MALE.getCode(), tab.screenedBean.getGenders()[0]);
        // Polls the same fragment instance found earlier, so the reload has to refill that page
        // rather than replace it.
        SignedIn.awaitWithClock(() -> {
            for (DiscoverUserBean.UserBean user : list[0].users) {
                if ("Jo".equals(user.getNickname())) return true;
            }
            return false;
        });
    }

    @Test
    public void signsPickedForTheFilterShowInTheOpenFilter() throws Exception {
        LocalServers.start();
        ActivityController<Host> host = openTab(user("Robin", CommonEnum.Gender.MALE));
        MainDiscoverFragment tab = page(host, MainDiscoverFragment.class);
        tab.binding.commonTool.filterButton.performClick();

        // The zodiac picker the filter opens: all twelve signs are ticked; Aquarius is unticked.
        tab.screenedDialog.binding.tvConstellations.performClick();
        android.content.Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(SelectConstellationActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<SelectConstellationActivity> picker = Robolectric.buildActivity(SelectConstellationActivity.class, opened);
        picker.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        picker.setup();
        SignedIn.awaitWithClock(() -> picker.get().binding.constellationList.getChildCount() > 0);
        // The first row is tapped to untick one sign, then the toolbar's right text confirms the
        // choice and closes the picker.
        picker.get().binding.constellationList.getChildAt(0).performClick();
        picker.get().binding.navToolbar.rightText.performClick();

        // Twelve signs minus the one unticked leaves 11 in the filter's range.
        SignedIn.awaitWithClock(() -> tab.screenedBean.getConstellationRange().length == 11);
        SignedIn.awaitWithClock(() -> tab.screenedDialog.binding.tvConstellations.getText().toString().startsWith("Pisces, "));
        assertTrue(!tab.screenedDialog.binding.tvConstellations.getText().toString().contains("Aquarius"));
        // Closed, as the user would: one filter dialog shows at a time.
        tab.screenedDialog.dismiss();

        // Opened again, the filter shows the picked signs by their whole names.
        ScreenedDialog first = tab.screenedDialog;
        // Clicks on every poll until tab.screenedDialog differs from the first one. This shows
        // that reopening builds a new dialog, so the check below reads text set from the saved
        // range and not the old dialog's.
        SignedIn.await(() -> {
            tab.binding.commonTool.filterButton.performClick();
            return tab.screenedDialog != first;
        });
        SignedIn.await(() -> tab.screenedDialog.binding.tvConstellations.getText().toString().startsWith("Pisces, "));
        assertTrue(tab.screenedDialog.binding.tvConstellations.getText().toString().endsWith(", Capricorn"));
        tab.screenedDialog.dismiss();
    }

    /** The filter's age bar, laid out before any ages are set, reports the whole range its thumbs show. */
    @Test
    public void ageBarWithNoAgesSetReportsTheWholeRange() {
        // The layout is inflated through a themed wrapper with no activity, so the bar is tested
        // on its own. Measuring it at an exact 400px width with no height limit is the only step
        // before the assertion, and the listener captures the minimum and maximum the bar reports.
        View filter = View.inflate(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.cylalia.buzzee.R.style.AppTheme), R.layout.common_dialog_screened, null);
        TwoWaySeekBar bar = filter.findViewById(R.id.seekBar);
        int[] range = new int[2];
        bar.setOnSeekBarChangeListener((min, max) -> { range[0] = min; range[1] = max; });
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Both ends are compared as one "min-max" string, so a failure shows the pair together.
        assertEquals("18-61", range[0] + "-" + range[1]);
    }

    @Test
    public void nearbyPageReportsTheLocationAndListsThoseNearIt() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account near = user("Kim", CommonEnum.Gender.FEMALE);
        // Kim is about 0.02° of latitude (roughly 2 km) from the device location set below. Lee is
        // more than 4° away (several hundred km), so only Kim should count as near.
        near.location = new double[]{52.52, 13.41};
        user("Lee", CommonEnum.Gender.FEMALE).location = new double[]{48.14, 11.58};
        // Location access was granted after the nearby prompt, and the device knows where it is.
        z_2.b().a.encode("user_nearby_permissions", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The network provider must be enabled before the location is simulated, so the location
        // manager has a fix for that provider when the page asks.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(52.50);
        here.setLongitude(13.40);
        shadowOf(locations).simulateLocation(here);

        ActivityController<Host> host = openTab(me);
        // Index 1 is the Nearby page. Switching there without animation is what makes the pager
        // create NearbyFragment.
        page(host, MainDiscoverFragment.class).binding.viewPager.setCurrentItem(1, false);

        NearbyFragment[] nearby = new NearbyFragment[1];
        SignedIn.awaitWithClock(() -> (nearby[0] = page(host, NearbyFragment.class)) != null && !nearby[0].nearbyList.isEmpty());
        // The account's stored latitude now equals the simulated 52.50, which shows the page sent
        // the device location to the API.
        assertEquals(52.50, me.location[0], 1e-6);
        assertEquals(1, nearby[0].nearbyList.size());
        assertEquals("Kim", nearby[0].nearbyList.get(0).getNickName());
    }
}
