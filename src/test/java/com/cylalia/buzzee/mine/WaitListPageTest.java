/*
 * Opens the wait-list page with a session whose openPrePageOne flag is set and a home route that
 * leads to a plain Activity, then waits for the page to start that route. By the time it does, the
 * page already shows the server's account count and has cleared the flag, so all three are checked
 * after the one wait.
 */
package com.cylalia.buzzee.mine;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylalia.buzzee.mine.databinding.ActivityPreOpeningPageBinding;
import com.cylalia.buzzee.mine.ui.activity.OpenPrePageActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;

import localserver.ApiStore;
import localserver.LocalServers;

/**
 * The wait-list page asks the API stand-in for the wait-list, shows how many have signed up,
 * and once the list is open (the stand-in's minimum is 0 users) clears the session's flag and goes home.
 */
@RunWith(AppTestRunner.class)
public class WaitListPageTest {

    @Test
    public void waitListShowsTheCountThenGoesHomeOnceOpen() throws Exception {
        LocalServers.start();
        // Any started activity of class Activity can only have come from this route.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/home/HomeAvtivity",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/home/HomeAvtivity", "home", -1, Integer.MIN_VALUE)));
        UserLoginBean login = new UserLoginBean();
        // The flag the page clears once the list is open.
        login.setOpenPrePageOne(true);
        WearData.getInstance().getUserSession().setUserLoginBean(login);

        OpenPrePageActivity page = Robolectric.buildActivity(OpenPrePageActivity.class).setup().get();
        SignedIn.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        // The count shown equals the number of accounts on the server.
        assertEquals(String.valueOf(ApiStore.get().accounts().size()),
                ((ActivityPreOpeningPageBinding) page.binding).tvPersonCount.getText().toString());
        assertFalse(WearData.getInstance().getUserSession().getUserLoginBean().isOpenPrePageOne());
        // Finished so the page does not outlive the test.
        page.finish();
    }
}
