package com.cylalia.buzzee.wear_data.app.bean;

import java.util.List;

/**
 * The server's answer to the update check: whether a newer version exists, whether it is forced,
 * and how often its prompt may be shown (dialogCount, -1 for no limit).
 */
public class AppUpdateBean {
    private boolean hasUpdate;
    private boolean force;
    private boolean dialog;
    /**
     * -1 until it is set, which means there is no limit on how often the prompt is shown.
     */
    private int dialogCount = -1;
    private String versionName;
    /**
     * The update notes, one string per entry; null until set.
     */
    private List<String> message;
    private String url;

    public boolean isHasUpdate() { return hasUpdate; }
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }
    public boolean isForce() { return force; }
    public void setForce(boolean force) { this.force = force; }
    public boolean isDialog() { return dialog; }
    public void setDialog(boolean dialog) { this.dialog = dialog; }
    /**
     * Same field as getDialogCount(); either reader returns the same value.
     */
    public int dialogCount() { return dialogCount; }
    public int getDialogCount() { return dialogCount; }
    public void setDialogCount(int dialogCount) { this.dialogCount = dialogCount; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public List<String> getMessage() { return message; }
    public void setMessage(List<String> message) { this.message = message; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
