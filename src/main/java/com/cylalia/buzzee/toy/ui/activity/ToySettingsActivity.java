/*
 * Shows and edits the settings of one toy that arrives in the launching intent. The profile is
 * first swapped for the manager's scanned instance with the same MAC. Its connect type drives the
 * connection row. Click handlers toggle the connection, open the rename and strength screens, or
 * delete the toy. Presenter updates reach onProfileChanged, which redraws only when the address
 * matches the shown toy. Every view access goes through binding, so createBinding must run before
 * initView, the handlers or updateConnectState.
 */
package com.cylalia.buzzee.toy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allania.btservice.BleManager;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.databinding.ActivityToySettingsBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import toy.ToyUpdateListener;

import app.callback3.DebouncedClickListener;

import app.chat3.Router;

import app.toy.ToyConnectionPresenter;

import config.ToyConfig;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/toy/ToySettingsActivity")
public class ToySettingsActivity extends MVPBaseActivity implements ToyUpdateListener {
    /**
     * Set only in createBinding.
     */
    public ActivityToySettingsBinding binding;
    /**
     * Set only in createPresenter; the handlers use it to disconnect toys and to reach the
     * attached view.
     */
    public ToyConnectionPresenter presenter;

    //当前玩具数据
    public ToyProfile toyProfile;

    @Override
    @Nullable
    public ToyConnectionPresenter createPresenter() {
        // Stores the new presenter in the field as well as returning it, so the click handlers can
        // call it.
        return presenter = new ToyConnectionPresenter();
    }

    @Override
    public void initData(Bundle saveInstanceState) {

    }

    @Override
    public void initView() {
        binding.tvToyName.setText(StringUtils.getString(R.string.message_toy_name_text1));
        binding.tvToyStrength.setText(StringUtils.getString(R.string.message_toy_strength_text1));

        // The caller must pass the profile as "param_serializable" inside the "param_bundle"
        // extra; the bundle is read without a null check.
        Bundle bundle = getIntent().getBundleExtra("param_bundle");
        toyProfile = (ToyProfile) bundle.getSerializable("param_serializable");
        if (toyProfile != null) {
            // Replaces the passed profile with the scanned map's entry for the same MAC, so later
            // reads and connect-type writes go to the instance the manager holds. Map keys are
            // unique, so at most one entry matches.
            Map<String, ToyProfile> sbm = BleManager.getInstance().getScannedToys();
            for (String mac : sbm.keySet()) {
                ToyProfile toyProfile1 = sbm.get(mac);
                if (toyProfile1 != null) {
                    if (mac.equals(toyProfile.getAddress())) {
                        toyProfile = toyProfile1;
                    }
                }
            }
            // The title is taken after the swap, so it shows the scanned profile's name.
            binding.toolbar.titleText.setText(toyProfile.getName());
            updateConnectState(toyProfile);
        }

    }

