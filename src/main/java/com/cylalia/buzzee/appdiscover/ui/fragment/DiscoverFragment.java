/*
 * Shows a two-column grid of filtered discover users that reloads on pull-to-refresh and pages on
 * load-more. initView builds the adapter over the shared users list, and initData wires taps,
 * refresh and scroll listeners on that adapter, so initView must have run first. Requests go
 * through the presenter with the current filter bean, and results come back through onUserUpdated,
 * which merges pages into users, tracks total and sets the no-more-data state. Like events and
 * errors edit one row's chat status in place, and the say-hi tap reads a JSON record from
 * key-value storage to choose between navigation and a limit dialog.
 */
package com.cylalia.buzzee.appdiscover.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import chat.ui.BirthdayValidator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.adapter.DiscoverCardUIAdapter;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.appdiscover.databinding.FragmentDiscoverBinding;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.common.widget.SmartDiscoveFooterView;
import com.cylalia.buzzee.common.widget.SmartHeaderView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import app.chat3.ActionLogger;
import app.chat3.Router;
import app.chat3.SayHiManager;
import app.callback3.DebouncedClickListener;
import app.discover.ScreenedDiscoverPresenter;
import app.discover.view.DiscoverUserView;
import app.match.DislikeOrLikeBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import o0.a_2;
import o0.c_2;

@Route(path = "/discover/ui/fragment/DiscoverFragment")
public class DiscoverFragment extends MVPBaseFragment implements DiscoverUserView {
    public FragmentDiscoverBinding binding;
    public ScreenedDiscoverPresenter presenter;

    /**
     * Built in initView over the same users list instance, so adding to or clearing users only
     * needs a notify call to show on screen.
     */
    public DiscoverCardUIAdapter adapter;

    // Filtered user data
    public List<DiscoverUserBean.UserBean> users = new ArrayList<>();

    // Total number of users in the filtered list
    public int total = 0;

    /**
     * Filter sent with every list request; it starts as the session's bean in initView and is
     * replaced by onScreenedUi.
     */
    public ScreenedUIBean screenedBean;

