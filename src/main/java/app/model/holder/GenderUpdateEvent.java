package app.model.holder;

/**
 * Sticky event after a gender tag or sexual orientation was saved: the key saved
 * (CommonEnum.BasicInfoType's value) and the text to show for it.
 */
public class GenderUpdateEvent {
    public final String key;
    public final String genderTagId;
    public final String sexOrientationId;

    /**
     * Both values are given every time; a reader uses the one that matches key.
     */
    public GenderUpdateEvent(String key, String genderTagId, String sexOrientationId) {
        this.key = key;
        this.genderTagId = genderTagId;
        this.sexOrientationId = sexOrientationId;
    }
}
