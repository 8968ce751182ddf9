/*
 * Static navigation helpers that start activities from the current top activity or, for
 * route-based screens, from a given context. The store helper prefers the store app and falls back
 * to an in-app web view. The two preview helpers pack ImagePreviewBean lists and display options
 * into an Intent for GPreviewActivity. The three route helpers build paths through
 * AccountDataSource and fall back to the application context when none is given.
 */
package app.startup2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.common.widget.picture.bean.ImagePreviewBean;
import com.ycjiang.previewlibrary.GPreviewActivity;
import com.ycjiang.previewlibrary.GPreviewBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.permission.AppManager;
import router.AccountDataSource;

public class AppNavigator {

    public static void openPlayStore() {
        String url = "http://play.google.com/store/apps/details?id=" + Utils.getApp().getPackageName();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // Restricting the intent to the store app's package means resolveActivity finds nothing
        // when that app is missing, which sends the same URL to WebViewActivity instead.
        intent.setPackage("com.android.vending");
        if (intent.resolveActivity(ActivityUtils.getTopActivity().getPackageManager()) != null) {
            ActivityUtils.getTopActivity().startActivity(intent);
        } else {
            WebViewActivity.startWebViewActivity(url, "");
        }
    }

    public AppNavigator() {
        super();
    }

    /**
     * Returns the screen bounds of v, or null for a null view; a 300x150 view whose top-left is at
     * (100, 200) gives Rect(100, 200, 400, 350).
     */
    private static Rect getRect(View v) {
        if (v == null) {
            return null;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
    }

    /**
     * Opens the preview screen at index pos. Every image gets the same bounds, taken from v.
     * Nothing happens when ActivityUtils.isActivityAlive rejects the current activity.
     */
    public static void previewImages(View v, int pos, List<String> imageUrls) {
        Activity context = ActivityUtils.getTopActivity();
        if (!ActivityUtils.isActivityAlive(context)) return;

        // Convert image URLs to ImagePreviewBean objects
        ArrayList<ImagePreviewBean> imagePaths = new ArrayList<>();
        Rect bounds = getRect(v);
        // An empty list still opens the preview, and pos is passed through without being checked
        // against the list size.
        for (int i = 0; i < imageUrls.size(); i++) {
            ImagePreviewBean bean = new ImagePreviewBean();
            bean.setUrl(imageUrls.get(i));
            bean.setBounds(bounds);
            imagePaths.add(bean);
        }

        WeakReference<Activity> reference = new WeakReference<>(context);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(imagePaths));
        intent.putExtra("position", pos);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Dot);
        intent.putExtra("isFullscreen", true);
        intent.putExtra("isScale", true);
        intent.putExtra("isDrag", false);
        intent.putExtra("sensitivity", 0.15f);

        if (reference.get() != null) {
            intent.setClass(reference.get(), GPreviewActivity.class);
            reference.get().startActivity(intent);
            // Passing 0 for both animations starts the preview with no window transition.
            reference.get().overridePendingTransition(0, 0);
        }
    }
    /**
     * Unlike previewImages, this always opens position 0 of a one-item list, sets no indicator
     * type, and adds isShow false and isSingleFling true.
     */
    public static void previewImage(View v, String imageUrl) {
        Activity context = ActivityUtils.getTopActivity();
        // As in previewImages, nothing is shown when isActivityAlive rejects the top activity.
        if (!ActivityUtils.isActivityAlive(context)) return;

        ImagePreviewBean imagePreviewBean = new ImagePreviewBean();
        imagePreviewBean.setUrl(imageUrl);
        imagePreviewBean.setBounds(getRect(v));

        WeakReference<Activity> reference = new WeakReference<>(context);
        Intent intent = new Intent();
        ArrayList<ImagePreviewBean> imagePaths = new ArrayList<>();
        imagePaths.add(imagePreviewBean);
        intent.putParcelableArrayListExtra("imagePaths", imagePaths);
        intent.putExtra("position", 0);
        intent.putExtra("isShow", false);
        intent.putExtra("isSingleFling", true);
        intent.putExtra("isFullscreen", true);
        intent.putExtra("isScale", true);
        intent.putExtra("isDrag", false);
        intent.putExtra("sensitivity", 0.15f);

        if (reference.get() != null) {
            intent.setClass(reference.get(), GPreviewActivity.class);
            reference.get().startActivity(intent);
            reference.get().overridePendingTransition(0, 0);
        }
    }
    /**
     * A null context falls back to the application, and the arrival callback is empty.
     */
    public static void navigateToInfoComplete(Context context) {
        context = context != null ? context : AppManager.sApp;
        AccountDataSource.getInstance().build("/mine/ui/activity/InfoCompleteActivity").navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }
        });
    }
    public static void navigateToLogin(Context context) {
        context = context != null ? context : AppManager.sApp;
        // NEW_TASK with CLEAR_TASK removes the existing task so the login screen becomes its only
        // activity; NEW_TASK also allows starting from the application context.
        AccountDataSource.getInstance().build("/mine/ui/activity/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }
        });
    }
    public static void navigateToHome(Context context) {
        context = context != null ? context : AppManager.sApp;
        AccountDataSource.getInstance().build("/home/HomeAvtivity").navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                    }
                };
                ThreadUtils.getMainHandler().postDelayed(runnable, 1000L);
            }
        });
    }

}
