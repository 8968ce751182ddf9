package moment.ui2

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evrano.moment.view.MomentOperateDialog

class OperateDialogPermissionListener(val dialog: MomentOperateDialog) : PermissionUtils.FullCallback {

    override fun onGranted(granted: List<String>) {
        // Run the dialog's task on a ThreadUtils pool, then close the dialog
        ThreadUtils.getCachedPool().execute(androidx.activity.d_2(dialog, 6))
        // Dismissal does not wait for the pooled task; allowing state loss keeps it working after
        // the host saved state.
        dialog.dismissAllowingStateLoss()

    }

    /**
     * Denial takes no action and leaves the dialog open.
     */
    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // 权限被拒绝
    }
}
