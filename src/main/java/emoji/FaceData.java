package emoji;

/** The quick faces of the chat's face panel: the code a face message carries, in the panel's order. */
public class FaceData {
    /**
     * Index is the panel position; add new codes at the end so existing positions stay put.
     */
    public static final String[] faceCodes = {
            "s_00005", "s_00010", "s_00009", "s_00007", "s_00001",
            "s_00006", "s_00008", "s_00004", "s_00003", "s_00002"
    };
}
