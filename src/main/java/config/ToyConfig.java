package config;

/**
 * Toy flags shared by the toy screens: manualConnect is set once the user connects or disconnects a
 * toy by hand.
 */
public class ToyConfig {
    /**
     * Kept only in memory: every new process starts with false.
     */
    public static boolean manualConnect;
}
