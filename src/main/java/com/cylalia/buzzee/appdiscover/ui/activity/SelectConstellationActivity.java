/*
 * Lists every constellation with its tick taken from the discover session's current filter, lets
 * each row be toggled, and on done posts the ticked codes as a DiscoverEvent.ConstellationEvent
 * and closes. The signs list is filled once in initView and backs the adapter, so the row toggles
 * set up in initData and the done handler change and read the same objects; initView must
 * therefore run before initData.
 */
package com.cylalia.buzzee.appdiscover.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.adapter.ConstellationAdapter;
import com.cylalia.buzzee.appdiscover.bean.ConstellationUIBean;
import com.cylalia.buzzee.appdiscover.databinding.ActivitySelectConstellationBinding;
import com.cylalia.buzzee.appdiscover.widget.ConstellationManager;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.config.route.DiscoverRouteConfig;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;
import com.cylalia.buzzee.wear_data.user.event.DiscoverEvent;

import java.util.ArrayList;
import java.util.List;

import app.permission.AppManager;

/**
 * The discover filter's zodiac signs: each sign is ticked or not (from the filter in the discover
 * session); done hands the ticked codes back as a DiscoverEvent.ConstellationEvent.
 */
@Route(path = DiscoverRouteConfig.SelectConstellationActivity)
public class SelectConstellationActivity extends BaseActivity {
    public ActivitySelectConstellationBinding binding;
    public final List<ConstellationUIBean> signs = new ArrayList<>();
    public ConstellationAdapter adapter;

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent and the binding is built by hand from its views;
        // the root must be a ConstraintLayout for the cast to hold, and the result is kept in the
        // binding field as well as returned.
        View root = getLayoutInflater().inflate(R.layout.activity_select_constellation, null, false);
        return binding = new ActivitySelectConstellationBinding((ConstraintLayout) root,
                root.findViewById(R.id.recycler_list), CommonNavToolBinding.bind(root.findViewById(R.id.common_nav)));
    }

    @Override
    public void initView() {
        ScreenedUIBean filter = WearData.getInstance().getDiscoverSession().getScreenedUIBean();
        // No filter, or a filter without a range, leaves chosen null and every sign unticked.
        int[] chosen = filter == null ? null : filter.getConstellationRange();
        for (ConstellationManager.Zodiac zodiac : ConstellationManager.instance.getAllConstellationList()) {
            boolean checked = false;
            // A sign is ticked when its id appears anywhere in chosen, and |= keeps it ticked once
            // matched; for example chosen {3, 7} ticks the signs with ids 3 and 7, and a repeated
            // code changes nothing.
            for (int code : chosen == null ? new int[0] : chosen) {
                checked |= code == zodiac.id;
            }
            signs.add(new ConstellationUIBean(zodiac.id, zodiac.zodiac_name, checked));
        }
        adapter = new ConstellationAdapter(R.layout.item_constellation, signs);
        binding.constellationList.setLayoutManager(new LinearLayoutManager(this));
        binding.constellationList.setAdapter(adapter);
        binding.navToolbar.titleText.setText(R.string.discover_select_Constellations_text14);
        binding.navToolbar.rightText.setText(R.string.discover_select_done);
    }

    @Override
    public void initData() {
        // The lambda's own adapter parameter hides the field, hence this.adapter; a tap flips that
        // sign's tick and redraws only its row.
        adapter.d = (adapter, view, position) -> {
            signs.get(position).setCheck(!signs.get(position).isCheck());
            this.adapter.notifyItemChanged(position);
        };
        binding.navToolbar.backIcon.setOnClickListener(v -> finish());
        binding.navToolbar.rightText.setOnClickListener(v -> {
            // Codes are collected in list order, so ticking the signs with codes 2 and 5 posts {2,
            // 5}; with nothing ticked an empty array is still posted.
            List<Integer> codes = new ArrayList<>();
            for (ConstellationUIBean sign : signs) {
                if (sign.isCheck()) codes.add(sign.getCode());
            }
            int[] values = new int[codes.size()];
            for (int i = 0; i < values.length; i++) values[i] = codes.get(i);
            AppManager.postStickyEvent(new DiscoverEvent.ConstellationEvent(values));
            finish();
        });
    }
}
