package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * Output strength of one toy (toyId, its address) per function, as the user set it.
 */
public class StrengthBean {
    private String toyId;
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
        private Integer v;
        private Integer v1;
        private Integer v2;
        private Integer p;
        private Integer r;
        private Integer t;
        private Integer f;
        private Integer s;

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