    @Override
    public void initData() {
        // Handler receiving the tapped child view and its position; only the say-hi view id is
        // acted on. Chat status 0 goes through the say-hi record check, while any other status
        // opens the chat screen. Each getSayHiRecord call here re-reads and re-parses the stored
        // record.
        adapter.f = (a_2)(adapter, view, position) -> {
            if (view.getId() == R.id.iv_say_hi) {
                if (users.get(position).getChatStatus() == 0) {
                    // A say-hi record from an earlier day is stale, so today's count is fetched
                    // again before the details page opens.
                    if (getSayHiRecord(this) != null && BirthdayValidator.isOutdated(getSayHiRecord(this).getTimeStamp())) {
                        SayHiManager.getInstance().requestSayHi(true);
                        // After the fresh count is requested it still opens the details page,
                        // passing the user's chat status as a string, e.g. "0".
                        Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity", users.get(position).getUserId(), users.get(position).getChatStatus() + "", null, "right_in");
                    } else if (getSayHiRecord(this) != null && getSayHiRecord(this).getSayHiNum() == 0) {
                        // This is reached only when the stored record is from today and its
                        // count is 0; a missing record falls through to the plain navigation
                        // below.
                        SayHiManager.getInstance().showSayHiLimitDialog();
                    } else {
                        Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity", users.get(position).getUserId(), users.get(position).getChatStatus() + "", null, "right_in");
                    }
                } else {
                    // Any nonzero status skips the say-hi checks and opens the chat screen, with
                    // avatar, id, nickname and status packed in a serializable bean under
                    // "param_serializable".
                    String fromPage = "Discover";
                    if (users.get(position).getChatStatus() == 0) {
                        float recommendScore = users.get(position).getRecommendScore();
                        ActionLogger.logUserAction("Y0004", fromPage, null, users.get(position).getUserId(), recommendScore);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param_serializable", new ChatMessageUiBean(users.get(position).getAvatar(), users.get(position).getUserId(), users.get(position).getNickname()
                            , users.get(position).getChatStatus()));
                    Router.navigateBundle(getActivity(), "/message/ChatActivity", bundle, null, null, "fade_in");

                }
            }
        };
        // Tapping a card logs Y0005 with the recommend score, stores the source page and score in
        // the app cache, then opens the details page with "Discover" as its second argument where
        // the say-hi path passes the chat status.
        adapter.d = (c_2)(adapter, view, position) -> {
            float recommendScore = users.get(position).getRecommendScore();
            String fromPage = "Discover";
            ActionLogger.logUserAction("Y0005", fromPage, null, users.get(position).getUserId(), recommendScore);
            AppCacheData.getInstance().set("key_log_from_page", "Discover");
            AppCacheData.getInstance().set("key_log_recommend_score", users.get(position).getRecommendScore());
            Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity", users.get(position).getUserId(), "Discover", null, "right_in");
        };
        // Pull-down asks for the first page (true) and load-more for the next (false), both with
        // the filter held at the time of the gesture.
        binding.freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadScreenedList(true, screenedBean);
            }
        });
        binding.freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadScreenedList(false, screenedBean);
            }
        });
        //Return to top
        binding.rollTopImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                binding.scrollView.scrollTo(0, 0);
            }
        });
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button appears once the scroll passes four card heights, e.g. with
            // cardHeight 300 it shows from scrollY 1200 and hides again below it.
            binding.rollTopLayout.setVisibility(scrollY >= adapter.cardHeight * 4 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Cached results are drawn at once so the grid isn't empty while autoRefresh fires the refresh
     * listener, which requests page one; onUserUpdated then clears and replaces the cached rows.
     */
    @Override
    public void initData(Bundle bundle) {
        // load data first
        if (presenter != null && presenter.getCachedDiscoverList() != null) {
            users.addAll(presenter.getCachedDiscoverList().getList());
            adapter.notifyDataSetChanged();
        }
        binding.freshLayout.autoRefresh();
    }


    @Override
    public void initView() {
        adapter = new DiscoverCardUIAdapter(users);
        binding.listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.listView.setAdapter(adapter);
        // Read before any request so the first auto refresh already uses the session filter; it
        // may be null here, as MainDiscoverFragment also checks this getter for null.
        screenedBean = WearData.getInstance().getDiscoverSession().getScreenedUIBean();
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        binding.freshLayout.setRefreshHeader(new SmartHeaderView(getContext()));
        binding.freshLayout.setRefreshFooter(new SmartDiscoveFooterView(getContext()));
        binding.emptyView.text.setText(f0_2.a(R.string.discover_search_text2));

    }

    @Nullable
    @Override
    public ScreenedDiscoverPresenter createPresenter() {
        return presenter = new ScreenedDiscoverPresenter();
    }

    @Override
    public FragmentDiscoverBinding createBinding() {
        return binding = FragmentDiscoverBinding.inflate(getLayoutInflater());
    }

    /**
     * Get filter conditions
     */
    @Override
    public void onScreenedUi(ScreenedUIBean bean){
        // Stores the new filter before autoRefresh so the refresh listener sends it with the
        // page-one request.
        screenedBean = bean;
        // Set the position to the top when moving up the list
        binding.scrollView.scrollTo(0,0);
        binding.freshLayout.autoRefresh();
    }

    /**
     * Stop refresh
     */
    @Override
    public void onRefresh() {
        // Ends both the refresh and the load-more animation, whichever of them is running.
        binding.freshLayout.finishRefresh();
        binding.freshLayout.finishLoadMore();
    }

    /**
     * Callback interface after request data is loaded
     */
    @Override
    public void onUserUpdated(DiscoverUserBean userBean, boolean isFirstPage) {
        // A first page resets the list and takes total from the response; later pages keep the
        // running total. With total 50 and pages of 20, users grows 20, 40, 50, and once no next
        // page remains no-more-data is set. If the response still has a next page when users
        // reaches total, pageNum is reset to 0 and total grows by the new response's total, e.g.
        // 50 + 30 = 80, so load-more keeps going.
        if (isFirstPage) {
            users.clear();
            total = userBean.getTotal();
        }
        if (userBean != null && userBean.getList().size() > 0) {
            users.addAll(userBean.getList());
        }
        if (!userBean.isHaveNext() && users.size() == total) {
            binding.freshLayout.setNoMoreData(true);
        } else {
            binding.freshLayout.setNoMoreData(false);
        }
        if (userBean.isHaveNext() && users.size() == total) {
            presenter.pageNum = 0;
            total = userBean.getTotal() + total;
        }
        // An empty list shows the empty view and paints the refresh layout with OnPrimary;
        // otherwise the empty view is hidden and the layout goes transparent.
        if (users.size() == 0) {
            binding.emptyView.root.setVisibility(View.VISIBLE);
            binding.freshLayout.setBackgroundColor(com.blankj.utilcode.util.f_2.a(R.color.OnPrimary));
        } else {
            binding.emptyView.root.setVisibility(View.GONE);
            binding.freshLayout.setBackgroundColor(com.blankj.utilcode.util.f_2.a(R.color.transparent));
        }
        adapter.notifyDataSetChanged();
        binding.freshLayout.finishRefresh();
        binding.freshLayout.finishLoadMore();
    }

    /**
     * Only events of type 1 change anything; rows already at status 20 or 4 are left alone, and
     * only the changed row is redrawn.
     */
    @Override
    public void onDataLoaded(DislikeOrLikeBean event) {
        // Set chat status 4 on the first matching user whose status is neither 20 nor 4
        for (int i = 0; i < users.size(); i++) {
            if (TextUtils.equals(event.userId, users.get(i).getUserId()) && users.get(i).getChatStatus() != 20
                    && users.get(i).getChatStatus() != 4 && event.type == 1) {
                users.get(i).setChatStatus(4);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Writes the given status into the row so its card re-renders with it; an id not in the list
     * changes nothing.
     */
    @Override
    public void onError(String userId, int chatStatus) {
        // Update the chat status of the first user with this id
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId().equals(userId)) {
                users.get(i).setChatStatus(chatStatus);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Parses the JSON stored under "say_hi_number" into a record; the say-hi handler in initData
     * checks the result for null before reading its timestamp or count.
     */
    public static RecordSayHiNumBean getSayHiRecord(DiscoverFragment discoverFragment) {
        return JsonUtil.parseObject(z_2.b().a.decodeString("say_hi_number", ""), RecordSayHiNumBean.class);
    }

}
