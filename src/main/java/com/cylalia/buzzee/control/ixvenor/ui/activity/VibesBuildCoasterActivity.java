/*
 * Runs the coaster matching settings screen, where the user edits a greeting, picks any mix of
 * three gender filters, and joins or leaves matching while a bundled looping video plays. Greeting
 * and gender edits are written straight into the coaster info held by ControlManager's
 * controlHelper through saveCoasterInfo, and onCoasterInfoChanged copies that info back into the
 * views. Whether any toy is connected decides if Done is enabled, the video runs and the connect
 * prompt shows. isMatching decides whether Done or Exit is visible.
 */
package com.cylalia.buzzee.control.ixvenor.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityVibesBuildCoasterBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesEditTextDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesConfigResBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import app.notify.CoasterControl;
import contract.CoasterView;
import app.permission.AppManager;
import app.emoji.ImageLoader;
import app.callback3.DebouncedClickListener;
import app.call2.ControlManager;
import app.coaster.ToyCoasterPresenter;
import request.RequestCallback;

import java.util.ArrayList;

@Route(path = "/message/VibesBuildCoasterActivity")
public class VibesBuildCoasterActivity extends MVPBaseActivity implements CoasterView {
    /**
     * Set by createBinding and read by every other method, the greeting listener and
     * GreetingEditCallback, so it must exist before initView or initData touch views.
     */
    public ActivityVibesBuildCoasterBinding binding;
    public ToyCoasterPresenter presenter;

