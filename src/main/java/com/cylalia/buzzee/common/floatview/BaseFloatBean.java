/*
 * Sortable description of one float: its type, id, tag, end time and single flag, with compareTo
 * deciding the order. BaseFloatView reads the tag, type and id to dismiss itself, and the end time
 * to run its countdown.
 */
package com.cylalia.buzzee.common.floatview;

/**
 * Ordering puts higher priority first. A bean that is not single always sorts before any single
 * bean, whatever the priorities are.
 */
public class BaseFloatBean implements Comparable<BaseFloatBean> {
    private long endTime;
    private FloatType floatType = FloatType.NORMAL;
    /**
     * Defaults to an empty string, so a dismiss by tag and id passes "" rather than null when no
     * id was set.
     */
    private String id = "";
    private boolean isSingle = true;
    private int priority;
    /**
     * Null by default; BaseFloatView.dismiss treats a null or empty tag as a call to clear every
     * float.
     */
    private String tag;

    public long getEndTime() {
        return this.endTime;
    }

    public FloatType getFloatType() {
        return this.floatType;
    }

    public String getId() {
        return this.id;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isSingle() {
        return this.isSingle;
    }

    public void setEndTime(long endTimeVar) {
        this.endTime = endTimeVar;
    }

    public void setFloatType(FloatType floatTypeVar) {
        this.floatType = floatTypeVar;
    }

    public void setId(String idVar) {
        this.id = idVar;
    }

    public void setPriority(int priorityVar) {
        this.priority = priorityVar;
    }

    public void setSingle(boolean singleVar) {
        this.isSingle = singleVar;
    }

    public void setTag(String tagVar) {
        this.tag = tagVar;
    }

    @Override
    public int compareTo(BaseFloatBean anotherInt) {
        if (this.isSingle != anotherInt.isSingle) {
            return this.isSingle ? 1 : -1;
        }
        // The arguments are swapped so that a larger priority comes first: this=5 and other=3
        // gives Integer.compare(3, 5) = -1. Integer.compare also avoids the overflow a subtraction
        // could hit.
        return Integer.compare(anotherInt.priority, this.priority);
    }
}
