/*
 * Binds search-result rows from DiscoverUserBean.UserBean items into the item_users_search layout.
 * Each bind fills the gender, age, a nickname with the current keyword highlighted, the self
 * description and a dating-purpose label, then loads the avatar image.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.ImageLoader;

import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.g0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common.widget.custom.ColorfulTextView;

import java.util.List;

/**
 * @describe 搜索结果适配器
 */
public class UsersSearchAdapter extends BaseQuickAdapter<DiscoverUserBean.UserBean, BaseViewHolder> {
    /**
     * Highlight term passed to applyHighlights on every bind; it starts empty, and a row only
     * picks up a new value when it is bound again.
     */
    public String keyword="";
    public UsersSearchAdapter(List<DiscoverUserBean.UserBean> data) {
        super(R.layout.item_users_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoverUserBean.UserBean item) {
        TextView tvAge = helper.a(R.id.tv_age);

        if (item.getGender() != 0) {
            helper.d(R.id.iv_gender, CommonEnum.Gender.getGender(item.getGender()).getIcon());
        }

        if (!g0_2.c(item.getBirthday())){
            tvAge.setText(String.valueOf(l0_2.a(l0_2.i(item.getBirthday(), l0_2.b))));
        }
        ColorfulTextView colorfulTextView = helper.a(R.id.tv_name);
        colorfulTextView.applyHighlights(item.getNickname(),keyword);
        helper.e(R.id.tv_value,item.getSelfDescription());
        // The remind slot shows the dating purpose's value here, where the nearby card shows
        // distance.
        helper.e(R.id.tv_remind, CommonEnum.Purpose.getPurpose(item.getDatingPurpose()).getValue());

        ImageView ivSayHi = helper.a(R.id.iv_say_hi);
        // Selected only when chatStatus is 0.
        ivSayHi.setSelected(item.getChatStatus() == 0);

        String coverUrl = ImageLoader.getResourceUrl(item.getAvatar());
        ImageLoader.getInstance().loadAvatar(h(), coverUrl, helper.a(R.id.iv_avatar));
    }
}
