package info;

/**
 * The app's version, as the manifest gives it (versionName), sent with requests that report it.
 */
public class VersionInfo {
    /**
     * A constant that does not read the manifest: change it by hand whenever versionName changes.
     */
    public static final String VERSION_NAME = "1.0.0";
}
