package app.call2;

/**
 * Receives control actions from ControlManager. getTargetId decides which callback gets
 * bzzSendToyMessage.
 */
public interface ControlCallback {
    public void onStop();

    public void onExit();

    public void onMessage(String fromId, String message);

    public String getTargetId();
}
