/*
 * Binds one nearby-user card per NearbyResBean into the item_discover_card layout. For each row,
 * convert fills the gender icon, age, nickname, self description and a distance label whose unit
 * follows the session's unit-system setting. It then sizes the cover from the screen width and
 * loads the cover photo. The height it computes is stored in imageHeight and overwritten on every
 * bind.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.g0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.bean.NearbyResBean;
import com.cylalia.buzzee.common.widget.custom.ColorfulTextView;
import com.cylalia.buzzee.wear_data.WearData;

import java.math.BigDecimal;
import java.util.List;

/**
 * @describe 卡片适配器
 */
public class NearbyCardUIAdapter extends BaseQuickAdapter<NearbyResBean, BaseViewHolder> {
    public int imageHeight;

    public NearbyCardUIAdapter(List<NearbyResBean> data) {
        super(R.layout.item_discover_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NearbyResBean item) {
        TextView tvAge = helper.a(R.id.tv_age);

        // Gender 0 sets no icon, so the view keeps whatever icon its layout or an earlier bind
        // left.
        if (item.getGender() != 0) {
            helper.d(R.id.iv_gender, CommonEnum.Gender.getGender(item.getGender()).getIcon());
        }

        if (!g0_2.c(item.getBirthday())){
            tvAge.setText(String.valueOf(l0_2.a(l0_2.i(item.getBirthday(), l0_2.b))));
        }

        ColorfulTextView colorfulTextView = helper.a(R.id.tv_name);
        colorfulTextView.setText(item.getNickName());
        helper.e(R.id.tv_value,item.getSelfDescription());

        // Unit system 0 shows miles: the distance times 0.621, rounded half-up to two places. For
        // example 10 gives 6.21 and "6.21 miles", while 1 gives 0.62 and "0.62 mile", because only
        // values above 1 take the plural. Any other setting prints the raw integer, such as "3
        // km".
        if (WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem() == 0){
            // kilometres to miles
            double mContentItem = item.getDistance();
            BigDecimal b1 = new BigDecimal(mContentItem);
            double m = b1.multiply(new BigDecimal(0.621)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            String value = m + (m > 1 ? " miles" : " mile");
            helper.e(R.id.tv_remind,value);
        }else {
            helper.e(R.id.tv_remind, item.getDistance() + " km");
        }

        ImageView ivSayHi = helper.a(R.id.iv_say_hi);
        ImageView ivBack = helper.a(R.id.iv_back);
        ivSayHi.setSelected(item.getChatStatus() == 0);

        int coverPadding=DensityUtils.dp2px(h(),16f)*2;
        int coverWidth=(ScreenUtils.getScreenWidth()-coverPadding)/2;
        ImageView ivAvatar = helper.a(R.id.iv_avatar);
        ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer division runs before the multiply, giving a 3:4 width-to-height box: a cover
        // width of 493 gives 493/3 = 164, then 656.
        layoutParams.height = coverWidth/3*4;
        imageHeight = layoutParams.height;
        ivAvatar.setLayoutParams(layoutParams);
        TextView tvRemind = helper.a(R.id.tv_remind);
        tvRemind.setMaxWidth(coverWidth/2);


        String coverUrl = ImageLoader.getResourceUrl(item.getCover());
        ImageLoader.getInstance().loadPhoto(h(), coverUrl, helper.a(R.id.iv_avatar));
    }
}
