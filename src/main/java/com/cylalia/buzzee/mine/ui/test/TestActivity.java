/*
 * Developer test screen with three separate features. A report button logs a sample Firebase
 * Analytics event and then deliberately crashes the app after attaching a Crashlytics key. A local
 * camera preview is rendered through an Agora RtcEngine into a RoundSurfaceView, and a back icon
 * finishes the activity. The engine is created in initData and its preview is stopped in
 * onDestroy; the click handlers are wired once during setup.
 */
package com.cylalia.buzzee.mine.ui.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.permission.AppManager;
import app.installations.CrashLogger;
import mvp.MvpPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.RoundSurfaceView;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityTestBinding;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.HashMap;
import java.util.Map;

import app.fragment.EmptyFragment;

@Route(path = "/mine/ui/test/TestActivity")
public class TestActivity extends MVPBaseActivity {

    @Override
    public ViewBinding createBinding() {
        return ActivityTestBinding.inflate(getLayoutInflater());
    }

    /**
     * RtcEngineConfig needs a handler; the user-joined callback does nothing because this screen
     * only shows a local preview.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
        }
    };

    /**
     * Passed as the uid of the local VideoCanvas.
     */
    private static final int NO_ID = 0;

    /**
     * Set only when RtcEngine.create succeeds; onDestroy checks it for null.
     */
    private RtcEngine rtcEngine;

    @Override
    public void initData() {
        ((ActivityTestBinding) binding).commonNav.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        ((ActivityTestBinding) binding).infoEditReport.setTitle("测试上报按钮");

        ((ActivityTestBinding) binding).infoEditReport.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Each entry becomes a string extra in the analytics Bundle, with keys and values
                // keeping their surrounding spaces.
                Map<String, String> map = new HashMap<>();
                map.put("key 1 ", " val 1");
                String eventId = "on_test_click";
                // eventId is a constant here, so this branch shows the rule: a missing id is
                // recorded, and rethrown only in a debug build.
                if (TextUtils.isEmpty(eventId)) {
                    RuntimeException exception = new RuntimeException(" Report event have no eventId .");
                    CrashLogger.recordException2(exception);
                    if (AppManager.isDebugBuild()) {
                        throw exception;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // An empty map would log the event with an empty Bundle.
                    if (!map.isEmpty()) {
                        for (String key : map.keySet()) {
                            bundle.putString(key, map.get(key));
                        }
                    }
                    FirebaseAnalytics.getInstance(AppManager.sApp).logEvent(eventId, bundle);
                }

                // Every click ends with this exception, thrown after the message is written to
                // CrashLogger and stored under the Crashlytics custom key "crash", so the crash
                // report carries that text.
                String errS = "This is test Crash , no need to fix .";
                CrashLogger.log2(errS);
                FirebaseCrashlytics.getInstance().setCustomKey("crash", errS);
                throw new RuntimeException(errS);
            }
        });

        // Looked up by id rather than through the binding.
        RoundSurfaceView surfaceView = findViewById(R.id.surface_view);
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = Utils.getApp();
        config.mAppId = "YOUR_AGORA_APP_ID";
        config.mEventHandler = rtcEventHandler;

        // Any failure while creating the engine or starting the preview is logged and swallowed so
        // the screen still opens; a failure after create leaves rtcEngine set.
        try {
            RtcEngine instance = RtcEngine.create(config);
            rtcEngine = instance;
            instance.enableVideo();
            instance.startPreview();
            // Hidden render mode scales the video to fill the surface and crops whatever
            // overflows.
            instance.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, NO_ID));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.eTag("TestRtcEngine", e.toString());
        }
    }

    @Override
    public void initView() {
        ((ActivityTestBinding) binding).commonNav.backIcon.setImageResource(R.drawable.nav_back);
    }

    @Override
    public void onDestroy() {
        if (rtcEngine != null) {
            // Only the preview is stopped; clearing the field makes a repeated call do nothing.
            rtcEngine.stopPreview();
            rtcEngine = null;
        }
        super.onDestroy();
    }

    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        return new EmptyFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((ActivityTestBinding) binding).btnNotify.setOnClickListener(v -> {
        });

    }
}
