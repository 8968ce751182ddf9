/*
 * Hosts the app's home screen: five tab fragments resolved by router path and switched through the
 * bottom navigation view, with curIndex and the fragments list indexed in parallel with
 * fragmentPaths. initView must fill fragments before initData, because initData may call
 * switchTab, which reads that list. onCreate and onNewIntent clear notifications and handle cached
 * offline-push data, routing to chat or notification screens. As the MainView, it receives badge
 * counts and policy prompts from HomePresenter. initData also requests storage permission, loads
 * user info, resumes IM and restarts the task worker threads. Back sends the user to the launcher
 * instead of finishing the activity.
 */
package com.cylalia.buzzee.apphome.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResponseCallback;
import app.config.UserApi;
import contract.MainView;
import app.chat3.ActionLogger;
import app.chat3.Router;
import core.TaskManager;
import app.permission.AppManager;
import app.home.HomePresenter;
import app.home.LoginCallback;
import app.home.OpenChatCallback;
import home.PermissionRequestCallback;
import app.chat.send.IMManager;
import app.chat3.MessageMediaHelper;
import app.model.holder.IntValueHolder;
import mvp.MvpPresenter;
import app.notification.NotificationHelper;
import app.emoji.StatusBarUtils;
import app.task.TaskScheduler;
import app.task.TaskWorker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.apphome.R;
import com.cylalia.buzzee.apphome.databinding.ActivityMainBinding;
import com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView;
import com.cylalia.buzzee.common.bean.CheckNewPolicyResBean;
import com.cylalia.buzzee.common.manager.log.bean.LogOfflinePushMsgBean;
import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.notification.bean.BzzIMNotificationBean;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/HomeAvtivity")
public class MainActivity extends MVPBaseActivity implements MainView {

  /**
   * Each path is both the router target and the fragment tag, and its array index is the tab index
   * stored in curIndex.
   */
  public static final String[] fragmentPaths = new String[] {
      "/discover/ui/fragment/MainDiscoverFragment",
      "/message/MainIxveNorFragment",
      "/moment/ui/MainMomentFragment",
      "/message/MainMessageFragment",
      "/mine/MainMeFragment"
  };

  /**
   * 保存Fragment
   */
  public List<Fragment> fragments = new ArrayList<>();

  /**
   * 当前选中的Index
   */
  public int curIndex = 0;

