/*
 * Carries the notification preferences as mutable fields, each with a plain getter and setter.
 * Nothing is validated, derived or kept in step between fields. Every switch starts on and the
 * unit starts at 0, so a fresh instance means all notifications enabled with feet and miles.
 */
package com.cylalia.buzzee.wear_data.app.bean;

/**
 * The user's notification switches and unit system (0 feet/miles, 1 centimetres/kilometres).
 */
public class AppNotificationConfigBean {
    /**
     * Each switch defaults to true, so any switch whose setter is never called reads as on.
     */
    private boolean newMessages = true;
    private boolean newMessagesSound = true;
    private boolean showPreviewText = true;
    private boolean mutualLikes = true;
    private boolean mutualLikesSound = true;
    private boolean newLikesAndGreetings = true;
    private boolean voiceCalls = true;
    private boolean toyControlCalls = true;
    private boolean toyControlCallSound = true;
    private boolean showToy = true;
    /**
     * Defaults to 0. The setter stores any int, so a value other than 0 or 1 is kept as given and
     * is left for the reader to handle.
     */
    private int unitSystem;

    /**
     * Boolean getters use the is prefix and the int uses get, following the JavaBeans naming that
     * property-based tools rely on.
     */
    public boolean isNewMessages() { return newMessages; }
    public void setNewMessages(boolean newMessages) { this.newMessages = newMessages; }
    public boolean isNewMessagesSound() { return newMessagesSound; }
    public void setNewMessagesSound(boolean newMessagesSound) { this.newMessagesSound = newMessagesSound; }
    public boolean isShowPreviewText() { return showPreviewText; }
    public void setShowPreviewText(boolean showPreviewText) { this.showPreviewText = showPreviewText; }
    public boolean isMutualLikes() { return mutualLikes; }
    public void setMutualLikes(boolean mutualLikes) { this.mutualLikes = mutualLikes; }
    public boolean isMutualLikesSound() { return mutualLikesSound; }
    public void setMutualLikesSound(boolean mutualLikesSound) { this.mutualLikesSound = mutualLikesSound; }
    public boolean isNewLikesAndGreetings() { return newLikesAndGreetings; }
    public void setNewLikesAndGreetings(boolean newLikesAndGreetings) { this.newLikesAndGreetings = newLikesAndGreetings; }
    public boolean isVoiceCalls() { return voiceCalls; }
    public void setVoiceCalls(boolean voiceCalls) { this.voiceCalls = voiceCalls; }
    public boolean isToyControlCalls() { return toyControlCalls; }
    public void setToyControlCalls(boolean toyControlCalls) { this.toyControlCalls = toyControlCalls; }
    public boolean isToyControlCallSound() { return toyControlCallSound; }
    public void setToyControlCallSound(boolean toyControlCallSound) { this.toyControlCallSound = toyControlCallSound; }
    public boolean isShowToy() { return showToy; }
    public void setShowToy(boolean showToy) { this.showToy = showToy; }
    public int getUnitSystem() { return unitSystem; }
    public void setUnitSystem(int unitSystem) { this.unitSystem = unitSystem; }
}
