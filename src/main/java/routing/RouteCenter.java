package routing;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Loads the route table and starts ARouter. ARouter finds its generated route classes
 * (ARouter$$Root$$module, ...$$Providers$$..., ...$$Interceptors$$...) by scanning the APK's dex
 * files, or, when the app version is unchanged and debug is off, from its own route-map cache in
 * SharedPreferences. Here the classes are found on the class path and written into that cache, so
 * ARouter.init loads every module's routes (this app's and arouter-api's own) from it.
 */
public class RouteCenter {

    public static synchronized void init(Context context, ThreadPoolExecutor executor) {
        // The classes are found before the cache is written, so ARouter loads exactly what this
        // class path holds.
        Set<String> routeClasses = findRouteClasses();
        // commit() writes synchronously, so the cache is stored before ARouter.init runs below.
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses).commit();
        // Recording the current version means ARouter sees an unchanged version and reads the
        // cache instead of scanning the dex files.
        if (PackageUtils.isNewVersion(context)) {
            PackageUtils.updateVersion(context);
        }
        // The executor is set before init so that the router's work runs on the given pool.
        ARouter.setExecutor(executor);
        ARouter.init((Application) context.getApplicationContext());
    }

    /** Names of the classes in ARouter's generated package, from directories and jars alike. */
    static Set<String> findRouteClasses() {
        String pkg = Consts.ROUTE_ROOT_PAKCAGE;
        String path = pkg.replace('.', '/');
        Set<String> names = new HashSet<>();
        try {
            Enumeration<URL> urls = RouteCenter.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // list() returns null when the path is not a readable directory, and such a
                    // URL is skipped.
                    String[] files = new File(url.toURI()).list();
                    if (files == null) continue;
                    for (String file : files) {
                        // 6 is the length of ".class", so "ARouter$$Root$$app.class" becomes pkg +
                        // ".ARouter$$Root$$app".
                        if (file.endsWith(".class")) names.add(pkg + "." + file.substring(0, file.length() - 6));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Only entries directly in the package are taken. A further '/' after the
                        // package path marks a subpackage, which is left out.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any read failure throws here, so ARouter.init is never reached with a partial route
            // set.
            throw new IllegalStateException("ARouter route classes not readable", e);
        }
        // The set is empty when no resource matches, and the cache then holds an empty set.
        return names;
    }
}
