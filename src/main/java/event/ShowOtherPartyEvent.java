package event;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import java.util.List;

/** Both sides' bound toys, so the chat's top bar shows the partner's toy. */
public class ShowOtherPartyEvent {
    public List<ToyCommonBindResBean> toyBeans;

    public ShowOtherPartyEvent(List<ToyCommonBindResBean> toyBeans) {
        // Holds both sides' toys; the partner's toy is picked out of this list.
        this.toyBeans = toyBeans;
    }
}
