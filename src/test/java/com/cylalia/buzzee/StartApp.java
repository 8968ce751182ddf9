package com.cylalia.buzzee;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;


/**
 * Starts the app the way Android does: Robolectric creates the manifest's application class, then
 * the LAUNCHER activity is resolved through the package manager and started; every activity that
 * one starts is started in turn until none follows. Prints the activity on top and writes a
 * screenshot of it to BUILD/screenshot.png. Run: mvn -B test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false (not in the default test run: the name matches none of
 * surefire's default includes).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /** Hook for the local stand-in servers: localserver.LocalServers.start(), when present. */
    static void startLocalServers() throws Exception {
        // Looked up by name, so a class path without it only prints a note and the app starts with
        // no servers.
        Class<?> servers;
        try {
            servers = Class.forName("localserver.LocalServers");
        } catch (ClassNotFoundException e) {
            System.out.println("StartApp: no localserver.LocalServers on the class path; no servers started");
            return;
        }
        Method start = servers.getMethod("start");
        // start() is static, so it is invoked with no target object.
        start.invoke(null);
        System.out.println("StartApp: local servers started");
    }

    /** The build folder (target/ or -Dbuild.dir): the one that holds the resources Robolectric reads. */
    static File buildDir() throws Exception {
        java.util.Properties config = new java.util.Properties();
        // If the file is not on the class path, the stream is null and load throws, so a run
        // without the test config stops here.
        try (java.io.InputStream in = StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // The resource apk sits directly in the build folder, so that folder is its parent.
        return new File(config.getProperty("android_resource_apk")).getParentFile();
    }

    /** -Dbuzzee.start.signedIn=true: a stand-in account signed in, its session saved as the app saves it. */
    static void savedSession() {
        localserver.ApiStore.Account account = localserver.ApiStore.get().newAccount();
        // -Dbuzzee.api.policyVersion sets the accepted policy version, 1 when unset, the same
        // default the tests use.
        account.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        SignedIn.as(account);
        System.out.println("StartApp: signed in as stand-in account " + account.accountId);
    }

    /** The servers are up before the app starts, as they are when a phone starts it. */
    @BeforeClass
    public static void servers() throws Exception {
        startLocalServers();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("StartApp: application " + app.getClass().getName());
        if (Boolean.getBoolean("buzzee.start.signedIn")) {
            savedSession();
        }

        // setPackage keeps the lookup to this app's own LAUNCHER activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no LAUNCHER activity in the manifest", info);
        // The resolved class is written into the intent, so the first hop below has a component to
        // load.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);

        Activity top = null;
        java.util.List<Activity> started = new java.util.ArrayList<>();
        Intent next = launch;
        // Stops after ten starts, so activities that keep starting one another cannot loop
        // forever.
        for (int hops = 0; next != null && hops < 10; hops++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("StartApp: starting " + cls.getName());
            top = Robolectric.buildActivity(cls, next).setup().get();
            started.add(top);
            // Work the activity posted to the main looper runs here, so a start it posts is seen
            // by the next line.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(top).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            // A permission request is recorded as a started intent with no component, next to the
            // request's details.
            if (next != null && next.getComponent() == null && asked != null) {
                // A permission request: the system answers it with the app's grants (storage is
                // never granted to an app targeting API 33 and up, so it answers denied).
                int[] results = new int[asked.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, as the app's grants
                    // stand.
                    results[i] = top.checkSelfPermission(asked.requestedPermissions[i]);
                }
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                shadowOf(Looper.getMainLooper()).idle();
                // Answering may start the next activity, so the next intent is read again.
                next = shadowOf(top).getNextStartedActivity();
            }
        }
        // One that finished itself (the launcher, a permission prompt) leaves the one under it on top.
        for (int i = started.size() - 1; i > 0 && top.isFinishing(); i--) {
            top = started.get(i - 1);
        }
        System.out.println("StartApp: activity on top: " + top.getClass().getName());

        View decor = top.getWindow().getDecorView();
        // An unlaid-out decor has size 0, so the display size is used instead: w360dp at xxhdpi
        // (3x) gives 1080 px, and h640dp gives 1920 px.
        int width = decor.getWidth() > 0 ? decor.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
        // Drawing a view that was never measured and laid out gives an empty image.
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        // ARGB_8888 takes 4 bytes per pixel: 1080 × 1920 × 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Each run overwrites the previous screenshot.
        File out = new File(buildDir(), "screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("StartApp: screenshot " + out.getAbsolutePath());
    }
}
