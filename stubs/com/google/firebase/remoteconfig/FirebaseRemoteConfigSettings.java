// Stand-in for Firebase Remote Config (not served): its settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /**
     * This stub exposes the interval as a public field, whereas Firebase gives it through
     * getMinimumFetchIntervalInSeconds().
     */
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchInterval = 12 * 3600;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("negative interval " + seconds);
            minimumFetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchInterval);
        }
    }
}
