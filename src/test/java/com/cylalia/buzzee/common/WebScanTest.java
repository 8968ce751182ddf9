/*
 * Runs the scan screen under Robolectric: it is opened by router path, and each activity it starts
 * is read from the application's shadow after the main looper is drained. Scans are fed in through
 * RemoteView.scan, whose return value is checked for the first code. The started web page must
 * carry the scanned or typed text in its param_str_0 extra.
 */
package com.cylalia.buzzee.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.ActivityWebScanBinding;
import com.cylalia.buzzee.common.ui.activity.WebScanActivity;
import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The scan screen, opened through its route, opens the scanned code as a web page, once per
 * resume (a second code right after is dropped); a code typed into its dialog opens the same way.
 */
@RunWith(AppTestRunner.class)
public class WebScanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        // Drains the main looper first so intents posted by a scan or click are recorded; returns
        // null when none was started, which the dropped second scan relies on.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpensPage(Intent page, String url) {
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("param_str_0"));
    }

    @Test
    public void scannedAndTypedCodesOpenAsWebPages() {
        // Navigating with the application as context records the started intent on the
        // application's shadow, which nextStarted reads.
        ARouter.getInstance().build("/common/WebScanActivity").navigation(app);
        Intent started = nextStarted();
        assertEquals(WebScanActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<WebScanActivity> scanner = Robolectric.buildActivity(WebScanActivity.class, started).setup();

        assertTrue(RemoteView.scan("https://example.com/pair?code=42"));
        assertOpensPage(nextStarted(), "https://example.com/pair?code=42");
        // A second code in the same resume is dropped, so nothing is started.
        RemoteView.scan("https://example.com/other");
        assertNull(nextStarted());

        // A pause and resume lets the screen take a code again; 600 ms of shadow time then lets
        // work posted on resume run before the dialog opens.
        scanner.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((ActivityWebScanBinding) scanner.get().binding).tvInputCode.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText(" https://example.com/typed ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertOpensPage(nextStarted(), "https://example.com/typed");
        // Confirming also closes the dialog.
        assertTrue(!dialog.isShowing());
    }
}
