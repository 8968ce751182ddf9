/*
 * Shows notification settings: eight switches mirror the boolean fields of an
 * AppNotificationConfigBean, and a banner links to the system notification settings while the
 * app's notifications are off. The config is taken from the WearData app session when present;
 * otherwise UserApi.getSettings fetches it and onConfigLoaded stores it and fills the switches.
 * Each switch listener writes its field into the shared config object and hands the whole object
 * to the NotificationSettingsPresenter, and onConfigSaved redraws the switches from that same
 * object. While config is null, toggling a switch changes and saves nothing.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.DrawableTextView;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityMessageNotificationBinding;
import com.cylalia.buzzee.mine.presenter.NotificationSettingsPresenter;
import com.cylalia.buzzee.mine.presenter.NotificationConfigCallback;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;

import app.config.UserApi;

import contract.MessageNotificationView;

import mvp.MvpPresenter;

@Route(path = "/mine/activity/MessageNotificationActivity")
public class MessageNotificationActivity extends MVPBaseActivity implements MessageNotificationView {

    /**
     * Shared settings object read by refreshSwitches and changed in place by each switch listener;
     * it stays null until the session supplies it or onConfigLoaded receives a non-null result,
     * and while null all toggles are ignored.
     */
    public AppNotificationConfigBean config;


    /**
     * Sets the label texts from string resources through f0_2.a, then loads the config: from the
     * session when it holds one, otherwise through a remote request whose result reaches
     * onConfigLoaded.
     */
    @Override
    public void initView() {
        ((ActivityMessageNotificationBinding) binding).toolbar.titleText.setText(f0_2.a(R.string.setting_notification_title1));
        ((ActivityMessageNotificationBinding) binding).tvShowPreview.setText(f0_2.a(R.string.setting_notification_text1));
        ((ActivityMessageNotificationBinding) binding).tvPermission.setText(f0_2.a(R.string.setting_notification_text10));
        ((ActivityMessageNotificationBinding) binding).tvTipPermission.setText(f0_2.a(R.string.setting_notification_text11));

        ((ActivityMessageNotificationBinding) binding).tvMessageAndCalls.setText(f0_2.a(R.string.setting_notification_title2));
        ((ActivityMessageNotificationBinding) binding).tvNewMessage.setText(f0_2.a(R.string.setting_notification_text3));
        ((ActivityMessageNotificationBinding) binding).tvVoiceCall.setText(f0_2.a(R.string.setting_notification_text4));
        ((ActivityMessageNotificationBinding) binding).tvToyCalls.setText(f0_2.a(R.string.setting_notification_text5));

        ((ActivityMessageNotificationBinding) binding).tvMatchNotifications.setText(f0_2.a(R.string.setting_notification_title3));
        ((ActivityMessageNotificationBinding) binding).tvNewLikes.setText(f0_2.a(R.string.setting_notification_text6));
        ((ActivityMessageNotificationBinding) binding).tvMutualLikes.setText(f0_2.a(R.string.setting_notification_text7));

        ((ActivityMessageNotificationBinding) binding).tvSound.setText(f0_2.a(R.string.setting_notification_title4));
        ((ActivityMessageNotificationBinding) binding).tvNewMessageSound.setText(f0_2.a(R.string.setting_notification_text8));
        ((ActivityMessageNotificationBinding) binding).tvToyCallSound.setText(f0_2.a(R.string.setting_notification_text9));

        config = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
        // A non-null session config lets the switches be set at once, with no request.
        if (config!=null){
            refreshSwitches();
        }else{
            //执行远程拉取数据
            NotificationSettingsPresenter settingsPresenter = (NotificationSettingsPresenter) presenter;
            // The result goes to a NotificationConfigCallback built around the presenter; until a
            // config is stored here, config stays null and the switches save nothing.
            UserApi.getSettings(new NotificationConfigCallback(settingsPresenter));
        }
    }

    /**
     * Wires the back icon to finish, the permission banner to the system settings screen, and each
     * of the eight switches to one field of config.
     */
    @Override
    public void initData() {
        ((ActivityMessageNotificationBinding) binding).toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ActivityMessageNotificationBinding) binding).rlPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system notification settings page for this app, passing the package
                // name and uid; the same two values are also sent under the plain app_package and
                // app_uid keys.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // 传递包名过去
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                startActivity(intent);
            }
        });




        ((ActivityMessageNotificationBinding) binding).swbShowPreview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every switch follows this pattern: with a config loaded, set the matching field
                // and send the whole object to the presenter to save; with no config, the toggle
                // only moves the switch itself.
                if (config!=null) {
                    config.setShowPreviewText(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });

        ((ActivityMessageNotificationBinding) binding).swbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    // Each save sends all eight values as they stand in config at that moment, not
                    // just the field that changed.
                    config.setNewMessages(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });


        ((ActivityMessageNotificationBinding) binding).swbVoiceCall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    // Voice calls, toy calls and new messages are separate fields, so turning one
                    // off leaves the others as they were.
                    config.setVoiceCalls(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });


        ((ActivityMessageNotificationBinding) binding).swbToyCalls.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    // This switch writes toyControlCalls; the toy call sound switch further down
                    // writes toyControlCallSound, a separate field.
                    config.setToyControlCalls(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });


        ((ActivityMessageNotificationBinding) binding).swbNewLikes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    // New likes and mutual likes are stored apart, so each of the two match
                    // switches saves on its own.
                    config.setNewLikesAndGreetings(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });


        ((ActivityMessageNotificationBinding) binding).swbMutualLikes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    config.setMutualLikes(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });



        ((ActivityMessageNotificationBinding) binding).swbNewMessageSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    // The sound switches are independent of their event switches: turning off new
                    // messages does not change newMessagesSound here.
                    config.setNewMessagesSound(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });


        ((ActivityMessageNotificationBinding) binding).swbToyCallSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config!=null) {
                    // Last of the eight listeners; adding a switch needs a listener like these
                    // plus a matching line in refreshSwitches.
                    config.setToyControlCallSound(isChecked);
                    ((NotificationSettingsPresenter) presenter).saveNotificationConfig(config);
                }
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so on return from the system settings page the banner hides or
        // shows to match the current permission state.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            ((ActivityMessageNotificationBinding) binding).rlPermission.setVisibility(View.GONE);
        }else{
            ((ActivityMessageNotificationBinding) binding).rlPermission.setVisibility(View.VISIBLE);
        }

    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // The casts to NotificationSettingsPresenter in this class rely on this type; returning
        // another presenter would make those casts throw.
        return new NotificationSettingsPresenter();
    }

    /**
     * Copies all eight config fields onto their switches; config must be non-null, which each
     * caller checks first, or the first getter call throws.
     */
    public final void refreshSwitches() {
        ((ActivityMessageNotificationBinding) binding).swbShowPreview.setChecked(config.isShowPreviewText());
        ((ActivityMessageNotificationBinding) binding).swbNewMessage.setChecked(config.isNewMessages());
        ((ActivityMessageNotificationBinding) binding).swbVoiceCall.setChecked(config.isVoiceCalls());
        ((ActivityMessageNotificationBinding) binding).swbToyCalls.setChecked(config.isToyControlCalls());
        ((ActivityMessageNotificationBinding) binding).swbNewLikes.setChecked(config.isNewLikesAndGreetings());
        ((ActivityMessageNotificationBinding) binding).swbMutualLikes.setChecked(config.isMutualLikes());
        ((ActivityMessageNotificationBinding) binding).swbNewMessageSound.setChecked(config.isNewMessagesSound());
        ((ActivityMessageNotificationBinding) binding).swbToyCallSound.setChecked(config.isToyControlCallSound());
    }

    /**
     * Builds the view binding by hand: each required child is found by ID in the order below, and
     * the first one missing stops the search.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_message_notification, null, false);
        // id is reassigned before every lookup, so after a failed lookup it holds the ID that was
        // not found, which the exception reports.
        int id = R.id.rl_permission;
        RelativeLayout rlPermission = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rlPermission != null) {
            id = R.id.swb_mutual_likes;
            SwitchButton swbMutualLikes = (SwitchButton) ViewBindings.findChildViewById(view, id);
            if (swbMutualLikes != null) {
                id = R.id.swb_new_likes;
                SwitchButton swbNewLikes = (SwitchButton) ViewBindings.findChildViewById(view, id);
                if (swbNewLikes != null) {
                    id = R.id.swb_new_message;
                    SwitchButton swbNewMessage = (SwitchButton) ViewBindings.findChildViewById(view, id);
                    if (swbNewMessage != null) {
                        id = R.id.swb_new_message_sound;
                        SwitchButton swbNewMessageSound = (SwitchButton) ViewBindings.findChildViewById(view, id);
                        if (swbNewMessageSound != null) {
                            id = R.id.swb_show_preview;
                            SwitchButton swbShowPreview = (SwitchButton) ViewBindings.findChildViewById(view, id);
                            if (swbShowPreview != null) {
                                id = R.id.swb_toy_call_sound;
                                SwitchButton swbToyCallSound = (SwitchButton) ViewBindings.findChildViewById(view, id);
                                if (swbToyCallSound != null) {
                                    id = R.id.swb_toy_calls;
                                    SwitchButton swbToyCalls = (SwitchButton) ViewBindings.findChildViewById(view, id);
                                    if (swbToyCalls != null) {
                                        id = R.id.swb_voice_call;
                                        SwitchButton swbVoiceCall = (SwitchButton) ViewBindings.findChildViewById(view, id);
                                        if (swbVoiceCall != null) {
                                            id = R.id.toolbar;
                                            View toolbarView = ViewBindings.findChildViewById(view, id);
                                            if (toolbarView != null) {
                                                // The toolbar is an included layout, so it gets its
                                                // own CommonNavToolBinding, whose titleText and
                                                // backIcon are used by initView and initData.
                                                CommonNavToolBinding toolbar = CommonNavToolBinding.bind(toolbarView);
                                                id = R.id.tv_match_notifications;
                                                TextView tvMatchNotifications = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvMatchNotifications != null) {
                                                    id = R.id.tv_message_and_calls;
                                                    TextView tvMessageAndCalls = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvMessageAndCalls != null) {
                                                        id = R.id.tv_mutual_likes;
                                                        TextView tvMutualLikes = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvMutualLikes != null) {
                                                            id = R.id.tv_new_likes;
                                                            TextView tvNewLikes = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvNewLikes != null) {
                                                                id = R.id.tv_new_message;
                                                                TextView tvNewMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvNewMessage != null) {
                                                                    id = R.id.tv_new_message_sound;
                                                                    TextView tvNewMessageSound = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvNewMessageSound != null) {
                                                                        id = R.id.tv_permission;
                                                                        TextView tvPermission = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvPermission != null) {
                                                                            id = R.id.tv_show_preview;
                                                                            TextView tvShowPreview = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvShowPreview != null) {
                                                                                id = R.id.tv_sound;
                                                                                TextView tvSound = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvSound != null) {
                                                                                    id = R.id.tv_tip_permission;
                                                                                    // Unlike the other labels this one is cast to
                                                                                    // DrawableTextView, so the layout must declare it
                                                                                    // with that type or the cast throws.
                                                                                    DrawableTextView tvTipPermission = (DrawableTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvTipPermission != null) {
                                                                                        id = R.id.tv_toy_call_sound;
                                                                                        TextView tvToyCallSound = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvToyCallSound != null) {
                                                                                            id = R.id.tv_toy_calls;
                                                                                            TextView tvToyCalls = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvToyCalls != null) {
                                                                                                id = R.id.tv_voice_call;
                                                                                                TextView tvVoiceCall = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvVoiceCall != null) {
                                                                                                    // The root view must be a LinearLayout; the
                                                                                                    // arguments follow the binding constructor's
                                                                                                    // parameter order, so reordering either side would
                                                                                                    // put views into the wrong fields.
                                                                                                    return new ActivityMessageNotificationBinding((LinearLayout) view,
                                                                                                            rlPermission, swbMutualLikes, swbNewLikes, swbNewMessage,
                                                                                                            swbNewMessageSound, swbShowPreview, swbToyCallSound, swbToyCalls,
                                                                                                            swbVoiceCall, toolbar, tvMatchNotifications, tvMessageAndCalls, tvMutualLikes,
                                                                                                            tvNewLikes, tvNewMessage, tvNewMessageSound, tvPermission, tvShowPreview,
                                                                                                            tvSound, tvTipPermission, tvToyCallSound, tvToyCalls, tvVoiceCall);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the saved id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ignores configBean and redraws from the activity's own config, so the switches show what the
     * listeners wrote into it; with no config held nothing is redrawn.
     */
    @Override
    public void onConfigSaved(AppNotificationConfigBean configBean) {
        if (config!=null){
            refreshSwitches();
        }
    }

    /**
     * The parameter shadows the field: a null result leaves the old field and the switches as they
     * were, while a non-null one replaces the field and redraws all eight switches.
     */
    @Override
    public void onConfigLoaded(AppNotificationConfigBean config) {
        if (config!=null){
            this.config = config;
            refreshSwitches();
        }
    }

    /**
     * Does nothing with the bundle; all setup here happens in initView and initData.
     */
    @Override
    public void initData(Bundle bundle) {}
}
