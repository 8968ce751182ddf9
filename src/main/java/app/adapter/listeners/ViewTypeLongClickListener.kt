/*
 * Long-click variant of the view-type lookup: it fetches the provider stored under the holder's
 * view type in adapter.m.value, indexes adapter.a, and requires the provider to be non-null.
 */
package app.adapter.listeners

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Objects

/**
 * Looks up the provider registered for the holder's view type; the long click is never consumed.
 */
class ViewTypeLongClickListener(
    val adapter: BaseProviderMultiAdapter<*>,
    val holder: BaseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        val viewType = holder.itemViewType
        val provider: BaseItemProvider<*>? = (adapter.m.value as SparseArray<*>).get(viewType) as BaseItemProvider<*>?
        adapter.a[position]
        // A view type with no stored provider makes this throw NullPointerException.
        Objects.requireNonNull(provider)
        // Returning false lets the normal click still fire when the finger lifts.
        return false
    }
}
