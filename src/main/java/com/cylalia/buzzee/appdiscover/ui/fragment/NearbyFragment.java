/*
 * Shows nearby users in a two-column grid with pull-to-refresh, gated first by a stored opt-in
 * flag and then by the location permission group. initView creates the adapter over nearbyList and
 * runs checkPermissionsAndLocate, and initData attaches the click, refresh and scroll listeners;
 * initData reads adapter, so initView must run first. The NearbyView callbacks either refill
 * nearbyList in place and redraw the grid, or patch one user's chat status and redraw that cell.
 * Card taps open details, while the say-hi icon opens details, chat or a limit dialog depending on
 * chat status and the saved say-hi record.
 */
package com.cylalia.buzzee.appdiscover.ui.fragment;

import mvp.MvpPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.chat3.ActionLogger;
import app.chat3.Router;
import app.chat3.SayHiManager;
import app.callback3.DebouncedClickListener;
import app.discover.NearbyPresenter;
import app.discover.view.NearbyView;
import app.nearby.NearbyLocationPermissionListener;
import app.nearby.NearbyPermissionCallback;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import chat.ui.BirthdayValidator;
import app.match.DislikeOrLikeBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.adapter.NearbyCardUIAdapter;
import com.cylalia.buzzee.appdiscover.bean.NearbyResBean;
import com.cylalia.buzzee.appdiscover.databinding.FragmentNearbyBinding;
import com.cylalia.buzzee.appdiscover.widget.NearbyPermissionsView;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.common.utils.LocationUtils;
import com.cylalia.buzzee.common.widget.SmartDiscoveFooterView;
import com.cylalia.buzzee.common.widget.SmartHeaderView;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import permission.PermissionGroups;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment with ARouter under this path so it can be looked up by the string instead
 * of by class.
 */
