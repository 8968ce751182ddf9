/*
 * Drives the Vibes Park card builder from start to finish against the local servers. Two accounts
 * are made in ApiStore, and the first signs in with a connected toy. It opens the builder through
 * its router path from a host activity, sets a greeting and a match gender, and presses Done. The
 * second account then queries the park list through the network layer. Each check after a click
 * waits on shared state (the account's coaster JSON, its inPark flag, the session's coaster info)
 * rather than on the screen alone, because the saves happen asynchronously.
 */
package com.cylalia.buzzee.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.R;
import com.cylalia.buzzee.appdiscover.DiscoverTabTest;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.control.ixvenor.ui.activity.VibesBuildCoasterActivity;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesEditTextDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;
import request.RequestCallback;

/**
 * With a toy connected, my Vibes Park card is built on its screen (opened through its
 * route, as the park tab opens it): a greeting, who may play with me, Done; the card is saved on
 * the API stand-in, the screen closes once I am in the park, and another user's park lists my card.
 */
@RunWith(AppTestRunner.class)
public class VibesCardTest {

    /**
     * Creates an account in the shared ApiStore and fills the profile fields the app reads, with
     * userId mirroring accountId; gender is stored as an int so it can be copied into the session
     * and compared with the park filter.
     */
    private static ApiStore.Account user(String nickname, int gender) {
        ApiStore.Account account = ApiStore.get().newAccount();
        account.profile.put("userId", account.accountId);
        account.profile.put("nickname", nickname);
        account.profile.put("gender", gender);
        return account;
    }

    @Test
    public void buildsAndSavesMyCardWhichThenShowsInThePark() throws Exception {
        // Started before the sign-in and before any screen, since everything below talks to these
        // servers.
        LocalServers.start();
        ApiStore.Account me = user("Robin", 1);
        ApiStore.Account other = user("Alex", 2);
        SignedIn.as(me);
        // The session's user info is given the same gender as the profile (1 for Robin), so the
        // app's local copy agrees with the account.
        WearData.getInstance().getUserSession().getUserInfoBean().setGender(me.profile.getIntValue("gender"));
        ToyProfile toy = new ToyProfile();
        toy.setAddress("AA:BB:CC:DD:EE:01");
        toy.setName("Vella");
        toy.setDeviceType("S");
        // The toy is placed directly in the connected-toys map, keyed by its address, so the app
        // sees a connected toy without any pairing.
        WearData.getInstance().getToySession().getNowConnectedMap().put(toy.getAddress(), toy);

        // A plain host activity gives the router a context to start from; the theme is set before
        // setup so views inflate with the app's attributes.
        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // The router only records the start on the host; the recorded intent is read from the
        // shadow and used to build the builder screen, so the screen receives exactly what the
        // route puts in it.
        Router.navigateCallback(host.get(), "/message/VibesBuildCoasterActivity", null, "right_in");
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<VibesBuildCoasterActivity> controller = Robolectric.buildActivity(VibesBuildCoasterActivity.class, opened);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        VibesBuildCoasterActivity screen = controller.get();
        assertTrue(screen.binding.btnDone.isEnabled());

        // The greeting, written in its dialog, is saved at once.
        screen.binding.llGreeting.performClick();
        // The dialog appears asynchronously, so the clock is advanced until the latest dialog is
        // the edit dialog before it is cast.
        SignedIn.awaitWithClock(() -> ShadowDialog.getLatestDialog() instanceof VibesEditTextDialog);
        VibesEditTextDialog dialog = (VibesEditTextDialog) ShadowDialog.getLatestDialog();
        dialog.binding.edtContent.setText("Ready when you are");
        dialog.binding.tvSave.performClick();
        // Saving writes to the server at once: the wait ends only when the account's coaster
        // exists and holds the greeting, and only then is the label on screen read.
        SignedIn.awaitWithClock(() -> me.coaster != null && "Ready when you are".equals(me.coaster.getString("greetingMessage")));
        assertEquals("Ready when you are", screen.binding.tvMessage.getText().toString());

        // Women may play with me.
        SignedIn.awaitWithClock(() -> WearData.getInstance().getIxveNorSession().getCoasterInfo() != null);
        screen.binding.rvFemale.performClick();
        // Compared as parsed JSON arrays, so order and element type must both match: the female
        // row gives exactly [2].
        SignedIn.awaitWithClock(() -> me.coaster.getJSONArray("matchGenderList").equals(JSONArray.parseArray("[2]")));

        // Done: I join the park with the card, and the screen closes.
        screen.binding.btnDone.performClick();
        // Done is checked in two waits: first the server marks the account as in the park, then
        // the activity finishes.
        SignedIn.awaitWithClock(() -> me.inPark);
        SignedIn.awaitWithClock(screen::isFinishing);

        // Alex's park lists my card.
        SignedIn.as(other);
        WearData.getInstance().getUserSession().getUserInfoBean().setGender(other.profile.getIntValue("gender"));
        // The filter [1,2,4] covers Robin's gender 1, and Alex never joined the park, so exactly
        // one card comes back.
        List<VibesCoastersResBean> cards = park("[1,2,4]");
        assertEquals(1, cards.size());
        assertEquals("Robin", cards.get(0).getNickname());
        assertEquals("Ready when you are", cards.get(0).getGreetingMessage());

        // A non-binary viber waiting (the profile's gender 3) is listed under the filter's Non-binary (4) alone.
        ApiStore.Account sam = user("Sam", 3);
        // Sam shares Robin's coaster object and is put in the park by setting the flag directly,
        // skipping the builder; a query with [4] alone must then return Sam and not Robin, whose
        // gender 1 falls outside it.
        sam.coaster = me.coaster;
        sam.inPark = true;
        cards = park("[4]");
        assertEquals(1, cards.size());
        assertEquals("Sam", cards.get(0).getNickname());
    }

    /** The park's list of waiting users, as the park tab asks for it with the filter's genders. */
    private static List<VibesCoastersResBean> park(String genders) throws InterruptedException {
        // One-slot holder filled by the callback; the wait below ends once the single response has
        // arrived.
        List<Object> park = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("genderList", JSONArray.parseArray(genders));
        // Only onSuccess is overridden, and it receives the whole BaseResponse, which is why the
        // result is unwrapped with getData below.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/list", params, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                park.add(data);
            }
        });
        SignedIn.awaitWithClock(() -> park.size() == 1);
        // Unchecked cast: the response data is taken as the list of VibesCoastersResBean the
        // network layer parsed.
        return (List<VibesCoastersResBean>) ((BaseResponse) park.get(0)).getData();
    }
}
