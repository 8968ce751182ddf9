/*
 * Shows an app update prompt built entirely from the update bean held in the app session. initData
 * sets the button labels and switches between the forced layout (a lone confirm button, not
 * cancelable) and the optional layout (a button row). It also stores the download URL and adds one
 * bullet row per release note. initView wires the buttons, which call AppNavigator.openPlayStore
 * only when that stored URL is non-empty. Each show and click is reported through ActionLogger,
 * with a label chosen by whether the update is forced.
 */
package com.cylalia.buzzee.mine.dialogfragment.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.emoji.DensityUtils;

import app.permission.AppManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseDialogFragment;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentAppUpdateBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;

import java.util.List;

import app.startup2.AppNavigator;

import app.chat3.ActionLogger;

import app.base.page.BlankBasePage;

import app.callback3.DebouncedClickListener;

import mvp.MvpPresenter;

@Route(path = "/mine/dialogfragment/AppUpdateDialogFragment")
public class AppUpdateDialogFragment extends MVPBaseDialogFragment {
    /**
     * Set from the bean in initData; it stays null when no bean exists, and the store-opening
     * clicks then do nothing.
     */
    public String downloadUrl;

    @Override
    public float getDimAmount() {
        return 1000f;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new BlankBasePage();
    }

    @Override
    public int getWidth() {
        // Fixed width of 311 dp, converted to pixels for the current screen density.
        return (int) DensityUtils.dp2px(AppManager.sApp, 311f);
    }

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentAppUpdateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ((DialogfragmentAppUpdateBinding) binding).confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if(TextUtils.isEmpty(downloadUrl)) return;
                AppNavigator.openPlayStore();
                AppUpdateBean bean = WearData.getInstance().getAppSession().getAppUpdateBean();
                if( bean != null ){
                    // The bean is read again here, and the click is logged only if one exists,
                    // using the forced label for mandatory updates.
                    ActionLogger.logDetailsClick(bean.isForce() ? "version must update popup" : "version update popup", "go to update");
                }
            }
        });
        ((DialogfragmentAppUpdateBinding) binding).updateTitleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Always logs the non-forced label, whatever the bean says.
                ActionLogger.logDetailsClick("version update popup", "cancel");
                dismiss();
            }
        });

        ((DialogfragmentAppUpdateBinding) binding).cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if(TextUtils.isEmpty(downloadUrl)) return;
                AppNavigator.openPlayStore();
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
        ((DialogfragmentAppUpdateBinding) binding).cancelButton.setText(f0_2.a(R.string.overall_pop_up_button9));
        ((DialogfragmentAppUpdateBinding) binding).confirmButton.setText(f0_2.a(R.string.overall_pop_up_button9));
        ((DialogfragmentAppUpdateBinding) binding).updateTitleText.setText(f0_2.a(R.string.overall_pop_up_button10));

        AppUpdateBean bean = WearData.getInstance().getAppSession().getAppUpdateBean();
        if( bean != null ){
            // Forced updates turn off back-press and outside-touch dismissal, so only the confirm
            // button remains.
            if( bean.isForce() )
                setCancelable(false);
            ((DialogfragmentAppUpdateBinding) binding).buttonLayout.setVisibility(bean.isForce() ? View.GONE : View.VISIBLE);
            ((DialogfragmentAppUpdateBinding) binding).confirmButton.setVisibility(bean.isForce() ? View.VISIBLE : View.GONE);
            downloadUrl = bean.getUrl();

            StringBuilder stringBuilder = new StringBuilder();
            // Produces the update text, a space, then the version name, e.g. "<text> X" for
            // version name X.
            stringBuilder.append(g0_2.b(R.string.overall_update_text1)).append(" ").append(bean.getVersionName());

            ((DialogfragmentAppUpdateBinding) binding).updateContentText.setText(stringBuilder.toString());
            List<String> messages = bean.getMessage();
            // A null or empty list adds no rows, and each row needs a non-null context to be
            // built.
            if( messages != null && !messages.isEmpty() && getContext() != null){
                for( String content : messages){
                    AppUpdateMessageItem item = new AppUpdateMessageItem(getContext());
                    item.setContent(content);
                    LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                    // 12 dp gap below every note row.
                    params.bottomMargin = (int) DensityUtils.dp2px(AppManager.sApp, 12f);
                    ((DialogfragmentAppUpdateBinding) binding).contentLayout.addView(item, params);
                }
            }

            // Logged once per initData call that finds a bean.
            ActionLogger.logDetailsClick(bean.isForce() ? "version must update popup" : "version update popup", "show up");
        }
    }
}
