/*
 * Hosts the message home screen. Two tabs switch between the chat list and contacts child
 * fragments, a notice icon animates when the loaded notification carries a like badge, a
 * connection icon reflects a numeric state, and a banner shows when the network is down.
 * NotifyPresenter drives it through the NotificationView callbacks, starting with loadNotification
 * in initData(Bundle). Conversation batches are merged by id into unread and full lists of type-3
 * conversations, which are posted as a ConversationsEvent. Child fragments are hidden and shown
 * rather than replaced, so each keeps its state.
 */
package com.cylalia.buzzee.appmessage.ui.fragment;

import app.chat.NotifyPresenter;
import mvp.MvpPresenter;
import app.chat.view.NotificationView;
import app.chat3.Router;
import app.callback3.DebouncedClickListener;
import app.model.holder.EmptyBaseHolder;
import app.permission.AppManager;
import event.ConversationsEvent;
import app.network.NetworkStatusManager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainMessageBinding;
import com.cylalia.buzzee.common.bean.ChatNotificationBean;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so it can be created by path rather than by class.
 */
@Route(path = "/message/MainMessageFragment")
public class MainMessageFragment extends MVPBaseFragment implements NotificationView {
    /**
     * Indexes both fragments and the tabs; it is saved to the app session each time it changes.
     */
    public int currentTabIndex = 0;
    /**
     * Order must match the tab order built in initView: index 0 is the chat list, index 1
     * contacts.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until the first showNotification, and refreshLikeBadge treats null as no badge.
     */
    public ChatNotificationBean notificationBean;
    /**
     * Each list holds at most one entry per conversation id, since showConversationsList removes
     * the old entry before adding the new one.
     */
    public List<BzzIMConversation> unreadConversations = new ArrayList<>();
    public List<BzzIMConversation> allConversations = new ArrayList<>();

