/*
 * Route path constants for the toy screens, all under the "/toy" prefix, for settings, name
 * editing, adding a virtual toy and strength.
 */
package com.cylalia.buzzee.wear_data.config.route;

public class ToyRouteConfig {
    public static final String ToySettingsActivity = "/toy/ToySettingsActivity";
    public static final String EditToyNameActivity = "/toy/EditToyNameActivity";
    public static final String AddVirtualToyActivity = "/toy/AddVirtualToyActivity";
    public static final String ToyStrengthActivity = "/toy/ToyStrengthActivity";

}
