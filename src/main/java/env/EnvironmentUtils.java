package env;

/**
 * The server environment the app's fixed URLs are picked for: 0 the test servers, any other value
 * the production ones.
 */
public class EnvironmentUtils {
    public static int ENV = 1;
}
