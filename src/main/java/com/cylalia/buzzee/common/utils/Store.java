package com.cylalia.buzzee.common.utils;

import android.content.Context;

import java.util.Locale;

/** The app's display settings as the screens read them. */
public class Store {

    /** The locale the app's resources are shown in. */
    public static Locale getLocale(Context context) {
        // The first of the configuration's locales, the one resources are resolved against first.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
