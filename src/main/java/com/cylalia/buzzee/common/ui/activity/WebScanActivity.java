/*
 * Code-scanning screen built on the HMS Scan Kit RemoteView. initData(Bundle) computes a 240dp
 * square scan box centred on the screen, builds the RemoteView with it, attaches a
 * ScanResultCallback and adds the view to frameLayout. The activity's lifecycle callbacks are then
 * forwarded to remoteView, which must already exist by the first onStart. A text button opens an
 * input dialog, as an alternative to scanning, that hands its EditText and dialog to the cancel,
 * confirm and editor-action listeners.
 */
package com.cylalia.buzzee.common.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.emoji.DensityUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.ActivityWebScanBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

import scan.ScanResultCallback;
import scan.CancelClickListener;
import scan.ConfirmClickListener;
import scan.EditorActionListener;

@Route(path = "/common/WebScanActivity")
public class WebScanActivity extends BaseActivity {
    /**
     * Bound to the main looper, so its posted runnables change scanEnabled on the UI thread.
     * onDestroy clears it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public RemoteView remoteView;
    public int screenWidth;
    public int screenHeight;
    public ProgressDialog progressDialog;      // 进度条组件
    /**
     * Starts true, and onResume sets it true again 500 ms after each resume.
     */
    public boolean scanEnabled = true; // 标志位，控制扫描操作
    public Runnable enableScanRunnable = new Runnable() {
        @Override
        public void run() {
            scanEnabled = true;
        }
    };

    @Override
    public ViewBinding createBinding() {
        return ActivityWebScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // 绑定返回按钮的点击事件
        ((ActivityWebScanBinding) binding).ivScanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 结束当前Activity，返回上一个Activity
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(StringUtils.getString(R.string.common_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        ((ActivityWebScanBinding) binding).tvInputCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(WebScanActivity.this, R.style.DialogInput).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Inflated after dialog.show() and then installed with setContentView on the
                // window, which replaces the AlertDialog's default content with this layout.
                View dialogView =  View.inflate(getApplication(), R.layout.dialog_input_qrcode, null);
                //初始化控件
                TextView tvText = (TextView) dialogView.findViewById(R.id.tv_text);
                tvText.setText(StringUtils.getString(R.string.enter_qr_code));
                EditText etInput = (EditText) dialogView.findViewById(R.id.et_text);
                //将布局设置给Dialog
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setContentView(dialogView);
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft
                // keyboard from working with them. Clearing it, together with ALWAYS_VISIBLE
                // below, lets the keyboard open for etInput.
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // 311dp turned into pixels for this screen, for example 933 px at density 3.0. The
                // height wraps the content.
                lp.width = DensityUtils.dp2px(WebScanActivity.this, 311.0F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
                // 取消按钮点击
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(WebScanActivity.this, etInput, dialog));

                // 确认按钮点击
                dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmClickListener(WebScanActivity.this, etInput, dialog));
                etInput.setOnEditorActionListener(new EditorActionListener(WebScanActivity.this, etInput));
            }
        });
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED. The view loses
     * focus either way, even when no input manager is available.
     */
    public void HideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        v.clearFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Still delegates to super after finishing, so the base class sees every item, home
        // included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // remoteView is only created in initData(Bundle), so that call must have run before this
        // and onStart, or these calls throw.
        remoteView.onResume();

        // 延迟设置扫描标志
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanEnabled = true; // 重新启用扫描操作
            }
        }, 500); // 延迟500毫秒

    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        // RemoteView is stopped before the activity's own onStop and started after super.onStart,
        // wrapping the camera work inside the activity's visible period.
        remoteView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        remoteView.onDestroy();
        // Removes the pending 500 ms runnable from onResume, so it cannot run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取屏幕密度
        float density = getResources().getDisplayMetrics().density;
        // 获取屏幕宽高
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 设置扫描框的矩形坐标，扫描识别区域的中心点是屏幕的中心点，宽高均为240dp（为了区域能动态适配，此处240dp已经转换为px）
        int scanFrameSize = (int) (240 * density);
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - scanFrameSize / 2;
        rect.right = screenWidth / 2 + scanFrameSize / 2;
        rect.top = screenHeight / 2 - scanFrameSize / 2;
        rect.bottom = screenHeight / 2 + scanFrameSize / 2;
        // 创建扫描视图
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();

        // 设置获取扫描结果的回调
        remoteView.setOnResultCallback(new ScanResultCallback(this));
        // 通过生命周期管理加载remoteView
        remoteView.onCreate(savedInstanceState);
        // 设置布局参数，并将其添加到layout容器中
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((ActivityWebScanBinding) binding).frameLayout.addView(remoteView, params);
    }

    @Override
    public void initData() {

    }
}
