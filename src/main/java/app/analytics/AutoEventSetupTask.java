/*
 * Asks the Graph API whether auto event setup is on for this app's advertiser ID, then saves the
 * answer and the task's start time to AnalyticsManager.settings and storage. It stops at the first
 * failed check: crash guard, feature flag, codeless-events setting, advertiser ID. Every exit
 * after the crash guard clears AnalyticsManager.running, except a thrown error, which goes to
 * CrashShield.
 */
package app.analytics;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.internal.FetchedAppSettingsManager;

import org.json.JSONObject;

import app.crash.CrashShield;
import sdk.AdvertiserIdentifiers;
import sdk.AppSettings;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Time given by the creator of the task; it is saved as the settings timestamp, not the time
     * the answer arrived.
     */
    public final long startTime;

    @Override
    public final void run() {
        long startTime = this.startTime;
        boolean codelessEnabled = true;
        // After CrashShield has recorded a crash for AnalyticsManager, the task returns without
        // clearing running.
        if (CrashShield.isCrashed(AnalyticsManager.class)) {
            return;
        }
        try {
            if (AnalyticsManager.flags.isEnabled()) {
                FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
                FeatureFlagReader env = FeatureFlagReader.INSTANCE;
                // Reads app settings without forcing a refresh (false); a null result counts as
                // codeless events being off.
                AppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(FeatureFlagReader.getApplicationId(), false);
                if (appSettings == null || !appSettings.codelessEventsEnabled) {
                    codelessEnabled = false;
                }
                if (!codelessEnabled) {
                    AnalyticsManager.running.set(false);
                    return;
                }

                AdvertiserIdentifiers identifiers = AdvertiserIdentifiers.getIdentifiers(FeatureFlagReader.getApplicationContext());
                String advertiserID = identifiers != null && identifiers.getAdvertiserId() != null ? identifiers.getAdvertiserId() : null;
                if (advertiserID == null) {
                    AnalyticsManager.running.set(false);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("advertiser_id", advertiserID);
                bundle.putString("fields", "auto_event_setup_enabled");

                // Graph path request to "app" for the single auto_event_setup_enabled field;
                // executeAndWait blocks this thread until the response arrives.
                GraphRequest request = GraphRequest.Companion.newGraphPathRequest(null, "app", null);
                request.setParameters(bundle);

                JSONObject jsonObject = request.executeAndWait().getJSONObject();
                // A response with no JSON body leaves stored settings untouched; a body without
                // the field stores false.
                if (jsonObject != null) {
                    AnalyticsManager.Settings settings = AnalyticsManager.settings;
                    settings.enabled = jsonObject.optBoolean("auto_event_setup_enabled", false);
                    settings.timestamp = startTime;

                    AnalyticsManager.storage.save(settings);
                }

                AnalyticsManager.running.set(false);
                return;
            }
            AnalyticsManager.running.set(false);
            return;
        } catch (Throwable e) {
            CrashShield.reportCrash(e, AnalyticsManager.class);
            return;
        }
    }

    public AutoEventSetupTask(final long startTime) {
        this.startTime = startTime;
    }
}
