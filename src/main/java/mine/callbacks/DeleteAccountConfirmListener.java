/*
 * On dialog confirmation, builds the delete-account request from the activity's state and posts it
 * to "/dpg/cf/user/delete". The body holds "reasons", the names of the selected beans in
 * activity.reasons, and "comment", the reason input text. The presenter's view shows loading
 * before the post. The response goes to a ResponseCallback that wraps the presenter's data source
 * and a SaveInfoCallback for the same presenter. Cancel does nothing.
 */
package mine.callbacks;

import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.mine.bean.DeleteAccountReasonUiBean;
import com.cylalia.buzzee.mine.databinding.ActivityDeleteAccountBinding;
import com.cylalia.buzzee.mine.presenter.MeDialogPresenter;
import com.cylalia.buzzee.mine.presenter.SaveInfoCallback;
import com.cylalia.buzzee.mine.ui.activity.DeleteAccountActivity;

import app.network.callback.ResponseCallback;
import router.AccountDataSource;

import java.util.ArrayList;
import java.util.HashMap;

public class DeleteAccountConfirmListener implements DialogBuilder.DialogListener {
    public final DeleteAccountActivity activity;

    public DeleteAccountConfirmListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String s) {
        ArrayList list = new ArrayList<>();
        // DeleteReasonClickListener keeps only selected beans in activity.reasons, but selection
        // is still checked here. If nothing is selected, an empty list is sent.
        for (DeleteAccountReasonUiBean bean : activity.reasons) {
            if (bean.isSelect()) {
                list.add(bean.getReasonName());
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("reasons", list);
        // The text is trimmed, so input made only of whitespace is sent as an empty string.
        map.put("comment", ((ActivityDeleteAccountBinding) activity.binding).reasonInput.getText().toString().trim());
        MeDialogPresenter presenter = (MeDialogPresenter) activity.presenter;
        presenter.getView().showLoading();
        AccountDataSource dataSource = presenter.helper;
        SaveInfoCallback callback = new SaveInfoCallback(presenter);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/delete", map, new ResponseCallback(dataSource, callback));
    }
    @Override
    public void onCancel() {
    }
}
