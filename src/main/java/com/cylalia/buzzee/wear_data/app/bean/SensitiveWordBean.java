package com.cylalia.buzzee.wear_data.app.bean;

/**
 * The server's sensitive-word list as one regular expression (reg).
 */
public class SensitiveWordBean {
    /**
     * Null until set. The expression is held as text and is not compiled here.
     */
    private String reg;

    public String getReg() { return reg; }
    public void setReg(String reg) { this.reg = reg; }
}
