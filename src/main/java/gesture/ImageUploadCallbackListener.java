package gesture;

/**
 * Takes the camera screen's shots for release: the chosen type, the small picture's centre as a
 * share of the big one, and the two local paths. Doing nothing unless the screen supplies it.
 */
public interface ImageUploadCallbackListener {
    /**
     * Empty by default, so a screen that does not release shots needn't override it.
     */
    default void uploadImage(int type, float xRatio, float yRatio, String path1, String path2) {
    }
}
