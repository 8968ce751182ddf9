/*
 * Holds one shared volatile media loader reference; getLoader throws NullPointerException with a
 * message until the loader field has been assigned.
 */
package app.preview.listener;

import loader.MediaLoader;

import java.util.Objects;

public class ZoomMediaLoaderProvider {

    public volatile MediaLoader loader;

    public MediaLoader getLoader() {
        return Objects.requireNonNull(loader, "ZoomMediaLoader loader  no init");
    }

    public static class SingletonHolder {
        public static ZoomMediaLoaderProvider instance = new ZoomMediaLoaderProvider();
    }
}
