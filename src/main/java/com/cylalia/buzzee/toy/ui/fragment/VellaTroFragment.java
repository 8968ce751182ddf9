/*
 * Shows two lists of toys: the user's bound toys and the toys found by scanning. initData starts a
 * scan through the presenter. initView sets the text, the search animation and both adapters, and
 * then logs the bound toy addresses. onProfilesLoaded rebuilds both lists from the presenter's
 * profiles and is called from initView and from onResume. onProfileUpdated patches single rows.
 * connectToy may ask the user to confirm before the presenter connects.
 */
package com.cylalia.buzzee.toy.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.chat3.ActionLogger;
import app.toy.VellaTroPresenter;

import vellatro.ui.VellaTroAnimatorListener;
import vellatro.ui.VellaTroAdapterListener;

import com.blankj.utilcode.util.f0_2;
import com.allania.btservice.BleManager;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.manager.log.bean.LogMineToyBean;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.adapter.MineToyAdapter;
import com.cylalia.buzzee.toy.adapter.VellaTroAdapter;
import com.cylalia.buzzee.toy.databinding.FragmentVellaTroBinding;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import toy.ToyListListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import util.AddressUtils;

public class VellaTroFragment extends MVPBaseFragment implements ToyListListener {
    public FragmentVellaTroBinding binding;
    public VellaTroPresenter presenter;

    // 用户已经绑定过的设备信息

    public List<ToyProfile> mineToys;

    // 曾经搜索过的设备信息
    public List<ToyProfile> searchedToys;


    public VellaTroAdapter vellaTroAdapter;
    public MineToyAdapter mineToyAdapter;


    @Override
    public ViewBinding createBinding() {
        return binding = FragmentVellaTroBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.startScan();
    }


    @Override
    public void initView() {
        binding.searchTextLoading.setText(f0_2.a(R.string.message_toy_text1));
        binding.tvTitleMine.setText(f0_2.a(R.string.message_toy_text4));
        binding.tvTitleSearch.setText(f0_2.a(R.string.message_toy_text5));
        binding.tvToyGpsTip.setText(f0_2.a(R.string.message_toy_text2));
        binding.rvVellaTro.setVisibility(View.GONE);
        binding.tvToyGpsTip.setVisibility(View.VISIBLE);


        binding.lavStartSearchAnim.setAnimation("bluetooth_start_search.json");
        binding.lavCirculationSearchAnim.setAnimation("bluetooth_circulation_search.json");
        binding.lavCirculationSearchAnim.setVisibility(View.GONE);
        binding.lavStartSearchAnim.addAnimatorListener(new VellaTroAnimatorListener(this));
        binding.lavStartSearchAnim.loop(false);
        binding.lavStartSearchAnim.playAnimation();

        // A null result from getUserToys is replaced with an empty list, so the loops in
        // onProfilesLoaded and onProfileUpdated can run safely.
        mineToys = BleManager.getInstance().getUserToys();
        if (mineToys == null){
            mineToys = new ArrayList<>();
        }

        // searchedToys is kept if it already exists, because onProfilesLoaded clears and refills
        // it anyway.
        if (searchedToys == null) {
            searchedToys = new ArrayList<>();
        }

        binding.rvMineToys.setLayoutManager(new LinearLayoutManager(getContext()));
        mineToyAdapter = new MineToyAdapter(mineToys);
        binding.rvMineToys.setAdapter(mineToyAdapter);

        binding.rvVellaTro.setLayoutManager(new LinearLayoutManager(getContext()));
        vellaTroAdapter = new VellaTroAdapter(searchedToys);
        binding.rvVellaTro.setAdapter(vellaTroAdapter);

        // A tap on a found toy goes through connectToy, so the confirmation check applies to it.
        vellaTroAdapter.listener = toy -> {
            connectToy(toy);
        };



        mineToyAdapter.listener = new VellaTroAdapterListener(this);
        // This runs after both adapters exist, so the adapter branches in onProfilesLoaded refresh
        // the lists on the first load.
        onProfilesLoaded(presenter.getSortedToys());



        binding.rvMineToys.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.rvVellaTro.setOverScrollMode(View.OVER_SCROLL_NEVER);


        String[] toysArray = new String[BleManager.getInstance().getUserToys().size()];

        // Each bound toy's address goes through formatAddressForLog in list order. For example,
        // three user toys give a three-element array for the event.
        for (int i = 0; i < BleManager.getInstance().getUserToys().size(); i++) {
            toysArray[i] = AddressUtils.formatAddressForLog(BleManager.getInstance().getUserToys().get(i).getAddress());
        }

        // 上报用户已绑定的玩具列表
        LogMineToyBean bean = new LogMineToyBean();
        bean.setToys(toysArray);
        ActionLogger.getInstance().logEvent("Y0036", bean);
    }

