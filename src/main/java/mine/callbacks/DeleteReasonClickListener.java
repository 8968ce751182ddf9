/*
 * Handles a tap on a delete-account reason row. It flips that bean's selection and keeps
 * activity.reasons in step: the bean is added when it becomes selected and removed when cleared.
 * The activity then recomputes the submit state from the current input text and the number of
 * selected reasons, and the whole list is redrawn.
 */
package mine.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.q_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.mine.bean.DeleteAccountReasonUiBean;
import com.cylalia.buzzee.mine.databinding.ActivityDeleteAccountBinding;
import com.cylalia.buzzee.mine.ui.activity.DeleteAccountActivity;

public class DeleteReasonClickListener implements o0.c_2 {
    public final DeleteAccountActivity activity;

    public DeleteReasonClickListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // The bean is read from the activity's own reasonAdapter at the tapped position, not
        // through the adapter passed to this method.
        DeleteAccountReasonUiBean reasonBean = (DeleteAccountReasonUiBean) activity.reasonAdapter.a.get(position);
        reasonBean.setSelect(!reasonBean.isSelect());
        if (reasonBean.isSelect()) activity.reasons.add(reasonBean);
        else activity.reasons.remove(reasonBean);
        activity.updateSubmitState(((ActivityDeleteAccountBinding) activity.binding).reasonInput.getText().toString(), activity.reasons.size());
        activity.reasonAdapter.notifyDataSetChanged();
        q_2.b(activity);
    }
}
