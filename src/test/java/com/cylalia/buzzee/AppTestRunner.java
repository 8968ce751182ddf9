package com.cylalia.buzzee;

import java.util.EnumSet;

import javax.inject.Inject;
import javax.inject.Named;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric as Android starts an app: the manifest's content providers are installed (attachInfo,
 * onCreate) before the application's onCreate. Firebase starts that way, through FirebaseInitProvider.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * Binding the spec in the injector swaps Robolectric's test environment for WithProviders, so
     * every test run with this runner gets it.
     */
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec.class,
                new AndroidSandbox.TestEnvironmentSpec(WithProviders.class)).build());
    }

    public static class WithProviders extends AndroidTestEnvironment {
        @Inject
        public WithProviders(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            // Turned on here so the manifest's providers are installed (attachInfo, onCreate)
            // before the application's onCreate, as the class comment says.
            setInstallContentProviders(true);
        }

        @Override
        public void setUpApplicationState(String tmpDirName, Configuration config, AndroidManifest appManifest) {
            // A phone has free storage; downloads check it before they write (Robolectric's StatFs has none).
            ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
            // Storage is registered before the super call because the application and its
            // providers start inside it, and may check free space there.
            super.setUpApplicationState(tmpDirName, config, appManifest);
        }

        @Override
        public void tearDownApplication() {
            // The screens that a test built end with it (paused, stopped, destroyed), as Android ends a task's
            // screens; else a late HTTP or socket answer lays one out in the next test's set-up.
            for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
                // The range covers CREATED through RESTARTED (created, started, resumed, paused,
                // stopped, restarted), so every screen not yet destroyed is ended; PRE_ON_CREATE
                // and DESTROYED are left out.
                for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                    // The shadow's controller moves the screen from whatever stage it is in
                    // through pause, stop and destroy.
                    ReflectionHelpers.<ActivityController<?>>getField(Shadow.extract(screen), "controller").close();
                }
            }
            // The application is torn down only after its screens have ended.
            super.tearDownApplication();
        }
    }
}
