/*
 * Renders discover users as cards, each with a photo height derived from half the screen width
 * minus margins. Apart from the sizing, it binds the same fields as DiscoverAdapter, but it loads
 * the cover instead of the avatar. It also passes a flag for iv_join based on whether the join
 * time is unknown or older than the configured newly-joined window.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common.widget.custom.ColorfulTextView;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.List;

public class DiscoverCardUIAdapter extends BaseQuickAdapter<DiscoverUserBean.UserBean, BaseViewHolder> {

    /**
     * Overwritten on every bind. The value depends only on screen width and density, so each bind
     * writes the same number.
     */
    public int cardHeight;

    public DiscoverCardUIAdapter(List<DiscoverUserBean.UserBean> data) {
        super(R.layout.item_discover_card, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DiscoverUserBean.UserBean itemData) {
        TextView tvAge = baseViewHolder.a(R.id.tv_age);

        if (itemData.getGender() != 0) {
            baseViewHolder.d(R.id.iv_gender, CommonEnum.Gender.getGender(itemData.getGender()).getIcon());
        }
        if (!g0_2.c(itemData.getBirthday())) {
            tvAge.setText(String.valueOf(l0_2.a(l0_2.i(itemData.getBirthday(), l0_2.b))));
        }

        ColorfulTextView tvName = baseViewHolder.a(R.id.tv_name);
        tvName.setText(itemData.getNickname());

        baseViewHolder.e(R.id.tv_value, itemData.getSelfDescription());
        baseViewHolder.e(R.id.tv_remind, CommonEnum.Purpose.getPurpose(itemData.getDatingPurpose()).getValue());

        ImageView ivSayHi = baseViewHolder.a(R.id.iv_say_hi);
        ImageView ivBack = baseViewHolder.a(R.id.iv_back);
        ivSayHi.setSelected(itemData.getChatStatus() == 0);

        // Two 16dp margins: at density 3 that is 48px each, or 96px in all.
        int margin = DensityUtils.dp2px(h(),16f)*2;

        // For example, a 1080px-wide screen gives (1080 - 96) / 2 = 492px.
        int cardWidth = (ScreenUtils.getScreenWidth()-margin)/2;

        ImageView ivAvatar = baseViewHolder.a(R.id.iv_avatar);
        ViewGroup.LayoutParams params = ivAvatar.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        params.width = -1;
        // The integer division runs before the multiply, so 492 / 3 = 164 and 164 * 4 = 656px,
        // giving a 3:4 width-to-height shape.
        cardHeight = cardWidth/3*4;
        params.height = cardHeight;
        ivAvatar.setLayoutParams(params);
        ((TextView) baseViewHolder.a(R.id.tv_remind)).setMaxWidth(cardWidth/2);

        String avatar = ImageLoader.getResourceUrl(itemData.getCover());
        ImageLoader.getInstance().loadPhoto(h(), avatar, ivAvatar);

        // The window is configured in hours and converted to milliseconds, so 24 hours becomes
        // 86,400,000 ms. A join timestamp of 0 is treated like an old join, and both cases pass
        // true to c for iv_join.
        if(itemData.getJoinTimestamp()==0 || (System.currentTimeMillis() - itemData.getJoinTimestamp()) > WearData.getInstance().getAppSession().getAppConfigBean().getNewlyJoinedTime()*60*60*1000){
            baseViewHolder.c(R.id.iv_join,true);
        }else {
            baseViewHolder.c(R.id.iv_join,false);
        }

    }


}
