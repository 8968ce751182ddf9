/*
 * Drives the chat screens end to end under Robolectric against local servers started before each
 * test, with a socket.io client acting as the other user's phone. Each test signs in a fresh
 * account and has the phone send a first message. It then opens the home activity's Messages tab
 * and reaches a chat by tapping, acts on the screen, and checks what reaches the phone or what the
 * chat shows. Messages the phone receives land in atPhone and its send acknowledgements in
 * phoneAcks. Both queues are filled on socket threads and drained by next, which keeps the main
 * looper and the shadow clock moving while it waits.
 */
package com.cylalia.buzzee.appmessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatGreetingsBinding;
import com.cylalia.buzzee.appmessage.databinding.DialogQuestionBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatGreetingsActivity;
import com.cylalia.buzzee.appmessage.ui.fragment.ChattingListFragment;
import com.cylalia.buzzee.appmessage.ui.fragment.MainMessageFragment;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.MessagePupupWindow;
import com.cylalia.buzzee.appmessage.widget.QuestionDialogFragment;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.common.widget.picture.ui.PicturePreviewActivity;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMSoundElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;
import com.luck.picture.lib.entity.LocalMedia;

import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.chat.task.ImageDownloadTask;
import app.chat2.AudioManager;
import app.emoji.EmojiHelper;
import app.emoji.ImageLoader;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.socket.SocketServer;
import router.AccountDataSource;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import localserver.LocalServers;

/**
 * Against the stand-ins, the other user's phone being the test's own socket.io
 * client. 14: from the home screen's Messages tab into the chat with a user who wrote first; a text
 * with an emoji from the face panel, a sticker, a photo, a video and a voice message go out to the
 * phone, and its answer shows in the open chat; a message's menu copies and deletes it, a failed text
 * is sent again, and a voice message or photo received is fetched to play or preview. 15: a
 * stranger's hi is listed with the greetings, opens the chat there, and is answered with an
 * interactive question.
 */
@RunWith(AppTestRunner.class)
public class ChatScreenTest {

    /**
     * The app's shared socket dispatcher; tests read its socket to wait for the app's connection
     * to come up or go down.
     */
    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    /**
     * Filled on the phone socket's thread with every new-message event the phone receives; read
     * only through next, so a test sees messages in the order they arrived.
     */
    private final BlockingQueue<JSONObject> atPhone = new LinkedBlockingQueue<>();
    /**
     * Acknowledgements of the phone's own sends; the setup waits on one so the first message has
     * gone through before the Messages tab is opened.
     */
    private final BlockingQueue<JSONObject> phoneAcks = new LinkedBlockingQueue<>();
    /**
     * Set by connectPhone inside robinsHiOnTheMessagesTab and closed after each test; other, me
     * and home are set in the same method, so helpers reading them need it to have run first.
     */
    private Socket phone;
    private ApiStore.Account other;
    private ApiStore.Session me;
    private MainActivity home;

    @Before
    public void startServers() throws Exception {
        // Servers come up first, since signing in, both sockets and the config fetch below all
        // talk to them.
        LocalServers.start();
        // Storage and recording permissions are granted up front; the photo, video and voice steps
        // need them.
        SignedIn.allow(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // The app config, as MyApplication fetches it at start (the resource host of the question config).
        SignedIn.loadAppConfig();
    }

    @After
    public void tearDown() {
        // Closes the phone's socket after each test.
        SignedIn.closeSockets(phone);
    }

    @Test
    public void chatOpenedFromTheMessagesTabSendsTextStickerAndPhotoAndShowsTheAnswer() throws Exception {
        // Opening the chat already waits for exactly one message, the phone's hi, so index 0 is
        // that hi.
        ChatActivity chat = robinsChat();
        assertEquals("hi, I'm Robin", chat.messages.get(0).getTextElem().getText());

        // A text with an emoji picked from the face panel.
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) chat.binding).bottomFunctionView;
        bottom.editText.setText("hello Robin ");
        // The cursor goes to the end so the emoji picked next is inserted after the typed text,
        // which the assertion on the sent text depends on.
        bottom.editText.setSelection(bottom.editText.length());
        bottom.emojiButton.performClick();
        // Advances the shadow clock one second and runs the main looper so the face panel's
        // opening work is done before its list is read.
        idle();
        RecyclerView emojis = bottom.facePanel.emojiRecycler;
        SignedIn.await(() -> emojis.getChildCount() > 0);
        // The first emoji; its tag, emojiTags[0], is what the sent text must end with.
        emojis.getChildAt(0).performClick();
        bottom.sendButton.performClick();
        // Waits up to about 15 seconds for the message to reach the phone, then decrypts it; a
        // timeout gives null, which wire fails on.
        BzzIMMessage text = wire(next(atPhone));
        assertEquals("hello Robin " + EmojiHelper.getInstance().emojiTags[0], text.getTextElem().getText());

