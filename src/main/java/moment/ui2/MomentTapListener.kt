/*
 * On a debounced click, opens the page of the moment's user.
 */
package moment.ui2

import android.view.View
import com.evrano.moment.view.MomentView
import app.callback3.DebouncedClickListener

class MomentTapListener(val view: MomentView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        MomentView.openUserPage(view)

    }
}
