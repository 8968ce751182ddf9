package vellatro.ui;

import com.cylalia.buzzee.toy.adapter.MineToyAdapter;
import com.cylalia.buzzee.toy.ui.fragment.VellaTroFragment;

/**
 * Holds the fragment it was built with so adapter callbacks can reach that fragment's views and
 * state.
 */
public class VellaTroAdapterListener implements MineToyAdapter.MineToyCallback{

    public final  VellaTroFragment fragment;
    public VellaTroAdapterListener(VellaTroFragment fragment) {
        this.fragment = fragment;
    }
}