    @Override
    public ViewBinding createBinding() {
        return FragmentMainMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        ((FragmentMainMessageBinding) binding).commonTool.connectStateIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it.
                AppManager.postStickyEvent(new EmptyBaseHolder());
                return true;
            }
        });

        ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigateCallback(getActivity(), "/message/ChatNotificationsActivity", null, "right_in");
            }
        });

        ((FragmentMainMessageBinding) binding).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting the tab that is already current does nothing; this is also why
                // selectTab(0) at the end of initView causes no transaction.
                if (currentTabIndex != position) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    Fragment fragment = fragments.get(position);
                    Fragment curFragment = fragments.get(currentTabIndex);
                    // The old child is hidden, not removed, so its views and list state survive
                    // until it is shown again.
                    if (curFragment.isVisible()) {
                        transaction.hide(curFragment);
                    }
                    // A child is added to the frame only on its first visit and shown on later
                    // ones, so it is never added twice.
                    if (fragment.isAdded()) {
                        transaction.show(fragment);
                    } else {
                        transaction.add(((FragmentMainMessageBinding) binding).framelayout.getId(), fragment);
                    }
                    // commitAllowingStateLoss lets the switch happen even after the state has been
                    // saved, at the cost of that change not being restored.
                    transaction.commitAllowingStateLoss();
                    View tab1 = ((FragmentMainMessageBinding) binding).tabLayout.getTabAt(position).getCustomView();
                    TextView tvValue = tab1.findViewById(R.id.tv_value);
                    tvValue.setTypeface(Typeface.DEFAULT_BOLD);
                    // The old tab is looked up with currentTabIndex before it is overwritten
                    // below, so the order of these steps matters.
                    TextView tvValue2 = ((FragmentMainMessageBinding) binding).tabLayout.getTabAt(currentTabIndex).getCustomView().findViewById(R.id.tv_value);
                    tvValue2.setTypeface(Typeface.DEFAULT);
                    currentTabIndex = position;
                    WearData.getInstance().getAppSession().setCurMainSecondTabIndex(currentTabIndex);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ((FragmentMainMessageBinding) binding).commonTool.searchIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigateCallback(getActivity(), "/discover/ui/activity/DiscoverSearchActivity", null, "fade_in");
            }
        });
    }

    @Override
    public void initView() {
        setPanelVisible(NetworkStatusManager.isNetworkConnected());
        fragments.add(new ChattingListFragment());
        fragments.add(new ContactsFragment());

        ArrayList<String> nameArray = new ArrayList<>();
        nameArray.add(f0_2.a(R.string.message_notice_text1));
        nameArray.add(f0_2.a(R.string.message_notice_text2));
        // Each tab gets the custom layout holding tv_value, which the tab listener later looks up
        // to switch between bold and regular text.
        for (String name : nameArray) {
            TabLayout.Tab tab = ((FragmentMainMessageBinding) binding).tabLayout.newTab();
            tab.setCustomView(R.layout.contacts_tab_item);
            TextView tvValue = tab.getCustomView().findViewById(R.id.tv_value);
            tvValue.setText(name);
            ((FragmentMainMessageBinding) binding).tabLayout.addTab(tab);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(currentTabIndex);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(((FragmentMainMessageBinding) binding).framelayout.getId(), fragment);
        }
        transaction.commitAllowingStateLoss();

        // Tab 0 is bolded and tab 1 set regular by fixed index, which assumes exactly the two tabs
        // added above.
        View tab1 = ((FragmentMainMessageBinding) binding).tabLayout.getTabAt(0).getCustomView();
        TextView tvValue = tab1.findViewById(R.id.tv_value);
        tvValue.setTypeface(Typeface.DEFAULT_BOLD);
        TextView tvValue2 = ((FragmentMainMessageBinding) binding).tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_value);
        tvValue2.setTypeface(Typeface.DEFAULT);
        ((FragmentMainMessageBinding) binding).tabLayout.selectTab(((FragmentMainMessageBinding) binding).tabLayout.getTabAt(0));
    }

    @Override
    public MvpPresenter createPresenter() {
        return new NotifyPresenter();
    }

    public final void setPanelVisible(boolean status) {
        if (!status) {
            ((FragmentMainMessageBinding) binding).networkFailedView.setVisibility(View.VISIBLE);
        } else {
            ((FragmentMainMessageBinding) binding).networkFailedView.setVisibility(View.GONE);
        }
    }

    public final void refreshLikeBadge() {
        ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.setImageAssetsFolder("images/");
        // The icon follows hasRemoteBadge: with no bean or a like badge of 0 the static icon is
        // set, and with a badge of, say, 3 the heart animation plays.
        boolean localUnreadPending = notificationBean != null && notificationBean.getLikeBadge() > 0;
        boolean hasConversationUnread = unreadConversations.size() > 0;
        boolean hasRemoteBadge = notificationBean != null && notificationBean.getLikeBadge() > 0;
        if (!hasRemoteBadge) {
            ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.setImageResource(R.drawable.icon_notice);
        }
        if (hasRemoteBadge) {
            ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.setAnimation("Heart_and_Message_one.json");
            ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.loop(false);
            ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.playAnimation();
            ((FragmentMainMessageBinding) binding).commonTool.noticeIcon.setRepeatCount(0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((NotifyPresenter) presenter).loadNotification();
    }

    @Override
    public void showNotification(ChatNotificationBean bean) {
        notificationBean = bean;
        refreshLikeBadge();
    }

    @Override
    public void setNotificationCount(int state) {
        // States 0 and 2 show the disconnected icon, 1 the connecting icon and 3 the logo; any
        // other value leaves the icon as it was.
        switch (state) {
            case 0:
            case 2: {
                ((FragmentMainMessageBinding) binding).commonTool.connectStateIcon.setImageResource(R.drawable.contactsbar_disconnected);
                break;
            }
            case 1:
                ((FragmentMainMessageBinding) binding).commonTool.connectStateIcon.setImageResource(R.drawable.contactsbar_connecting);
                break;
            case 3: {
                ((FragmentMainMessageBinding) binding).commonTool.connectStateIcon.setImageResource(R.drawable.logo_tophy);
                break;
            }
        }
    }

    @Override
    public void showConversationsList(List<BzzIMConversation> conversations) {
        for (BzzIMConversation conversation : conversations) {
            // The break right after remove is needed: continuing the for-each loop after changing
            // the list would throw ConcurrentModificationException. Only the first match is
            // removed.
            for (BzzIMConversation conversation1 : unreadConversations) {
                if (conversation1.getConversationId().equals(conversation.getConversationId())) {
                    unreadConversations.remove(conversation1);
                    break;
                }
            }
            for (BzzIMConversation conversation1 : allConversations) {
                if (conversation1.getConversationId().equals(conversation.getConversationId())) {
                    allConversations.remove(conversation1);
                    break;
                }
            }
            // Hidden conversations are skipped only after their old entries were removed, so
            // hiding one drops it from both lists.
            if (conversation.isHide()) continue;
            // Only type-3 conversations are kept. Example: conversation A, type 3, listed as
            // unread with 2 messages, arrives with 0 unread; it leaves the unread list and is
            // re-added to the full list only.
            if (conversation.getType() == 3 && conversation.getUnreadCount() != 0) {
                unreadConversations.add(conversation);
            }
            if (conversation.getType() == 3) {
                allConversations.add(conversation);
            }
        }
        AppManager.postStickyEvent(new ConversationsEvent(unreadConversations, allConversations));
    }

    @Override
    public void setEditable(boolean isEditable) {
        // Whatever isEditable is, this only refreshes the failure banner from current
        // connectivity.
        setPanelVisible(NetworkStatusManager.isNetworkConnected());
    }

    @Override
    public void onDeleteDone() {
        // Clears the like badge locally so the notice icon goes back to the static image; before
        // any notification arrives it does nothing.
        if (notificationBean != null) {
            notificationBean.setLikeBadge(0);
            refreshLikeBadge();
        }
    }

    @Override
    public void clearNotifications() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The badge icon is redrawn whenever the fragment becomes visible again.
        if (!hidden) {
            refreshLikeBadge();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
