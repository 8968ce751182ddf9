package gesture;

/**
 * Told when the camera screen's cancel is clicked; the camera view keeps no such listener.
 */
public interface CancelClickListener {
}
