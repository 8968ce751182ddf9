// Stand-in under the R8 name the app's code uses for BaseRecyclerViewAdapterHelper's item child
// long click listener, whose method it calls a.
package o0;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

public interface b extends OnItemChildLongClickListener {
    boolean a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return a(adapter, view, position);
    }
}
