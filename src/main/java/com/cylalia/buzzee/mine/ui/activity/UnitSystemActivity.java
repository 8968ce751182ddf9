/*
 * Lets the user choose between two unit systems and save the choice to the server. initView
 * preselects the stored value in a two-row list and copies it into the unitSystem field. The
 * toolbar's right text sends that field through UserApi.saveSettings, with the MinePresenter from
 * createPresenter handling the result. submitUnitSystem, the UnitSystemView callback, then reloads
 * settings and closes the screen.
 */
package com.cylalia.buzzee.mine.ui.activity;

import mvp.MvpPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.UnitSystemAdapter;
import com.cylalia.buzzee.mine.bean.UnitSystemBean;
import com.cylalia.buzzee.mine.databinding.ActivityUnitSystemBinding;
import com.cylalia.buzzee.mine.presenter.OperationResultObserver;
import com.cylalia.buzzee.mine.presenter.NotificationConfigCallback2;
import com.cylalia.buzzee.mine.presenter.MinePresenter;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.ArrayList;
import java.util.HashMap;

import mine.callbacks.UnitSystemClickListener;

import app.view.UnitSystemView;

import app.config.UserApi;

@Route(path = "/mine/activity/UnitSystemActivity")
public class UnitSystemActivity extends MVPBaseActivity implements UnitSystemView {


    /**
     * Created in initView; its selectedUnitNumber holds the preselected row index.
     */
    public UnitSystemAdapter unitSystemAdapter;

    /**
     * The value sent on confirm, either 0 or 1, matching the UnitSystemBean ids below.
     */
    public int unitSystem;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_unit_system, null, false);
        // As in the settings screen, id is reassigned so that the exception names whichever
        // required view was missing.
        int id = R.id.recycler_list;
        RecyclerView unitList = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (unitList != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                CommonNavToolBinding commonNavTool = CommonNavToolBinding.bind(toolbar);
                return new ActivityUnitSystemBinding((LinearLayout) root, unitList, commonNavTool);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        ((ActivityUnitSystemBinding) binding).commonNavTool.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((ActivityUnitSystemBinding) binding).commonNavTool.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the unitSystem field as it is when confirm is pressed; it starts at the
                // value preselected in the adapter unless the click listener has changed it.
                HashMap<String, Object> map = new HashMap<>();
                // The server receives a single "unitSystem" key holding the current selection.
                map.put("unitSystem", unitSystem);
                // The cast holds because createPresenter always returns a MinePresenter.
                MinePresenter minePresenter = (MinePresenter) presenter;
                // The loading indicator is shown before the request so that
                // OperationResultObserver can respond to the outcome.
                minePresenter.getView().showLoading();
                UserApi.saveSettings(map, new OperationResultObserver(minePresenter));
            }
        });
    }

    @Override
    public void initView() {
        ((ActivityUnitSystemBinding) binding).commonNavTool.titleText.setText(f0_2.a(R.string.setting_notice_text9));
        ((ActivityUnitSystemBinding) binding).commonNavTool.helpIcon.setVisibility(View.GONE);
        ((ActivityUnitSystemBinding) binding).commonNavTool.rightText.setText(f0_2.a(R.string.discover_select_Constellations_button));
        ((ActivityUnitSystemBinding) binding).commonNavTool.rightText.setTextColor(getResources().getColor(R.color.Base));
        ((ActivityUnitSystemBinding) binding).unitList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ArrayList<UnitSystemBean> items = new ArrayList<>();
        // The first constructor argument is the value stored and sent for that row, which matches
        // the row's index, so the adapter's selected index can be copied directly into unitSystem.
        items.add(new UnitSystemBean(0, "ft/mile(s)"));
        items.add(new UnitSystemBean(1, "cm/km"));
        unitSystemAdapter = new UnitSystemAdapter(items);
        ((ActivityUnitSystemBinding) binding).unitList.setAdapter(unitSystemAdapter);
        // Collapses the stored value to an index: 0 stays 0, and any other value, for example 2,
        // becomes 1 ("cm/km"). This is the same mapping SettingActivity uses for its subtitle.
        unitSystemAdapter.selectedUnitNumber = WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem()==0?0:1;
        // Seeds the field so that confirming without touching the list resends the current
        // setting.
        unitSystem = unitSystemAdapter.selectedUnitNumber;
        // The listener is given this activity so that it can update unitSystem.
        unitSystemAdapter.d = new UnitSystemClickListener(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void submitUnitSystem() {
        MinePresenter minePresenter = (MinePresenter) presenter;
        UserApi.getSettings(new NotificationConfigCallback2(minePresenter));
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Shows presenter messages as a short toast.
        ToastUtils.showShort(message);
    }
}
