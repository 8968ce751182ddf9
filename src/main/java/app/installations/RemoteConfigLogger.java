/*
 * Completion listener for a Firebase Remote Config task. On success it logs the task's Boolean
 * result together with all current config values as JSON; on failure it logs a single failure
 * line.
 */
package app.installations;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigLogger implements OnCompleteListener<Boolean> {
    
    public final FirebaseRemoteConfig remoteConfig;
    
    public RemoteConfigLogger(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            // Unboxes the result, so a successful task must carry a non-null Boolean.
            boolean updated = task.getResult();
            LogUtils.i("Installations2", updated, GsonUtils.toJson(remoteConfig.getAll()));
        } else {
            LogUtils.i("Installations2___Fetch Failed");
        }
    }
}