    @Override
    public void initData() {
        binding.toolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        // Virtual toys ignore this toggle; for real toys it disconnects all others and then
        // connects or disconnects the current one.
        binding.ivToyConnect.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (toyProfile != null) {
                    if (toyProfile != null && toyProfile.isVirtualToy()) {
                        return;
                    }
                    // Flips the icon at once; updateConnectState later sets it from the real
                    // connect type.
                    binding.ivToyConnect.setSelected(!binding.ivToyConnect.isSelected());
                    ToyProfile current = toyProfile;
                    ToyConfig.manualConnect = true;
                    Map<String, ToyProfile> toys = BleManager.getInstance().getScannedToys();
                    ArrayList<ToyProfile> virtualToys = new ArrayList<>();
                    // Every scanned real toy except the current one gets type 0 and is
                    // disconnected. Virtual toys are only collected here, not removed inside the
                    // loop.
                    for (String mac : toys.keySet()) {
                        ToyProfile profile = toys.get(mac);
                        if (profile == null) {
                            continue;
                        }
                        if (profile.isVirtualToy()) {
                            virtualToys.add(profile);
                            continue;
                        }
                        //断开其他玩具
                        if (!mac.equals(current.getAddress())) {
                            profile.setConnectType(0);
                            presenter.disconnectToy(profile);
                        }
                    }
                    if (!current.isVirtualToy()) {
                        // Types 0 and 1 count as the state to connect from. For example, type 4
                        // becomes 0 and is disconnected, while type 1 becomes 2 and connectToy is
                        // called.
                        if (current.getConnectType() != 0 && current.getConnectType() != 1) {
                            current.setConnectType(0);
                            presenter.disconnectToy(current);
                        } else {
                            current.setConnectType(2);
                            BleManager.getInstance().connectToy(current);
                        }
                    }
                    // Virtual toys in the user list are collected too; the scanned map and the
                    // user list may both hold the same one.
                    for (ToyProfile profile : BleManager.getInstance().getUserToys()) {
                        if (profile.isVirtualToy()) {
                            virtualToys.add(profile);
                        }
                    }
                    //移除虚拟玩具
                    for (ToyProfile profile : virtualToys) {
                        BleManager.getInstance().removeToy(profile);
                    }
                    // Routes the current profile back through the presenter's view, normally this
                    // activity, so onProfileChanged redraws the screen.
                    if (presenter.isViewAttached()) {
                        presenter.getView().onProfileChanged(current);
                    }
                }
            }
        });

        binding.rvLayoutName.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (toyProfile != null && toyProfile.isVirtualToy()) {
                    return;
                }
                if (toyProfile != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param_serializable", toyProfile);
                    // Passes the current profile to the rename screen under the same key this
                    // screen reads.
                    Router.navigateBundle(ToySettingsActivity.this, "/toy/EditToyNameActivity", bundle, null, null, "right_in");
                }
            }
        });

        binding.rvLayoutStrength.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (toyProfile != null && toyProfile.isVirtualToy()) {
                    return;
                }
                // Shows a toast instead of opening the strength screen when the call on this line
                // returns non-null and the IM session's chat control user id is non-empty.
                if (android.support.v4.media.c_2.e() != null && !TextUtils.isEmpty(WearData.getInstance().getIMSession().getChatControlBean().getUserId())) {
                    ToastUtils.showShort(StringUtils.getString( R.string.message_toy_upgrate_toast2));
                    return;
                }
                if (toyProfile != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param_serializable", toyProfile);
                    Router.navigateBundle(ToySettingsActivity.this, "/toy/ToyStrengthActivity", bundle, null, null, "right_in");
                }
            }
        });

        binding.btnDelete.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (toyProfile != null) {
                    // Asks for confirmation first; only onConfirm deletes, and cancelling leaves
                    // everything unchanged.
                    DialogBuilder builder = DialogBuilder.of(ToySettingsActivity.this);
                    builder.title = StringUtils.getString( R.string.message_toy_delete_text2);
                    builder.sureText = StringUtils.getString( R.string.overall_pop_up_button4);
                    builder.cancelOnTouchOutside = true;
                    builder.listener = new DialogBuilder.DialogListener() {
                                @Override
                                public void onConfirm(String content) {
                                    // Takes a local copy of the field so the null and virtual
                                    // checks apply to one value.
                                    ToyProfile tp = toyProfile;
                                    if (tp != null) {
                                        if (!tp.isVirtualToy()) {
                                            presenter.disconnectToy(toyProfile);
                                            BleManager manager = BleManager.getInstance();
                                            // Removes the first user toy with a matching address
                                            // and saves the list with the "delete" action. The
                                            // break matters because the list was just changed
                                            // while being iterated.
                                            for (ToyProfile profile : manager.getUserToys()) {
                                                if (TextUtils.equals(profile.getAddress(), tp.getAddress())) {
                                                    manager.getUserToys().remove(profile);
                                                    manager.saveToys(manager.getUserToys(), profile, "delete");
                                                    break;
                                                }
                                            }
                                            // Clears the remembered last-connected MAC only when
                                            // it is this toy's.
                                            if (TextUtils.equals(WearData.getInstance().getToySession().getLastConnectToyMac(), tp.getAddress())) {
                                                WearData.getInstance().getToySession().setLastConnectToyMac("");
                                            }
                                        } else {
                                            BleManager.getInstance().removeToy(toyProfile);
                                        }
                                    }
                                    // Closes the screen after any confirm, even when the profile
                                    // was null.
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            };
                    builder.buildTitleDialog();
                }
            }
        });
    }

    /**
     * Maps the connect type to the icon, the status text and the strength row. The strength row is
     * visible only for type 4.
     */
    public final void updateConnectState(ToyProfile toyProfile) {
        // The value text comes from the manager's name for this address, which can differ from the
        // toolbar title.
        binding.tvToyValue.setText(BleManager.getInstance().getToyName(toyProfile.getAddress()));

        switch (toyProfile.getConnectType()) {
            case 0:
            case 1:
                binding.ivToyConnect.setSelected(false);
                binding.tvToyConnect.setText(StringUtils.getString( R.string.message_toy_state3));
                binding.rvLayoutStrength.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                binding.ivToyConnect.setSelected(true);
                binding.tvToyConnect.setText(StringUtils.getString( R.string.message_toy_state1));
                binding.rvLayoutStrength.setVisibility(View.GONE);
                break;
            case 4:
                binding.ivToyConnect.setSelected(true);
                binding.tvToyConnect.setText(StringUtils.getString( R.string.message_toy_state2));
                binding.rvLayoutStrength.setVisibility(View.VISIBLE);
                // Any type other than 0 to 4 leaves all three views as they were.
                break;
        }
    }

    @Override
    public ActivityToySettingsBinding createBinding() {
        return binding = ActivityToySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the screen, so connect-type changes made while it was hidden
        // are shown.
        if (toyProfile != null) {
            updateConnectState(toyProfile);
        }
    }

    @Override
    public void onProfileChanged(ToyProfile tp) {
        // Ignores null updates and updates for other toys; a matching update replaces the shown
        // profile with the new instance.
        if (toyProfile != null && tp != null && TextUtils.equals(toyProfile.getAddress(), tp.getAddress())) {
            toyProfile = tp;
            updateConnectState(toyProfile);
        }
    }
}
