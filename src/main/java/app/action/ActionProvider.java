package app.action;

/**
 * Provides an action string.
 */
public interface ActionProvider
{
    /**
     * Returns the action string this provider supplies.
     */
    String getAction();
}