    @Override
    public void onProfileUpdated(ToyProfile profile) {
        // 更新已经限定的数据model
        for (ToyProfile userToy : mineToys) {
            if (TextUtils.equals(userToy.getAddress(), profile.getAddress())){
                if (mineToyAdapter != null) {
                    for (int i = 0; i < mineToyAdapter.profiles.size(); i++) {
                        ToyProfile item = mineToyAdapter.profiles.get(i);
                        if (Objects.equals(item.getAddress(), profile.getAddress())) {
                            item.setRssi(profile.getRssi());
                            item.setBatteryLevel(profile.getBatteryLevel());
                            item.setConnectType(profile.getConnectType());
                            mineToyAdapter.notifyItemChanged(i);
                            break;
                        }
                    }

                }
            }
        }

        // Found toys take only the new rssi. Battery and connect type are not copied into that
        // list.
        for (ToyProfile searchedToy : searchedToys) {
            if (TextUtils.equals(searchedToy.getAddress(), profile.getAddress())){
                if (vellaTroAdapter != null) {
                    for (int i = 0; i < vellaTroAdapter.profiles.size(); i++) {
                        ToyProfile item = vellaTroAdapter.profiles.get(i);
                        if (Objects.equals(item.getAddress(), profile.getAddress())) {
                            item.setRssi(profile.getRssi());
                            vellaTroAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }


    }


    @Override
    public void onProfilesLoaded(List<ToyProfile> profiles) {
        // The found list is rebuilt on every call, but mineToys is not cleared, so bound toys stay
        // even when they are missing from profiles.
        searchedToys.clear();
        for (ToyProfile profile : profiles) {
            // A profile with connect type 4 replaces the bound entry that has its address and is
            // saved with an empty tag, or it is appended and saved with "add". For example, with
            // mine [A] and profiles [A(4), B(4), C(2)], A is replaced and saved, B is added and
            // saved, and found becomes [C].
            if (profile.getConnectType() == 4) {
                boolean isHas = false;
                for (int i = 0; i < mineToys.size(); i++) {
                    if (TextUtils.equals(profile.getAddress(), mineToys.get(i).getAddress())) {
                        mineToys.set(i, profile);
                        BleManager.getInstance().saveToys(mineToys, profile, "");
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    mineToys.add(profile);
                    BleManager.getInstance().saveToys(mineToys, profile, "add");

                }
            } else {
                // Other connect types only refresh a matching bound entry, without saving. A
                // profile with no match goes to the found list.
                boolean isHas = false;
                for (int i = 0; i < mineToys.size(); i++) {
                    if (TextUtils.equals(profile.getAddress(), mineToys.get(i).getAddress())) {
                        mineToys.set(i, profile);
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    searchedToys.add(profile);
                }
            }

        }

        if (mineToyAdapter != null) {
            // The sort uses ToyProfile's own ordering, and it only happens when the adapter
            // exists.
            Collections.sort(mineToys);
            mineToyAdapter.setData(mineToys);
        }

        if (vellaTroAdapter != null) {
            vellaTroAdapter.setData(searchedToys);
        }

        if (mineToys != null && mineToys.size() > 0) {
            binding.tvTitleMine.setVisibility(View.VISIBLE);
            binding.rvMineToys.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleMine.setVisibility(View.GONE);
            binding.rvMineToys.setVisibility(View.GONE);
        }

        if (searchedToys != null && searchedToys.size() > 0) {
            binding.tvTitleSearch.setVisibility(View.VISIBLE);
            binding.rvVellaTro.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleSearch.setVisibility(View.GONE);
            binding.rvVellaTro.setVisibility(View.GONE);
        }

        // When both lists are empty, the tip shows and the first loading text is set. Otherwise
        // the tip hides and the third text is set.
        if ((searchedToys == null || searchedToys.size() <= 0)
                && (mineToys == null || mineToys.size() <= 0)) {
            binding.tvToyGpsTip.setVisibility(View.VISIBLE);
            binding.searchTextLoading.setText(f0_2.a(R.string.message_toy_text1));
        } else {
            binding.tvToyGpsTip.setVisibility(View.GONE);
            binding.searchTextLoading.setText(f0_2.a(R.string.message_toy_text3));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes both lists from the presenter when the user comes back to
        // this screen.
        onProfilesLoaded(presenter.getSortedToys());
    }

    @Override
    public VellaTroPresenter createPresenter() {
        return presenter = new VellaTroPresenter();
    }

    // 弹框提示用户用户正在连接的设备是否连接
    public final void connectToy(ToyProfile profile) {
        boolean isAddToy = true;
        boolean isSameAddress = false;
        // Any user toy with connect type 4 clears isAddToy. isSameAddress is set only if such a
        // toy has the tapped address. For example, with user toys [X(4)], tapping X gives the
        // "same device" dialog and tapping Y asks about Y.
        for (ToyProfile p : BleManager.getInstance().getUserToys()) {
            if (p.getConnectType() == 4) {
                if (TextUtils.equals(p.getAddress(), profile.getAddress())) {
                    isAddToy = false;
                    isSameAddress = true;
                } else {
                    isAddToy = false;
                }
            }
        }

        if (!isAddToy) {
            // 当前连接的已经有自动链接成功的设备
            String title;
            String sureText;
            if (isSameAddress) {
                title = f0_2.a(R.string.message_toy_popup2);
                sureText = f0_2.a(R.string.message_toy_state3);
            } else {
                // The stored toy name is used when it is not empty. Otherwise the profile's own
                // name goes into the question.
                if (TextUtils.isEmpty(BleManager.getInstance().getToyName(profile.getAddress()))) {
                    title = f0_2.a(R.string.message_toy_popup3) + " " + profile.getName() + "?";
                } else {
                    title = f0_2.a(R.string.message_toy_popup3) + " " + BleManager.getInstance().getToyName(profile.getAddress()) + "?";
                }
                sureText = f0_2.a(R.string.overall_pop_up_button18);
            }
            DialogBuilder builder = DialogBuilder.of(getActivity());
            builder.title = title;
            builder.sureText = sureText;
            builder.cancelable = true;
            // Confirming connects through the presenter, and cancelling does nothing. The dialog
            // can also be dismissed, because cancelable is set.
            builder.listener = new DialogBuilder.DialogListener() {
                @Override
                public void onConfirm(String tag) {
                    presenter.connectToy(profile);
                }

                @Override
                public void onCancel() {

                }
            };
            builder.buildTitleDialog();


        } else {
            // With no connect-type-4 user toy, the connection starts straight away with no dialog.
            presenter.connectToy(profile);
        }
    }


}
