/*
 * Creates each registered module and starts it at once. register builds the module through its
 * no-argument constructor, stores it, then runs its hooks in a fixed order.
 */
package app.bus;

import java.util.ArrayList;
import java.util.List;

import module.ModuleLifecycle;

/**
 * The app's module registry: each registered class is created once and started through its
 * ModuleLifecycle hooks.
 */
public class MyEventBus {
    public static final MyEventBus instance = new MyEventBus();

    public final List<ModuleLifecycle> modules = new ArrayList<>();

    public void register(Class<? extends ModuleLifecycle> moduleClass) {
        ModuleLifecycle module;
        try {
            // A class without an accessible no-argument constructor fails here as an
            // IllegalStateException, and nothing is stored.
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create module " + moduleClass.getName(), e);
        }
        // The module is added before init, so it stays in the list even if a later hook throws.
        modules.add(module);
        module.init();
        module.onCreate();
        module.initService();
        module.initData();
        module.register();
    }
}
