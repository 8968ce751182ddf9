package event;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import java.util.List;

/** The control call's bound toys (both sides) changed. */
public class ToyChangeEvent {
    public List<ToyCommonBindResBean> toys;

    public ToyChangeEvent(List<ToyCommonBindResBean> toys) {
        // Holds both sides' toys, stored as passed.
        this.toys = toys;
    }
}
