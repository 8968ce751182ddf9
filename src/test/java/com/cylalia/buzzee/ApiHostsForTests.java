package com.cylalia.buzzee;

import com.cylalia.buzzee.common.network.ApiHosts;

import app.permission.AppManager;

/**
 * Points the four API hosts at the local stand-in, as MyApplication.initApi() does; the manifest's
 * application class is BaseApplication until MyApplication builds, so tests and StartApp do it here.
 */
public final class ApiHostsForTests {
    private ApiHostsForTests() {
    }

    public static void point() {
        AppManager.sToken = AppManager.sUserId = AppManager.sAppVersion = AppManager.sDeviceId = ApiHosts.BASE;
    }
}
