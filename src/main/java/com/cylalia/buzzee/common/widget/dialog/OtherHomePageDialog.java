/*
 * Bottom sheet about another user, built from a UserInfoBean and an optional conversation.
 * createContentView inflates the binding, then onContentViewCreated fills in name, age, gender
 * badge and pin switch, and a single row of four actions: delete, like, report and block. Pin and
 * block state come from the conversation when there is one. Otherwise blocked comes from the
 * user's isBlackHer flag. Pin taps go to IMManager with an EmptyHomePageCallback, block changes go
 * through updateBlockStatus and UserApi, and grid taps go to an OtherHomePageItemClickListener
 * that holds this dialog.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.DialogOtherHomePageBinding;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import app.config.UserApi;
import app.dialog.EmptyHomePageCallback;

import java.util.ArrayList;
import java.util.List;

public class OtherHomePageDialog extends BaseBottomDialog implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Must be non-null, because onContentViewCreated and updateBlockStatus read it without a
     * check.
     */
    public UserInfoBean userInfo;
    /**
     * May be null. Code that uses it either checks for null or substitutes "" for its id.
     */
    public BzzIMConversation conversation;
    public DialogOtherHomePageBinding binding;
    public HomePageListener listener;
    public OtherHomagePageAdapter adapter;
    /**
     * Only stores the arguments. The binding and every view are filled in by the two overrides
     * below.
     */
    public OtherHomePageDialog(Context context, UserInfoBean userInfo, BzzIMConversation conversation,
                               HomePageListener listener) {
        super(context);
        this.userInfo = userInfo;
        this.conversation = conversation;
        this.listener = listener;
    }
    /**
     * Both flags are recomputed in onContentViewCreated, so these starting values only hold until
     * then.
     */
    public boolean pinned = false;
    public boolean blocked = false;

    @Override
    public View createContentView() {
        // The binding set here is read by onContentViewCreated and onClick, so it must exist
        // before either of them runs.
        binding = DialogOtherHomePageBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        binding.tvName.setText(userInfo.getNickname());
        // With no conversation, pinned is always false and the pin row is hidden a few lines
        // below.
        pinned = conversation != null ? conversation.isPinned() : false;
        boolean blackher = userInfo.getIsBlackHer() == 1;
        // The conversation's block flag wins when there is one. For example, with no conversation
        // and isBlackHer 1, blocked is true. With a conversation, isBlackHer is only logged.
        this.blocked = conversation != null ? conversation.isBlock() : blackher;
        LogUtils.i("拉黑状态", this.blocked, blackher);
        binding.swbStick.setChecked(pinned);
        binding.rlStickTop.setVisibility(conversation != null ? View.VISIBLE : View.GONE);
        // The age is set only when g0_2.c returns false for the birthday. Otherwise tvAge keeps
        // whatever text the layout gives it.
        if (!g0_2.c(userInfo.getBirthday())) {
            int age = l0_2.a(l0_2.i(userInfo.getBirthday(), l0_2.b));
            binding.tvAge.setText(String.valueOf(age));
        }

        // Gender 0 gets no icon and no badge colours.
        if (userInfo.getGender() != 0) {
            Drawable drawable = getContext().getResources().getDrawable(CommonEnum.Gender.getGender(userInfo.getGender()).getIcon());
            // 这一步必须做，否则不会显示.
            drawable.setBounds(0, 1, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            binding.tvAge.setCompoundDrawables(drawable, null, null, null);
            // Each of the three known gender codes sets its own background and text colour. Any
            // other non-zero code keeps the icon but gets neither.
            if (userInfo.getGender() == CommonEnum.Gender.FEMALE.getCode()) {
                binding.tvAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tv_age_male_bg));
                binding.tvAge.setTextColor(getContext().getResources().getColor(R.color.Primary));
            } else if (userInfo.getGender() == CommonEnum.Gender.MALE.getCode()) {
                binding.tvAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tv_age_female_bg));
                binding.tvAge.setTextColor(getContext().getResources().getColor(R.color.Secondary));
            } else if (userInfo.getGender() == CommonEnum.Gender.NON_BINARY.getCode()) {
                binding.tvAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tv_age_unisex_bg));
                binding.tvAge.setTextColor(getContext().getResources().getColor(R.color.Tretiary));
            }
        }

        binding.tvStickTop.setText(f0_2.a(R.string.chat_setting_button3));
        binding.swbStick.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);

        // Four columns for four items, so the actions fit in one row.
        binding.rvOperation.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ArrayList<HomeControlItem> arrayList = new ArrayList<>();
        // The first constructor argument is the type the adapter switches on: 0 delete, 1 like, 2
        // report, 3 block. Type 2 has no special branch.
        arrayList.add(new HomeControlItem(0, R.drawable.icon_delete_trash, f0_2.a(R.string.chat_setting_button4), false, false));
        // Liked is true for any likeStatus other than 0 or 1. For example, 2 gives the unlike icon
        // and the preview_info_button2 label.
        arrayList.add(new HomeControlItem(1, R.drawable.icon_like_linear, f0_2.a(R.string.limitedchat_systemmessage_button1), userInfo.getLikeStatus() != 0 && userInfo.getLikeStatus() != 1, false));
        arrayList.add(new HomeControlItem(2, R.drawable.icon_coaster_report, f0_2.a(R.string.chat_setting_button1), false, false));
        // Uses the blocked value worked out above, so the grid matches the conversation or the
        // isBlackHer flag.
        arrayList.add(new HomeControlItem(3, R.drawable.icon_block, f0_2.a(R.string.chat_setting_button2), false, blocked));
        adapter = new OtherHomagePageAdapter(arrayList);
        binding.rvOperation.setAdapter(adapter);
        adapter.d = new OtherHomePageItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.swb_stick) {
            // Flips the field and the switch together before the request. The request carries the
            // new value, and a null conversation sends "" as the id.
            binding.swbStick.setChecked((pinned = !pinned));
            IMManager.getInstance().messageQueue.pinConversation(conversation == null ? "" : conversation.getConversationId(), pinned, new EmptyHomePageCallback(this));
        } else if (vId == R.id.ib_back) {
            dismiss();
        }
    }

    public static class OtherHomagePageAdapter extends BaseQuickAdapter<HomeControlItem, BaseViewHolder> {


        public OtherHomagePageAdapter(@Nullable List<HomeControlItem> data) {
            super(R.layout.item_other_home_control, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, HomeControlItem item) {
            // The title and icon set here are the defaults. The cases below can overwrite them for
            // types 1 and 3.
            LoaderTextView title = helper.a(R.id.tv_title);
            title.setText(item.title);
            ImageView iconImage = helper.a(R.id.iv_image);
            iconImage.setImageResource(item.iconRes);
            switch (item.type) {
                case 0:
                    // 删除消息
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconImage.getLayoutParams();
                    // The margin values are raw pixels, not dp, so the visible gap changes with
                    // screen density.
                    params.setMargins(0, 22, 0, 0);
                    iconImage.setLayoutParams(params);
                    break;
                case 1:
                    // 喜欢
                    iconImage.setImageResource(item.liked ? R.drawable.icon_unlike : R.drawable.icon_like_linear);
                    title.setText(f0_2.a(item.liked ? R.string.preview_info_button2 : R.string.limitedchat_systemmessage_button1));
                    break;
                case 3:
                    // 黑名单
                    iconImage.setImageResource(item.blocked ? R.drawable.icon_cancelblock : R.drawable.icon_block);
                    title.setText(f0_2.a(item.blocked ? R.string.preview_info_button3 : R.string.chat_setting_button2));
                    // Only a blocked cell gets the extra icon and title margins. An unblocked cell
                    // keeps whatever its layout params already hold.
                    if (item.blocked) {
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iconImage.getLayoutParams();
                        params1.setMargins(0, 22, 0, 0);
                        iconImage.setLayoutParams(params1);
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) title.getLayoutParams();
                        params2.setMargins(0, 5, 0, 0);
                        title.setLayoutParams(params2);
                    }
                    break;
            }

        }
    }

    /**
     * Static, so callers outside the dialog can start the toggle. A null conversation sends "" as
     * the id. The outcome goes to an OtherHomePageBlockCallback built with the dialog and the
     * requested isBlock.
     */
    public static void updateBlockStatus(OtherHomePageDialog dialog, boolean isBlock) {
        UserApi.toggleBlock(dialog.conversation != null ? dialog.conversation.getConversationId() : "", dialog.userInfo.getUserId(), isBlock, new OtherHomePageBlockCallback(dialog  , isBlock));
    }

    /**
     * One grid cell. Type picks the adapter branch. Liked is read only for type 1 and blocked only
     * for type 3.
     */
    public static class HomeControlItem {
        public int type;
        @DrawableRes
        public int iconRes;
        public String title;
        public boolean liked = false;
        public boolean blocked = false;

        public HomeControlItem(int type, int iconRes, String title, boolean liked, boolean blocked) {
            this.type = type;
            this.iconRes = iconRes;
            this.title = title;
            this.liked = liked;
            this.blocked = blocked;
        }
    }


    public interface HomePageListener {
        void updateLikeStatus();

        void updateBlockStatus(boolean unblocked);

    }
}
