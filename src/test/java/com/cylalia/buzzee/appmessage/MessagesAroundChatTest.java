package com.cylalia.buzzee.appmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.PhonePictures;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.bean.ChatNotificationUIBean;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatNotificationDetailsBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatNotificationsBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatSettingsBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChooseChatHistoryBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityReportBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityIntimacyPointsBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityMutualLikeBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityOfficialAccountBinding;
import com.cylalia.buzzee.appmessage.databinding.FragmentContactsBinding;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainMessageBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatNotificationDetailsActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatNotificationsActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatSettingsActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChooseChatHistoryActivity;
import com.cylalia.buzzee.appmessage.ui.activity.CustomerServiceActivity;
import com.cylalia.buzzee.appmessage.ui.activity.IntimacyPointsActivity;
import com.cylalia.buzzee.appmessage.ui.activity.MutualLikeActivity;
import com.cylalia.buzzee.appmessage.ui.activity.OfficialAccountActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ReportActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ReportSubmitActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ReportSuccessActivity;
import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.QuestionDialogFragment;
import com.cylalia.buzzee.appmessage.ui.fragment.ChattingListFragment;
import com.cylalia.buzzee.appmessage.ui.fragment.ContactsFragment;
import com.cylalia.buzzee.appmessage.ui.fragment.MainMessageFragment;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common.network.ApiHosts;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import io.socket.client.Socket;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.lang.ref.Reference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.chat.ConversationListPresenter;
import app.chat.send.IMManager;
import app.chat.view.ConversationView;
import app.conversation.ConversationManager;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The Messages screens around the chat, against the stand-ins: the conversation
 * list following new messages, the chat's settings (pin, clear, block), a report with a chat message
 * and a camera picture as evidence, the intimacy screen, the notices with the likes and visitors lists.
 */
@RunWith(AppTestRunner.class)
public class MessagesAroundChatTest {

    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    private Socket phone;
    private ApiStore.Session me;
    private ApiStore.Account robin;
    private MainActivity home;

    @Before
    public void startServers() throws Exception {
        LocalServers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The message types the app knows, as AppInitializer lists them at start.
        robin = ApiStore.get().newAccount();
        robin.profile.put("nickname", "Robin");
        me = SignedIn.newUserPolicyAccepted("Alex");
    }

    @After
    public void tearDown() {
        SignedIn.closeSockets(phone);
    }

    @Test
    public void conversationListFollowsNewMessages() throws Exception {
        robinWritesFirst("hi, I'm Robin");
        List<List<BzzIMConversation>> shown = new ArrayList<>();
        ConversationListPresenter presenter = new ConversationListPresenter();
        ConversationView view = new ConversationView() {
            @Override
            public void showConversationList(List<BzzIMConversation> conversations) {
                shown.add(conversations);
            }
        };
        presenter.attachView(view);
        presenter.onCreate(null);
        await(() -> !shown.isEmpty());
        assertEquals(robin.accountId, shown.get(0).get(0).getToId());

        // A new message changes the conversation: the list is shown again with it.
        phoneSays("are you there?");
        await(() -> shown.size() > 1);
        assertEquals(robin.accountId, shown.get(shown.size() - 1).get(0).getToId());
        // The presenter holds its view weakly (a screen's own life keeps it): the test keeps it till here.
        Reference.reachabilityFence(view);
        presenter.detachView();
        assertFalse(IMManager.getInstance().messageQueue.listeners.contains(presenter));
    }

