package toyclick;

import android.view.View;

import com.cylalia.buzzee.toy.adapter.MineToyAdapter;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

/**
 * A tap on one of my toys' cards: hands the toy, with its position at bind time, to the adapter's
 * listener.
 */
public class ToyItemClickListener implements View.OnClickListener {
    public final MineToyAdapter adapter;
    public final int position;
    public final ToyProfile item;

    public ToyItemClickListener(MineToyAdapter adapter, int position, ToyProfile item) {
        this.adapter = adapter;
        // The position is fixed at bind time. If items move later, it may differ from the item's
        // current place.
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A tap with no listener set does nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, item);
        }
    }
}
