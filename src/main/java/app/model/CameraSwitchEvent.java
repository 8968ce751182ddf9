package app.model;

/**
 * Posted when the camera screen switches between the front and back lens.
 */
public class CameraSwitchEvent {
}
