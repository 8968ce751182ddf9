package toyclick;

import android.view.View;

import com.cylalia.buzzee.toy.adapter.VellaTroAdapter;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

/**
 * A tap on a found toy's card: hands the toy to the adapter's listener.
 */
public class VellaTroItemClickListener implements View.OnClickListener {
    public final VellaTroAdapter adapter;
    public final int position;
    public final ToyProfile item;

    public VellaTroItemClickListener(VellaTroAdapter adapter, int position, ToyProfile item) {
        this.adapter = adapter;
        // The position is held, but only the toy is handed on.
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A tap with no listener set does nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }
}