@Route(path = "/discover/ui/fragment/NearbyFragment")
public class NearbyFragment extends MVPBaseFragment implements NearbyView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The grid's data; it is handed to the adapter in initView and only cleared and refilled,
     * never reassigned, and every click and status handler indexes it by adapter position, so its
     * order must match the cells.
     */
    public List<NearbyResBean> nearbyList = new ArrayList<>();

    /**
     * Null until initView runs.
     */
    public NearbyCardUIAdapter adapter;

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new NearbyPresenter();
    }

    @Override
    public ViewBinding createBinding() {
        // Every later use casts binding to FragmentNearbyBinding, which holds only because this
        // returns that type.
        return FragmentNearbyBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty; listener setup happens in the no-argument initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Listener positions are adapter positions, used directly as indexes into nearbyList.
     */
    @Override
    public void initData() {
        adapter.f = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                // Only iv_say_hi is registered as a child click view in initView, so this is the
                // one child view that reaches the handler.
                if (view.getId() == R.id.iv_say_hi) {
                    // Status 0 takes the say-hi path below; any other status goes straight to the
                    // chat screen.
                    if (nearbyList.get(position).getChatStatus() == 0) {
                        // A saved record from an earlier day is stale, so a say-hi request
                        // fetches today's count before details open. Otherwise a saved count of 0
                        // shows the limit dialog instead of details. With no saved record at all,
                        // details open without a request.
                        if (getSayHiRecord(NearbyFragment.this) != null && BirthdayValidator.isOutdated(getSayHiRecord(NearbyFragment.this).getTimeStamp())) {
                            SayHiManager.getInstance().requestSayHi(true);
                            // The status is passed as a string built by concatenation, so status 0
                            // becomes "0"; the request above is not waited on before navigating.
                            Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity", nearbyList.get(position).getUserId(), ""+nearbyList.get(position).getChatStatus(), null, "right_in");
                        } else {
                            if (getSayHiRecord(NearbyFragment.this) != null && getSayHiRecord(NearbyFragment.this).getSayHiNum() == 0) {
                                SayHiManager.getInstance().showSayHiLimitDialog();
                            } else {
                                Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity", nearbyList.get(position).getUserId(), ""+nearbyList.get(position).getChatStatus(), null, "right_in");
                            }
                        }
                    } else {
                        // 发送聊天页埋点
                        if(nearbyList.get(position).getChatStatus() == 0) {
                            ActionLogger.logUserAction("Y0004", "Nearby", null,
                                    nearbyList.get(position).getUserId(), nearbyList.get(position).getRecommendScore());
                        }
                        // The chat screen gets avatar, user id, nickname and chat status in one
                        // ChatMessageUiBean, stored as a Serializable under param_serializable and
                        // opened with a fade_in transition.
                        Bundle bundle = new Bundle();
                        ChatMessageUiBean chatMessageUiBean = new ChatMessageUiBean(
                                nearbyList.get(position).getAvatar(), nearbyList.get(position).getUserId(),
                                nearbyList.get(position).getNickName(), nearbyList.get(position).getChatStatus()
                        );
                        bundle.putSerializable("param_serializable", chatMessageUiBean);
                        Router.navigateBundle(getActivity(), "/message/ChatActivity",bundle, null, null, "fade_in");
                    }
                }
            }
        };
        // A tap on the card itself logs Y0005 with the user's id and recommend score, records
        // Nearby as the source page, then opens details with a null status, unlike the say-hi path
        // which passes the status.
        adapter.d = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                // 打开详情埋点
                ActionLogger.logUserAction("Y0005", "Nearby", null, 
                        nearbyList.get(position).getUserId(), nearbyList.get(position).getRecommendScore());
                AppCacheData.getInstance().set("key_log_from_page", "Nearby");
                Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity", nearbyList.get(position).getUserId(), null, null, "right_in");
            }
        };
        ((FragmentNearbyBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling to refresh reruns the full check, so without the opt-in flag the spinner
                // is just stopped and the prompt shown instead of loading.
                checkPermissionsAndLocate();
            }
        });
        ((FragmentNearbyBinding) binding).permissionsView.setViewClickListener(new PermissionCallback(this));
        ((FragmentNearbyBinding) binding).rollTopImage.setOnClickListener(new DebouncedClickListener() {
            // The scroll view jumps to the top without animation; the debounced listener keeps
            // quick repeat taps from acting again.
            @Override
            public void onDebouncedClick(View view) {
                ((FragmentNearbyBinding) binding).scrollView.scrollTo(0,0);
            }
        });
        ((FragmentNearbyBinding) binding).scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The back-to-top layout appears once scrollY reaches four card image heights; with
            // imageHeight 300 it shows from scrollY 1200 and hides again below that.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ((FragmentNearbyBinding) binding).rollTopLayout.setVisibility(scrollY >= adapter.imageHeight*4 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Reads the record from SayHiManager on each call, so each check in the say-hi handler uses
     * whatever record the manager holds at that moment.
     */
    public static RecordSayHiNumBean getSayHiRecord(NearbyFragment fragment) {
        return SayHiManager.getInstance().getSavedSayHiRecord();
    }

    @Override
    public void initView() {
        // Two columns per row; the adapter gets nearbyList before the grid uses it, and initData
        // later sets its listeners.
        adapter = new NearbyCardUIAdapter(nearbyList);
        ((FragmentNearbyBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((FragmentNearbyBinding) binding).recyclerView.setAdapter(adapter);
        // Without this registration the child click listener set in initData would never fire for
        // the say-hi icon.
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        ((FragmentNearbyBinding) binding).refreshLayout.setRefreshHeader(new SmartHeaderView(getContext()));
        ((FragmentNearbyBinding) binding).refreshLayout.setRefreshFooter(new SmartDiscoveFooterView(getContext()));
        // The first load runs as soon as the view is built, before any pull to refresh.
        checkPermissionsAndLocate();
    }

    /**
     * Without the user_nearby_permissions flag (read as false when unset), it stops any running
     * refresh, shows the prompt as type 1 and, only the first time, shows the location dialog.
     * With the flag set, it requests the location permission group and leaves the result to
     * NearbyLocationPermissionListener.
     */
    public final void checkPermissionsAndLocate() {
        if (!z_2.b().a.decodeBool("user_nearby_permissions", false)) {
            if (!z_2.b().a.decodeBool("user_nearby_dialog",false)) {
                // The dialog flag is stored before the dialog is shown, so later refreshes skip
                // the dialog even if this one is dismissed.
                z_2.b().a.encode("user_nearby_dialog", true);
                LocationUtils.showLocationDialog(getContext(), 1, new NearbyPermissionCallback(this));
            }
            ((FragmentNearbyBinding) binding).refreshLayout.finishRefresh();
            ((FragmentNearbyBinding) binding).permissionsView.setType(1);
        } else {
            // 检测位置权限
            PermissionUtils permissionUtils = PermissionUtils.permission(PermissionGroups.getLocationPermissions());
            // The callback is set before request so the result is delivered to it.
            permissionUtils.callback(new NearbyLocationPermissionListener(this));
            permissionUtils.request();
        }
    }


    /**
     * Resets the scroll and starts the header's refresh animation; in SmartRefreshLayout that runs
     * the refresh listener from initData, which repeats the permission check.
     */
    @Override
    public void onEmpty() {
        ((FragmentNearbyBinding) binding).scrollView.scrollTo(0,0);
        ((FragmentNearbyBinding) binding).refreshLayout.autoRefresh();
    }

    @Override
    public void onNearbyLoaded(List<NearbyResBean> nearbyResBeans) {
        // The list is refilled in place so the adapter keeps the same instance; a null or empty
        // result leaves it empty.
        nearbyList.clear();
        if (nearbyResBeans != null && !nearbyResBeans.isEmpty()) {
            nearbyList.addAll(nearbyResBeans);
        }
        // An empty list shows the panel as type 3 over an OnPrimary background; otherwise the
        // panel is hidden and the background made transparent so the grid shows.
        if (nearbyList.size() == 0) {
            ((FragmentNearbyBinding) binding).permissionsView.setType(3);
            ((FragmentNearbyBinding) binding).permissionsView.setVisibility(View.VISIBLE);
            ((FragmentNearbyBinding) binding).refreshLayout.setBackgroundColor(f_2.a(R.color.OnPrimary));
        } else {
            ((FragmentNearbyBinding) binding).permissionsView.setVisibility(View.GONE);
            ((FragmentNearbyBinding) binding).refreshLayout.setBackgroundColor(f_2.a(R.color.transparent));
        }
        ((FragmentNearbyBinding) binding).refreshLayout.setNoMoreData(true);
        // A full redraw, since every item may have changed.
        adapter.notifyDataSetChanged();
        ((FragmentNearbyBinding) binding).refreshLayout.finishRefresh();
    }

    /**
     * Only stops the refresh spinner; no data changes.
     */
    @Override
    public void onRefresh() {
        ((FragmentNearbyBinding) binding).refreshLayout.finishRefresh();
    }

    /**
     * Marks the first card whose user id matches the event as status 4, only when the event type
     * is 1 and the card is not already 20 or 4. E.g. a card at status 0 with an event of type 1
     * becomes 4 and only that cell redraws; later cards with the same id are left alone.
     */
    @Override
    public void onDataLoaded(DislikeOrLikeBean chatStatusBean) {
        for (int i = 0; i < nearbyList.size(); i++) {
            if (TextUtils.equals(chatStatusBean.userId,nearbyList.get(i).getUserId())
                    && nearbyList.get(i).getChatStatus() != 20
                    && nearbyList.get(i).getChatStatus() != 4
                    && chatStatusBean.type == 1) {
                nearbyList.get(i).setChatStatus(4);

                RecyclerView.Adapter mAdapter = adapter;
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Sets the first card whose user id equals userId to the given chatStatus and redraws that
     * cell; without a match nothing changes.
     */
    @Override
    public void onError(String userId,int chatStatus) {
        for (int i = 0; i < nearbyList.size(); i++) {
            if (nearbyList.get(i).getUserId().equals(userId)) {
                nearbyList.get(i).setChatStatus(chatStatus);
                RecyclerView.Adapter mAdapter = adapter;
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /** The permission view's listener: its turn-on button asks for location for this fragment. */
    public static class PermissionCallback implements NearbyPermissionsView.ViewClickListener {
        /**
         * The fragment the permission panel's button acts for.
         */
        public final NearbyFragment nearbyFragment;

        public PermissionCallback(NearbyFragment nearbyFragment) {
            this.nearbyFragment = nearbyFragment;
        }
    }
}
