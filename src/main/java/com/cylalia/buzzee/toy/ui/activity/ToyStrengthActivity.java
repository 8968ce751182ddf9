/*
 * Screen that lets the user set an output strength for each function of one toy and save it.
 * initView reads the toy profile from the launching intent and attaches the adapter to
 * functionStrengthList. initData(Bundle) loads the stored strength for the toy's address, copies
 * it into the BLE manager, and fills the list with one row for each function the toy's config
 * enables. The save action copies the edited row values back into strengthBean, posts them to the
 * server with a callback built on the presenter, and logs the change. onRefresh pushes
 * strengthBean into the BLE manager and into the session cache under the toy's address, then
 * closes the screen.
 */
package com.cylalia.buzzee.toy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.toy.ToyOperateCallback;
import app.toy.ToyStatusPresenter;

import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import mvp.MvpPresenter;
import util.AddressUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.GsonUtils;
import com.allania.btservice.BleManager;
import com.allania.btservice.ToyListenerCallback;
import com.allania.btservice.bean.ToyStrengthBean;
import com.cylalia.buzzee.common.manager.log.bean.LogMineToyBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.adapter.ToyFunctionStrengthAdapter;
import com.cylalia.buzzee.toy.bean.FunctionStrengthBean;
import com.cylalia.buzzee.toy.databinding.ActivityToyStrengthBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.StrengthBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import toy.ToyStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/toy/ToyStrengthActivity")
public class ToyStrengthActivity extends MVPBaseActivity implements ToyStateListener {
    /**
     * The edited values live here. They are loaded from the session map keyed by address, written
     * by the save click, and put back into that map in onRefresh.
     */
    public StrengthBean strengthBean;//玩具的输出强度信息
    public ToyProfile toyProfile;//需要设置的玩具信息
    /**
     * BLE-side copy for the same address. initData(Bundle) and onRefresh refill it from
     * strengthBean's eight values and save it to BleManager.
     */
    public ToyStrengthBean toyStrengthBean;//玩具的输出强度信息
    /**
     * Rows shown by the adapter, in the order initData(Bundle) builds them. The save click reads
     * each row's value back by its function key.
     */
    public List<FunctionStrengthBean> functionStrengthList;
    public ToyFunctionStrengthAdapter functionStrengthAdapter;
    public int retryCount = 0;
    public long lastClickTime3 = 0;


