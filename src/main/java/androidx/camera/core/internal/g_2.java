/*
 * Adapts one wrapped object to five callback interfaces, with each method casting field a to the
 * type it needs and forwarding to it. An instance therefore only works for the callback whose type
 * matches the object it was built with. The click callback does the most work, switching the
 * wrapped activity's view and restarting its Sonic session.
 */
package androidx.camera.core.internal;

import android.support.v4.media.c_2;
import android.support.v4.media.session.b;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;

import callbacks.ItemClickHandler;

import sonic.SessionConfig;
import sonic.SessionListener;
import sonic.SessionRefreshTask;
import sonic.SonicEngine;
import sonic.SonicLogger;
import sonic.SonicSession;

public final class g_2 implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, CacheWriter.ProgressListener, CustomNetFailView.ClickCallback, ItemClickHandler.Listener {

    /**
     * The only state; its required type depends on which interface method is called, and a
     * mismatch throws ClassCastException at call time.
     */
    public final Object a;

    public g_2(Object obj) {
        this.a = obj;
    }

    @Override // com.cylalia.buzzee.common.widget.custom.CustomNetFailView.ClickCallback
    public final void onClick(View view) {
        WebViewActivity webViewActivity = (WebViewActivity) this.a;
        int mode = WebViewActivity.MODE_DEFAULT;
        // The view switches before the session check, so it changes even when the refresh is then
        // refused.
        webViewActivity.switchView(2);
        SonicSession sonicSession = webViewActivity.sonicSession;
        if (sonicSession != null) {
            // A refresh proceeds only from state 2, which moves atomically to 1 so two quick
            // clicks cannot both start one; in any other state an error is logged at level 6 and
            // nothing else happens.
            if (!sonicSession.sessionState.compareAndSet(2, 1)) {
                SonicLogger.log("SonicSdk_SonicSession", 6, c_2.l("session(").append(sonicSession.sessionId).append(") refresh error:sessionState=").append(sonicSession.sessionState.get()).append(".").toString());
                return;
            }
            // Clears interception, marks a reload and resets both result codes to -1 before the
            // new flow produces them.
            sonicSession.intercepted.set(false);
            sonicSession.reloading.set(true);
            sonicSession.sourceResultCode = -1;
            sonicSession.resultCode = -1;
            SonicLogger.log("SonicSdk_SonicSession", 4, b.h(c_2.l("session("), sonicSession.sessionId, ") now refresh sonic flow task."));
            SessionConfig sessionConfig = sonicSession.config;
            System.currentTimeMillis();
            // Throws NullPointerException if the session has no config.
            Objects.requireNonNull(sessionConfig);
            // Listeners are held weakly; collected ones yield null and are skipped, and the rest
            // get onSessionRefresh before the task is posted.
            Iterator it = sonicSession.listeners.iterator();
            while (it.hasNext()) {
                SessionListener sessionListener = (SessionListener) ((WeakReference) it.next()).get();
                if (sessionListener != null) {
                    sessionListener.onSessionRefresh();
                }
            }
            sonicSession.waitingForThread.set(true);
            // The refresh runs as a task posted to the engine runtime, after which changeState
            // reports the 2 to 1 move with a null third argument.
            SonicEngine.getInstance().runtime.postTask(new SessionRefreshTask(sonicSession));
            sonicSession.changeState(2, 1, null);
        }
    }

    /**
     * Passes the wrapped processor and the completer to YuvToJpegProcessor.a and returns its
     * result.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return YuvToJpegProcessor.a((YuvToJpegProcessor) this.a, completer);
    }

    /**
     * Runs inside the synchronization guard and returns WorkInitializer.a's result for the wrapped
     * initializer.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return WorkInitializer.a((WorkInitializer) this.a);
    }

    /**
     * Forwards each progress report, with all three counts unchanged, to ProgressiveDownloader.a
     * for the wrapped downloader.
     */
    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.a, requestLength, bytesCached, newBytesCached);
    }
}
