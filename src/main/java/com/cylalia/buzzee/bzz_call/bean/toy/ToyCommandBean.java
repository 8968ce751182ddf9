package com.cylalia.buzzee.bzz_call.bean.toy;

/**
 * The levels of one toy command by channel (v vibrate, p air, r rotate, t, s, f); -1 leaves a
 * channel unset.
 */
public class ToyCommandBean {
    /**
     * Every channel starts at -1, so a fresh bean sets no channel until a setter gives it a level.
     */
    private int v = -1;
    private int p = -1;
    private int r = -1;
    private int t = -1;
    private int s = -1;
    private int f = -1;

    public int getV() { return v; }

    public void setV(int v) { this.v = v; }

    public int getP() { return p; }

    public void setP(int p) { this.p = p; }

    public int getR() { return r; }

    public void setR(int r) { this.r = r; }

    public int getT() { return t; }

    public void setT(int t) { this.t = t; }

    public int getS() { return s; }

    public void setS(int s) { this.s = s; }

    public int getF() { return f; }

    public void setF(int f) { this.f = f; }
}
