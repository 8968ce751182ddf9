/*
 * Shows a pager of coaster cards with pull-to-refresh, plus a card for the current user, and wires
 * its buttons to dialogs, sticky events and navigation. The presenter is asked to load the list on
 * each refresh and after each filter change, and the IxveNorView methods implemented here take the
 * results. setCoasters replaces the list and snapshots each user's status in userStatusMap, and
 * removeOfflineCoasters later compares against that snapshot and prunes offline cards ahead of the
 * current page. The pager and its adapter are built only after the refresh layout has been
 * measured, because their sizes come from its height. currentPage is written by the page callback
 * and read by the pruning logic.
 */
package com.cylalia.buzzee.control.ixvenor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import o9.c_2;
import app.call2.ControlManager;
import app.chat3.Router;
import app.callback3.DebouncedClickListener;
import app.coaster.CoasterListPresenter;
import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import app.model.holder.EmptyBaseHolder;
import app.network.NetworkStatusManager;
import app.permission.AppManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ixvenor.IxveNorView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogVibesScreenedBinding;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainIxveNorBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.common.widget.SmartHeaderView;
import com.cylalia.buzzee.control.ixvenor.adapter.IxveNorItemPagerAdapter;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesCoasterInfoDialog;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesNoviceGuideDialog;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesScreenedDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesConfigResBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/MainIxveNorFragment")
public class MainIxveNorFragment extends MVPBaseFragment implements IxveNorView {
    public FragmentMainIxveNorBinding binding;
    public CoasterListPresenter presenter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaced by reference, not copied, in setCoasters, so this is the same list object the
     * presenter hands over.
     */
    public List<VibesCoastersResBean> coasters = new ArrayList<>();
    /**
     * Maps user id to the status seen at the last setCoasters, and is what removeOfflineCoasters
     * compares against. Users with the same id collapse to a single entry holding the later
     * status.
     */
    public Map<String, Integer> userStatusMap = new HashMap<>();
    public IxveNorItemPagerAdapter pagerAdapter;

    /**
     * Index of the selected pager page, kept by onPageSelected and used as the pivot for pruning
     * in removeOfflineCoasters.
     */
    public int currentPage;
    /**
     * Together with removeIndex, marks one card to drop on the next handlePendingRemoval.
     */
    public boolean removePending = false;
    public int removeIndex;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onRefreshNoop() {

    }

    @Override
    public void onLoadMoreNoop() {

    }


