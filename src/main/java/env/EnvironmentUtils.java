package env;

/**
 * The server environment the app's fixed URLs are picked for: 0 the test servers, any other value
 * the production ones. The app's start sets it to the app's environment (AppManager.sEnvironment,
 * kept under "wear_evn"; 0 by default in a debug build, 2 otherwise).
 */
public class EnvironmentUtils {
    /**
     * Production until the app's start sets the value.
     */
    public static int ENV = 1;
}
