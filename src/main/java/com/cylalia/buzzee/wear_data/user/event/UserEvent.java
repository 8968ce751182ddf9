package com.cylalia.buzzee.wear_data.user.event;

/**
 * Events about the signed-in user: a profile field changed, and requests to open the update,
 * environment-switch and content-warning dialogs.
 */
public class UserEvent {

    /** One profile field (key, as sent to the server) now has value. */
    public static class UpdateInfoEvent {
        private final String key;
        /**
         * Typed Object because each key carries a different kind of value; receivers cast it
         * according to the key.
         */
        private final Object value;

        public UpdateInfoEvent(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Carries no data: posting an event of this type is itself the request to open the dialog.
     */
    public static class OpenAppUpdateDialogEvent {
    }

    public static class OpenSwitchEvnDialogEvent {
    }

    public static class ShowPornographyDialogEvent {
    }
}
