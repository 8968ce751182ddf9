package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file (the locale choice is kept there).
 */
public class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        // Package com.example.app gives the file "com.example.app_preferences", the same name the
        // default preferences file uses.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
