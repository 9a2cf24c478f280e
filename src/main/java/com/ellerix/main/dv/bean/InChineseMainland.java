/*
 * Wraps one Boolean flag with a getter, a setter and two constructors.
 */
package com.ellerix.main.dv.bean;

public class InChineseMainland {
    /**
     * Boxed, so it has three states: true, false, or null when built with the empty constructor
     * and never set.
     */
    private Boolean isInChineseMainland;

    public Boolean getInChineseMainland() {
        return isInChineseMainland;
    }

    public void setInChineseMainland(Boolean inChineseMainland) {
        isInChineseMainland = inChineseMainland;
    }

    @Override
    public String toString() {
        return "InChineseMainland{" +
                "isInChineseMainland=" + isInChineseMainland +
                '}';
    }

    public InChineseMainland(Boolean isInChineseMainland) {
        this.isInChineseMainland = isInChineseMainland;
    }

    public InChineseMainland() {
    }
}
