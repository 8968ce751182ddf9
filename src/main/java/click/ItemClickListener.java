/*
 * A debounced tap on a gender row makes that row's gender code the adapter's selection, redraws
 * the whole list so both the old and new rows change, then hands the item and its position to the
 * adapter's select listener when one is set.
 */
package click;

import android.view.View;

import com.cylalia.buzzee.mine.adapter.GenderAdapter;
import com.cylalia.buzzee.mine.bean.GenderUIBean;

import app.callback3.DebouncedClickListener;

/** A tap on a gender row picks that gender and tells the adapter's listener. */
public class ItemClickListener extends DebouncedClickListener {
    public final GenderAdapter adapter;
    public final int position;

    public ItemClickListener(GenderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The position is fixed when this listener is built, so it must still index the same item
        // in getItems() when the tap arrives.
        GenderUIBean item = adapter.getItems().get(position);
        adapter.setSelectedCode(item.getGenderCode());
        adapter.notifyDataSetChanged();
        if (adapter.getSelectListener() != null) {
            adapter.getSelectListener().invoke(item, position);
        }
    }
}
