/*
 * Robolectric tests that start the launcher screen from the package's own launch intent, once with
 * the saved login cleared and once with a saved login and user info, and check which route it
 * opens. Each test grants storage, registers a router group that maps the expected path to a plain
 * Activity, builds the splash, drains the main looper, then reads the next started intent.
 */
package com.cylalia.buzzee.app;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The start: the manifest's application sets up the router; the launcher screen opens the login
 * route when no session is saved, else the home route with the launch's deep link, and closes
 * itself once the route arrives.
 */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutSessionSplashOpensLoginRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the screen starts, so its start finds them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A null login bean is the no-saved-session case that should lead to the login route.
        WearData.getInstance().getUserSession().setUserLoginBean(null);
        // Where the login route leads is the sign-in part's; here it leads to a plain activity.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/mine/ui/activity/LoginActivity",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/mine/ui/activity/LoginActivity", "mine", -1, Integer.MIN_VALUE)));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling runs the main-looper tasks the splash posted, so a route started after onCreate
        // has been sent before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The route maps to Activity.class, so this class name shows that the login path was the
        // one followed.
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        // The splash closes itself once it has routed.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedSessionGoesHomeWithTheDeepLink() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/home/HomeAvtivity",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/home/HomeAvtivity", "home", -1, Integer.MIN_VALUE)));
        UserLoginBean login = new UserLoginBean();
        login.setAccountId("acc-1");
        login.setGtoken("gtoken-1");
        login.setVVVVerify(true);
        // Account id, token, the verified flag and the user info below together make up the saved
        // session.
        WearData.getInstance().getUserSession().setUserLoginBean(login);
        UserInfoBean info = new UserInfoBean();
        info.setUserId("user-1");
        WearData.getInstance().getUserSession().setUserInfoBean(info);

        // The launch carries a deep link as its data, which the home route should receive
        // unchanged under "link_router".
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setData(Uri.parse("buzzee://chat?user=user-2"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("buzzee://chat?user=user-2", next.getStringExtra("link_router"));
        assertTrue(splash.isFinishing());
    }
}
