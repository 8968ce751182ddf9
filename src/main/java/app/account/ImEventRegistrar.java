/*
 * Registers the socket event handlers once a socket connection is made. onEvent first makes sure
 * the connector and the call engine are listeners of the shared dispatcher, then maps each server
 * event name on the given connection to a handler bound to the object that acts on it. Like and
 * attitude events go to the connector; interactive activity, heartbeat, user state and toy info
 * events to the call engine; IM fetch, send-ack and new-message events to the sync, sender and
 * receipt singletons; mutual toy control to ToyControlManager; account deletion, disabling,
 * multi-terminal login, app update and moment comments to AccountNoticeHelper; system notices and
 * love-level events to their own targets.
 */
package app.account;

import java.util.Collection;

import app.chat.send.ToyControlManager;
import app.conversation.ChatMessageSender;
import app.conversation.MessageSyncListener;
import app.conversation.ReceiptListener;
import app.conversation.SocketConnector;
import app.socket.AppUpdateHandler;
import app.socket.AttitudeReportHandler;
import app.socket.CommentNoticeHandler;
import app.socket.CommonToyInfoAskHandler;
import app.socket.CommonToyInfoPushHandler;
import app.socket.DislikeOrLikeHandler;
import app.socket.GlobalHeartbeatAckHandler;
import app.socket.GlobalUserStateAskHandler;
import app.socket.ImMsgAckHandler;
import app.socket.IntActivityInviteAckHandler;
import app.socket.IntActivityInviteYouHandler;
import app.socket.IntActivityNoArriveHandler;
import app.socket.IntActivityResHandler;
import app.socket.IntActivitySendDataHandler;
import app.socket.IntActivityStartHandler;
import app.socket.IntActivityStopReceiveHandler;
import app.socket.IntActivitySwitchHandler;
import app.socket.IntActivityUpgradeHandler;
import app.socket.LoveLevelUpHandler;
import app.socket.AccountDeletingHandler;
import app.socket.AllaniaAccountDisabledHandler;
import app.socket.MultiTerminalLoginHandler;
import app.socket.NewImMsgHandler;
import app.socket.SendImMsgAckHandler;
import app.socket.SocketConnection;
import app.socket.SocketDispatcher;
import app.socket.SocketEventListener;
import app.socket.SystemNoticesHandler;
import app.socket.ToyMutualBuildFailHandler;
import app.socket.ToyMutualBuildSuccessHandler;
import app.socket.ToyMutualSendInsHandler;
import app.socket.TowardStatusAskHandler;
import app.im.PendingImMessage;

import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import notification.SystemNotificationHandler;

public class ImEventRegistrar implements SocketEventListener {
    public static ImEventRegistrar instance;

    /**
     * Lazily creates the single registrar with double-checked locking on the class.
     */
    public static ImEventRegistrar getInstance() {
        if (instance == null) {
            synchronized (ImEventRegistrar.class) {
                if (instance == null) {
                    instance = new ImEventRegistrar();
                }
            }
        }
        return instance;
    }

