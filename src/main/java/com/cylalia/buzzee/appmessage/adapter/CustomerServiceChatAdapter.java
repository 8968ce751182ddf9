/*
 * Binds chat messages for two fixed service accounts chosen by accountCode. "000000" shows an
 * official avatar and either a version-update card or plain text, and "000001" shows the
 * system-notification avatar and plain text. For any other code, or an empty one, only the time
 * label is handled. The update card compares the installed version with the card's version through
 * compareVersion to set the update button, and each message then shows or hides its timestamp
 * based on the previous message.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.chat.ui.CustomerServiceClickListener;
import app.chat3.ActionLogger;
import app.emoji.DensityUtils;
import app.permission.AppManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.utils.Store;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;

import java.util.Date;
import java.util.List;

public class CustomerServiceChatAdapter extends BaseQuickAdapter<BzzIMMessage, BaseViewHolder> {

    /**
     * Set by the constructor and read on every bind to select which account's layout rules apply.
     */
    public String accountCode;

    public CustomerServiceChatAdapter(@Nullable List<BzzIMMessage> data, String accountCode) {
        super(R.layout.item_customer_service_chat_text, data);
        this.accountCode = accountCode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BzzIMMessage item) {
        BzzIMMessage bzzIMMessage = item;

        // 固定客服话语处理
        if (!TextUtils.isEmpty(accountCode)) {
            switch (accountCode) {
                // 官方账号
                case "000000": {

                    ((ImageView) holder.getView(R.id.iv_left_avatar)).setImageResource(R.drawable.icon_official);

                    // 版本更新卡片消息
                    if (bzzIMMessage.getItemType() == 400 &&
                            bzzIMMessage.getCardElem().getType() == 401) {

                        // The card replaces the text bubble: tv_left_value is hidden and ll_system
                        // is shown, the reverse of the plain-text branch below.
                        holder.setGone(R.id.tv_left_value, true);
                        holder.setGone(R.id.ll_system, false);

                        // 更新标题
                        holder.setText(R.id.tv_version, bzzIMMessage.getCardElem().getDesc());

                        // The card's parsed JSON payload is cast to AppUpdateBean. When it is
                        // null, the message lines and the button are left untouched.
                        AppUpdateBean bean = (AppUpdateBean) bzzIMMessage.getCardElem().getJsonBean();

                        if (bean != null) {
                            LinearLayout ll_msg = holder.getView(R.id.ll_message);
                            // Holders are reused, so lines from a card bound earlier are removed
                            // first; without this, each rebind would append another copy of the
                            // message lines.
                            ll_msg.removeAllViews();

                            // 首先 设置文案介绍
                            for (String value: bean.getMessage()) {
                                TextView view= new TextView(getContext());
                                view.setTextColor(f_2.a(R.color.BaseLow1));
                                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                view.setText(value);

                                LinearLayoutCompat.LayoutParams lp =
                                        new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

                                lp.bottomMargin=DensityUtils.dp2px(AppManager.sApp, 3f);
                                ll_msg.addView(view, lp);
                            }



                            // 标题
                            holder.setText(R.id.tv_version, bzzIMMessage.getCardElem().getDesc());

                            // For example, an installed "1.9_dev" becomes "1.9". Against a card
                            // version "1.10", the second parts compare 9 with 10, so
                            // compareVersion returns -1 and the button is enabled.
                            TextView textView = holder.getView(R.id.tv_go_update);

                            // Equal or newer installed versions disable the button. Only a
                            // strictly higher card version enables it and logs the impression.
                            // The "_dev" suffix is dropped so development builds compare like
                            // release builds.
                            if (compareVersion(AppUtils.getAppVersionName().replace("_dev", ""), bean.getVersionName()) >= 0) {
                                textView.setTextColor(f_2.a(R.color.BaseLow2));
                                textView.setText(f0_2.a(R.string.setting_about_text2));
                                textView.setEnabled(false);
                            } else {
                                textView.setTextColor(f_2.a(R.color.Primary));
                                textView.setText(f0_2.a(R.string.overall_pop_up_button9));
                                textView.setEnabled(true);
                                // This runs on every bind of an enabled card, so scrolling the
                                // card back into view logs the impression again.
                                ActionLogger.logDetailsClick ("version update message", "show up");
                            }
                            // The same click listener, given this adapter, is attached in both the
                            // enabled and the disabled state.
                            textView.setOnClickListener(new CustomerServiceClickListener(this));
                        }

                    } else {
                        // Any other message from the official account is shown as plain text in
                        // the left bubble.
                        holder.setGone(R.id.tv_left_value, false);
                        holder.setGone(R.id.ll_system, true);

                        if (bzzIMMessage.getTextElem() != null) {
                            if (!TextUtils.isEmpty(bzzIMMessage.getTextElem().getText())) {
                                holder.setText(R.id.tv_left_value, bzzIMMessage.getTextElem().getText());
                            }
                        }
                    }
                    break;
                }

                // 系统通知
                case "000001": {
                    ((ImageView) holder.getView(R.id.iv_left_avatar)).setImageResource(R.drawable.icon_notifications_system);

                    holder.setGone(R.id.tv_left_value, false);
                    holder.setGone(R.id.ll_system, true);

                    if (bzzIMMessage.getTextElem() != null) {
                        if (!TextUtils.isEmpty(bzzIMMessage.getTextElem().getText())) {
                            holder.setText(R.id.tv_left_value, bzzIMMessage.getTextElem().getText());
                        }
                    }
                    break;
                }

            }

        }


        // 展示消息发送的时间，与上一条消息间隔较近时不重复显示.

        int id = getItemPosition(bzzIMMessage);

        // 200 类型的消息不处理时间
        if (bzzIMMessage.getElemType() != 200) {
            // getItemPosition finds the message in the adapter's data, and a negative result means
            // it is absent. The first item always shows its time because there is no earlier
            // message to compare with.
            if (id == 0) {
                // The label comes from l0_2.c, using the stored locale and the message timestamp
                // read as milliseconds.
                String time = l0_2.c(Store.getLocale(getContext()),
                        new Date(bzzIMMessage.getTimestamp()));

                int resId = R.id.tv_time;
                holder.setGone(resId, false);
                holder.setText(resId, time);
            } else if (id < 0) {
                // 不在列表中的消息不显示时间
                holder.setGone(R.id.tv_time, true);
            } else {
                // id is at least 1 here, so id - 1 is the message directly above this one.
                BzzIMMessage lastMessage = getData().get(id - 1);
                Date dateLast = new Date(lastMessage.getTimestamp());
                Date date = new Date(bzzIMMessage.getTimestamp());
                int timeT = 2;

                // The previous and current times are passed to l0_2.e with 2. A true result hides
                // this message's time; otherwise the time is shown as for the first item.
                if (l0_2.e(dateLast, date, timeT)) {
                    holder.setGone(R.id.tv_time, true);
                } else {
                    String time = l0_2.c(Store.getLocale(getContext()),
                            new Date(bzzIMMessage.getTimestamp()));

                    int resId = R.id.tv_time;
                    holder.setGone(resId, false);
                    holder.setText(resId, time);
                }
            }
        }
    }

    // Compares dotted versions part by part; an unparseable or missing part counts as 0.
    private static int compareVersion(String a, String b) {
        // For example, "1.10.2" against "1.9" compares 1 with 1, then 10 with 9, and returns 1.
        // "2.0" against "2" returns 0. The dot is escaped because split takes a regex.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = 0;
            int vb = 0;
            try {
                if (i < pa.length) va = Integer.parseInt(pa[i].trim());
            } catch (NumberFormatException ignored) {
            }
            try {
                if (i < pb.length) vb = Integer.parseInt(pb[i].trim());
            } catch (NumberFormatException ignored) {
            }
            if (va != vb) return va < vb ? -1 : 1;
        }
        return 0;
    }

}
