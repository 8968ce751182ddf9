package toyclick;

import android.view.View;

import com.cylalia.buzzee.toy.adapter.MineToyAdapter;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

/**
 * A tap on the check image of one of my toys: hands the toy, with its position at bind time, to the
 * adapter's listener.
 */
public class ToyCheckClickListener implements View.OnClickListener {
    public final MineToyAdapter adapter;
    public final int position;
    public final ToyProfile item;

    public ToyCheckClickListener(MineToyAdapter adapter, int position, ToyProfile item) {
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
            adapter.listener.onCheckClick(position, item);
        }
    }
}