    /**
     * Mirrors the greeting shown in tvMessage; written by refreshCoasterUi and
     * GreetingEditCallback.
     */
    public String greetingMessage = "";
    public MediaController mediaController;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public ViewBinding createBinding() {
        return binding = ActivityVibesBuildCoasterBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public ToyCoasterPresenter createPresenter() {
        return presenter = new ToyCoasterPresenter();
    }

    @Override
    public void initData() {
        binding.commonTool.ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        // The link icon and the connect button post the same sticky event, so either one asks for
        // the toy link dialog.
        binding.commonTool.ivLink.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
            }
        });

        // GreetingEditClickListener opens the edit dialog, and GreetingEditCallback applies what
        // the user saves.
        binding.llGreeting.setOnClickListener(new GreetingEditClickListener(this));
        binding.btnConnect.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
            }
        });

        binding.btnDone.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // isDoubleClick adds its own 500 ms window on top of the debounced listener, and
                // because it records every tap, taps 400 ms apart keep being rejected after the
                // first.
                if (isDoubleClick(VibesBuildCoasterActivity.this)) {
                    return;
                }
                // Join is only attempted when bzzGetControlType returns true; otherwise the tap
                // does nothing and no loading appears.
                if (!ControlManager.getInstance().bzzGetControlType()) {
                    return;
                }

                ControlManager.getInstance().controlHelper.joinCoaster();
                // In this screen this loading is hidden by onRequestError or by onSaveSuccess,
                // which also closes the screen.
                showLoading();
            }
        });
        binding.btnExit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isDoubleClick(VibesBuildCoasterActivity.this)) {
                    return;
                }
                // Loading covers the stopOrLeave request and is hidden in both callbacks,
                // whichever outcome arrives.
                showLoading();
                ControlManager.getInstance().controlHelper.stopOrLeave(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                    }

                    @Override
                    public void onError(NetException netException) {
                        hideLoading();
                    }
                });

            }
        });

        // Swallow touches so the preview video cannot be controlled by the user
        binding.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.rvMale.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The new state is the inverse of the row's own selection and goes to both label
                // and row so they stay in step; saveMatchGenderList then rebuilds the list from
                // all three rows.
                boolean z = !binding.rvMale.isSelected();
                binding.tvMale.setSelected(z);
                binding.rvMale.setSelected(z);
                saveMatchGenderList(VibesBuildCoasterActivity.this);
            }
        });
        binding.rvFemale.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                boolean z = !binding.rvFemale.isSelected();
                binding.tvFemale.setSelected(z);
                binding.rvFemale.setSelected(z);
                saveMatchGenderList(VibesBuildCoasterActivity.this);
            }
        });
        binding.rvUnisex.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                boolean z = !binding.rvUnisex.isSelected();
                binding.tvUnisex.setSelected(z);
                binding.rvUnisex.setSelected(z);
                saveMatchGenderList(VibesBuildCoasterActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        binding.commonTool.tvName.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_pagename));
        binding.btnConnect.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_text1));
        binding.tvSubTip.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_text2));

        binding.tvIxvenorMatchingsettingsField1Text1.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_field1_text1));
        binding.tvIxvenorMatchingsettingsField1Text2.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_field1_text2));
        binding.tvIxvenorMatchingsettingsField3Text1.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_field3_text1));
        binding.tvIxvenorMatchingsettingsField3Text2.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_field3_text2));

        binding.btnDone.setBackground(getResources().getDrawable(R.drawable.selector_btn_line_third_bg));

        mediaController = new MediaController(this);

        Uri uri = Uri.parse(new StringBuilder().append("android.resource://").append(getPackageName()).append("/")
                .append(R.raw.vibes_park_data).toString());
        binding.videoView.setVideoURI(uri);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.seekTo(0);

        // Playback starts and loops once prepared; the delayed pause and start calls below and in
        // onResume then stop or resume it by toy connection.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
        updateBlockView();
        // With no toy connected, the link dialog is requested after 500 ms, the video paused after
        // 200 ms, Done disabled and the toy prompt shown. Otherwise Done is enabled, the video
        // started after 200 ms and the prompt hidden. onConnectionLost and onConnectionReady apply
        // the same two states later.
        if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                }
            }, 500L);
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.videoView.pause();
                }
            }, 200L);
            binding.btnDone.setEnabled(false);
            binding.llToyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.btnDone.setEnabled(true);
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.videoView.start();
                }
            }, 200L);
            binding.llToyLayout.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().loadAvatar(this, ImageLoader.getResourceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar()), binding.ivAvatar);
        refreshCoasterUi();

        binding.commonTool.ivLink.setBackgroundId(R.drawable.common_circle_grey);
        binding.commonTool.ivLink.setImageId(R.drawable.icon_link_tray56);
    }

    @Override
    public void onRequestError() {
        // A failed request re-reads isMatching so Done and Exit match the current state, then
        // drops the loading indicator.
        updateBlockView();
        hideLoading();
    }

    @Override
    public void onSaveSuccess() {
        updateBlockView();
        hideLoading();
        finish();
    }

    /**
     * Exactly one of Exit and Done is visible: Exit while controlHelper reports matching, Done
     * otherwise.
     */
    public final void updateBlockView() {
        boolean flag = ControlManager.getInstance().controlHelper.isMatching();
        if (flag) {
            binding.btnExit.setVisibility(View.VISIBLE);
            binding.btnDone.setVisibility(View.GONE);
        } else {
            binding.btnExit.setVisibility(View.GONE);
            binding.btnDone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnectionLost() {
        binding.btnDone.setEnabled(false);
        binding.videoView.pause();
        binding.llToyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectionReady() {
        binding.btnDone.setEnabled(true);
        binding.videoView.start();
        binding.llToyLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps an explicit hostActivity reference, which GreetingEditCallback uses to reach the
     * activity's field and binding.
     */
    public class GreetingEditClickListener extends DebouncedClickListener {

        public final VibesBuildCoasterActivity hostActivity;

        public GreetingEditClickListener(VibesBuildCoasterActivity hostActivity) {
            this.hostActivity = hostActivity;
        }

        @Override
        public void onDebouncedClick(View v) {
            VibesEditTextDialog dialog = new VibesEditTextDialog(hostActivity);
            dialog.listener = new GreetingEditCallback(this);
            // The dialog opens with the label's current text, so editing starts from what is on
            // screen.
            dialog.initialText = binding.tvMessage.getText().toString();
            dialog.show();
        }
    }

    /**
     * Copies greeting and gender codes from the session's coaster info into the views and changes
     * nothing when there is none. Codes 1, 2 and 4 select male, female and unisex, and other codes
     * are ignored. Selections are only turned on here, so a gender absent from the list keeps
     * whatever state its views already had.
     */
    public final void refreshCoasterUi() {
        if (WearData.getInstance().getIxveNorSession().getCoasterInfo() != null) {
            greetingMessage = WearData.getInstance().getIxveNorSession().getCoasterInfo().getGreetingMessage();
            binding.tvMessage.setText(greetingMessage);
            for (Integer matchGender : WearData.getInstance().getIxveNorSession().getCoasterInfo().getMatchGenderList()) {
                switch (matchGender) {
                    case 1:
                        binding.tvMale.setSelected(true);
                        binding.rvMale.setSelected(true);
                        break;
                    case 2:
                        binding.tvFemale.setSelected(true);
                        binding.rvFemale.setSelected(true);
                        break;
                    case 4:
                        binding.tvUnisex.setSelected(true);
                        binding.rvUnisex.setSelected(true);
                        break;
                }
            }
        }
    }

    /**
     * Encodes the row selections in male, female, unisex order as codes 1, 2 and 4; for example,
     * male and unisex selected gives [1, 4]. The list replaces the stored one and is saved with
     * code 1, but only when coaster info already exists; otherwise the choice stays in the views
     * only.
     */
    public static void saveMatchGenderList(VibesBuildCoasterActivity activity) {
        ArrayList<Integer> matchGenderList = new ArrayList<>();
        if (activity.binding.rvMale.isSelected()) {
            matchGenderList.add(1);
        }
        if (activity.binding.rvFemale.isSelected()) {
            matchGenderList.add(2);
        }
        if (activity.binding.rvUnisex.isSelected()) {
            matchGenderList.add(4);
        }

        CoasterControl controlHelper = ControlManager.getInstance().controlHelper;
        VibesConfigResBean coasterInfo = controlHelper.ixveNorSession.getCoasterInfo();
        if (coasterInfo != null) {
            coasterInfo.setMatchGenderList(matchGenderList);
            controlHelper.saveCoasterInfo(1, coasterInfo);
        }
    }

    @Override
    public void onCoasterInfoChanged() {
        refreshCoasterUi();
    }

    /**
     * Milliseconds of the last tap seen by isDoubleClick; it starts at 0, so the first tap is
     * never a double click.
     */
    public long lastClickTime2;

    // Returns true when the previous click was less than 500 ms ago
    public static boolean isDoubleClick(VibesBuildCoasterActivity activity) {
        // A tap at 1000 after one at 700 gives 300, not above 500, so the flag stays false and the
        // method returns true; the timestamp is updated either way.
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - activity.lastClickTime2) > 500L) {
            isDoubleClick = true;
        }
        activity.lastClickTime2 = currentTime;
        return !isDoubleClick;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the connection check on each resume, pausing or restarting the video after 200
        // ms to match whether any toy is connected.
        if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.videoView.pause();
                }
            }, 200L);
        } else {
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.videoView.start();
                }
            }, 200L);
        }
    }
}
