/*
 * Panel with two tabs: a four-column sticker grid, and a face layout holding a seven-column emoji
 * grid and a seven-column recent-faces grid. setViewType switches between them by selected state
 * and visibility, and the constructor starts on the face tab. The grids stay empty until
 * refreshFaces runs. It rebuilds the sticker adapter each call, builds the emoji adapter while
 * emojiIds is empty, and reloads the recent list from the stored "user_chat_emoji_data" JSON.
 * Item, tab and backspace listeners receive this panel, and faceClickListener is set through
 * setOnChatFaceClickListener.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.network.utils.JsonUtil;

import app.permission.AppManager;
import app.emoji.EmojiHelper;
import app.chat.action.FacePanelHideClickListener;
import app.chat.action.FacePanelShowClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ChatFacePanel extends LinearLayout {

    public RecyclerView gifRecycler;
    public RecyclerView emojiRecycler;
    public RecyclerView oftenRecycler;
    public ImageView faceTabIcon;
    public ImageView gifTabIcon;
    public ImageView endIcon;
    public TextView tipsText;
    public LinearLayout faceLayout;
    public OnChatFaceClickListener faceClickListener;
    /**
     * Reassigned to a new list on each refreshFaces call, together with a new gifAdapter.
     */
    public List<Integer> gifIds = new ArrayList<>();
    public List<Integer> emojiIds = new ArrayList<>();
    /**
     * Kept as the same list object for the panel's life because oftenAdapter is built over it;
     * refreshFaces clears and refills it in place.
     */
    public List<Integer> oftenIds = new ArrayList<>();
    public List<Integer> oftenIdsSnapshot = new ArrayList<>();
    public FaceAdapter emojiAdapter;
    public FaceAdapter oftenAdapter;
    public GifAdapter gifAdapter;
    /**
     * Starts true, but the constructor immediately calls setViewType(false), so a new panel shows
     * the face tab.
     */
    public boolean isGifMode = true;

    public ChatFacePanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        AppManager.register(this);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_face_panel, this);
        faceTabIcon = view.findViewById(R.id.iv_face);
        gifTabIcon = view.findViewById(R.id.iv_gif);
        endIcon = view.findViewById(R.id.iv_end);
        tipsText = view.findViewById(R.id.tv_tips);
        emojiRecycler = view.findViewById(R.id.rv_list);
        gifRecycler = view.findViewById(R.id.rv_gif_list);
        oftenRecycler = view.findViewById(R.id.rv_often_list);
        faceLayout = view.findViewById(R.id.ll_face_layout);
        tipsText.setText(f0_2.a(R.string.chat_emoji_text1));
        final TextView textView = view.findViewById(R.id.tv_chat_emoji_text2);
        textView.setText(f0_2.a(R.string.chat_emoji_text2));

        gifTabIcon.setOnClickListener(new FacePanelShowClickListener(this));
        faceTabIcon.setOnClickListener(new FacePanelHideClickListener(this));
        endIcon.setOnClickListener(new FaceBackspaceClickListener(this));
        // Sets the initial tab state; it must follow the view lookups because setViewType
        // dereferences the tab icons and containers.
        setViewType(false);
    }

    /**
     * Static entry point that lets code outside this class reach the private setViewType.
     */
    public static void changeViewType(ChatFacePanel panel, boolean type) {
        panel.setViewType(type);
    }

    /**
     * true selects the sticker tab, showing gifRecycler and hiding faceLayout; false does the
     * reverse and selects the face tab icon.
     */
    private void setViewType(boolean type) {
        this.isGifMode = type;
        if (isGifMode) {
            gifTabIcon.setSelected(true);
            faceTabIcon.setSelected(false);
            gifRecycler.setVisibility(VISIBLE);
            faceLayout.setVisibility(GONE);
        } else {
            gifTabIcon.setSelected(false);
            faceTabIcon.setSelected(true);
            gifRecycler.setVisibility(GONE);
            faceLayout.setVisibility(VISIBLE);

        }
    }

    public boolean getViewType() {
        return isGifMode;
    }

    public void refreshFaces() {
        final EmojiHelper emojiHelper = EmojiHelper.getInstance();
        List<Integer> gifList = new ArrayList<>();
        // Boxing an int array through streams needs API 24 (N); older devices use the loop, and
        // both build the same list in the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gifList = Arrays.stream(emojiHelper.stickerIds).boxed().collect(Collectors.toList());
        } else {
            for (int id : emojiHelper.stickerIds) {
                gifList.add(id);
            }
        }
        gifIds = gifList;
        // A fresh adapter, layout manager and click listener are created on every call, so
        // repeated refreshes replace the sticker grid rather than update it.
        gifAdapter = new GifAdapter(R.layout.item_face_panel_gif, gifIds);
        gifRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gifRecycler.setAdapter(gifAdapter);
        gifAdapter.d = new FaceMessageClickListener(this);

        // The emoji grid is built while emojiIds is empty, normally on the first call only; later
        // calls leave the existing emoji adapter untouched.
        if (emojiIds.isEmpty()) {
            final EmojiHelper faceHelper = EmojiHelper.getInstance();
            List<Integer> faceList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                faceList = Arrays.stream(faceHelper.emojiIcons).boxed().collect(Collectors.toList());
            } else {
                for (int id : faceHelper.emojiIcons) {
                    faceList.add(id);
                }
            }
            emojiIds = faceList;
            emojiAdapter = new FaceAdapter(R.layout.item_face_panel, emojiIds);
            emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
            emojiRecycler.setAdapter(emojiAdapter);
            emojiAdapter.d = new EmojiItemClickListener(this);
        }
        // On the first call the recent adapter is created over oftenIds; on later calls the else
        // branch refills the same list and calls notifyDataSetChanged on the existing adapter.
        if (oftenIds.isEmpty()) {
            oftenIds.clear();
            oftenIdsSnapshot.clear();
            // A missing key decodes to the default "", and a null parse result leaves both recent
            // lists empty.
            final String emojiJson = z_2.b().a.decodeString("user_chat_emoji_data", "");
            final List<Integer> list = JsonUtil.parseList(emojiJson, Integer.class);
            if (list != null) {
                if (list.size() > 7) {
                    list.remove(list.size() - 1);
                }
                oftenIds.addAll(list);
                oftenIdsSnapshot.addAll(list);
            }
            oftenAdapter = new FaceAdapter(R.layout.item_face_panel, oftenIds);
            oftenRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
            oftenRecycler.setAdapter(oftenAdapter);
            oftenAdapter.d = new RecentEmojiClickListener(this);
        } else {
            oftenIds.clear();
            oftenIdsSnapshot.clear();
            final String emojiJson = z_2.b().a.decodeString("user_chat_emoji_data", "");
            final List<Integer> list = JsonUtil.parseList(emojiJson, Integer.class);
            if (list != null) {
                oftenIds.addAll(list);
                oftenIdsSnapshot.addAll(list);
            }
            oftenAdapter.notifyDataSetChanged();
        }

        // The tips text is shown only when there is at least one recent face.
        if (oftenIds.isEmpty()) {
            tipsText.setVisibility(GONE);
        } else {
            tipsText.setVisibility(VISIBLE);
        }
    }

    public void setOnChatFaceClickListener(OnChatFaceClickListener listener) {
        this.faceClickListener = listener;
    }

    /**
     * Binds each Integer item by passing it with R.id.iv_icon to the view holder; the same adapter
     * class serves both the emoji grid and the recent grid.
     */
    public static class FaceAdapter extends BaseQuickAdapter {
        public List<Integer> items;

        public FaceAdapter(int layoutResId, List items) {
            super(layoutResId, items);
            this.items = items;
        }

        @Override
        public void d(@NonNull BaseViewHolder helper, Object item) {
            Integer face = (Integer) item;
            helper.d(R.id.iv_icon, face);
        }
    }

    public static class GifAdapter extends BaseQuickAdapter {
        public List<Integer> items;

        public GifAdapter(int layoutResId, List items) {
            super(layoutResId, items);
            this.items = items;
        }

        @Override
        public void d(@NonNull BaseViewHolder helper, Object item) {
            Integer face = (Integer) item;
            helper.d(R.id.iv_icon, face);
        }
    }

    public interface OnChatFaceClickListener {
        void onFaceClick(int emojiIndex);
    }

}
