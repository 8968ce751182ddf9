/*
 * Binds nearby users the same way DiscoverAdapter binds discover users, except that tv_remind
 * shows the distance in kilometres instead of a dating purpose. The constructor is protected and
 * passes layout 0 and no list.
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
import com.cylalia.buzzee.appdiscover.bean.NearbyResBean;

public class NearbyAdapter extends BaseQuickAdapter<NearbyResBean, BaseViewHolder> {

    protected NearbyAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NearbyResBean itemData) {
        TextView tvAge = baseViewHolder.a(R.id.tv_age);

        // A gender of 0 keeps the previous icon. The age text is set only when g0_2.c returns
        // false for the birthday.
        if(itemData.getGender()!=0){
            baseViewHolder.d(R.id.iv_gender, CommonEnum.Gender.getGender(itemData.getGender()).getIcon());
        }
        if(!g0_2.c(itemData.getBirthday())){
            tvAge.setText(String.valueOf(l0_2.a(l0_2.i(itemData.getBirthday(), l0_2.b))));
        }

        TextView tvName = baseViewHolder.a(R.id.tv_name);
        tvName.setText(itemData.getNickName());

        baseViewHolder.e(R.id.tv_value,itemData.getSelfDescription());
        // The distance is joined to "km" without any formatting, so a distance of 3 gives "3km".
        baseViewHolder.e(R.id.tv_remind,itemData.getDistance()+"km");

        ImageView ivSayHi = baseViewHolder.a(R.id.iv_say_hi);
        // Selected only when chatStatus is 0, the same rule the discover adapters use.
        ivSayHi.setSelected(itemData.getChatStatus()==0);

        String avatar = ImageLoader.getResourceUrl(itemData.getAvatar());
        ImageLoader.getInstance().loadAvatar(h(),avatar,(ImageView) baseViewHolder.a(R.id.iv_avatar));

    }


}
