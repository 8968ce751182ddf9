/*
 * Long-click listener for one row: it reads the holder's adapter position, skips the lookup when
 * there is none, and otherwise indexes adapter.a with it.
 */
package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemLongClickListener(
    val adapter: BaseProviderMultiAdapter<*>,
    val holder: BaseViewHolder,
    val provider: BaseItemProvider<*>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        // Only looks up the item; the long click is never consumed.
        adapter.a[position]
        // Because false is returned, Android still performs the view's normal click when the
        // finger lifts.
        return false
    }
}
