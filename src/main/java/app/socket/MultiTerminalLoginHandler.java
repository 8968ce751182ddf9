/*
 * Reacts to the same account logging in on another device. The pushed payload is noted, extracted
 * and skipped when empty. It is then parsed with fastjson into a login bean and passed to
 * AccountNoticeHelper's static handler, with failures only printed.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.common.bean.response.MultiTerminalLoginResBean;

import app.account.AccountNoticeHelper;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Handles a login of the same account on another device.
 */
public class MultiTerminalLoginHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final AccountNoticeHelper listener;

    public MultiTerminalLoginHandler(SocketConnection client, AccountNoticeHelper listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_multi_terminal_login_tc", args);
            String rawData = client.extractPayload("dpg_multi_terminal_login_tc", args);
            if (client.shouldIgnore("dpg_multi_terminal_login_tc", rawData)) return;

            MultiTerminalLoginResBean loginBean = JSON.parseObject(rawData, MultiTerminalLoginResBean.class);
            // This is called on the thread that delivered the socket event, with no hop to the
            // main thread as the disabled-account popup makes.
            AccountNoticeHelper.handleMultiTerminalLogin(loginBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
