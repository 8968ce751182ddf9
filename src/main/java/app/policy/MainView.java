/*
 * Callbacks a presenter uses to show progress and timing, deliver a policy check result, or report
 * errors.
 */
package app.policy;

import mvp.MvpView;

import com.cylalia.buzzee.common.bean.CheckNewPolicyResBean;

public interface MainView extends MvpView {
    void showProgress(int progress);

    void showDuration(long current); // 当前进度时长

    void showTime(long time); // 应倒计的时间

    void onPolicyChecked(CheckNewPolicyResBean bean);

    void showError(String msg);
}
