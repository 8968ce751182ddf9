/*
 * Builds the chat screen's bottom input bar: it inflates layout_chat_multifunction into itself,
 * gives each button, the text field and the record button a listener object that receives this
 * view, and keeps a panel container, multiLayout, below the input. The panel's height is the
 * larger of a third of the screen and the last measured keyboard height. A global-layout listener
 * measures that keyboard height from changes in the visible window frame and saves it under
 * "user_window_height", so later instances start from it. EventBus events, handled on the main
 * thread, open, clear or resize the toy control panel, which is shared through MultiToyController
 * rather than owned by this view. Draft text is split into tokens here, turned into emoji spans on
 * a CPU pool by DraftTextSpanTask, then written back on the UI thread by DraftTextApplyTask.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.q_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.z_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity.ScrollToBottomListener;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyControlPanel;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyLinkView;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import app.chat.action.BottomFaceToggleClickListener;
import app.chat.action.ChatBottomNoopClickListener;
import app.chat.action.ChatBottomTouchListener;
import app.chat.action.ChatInputFocusListener;
import app.chat.action.ChatInputTextWatcher;
import app.chat.action.ChatKeyboardClickListener;
import app.chat.action.ChatTextModeClickListener;
import app.chat.action.ChatToyActionClickListener;
import app.chat.action.ChatToyControlClickListener;
import app.chat.action.ChatToyLinkClickListener;
import app.chat.action.ToyModeCheckTask;
import app.chat.action.ToyMultiClickListener;
import app.common.CommonUtils;
import app.emoji.EmojiHelper;
import event.ControlSoftKeyboardEvent;
import event.MultiControlPanelEvent;
import event.MultiPanelHeightEvent;
import org.greenrobot.eventbus.Subscribe;
import app.call2.ChatSessionManager;
import app.call2.ControlManager;
import app.call2.MultiToyController;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.config.PictureMimeType;
import app.chat3.PictureCropHelper;
import app.chat3.VideoCompressor;
import bus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class ChatBottomMultiFunctionView extends LinearLayoutCompat {
    public ChatEditText editText;
    public ChatRecordVoiceDialog voiceDialog;
    public ImageView gallery, messageButton, emojiButton, textButton, cameraButton, sendButton;
    public MultiToyLinkView toyLinkView;
    public TextView recordButton;
    public LinearLayout multiLayout;
    public View focusView;
    public ChatFacePanel facePanel;
    public MultiToyControlPanel toyControlPanel;
    /**
     * Must be set through setChatMessageUiBean before isChatAvailable runs, or before an
     * ACTION_DOWN reaches onInterceptTouchEvent in a ChatActivity with the toy multi control type,
     * because both read its chat status directly.
     */
    public ChatMessageUiBean chatMessage;
    /**
     * Static, so every instance shares it; the constructor sets it to a third of the value from
     * ScreenUtils.getScreenHeight(), and this starting value only applies until then.
     */
    public static int panelHeight = 846;
    public static int panelMinHeight = 200;
    public float textY = 0f;
    public boolean isInsetChange = false;
    public boolean textLength = false;
    /**
     * Keyboard height in pixels; 0 means none has been measured or saved yet, and then every
     * height choice falls back to panelHeight.
     */
    public int keyboardHeight = 0;
    /**
     * Set when the toy control panel opens and cleared by hideMultiPanel; showToyPanelIfReady
     * returns early only when this is true and multiLayout is visible.
     */
    public boolean openPanel = false;
    /**
     * Assigned once in the constructor by getSelectPicCallback.
     */
    public OnResultCallbackListener<LocalMedia> selectPicCallback;

    /**
     * Static, so it is shared by all instances; DraftTextApplyTask resets it to false once draft
     * text has been written into editText.
     */
    public static boolean isApplyingDraft = false;

    /**
     * Every call path here checks it for null first and then casts it to ScrollToBottomListener.
     */
    public OnChatMultifunctionClickListener clickListener;

    public Handler handler = new Handler();

    /**
     * Static and shared. When false, showToyControlPanel and refreshPanelHeight let multiLayout
     * wrap its content; when true, they use the larger of keyboardHeight and panelHeight. The
     * expand path of updateMultiPanelHeightEvent ignores it.
     */
    public static boolean fixedPanelHeight = true;

    /**
     * The steps run in order: views are found first, because the listeners, setKeyboardHeight and
     * the final height choice all use those fields, especially multiLayout.
     */
    public ChatBottomMultiFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        EventBusHelper.register(this);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_chat_multifunction, this);

        // Starts from the height the layout listener saved under the same key, or 0 when nothing
        // has been saved yet, so the panel can match the keyboard before the keyboard has been
        // shown for this instance.
        keyboardHeight = z_2.b().a.decodeInt("user_window_height", 0);

        editText = view.findViewById(R.id.edt_text);
        emojiButton = view.findViewById(R.id.iv_emoji);
        sendButton = view.findViewById(R.id.iv_send);
        textButton = view.findViewById(R.id.iv_text);
        recordButton = view.findViewById(R.id.tv_voice);
        recordButton.setText(f0_2.a(R.string.chat_voice_text1));
        toyLinkView = view.findViewById(R.id.iv_link);
        gallery = view.findViewById(R.id.iv_gallery);
        cameraButton = view.findViewById(R.id.iv_camera);
        messageButton = view.findViewById(R.id.iv_message);

        multiLayout = view.findViewById(R.id.multi_layout);
        focusView = view.findViewById(R.id.view_focus);

        sendButton.setOnClickListener(new SendClickListener(this));
        textButton.setOnClickListener(new ChatTextModeClickListener(this));
        messageButton.setOnClickListener(new ChatToyActionClickListener(this));
        toyLinkView.setOnClickListener(new ChatToyControlClickListener(this));
        gallery.setOnClickListener(new ChatToyLinkClickListener(this));
        cameraButton.setOnClickListener(new ToyMultiClickListener(this));
        emojiButton.setOnClickListener(new BottomFaceToggleClickListener(this));
        ToyModeCheckTask checkTask = new ToyModeCheckTask(this);
        recordButton.setOnClickListener(new ChatBottomNoopClickListener(this));
        recordButton.setOnTouchListener(new ChatBottomTouchListener(this, checkTask));
        // Registers KeyboardStateListener against whatever activity is on top while this view is
        // built, which is not necessarily the view's own context.
        q_2.f(ActivityUtils.getTopActivity(), new KeyboardStateListener(this));
        editText.addTextChangedListener(new ChatInputTextWatcher(this));
        editText.setOnFocusChangeListener(new ChatInputFocusListener(this));
        focusView.setOnClickListener(new ChatKeyboardClickListener(this));

        // Adds the layout listener that keeps keyboardHeight and multiLayout's height in step with
        // the keyboard.
        setKeyboardHeight(view);

        // Static setting, so it changes the crop mode for every later use of PictureCropHelper,
        // not only for this view.
        PictureCropHelper.defaultCropMode = 9;
        // 创建选择回调
        getSelectPicCallback();

        // Overwrites the shared static panelHeight on every construction; for example, a 2400 px
        // screen gives 800.
        panelHeight = ScreenUtils.getScreenHeight() / 3;
        ViewGroup.LayoutParams layoutParams = multiLayout.getLayoutParams();

        // Worked through: with panelHeight 800, a saved keyboardHeight of 900 gives a 900 px
        // panel, while the default 0 gives 800.
        if (keyboardHeight > panelHeight) {
            layoutParams.height = keyboardHeight;
        } else {
            layoutParams.height = panelHeight;
        }

        multiLayout.setLayoutParams(layoutParams);

        // Starts hidden; showMultiPanel makes it visible.
        multiLayout.setVisibility(GONE);
    }

    public boolean enableTouch = false;
    public String controlType = "control_type_toy_multi";

    /**
     * Builds the picker result callback and stores it in selectPicCallback; it returns nothing.
     */
    private void getSelectPicCallback() {
        selectPicCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia localMedia : result) {
                    // Only items whose width or height is 0 are measured; items that already have
                    // both sizes are left as they are. An item that is neither an image nor a
                    // video keeps its zero size.
                    if (localMedia.getWidth() == 0 || localMedia.getHeight() == 0) {
                        // 图片或视频
                        if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                            MediaExtraInfo imageSize = MediaUtils.getImageSize(getContext(), localMedia.getPath());

                            localMedia.setWidth(imageSize.getWidth());
                            localMedia.setHeight(imageSize.getHeight());
                        } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            MediaExtraInfo videoSize = MediaUtils.getVideoSize(getContext(), localMedia.getPath());
                            localMedia.setWidth(videoSize.getWidth());
                            localMedia.setHeight(videoSize.getHeight());
                        }
                    }
                }

                // Every item, measured or not, goes to VideoCompressor in one call, with
                // MediaResultListener taking the processed result.
                VideoCompressor.cropAndCompressPhotos(result, new MediaResultListener(ChatBottomMultiFunctionView.this));
            }

            // Cancelling the picker does nothing.
            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, this view stops receiving the main-thread panel events below.
        EventBusHelper.unregister(this);
    }

    public void setOnChatMultifunctionClickListener(
            OnChatMultifunctionClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Takes no height value: it adds a global-layout listener to view that compares each visible
     * window frame height with the first one recorded.
     */
    private void setKeyboardHeight(final View view) {
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                getWindowVisibleDisplayFrame(r);

                                int windowHeight = r.height();

                                // The first layout only records the baseline. Because
                                // lastWindowHeight is never updated afterwards, later frames
                                // always compare against that first height.
                                if (lastWindowHeight == 0) {
                                    lastWindowHeight = windowHeight;
                                } else if (lastWindowHeight != windowHeight) {
                                    // 计算键盘高度
                                    int heightDiff = lastWindowHeight - windowHeight;
                                    // 保存有效键盘高度（排除导航栏等因素）
                                    if (heightDiff > panelHeight) {
                                        // For example, a baseline of 2200 and a frame of 1300 with
                                        // the keyboard shown give 900; that exceeds a panelHeight
                                        // of 800, so it is kept. A 150 px change is ignored, and a
                                        // return to 2200 gives no difference at all.
                                        keyboardHeight = heightDiff;
                                        // Saved under the same key the constructor reads, so later
                                        // instances start from this height.
                                        z_2.b().a.encode("user_window_height", keyboardHeight);

                                        ViewGroup.LayoutParams params =
                                                multiLayout.getLayoutParams();
                                        // Applied even while the panel is hidden, so the next time
                                        // it opens it uses this height.
                                        params.height = keyboardHeight;
                                        multiLayout.setLayoutParams(params);
                                    }
                                }
                            }
                        });
    }

    /**
     * 0 until the first global layout, then the baseline window frame height that keyboard heights
     * are measured from.
     */
    public int lastWindowHeight = 0;
    /** 隐藏多功能面板 */
    public void hideMultiPanel() {
        multiLayout.setVisibility(GONE);
        // Removing the children also detaches the shared toy control panel, but MultiToyController
        // keeps its reference to it.
        multiLayout.removeAllViews();
        emojiButton.setSelected(false);
        openPanel = false;
    }

    /**
     * Empties multiLayout and makes it visible; callers add their own content afterwards, as
     * showToyControlPanel does.
     */
    public void showMultiPanel() {
        multiLayout.removeAllViews();
        q_2.c(this);

		// 添加动画
        if (multiLayout.getVisibility() == GONE) {
            setAnimation(CommonUtils.createSlideUpAnimation());
            multiLayout.setAnimation(CommonUtils.createSlideUpAnimation());
        }
        multiLayout.setVisibility(VISIBLE);

        if (clickListener != null) {
            ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
        }

        // editText keeps its focus only when facePanel is non-null.
        if (facePanel == null) {
            editText.clearFocus();
        }
    }

    /**
     * Returns true only for chat status 1 or 2; status 2 is also the one for which
     * onInterceptTouchEvent blocks touches.
     */
    public boolean isChatAvailable() {
        if (chatMessage.getChatStatus() == 1
                || chatMessage.getChatStatus()
                == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends through ChatSessionManager rather than onRequestSendMessage, and only when the
     * activity reached through the listener has a presenter; editText is cleared in both cases.
     */
    public void sendInputText() {
        if (clickListener != null && editText != null) {
            String text = editText.getText().toString();
            MVPBaseActivity activity = ((ScrollToBottomListener) clickListener).activity;
            if (activity.presenter != null) {
                ChatSessionManager.getInstance().sendTextMessage(text);
            }
            editText.setText("");
        }
    }

    /**
     * Reuses the panel held by MultiToyController, so one panel instance can move between views; a
     * new one is created and registered only when none is held.
     */
    public void showToyControlPanel() {
        showMultiPanel();
        openPanel = true;
        emojiButton.setSelected(false);

        toyControlPanel = MultiToyController.getInstance().getPanel();

        if (toyControlPanel == null) {
            toyControlPanel = new MultiToyControlPanel(getContext(), null);
            MultiToyController.getInstance().setPanel(toyControlPanel);
        } else {
            // A View can have only one parent, so addView below would throw if the reused panel
            // were still attached elsewhere. removeAllViews empties that whole old parent, not
            // just the panel.
            if (toyControlPanel.getParent() != null) {
                ((ViewGroup) toyControlPanel.getParent()).removeAllViews();
            }
        }

        // Replaced on every call, so the close handler always refers to this view's multiLayout
        // and clickListener.
        toyControlPanel.closeListener =
                    new MultiToyControlPanel.CloseListener() {
                        @Override
                        public void onClose() {
                            // Closing stops control, clears and drops the shared panel, and clears
                            // this view's reference, but it leaves multiLayout's visibility and
                            // openPanel unchanged.
                            multiLayout.removeAllViews();

                            ControlManager.getInstance().bzzStopControl();

                            if (MultiToyController.getInstance().getPanel() != null) {
                                MultiToyController.getInstance().getPanel().clearPanels();
                                MultiToyController.getInstance().setPanel(null);
                            }

                            toyControlPanel = null;

                            if (clickListener != null) {
                                ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
                            }
                        }
                    };

        // The panel content is chosen by controlType, which setChatType sets.
        toyControlPanel.switchPanel(controlType);

        multiLayout.addView(toyControlPanel);
        ViewGroup.LayoutParams params = multiLayout.getLayoutParams();

        // Same height rule as refreshPanelHeight, applied after the panel has been added.
        if (!fixedPanelHeight) {
            params.height = LayoutParams.WRAP_CONTENT;
        } else {
            if (keyboardHeight > panelHeight) {
                params.height = keyboardHeight;
            } else {
                params.height = panelHeight;
            }
        }

        multiLayout.setLayoutParams(params);

        if (clickListener != null) {
            ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
        }
    }

    /**
     * Returns early only when the panel is already open and visible; otherwise it opens the panel
     * only when the control helper reports a match.
     */
    public void showToyPanelIfReady() {
        if (openPanel && multiLayout.getVisibility() == VISIBLE) {
            return;
        }

        if (ControlManager.getInstance().controlHelper.isMatched()) {
            showMultiPanel();
            openPanel = true;
            emojiButton.setSelected(false);
            showToyControlPanel();

            if (clickListener != null) {
                ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
            }
        }
    }

    /**
     * Acts only while MultiToyController is controlling or the control helper reports a match;
     * otherwise the current height is left as it is.
     */
    public final void refreshPanelHeight() {
        if (MultiToyController.getInstance().controlling || ControlManager.getInstance().controlHelper.isMatched()) {
            // 重新刷新一下高度
            ViewGroup.LayoutParams params = multiLayout.getLayoutParams();

            if (!fixedPanelHeight) {
                params.height = LayoutParams.WRAP_CONTENT;
            } else {
                if (keyboardHeight > panelHeight) {
                    params.height = keyboardHeight;
                } else {
                    params.height = panelHeight;
                }
            }

            multiLayout.setLayoutParams(params);

            if (clickListener != null) {
                ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
            }
        }
    }

    /**
     * The event's contents are not read; every post simply runs q_2.c on this view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlSofKeyBoardEvent(ControlSoftKeyboardEvent event) {
        q_2.c(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyDisconnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {
    }

    public void setChatMessageUiBean(ChatMessageUiBean message) {
        this.chatMessage = message;
    }

    /**
     * Type 1 selects the vibes park panel; any other value selects toy multi, which is also the
     * default and the only type that onInterceptTouchEvent checks.
     */
    public void setChatType(int type) {
        if (type == 1) {
            this.controlType = "control_type_vibes_park";
        } else {
            this.controlType = "control_type_toy_multi";
        }
    }

    /**
     * Null or empty drafts leave the current text untouched. Otherwise editText is cleared at once
     * and filled again later on the UI thread.
     */
    public void setDraftText(String draftText) {
        if (TextUtils.isEmpty(draftText)) return;

        // For example, a 1500-character draft becomes its first 999 characters, while a draft of
        // exactly 1000 characters is kept whole.
        if (draftText.length() > 1000) {
            draftText = draftText.substring(0, 999);
        }

        editText.setText("");

        // Splitting runs on the calling thread, so only span building happens in the background.
        List<String> splitByEmoji = EmojiHelper.getInstance().splitTokens(draftText);

        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // The empty builder is handed to the task, which fills it on the CPU pool and then passes
        // it to DraftTextApplyTask.
        ThreadUtils.getCpuPool().execute(new DraftTextSpanTask(this, splitByEmoji, builder));
    }

    /**
     * 监听玩具控制更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMultiControlPanel(MultiControlPanelEvent event) {
        if (event == null) return;

        q_2.c(this);

        // Action 1 opens the panel only when ChatActivity is the top activity. Action 2 clears the
        // shared panel and hides multiLayout. Any other value only runs q_2.c.
        if (event.action == 1) {
            if (ActivityUtils.getTopActivity() instanceof ChatActivity) {
                showToyControlPanel();
            }
        } else if (event.action == 2) {
            if (MultiToyController.getInstance().getPanel() != null) {
                MultiToyController.getInstance().getPanel().clearPanels();
                MultiToyController.getInstance().setPanel(null);
            }

            toyControlPanel = null;
            hideMultiPanel();

            if (clickListener != null) {
                ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMultiPanelHeightEvent(MultiPanelHeightEvent event) {
        // Expanding always applies the larger of keyboardHeight and panelHeight, whatever
        // fixedPanelHeight or the control state is; collapsing goes through refreshPanelHeight,
        // which may leave the height unchanged.
        if (event.expand) {
            ViewGroup.LayoutParams params = multiLayout.getLayoutParams();
            if (keyboardHeight > panelHeight) {
                params.height = keyboardHeight;
            } else {
                params.height = panelHeight;
            }
            multiLayout.setLayoutParams(params);

            if (clickListener != null) {
                ((ScrollToBottomListener) clickListener).onRequestScrollToBottom();
            }
        } else {
            refreshPanelHeight();
        }
    }

    /**
     * The gesture is intercepted only in a ChatActivity context, on ACTION_DOWN, with the toy
     * multi control type and chat status 2. It then clears the text, shows a toast unless
     * isFastClick returns true, and returns true so child views never receive the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getContext() instanceof ChatActivity && ev.getAction() == MotionEvent.ACTION_DOWN && controlType == "control_type_toy_multi") {
            if (chatMessage.getChatStatus() == 2) {
                editText.setText("");
                if (!BaseActivity.isFastClick())
                    ToastUtils.showShort(f0_2.c(R.string.chat_greeting_toast1, chatMessage.getNickname()));
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A listener passed to setOnChatMultifunctionClickListener must also be a
     * ScrollToBottomListener, because every use in this class casts it to that type.
     */
    public interface OnChatMultifunctionClickListener {
        void onRequestScrollToBottom();

        void onRequestSendMessage(String text);

        void onRequestSendMedia(ArrayList<LocalMedia> medias);
    }
}
