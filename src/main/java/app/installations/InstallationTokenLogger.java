/*
 * Completion listener for a Firebase Installations auth token request. It logs the token when the
 * task succeeded with a result; otherwise it logs an info line saying the token could not be
 * obtained.
 */
package app.installations;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public class InstallationTokenLogger implements OnCompleteListener<InstallationTokenResult> {

    @Override
    public void onComplete(@NonNull Task<InstallationTokenResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            LogUtils.a("Installations", "token: "+task.getResult().getToken());

        } else {
            LogUtils.i("Installations", "Unable to get Installation auth token");
        }
    }
}
