package com.allania.btservice.bean;

/**
 * One command queued for a toy, e.g. "Vibrate:5;". Its type is a code for the function it drives
 * (0 for commands that drive none, such as "DeviceType;"); a later command of the same type makes a
 * queued one obsolete. A command that stops a function (level 0) is special: when its write fails
 * it is sent again.
 */
public class CommandBean {
    /**
     * A command's type is its index here plus one, so the order must hold: "Vibrate:" is 1,
     * "Rotate:" 5, "Battery;" 10. "Vibrate1:5;" does not start with "Vibrate:", so it gets 2.
     */
    private static final String[] TYPES = {"Vibrate:", "Vibrate1:", "Vibrate2:", "Vibrate3:", "Rotate:",
            "Air:Level:", "Thrusting:", "Suction:", "Finger:", "Battery;"};

    private final String message;
    private final String address;
    /**
     * sendCount starts at 0; only setSendCount changes it.
     */
    private int sendCount;

    public CommandBean(String message, String address) {
        this.message = message;
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public String getAddress() {
        return address;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getMessageType() {
        return typeOf(message);
    }

    /**
     * Matches any text that starts with "Battery", with or without the ';'.
     */
    public boolean isBatteryCommand() {
        return message.startsWith("Battery");
    }

    public boolean isSpecialCommand() {
        int colon = message.lastIndexOf(':');
        // Worked: "Vibrate:0;" has type 1 and "0" after its last colon, so it is special;
        // "Vibrate:5;" and "DeviceType;" are not.
        return getMessageType() != 0 && colon >= 0 && message.substring(colon + 1).replace(";", "").trim().equals("0");
    }

    /** True when a command of the given type, queued after this one, replaces it. */
    public boolean canDeleteCommand(int messageType) {
        // Type 0 never matches, so a command outside TYPES is never dropped as obsolete.
        return messageType != 0 && messageType == getMessageType();
    }

    /** True when the queued command (its text) makes resending this one needless. */
    public boolean canCancelSpecialCommand(String queuedMessage) {
        return queuedMessage != null && canDeleteCommand(typeOf(queuedMessage));
    }

    private static int typeOf(String text) {
        for (int i = 0; i < TYPES.length; i++) {
            if (text.startsWith(TYPES[i])) {
                return i + 1;
            }
        }
        return 0;
    }
}
