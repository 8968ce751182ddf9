/*
 * Binds each VibesCoastersResBean to an adapter_vibes_park_item row in a BaseQuickAdapter list.
 * The bind override fills tv_greeting and puts a gender icon at the end of tv_name. It picks one
 * of two string resources for tv_name and sets the selected state of tv_state from the online
 * status. It then loads the avatar into iv_avatar.
 */
package com.cylalia.buzzee.control.ixvenor.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emoji.ImageLoader;
import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;

import java.util.List;

public class IxveNorAdapter extends BaseQuickAdapter<VibesCoastersResBean, BaseViewHolder> {

    public IxveNorAdapter(@Nullable List<VibesCoastersResBean> data) {
        super(R.layout.adapter_vibes_park_item, data);
    }

    @Override
    public void d(@NonNull BaseViewHolder helper, VibesCoastersResBean item) {
        // A null or empty greeting is passed on as "", so e gets a non-null string.
        if (TextUtils.isEmpty(item.getGreetingMessage())) {
            helper.e(R.id.tv_greeting, "");
        } else {
            helper.e(R.id.tv_greeting, item.getGreetingMessage());
        }
        TextView tvName = helper.a(R.id.tv_name);
        TextView tvState = helper.a(R.id.tv_state);

        // Gender 0 gets no icon. Any other value is mapped through CommonEnum.Gender.getGender to
        // an icon resource.
        if (!(item.getGender() == 0)){
            Drawable drawable = h().getResources().getDrawable(CommonEnum.Gender.getGender(item.getGender()).getIcon());
            // setCompoundDrawables uses the drawable's bounds. Here the icon is scaled by 1.5 and
            // starts 1 px down, so a 20×20 icon gets bounds (0, 1, 30, 30).
            drawable.setBounds(0, 1,(int) (drawable.getMinimumWidth() * 1.5),(int) (drawable.getMinimumHeight() * 1.5));
            tvName.setCompoundDrawables(null,null,drawable,null);
        }
        // Online selects text1 and leaves tv_state unselected; any other status selects text2 and
        // marks tv_state selected.
        if (item.getStatus() == VibesCoastersResBean.Online) {
            tvName.setText(f0_2.a(R.string.ixvenor_vibers_usercard_text1));
            tvState.setSelected(false);
        } else {
            tvName.setText(f0_2.a(R.string.ixvenor_vibers_usercard_text2));
            tvState.setSelected(true);
        }

        // The raw avatar value goes through getResourceUrl before loading.
        String url = ImageLoader.getResourceUrl(item.getAvatar());
        ImageLoader.getInstance().loadAvatar(h(), url, helper.a(R.id.iv_avatar));
    }

}
