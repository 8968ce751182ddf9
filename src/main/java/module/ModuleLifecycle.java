package module;

/**
 * A part of the app that MyEventBus starts at launch. Each part overrides the hooks it needs;
 * registration calls init, onCreate, initService, initData and register, in that order.
 */
public interface ModuleLifecycle {
    /**
     * Every hook is empty by default; init runs first, before onCreate.
     */
    default void init() {
    }

    default void onCreate() {
    }

    default void initService() {
    }

    default void initData() {
    }

    default void register() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void release() {
    }

    default void onLowMemory() {
    }

    default void onTerminate() {
    }
}
