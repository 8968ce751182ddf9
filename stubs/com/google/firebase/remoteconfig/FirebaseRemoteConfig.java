// Stand-in for Firebase Remote Config (firebase-config is not served): a small working in-process
// config. There is no Remote Config backend here, so a fetch brings no new values: fetchAndActivate()
// completes with false (nothing newly activated) and getAll() holds the defaults that were set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, FirebaseRemoteConfigValue> defaults = new HashMap<>();
    private final Map<String, FirebaseRemoteConfigValue> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), new FirebaseRemoteConfigValue(String.valueOf(e.getValue())));
        }
        return Tasks.forResult(null);
    }

    /**
     * This stub makes no network call, so the fetch always completes at once with no values.
     * Firebase instead fetches from the Remote Config backend, subject to the minimum fetch
     * interval.
     */
    public Task<Void> fetch() {
        return Tasks.forResult((ConfigFetchHandler.FetchResponse) null).onSuccessTask(FirebaseRemoteConfig::c);
    }

    /** Activates what the last fetch brought; true when that changed the active values. */
    public Task<Boolean> activate() {
        Task<Void> fetched = Tasks.forResult(null);
        Task<Void> activated = Tasks.forResult(null);
        return Tasks.whenAllComplete(fetched, activated).continueWithTask(t -> g(this, fetched, activated, t));
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(v -> activate());
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>(defaults);
        all.putAll(active);
        return all;
    }

    public String getString(String key) {
        FirebaseRemoteConfigValue value = getAll().get(key);
        return value == null ? "" : value.asString();
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** The fetch's continuation: a finished fetch response leaves a completed task. */
    public static Task<Void> c(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    /** The activation's continuation: fails if either step failed; no fetched values means false. */
    public static Task<Boolean> g(FirebaseRemoteConfig config, Task fetched, Task activated, Task all) {
        if (!fetched.isSuccessful()) return Tasks.forException(new Exception("fetch failed", fetched.getException()));
        if (!activated.isSuccessful()) return Tasks.forException(new Exception("activation failed", activated.getException()));
        return Tasks.forResult(false);
    }
}