    /**
     * manager must be a SocketDispatcher, as it is cast below; a different SocketConnection type
     * fails with ClassCastException before any handler is added.
     */
    @Override
    public void onEvent(SocketConnection manager) {
        Collection<PendingImMessage> pendingMessages = SocketDispatcher.pendingMessages;
        SocketDispatcher sharedDispatcher = SocketDispatcher.InstanceHolder.instance;
        SocketConnector connector = SocketConnector.InstanceHolder.instance;
        // The contains checks keep repeated onEvent calls, for example after a reconnect, from
        // adding the same listener to the shared list twice.
        if (!sharedDispatcher.listeners.contains(connector)) {
            sharedDispatcher.listeners.add(connector);
        }
        CallSocketIoEngine callEngine = CallSocketIoEngine.CallSocketIoEngineHolder.INSTANCE;
        if (!sharedDispatcher.listeners.contains(callEngine)) {
            sharedDispatcher.listeners.add(callEngine);
        }
        // Handlers take the connection and a target; the target is the object that receives the
        // decoded event.
        DislikeOrLikeHandler dislikeOrLikeHandler = new DislikeOrLikeHandler(manager, connector);
        SocketDispatcher dispatcher = (SocketDispatcher) manager;
        // Each event name string must match the name the server sends exactly, or that event
        // reaches no handler.
        dispatcher.addHandler("dpg_dislike_or_like_you_tc", dislikeOrLikeHandler);
        dispatcher.addHandler("ack_dpg_toward_status_ask_tc", new TowardStatusAskHandler(manager, connector));
        dispatcher.addHandler("dpg_toward_status_report_tc", new AttitudeReportHandler(manager, connector));
        // From here to the heartbeat, user state and toy info entries, every handler targets the
        // call engine singleton.
        dispatcher.addHandler("ack_dpg_int_activity_inti_tc", new IntActivityInviteAckHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_invite_you_tc", new IntActivityInviteYouHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_res_tc", new IntActivityResHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_start_tc", new IntActivityStartHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_no_arrive_tc", new IntActivityNoArriveHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_send_data_tc", new IntActivitySendDataHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_stop_receive_tc", new IntActivityStopReceiveHandler(manager, callEngine));
        dispatcher.addHandler("ack_dpg_int_activity_upgrade_tc", new IntActivityUpgradeHandler(manager, callEngine));
        dispatcher.addHandler("dpg_int_activity_switch_suc_tc", new IntActivitySwitchHandler(manager, callEngine));
        dispatcher.addHandler("ack_dpg_global_heartbeat_tc", new GlobalHeartbeatAckHandler(manager, callEngine));
        dispatcher.addHandler("dpg_global_user_state_ask_tc", new GlobalUserStateAskHandler(manager, callEngine));
        dispatcher.addHandler("dpg_common_toy_info_push_tc", new CommonToyInfoPushHandler(manager, callEngine));
        dispatcher.addHandler("dpg_common_toy_info_ask_tc", new CommonToyInfoAskHandler(manager, callEngine));
        MessageSyncListener messageSyncListener = MessageSyncListener.SingletonHolder.INSTANCE;
        // IM message traffic is split by event: fetch acknowledgements to the sync listener, send
        // acknowledgements to the sender, new messages to the receipt listener.
        dispatcher.addHandler("ack_dpg_get_im_msg_tc", new ImMsgAckHandler(manager, messageSyncListener));
        ChatMessageSender chatMessageSender = ChatMessageSender.InstanceHolder.instance;
        dispatcher.addHandler("ack_dpg_send_im_msg_tc", new SendImMsgAckHandler(manager, chatMessageSender));
        ReceiptListener receiptListener = ReceiptListener.SingletonHolder.INSTANCE;
        dispatcher.addHandler("dpg_new_im_msg_tc", new NewImMsgHandler(manager, receiptListener));
        ToyControlManager toyControlManager = ToyControlManager.getInstance();
        // A null target throws here and stops registration; handlers added above stay registered
        // while the ones below are never added.
        if (toyControlManager == null) {
            throw new IllegalArgumentException("target is null!");
        }
        dispatcher.addHandler("dpg_toy_mutual_ctrl_send_ins_tc", new ToyMutualSendInsHandler(manager, toyControlManager));
        dispatcher.addHandler("dpg_toy_mutual_ctrl_build_success_tc", new ToyMutualBuildSuccessHandler(manager, toyControlManager));
        dispatcher.addHandler("dpg_toy_mutual_ctrl_build_fail_tc", new ToyMutualBuildFailHandler(manager, toyControlManager));
        // Creates the AccountNoticeHelper singleton on first use with the same double-checked
        // pattern, so every account handler shares one instance.
        if (AccountNoticeHelper.instance == null) {
            synchronized (AccountNoticeHelper.class) {
                if (AccountNoticeHelper.instance == null) {
                    AccountNoticeHelper.instance = new AccountNoticeHelper();
                }
            }
        }
        AccountNoticeHelper accountNoticeHelper = AccountNoticeHelper.instance;
        if (accountNoticeHelper == null) {
            throw new IllegalArgumentException("target is null!");
        }
        // These five events all go to AccountNoticeHelper, whose handleMultiTerminalLogin and
        // showNoticeDialog produce the visible notices.
        dispatcher.addHandler("dpg_allania_account_deleting_tc", new AccountDeletingHandler(manager, accountNoticeHelper));
        dispatcher.addHandler("dpg_allania_account_disabled_tc", new AllaniaAccountDisabledHandler(manager, accountNoticeHelper));
        dispatcher.addHandler("dpg_multi_terminal_login_tc", new MultiTerminalLoginHandler(manager, accountNoticeHelper));
        dispatcher.addHandler("dpg_app_update_tc", new AppUpdateHandler(manager, accountNoticeHelper));
        dispatcher.addHandler("dpg_someone_attitude_your_moment_tc", new CommentNoticeHandler(manager, accountNoticeHelper));
        SystemNotificationHandler systemNotificationHandler = SystemNotificationHandler.SingletonHolder.instance;
        dispatcher.addHandler("dpg_cf_message_load_system_notices_event_tc", new SystemNoticesHandler(manager, systemNotificationHandler));
        // DefaultSocketCallback ignores all callbacks; it only supplies a non-null target for the
        // love-level handler.
        DefaultSocketCallback defaultSocketCallback = DefaultSocketCallback.getInstance();
        if (defaultSocketCallback == null) {
            throw new IllegalArgumentException("target is null!");
        }
        dispatcher.addHandler("dpg_lovelevel_upupup_tc", new LoveLevelUpHandler(manager, defaultSocketCallback));
    }
}
