package ui.contract;

/**
 * Base of the contracts of a control (ToggleCallback adds the toggled state); it adds no members.
 */
public interface ControlCallback {
}
