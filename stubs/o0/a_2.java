// Stand-in under the R8 name the app's code uses for BaseRecyclerViewAdapterHelper's item child
// click listener, whose method it calls a.
package o0;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public interface a_2 extends OnItemChildClickListener {
    void a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a(adapter, view, position);
    }
}
