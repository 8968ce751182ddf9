/*
 * Fills a user row from one DiscoverUserBean.UserBean with the gender icon, age, nickname,
 * self-description, dating purpose, greeting state and avatar. The constructor is protected and
 * passes layout id 0 and no list.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.ImageLoader;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common.widget.custom.ColorfulTextView;

public class DiscoverAdapter extends BaseQuickAdapter<DiscoverUserBean.UserBean, BaseViewHolder> {

    protected DiscoverAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DiscoverUserBean.UserBean itemData) {
        TextView tvAge = baseViewHolder.a(R.id.tv_age);

        // A gender of 0 leaves iv_gender as it was, and any other value is looked up in
        // CommonEnum.Gender for its icon.
        if(itemData.getGender()!=0){
            baseViewHolder.d(R.id.iv_gender,CommonEnum.Gender.getGender(itemData.getGender()).getIcon());
        }
        // The age text is set only when g0_2.c returns false for the birthday; otherwise tvAge
        // keeps its previous text.
        if(!g0_2.c(itemData.getBirthday())){
            tvAge.setText(String.valueOf(l0_2.a(l0_2.i(itemData.getBirthday(), l0_2.b))));
        }

        ColorfulTextView tvName = baseViewHolder.a(R.id.tv_name);
        tvName.setText(itemData.getNickname());

        baseViewHolder.e(R.id.tv_value,itemData.getSelfDescription());
        baseViewHolder.e(R.id.tv_remind,CommonEnum.Purpose.getPurpose(itemData.getDatingPurpose()).getValue());

        ImageView ivSayHi = baseViewHolder.a(R.id.iv_say_hi);
        // The say-hi icon is selected only when chatStatus is 0.
        ivSayHi.setSelected(itemData.getChatStatus()==0);

        String avatar = ImageLoader.getResourceUrl(itemData.getAvatar());
        ImageLoader.getInstance().loadAvatar(h(),avatar,(ImageView) baseViewHolder.a(R.id.iv_avatar));

    }


}
