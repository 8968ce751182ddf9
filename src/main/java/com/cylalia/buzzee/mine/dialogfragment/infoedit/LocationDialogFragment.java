/*
 * Edits the user's location as a single value. The value can come from the "content" argument,
 * from a geocoded device fix when location permission is granted, or from a row picked in a
 * catalogue loaded from the session cache or the location-config endpoint. selectedLocation is the
 * shared state: fixes, row clicks and restoreSelection write it, and refreshLocationText and
 * collectData read it. hasUserSelected stops a late fix from overwriting a picked row until the
 * location text is tapped again. onDetach unregisters what requestLocation registers on the
 * LocationUtils singleton.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.utils.LocationUtils;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.InfoEditLocationAdapter;
import com.cylalia.buzzee.mine.databinding.DialogfragmentLocationBinding;
import com.cylalia.buzzee.mine.presenter.FriendListCallback;
import com.cylalia.buzzee.mine.presenter.ToyListPresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.LocationConfigBean;

import permission.PermissionGroups;

import app.config.LocationConfigCallback;
import app.callback3.DebouncedClickListener;
import app.emoji.DensityUtils;
import app.infoedit.LocationRunnable;
import app.permission.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0.c_2;

import contract.ToyListView;

public class LocationDialogFragment extends EditInfoDialogFragment {

    public static final int INITIAL_VALUE = 0;

    /**
     * Either a catalogue entry's English name or a geocoded address. Null or empty means nothing
     * is chosen, and the text then shows a prompt.
     */
    public String selectedLocation;


    /**
     * The adapter holds this instance, so it is refilled in place.
     */
    public List<LocationConfigBean> locationConfigs = new ArrayList<>();

    public InfoEditLocationAdapter locationAdapter;

    /**
     * The entry currently flagged. A new pick uses it to clear the previous row, which keeps
     * selection single.
     */
    public LocationConfigBean selectedConfig;
    /**
     * Set true by any row click and false by a tap on the location text. While true, every
     * location fix is ignored.
     */
    public boolean hasUserSelected = false;

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        if (getContext() == null) {
            return;
        }

        if (getArguments() != null) {
            String mTitle = getArguments().getString("title");
            ((DialogfragmentLocationBinding) binding).navToolBar.titleText.setText(mTitle);
            selectedLocation = getArguments().getString("content");
        }
        ((DialogfragmentLocationBinding) binding).secondLabel.setText(f0_2.a(R.string.me_info_location_notice1));
        ((DialogfragmentLocationBinding) binding).firstLabel.setText(f0_2.a(R.string.me_info_text1));

        // Draws the argument value before the catalogue or any fix arrives.
        refreshLocationText();
    }

    @Override
    public View getNavView() {
        return ((DialogfragmentLocationBinding) binding).navToolBar.backIcon;
    }

    @Override
    public HashMap<String, Object> collectData() {
        HashMap<String, Object> changedData = new HashMap<>();
        String key = CommonEnum.BasicInfoType.LOCATION.getValue();
        // Sent as it stands: null if there was no "content" argument, "" after a row is
        // deselected, otherwise an English name or an address.
        changedData.put(key, selectedLocation);
        return changedData;
    }

    @Override
    public boolean needsSensitiveCheck() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // LocationUtils is a shared singleton. Removing the listener's updates, dropping the
        // manager and clearing the callback keep fixes from reaching this detached fragment.
        LocationUtils utils = LocationUtils.getInstance();
        LocationManager locationManager = utils.locationManager;
        if (locationManager != null) {
            locationManager.removeUpdates(utils.locationListener);
            utils.locationManager = null;
        }
        utils.callback = null;
    }

    @Override
    public void initData(Bundle bundle) {
        // Assumes the presenter is a ToyListPresenter; the cast throws otherwise.
        ToyListPresenter toyListPresenter = (ToyListPresenter) presenter;
        //请求位置枚举
        if (WearData.getInstance().getAppSession().getLocationConfig() != null && toyListPresenter.getView() != null) {
            ((ToyListView) toyListPresenter.getView())
                    .onLocationConfigLoaded(WearData.getInstance().getAppSession().getLocationConfig());
        } else {
            // Taken when the cache is empty or the presenter has no view. The reply is routed
            // through LocationConfigCallback and FriendListCallback to the presenter.
            FriendListCallback callback = new FriendListCallback(toyListPresenter);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/common/location-config", new HashMap<>(),
                    new LocationConfigCallback(callback));
        }
        // The first request passes true. Without permission it then posts the runnable only while
        // the stored "isReqLocation" flag is false.
        requestLocation(true);
        ((DialogfragmentLocationBinding) binding).locationText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LogUtils.d("LocationDialogFragment", " dtvLocation click");
                // Re-enables automatic fill and asks again with false, which without permission
                // always posts the runnable.
                hasUserSelected = false;
                requestLocation(false);
            }
        });
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentLocationBinding) binding).navToolBar.rightText;
    }

    @Override
    public void onLocationConfigLoaded(List configs) {
        // The list is cleared before the empty check, so an empty delivery leaves the list empty
        // and the adapter as it was.
        locationConfigs.clear();
        if (configs == null || configs.isEmpty()) {
            return;
        }
        locationConfigs.addAll(configs);
        // Flags are restored before the adapter binds or refreshes, so rows draw with the right
        // state.
        restoreSelection();
        setupAdapter();
    }

    public final void setupAdapter() {
        if (locationConfigs == null) {
            return;
        }

        if (locationAdapter != null) {
            locationAdapter.notifyDataSetChanged();
        } else {
            // Reuses the language row layout for location rows.
            locationAdapter = new InfoEditLocationAdapter(R.layout.view_language_item, locationConfigs);
            ((DialogfragmentLocationBinding) binding).recyclerView.setAdapter(locationAdapter);
            ((DialogfragmentLocationBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            locationAdapter.d = new c_2() {
                @Override
                public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Both selecting and deselecting mark the choice as manual, which blocks later
                    // fixes.
                    hasUserSelected = true;
                    LocationConfigBean locationConfigBean = locationConfigs.get(position);

                    //检查当前项是否已选中
                    boolean isSelected = locationConfigBean.isSelect();

                    //单选逻辑：先取消其他选项，再选中当前项
                    if (isSelected) {
                        //已选中，取消选中
                        locationConfigBean.setSelect(false);
                        // The empty string makes refreshLocationText show the prompt, and
                        // collectData then sends "".
                        selectedLocation = "";
                        selectedConfig = null;
                    } else {
                        //取消之前选中的选项
                        if (selectedConfig != null) {
                            // Clears the previous entry's flag and redraws only that row instead
                            // of the whole list.
                            int index = locationConfigs.indexOf(selectedConfig);
                            locationConfigs.get(index).setSelect(false);
                            locationAdapter.notifyItemChanged(index);
                        }

                        //选中当前项
                        locationConfigBean.setSelect(true);
                        selectedConfig = locationConfigBean;
                        // Stores the English name, the same form restoreSelection compares
                        // against.
                        selectedLocation = locationConfigBean.getMultilingualEntity().getEn();
                    }

                    //刷新当前项
                    locationAdapter.notifyItemChanged(position);
                    //刷新位置文本显示
                    refreshLocationText();
                }
            };
        }
    }

    public final void requestLocation(boolean locationServiceOpen) {
        // Persisted flag read with a default of false.
        boolean isReqLocation = z_2.b().a.decodeBool("isReqLocation", false);
        //有权限直接访问
        if (PermissionUtils.isGranted(PermissionGroups.getLocationPermissions())) {
            // With permission, fixes come back through this callback until onDetach clears it.
            LocationUtils.getInstance().requestLocation(getActivity(), new LocationUtils.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    // A row the user picked wins over any fix.
                    if (hasUserSelected) {
                        return;
                    }
                    // The address replaces the value even when it is empty, but only a non-empty
                    // address redraws the text and re-runs matching.
                    selectedLocation = LocationUtils.getInstance().getAddress(getContext(), location);

                    //更新文本
                    if (!TextUtils.isEmpty(selectedLocation) && !hasUserSelected) {
                        refreshLocationText();
                        restoreSelection();
                        setupAdapter();
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        } else {
            // Without permission there are two cases. With true (the first call), the runnable is
            // posted only while the flag is false. With false (a tap), it is always posted. The
            // runnable runs 200 ms later on the main thread and gets this fragment and the
            // argument.
            if (!isReqLocation || !locationServiceOpen) {
                ThreadUtils.getMainHandler().postDelayed(new LocationRunnable(this, locationServiceOpen), 200);
            }
        }

    }

    public final void restoreSelection() {
        // With no value or no catalogue nothing is matched, and the existing flags stay as they
        // are.
        if (TextUtils.isEmpty(selectedLocation)||locationConfigs==null||locationConfigs.isEmpty()){
            return;
        }
        // Matching is by exact English name. "Tokyo" flags only the entry whose English name is
        // "Tokyo" and unflags all others. If nothing matches, every row ends up unflagged.
        for (int j = 0; j < locationConfigs.size(); j++) {
            LocationConfigBean bean = locationConfigs.get(j);
            if (selectedLocation.equals(bean.getMultilingualEntity().getEn())) {
                bean.setSelect(true);
                selectedConfig = bean;
            } else {
                bean.setSelect(false);
            }
        }
    }

    public final void refreshLocationText() {
        // 16 dp converted to pixels, used as both width and height of the trailing icon.
        int smallSize = DensityUtils.dp2px(AppManager.sApp, (float) 16);
        // An empty value shows the prompt in a muted colour with a refresh icon. A set value shows
        // in the primary colour with a location icon.
        if (TextUtils.isEmpty(selectedLocation)) {
            ((DialogfragmentLocationBinding) binding).locationText.setText(f0_2.a(R.string.me_info_location_notice2));
            ((DialogfragmentLocationBinding) binding).locationText.setTextColor(ContextCompat.getColor(getContext(), R.color.BaseLow1));
            ((DialogfragmentLocationBinding) binding).locationText.setDrawableRes(R.drawable.icon_refresh_sel, 1, smallSize, smallSize);
        } else {
            ((DialogfragmentLocationBinding) binding).locationText.setText(selectedLocation);
            ((DialogfragmentLocationBinding) binding).locationText.setTextColor(ContextCompat.getColor(getContext(), R.color.Primary));
            ((DialogfragmentLocationBinding) binding).locationText.setDrawableRes(R.drawable.icon_location, 1, smallSize, smallSize);
        }
    }
}
