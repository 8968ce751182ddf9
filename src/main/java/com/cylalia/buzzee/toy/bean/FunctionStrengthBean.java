/*
 * Holds one mutable entry made of a function name, a display title and an integer value. The
 * constructor sets all three together, and each setter changes one of them.
 */
package com.cylalia.buzzee.toy.bean;

public class FunctionStrengthBean {

    /**
     * The field name is capitalised, so the constructor and setFunction assign it without this;
     * the lowercase parameter does not shadow it.
     */
    private String Function;
    private String title;
    private int value;

    public FunctionStrengthBean(String function, String title, int value) {
        Function = function;
        this.title = title;
        this.value = value;
    }

    public String getFunction() {
        return Function;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public void setFunction(String function) {
        Function = function;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
