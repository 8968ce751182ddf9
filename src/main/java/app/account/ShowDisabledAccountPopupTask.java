/*
 * Runnable that shows the disabled-account notice for a pushed bean, with violation handling
 * enabled.
 */
package app.account;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.bean.response.DisabledAccountOtherPlatformResBean;

public class ShowDisabledAccountPopupTask implements Runnable {

    public final DisabledAccountOtherPlatformResBean bean;

    /**
     * bean must be non-null, since run calls bean.getUserStates().
     */
    public ShowDisabledAccountPopupTask(DisabledAccountOtherPlatformResBean bean) {
        this.bean = bean;
    }

    @Override
    public void run() {
        String message = f0_2.a(R.string.setting_account_popup_text1);
        // Passing true logs out before the dialog and makes confirm open the violation page with
        // the user states.
        AccountNoticeHelper.showNoticeDialog(message, true, bean.getUserStates());
    }
}