  /**
   * Only the tab index is saved, and initData reads it back under the same "cur_index" key.
   */
  @SuppressLint("MissingSuperCall")
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putInt("cur_index", curIndex);
  }

  @Override
  public ViewBinding createBinding() {
    // As in the policy screen, id tracks the lookup in progress, so a missing child's resource
    // name ends up in the exception.
    View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
    int id = R.id.fl_bottom_nav_view;
    MainBottomNavView bottomNav = ViewBindings.findChildViewById(root, id);
    if (bottomNav != null) {
      id = R.id.fl_bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(root, id);
      if (bottomView != null) {
        id = R.id.layout_content;
        FrameLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
          return new ActivityMainBinding((ConstraintLayout) root, bottomNav, bottomView, contentLayout);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void initView() {
    StatusBarUtils.setFitsSystemWindows(this, false);
    // Clearing first keeps the list the same length and order as fragmentPaths when initView runs
    // again.
    fragments.clear();
    //页面的初始化，这里把页面和导航栏添加
    for (int i = 0; i < fragmentPaths.length; i++) {
      // After recreation, the fragment manager can still hold a fragment under its path tag.
      // Reusing it avoids a duplicate, and any already-added fragment is hidden so only the
      // current tab shows.
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentPaths[i]);
      if (fragment == null)
        fragment = (Fragment) Router.navigateCallback(this, fragmentPaths[i], null, "no");
      fragments.add(fragment);
      if (fragments.get(i).isAdded()) {
        getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commitAllowingStateLoss();
      }
    }

    // The current fragment is added under its path tag, which is what the findFragmentByTag lookup
    // above relies on.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.layout_content, fragments.get(curIndex), fragmentPaths[curIndex])
        .commitAllowingStateLoss();
    ((ActivityMainBinding) binding).bottomNav.setOnSelectTabListener(position -> switchTab(position));
  }

  @Override
  @Nullable
  public MvpPresenter createPresenter() {
    return new HomePresenter();
  }

  /**
   * Opening a chat needs the userId, nickname and avatar all to be non-empty.
   */
  public final boolean isValidChatBean(BzzIMNotificationBean bean) {
    return !TextUtils.isEmpty(bean.getUserId()) && !TextUtils.isEmpty(bean.getNickname()) && !TextUtils.isEmpty(bean.getAvatar());
  }

  /**
   * A different index hides the current fragment, adds the target if it is new, shows it and
   * commits with state loss allowed, so a commit after state saving does not throw. Tapping the
   * current tab again posts a sticky IntValueHolder with its index, but only for tabs 0 to 2. For
   * example, a second tap on tab 1 posts IntValueHolder(1), while tabs 3 and 4 post nothing.
   */
  public final synchronized void switchTab(int index) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    if (curIndex != index) {
      Fragment fragment = fragments.get(index);
      ft.hide(fragments.get(curIndex));
      if (!fragment.isAdded()) {
        ft.add(R.id.layout_content, fragment, fragmentPaths[index]);
      }
      ft.show(fragment);
      ft.commitAllowingStateLoss();
      // curIndex changes only after the commit, so the next switch hides this fragment.
      curIndex = index;
    } else {
      //再次点击当前tab时发送刷新事件
      if (curIndex == 1) {
        AppManager.postStickyEvent(new IntValueHolder(1));
      } else if (curIndex == 0) {
        AppManager.postStickyEvent(new IntValueHolder(0));
      } else if (curIndex == 2) {
        AppManager.postStickyEvent(new IntValueHolder(2));
      }
    }
  }

  //处理点击离线推送后缓存的跳转数据
  public final void handleOfflineIntent() {
    // The entry is cleared as soon as it is read, so a push is handled once even though onCreate
    // and onNewIntent both run this.
    String offlineData = (String) AppCacheData.getInstance().get("data");
    AppCacheData.getInstance().clear("data");
    if (!TextUtils.isEmpty(offlineData)) {
      BzzIMNotificationBean bean = GsonUtils.fromJson(offlineData, BzzIMNotificationBean.class);
      if (bean != null) {
        String notifyId = bean.getNotifyId();
        int id = bean.getType();
        String channelType = bean.getChannelType();
        // The Y0017 event is logged when either notifyId or channelType is present, with the type
        // sent as a string.
        if (!TextUtils.isEmpty(notifyId) || !TextUtils.isEmpty(channelType)) {
          LogOfflinePushMsgBean logBean = new LogOfflinePushMsgBean(notifyId, "" + id, channelType);
          ActionLogger.LoggerHolder.instance.logEvent("Y0017", logBean);
        }
        // Types 100 and 200 to 202 open a chat from the bean itself, 101 and 102 open chat
        // notifications, 103 opens mutual likes, and 300 to 304 open a chat from the session's
        // player info. Any other type does nothing.
        switch (bean.getType()) {
          case 100:
          case 200:
          case 201:
          case 202:
            if (isValidChatBean(bean)) {
              Bundle bundle = new Bundle();
              bundle.putSerializable("param_serializable", new ChatMessageUiBean(bean.getAvatar(), bean.getUserId(), bean.getNickname(), bean.getChatStatus()));
              Router.navigateBundle(this, "/message/ChatActivity", bundle, null, null, "fade_in");
            }
            break;

          case 101:
          case 102:

            // The notify_code_message entry is set before navigating, so it is in place when the
            // next screen opens.
            AppCacheData.getInstance().set("notify_code_message", "notify_code_message_contacts");
            Router.navigateCallback(this, "/message/ChatNotificationsActivity", null, "right_in");

            break;

          case 103:

            AppCacheData.getInstance().set("notify_code_message", "notify_code_message_contacts");
            Router.navigateCallback(this, "/message/MutualLikeActivity", null, "right_in");

            break;

          case 300:
          case 301:
          case 302:
          case 303:
          case 304:
            if (isValidChatBean(bean)) {
              LogUtils.i(GsonUtils.toJson(bean));
              // The player is looked up by userId. If absent, the user info is fetched with
              // OpenChatCallback and the method returns, leaving navigation to that callback.
              IxveNorEnterInfoBean info = (IxveNorEnterInfoBean) WearData.getInstance().getIxveNorSession().getPlayerInfoList().get(bean.getUserId());
              if (info == null) {
                NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_COASTER_USER_INFO, android.support.v4.media.session.b.j("otherUserId", bean.getUserId()), new ResponseCallback(new OpenChatCallback(this, bean)));
                return;
              }
              Bundle bundle = new Bundle();
              ChatMessageUiBean mBean = new ChatMessageUiBean(info.getUserInfo().getAvatar(), info.getUserInfo().getUserId(), info.getUserInfo().getNickname(), info.getUserInfo().getChatStatus());
              // chatType becomes 1 unless chatStatus is 20 or 4. For example, a status of 4 leaves
              // the chat type at its default.
              if (info.getUserInfo().getChatStatus() != 20 && info.getUserInfo().getChatStatus() != 4) {
                mBean.setChatType(1);
              }
              bundle.putSerializable("param_serializable", mBean);
              Router.navigateBundle(this, "/message/ChatActivity", bundle, null, null, "fade_in");
            }
            break;
        }
      }
      // When push data was present, the moment_me entry is neither read nor cleared on this call.
      return;
    }
    String isMe = (String) AppCacheData.getInstance().get("moment_me");
    AppCacheData.getInstance().clear("moment_me");
    // Any non-empty moment_me entry selects tab 4, the "/mine/MainMeFragment" tab.
    if (!TextUtils.isEmpty(isMe)) {
      ((ActivityMainBinding) binding).bottomNav.setSelectTab(4);
    }
  }

  @Override
  public void updateCommentUnreadCount(int count) {
    ((ActivityMainBinding) binding).bottomNav.setCommentUnReadCount(count);
  }

  @Override
  public void updateMessageNum(long count) {
    ((ActivityMainBinding) binding).bottomNav.setMessageNum(count);
  }

  @Override
  public void updateSayHiNum(long count) {
    ((ActivityMainBinding) binding).bottomNav.setSayHiNum(count);
  }

  @Override
  public void showPolicyDialog(CheckNewPolicyResBean policy) {
    // The screen opens only when at least one policy needs consent. A null bean, or both flags
    // false, does nothing.
    if (policy == null || (!policy.isPrivacy_policy() && !policy.isTerms_and_conditions())) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("param_serializable", policy);
    // This path matches the @Route path of CheckNewPolicyActivity.
    Router.navigateBundle(this, "/home/CheckNewPolicyActivity", bundle, "", null, "right_in");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationHelper.getInstance().cancelAll();
    handleOfflineIntent();
  }

  @Override
  public void onStart() {
    super.onStart();
    NotificationHelper.getInstance().cancelAll();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    NotificationHelper.getInstance().cancelAll();
    // A running instance brought forward by a new intent re-checks the cached push data here.
    handleOfflineIntent();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // switchTab hides the tab shown by initView and shows the saved one. For example, a saved 3
      // hides tab 0, adds tab 3 if needed and sets curIndex to 3.
      switchTab(savedInstanceState.getInt("cur_index", 0));
    }
    ((ActivityMainBinding) binding).bottomNav.setSelectTabByPosition(curIndex);
    HomePresenter homePresenter = (HomePresenter) presenter;
    PermissionUtils permissionUtils = PermissionUtils.permission(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"});
    permissionUtils.callback(new PermissionRequestCallback(homePresenter));
    permissionUtils.request();
    HomePresenter userInfoPresenter = (HomePresenter) presenter;
    // The request handle is stored on the presenter, and LoginCallback receives the result.
    userInfoPresenter.userInfoRequest = UserApi.getBasicUserInfo(new LoginCallback(userInfoPresenter));
    ((HomePresenter) presenter).resumeIm();
    MessageMediaHelper.InstanceHolder.instance.init();
    //重新启动任务线程
    TaskManager taskManager = TaskManager.InstanceHolder.instance;
    // The scheduler is created on first use, and later calls reuse it.
    if (taskManager.scheduler == null) {
      taskManager.scheduler = new TaskScheduler(5);
    }
    TaskScheduler scheduler = taskManager.scheduler;
    // oldWorkers is the same array as scheduler.workers. Each old worker is stopped and
    // interrupted before its slot is refilled in place, so a repeated initData does not leave two
    // live workers per slot.
    TaskWorker[] oldWorkers = scheduler.workers;
    if (oldWorkers != null) {
      for (TaskWorker worker : oldWorkers) {
        if (worker != null) {
          worker.running = false;
          worker.interrupt();
        }
      }
    }
    for (int i = 0; i < scheduler.workers.length; i++) {
      // Every new worker takes tasks from the scheduler's shared queue.
      scheduler.workers[i] = new TaskWorker(scheduler.queue);
      scheduler.workers[i].start();
    }
    z_2.b().a.remove("user_chat_notification_data");
  }

  @Override
  public void onReceiveString(String msg) {

  }

  @Override
  public void initData() {

  }

  //返回键回到桌面而不关闭页面
  @Override
  public void onBackPressed() {
    // This home intent goes to the launcher, so the activity stays alive in the background.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Context context;
    // The top activity is used while the app is in the foreground, falling back to the application
    // context.
    if (AppUtils.isAppForeground()) {
      Context resumedActivity = ActivityUtils.getTopActivity();
      context = resumedActivity != null ? resumedActivity : Utils.getApp();
    } else {
      context = Utils.getApp();
    }
    // If no activity resolves the home intent, the intent is only logged and nothing is started.
    List<ResolveInfo> infos = Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    boolean flag = infos.size() > 0;
    if (!flag) {
      LogUtils.i("ActivityUtils", "intent is unavailable");
    } else {
      // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    }
  }

}
