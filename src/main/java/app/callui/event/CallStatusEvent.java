package app.callui.event;

import com.cylalia.base.data.CommonEnum;

/** The voice or video call's status changed (posted sticky): the peer, the status, and whether it is voice only. */
public class CallStatusEvent {
    public String userId;
    public CommonEnum.CallAudioStatus status;
    /**
     * False means the call carries video too.
     */
    public boolean audioOnly;

    public CallStatusEvent(String userId, CommonEnum.CallAudioStatus status, boolean audioOnly) {
        this.userId = userId;
        this.status = status;
        this.audioOnly = audioOnly;
    }
}
