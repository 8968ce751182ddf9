/*
 * Float bean that adds display data to BaseFloatBean's ordering fields: an animation JSON string,
 * an icon URL, a gravity value, a height, and x and y values.
 */
package com.cylalia.buzzee.common.floatview;

public class BzzFloatBean extends BaseFloatBean {
    /**
     * Both strings default to empty rather than null, so readers need no null check unless a
     * setter passes null.
     */
    private String animJson = "";
    private int gravity = 8388613;
    private int height;
    private String iconUrl = "";
    private int x = 0;
    private int y = 380;

    public String getAnimJson() {
        return this.animJson;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getHeight() {
        return this.height;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void setAnimJson(String animJsonVar) {
        this.animJson = animJsonVar;
    }

    public void setGravity(int gravityVar) {
        this.gravity = gravityVar;
    }

    public void setHeight(int heightVar) {
        this.height = heightVar;
    }

    public void setIconUrl(String iconUrlVar) {
        this.iconUrl = iconUrlVar;
    }

    public void setX(int xVar) {
        this.x = xVar;
    }

    public void setY(int yVar) {
        this.y = yVar;
    }
}
