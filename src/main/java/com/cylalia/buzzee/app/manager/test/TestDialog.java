/*
 * Shows a debug panel as a centered dialog whose buttons open test screens, drop or restart the
 * socket connection and flip switches stored by key. createContentView inflates the layout and
 * builds the binding, and onContentViewCreated reads that binding, so it depends on
 * createContentView having run first. Each switch handler reads its key, writes the inverse and
 * calls the matching update method. That method reads the key again with the same default, so the
 * label shows the stored state.
 */
package com.cylalia.buzzee.app.manager.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.chat.send.ToyControlManager;

import app.callback3.DebouncedClickListener;

import app.chat3.Router;
import app.chat3.SayHiManager;

import app.conversation.SocketConnector;

import app.im.PendingImMessage;

import app.socket.SocketDispatcher;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.base.manager.dialog.BaseCenterDialog;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.DebugWindowBinding;

import java.util.Collection;

public class TestDialog extends BaseCenterDialog implements View.OnClickListener {

    public static final int initialValue = 0;

    /**
     * Null until createContentView succeeds; every handler and update method below reaches its
     * views through it.
     */
    public DebugWindowBinding binding;

    public TestDialog(Context context) {
        super(context);
        cornerRadius = 1.0F;

    }

    @Override
    public View createContentView() {
        // Inflated with no parent and not attached; its root is what this method returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.debug_window, null, false);
        int id;
        // id is set before each lookup, so a break out of this block leaves id at the first
        // missing view. For example, if btn_crash is absent, the exception below names the
        // btn_crash resource and no binding is created.
        missingId:
        {
            id = R.id.btn_call_log_toast;
            TextView btnCallLogToast = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCallLogToast == null) break missingId;
            id = R.id.btn_call_toast;
            TextView btnCallToast = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCallToast == null) break missingId;
            id = R.id.btn_close;
            TextView btnClose = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnClose == null) break missingId;
            id = R.id.btn_complete_info;
            TextView btnCompleteInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCompleteInfo == null) break missingId;
            id = R.id.btn_crash;
            TextView btnCrash = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCrash == null) break missingId;
            id = R.id.btn_disconnect;
            TextView btnDisconnect = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnDisconnect == null) break missingId;
            id = R.id.btn_Intimacy_value;
            TextView btnIntimacyValue = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnIntimacyValue == null) break missingId;
            id = R.id.btn_multi_language;
            TextView btnMultiLanguage = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnMultiLanguage == null) break missingId;
            id = R.id.btn_open_video_voice;
            TextView btnOpenVideoVoice = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnOpenVideoVoice == null) break missingId;
            id = R.id.btn_reconnect;
            TextView btnReconnect = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnReconnect == null) break missingId;
            id = R.id.btn_test;
            TextView btnTest = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnTest == null) break missingId;
            id = R.id.btn_toy;
            TextView btnToy = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnToy == null) break missingId;
            id = R.id.btn_ytest;
            TextView btnYtest = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnYtest == null) break missingId;
            id = R.id.tv_say_hi_number;
            TextView tvSayHiNumber = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSayHiNumber == null) break missingId;
            id = R.id.tv_say_hi_time;
            TextView tvSayHiTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSayHiTime == null) break missingId;
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new DebugWindowBinding(root, btnCallLogToast, btnCallToast, btnClose,
                    btnCompleteInfo, btnCrash, btnDisconnect, btnIntimacyValue, btnMultiLanguage,
                    btnOpenVideoVoice, btnReconnect, btnTest, btnToy, btnYtest, tvSayHiNumber,
                    tvSayHiTime);
            return root;
        }
        // Reached only by a break above; a complete layout returns root before this line.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public void onContentViewCreated(View contentView) {
        // getSavedSayHiRecord must return a non-null record here, or this line throws
        // NullPointerException before any button is wired.
        binding.tvSayHiNumber.setText(String.format("Say Hi 剩余次数： %s", SayHiManager.getInstance().getSavedSayHiRecord().getSayHiNum()));
        SayHiManager.getInstance().getSavedSayHiRecord().getTimeStamp().longValue();
        binding.tvSayHiTime.setText(String.format("Say Hi 时间： %s", l0_2.d()));

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //添加虚拟设备
        binding.btnToy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route is requested first and the dialog closes afterwards.
                Router.navigate(null, "/toy/AddVirtualToyActivity");
                dismiss();
            }
        });
        //socketIo断开
        binding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connected check runs under dispatcher.lock, so the socket field cannot
                // change between its null test and connected(). A null socket counts as not
                // connected.
                Collection<PendingImMessage> messages = SocketDispatcher.pendingMessages;
                SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
                boolean connected;
                synchronized (dispatcher.lock) {
                    if (dispatcher.socket == null) {
                        connected = false;
                    } else {
                        connected = dispatcher.socket.connected();
                    }
                }
                // Only a connected socket is torn down: the reconnect timer is stopped and the toy
                // timer task cancelled before disconnect. The dialog closes either way.
                if (connected) {
                    ToastUtils.showShort("socketIo断开啦");
                    SocketConnector.InstanceHolder.instance.stopReconnectTimer();
                    ToyControlManager.getInstance().cancelTimerTask();
                    dispatcher.disconnect();
                }
                dismiss();
            }
        });
        //socketIo重新
        binding.btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("socketIo开始重连");
                // Starts the reconnect timer with a null argument whatever the current connection
                // state.
                SocketConnector.InstanceHolder.instance.startReconnectTimer(null);
                dismiss();
            }
        });
        binding.btnYtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The debug action runs only in debuggable builds. Any Throwable it raises is
                // printed, so the dialog still dismisses.
                if (AppUtils.isAppDebug()) {
                    try {
                        BirthdayValidator.runDebugAction();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
            }
        });
        binding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //完善信息页
        binding.btnCompleteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate(null, "/mine/ui/activity/InfoCompleteActivity");
                dismiss();
            }
        });

        //崩溃信息页
        updateCrashText();
        binding.btnCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored value this reads true, writes false, and the label then shows 关.
                // The default here must stay equal to updateCrashText's, or the label and stored
                // value disagree before the first write.
                boolean open = z_2.b().a.decodeBool("test_crash_switch", true);
                z_2.b().a.encode("test_crash_switch", !open);
                int value = TestDialog.initialValue;
                updateCrashText();
            }
        });

        //调试弹toast
        updateCallToastText();
        binding.btnCallToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This switch defaults to false, so the first tap writes true and the label turns
                // to 开; updateCallToastText uses the same default.
                boolean open = z_2.b().a.decodeBool("test_call_toast_switch", false);
                z_2.b().a.encode("test_call_toast_switch", !open);
                int value = TestDialog.initialValue;
                updateCallToastText();
            }
        });

        //多语言设置
        updateLanguageText();
        binding.btnMultiLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to true like the crash switch, matching updateLanguageText.
                boolean open = z_2.b().a.decodeBool("test_multi_language_switch", true);
                z_2.b().a.encode("test_multi_language_switch", !open);
                int value = TestDialog.initialValue;
                updateLanguageText();
            }
        });

        updateLogToastText();
        binding.btnCallLogToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to false, matching updateLogToastText; the label is refreshed from the
                // stored value after the write.
                boolean open = z_2.b().a.decodeBool("test_call_log_toast_switch", false);
                z_2.b().a.encode("test_call_log_toast_switch", !open);
                int value = TestDialog.initialValue;
                updateLogToastText();
            }
        });

        //打开视频或者语音
        binding.btnOpenVideoVoice.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ToastUtils.showShort("open video or voice");
                dismiss();
            }
        });
        binding.btnIntimacyValue.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ToastUtils.showShort("open intimacy value");
                dismiss();
            }
        });
        binding.tvSayHiTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Labels append 开 when the stored switch is on and 关 when it is off. Key and default must
     * match the handler that writes them.
     */
    public final void updateLogToastText() {
        boolean open = z_2.b().a.decodeBool("test_call_log_toast_switch", false);
        binding.btnCallLogToast.setText(new StringBuilder().append("通用控制埋点吐司:").append(open ? "开" : "关").toString());
    }

    public final void updateCallToastText() {
        boolean open = z_2.b().a.decodeBool("test_call_toast_switch", false);
        binding.btnCallToast.setText(new StringBuilder().append("通用控制吐司:").append(open ? "开" : "关").toString());
    }

    /**
     * Default true, the same as the crash switch handler, so an unset key shows 开.
     */
    public final void updateCrashText() {
        boolean open = z_2.b().a.decodeBool("test_crash_switch", true);
        binding.btnCrash.setText(new StringBuilder().append("崩馈信息页:").append(open ? "开" : "关").toString());
    }

    /**
     * Default true, matching the multi-language handler, so an unset key shows 开.
     */
    public final void updateLanguageText() {
        boolean open = z_2.b().a.decodeBool("test_multi_language_switch", true);
        binding.btnMultiLanguage.setText(new StringBuilder().append("多语言:").append(open ? "开" : "关").toString());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
}
