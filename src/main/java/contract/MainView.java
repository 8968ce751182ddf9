package contract;

import com.cylalia.buzzee.common.bean.CheckNewPolicyResBean;

import com.blankj.utilcode.util.ToastUtils;

import mvp.MvpView;

/**
 * The home screen as HomePresenter drives it: the policy prompt and the badges of the bottom
 * navigation.
 */
public interface MainView extends MvpView {

    void showPolicyDialog(CheckNewPolicyResBean policy);

    /**
     * Badge counts: comments come as an int, messages and greetings as longs.
     */
    void updateCommentUnreadCount(int count);

    void updateMessageNum(long count);

    void updateSayHiNum(long count);

    /**
     * A plain text message for the home screen.
     */
    void onReceiveString(String msg);

    /** A failed check is only told to the user; the home screen stays as it is. */
    default void showError(String message) {
        ToastUtils.showShort(message);
    }
}
