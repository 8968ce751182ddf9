/*
 * Route path constants for the discover screens. Each is a compile-time string whose first
 * segment, "/discover", groups the screen paths.
 */
package com.cylalia.buzzee.wear_data.config.route;

public class DiscoverRouteConfig {
    /**
     * The modifier order "final static" has the same meaning as "static final" on the lines below.
     */
    public final static  String DiscoverFragment = "/discover/ui/fragment/DiscoverFragment";
    public static final String MainDiscoverFragment = "/discover/ui/fragment/MainDiscoverFragment";
    public static final String NearbyFragment = "/discover/ui/fragment/NearbyFragment";
    public static final String DiscoverSearchActivity = "/discover/ui/activity/DiscoverSearchActivity";
    public static final String SearchListActivity = "/discover/ui/activity/SearchListActivity";
    public static final String FriendDetailsActivity = "/discover/ui/activity/FriendDetailsActivity";
    public static final String SelectConstellationActivity = "/discover/ui/activity/SelectConstellationActivity";

}
