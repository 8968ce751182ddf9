// Stand-in for Firebase A/B Testing (firebase-abt is not served): its component factory's body. No
// experiments run here: the component holds none.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static AbtComponent a(ComponentContainer container) {
        return new AbtComponent();
    }

    public static class AbtComponent {
        public final java.util.Map<String, Object> experiments = new java.util.HashMap<>();
    }
}
