/*
 * Runnable showing the setting_delete_popup3 text through showNoticeDialog without an upfront
 * logout, so confirming logs out.
 */
package app.account;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.R;

public class ShowDeleteSettingPopupTask implements Runnable {

    @Override
    public void run() {
        String message = f0_2.a(R.string.setting_delete_popup3);
        AccountNoticeHelper.showNoticeDialog(message, false, null);
    }
}
