/*
 * A debounced tap opens the moment's user page through MomentView.openUserPage.
 */
package moment.ui2

import android.view.View
import app.callback3.DebouncedClickListener
import com.evrano.moment.view.MomentView

/**
 * 查看点击监听器
 */
internal class ViewClickListener(private val momentView: MomentView) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        MomentView.openUserPage(momentView)
    }
}
