/*
 * Click listener for one row that, once the holder has a position, fetches the provider stored
 * under the holder's view type, indexes adapter.a and then checks that the provider exists.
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
 * Looks up the provider registered for the holder's view type.
 */
class ViewTypeClickListener(
    val adapter: BaseProviderMultiAdapter<*>,
    val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val viewType = holder.itemViewType
        // SparseArray.get returns null for a view type with no entry.
        val provider: BaseItemProvider<*>? = (adapter.m.value as SparseArray<*>).get(viewType) as BaseItemProvider<*>?
        adapter.a[position]
        // Throws NullPointerException in that null case, after adapter.a has already been indexed.
        Objects.requireNonNull(provider)
    }
}
