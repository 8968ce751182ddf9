// Stand-in under the R8 name the app's code uses for BaseRecyclerViewAdapterHelper's item click
// listener, whose method it calls d.
package o0;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public interface c_2 extends OnItemClickListener {
    void d(BaseQuickAdapter adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        d(adapter, view, position);
    }
}