    @Override
    public ViewBinding createBinding() {
        return ActivityToyStrengthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        ((ActivityToyStrengthBinding) binding).toolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        ((ActivityToyStrengthBinding) binding).toolbar.rightText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //蓝牙升级中...
                if (android.support.v4.media.c_2.e() != null) {
                    ToastUtils.showShort(f0_2.a(R.string.message_toy_upgrate_toast2));
                    return;
                }
                showLoading();

                if (strengthBean != null) {
                    ArrayList<String> titles = new ArrayList<>();
                    // Each row writes its value into the field of strengthBean's data that matches
                    // its function key; rows with any other key are ignored. Log labels use the
                    // row's own title, except v1 and v2, which use fixed strings because all
                    // vibration rows share one title in the list.
                    for (FunctionStrengthBean bean : functionStrengthList) {
                        if (TextUtils.equals(bean.getFunction(), "v")) {
                            strengthBean.getData().setV(bean.getValue());
                            titles.add(bean.getTitle() + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "v1")) {
                            strengthBean.getData().setV1(bean.getValue());
                            titles.add(f0_2.a(R.string.chat_toy_text9) + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "v2")) {
                            strengthBean.getData().setV2(bean.getValue());
                            titles.add(f0_2.a(R.string.chat_toy_text11) + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "p")) {
                            strengthBean.getData().setP(bean.getValue());
                            titles.add(bean.getTitle() + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "r")) {
                            strengthBean.getData().setR(bean.getValue());
                            titles.add(bean.getTitle() + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "t")) {
                            strengthBean.getData().setT(bean.getValue());
                            titles.add(bean.getTitle() + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "f")) {
                            strengthBean.getData().setF(bean.getValue());
                            titles.add(bean.getTitle() + ":" + bean.getValue());
                        } else if (TextUtils.equals(bean.getFunction(), "s")) {
                            strengthBean.getData().setS(bean.getValue());
                            titles.add(bean.getTitle() + ":" + bean.getValue());
                        }
                    }
                    // The cast matches createPresenter, which returns a ToyStatusPresenter, and
                    // the request callback is built around that presenter.
                    final ToyStatusPresenter presenter = (ToyStatusPresenter) ToyStrengthActivity.this.presenter;

                    ToyOperateCallback callback = new ToyOperateCallback(presenter);
                    // The request body holds the toy id and the data object serialized to a JSON
                    // string rather than a nested object.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("toyId", strengthBean.getToyId());
                    map.put("data", GsonUtils.toJson(strengthBean.getData()));
                    NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/toy-strength/save", map, new ToyListenerCallback(callback));
                    // Joins the collected titles with commas into one detail string for the action
                    // log.
                    String content_detail_title = "";
                    for (String title : titles) {
                        if (g0_2.c(content_detail_title)) {
                            content_detail_title = title;
                        } else {
                            content_detail_title = content_detail_title + "," + title;
                        }
                    }
                    // The action is logged only if at least one row matched a known function. The
                    // toy address is formatted before it goes into the log.
                    if (!TextUtils.isEmpty(content_detail_title)) {
                        String address = AddressUtils.formatAddressForLog(toyProfile.getAddress());
                        LogMineToyBean logBean = new LogMineToyBean();
                        logBean.setPage("toy module");
                        logBean.setButton("change toy intensity");
                        logBean.setContent_detail(content_detail_title);
                        logBean.setToys(new String[]{address});
                        ActionLogger.LoggerHolder.instance.logEvent("Y0036", logBean);
                    }

                }
            }
        });

        // The adapter is created in initView, so this listener is attached only if that has
        // already run with a non-null profile.
        if (functionStrengthAdapter != null) {
            functionStrengthAdapter.listener = new ToyFunctionStrengthAdapter.StrengthCallback() {
                @Override
                public void onStrengthChanged(String function, int value) {

                }
            };
        }
    }

    @Override
    public void initView() {
        ((ActivityToyStrengthBinding) binding).toolbar.helpIcon.setVisibility(View.GONE);
        ((ActivityToyStrengthBinding) binding).tvTip.setText(f0_2.a(R.string.message_toy_strength_text2));
        // The list is created before the profile check, so initData(Bundle) and the save click see
        // a list even when no profile was passed.
        functionStrengthList = new ArrayList<>();
        //获取玩具信息
        Bundle bundle = getIntent().getBundleExtra("param_bundle");
        // toyProfile is assigned only here, and both initData(Bundle) and the save handler read
        // it.
        toyProfile = (ToyProfile) bundle.getSerializable("param_serializable");
        if (null != toyProfile) {
            ((ActivityToyStrengthBinding) binding).toolbar.titleText.setText(f0_2.a(R.string.message_toy_strength_text1));
            ((ActivityToyStrengthBinding) binding).toolbar.rightText.setText(f0_2.a(R.string.common_save));

            // The adapter wraps this same list instance, so later clear and add calls followed by
            // notifyDataSetChanged update the rows in place.
            functionStrengthAdapter = new ToyFunctionStrengthAdapter(functionStrengthList);
            ((ActivityToyStrengthBinding) binding).rvList.setLayoutManager(new LinearLayoutManager(this));
            ((ActivityToyStrengthBinding) binding).rvList.setAdapter(functionStrengthAdapter);

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The address is the key for both the session strength map and BleManager. Nothing below
        // runs if it is empty.
        String address = AddressUtils.getAddress(toyProfile);
        if (!TextUtils.isEmpty(address)) {
            strengthBean = WearData.getInstance().getToySession().getToyStrength().get(address);
            toyStrengthBean = BleManager.getInstance().getToyStrength(address);

            // With nothing cached for this address a new StrengthBean is used, so the rows start
            // from its initial values.
            if (strengthBean == null) {
                strengthBean = new StrengthBean(address);
            }
            // The argument order is v, v1, v2, r, p, s, t, f, so r comes before p here. Keep it
            // matched to setStrength's parameters when editing.
            toyStrengthBean.setStrength(strengthBean.getData().getV(), strengthBean.getData().getV1(), strengthBean.getData().getV2(), strengthBean.getData().getR(), strengthBean.getData().getP(), strengthBean.getData().getS(), strengthBean.getData().getT(), strengthBean.getData().getF());
            BleManager.getInstance().saveToyStrength(toyStrengthBean);
            ToyProfile toyProfile = this.toyProfile;
            String toyFunctions = "";
            String symbol = toyProfile.getSymbol();
            if (!TextUtils.isEmpty(symbol)) {
                ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
                // Functions come from the config only when its motor list is non-empty. The flags
                // are checked in the fixed order v, v1, v2, p, r, t, s, f, and that order becomes
                // the row order.
                if (toyConfigInfoBean != null && toyConfigInfoBean.getMotors() != null && toyConfigInfoBean.getMotors().size() > 0) {
                    ArrayList<String> functions = new ArrayList<>();
                    if (toyConfigInfoBean.getFunc().isV()) functions.add("v");
                    if (toyConfigInfoBean.getFunc().isV1()) functions.add("v1");
                    if (toyConfigInfoBean.getFunc().isV2()) functions.add("v2");
                    if (toyConfigInfoBean.getFunc().isP()) functions.add("p");
                    if (toyConfigInfoBean.getFunc().isR()) functions.add("r");
                    if (toyConfigInfoBean.getFunc().isT()) functions.add("t");
                    if (toyConfigInfoBean.getFunc().isS()) functions.add("s");
                    if (toyConfigInfoBean.getFunc().isF()) functions.add("f");

                    // Example: with flags v, v1 and p set, functions is [v, v1, p]. v is skipped
                    // because v1 is present, so toyFunctions becomes "v1,p".
                    for (String function : functions) {
                        // with separate v1/v2 motors the combined "v" entry is left out
                        if ((functions.contains("v1") || functions.contains("v2")) && TextUtils.equals(function, "v")) {
                            continue;
                        }
                        if (g0_2.c(toyFunctions)) {
                            toyFunctions = function;
                        } else {
                            toyFunctions = toyFunctions + "," + function;
                        }
                    }
                }

            }
            // A symbol equal to q, ignoring case, overrides whatever was derived above and shows
            // only the s row, even when there is no config.
            if (symbol != null && TextUtils.equals(symbol.toLowerCase(), "q")) {
                toyFunctions = "s";
            }
            // Clearing first keeps rows from piling up if this runs again. An empty function
            // string leaves the list empty and skips the adapter refresh.
            functionStrengthList.clear();
            if (!TextUtils.isEmpty(toyFunctions)) {
                String[] val = toyFunctions.split(",");
                // Each key becomes a row with a label and its current value from strengthBean. v,
                // v1 and v2 all share the same label, and unknown keys add no row.
                for (String function : val) {
                    if (TextUtils.equals(function, "v")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text3), strengthBean.getData().getV()));
                    } else if (TextUtils.equals(function, "v1")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text3), strengthBean.getData().getV1()));
                    } else if (TextUtils.equals(function, "v2")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text3), strengthBean.getData().getV2()));
                    } else if (TextUtils.equals(function, "r")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text5), strengthBean.getData().getR()));
                    } else if (TextUtils.equals(function, "p")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text4), strengthBean.getData().getP()));
                    } else if (TextUtils.equals(function, "t")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text8), strengthBean.getData().getT()));
                    } else if (TextUtils.equals(function, "f")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text10), strengthBean.getData().getF()));
                    } else if (TextUtils.equals(function, "s")) {
                        functionStrengthList.add(new FunctionStrengthBean(function, f0_2.a(R.string.chat_toy_text7), strengthBean.getData().getS()));
                    }
                }
                functionStrengthAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        return new ToyStatusPresenter();
    }

    @Override
    public void onRefresh() {
        // The sync runs only when all three fields are set, but finish() below runs in every case.
        if (strengthBean != null && toyStrengthBean != null && toyProfile != null) {
            toyStrengthBean.setStrength(strengthBean.getData().getV(), strengthBean.getData().getV1(), strengthBean.getData().getV2(), strengthBean.getData().getR(), strengthBean.getData().getP(), strengthBean.getData().getS(), strengthBean.getData().getT(), strengthBean.getData().getF());
            BleManager.getInstance().saveToyStrength(toyStrengthBean);//保存蓝牙玩具强度


            // Putting strengthBean into the session map under this address is what
            // initData(Bundle) reads back the next time the screen opens.
            String address = AddressUtils.getAddress(toyProfile);
            if (!TextUtils.isEmpty(address)) {
                WearData.getInstance().getToySession().getToyStrength().put(address, strengthBean);
            }
        }
        finish();
    }

    @Override
    public void onProfileSelected(ToyProfile profile) {

    }
}