        // A sticker from the panel's other tab is a face message of its own.
        bottom.facePanel.gifTabIcon.performClick();
        idle();
        RecyclerView stickers = bottom.facePanel.gifRecycler;
        SignedIn.await(() -> stickers.getChildCount() > 0);
        // A sticker tap sends at once without the send button, so the next message at the phone is
        // the sticker.
        stickers.getChildAt(1).performClick();
        BzzIMMessage sticker = wire(next(atPhone));
        // 103 is the element type expected for a sticker, as against 102 for the photo, 106 for
        // the video and 105 for the voice clip below.
        assertEquals(103, sticker.getElemType());
        assertNotNull(sticker.getFaceElem());

        // A photo as the picker hands it back: uploaded, then sent with the address it got.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        // A real PNG is written because the upload reads the file; the same bitmap is reused below
        // as the video's first frame.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2080C0);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the bottom view's picker callback directly with the list the picker would hand
        // back, so no picker screen is involved.
        bottom.selectPicCallback.onResult(picked);
        BzzIMMessage image = wire(next(atPhone));
        assertEquals(102, image.getElemType());
        String url = image.getImageElem().getImageList().get(0).getPathUrl();
        // Fetches the uploaded image back through the app's resource URL builder, proving the
        // address carried in the message resolves to non-empty bytes on the server.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(ImageLoader.getResourceUrl(url)).build()).execute()) {
            assertEquals(200, served.code());
            assertTrue(served.body().bytes().length > 0);
        }
        // Four messages by now: the hi, the text, the sticker and the photo; index 3 is the photo,
        // and the await holds until it reaches the status it takes once sent.
        SignedIn.await(() -> chat.messages.size() == 4 && chat.messages.get(3).getStatus() == 2);

        // A video from the picker goes the same way.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "waves.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The clip's content is zero bytes; what the app reads of the video comes from the
            // shadow retriever entries below, keyed by the same path.
            out.write(new byte[4096]);
        }
        // What the picker and the platform know of it: its first frame, its size and bit rate.
        File frame = new File(RuntimeEnvironment.getApplication().getCacheDir(), "waves.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric's retriever answers only what was registered for a path, so width, height
        // and bit rate are added for the clip's path.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        LocalMedia clipMedia = LocalMedia.generateLocalMedia(clip.getPath(), "video/mp4");
        // The thumbnail path points at the PNG written above, which the snapshot URL asserted
        // below depends on.
        clipMedia.setVideoThumbnailPath(frame.getPath());
        ArrayList<LocalMedia> video = new ArrayList<>();
        video.add(clipMedia);
        bottom.selectPicCallback.onResult(video);
        BzzIMMessage videoMessage = wire(next(atPhone));
        assertEquals(106, videoMessage.getElemType());
        assertNotNull(videoMessage.getVideoElem().getVideoUrl());
        assertNotNull(videoMessage.getVideoElem().getSnapshotUrl());

        // Voice: the empty input's send button turns to "hold to talk". A press shorter than a
        // second is dropped; one held two seconds goes out.
        bottom.sendButton.performClick();
        assertEquals(View.VISIBLE, bottom.recordButton.getVisibility());
        // Zero seconds is under a second, so this press sends nothing and the next message at the
        // phone is the two-second one.
        holdToTalk(bottom, 0);
        holdToTalk(bottom, 2);
        BzzIMMessage voice = wire(next(atPhone));
        assertEquals(105, voice.getElemType());
        assertEquals(2, voice.getSoundElem().getDuration());

        // Robin answers while the chat is open.
        phoneSays(other, me, "nice picture", 20);
        // Seven messages: the four above, the video, the one kept voice clip and the answer, which
        // is last at index 6.
        SignedIn.await(() -> chat.messages.size() == 7);
        assertEquals("nice picture", chat.messages.get(6).getTextElem().getText());
    }

    @Test
    public void aStrangersHiIsListedWithTheGreetingsAndAnsweredWithAQuestion() throws Exception {
        // Messages tab: a stranger's hi goes to the greeting strip, not the chats; its "more"
        // opens the greetings list, and a tap there the chat.
        ChattingListFragment chats = robinsHiOnTheMessagesTab(0);
        SignedIn.await(() -> chats.getGreetingConversations().size() == 1);
        assertTrue(chats.getConversations().isEmpty());
        chats.getBinding().chatGreetingView.moreText.performClick();
        // Robolectric starts no activity on its own; the intent recorded by the tap is taken from
        // the home activity's shadow and built into the greetings screen here.
        ChatGreetingsActivity greetings = Robolectric.buildActivity(ChatGreetingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        SignedIn.await(() -> greetings.greetingList.size() == 1);
        RecyclerView rows = ((ActivityChatGreetingsBinding) greetings.binding).greetingList;
        SignedIn.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Same pattern: the tap on the greeting row records an intent, and the chat is built from
        // it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(greetings).getNextStartedActivity()).setup().get();
        // Also waits for the question config, since the dialog below picks its question from it.
        SignedIn.await(() -> chat.messages.size() >= 1 && WearData.getInstance().getAppSession().getInteractionQuestionConfig() != null);
        assertEquals("hi, I'm Robin", chat.messages.get(0).getTextElem().getText());

        // An interactive question, through its route as the app's float handler opens it: one of
        // the configured questions; send waits for an answer.
        QuestionDialogFragment question = (QuestionDialogFragment) AccountDataSource.getInstance()
                .build("/message/QuestionDialogFragment").withString("userId", other.accountId)
                .withString("nickname", "Robin").navigation();
        question.show(chat.getSupportFragmentManager(), "QuestionDialogFragment");
        idle();
        DialogQuestionBinding card = (DialogQuestionBinding) question.binding;
        // A positive id shows a question was picked from the config.
        assertTrue(question.currentQuestion.getQuestionId() > 0);
        assertTrue(card.tvAnswerTips.getText().toString().contains("Robin"));
        // Three options are expected; the send button stays disabled until one of them is tapped.
        SignedIn.await(() -> card.rvOptions.getChildCount() == 3);
        assertFalse(card.btnSendQuestion.isEnabled());
        card.rvOptions.getChildAt(1).performClick();
        assertTrue(card.btnSendQuestion.isEnabled());
        card.btnSendQuestion.performClick();
        BzzIMMessage asked = wire(next(atPhone));
        assertEquals(104, asked.getElemType());
        assertEquals(question.currentQuestion.getQuestionContent(), asked.getQuestionElem().getTitle());
        // The answer map is keyed by the sender's account id, so the chosen option, index 1, is
        // stored under this account.
        assertEquals(question.currentQuestion.getQuestionOptions()[1], asked.getQuestionElem().getAnswers().get(me.accountId));
    }

    @Test
    public void aMessagesLongPressMenuCopiesItsTextAndDeletesIt() throws Exception {
        ChatActivity chat = robinsChat();
        RecyclerView rows = ((ActivityChatBinding) chat.binding).messageList;
        // Only the hi is shown, so child 0 is its row and tv_left_value is its received-text
        // bubble.
        SignedIn.await(() -> rows.getChildCount() == 1);
        MessagePupupWindow menu = longPress(rows.getChildAt(0).findViewById(R.id.tv_left_value));
        // The menu's first item is Copy, so clicking list child 0 copies; the item at child 1,
        // clicked below, is the one whose effect is a deleted message.
        assertEquals("Copy", menu.items.get(0).getValue());
        menu.binding.rvList.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi, I'm Robin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The menu is opened again on the same bubble and its second row clicked.
        longPress(rows.getChildAt(0).findViewById(R.id.tv_left_value)).binding.rvList.getChildAt(1).performClick();
        // Deletion must reach the database too: the stored messages between these two accounts
        // must be empty, not only the adapter's list.
        SignedIn.await(() -> chat.messages.isEmpty() && DbMsgManager.findMsgByToId(me.accountId, other.accountId).isEmpty());
    }

    @Test
    public void eachVoiceMessageKeepsARecordingOfItsOwn() throws Exception {
        ChatActivity chat = robinsChat();
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) chat.binding).bottomFunctionView;
        // Switches the empty input to voice mode.
        bottom.sendButton.performClick();
        // Two one-second holds, each long enough to be kept; the await expects them as messages 1
        // and 2 after the hi.
        holdToTalk(bottom, 1);
        holdToTalk(bottom, 1);
        SignedIn.await(() -> chat.messages.size() == 3);
        String first = chat.messages.get(1).getSoundElem().getPath();
        // Different paths, with the first file still on disk, show the second recording neither
        // reused nor removed the first one's file.
        assertFalse(first.equals(chat.messages.get(2).getSoundElem().getPath()));
        assertTrue(new File(first).exists());
    }

    @Test
    public void aTextThatFailedOfflineIsSentAgainFromItsErrorMark() throws Exception {
        ChatActivity chat = robinsChat();
        // The server drops the app: a text sent meanwhile fails and shows its error mark.
        SocketServer.drop(me.accountId);
        SignedIn.await(() -> !dispatcher.socket.connected());
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) chat.binding).bottomFunctionView;
        bottom.editText.setText("are you there?");
        bottom.sendButton.performClick();
        // Status 3 is the failed state expected here; the row's error view must also become
        // visible.
        SignedIn.await(() -> chat.messages.size() == 2 && chat.messages.get(1).getStatus() == 3);
        RecyclerView rows = ((ActivityChatBinding) chat.binding).messageList;
        SignedIn.await(() -> rows.getChildCount() == 2 && rows.getChildAt(1).findViewById(R.id.iv_error).getVisibility() == View.VISIBLE);

        // Connected again (the connector's timer), a tap on the mark sends it.
        Thread.sleep(10000);
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());
        // Tapping the error view resends the same message; the list stays at two entries and the
        // same row reaches status 2.
        rows.getChildAt(1).findViewById(R.id.iv_error).performClick();
        assertEquals("are you there?", wire(next(atPhone)).getTextElem().getText());
        SignedIn.await(() -> chat.messages.size() == 2 && chat.messages.get(1).getStatus() == 2);
    }

    @Test
    public void robinsVoiceMessageIsFetchedAndPlayedOnATap() throws Exception {
        ChatActivity chat = robinsChat();
        byte[] clip = new byte[3000];
        // A 3000-byte clip whose content is compared byte for byte below with the file the player
        // opened.
        clip[0] = 7;
        BzzIMMessage voice = new BzzIMMessage();
        voice.setFromId(other.accountId);
        voice.setToId(me.accountId);
        voice.setElemType(105);
        BzzIMSoundElem sound = new BzzIMSoundElem();
        // putFile stores the bytes on the local API server; the value it returns is set as the
        // sound's URL, which the app fetches on a tap.
        sound.setPathUrl(ApiStore.get().putFile("sound", "hello.aac", "audio/aac", clip));
        sound.setDuration(3);
        voice.setSoundElem(sound);
        voice.setNickname("Robin");
        voice.setChatStatus(20);
        voice.setTimestamp(System.currentTimeMillis());
        SignedIn.phoneSends(phone, voice, "phone-voice");
        SignedIn.await(() -> chat.messages.size() == 2);
        RecyclerView rows = ((ActivityChatBinding) chat.binding).messageList;
        SignedIn.await(() -> rows.getChildCount() == 2);
        // The play marker is visible while the clip is unheard; its being gone after the tap is
        // checked below.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.view_play).getVisibility());

        // A tap fetches the clip and plays it; it counts as heard.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        rows.getChildAt(1).findViewById(R.id.rl_left_value).performClick();
        AudioManager player = AudioManager.getInstance();
        SignedIn.await(() -> player.player != null && player.player.isPlaying());
        // The player's current file must hold exactly the uploaded bytes, proving it plays the
        // downloaded copy.
        assertArrayEquals(clip, Files.readAllBytes(new File(player.currentSound).toPath()));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.view_play).getVisibility());
        // The played flag is read back from the database, not the list, so it must have been
        // saved.
        assertTrue(DbMsgManager.findMessageByMsgId(chat.messages.get(1).getMsgId()).getSoundElem().isPlayed());
    }

    @Test
    public void robinsPhotoIsFetchedAndOpensFullSizeOnATap() throws Exception {
        ChatActivity chat = robinsChat();
        BzzIMMessage photo = new BzzIMMessage();
        photo.setFromId(other.accountId);
        photo.setToId(me.accountId);
        photo.setElemType(102);
        // The small picture and the full one, each on the stand-in.
        List<BzzIMImageElem.BzzIMImage> sizes = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            // Type 0 is the 64x48 small picture and type 1 the 128x96 full one; each is encoded as
            // PNG and uploaded under its own name.
            Bitmap bitmap = Bitmap.createBitmap(64 * (type + 1), 48 * (type + 1), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            BzzIMImageElem.BzzIMImage size = new BzzIMImageElem.BzzIMImage();
            size.setType(type);
            size.setWidth(bitmap.getWidth());
            size.setHeight(bitmap.getHeight());
            size.setPathUrl(ApiStore.get().putFile("image", "beach" + type + ".png", "image/png", png.toByteArray()));
            sizes.add(size);
        }
        BzzIMImageElem pictures = new BzzIMImageElem();
        pictures.setImageList(sizes);
        photo.setImageElem(pictures);
        photo.setNickname("Robin");
        photo.setChatStatus(20);
        photo.setTimestamp(System.currentTimeMillis());
        SignedIn.phoneSends(phone, photo, "phone-photo");

        // The chat fetches the small picture for its bubble; a tap opens the preview, which fetches the full one.
        SignedIn.await(() -> chat.messages.size() == 2 && ImageDownloadTask.isLocalImageExists(chat.messages.get(1).getImageElem().getBzzIMImageByType(0)));
        RecyclerView rows = ((ActivityChatBinding) chat.binding).messageList;
        SignedIn.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.iv_left_image).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        SignedIn.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The page shown is the one at the preview's current index; it must fetch type 1 and hide
        // its loading view.
        PicturePreviewFragment page = (PicturePreviewFragment) preview.fragments.get(preview.currentIndex);
        SignedIn.await(() -> ImageDownloadTask.isLocalImageExists(page.previewInfo.getMessage().getImageElem().getBzzIMImageByType(1))
                && page.loadingLayout.getVisibility() == View.GONE);
    }

    /** Robin's chat (they like each other), opened from the Messages tab with a tap on it, showing Robin's hi. */
    private ChatActivity robinsChat() throws Exception {
        // Messages tab: the conversation Robin opened; a tap opens the chat through its route.
        ChattingListFragment chats = robinsHiOnTheMessagesTab(20);
        // Status 20 puts the hi under conversations, so exactly one conversation row is expected.
        SignedIn.await(() -> chats.getConversations().size() == 1);
        RecyclerView list = chats.getBinding().conversationList;
        SignedIn.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The tap is recorded as an intent on the home activity; it must target ChatActivity, and
        // the chat is then built from it so it gets the intent's extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // Returns only once the chat holds the hi, so callers can index its messages from 0.
        SignedIn.await(() -> chat.messages.size() == 1);
        return chat;
    }

    /** A long press on a message's bubble: its menu, laid out. */
    private static MessagePupupWindow longPress(View bubble) throws InterruptedException {
        bubble.performLongClick();
        // The menu is found as the application's latest popup window and cast, so this fails if
        // another popup was shown later.
        MessagePupupWindow menu = (MessagePupupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waits until the popup shows and every item is laid out as a row, so callers can click
        // rows by index.
        SignedIn.await(() -> menu.isShowing() && menu.binding.rvList.getChildCount() == menu.items.size());
        return menu;
    }

    /**
     * Signed in with the home screen running, Robin's phone says hi (chat status as in phoneSays);
     * then the Messages tab's list of chats.
     */
    private ChattingListFragment robinsHiOnTheMessagesTab(int chatStatus) throws Exception {
        // A fresh other account each call, named through its profile, then a fresh signed-in
        // account with its policy accepted before the home screen starts.
        other = ApiStore.get().newAccount();
        other.profile.put("nickname", "Robin");
        me = SignedIn.newUserPolicyAccepted("Alex");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The phone connects only after the app's socket is up, so both ends are live when the hi
        // is sent.
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());
        connectPhone(ApiStore.get().openSession(other), atPhone, phoneAcks);
        phoneSays(other, me, "hi, I'm Robin", chatStatus);
        // Waits for the server's ack of the hi so it has gone through before the Messages tab
        // loads its lists.
        next(phoneAcks);
        // Tab 3 holds a MainMessageFragment, whose first child fragment is the chats list returned
        // below.
        home.switchTab(3);
        idle();
        return (ChattingListFragment) ((MainMessageFragment) home.fragments.get(3)).fragments.get(0);
    }

    /** Holds the talk button for the given seconds. */
    private static void holdToTalk(ChatBottomMultiFunctionView bottom, int seconds) throws Exception {
        // Down and up go through dispatchTouchEvent so the button's own touch handling runs; both
        // events use a point inside the button.
        bottom.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        // The down must open the voice dialog, whose recordFile the test then fills.
        assertTrue(bottom.voiceDialog.isShowing());
        // The shadow recorder writes no file: the test writes what the recorder would have.
        try (FileOutputStream out = new FileOutputStream(bottom.voiceDialog.recordFile)) {
            // 2048 zero bytes give the clip a non-empty file.
            out.write(new byte[2048]);
        }
        // The recorder times the clip by the wall clock.
        Thread.sleep(seconds * 1000L);
        bottom.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs the main looper so the release's work, including any send, is done before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The other user's phone: a socket.io client of its own session. */
    private void connectPhone(ApiStore.Session session, BlockingQueue<JSONObject> got, BlockingQueue<JSONObject> acks)
            throws Exception {
        // Listeners are attached before connecting so no event arriving right after the connection
        // is missed.
        phone = SignedIn.phone(session);
        // Each event's first argument is parsed as JSON; received messages go to got, acks of the
        // phone's sends to acks.
        phone.on("dpg_new_im_msg_tc", args -> got.add(JSON.parseObject(String.valueOf(args[0]))));
        phone.on("ack_dpg_send_im_msg_tc", args -> acks.add(JSON.parseObject(String.valueOf(args[0]))));
        SignedIn.connect(phone);
    }

    /** The phone sends a text message as the app would (chat status 0: a stranger's hi, 20: they like each other). */
    private void phoneSays(ApiStore.Account from, ApiStore.Session to, String words, int chatStatus) {
        // A text from one account to the other, given a nickname, the chat status and the current
        // time before it goes out.
        BzzIMMessage message = SignedIn.text(from.accountId, to.accountId, words);
        message.setNickname("Robin");
        message.setChatStatus(chatStatus);
        message.setTimestamp(System.currentTimeMillis());
        // The send id is built from the hash of the words, so two sends of the same words share
        // it.
        SignedIn.phoneSends(phone, message, "phone-" + words.hashCode());
    }

    /** The message as it reached the phone (its content is the encrypted message). */
    private static BzzIMMessage wire(JSONObject delivered) {
        // A null here is a timeout from next.
        assertNotNull("nothing reached the phone", delivered);
        // msgContent carries the encrypted message; AESUtil.decryptChat yields its JSON, which
        // Gson turns back into a message.
        return GsonUtils.fromJson(AESUtil.decryptChat(delivered.getString("msgContent")), BzzIMMessage.class);
    }

    /** The next item the phone got, the app's main thread running meanwhile (15 s at most). */
    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T item = null;
        // 300 rounds, each advancing the shadow clock 50 ms, running the main looper and polling
        // 50 ms of real time: about 15 s before giving up with null.
        for (int i = 0; i < 300 && item == null; i++) {
            // Advancing the clock first lets delayed main-thread posts that lead to a send run
            // within the same round.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            shadowOf(Looper.getMainLooper()).idle();
            item = queue.poll(50, TimeUnit.MILLISECONDS);
        }
        return item;
    }

    private static void idle() {
        // One second of shadow time, then the main looper is drained, so posts delayed up to a
        // second run.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
