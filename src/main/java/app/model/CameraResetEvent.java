package app.model;

/**
 * Posted when the camera screen throws away its shots and starts over.
 */
public class CameraResetEvent {
}
