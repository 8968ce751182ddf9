package com.allania.btservice.bean;

/**
 * One command queued for a toy, e.g. "Vibrate:5;": its type is the text before the first ':' or
 * ';' ("Vibrate"). A later command of the same type makes a queued one obsolete. A command that
 * stops a function (level 0) is special: when its write fails it is sent again.
 */
public class CommandBean {
    private final String message;
    private final String address;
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

    public String getMessageType() {
        return typeOf(message);
    }

    public boolean isSpecialCommand() {
        int colon = message.lastIndexOf(':');
        return colon >= 0 && message.substring(colon + 1).replace(";", "").trim().equals("0");
    }

    /** True when a command of the given type, queued after this one, replaces it. */
    public boolean canDeleteCommand(String messageType) {
        return getMessageType().equals(messageType);
    }

    /** True when the queued command (its text) makes resending this one needless. */
    public boolean canCancelSpecialCommand(String queuedMessage) {
        return queuedMessage != null && getMessageType().equals(typeOf(queuedMessage));
    }

    private static String typeOf(String text) {
        int end = text.length();
        int colon = text.indexOf(':');
        int semicolon = text.indexOf(';');
        if (colon >= 0) end = colon;
        if (semicolon >= 0 && semicolon < end) end = semicolon;
        return text.substring(0, end);
    }
}
