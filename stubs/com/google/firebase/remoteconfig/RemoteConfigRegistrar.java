// Stand-in for Firebase Remote Config (not served): its component factory's body.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public class RemoteConfigRegistrar {
    public static FirebaseRemoteConfig a(ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
