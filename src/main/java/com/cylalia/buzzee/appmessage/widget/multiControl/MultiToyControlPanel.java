/*
 * Holds one of two child panels and fills the control panel with data about a toy's functions.
 * switchPanel shows a MultiConnectPanel when no multi-toy control is running and the pattern is
 * not "control_type_vibes_park", and shows a MultiControlPanel otherwise. Each swap removes all
 * views and drops the other panel. refreshPanelData works out a comma-separated function list,
 * either from the vibes-park player toys or from the IM chat control bean, or from the first
 * connected toy's config when those give none. It sets the static
 * ChatBottomMultiFunctionView.fixedPanelHeight flag, seeds the curve and slider state, and posts a
 * sticky MultiPanelHeightEvent. The constructor registers with AppManager, so function-update
 * events rerun the refresh, and clearPanels unregisters it.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.call.ToyBindManager;
import app.call2.ControlManager;
import app.call2.MultiToyController;
import app.chat2.ChatToyUtils;
import event.MultiPanelHeightEvent;
import event.MultiToyFunUpdateEvent;
import app.permission.AppManager;
import app.toy.control.CurveEventConsumer;
import app.toy.control.CurveListFunction;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.MultiToyFunBean;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.common.bean.IMControlToyBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiToyControlPanel extends LinearLayout {
    /**
     * Once a function list has been shown, later refreshes take the "reuse last shown" paths.
     * Nothing here sets it back to false.
     */
    public boolean funShown = false;
    public MultiConnectPanel connectPanel;
    public MultiControlPanel multiControlPanel;
    public CloseListener closeListener;
    /**
     * Set by switchPanel and read by refreshPanelData through equals, so switchPanel has to run
     * before any refresh.
     */
    public String controlType;

    public MultiToyControlPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Stacked, so each panel added takes the full width (a horizontal one wraps its panels' content).
        setOrientation(VERTICAL);

        AppManager.register(this);

        LayoutInflater.from(getContext()).inflate(R.layout.multi_toy_control_panel, this);
    }

    public void switchPanel(String pattern) {
        controlType = pattern;
        //如果不是多人控制 并且切换的不是水波纹
        if (!MultiToyController.getInstance().controlling && !"control_type_vibes_park".equals(pattern)) {
            // The connect panel is built only once. Later calls keep it, but they still set
            // fixedPanelHeight and post the expand event.
            if (connectPanel == null) {
                if (multiControlPanel != null) {
                    multiControlPanel.resetState();
                    multiControlPanel = null;
                }
                removeAllViews();
                connectPanel = new MultiConnectPanel(getContext(), null);

                //回显邀请状态
                ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
                // An invite state of 1 restores the inviting view. A missing bean or any other
                // state shows the idle view.
                if (bean != null
                        && WearData.getInstance().getIMSession().getChatControlBean().getInviteState() == 1) {
                    connectPanel.showInvitingState();
                } else {
                    connectPanel.showIdleState();
                }

                addView(connectPanel);
            }

            // This is a static flag shared with ChatBottomMultiFunctionView, so it affects the
            // panel height beyond this view.
            ChatBottomMultiFunctionView.fixedPanelHeight = true;
            MultiPanelHeightEvent newEvent = new MultiPanelHeightEvent();
            newEvent.expand = true;
            // A sticky post lets subscribers that register later still receive the latest expand
            // request.
            AppManager.postStickyEvent(newEvent);
        } else {
            if (multiControlPanel == null) {
                if (connectPanel != null) {
                    AppManager.unregister(connectPanel);
                    connectPanel = null;
                }
                removeAllViews();
                multiControlPanel = new MultiControlPanel(getContext(), null);
                // Runs before the listener is set and before the panel is added. The refresh reads
                // only the children of multiControlPanel, which already exist.
                refreshPanelData();
                multiControlPanel.listener = new MultiToyPanelCallback(this);
                addView(multiControlPanel);

                // Posts a default event, with expand not set, unlike the connect branch.
                AppManager.postStickyEvent(new MultiPanelHeightEvent());
            }
        }
    }

    /**
     * Unregistering stops function-update refreshes. The child views stay attached.
     */
    public void clearPanels() {
        AppManager.unregister(this);

        if (multiControlPanel != null) {
            multiControlPanel.resetState();
            multiControlPanel = null;
        }

        if (connectPanel != null) {
            AppManager.unregister(connectPanel);
            connectPanel = null;
        }
    }

    public void refreshPanelData() {
        String toyAllFun = "";
        // In the vibes-park branch the player toys decide the list. An inviter always gets
        // functions, a panel that showed functions before keeps them, and anyone else gets them
        // only while a toy is connected.
        if (controlType.equals("control_type_vibes_park")) {

            List<ToyCommonBindReqBean.UploadToy> toies = ControlManager.getInstance().controlHelper.getPlayerToys();
            if (toies != null && toies.size() > 0) {
                // 自己是邀请者
                CallInfoBean callInfo = ControlManager.getInstance().controlHelper.callInfo;
                if (callInfo != null
                        && TextUtils.equals(callInfo.getInviter(), WearData.getInstance().getUserSession().getUserInfoBean().getUserId())) {
                    ChatBottomMultiFunctionView.fixedPanelHeight = true;
                    boolean connected = false;
                    for (ToyCommonBindReqBean.UploadToy toy : toies) {
                        if (toy.isConnected()) {
                            connected = true;
                        }
                    }
                    // If any toy is connected, the list merges the functions of every toy.
                    // Otherwise it comes from the first toy alone.
                    if (connected) {
                        toyAllFun = ChatToyUtils.getToyFunctions(toies);
                    } else {
                        ToyCommonBindReqBean.UploadToy uploadToy = toies.get(0);
                        toyAllFun = ChatToyUtils.getToyFunction(uploadToy);
                    }
                    funShown = true;
                } else if (funShown) {
                    // 上次展示设备功能复用下来
                    ChatBottomMultiFunctionView.fixedPanelHeight = true;
                    boolean connected = false;
                    for (ToyCommonBindReqBean.UploadToy toy : toies) {
                        if (toy.isConnected()) {
                            connected = true;
                        }
                    }
                    if (connected) {
                        toyAllFun = ChatToyUtils.getToyFunctions(toies);
                    } else {
                        ToyCommonBindReqBean.UploadToy uploadToy = toies.get(0);
                        toyAllFun = ChatToyUtils.getToyFunction(uploadToy);
                    }
                    funShown = true;
                } else {
                    boolean connected = false;
                    for (ToyCommonBindReqBean.UploadToy toy : toies) {
                        if (toy.isConnected()) {
                            connected = true;
                        }
                    }
                    if (connected) {
                        ChatBottomMultiFunctionView.fixedPanelHeight = true;
                        toyAllFun = ChatToyUtils.getToyFunctions(toies);
                        funShown = true;
                    } else {
                        ChatBottomMultiFunctionView.fixedPanelHeight = false;
                    }
                }
            } else {
                // With no player toys the height is released and the list stays empty.
                ChatBottomMultiFunctionView.fixedPanelHeight = false;
            }
            LogUtils.i("setMultiControlPanelData", ChatBottomMultiFunctionView.fixedPanelHeight, toyAllFun);
        } else {
            ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
            if (bean != null) {
                if (!funShown) {
                    // 是否是对方水波纹控制场景
                    if (bean.isIxveNor() && bean.isSelf()) {
                        if (bean.isConnected()) {
                            if (!TextUtils.isEmpty(bean.getToyAllFun())) {
                                toyAllFun = WearData.getInstance().getIMSession().getChatControlBean().getToyAllFun();
                                ChatBottomMultiFunctionView.fixedPanelHeight = true;
                                funShown = true;
                            } else {
                                ChatBottomMultiFunctionView.fixedPanelHeight = false;
                            }
                        } else {
                            // 从本地绑定缓存查找
                            ToyCommonBindResBean toyCommonBindResBean = ToyBindManager.Holder.instance.findBindByUserId(bean.getUserId());
                            if (toyCommonBindResBean != null && toyCommonBindResBean.getToyList() != null && toyCommonBindResBean.getToyList().size() > 0) {
                                ToyCommonBindReqBean.UploadToy uploadToy = (ToyCommonBindReqBean.UploadToy) toyCommonBindResBean.getToyList().get(0);
                                toyAllFun = ChatToyUtils.getToyFunction(uploadToy);
                                ChatBottomMultiFunctionView.fixedPanelHeight = true;
                                funShown = true;
                            } else {
                                ChatBottomMultiFunctionView.fixedPanelHeight = false;
                            }
                        }
                    } else {
                        if (bean.isConnected()) {
                            if (!TextUtils.isEmpty(bean.getToyAllFun())) {
                                toyAllFun = WearData.getInstance().getIMSession().getChatControlBean().getToyAllFun();
                                ChatBottomMultiFunctionView.fixedPanelHeight = true;
                                funShown = true;
                            } else {
                                ChatBottomMultiFunctionView.fixedPanelHeight = false;
                            }
                        } else {
                            ChatBottomMultiFunctionView.fixedPanelHeight = false;
                        }
                    }
                } else {
                    // 上次展示设备功能复用下来
                    if (!TextUtils.isEmpty(bean.getToyAllFun())) {
                        ChatBottomMultiFunctionView.fixedPanelHeight = true;
                        toyAllFun = WearData.getInstance().getIMSession().getChatControlBean().getToyAllFun();
                        funShown = true;
                    } else {
                        ChatBottomMultiFunctionView.fixedPanelHeight = false;
                    }
                }
            } else {
                ChatBottomMultiFunctionView.fixedPanelHeight = false;
            }

            LogUtils.i("setMultiControlPanelData", ChatBottomMultiFunctionView.fixedPanelHeight, toyAllFun);
        }


        // The fallback builds the list from the first toy the connected-map iterator yields. Its
        // order depends on that map.
        if (TextUtils.isEmpty(toyAllFun)) {
            //销毁之后会没有功能；有可能会显示设备类型
            IMControlToyBean activeToy = new IMControlToyBean();
            // Any exception, such as a null address, is caught here. activeToy keeps whatever
            // fields were set before it, and the symbol check below then decides.
            try {
                Iterator<ToyProfile> iterator = WearData.getInstance().getToySession().
                        getNowConnectedMap().values().iterator();
                if (iterator.hasNext()) {
                    ToyProfile activeToyCache = iterator.next();
                    activeToy.setAddress(activeToyCache.getAddress().toLowerCase());
                    activeToy.setVersion(activeToyCache.getVersion());
                    activeToy.setSymbol(activeToyCache.getSymbol());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a symbol, no fallback applies and the list stays empty.
            if (TextUtils.isEmpty(activeToy.getSymbol())) {
                activeToy = null;
            }
            if (activeToy != null) {
                String symbol = activeToy.getSymbol();

                ArrayList<String> functions = new ArrayList<>();

                String allFunction = "";

                if (!g0_2.c(symbol)) {
                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
                    // The symbol "q", in any case, always gets just "s" and ignores the config.
                    if (TextUtils.equals(symbol.toLowerCase(), "q")) {
                        if (!functions.contains("s")) {
                            functions.add("s");
                        }
                    } else {
                        // A config without motors gives an empty list. The flags are checked in
                        // the order v, p, r, t, s, f, which fixes the order of lines and sliders.
                        if (toyConfigInfoBean != null && toyConfigInfoBean.getMotors() != null
                                && toyConfigInfoBean.getMotors().size() > 0) {
                            if (toyConfigInfoBean.getFunc().isV()) {
                                functions.add("v");
                            }

                            if (toyConfigInfoBean.getFunc().isP()) {
                                functions.add("p");
                            }

                            if (toyConfigInfoBean.getFunc().isR()) {
                                functions.add("r");
                            }

                            if (toyConfigInfoBean.getFunc().isT()) {
                                functions.add("t");
                            }

                            if (toyConfigInfoBean.getFunc().isS()) {
                                functions.add("s");
                            }

                            if (toyConfigInfoBean.getFunc().isF()) {
                                functions.add("f");
                            }

                        }
                    }

                    for (String fun : functions) {
                        if (g0_2.c(allFunction)) {
                            allFunction = fun;
                        } else {
                            allFunction = allFunction + "," + fun;
                        }
                    }
                }
                toyAllFun = allFunction;
            }
        }
        MultiToyFunBean funBean = new MultiToyFunBean(toyAllFun);
        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        // A stored toy value from the chat control bean seeds both the curve and the sliders.
        if (bean != null && !TextUtils.isEmpty(bean.getToyValue())) {
            funBean.setValue(bean.getToyValue());
        }
        if (multiControlPanel != null) {
            // Type 2, a fixed height, shows the sliders. Type 1 hides them.
            int type = ChatBottomMultiFunctionView.fixedPanelHeight ? 2 : 1;

            // 曲线初始值
            MultiCurveLineLayout curveLineLayout = multiControlPanel.curveLineLayout;
            // An empty function list splits into one empty element, so funs.length is 1 and only
            // the first line is drawn.
            String[] funs = funBean.getAllFun().split(",");
            if (!g0_2.c(funBean.getValue())) {
                curveLineLayout.currentValues = funBean.getValue();
            } else {
                String defaultValues = "";
                if (funs != null && funs.length > 0) {
                    for (String fun : funs) {
                        if (g0_2.c(defaultValues)) {
                            defaultValues = "0";
                        } else {
                            defaultValues = defaultValues + ",0";
                        }
                    }
                }
                if (!g0_2.c(defaultValues)) {
                    curveLineLayout.currentValues = defaultValues;
                }
            }
            // The number of lines follows the number of functions, and the histories are cleared
            // only when that count changes. With four or more functions the mode is above 3, so
            // only the first two lines are drawn.
            curveLineLayout.curveLineView.setShowBothLine(funs.length);

            multiControlPanel.mode = type;
            if (type == 1) {
                multiControlPanel.controlLayout.setVisibility(View.GONE);
            } else {
                multiControlPanel.controlLayout.setVisibility(View.VISIBLE);
                MultiControlLayout controlLayout = multiControlPanel.controlLayout;
                // 功能变化时重建每个功能的滑块
                if (!Arrays.equals(controlLayout.toyNames, funBean.getAllFun().split(","))) {
                    controlLayout.toyNames = funBean.getAllFun().split(",");
                    controlLayout.seekLayout.removeAllViews();
                    String[] layoutFuns = controlLayout.toyNames;
                    if (layoutFuns != null && layoutFuns.length > 0) {
                        controlLayout.seekBars.clear();
                        for (int i = 0; i < controlLayout.toyNames.length; i++) {
                            MultiControlSeekBar seekBar = new MultiControlSeekBar(controlLayout.getContext());
                            int[] colors = new int[2];
                            // The first slider gets one colour set and a Primary label colour, and
                            // every other slider gets the second set. A label is set only when
                            // curveLabels maps that function name to a String.
                            if (i == 0) {
                                colors[0] = Color.parseColor("#08FF59BE");
                                seekBar.setWaveColors(Color.parseColor("#FDDDEF"), Color.parseColor("#FDDDEF"));
                                if (controlLayout.curveLabels.get(controlLayout.toyNames[i]) instanceof String) {
                                    String name = (String) controlLayout.curveLabels.get(controlLayout.toyNames[i]);
                                    seekBar.nameText.setText(name);
                                    seekBar.nameText.setTextColor(f_2.a(R.color.Primary));
                                }
                            } else {
                                colors[0] = Color.parseColor("#080099FF");
                                seekBar.setWaveColors(Color.parseColor("#CCE9F6"), Color.parseColor("#CCE9F6"));
                                if (controlLayout.curveLabels.get(controlLayout.toyNames[i]) instanceof String) {
                                    String name = (String) controlLayout.curveLabels.get(controlLayout.toyNames[i]);
                                    seekBar.nameText.setText(name);
                                    seekBar.nameText.setTextColor(f_2.a(R.color.Secondary));
                                }
                            }
                            colors[1] = Color.parseColor("#0DFFFFFF");
                            seekBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
                            // A width of 0 with weight 1 splits the width of seekLayout equally
                            // among the sliders.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                            params.weight = 1.0F;
                            params.leftMargin = 1;
                            params.rightMargin = 1;
                            controlLayout.seekLayout.addView(seekBar, params);
                            // Progress comes from the stored value only when it has exactly one
                            // part per function. For example, "30,70" with names [v, r] gives 30
                            // and 70. A non-integer part such as "12.5" is caught, and finally
                            // sets whatever progress was reached, 0 by default.
                            int progress = 0;
                            try {
                                if (!TextUtils.isEmpty(funBean.getValue())) {
                                    String[] values = funBean.getValue().split(",");
                                    if (values != null && values.length == controlLayout.toyNames.length) {
                                        progress = Integer.parseInt(values[i]);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } finally {
                                seekBar.setProgress(progress);
                            }
                            seekBar.setMultiControlSeekBarListener(controlLayout);
                            seekBar.setAlphaMode(controlLayout.alphaMode);
                            controlLayout.seekBars.add(seekBar);
                        }
                    }
                    // One 100 ms timer per control layout. It is created on the first rebuild and
                    // reused by later ones, and it delivers each CurveListFunction result to
                    // CurveEventConsumer on the main thread.
                    if (controlLayout.disposable == null) {
                        controlLayout.disposable = Observable.interval(100L, TimeUnit.MILLISECONDS)
                                .map(new CurveListFunction(controlLayout))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CurveEventConsumer(controlLayout));
                    }
                }
                multiControlPanel.controlLayout.listener = multiControlPanel;
            }
            // The elapsed control time is refreshed on every call, in both modes.
            multiControlPanel.timeText.setText(
                    ChatToyUtils.formatDuration(WearData.getInstance().getIMSession().getControlTime()));
        }

        // Posted on every refresh, even without a control panel, so listeners re-read
        // fixedPanelHeight.
        AppManager.postStickyEvent(new MultiPanelHeightEvent());
    }

    // 玩具功能变化时刷新面板数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMultiToyALLFunEvent(MultiToyFunUpdateEvent event) {
        // EventBus calls this on the main thread, and it reuses the controlType from the last
        // switchPanel call.
        refreshPanelData();
    }

    /**
     * Callback type for the closeListener field.
     */
    public interface CloseListener {
        void onClose();
    }
}
