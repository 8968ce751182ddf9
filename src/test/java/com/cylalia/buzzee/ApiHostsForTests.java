package com.cylalia.buzzee;

import com.cylalia.buzzee.common.network.ApiHosts;

import app.permission.AppManager;

/**
 * Points the four API hosts at the local stand-in, as MyApplication.initApi() does. The manifest's
 * application is MyApplication, whose start already does it: no test needs this any more.
 */
public final class ApiHostsForTests {
    private ApiHostsForTests() {
    }

    public static void point() {
        AppManager.sToken = AppManager.sUserId = AppManager.sAppVersion = AppManager.sDeviceId = ApiHosts.BASE;
    }
}
