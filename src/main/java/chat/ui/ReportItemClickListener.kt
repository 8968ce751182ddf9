/*
 * Handles taps on the list of report reasons by reading the tapped entry from the activity's
 * adapter and routing to the report submission screen with the activity's values plus the entry's
 * title and type.
 */
package chat.ui

import android.view.View
import androidx.annotation.NonNull
import app.chat3.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cylalia.buzzee.appmessage.ui.activity.ReportActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class ReportItemClickListener(@JvmField val activity: ReportActivity) : OnItemClickListener {
    override fun onItemClick(@NonNull adapter: BaseQuickAdapter<*, *>, @NonNull view: View, i: Int) {
        //选项的信息在adapter中
        val info = activity.reportAdapter.data[i]

        // Only types 0 to 6 navigate; any other type makes the tap do nothing.
        when (info.reportType) {
            0, 1, 2, 3, 4, 5, 6 -> {
                Router.navigate(activity, "/message/ReportSubmitActivity",activity.what,activity.targetId,info.title,activity.extraInt,info.reportType)
            }
            else -> {}
        }
    }
}
