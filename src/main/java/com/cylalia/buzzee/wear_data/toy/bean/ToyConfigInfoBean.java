/*
 * Plain data holder for one toy model parsed from the server configuration, with a nested FuncBean
 * of eight boolean flags, one per function letter. Getters and setters only store and return the
 * given values. The lists are kept by reference and are null when absent.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

import java.util.List;

/**
 * One toy model from the server's toy configuration: its type, names, the symbols its devices
 * advertise, its motors and the functions it has (vibrate v/v1/v2, pump p, rotate r, thrust t,
 * suck s, finger f).
 */
public class ToyConfigInfoBean {
    private String type;
    private String showName;
    private String fullName;
    /**
     * ToyProfile also carries a realType string.
     */
    private String realType;
    /**
     * A list of symbols, whereas ToyProfile and ToyCache each hold a single symbol string.
     */
    private List<String> symbol;
    private List<String> motors;
    /**
     * Null until set, so a caller must check it before reading any function flag.
     */
    private FuncBean func;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getShowName() { return showName; }
    public void setShowName(String showName) { this.showName = showName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getRealType() { return realType; }
    public void setRealType(String realType) { this.realType = realType; }
    public List<String> getSymbol() { return symbol; }
    public void setSymbol(List<String> symbol) { this.symbol = symbol; }
    public List<String> getMotors() { return motors; }
    public void setMotors(List<String> motors) { this.motors = motors; }
    public FuncBean getFunc() { return func; }
    public void setFunc(FuncBean func) { this.func = func; }

    public static class FuncBean {
        /**
         * Each flag is a primitive boolean, so a flag the data leaves out reads false. The same
         * letters name the Integer strength fields of StrengthBean.Data, which default to 100
         * each.
         */
        private boolean v;
        private boolean v1;
        private boolean v2;
        private boolean p;
        private boolean r;
        private boolean t;
        private boolean s;
        private boolean f;

        public boolean isV() { return v; }
        public void setV(boolean v) { this.v = v; }
        public boolean isV1() { return v1; }
        public void setV1(boolean v1) { this.v1 = v1; }
        public boolean isV2() { return v2; }
        public void setV2(boolean v2) { this.v2 = v2; }
        public boolean isP() { return p; }
        public void setP(boolean p) { this.p = p; }
        public boolean isR() { return r; }
        public void setR(boolean r) { this.r = r; }
        public boolean isT() { return t; }
        public void setT(boolean t) { this.t = t; }
        public boolean isS() { return s; }
        public void setS(boolean s) { this.s = s; }
        public boolean isF() { return f; }
        public void setF(boolean f) { this.f = f; }
    }
}
