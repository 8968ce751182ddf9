/*
 * Holds one toy's strength settings: a toy id and a nested Data with eight Integer fields, each
 * starting at 100. A bean made by either constructor therefore reads full strength for every
 * function until a setter changes one.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * Output strength of one toy (toyId, its address) per function, as the user set it; a function
 * not set yet is at full strength (100).
 */
public class StrengthBean {
    private String toyId;
    /**
     * Starts as a fresh Data, so getData() returns non-null unless setData(null) has been called.
     */
    private Data data = new Data();

    public StrengthBean() {
    }

    public StrengthBean(String toyId) {
        this.toyId = toyId;
    }

    public String getToyId() { return toyId; }
    public void setToyId(String toyId) { this.toyId = toyId; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        /**
         * These are Integer rather than int, so a setter may store null. A caller that unboxes
         * such a getter result into an int then gets a NullPointerException.
         */
        private Integer v = 100;
        private Integer v1 = 100;
        private Integer v2 = 100;
        private Integer p = 100;
        private Integer r = 100;
        private Integer t = 100;
        private Integer f = 100;
        private Integer s = 100;

        public Integer getV() { return v; }
        public void setV(Integer v) { this.v = v; }
        public Integer getV1() { return v1; }
        public void setV1(Integer v1) { this.v1 = v1; }
        public Integer getV2() { return v2; }
        public void setV2(Integer v2) { this.v2 = v2; }
        public Integer getP() { return p; }
        public void setP(Integer p) { this.p = p; }
        public Integer getR() { return r; }
        public void setR(Integer r) { this.r = r; }
        public Integer getT() { return t; }
        public void setT(Integer t) { this.t = t; }
        public Integer getF() { return f; }
        public void setF(Integer f) { this.f = f; }
        public Integer getS() { return s; }
        public void setS(Integer s) { this.s = s; }
    }
}
