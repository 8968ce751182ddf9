/*
 * Drives the search screen against the local API server and the app's local message store. Each
 * test signs in, calls initUser on the ConversationManager behind IMManager, opens the screen with
 * openSearch, then submits words with search and polls the users section, the chat section and the
 * empty view. The message test first connects the app's dispatcher socket and a second socket
 * opened with Samantha's session, so her message is stored locally before the search runs;
 * tearDown closes that phone socket after each test.
 */
package com.cylalia.buzzee.appdiscover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.R;
import com.cylalia.buzzee.appdiscover.databinding.ActivityDiscoverSearchBinding;
import com.cylalia.buzzee.appdiscover.databinding.ActivitySearchListLayoutBinding;
import com.cylalia.buzzee.appdiscover.ui.activity.DiscoverSearchActivity;
import com.cylalia.buzzee.appdiscover.ui.activity.SearchListActivity;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import io.socket.client.Socket;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.chat.send.IMManager;
import app.chat3.Router;
import app.conversation.ConversationManager;
import app.conversation.SocketConnector;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * The search screen, opened through its route as the Discover and Messages tabs open it,
 * finds a user by nickname and by user id on the API stand-in, and a text message that the app
 * received over its socket in the local message store; the preview of three users opens the whole list.
 */
@RunWith(AppTestRunner.class)
public class SearchScreenTest {

    /**
     * The app's shared dispatcher, used only to wait until its socket is connected.
     */
    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    /**
     * Set only by the message test; tearDown passes it to closeSockets whether or not the test set
     * it.
     */
    private Socket phone;

    @After
    public void tearDown() {
        SignedIn.closeSockets(phone);
    }

    /**
     * Every user gets the raw gender code 2 and no birthday, only what the search results show.
     */
    private static ApiStore.Account user(String nickname) {
        ApiStore.Account account = ApiStore.get().newAccount();
        account.profile.put("userId", account.accountId);
        account.profile.put("nickname", nickname);
        account.profile.put("gender", 2);
        return account;
    }

    /** Opens the search screen through its route, as the Discover tab's search button does. */
    private static DiscoverSearchActivity openSearch() {
        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // The route carries no argument; the recorded intent is read back from the host and built
        // into the screen, themed before setup like the host.
        Router.navigateCallback(host.get(), "/discover/ui/activity/DiscoverSearchActivity", null, "fade_in");
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<DiscoverSearchActivity> controller = Robolectric.buildActivity(DiscoverSearchActivity.class, opened);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        return controller.get();
    }

    private static void search(DiscoverSearchActivity screen, String text) throws InterruptedException {
        // The screen's binding field is cast to this screen's binding type to reach the search
        // box.
        ActivityDiscoverSearchBinding binding = (ActivityDiscoverSearchBinding) screen.binding;
        Thread.sleep(500); // the search word takes one tap per half second (DebouncedClickListener)
        binding.commonSearch.searchEdit.setText(text);
        // The text is set before the submit click so the click searches the new word.
        binding.commonSearch.rightText.performClick();
    }

    @Test
    public void findsAUserByNameAndByIdAndAReceivedMessage() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin");
        ApiStore.Account sam = user("Samantha");
        user("Alex");
        SignedIn.as(me);
        ((ConversationManager) IMManager.getInstance().connection).initUser();

        // The app's socket, as MyApplication starts it, with the message types AppInitializer lists.
        SocketConnector.InstanceHolder.instance.fetchSocketUrl();
        // The app's socket must be connected before Samantha sends, or her message would have
        // nowhere to arrive.
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());

        // Samantha writes to me from her phone.
        phone = SignedIn.phone(ApiStore.get().openSession(sam));
        SignedIn.connect(phone);
        SignedIn.phoneSends(phone, SignedIn.text(sam.accountId, me.accountId, "See you at the lake"), "phone-1");
        // Both the message and its conversation must be stored, since the chat section lists the
        // conversation with the matching message.
        SignedIn.awaitWithClock(() -> !DbMsgManager.findMyAllMsg().isEmpty() && !DbMsgManager.findConverstaionList(true).isEmpty());

        DiscoverSearchActivity screen = openSearch();
        ActivityDiscoverSearchBinding binding = (ActivityDiscoverSearchBinding) screen.binding;

        // A part of the nickname, case aside: the users' section lists Samantha, no message matches.
        search(screen, "SAM");
        // "SAM" matches Samantha whatever the case, while Robin and Alex do not contain it, so
        // exactly one row and no chat section.
        SignedIn.awaitWithClock(() -> binding.llParentUsersSearch.getVisibility() == View.VISIBLE && binding.rvList.getChildCount() == 1);
        assertEquals("Samantha", ((TextView) binding.rvList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, binding.llParentChatSearch.getVisibility());

        // Her user id finds her too.
        search(screen, sam.accountId);
        // Waiting for the loading animation to go keeps the one-row check from passing on the
        // previous search's single row.
        SignedIn.awaitWithClock(() -> binding.lavSearchingAnim.getVisibility() == View.GONE && binding.rvList.getChildCount() == 1);
        assertEquals("Samantha", ((TextView) binding.rvList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A word of her message: the conversation is listed with the message, no user matches.
        search(screen, "lake");
        // "lake" appears in the message but in no nickname, so only the chat section shows.
        SignedIn.awaitWithClock(() -> binding.llParentChatSearch.getVisibility() == View.VISIBLE && binding.rvChatSearch.getChildCount() == 1);
        assertEquals("See you at the lake",
                ((TextView) binding.rvChatSearch.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, binding.llParentUsersSearch.getVisibility());
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // Nothing at all: the empty text.
        search(screen, "zebra");
        // "zebra" matches no nickname and no message, which leaves only the empty view.
        SignedIn.awaitWithClock(() -> binding.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPreviewShowsThreeUsersAndItsMoreRowListsThemAll() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin");
        // All four names contain "kim" ignoring case and Robin does not, so there are four matches
        // for a preview of three.
        for (String name : new String[]{"Kim Lee", "Kimberly", "Joakim", "Kimi"}) {
            user(name);
        }
        SignedIn.as(me);
        ((ConversationManager) IMManager.getInstance().connection).initUser();
        DiscoverSearchActivity screen = openSearch();
        ActivityDiscoverSearchBinding binding = (ActivityDiscoverSearchBinding) screen.binding;
        search(screen, "kim");
        // The preview stops at three rows and shows its more row for the fourth.
        SignedIn.awaitWithClock(() -> binding.rvList.getChildCount() == 3);
        assertEquals(View.VISIBLE, binding.llUsersMore.getVisibility());

        // The same half-second pause keeps this click outside the debounce window of the earlier
        // submit click.
        Thread.sleep(500);
        binding.llUsersMore.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        ActivityController<SearchListActivity> list = Robolectric.buildActivity(SearchListActivity.class, opened);
        list.get().setTheme(R.style.AppTheme);
        list.setup();
        RecyclerView all = ((ActivitySearchListLayoutBinding) list.get().binding).resultList;
        // Rows appear only after layout, so the wait is for any child; the adapter then must hold
        // all four matches, whatever number of rows are laid out.
        SignedIn.awaitWithClock(() -> all.getChildCount() > 0);
        assertEquals(4, all.getAdapter().getItemCount());
    }
}
