/*
 * Opens the moment's operations dialog on the top activity. It does nothing without a moment or a
 * live activity. The dialog is built through the router with the user id, moment id, visible range
 * and resolved image URL, and it is shown only on a FragmentActivity.
 */
package moment.ui2

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.callback3.DebouncedClickListener
import app.emoji.ImageLoader
import com.blankj.utilcode.util.ActivityUtils
import com.evrano.moment.view.MomentView
import com.alibaba.android.arouter.launcher.ARouter as Navigator

class MomentOperateClickListener(val view: MomentView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val moment = view.moment ?: return
        val activity = ActivityUtils.getTopActivity()
        
        // Returns early unless ActivityUtils.isActivityAlive accepts the activity from ActivityUtils.getTopActivity.
        if (!ActivityUtils.isActivityAlive(activity)) return
        
        // Other activity types get no dialog, because showing one needs supportFragmentManager.
        if (activity is FragmentActivity) {
            // Prefers mixImageUrl and falls back to bigImageUrl when it is null or empty.
            val codeUrl = ImageLoader.getResourceUrl(if (!TextUtils.isEmpty(moment.mixImageUrl)) moment.mixImageUrl else moment.bigImageUrl)
            val fragment = Navigator.getInstance()
                .build("/moment/ui/MomentOperateDialog").withString("userId", moment.userId)
                .withLong("momentId", moment.momentId)
                .withInt("moment_visible_range", moment.visibleRange)
                .withString("moment_img_path", codeUrl)
                .navigation() as? DialogFragment
                
            // The safe cast gives null when navigation returns anything other than a
            // DialogFragment, and then nothing is shown.
            fragment?.show(activity.supportFragmentManager, "MomentOperateDialog")
        }
    }
}
