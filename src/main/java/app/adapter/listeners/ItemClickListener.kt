/*
 * Click listener for one list row: on each click it reads the holder's current adapter position
 * and, unless the holder has none, indexes adapter.a with that position.
 */
package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemClickListener(
    val adapter: BaseProviderMultiAdapter<*>,
    val holder: BaseViewHolder,
    val provider: BaseItemProvider<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        // NO_POSITION means the holder currently has no bound item.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Only looks up the clicked item; nothing further is done with it.
        adapter.a[position]
    }
}
