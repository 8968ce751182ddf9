/*
 * Bottom sheet, 300 dp tall and full width, that switches the app between three environments. A
 * click on any of the three rows stores that row's environment index in AppManager, saves a null
 * app config and relaunches the app, so the process starts again under the new setting. initData
 * labels the rows and marks the one the AppManager checks report as current. The close icon is the
 * only way to dismiss it.
 */
package com.cylalia.buzzee.mine.ui.test;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.config.AppConfigHelper;
import app.permission.AppManager;
import app.emoji.DensityUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.cylalia.buzzee.common.ui.base.BaseDialogFragment;
import com.cylalia.buzzee.mine.databinding.EvnDialogfragmentBinding;
import com.cylalia.buzzee.mine.widget.InfoEditLineView;

@Route(path = "/mine/ui/test/EvnDialogFragment")
public class EvnDialogFragment extends BaseDialogFragment {

    @Override
    public ViewBinding createBinding() {
        return EvnDialogfragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return DensityUtils.dp2px(getContext(),300f);
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        ((EvnDialogfragmentBinding) binding).ivClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Dismissing this way tolerates a click that arrives after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        ((EvnDialogfragmentBinding) binding).testDebug.setOnClick(new InfoEditLineView.OnLineClickListener() {
            @Override
            public void onLineClick(String title, String content) {
                // The rows pass 0, 1 and 2 in their layout order; apart from that index, all three
                // handlers run the same three steps.
                AppManager.setEnvironment(0);
                AppConfigHelper.saveAppConfig(null);
                // Relaunch comes last because passing true kills the current process, so nothing
                // after it would run.
                AppUtils.relaunchApp(true);
            }
        });

        ((EvnDialogfragmentBinding) binding).preProductDebug.setOnClick(new InfoEditLineView.OnLineClickListener() {
            @Override
            public void onLineClick(String title, String content) {
                AppManager.setEnvironment(1);
                AppConfigHelper.saveAppConfig(null);
                AppUtils.relaunchApp(true);
            }
        });

        ((EvnDialogfragmentBinding) binding).productDebug.setOnClick(new InfoEditLineView.OnLineClickListener() {
            @Override
            public void onLineClick(String title, String content) {
                AppManager.setEnvironment(2);
                AppConfigHelper.saveAppConfig(null);
                AppUtils.relaunchApp(true);
            }
        });
    }

    @Override
    public void initData() {

        // Back presses and taps outside the sheet no longer dismiss it.
        setCancelable(false);

        ((EvnDialogfragmentBinding) binding).testDebug.setTitle("Test环境");
        ((EvnDialogfragmentBinding) binding).testDebug.setContent("");

        ((EvnDialogfragmentBinding) binding).preProductDebug.setTitle("预生产环境");
        ((EvnDialogfragmentBinding) binding).preProductDebug.setContent("");

        ((EvnDialogfragmentBinding) binding).productDebug.setTitle("正式环境");
        ((EvnDialogfragmentBinding) binding).productDebug.setContent("");

        // The checks run in order and the first true one decides which single row gets the in-use
        // marker; the last case compares the raw sEnvironment field with 2.
        if (AppManager.isReleaseEnv()) {
            ((EvnDialogfragmentBinding) binding).testDebug.setContent("使用中");
            ((EvnDialogfragmentBinding) binding).preProductDebug.setContent("");
            ((EvnDialogfragmentBinding) binding).productDebug.setContent("");
        } else if (AppManager.isTestEnv()) {
            ((EvnDialogfragmentBinding) binding).testDebug.setContent("");
            ((EvnDialogfragmentBinding) binding).preProductDebug.setContent("使用中");
            ((EvnDialogfragmentBinding) binding).productDebug.setContent("");
        } else if (AppManager.sEnvironment == 2) {
            ((EvnDialogfragmentBinding) binding).testDebug.setContent("");
            ((EvnDialogfragmentBinding) binding).preProductDebug.setContent("");
            ((EvnDialogfragmentBinding) binding).productDebug.setContent("使用中");
        }

    }

    @Override
    public void initData(Bundle arguments) {

    }
}
