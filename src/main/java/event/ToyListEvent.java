package event;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import java.util.List;

/** The players' bound toys, as the call reported them. */
public class ToyListEvent {
    public List<ToyCommonBindResBean> toys;

    public ToyListEvent(List<ToyCommonBindResBean> toys) {
        // Stored as passed; may hold toys of several players.
        this.toys = toys;
    }
}