    @Test
    public void chatSettingsPinClearAndBlock() throws Exception {
        ChatActivity chat = openChatWithRobin();
        ((ActivityChatBinding) chat.binding).topFunctionView.moreIcon.performClick();
        ChatSettingsActivity settings = Robolectric.buildActivity(ChatSettingsActivity.class,
                started(chat, ChatSettingsActivity.class)).setup().get();
        ActivityChatSettingsBinding view = (ActivityChatSettingsBinding) settings.binding;
        assertEquals("Robin", view.tvAvatarName.getText().toString());

        view.swbSticky.performClick();
        await(() -> conversation().isPinned());

        view.rlCleanHistory.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        await(() -> DbMsgManager.findMsgByToId(me.accountId, robin.accountId).isEmpty() && chat.messages.isEmpty());

        view.swbBlock.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.cylalia.buzzee.base.R.id.btn_sure).performClick();
        await(() -> ApiStore.get().account(me.accountId).blocks.contains(robin.accountId));
        started(settings, MainActivity.class);
    }

    @Test
    public void chatSettingsKeepTheirChatWhenAnotherChatsSettingsOpenOverThem() throws Exception {
        ChatActivity chat = openChatWithRobin();
        ((ActivityChatBinding) chat.binding).topFunctionView.moreIcon.performClick();
        Intent robins = started(chat, ChatSettingsActivity.class);
        ActivityController<ChatSettingsActivity> settings = Robolectric.buildActivity(ChatSettingsActivity.class, robins).setup();
        // Another chat's settings open over them (through Robin's profile and another chat) and close again.
        settings.pause().stop();
        Bundle other = new Bundle();
        other.putSerializable("param_serializable", new ChatMessageUiBean("", "sam", "Sam", 20));
        Robolectric.buildActivity(ChatSettingsActivity.class, new Intent(robins).putExtra("param_bundle", other)
                .putExtra("param_str_0", "sam-conversation")).setup().pause().stop().destroy();
        settings.restart().resume();
        ((ActivityChatSettingsBinding) settings.get().binding).swbSticky.performClick();
        await(() -> conversation().isPinned());
    }

    @Test
    public void aClosedCustomerServiceChatNoLongerHearsMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("param_str_0", "000000");
        ActivityController<CustomerServiceActivity> screen = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup();
        Object presenter = screen.get().presenter;
        assertTrue(IMManager.getInstance().dispatcher.listeners.contains(presenter));
        screen.pause().stop().destroy();
        assertFalse(IMManager.getInstance().dispatcher.listeners.contains(presenter));
    }

    @Test
    public void reportWithChatEvidence() throws Exception {
        ChatActivity chat = openChatWithRobin();
        ((ActivityChatBinding) chat.binding).topFunctionView.moreIcon.performClick();
        ChatSettingsActivity settings = Robolectric.buildActivity(ChatSettingsActivity.class,
                started(chat, ChatSettingsActivity.class)).setup().get();
        ((ActivityChatSettingsBinding) settings.binding).rlReport.performClick();
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class,
                started(settings, ReportActivity.class)).setup().get();
        RecyclerView reasonRows = ((ActivityReportBinding) reasons.binding).recyclerView;
        assertEquals(ReportActivity.REASONS.length, reasons.reportAdapter.getItemCount());
        await(() -> reasonRows.getChildCount() > 1);
        reasonRows.getChildAt(1).performClick();
        ReportSubmitActivity report = Robolectric.buildActivity(ReportSubmitActivity.class,
                started(reasons, ReportSubmitActivity.class)).setup().get();

        // The evidence: the chat's message picked in the chat history.
        report.getBinding().llChatHistory.performClick();
        ChooseChatHistoryActivity choose = Robolectric.buildActivity(ChooseChatHistoryActivity.class,
                started(report, ChooseChatHistoryActivity.class)).setup().get();
        await(() -> choose.chatMessageAdapter != null);
        RecyclerView history = ((ActivityChooseChatHistoryBinding) choose.binding).recyclerList;
        await(() -> history.getChildCount() == 1);
        history.getChildAt(0).findViewById(R.id.rl_layout_checkBox).performClick();
        ((ActivityChooseChatHistoryBinding) choose.binding).secondText.performClick();
        await(() -> report.getBinding().tvSelectNum.getText().toString().equals("1 selected"));

        // And a picture taken with the camera.
        PhonePictures.install(300, 300);
        addCameraPhoto(report);

        report.getBinding().inContent.edReportContent.setText("rude to me");
        report.getBinding().bntSubmit.performClick();
        started(report, ReportSuccessActivity.class);
        JSONObject sent = ApiStore.get().reports.get(ApiStore.get().reports.size() - 1);
        assertEquals(robin.accountId, sent.getString("reportUserId"));
        assertEquals(1, sent.getIntValue("reason"));
        assertEquals("rude to me", sent.getString("content"));
        assertEquals("hi, I'm Robin", sent.getJSONArray("chatMessageItems").getJSONObject(0).getString("content"));
        assertNotNull(ApiStore.get().file(sent.getJSONArray("reportResources").getString(0)));

        // The stand-in issues a system notice of the report: it appears in the System notice chat.
        await(() -> DbMsgManager.findMsgByToId(me.accountId, "000001").stream()
                .anyMatch(notice -> "Thanks for your report".equals(notice.getTextElem().getText())));
    }

    @Test
    public void messagesSentWhileTheAppWasOffArriveWhenItStarts() throws Exception {
        robinsPhone();
        phoneSays("are you awake?");
        phoneSays("call me when you are");
        // The app starts: it connects and fetches the messages kept for it, handed on together with the
        // offline call events that the connection's heartbeat start fetches.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> DbMsgManager.findMsgByToId(me.accountId, robin.accountId).size() == 2);
    }

    @Test
    public void aLikeShowsAtOnce() throws Exception {
        ChatNotificationsActivity notices = openNotices();
        await(() -> dispatcher.socket != null && dispatcher.socket.connected());
        await(() -> notices.adapter.getData().size() == 1);
        // Robin likes me on their phone: the notices show it without a reload.
        JSONObject like = new JSONObject();
        like.put("otherUserId", me.accountId);
        like.put("likeStatus", 1);
        ApiStore.Session robinSession = ApiStore.get().openSession(robin);
        Request request = new Request.Builder().url(ApiHosts.BASE + "/dpg/cf/discover/like-you")
                .header("gtoken", robinSession.gtoken).header("x", robinSession.x)
                .post(RequestBody.create(like.toJSONString(), MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
        await(() -> notices.adapter.getData().size() == 2);
        assertEquals("Robin", notices.adapter.getData().get(0).getList().get(0).getNickname());
    }

    @Test
    public void intimacyScreenShowsTheLevelOfTheChat() throws Exception {
        ChatActivity chat = openChatWithRobin();
        // Each message relayed between the two is an intimacy point, pushed to the open chat.
        phoneSays("still there?");
        await(() -> conversation().getLoveLevel() == 2);
        ((ActivityChatBinding) chat.binding).frameContainer.performClick();
        IntimacyPointsActivity intimacy = Robolectric.buildActivity(IntimacyPointsActivity.class,
                started(chat, IntimacyPointsActivity.class)).setup().get();
        ActivityIntimacyPointsBinding view = (ActivityIntimacyPointsBinding) intimacy.binding;
        assertEquals("Intimacy: 2/200", view.tvIntimacyValue.getText().toString());
        assertEquals(View.VISIBLE, view.ivLoveLevel.getVisibility());
        assertEquals(View.GONE, view.lottieView.getVisibility());
        assertEquals("Voice calls unlock at 30 points", view.tvCallValue.getText().toString());
    }

    @Test
    public void openChatFollowsTheIntimacyPushesAndUnlocksVideoAtTheThreshold() throws Exception {
        ChatActivity chat = openChatWithRobin();
        ChatTopMultiFunctionView top = ((ActivityChatBinding) chat.binding).topFunctionView;
        assertFalse(top.videoCallEnabled);
        // Robin shows his toys (his settings' default): the top bar names his toy while it is controlled.
        await(() -> "true".equals(top.toyFlag));
        // The pair one point short of video calls on the stand-in; two more messages push 199, then 200.
        while (ApiStore.get().intimacy(me.accountId, robin.accountId) < 198) {
            ApiStore.get().raiseIntimacy(me.accountId, robin.accountId);
        }
        phoneSays("one more");
        phoneSays("and another");
        SignedIn.await(() -> top.videoCallEnabled);
        assertEquals("200", ((ActivityChatBinding) chat.binding).tipText.getText().toString());
    }

    @Test
    public void questionButtonOfTheChatOpensTheQuestionDialog() throws Exception {
        ChatActivity chat = openChatWithRobin();
        ((ActivityChatBinding) chat.binding).bottomFunctionView.messageButton.performClick();
        SignedIn.await(() -> chat.getSupportFragmentManager().findFragmentByTag("QuestionDialogFragment") instanceof QuestionDialogFragment);
    }

    @Test
    public void aTextOfSpacesIsNotSent() throws Exception {
        ChatActivity chat = openChatWithRobin();
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) chat.binding).bottomFunctionView;
        bottom.editText.setText("   ");
        bottom.sendButton.performClick();
        // The send button takes one click in half a second.
        Thread.sleep(500);
        bottom.editText.setText("hello");
        bottom.sendButton.performClick();
        SignedIn.await(() -> chat.messages.size() == 2);
        assertEquals("hello", chat.messages.get(1).getTextElem().getText());
    }

    @Test
    public void messagesTabBadgeCountsUnreadMessages() throws Exception {
        robinWritesFirst("hi, I'm Robin");
        phoneSays("are you there?");
        TextView badge = home.findViewById(MainBottomNavView.TAB_IDS[3]).findViewById(com.cylalia.buzzee.apphome.R.id.tv_number);
        SignedIn.await(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void burstsOfTextsFromTwoUsersAreAllCountedUnread() throws Exception {
        // Texts that arrive close together: each is counted unread, not only those that reach the conversation last.
        robinWritesFirst("hi, I'm Robin");
        ApiStore.Account sol = ApiStore.get().newAccount();
        Socket solsPhone = SignedIn.phone(ApiStore.get().openSession(sol));
        SignedIn.connect(solsPhone);
        BlockingQueue<Object> acked = new LinkedBlockingQueue<>();
        phone.on("ack_dpg_send_im_msg_tc", acked::add);
        solsPhone.on("ack_dpg_send_im_msg_tc", acked::add);
        for (int i = 0; i < 8; i++) {
            if (i < 3) {
                sends(phone, robin, "r" + i);
            }
            sends(solsPhone, sol, "s" + i);
        }
        home.switchTab(3);
        idle();
        RecyclerView rows = ((ChattingListFragment) ((MainMessageFragment) home.fragments.get(3)).fragments.get(0)).getBinding().conversationList;
        TextView badge = home.findViewById(MainBottomNavView.TAB_IDS[3]).findViewById(com.cylalia.buzzee.apphome.R.id.tv_number);
        // Robin's row 4 (his first text and three more), Sol's 8, and 12 in all.
        await(() -> acked.size() == 11 && rows.getChildCount() == 2 && "12".equals(badge.getText().toString())
                && DbMsgManager.getTotalUnreadMessageCount() == 12
                && unread(rows.getChildAt(0)) + unread(rows.getChildAt(1)) == 12
                && Math.abs(unread(rows.getChildAt(0)) - unread(rows.getChildAt(1))) == 4);
        solsPhone.close();
    }

    /** The report screen's first picture, taken with the camera and cut: the screen holds it. */
    static void addCameraPhoto(ReportSubmitActivity report) throws Exception {
        report.getBinding().inSelectPic.rvSelectPic.getChildAt(0).findViewById(R.id.iv_select_pic).performClick();
        report.picSelectDialog.binding.tvCamera.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhonePictures.takePicture(report);
        PhonePictures.crop(report);
        SignedIn.await(() -> report.photosAdapter.getSelectedPhotos().size() == 1);
    }

    /** The phone sends a text of the open chats (chat status 20), not waiting for its ack. */
    private void sends(Socket from, ApiStore.Account sender, String words) {
        BzzIMMessage message = SignedIn.text(sender.accountId, me.accountId, words);
        message.setChatStatus(20);
        SignedIn.phoneSends(from, message, words);
    }

    private static int unread(View row) {
        return Integer.parseInt(((TextView) row.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void noticesShowVisitorsLikesAndGreetingsAndOpenTheirLists() throws Exception {
        ApiStore.Account sam = ApiStore.get().newAccount();
        sam.profile.put("nickname", "Sam");
        sam.likes.add(me.accountId);
        ApiStore.get().account(me.accountId).visitors.put(robin.accountId, System.currentTimeMillis());

        ChatNotificationsActivity notices = openNotices();
        await(() -> notices.adapter.getData().size() == 3);
        List<ChatNotificationUIBean> sections = notices.adapter.getData();
        assertEquals(1, sections.get(0).getItemType());
        assertEquals("Robin", sections.get(0).getList().get(0).getNickname());
        assertEquals(2, sections.get(1).getItemType());
        assertEquals("Sam", sections.get(1).getList().get(0).getNickname());
        assertEquals(1, sections.get(1).getLikeBadge());
        assertEquals(4, sections.get(2).getItemType());

        RecyclerView rows = ((ActivityChatNotificationsBinding) notices.binding).recyclerList;
        await(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).performClick();
        Intent visitors = started(notices, ChatNotificationDetailsActivity.class);
        assertEquals(1, visitors.getIntExtra("param_int_0", 0));
    }

    @Test
    public void likesListIsReadAndOpensTheProfile() throws Exception {
        ApiStore.Account sam = ApiStore.get().newAccount();
        sam.profile.put("nickname", "Sam");
        sam.likes.add(me.accountId);
        ChatNotificationsActivity notices = openNotices();
        await(() -> notices.adapter.getData().size() == 2);
        RecyclerView rows = ((ActivityChatNotificationsBinding) notices.binding).recyclerList;
        await(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        ChatNotificationDetailsActivity likes = Robolectric.buildActivity(ChatNotificationDetailsActivity.class,
                started(notices, ChatNotificationDetailsActivity.class)).setup().get();
        idle();
        await(() -> likes.visitorList.size() == 1);
        assertEquals("Sam", likes.visitorList.get(0).getNickname());

        // Opening the list marks the likes read: the notices load again, without the badge.
        await(() -> notices.adapter.getData().get(0).getLikeBadge() == 0);

        RecyclerView people = ((ActivityChatNotificationDetailsBinding) likes.binding).recyclerList;
        await(() -> people.getChildCount() == 1);
        people.getChildAt(0).performClick();
        Intent profile = shadowOf(likes).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(sam.accountId, profile.getStringExtra("param_str_0"));
    }

    @Test
    public void contactsOpenTheMutualLikesAndTheOfficialAccounts() throws Exception {
        ApiStore.Account sam = ApiStore.get().newAccount();
        sam.profile.put("nickname", "Sam");
        sam.likes.add(me.accountId);
        ApiStore.get().account(me.accountId).likes.add(sam.accountId);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.switchTab(3);
        idle();
        MainMessageFragment messages = (MainMessageFragment) home.fragments.get(3);
        ((FragmentMainMessageBinding) messages.binding).tabLayout.getTabAt(1).select();
        idle();
        FragmentContactsBinding contacts = (FragmentContactsBinding) ((ContactsFragment) messages.fragments.get(1)).binding;

        contacts.mutualLikeLayout.performClick();
        MutualLikeActivity mutual = Robolectric.buildActivity(MutualLikeActivity.class,
                started(home, MutualLikeActivity.class)).setup().get();
        await(() -> mutual.friends.size() == 1);
        assertEquals("Sam", mutual.friends.get(0).getNickname());
        RecyclerView people = ((ActivityMutualLikeBinding) mutual.binding).recyclerList;
        await(() -> people.getChildCount() == 1);
        people.getChildAt(0).performClick();
        assertEquals(sam.accountId, started(mutual, FriendDetailsActivity.class).getStringExtra("param_str_0"));

        contacts.officialLayout.performClick();
        OfficialAccountActivity official = Robolectric.buildActivity(OfficialAccountActivity.class,
                started(home, OfficialAccountActivity.class)).setup().get();
        RecyclerView accounts = ((ActivityOfficialAccountBinding) official.binding).recyclerList;
        await(() -> accounts.getChildCount() == 2);
        accounts.getChildAt(0).performClick();
        assertEquals("000000", started(official, CustomerServiceActivity.class).getStringExtra("param_str_0"));
    }

    private ChatNotificationsActivity openNotices() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.switchTab(3);
        idle();
        MainMessageFragment messages = (MainMessageFragment) home.fragments.get(3);
        ((FragmentMainMessageBinding) messages.binding).commonTool.noticeIcon.performClick();
        ChatNotificationsActivity notices = Robolectric.buildActivity(ChatNotificationsActivity.class,
                started(home, ChatNotificationsActivity.class)).setup().get();
        idle();
        return notices;
    }

    /** Robin writes first; the Messages tab lists the chat and a tap on it opens it. */
    private ChatActivity openChatWithRobin() throws Exception {
        robinWritesFirst("hi, I'm Robin");
        home.switchTab(3);
        idle();
        ChattingListFragment chats = (ChattingListFragment) ((MainMessageFragment) home.fragments.get(3)).fragments.get(0);
        await(() -> chats.getConversations().size() == 1);
        RecyclerView list = chats.getBinding().conversationList;
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started(home, ChatActivity.class)).setup().get();
        await(() -> chat.messages.size() == 1);
        return chat;
    }

    /** Robin's phone, connected to the socket stand-in. */
    private void robinsPhone() throws Exception {
        phone = SignedIn.phone(ApiStore.get().openSession(robin));
        SignedIn.connect(phone);
    }

    private void robinWritesFirst(String words) throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> dispatcher.socket != null && dispatcher.socket.connected());
        robinsPhone();
        phoneSays(words);
        // The conversation row is written after the message: waiting for it waits for both.
        await(() -> conversation() != null);
    }

    /** Robin's phone sends a text message as the app would. */
    private void phoneSays(String words) throws InterruptedException {
        BlockingQueue<Object> acked = new LinkedBlockingQueue<>();
        phone.once("ack_dpg_send_im_msg_tc", args -> acked.add(args[0]));
        BzzIMMessage message = SignedIn.text(robin.accountId, me.accountId, words);
        message.setNickname("Robin");
        message.setChatStatus(20);
        message.setTimestamp(System.currentTimeMillis());
        SignedIn.phoneSends(phone, message, "phone-" + words.hashCode());
        assertNotNull(acked.poll(10, TimeUnit.SECONDS));
    }

    private BzzIMConversation conversation() {
        return ((ConversationManager) IMManager.getInstance().connection).findByToId(robin.accountId);
    }

    /** The activity of the class that the screen started (waiting for it). */
    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void idle() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
