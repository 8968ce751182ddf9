/*
 * Checks the app's start and home screen against the local API server: the launcher path from
 * SplashActivity to MainActivity, tab switching through the bottom bar, the new-policy page, and
 * the Messages tab's contacts and notice badge. startServers runs before each test and tearDown
 * after it resets the shared SocketDispatcher, which MainActivity connects. Accounts, their likes
 * and their accepted policy version are put in ApiStore before the home screen is built, so they
 * are in place when the screen asks for them.
 */
package com.cylalia.buzzee.apphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.app.SplashActivity;
import com.cylalia.buzzee.apphome.ui.CheckNewPolicyActivity;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;
import com.cylalia.buzzee.base.databinding.DialogPrivacyAgreementBinding;
import com.cylalia.buzzee.appmessage.databinding.FragmentContactsBinding;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainMessageBinding;
import com.cylalia.buzzee.appmessage.ui.fragment.ContactsFragment;
import com.cylalia.buzzee.appmessage.ui.fragment.MainMessageFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * With a session saved by signing in through the stand-in, the start goes from the
 * launcher to the home screen, whose bottom bar switches between the five tabs (a newer policy opens
 * its page there, whose agree button records the acceptance); the Messages tab's
 * contacts list the people the user likes as the stand-in keeps them, with the count of mutual likes,
 * and its notice icon learns of the likes the user got.
 */
@RunWith(AppTestRunner.class)
public class HomeScreenTest {

    @Before
    public void startServers() {
        LocalServers.start();
        // The storage permissions are granted to the application up front, so permission checks
        // during the start pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A tab whose screen is not in the build yet gets a plain page under its route.
        SignedIn.plainPagesForMissingTabs();
    }

    @After
    public void tearDown() {
        // The home screen connected the chat socket of the session.
        SocketDispatcher.InstanceHolder.instance.reset();
    }

    /** A new account with the policy accepted, signed in and its session saved as the app saves it. */
    private static ApiStore.Session signedIn() {
        ApiStore.Account account = ApiStore.get().newAccount();
        // The accepted version equals the current one (the buzzee.api.policyVersion property, or
        // 1), so the home screen opens no policy page.
        account.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        return SignedIn.as(account);
    }

    @Test
    public void savedSessionStartsAtHomeAndTheBarSwitchesTabs() throws Exception {
        signedIn();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, as a launcher would get it; idling the
        // main looper runs the splash screen's posted work, after which its next started activity
        // must be MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Five tab fragments exist, and only the first is added and shown at the start.
        assertEquals(5, home.fragments.size());
        assertTrue(home.fragments.get(0).isAdded() && !home.fragments.get(0).isHidden());
        // Tabs 1 to 4 are clicked in turn through the bottom bar's view ids; after each click and
        // idle, the clicked tab is current and shown and the one before it is hidden.
        for (int tab = 1; tab < 5; tab++) {
            home.findViewById(com.cylalia.buzzee.apphome.R.id.fl_bottom_nav_view)
                    .findViewById(com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView.TAB_IDS[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, home.curIndex);
            assertTrue(home.fragments.get(tab).isAdded() && !home.fragments.get(tab).isHidden());
            assertTrue(home.fragments.get(tab - 1).isHidden());
        }
    }

    @Test
    public void aNewPolicyOpensItsPageAndAgreeingRecordsTheAcceptance() throws Exception {
        int version = Integer.getInteger("buzzee.api.policyVersion", 1);
        ApiStore.Account account = ApiStore.get().newAccount();
        // One below the current version, so the account's accepted policy is out of date.
        account.acceptedPolicyVersion = version - 1;
        SignedIn.as(account);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] policyPage = new Intent[1];
        // Each poll consumes every started intent, keeping the policy page's and dropping the
        // others the home screen started.
        SignedIn.await(() -> {
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (CheckNewPolicyActivity.class.getName().equals(next.getComponent().getClassName())) {
                    policyPage[0] = next;
                }
            }
            return policyPage[0] != null;
        });
        CheckNewPolicyActivity page = Robolectric.buildActivity(CheckNewPolicyActivity.class, policyPage[0]).setup().get();
        ((DialogPrivacyAgreementBinding) page.binding).agreeButton.performClick();
        // Agreeing raises the account's accepted version on the server to the current one and
        // finishes the page.
        SignedIn.await(() -> account.acceptedPolicyVersion == version && page.isFinishing());
    }

    @Test
    public void messagesTabContactsListThePeopleTheUserLikes() throws Exception {
        ApiStore.Session me = signedIn();
        ApiStore.Account liked = ApiStore.get().newAccount();
        liked.profile.put("nickname", "Robin");
        ApiStore.Account mutual = ApiStore.get().newAccount();
        mutual.profile.put("nickname", "Sam");
        ApiStore.Account likesMe = ApiStore.get().newAccount();
        ApiStore.Account mine = ApiStore.get().account(me.accountId);
        // Robin is liked only by me, Sam both ways, and likesMe only likes me without a nickname;
        // so contacts are Robin and Sam, mutual likes 1 (Sam), and likes received 2 (Sam and
        // likesMe).
        mine.likes.add(liked.accountId);
        mine.likes.add(mutual.accountId);
        mutual.likes.add(me.accountId);
        likesMe.likes.add(me.accountId);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches directly to the Messages tab at index 3, then selects its second inner tab, the
        // contacts, idling after each so the fragments are added.
        home.switchTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        MainMessageFragment messages = (MainMessageFragment) home.fragments.get(3);
        FragmentMainMessageBinding tab = (FragmentMainMessageBinding) messages.binding;
        tab.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ContactsFragment contacts = (ContactsFragment) messages.fragments.get(1);
        assertTrue(contacts.isAdded() && !contacts.isHidden());

        // The contacts load from the server after the tab shows, so the test waits until both
        // people are listed.
        SignedIn.await(() -> contacts.friends.size() == 2);
        List<String> names = new ArrayList<>();
        for (ChatFriendsResBean.FriendsBean friend : contacts.friends) {
            names.add(friend.getNickname());
        }
        assertTrue(names.contains("Robin") && names.contains("Sam"));
        FragmentContactsBinding list = (FragmentContactsBinding) contacts.binding;
        SignedIn.await(() -> "1".equals(list.mutualLikeCount.getText().toString()));
        // The two people who like the user are the likes the notice icon announces.
        SignedIn.await(() -> messages.notificationBean != null);
        assertEquals(2, messages.notificationBean.getLikeBadge());
    }
}