    /**
     * Removes the card at removeIndex only if a removal is pending and the index lies inside the
     * list, then syncs the empty view with the list size. The flag is cleared whether or not
     * anything was removed, so one request never acts twice.
     */
    @Override
    public void handlePendingRemoval() {
        if (removePending) {
            // The bounds check keeps a stale index from reaching get() on a list that has since
            // shrunk, for example removeIndex 5 after a refresh returned 3 cards.
            if (coasters.size() != 0 && coasters.size() > removeIndex) {
                userStatusMap.remove(coasters.get(removeIndex).getUserId());
                binding.bannerPager.g(removeIndex);
                ControlManager.getInstance().controlHelper.coasters.remove(removeIndex);
            }
            if (coasters.size() > 0) {
                binding.emptyViewBinding.emptyLayout.setVisibility(View.GONE);
            } else {
                binding.emptyViewBinding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        removePending = false;
    }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Works in two passes. The first redraws each card whose current status differs from the
     * snapshot. The second removes cards that are not Online, but only strictly after the current
     * page.
     */
    @Override
    public void removeOfflineCoasters(List<VibesCoastersResBean> offlineCoasters) {
        for (int index = 0; index < coasters.size(); index++) {
            // With an empty snapshot there is nothing to compare against, so no item is redrawn.
            if (!userStatusMap.isEmpty()) {
                if (userStatusMap.get(coasters.get(index).getUserId()) != coasters.get(index).getStatus()) {
                    pagerAdapter.notifyItemChanged(index);
                }
            }
        }
        for (int index = 0; index < coasters.size(); index++) {
            // Lists with fewer than three cards are never pruned.
            if (coasters.size() < 3) {

            } else {
                // Bounds the pruning window. For 10 cards with currentPage 2, only indices 3 to 8
                // are candidates: index must be above 2 and below 10 - 2 + 1 = 9.
                if (index < coasters.size() - currentPage + 1) {
                    if (index > currentPage) {
                        if (coasters.get(index).getStatus() != VibesCoastersResBean.Online) {
                            userStatusMap.remove(coasters.get(index).getStatus());
                            binding.bannerPager.g(index);
                            ControlManager.getInstance().controlHelper.coasters.remove(index);
                            // Steps back after a removal, so that if the list shrinks, the card
                            // that moves into this slot is checked on the next pass instead of
                            // skipped.
                            index--;
                        }
                    }
                }
            }
        }
        // Shows the empty placeholder when pruning leaves no cards.
        if (coasters.size() > 0) {
            binding.emptyViewBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyViewBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void autoRefresh() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        setHeaderVisible(isVisible);
    }

    @Override
    public FragmentMainIxveNorBinding createBinding() {
        return binding = FragmentMainIxveNorBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets the static parts first: the network banner, the not-built texts on the own card, the
     * empty-state texts and the user's avatar. The pager setup is deferred to the first layout
     * pass, and a refresh is then started.
     */
    @Override
    public void initView() {
        setHeaderVisible(NetworkStatusManager.isNetworkConnected());
        setEntryTexts(false);
        binding.emptyViewBinding.titleText.setText(f0_2.a(R.string.ixvenor_vibers_nodata_text1));
        binding.emptyViewBinding.subtitleText.setText(f0_2.a(R.string.ixvenor_vibers_nodata_text2));
        ImageLoader.getInstance().loadAvatar(getActivity(), ImageLoader.getResourceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar()), binding.mineItemBinding.avatarImage);

        // 如果是第一次出现
        if (!z_2.b().a.decodeBool("vibes_novice_guide", false)) {
            z_2.b().a.encode("vibes_novice_guide", true);

            // 弹出小白引导页
            new VibesNoviceGuideDialog(getActivity()).show();
        }

        // 布局完成后初始化卡片列表
        binding.refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The global layout listener stays registered and fires on every layout pass. The null
            // check on pagerAdapter makes the setup below run only once.
            public void onGlobalLayout() {
                // 只在首次布局时初始化
                if (pagerAdapter == null) {

                    int marginTrue = DensityUtils.dp2px(getActivity(), 16);
                    int marginBuBuLiu = DensityUtils.dp2px(getActivity(), 10);
                    // One third of the screen width left after the 16dp side margins. At density 3
                    // on a 1080px screen: (1080 - 2*48) / 3 = 328.
                    int screenWidth = (ScreenUtils.getScreenWidth() - 2 * marginTrue) / 3;
                    // Height left in the refresh layout after four such widths and two 10dp gaps.
                    // With a 2000px layout and the numbers above: 2000 - (328*4 + 2*30) = 628.
                    // This value becomes rightRevealWidth.
                    int screewH = binding.refreshLayout.getHeight() - (screenWidth * 4 + 2 * marginBuBuLiu);
                    LogUtils.i("screenWidth", screewH);
                    getActivity();
                    pagerAdapter = new IxveNorItemPagerAdapter(coasters, getActivity().getLifecycle());
                    getLifecycle().addObserver(binding.bannerPager);
                    binding.bannerPager.j = pagerAdapter;
                    binding.bannerPager.i(false);
                    binding.bannerPager.h.getConfig().loop = false;
                    binding.bannerPager.h.getConfig().autoPlay = false;
                    c_2 bannerConfig = binding.bannerPager.h.getConfig();
                    bannerConfig.orientation = 1;
                    bannerConfig.p.orientation = 1;
                    binding.bannerPager.h.getConfig().pageMargin = 0;
                    binding.bannerPager.h.getConfig().pageScale = 0.85F;
                    binding.bannerPager.h.getConfig().rightRevealWidth = screewH;
                    binding.bannerPager.h.getConfig().leftRevealWidth = 0;
                    binding.bannerPager.k(4);
                    // Tracks the selected page and shows the back button on any page after the
                    // first, so the button can jump back to index 0.
                    binding.bannerPager.k = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            currentPage = position;
                            if (position > 0) {
                                binding.backImage.setVisibility(View.VISIBLE);
                            } else {
                                binding.backImage.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);

                        }
                    };
                    binding.bannerPager.b();
                    // The adapter's report listener gets this fragment as its context.
                    pagerAdapter.reportListener = new IxveNorClickHandler(MainIxveNorFragment.this);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.bannerPager.getLayoutParams();
                    // The pager is made as tall as the refresh layout. Its height is only known
                    // here, after measurement.
                    layoutParams1.height = binding.refreshLayout.getHeight();
                    binding.bannerPager.setLayoutParams(layoutParams1);
                    binding.refreshLayout.setRefreshHeader(new SmartHeaderView(getActivity()));
                    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                        @Override
                        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                            // Each pull reloads the list through the presenter, which uses its
                            // current gender filter.
                            presenter.loadCoasterList();
                        }
                    });
                }
            }
        });
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Attaches the click handlers. The toolbar buttons post sticky events or open the filter
     * dialog, the own card opens its details or the build screen, and the back button returns the
     * pager to its first page.
     */
    @Override
    public void initData() {
        // 长按事件监听
        binding.commonTool.titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click follows it.
                AppManager.postStickyEvent(new EmptyBaseHolder());
                return true;
            }
        });
        binding.commonTool.toyLinkButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
            }
        });

        binding.commonTool.filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                VibesScreenedDialog dialog = new VibesScreenedDialog(getActivity());

                //设置初始选中状态
                dialog.setSelectedTypes(presenter.getGenderTypes());
                dialog.listener = selectedTypes -> {
                    // 更新选中的筛选条件
                    presenter.genderTypes = selectedTypes;
                    //刷新数据无论有没有
                    presenter.loadCoasterList();
                };
                dialog.show();

                String text = f0_2.a(R.string.discover_select_text1);
                CommonDialogVibesScreenedBinding dialogBinding = dialog.binding;
                // The title is set only when the dialog exposes a binding after show(), and is
                // skipped when that binding is null.
                if (dialogBinding != null) {
                    dialogBinding.tvTitle.setText(text);
                }
            }
        });

        //点击自己的控制卡片，弹出详情页
        binding.mineItemBinding.avatarImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Builds a card object for the current user from the session profile, so the same
                // info dialog used for other coasters can show it.
                VibesConfigResBean coasterInfo = WearData.getInstance().getIxveNorSession().getCoasterInfo();
                VibesCoastersResBean coasters = new VibesCoastersResBean();
                coasters.setAvatar(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
                coasters.setUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                coasters.setGender(WearData.getInstance().getUserSession().getUserInfoBean().getGender());
                coasters.setPhotos(WearData.getInstance().getUserSession().getUserInfoBean().getPhotos());
                coasters.setNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
                // Without stored coaster info, the greeting is set to an empty string rather than
                // left unset.
                if (coasterInfo == null) {
                    coasters.setGreetingMessage("");
                } else {
                    coasters.setGreetingMessage(coasterInfo.getGreetingMessage());
                }
                // The user shows as Busy while matched and Online otherwise.
                if (ControlManager.getInstance().controlHelper.isMatched()) {
                    coasters.setStatus(VibesCoastersResBean.Busy);
                } else {
                    coasters.setStatus(VibesCoastersResBean.Online);
                }
                VibesCoasterInfoDialog dialog = new VibesCoasterInfoDialog(getActivity());
                dialog.lifecycle = getLifecycle();
                dialog.coasterInfo = coasters;
                dialog.show();
            }
        });
        binding.mineItemBinding.buildLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The build screen opens only when bzzGetControlType() returns true; otherwise the
                // click does nothing.
                if (!ControlManager.getInstance().bzzGetControlType()) {
                    return;
                }
                Router.navigateCallback(getActivity(), "/message/VibesBuildCoasterActivity", null, "right_in");
            }
        });
        binding.backImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                binding.bannerPager.setCurrentItem(0);
            }
        });
    }

    @Override
    public CoasterListPresenter createPresenter() {
        return presenter = new CoasterListPresenter();
    }

    /**
     * true selects the built texts, button3 and the Base color; false selects texts 3 and 4,
     * button4 and the Primary color.
     */
    public final void setEntryTexts(boolean hasBuilt) {
        if (hasBuilt) {
            binding.mineItemBinding.titleText.setText(f0_2.a(R.string.ixvenor_entry_text5));
            binding.mineItemBinding.descriptionText.setText(f0_2.a(R.string.ixvenor_entry_text6));
            binding.mineItemBinding.buildText.setText(f0_2.a(R.string.ixvenor_vibers_button3));
            binding.mineItemBinding.buildText.setTextColor(f_2.a(R.color.Base));
        } else {
            binding.mineItemBinding.titleText.setText(f0_2.a(R.string.ixvenor_entry_text3));
            binding.mineItemBinding.descriptionText.setText(f0_2.a(R.string.ixvenor_entry_text4));
            binding.mineItemBinding.buildText.setText(f0_2.a(R.string.ixvenor_vibers_button4));
            binding.mineItemBinding.buildText.setTextColor(f_2.a(R.color.Primary));
        }
    }

    /**
     * The banner is shown only while the connection is down.
     */
    public final void setHeaderVisible(boolean connected) {
        if (!connected) { //网络有问题
            binding.networkFailedView.setVisibility(View.VISIBLE);
        } else {
            binding.networkFailedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEntryTexts() {
        setEntryTexts(true);
    }


    @Override
    public void hideEntryTexts() {
        setEntryTexts(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. A non-empty list clears the helper's
        // pendingUserInfo, and the avatar is reloaded so a changed profile picture appears.
        if (!hidden) {
            if (coasters.size() > 0) {
                ControlManager.getInstance().controlHelper.pendingUserInfo = null;
            }
            ImageLoader.getInstance().loadAvatar(getActivity(), ImageLoader.getResourceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar()), binding.mineItemBinding.avatarImage);
        }
    }

    /** Shows the entry card for the current match state. */
    @Override
    public void refreshPage() {
        // A match in progress shows the built texts; otherwise the not-built texts are shown.
        setEntryTexts(ControlManager.getInstance().controlHelper.isMatching());
    }

    @Override
    public void resetPendingRemoval() {
        removePending = false;
    }

    /**
     * Ends the refresh animation, takes the new list, and rebuilds the status snapshot from
     * scratch, so statuses from the previous list never reach removeOfflineCoasters. The list is
     * then passed to the pager and the empty view is synced. An empty list shows the placeholder.
     */
    @Override
    public void setCoasters(List<VibesCoastersResBean> coasterList) {
        binding.refreshLayout.finishRefresh();
        userStatusMap.clear();
        coasters = coasterList;
        for (VibesCoastersResBean items : coasters) {
            userStatusMap.put(items.getUserId(), items.getStatus());
        }
        binding.bannerPager.e(coasters);
        binding.refreshLayout.finishRefresh();
        if (coasters.size() > 0) {
            binding.emptyViewBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyViewBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
