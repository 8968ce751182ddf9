package com.cylalia.buzzee.wear_data.user.event;

/**
 * Events of the discover filters.
 */
public class DiscoverEvent {

    /** The constellations picked in the filter (their codes). */
    public static class ConstellationEvent {
        private final int[] values;

        public ConstellationEvent(int[] values) {
            // The array is kept as given, not copied; a sender that changes it afterwards changes
            // what every subscriber reads.
            this.values = values;
        }

        public int[] getValues() {
            return values;
        }
    }
}
