/*
 * Shows the settings screen as a vertical list of seven rows. Tapping a row opens an account,
 * notification, unit-system or about screen, opens a customer-service conversation, or opens a
 * privacy or terms web page. The unit row's subtitle is read from the session's notification
 * config when the view is set up. It is rebuilt whenever an IntHolderN arrives on the default
 * EventBus, which the activity is registered with from initView until onDestroy. createBinding
 * builds the view binding by hand and fails fast if either required child view is absent.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.StatusBarUtils;

import app.chat.send.IMManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.SettingAdapter;
import com.cylalia.buzzee.mine.databinding.ActivitySettingBinding;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.ArrayList;

import app.model.holder.IntHolderN;

import org.greenrobot.eventbus.ThreadMode;

import app.chat3.Router;

import mine.callbacks.SettingCustomerServiceCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/activity/SettingActivity")
public class SettingActivity extends BaseActivity {

    /**
     * Stays null until refreshSettingItems first runs, and is replaced with a new adapter on every
     * refresh; the event handler relies on the null check to ignore events that come before the
     * list exists.
     */
    public SettingAdapter settingAdapter;
    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent because the returned binding's root becomes the activity
        // content.
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // The id variable is reassigned before each lookup so that, on failure, it names the view
        // that was actually missing; for example, if the list is found but the toolbar is not, the
        // message names the toolbar id.
        int id = R.id.rv_setting_list;
        RecyclerView settingList = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (settingList != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                CommonNavToolBinding commonNavTool = CommonNavToolBinding.bind(toolbar);
                return new ActivitySettingBinding((LinearLayout) root, settingList, commonNavTool);
            }
        }
        // Only reached when a lookup returned null, so a broken layout surfaces immediately
        // instead of as a later NullPointerException on a binding field.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        ((ActivitySettingBinding) binding).commonNavTool.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        // Turns off fitting to system windows for this screen before the title and list are set.
        StatusBarUtils.setFitsSystemWindows(this, false);
        ((ActivitySettingBinding) binding).commonNavTool.titleText.setText(f0_2.a(R.string.setting_notice_text1));
        // Stored unit 0 is shown as "ft/mile(s)" and any other value as "cm/km"; for example, 1
        // gives "cm/km". onUnitStateEvetn applies the same mapping.
        refreshSettingItems(WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem()==0?"ft/mile(s)":"cm/km");

        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Each call creates a fresh layout manager, item list and adapter and attaches them. The
     * previous adapter and its listener are simply dropped, and only the unit row's subtitle
     * depends on the argument.
     */
    public final void refreshSettingItems(String unitSystemStr) {
        ((ActivitySettingBinding) binding).settingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ArrayList<SettingAdapter.SettingItem> items = new ArrayList<>();
        // The first argument is the dispatch id used by the click switch, not the row position;
        // the unit row (id 8) is placed third, so rows can be reordered without changing the
        // switch.
        items.add(new SettingAdapter.SettingItem(1, R.drawable.icon_setting_user_cirlce_add, f0_2.a(R.string.setting_notice_text2), ""));
        items.add(new SettingAdapter.SettingItem(2, R.drawable.icon_setting_notification_bing, f0_2.a(R.string.setting_notification_title1), ""));
        items.add(new SettingAdapter.SettingItem(8, R.drawable.icon_setting_unit, "Unit System", unitSystemStr));
        items.add(new SettingAdapter.SettingItem(3, R.drawable.icon_setting_sms, f0_2.a(R.string.setting_notice_text4), ""));
        items.add(new SettingAdapter.SettingItem(4, R.drawable.icon_setting_lock, f0_2.a(R.string.setting_notice_text5), ""));
        items.add(new SettingAdapter.SettingItem(5, R.drawable.icon_setting_terms, f0_2.a(R.string.setting_notice_text6), ""));
        items.add(new SettingAdapter.SettingItem(7, R.drawable.icon_setting_warning_2, f0_2.a(R.string.setting_notice_text8), ""));
        settingAdapter = new SettingAdapter(items);
        ((ActivitySettingBinding) binding).settingList.setAdapter(settingAdapter);
        // The listener is attached again to every new adapter, because each refresh builds a new
        // one.
        settingAdapter.d = new o0.c_2() {
            @Override
            public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looks up the tapped row's id rather than using position, so taps stay correct if
                // the list order changes.
                switch (((SettingAdapter.SettingItem) settingAdapter.a.get(position)).id) {
                    case 1:
                        Router.navigateCallback(SettingActivity.this, "/mine/activity/AccountActivity", null, "right_in");
                        break;
                    case 2:
                        Router.navigateCallback(SettingActivity.this, "/mine/activity/MessageNotificationActivity", null, "right_in");
                        break;
                    case 3:
                        // Requests the conversation with a fixed id; the result is handled by the
                        // callback, which holds this activity.
                        IMManager.getInstance().messageQueue.getConversation("000000", new SettingCustomerServiceCallback(SettingActivity.this));
                        break;
                    case 4:
                        // The URL is read from the session's app config at tap time, not when the
                        // list is built, and the page title reuses the row's label.
                        WebViewActivity.startWebViewActivity(WearData.getInstance().getAppSession().getAppConfigBean().getPrivacyUrl(), f0_2.a(R.string.setting_notice_text5));
                        break;
                    case 5:
                        WebViewActivity.startWebViewActivity(WearData.getInstance().getAppSession().getAppConfigBean().getTermsUrl(), f0_2.a(R.string.setting_notice_text6));
                        break;
                    case 7:
                        Router.navigateCallback(SettingActivity.this, "/mine/activity/AboutActivity", null, "right_in");
                        break;
                    case 8:
                        Router.navigateBundle(SettingActivity.this, "/mine/activity/UnitSystemActivity", null, null, null, "right_in");
                        break;
                    // Ids with no case, such as 6, which no row uses, do nothing.
                    default:
                        break;
                }

            }
        };
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription so the bus stops delivering unit events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler rebuilds the RecyclerView adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitStateEvetn(IntHolderN unitState) {
        // Skips events that arrive before initView has built the list; afterwards, every event
        // rebuilds all rows.
        if (settingAdapter != null) {
            refreshSettingItems(unitState.value==0?"ft/mile(s)":"cm/km");
        }
    }
}
