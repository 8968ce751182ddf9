/*
 * Requests runtime permissions through PermissionUtils and explains denials in a dialog on the top
 * activity. requestPermissions wraps the caller's FullCallback. Grants pass through only when
 * every requested permission was granted. On a denial it builds a message with
 * getPermissionMessage, shows a dialog whose confirm opens the app settings, and then always tells
 * the caller. showPermissionDialog runs the same message lookup and dialog, but with a listener
 * the caller supplies.
 */
package app.permission;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.base.R;
import com.cylalia.base.manager.dialog.DialogBuilder;

import java.util.List;

public class PermissionHelper {

    public static void requestPermissions(final String[] permissions, final PermissionUtils.FullCallback listener) {
        PermissionUtils permission = PermissionUtils.permission(permissions);
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // A partial grant is not forwarded: with 2 requested and 1 granted, granted.size()
                // is 1 against a length of 2, so the caller's onGranted is skipped.
                if (granted.size() == permissions.length) {
                    listener.onGranted(granted);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // The deniedForever list is searched first; the denied list is consulted only if that
                // yields an empty message.
                String message = getPermissionMessage(denied, getPermissionMessage(deniedForever, ""));
                // No dialog appears when no denied permission has a message, for example when only
                // an unlisted permission was refused; the caller is still told below.
                if (!TextUtils.isEmpty(message)) {
                    DialogBuilder dialogBuilder = DialogBuilder.of(ActivityUtils.getTopActivity());
                    dialogBuilder.title = message;
                    dialogBuilder.sureText = f0_2.a(R.string.chat_voice_popup2);
                    dialogBuilder.cancelOnTouchOutside = true;
                    dialogBuilder.listener = new PermissionSettingsListener();
                    dialogBuilder.buildTitleDialog();

                }
                listener.onDenied(deniedForever, denied);
            }
        });
        // The callback is attached before request() so that the result is delivered to it.
        permission.request();
    }

    /**
     * Returns message untouched when it is non-empty or the list is empty. Otherwise it walks the
     * list in order and returns the string for the first permission the switch knows, skipping
     * unknown ones: [READ_CONTACTS, CAMERA] gives the camera text. If none match, message (empty
     * here) comes back. Chaining two calls therefore keeps the first list's hit over the second's.
     */
    public static String getPermissionMessage(@NonNull List<String> deniedPermissions, String message) {
        if (TextUtils.isEmpty(message) && !deniedPermissions.isEmpty()) {
            for (String permission : deniedPermissions) {
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        return f0_2.a(R.string.chat_picture_popup1);
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        return f0_2.a(R.string.chat_voice_popup3);
                    case Manifest.permission.RECORD_AUDIO:
                        return f0_2.a(R.string.chat_voice_popup1);
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                    case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                        return f0_2.a(R.string.permission_location_text2);
                    case Manifest.permission.BLUETOOTH_CONNECT:
                    case Manifest.permission.BLUETOOTH:
                    case Manifest.permission.BLUETOOTH_ADMIN:
                    case Manifest.permission.BLUETOOTH_ADVERTISE:
                    case Manifest.permission.BLUETOOTH_SCAN:
                        return f0_2.a(R.string.message_toy_popup1);
                }
            }
        }
        return message;
    }

    /**
     * Unlike requestPermissions, nothing is forwarded after the dialog; the given listener handles
     * confirm and cancel.
     */
    public static void showPermissionDialog(@NonNull List<String> deniedForeverPermissions,
                                            @NonNull List<String> deniedPermissions, DialogBuilder.DialogListener listener) {
        String message = getPermissionMessage(deniedPermissions, getPermissionMessage(deniedForeverPermissions, ""));
        if (!TextUtils.isEmpty(message)) {
            DialogBuilder dialogBuilder = DialogBuilder.of(ActivityUtils.getTopActivity());
            dialogBuilder.title = message;
            dialogBuilder.sureText = f0_2.a(R.string.chat_voice_popup2);
            dialogBuilder.listener = listener;
            dialogBuilder.cancelOnTouchOutside = true;
            dialogBuilder.buildTitleDialog();

        }
    }

}
