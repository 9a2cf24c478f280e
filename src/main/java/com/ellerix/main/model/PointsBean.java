/*
 * Holder for a single total_integral count, with a no-argument constructor and a toString that
 * prints the field.
 */
package com.ellerix.main.model;

public class PointsBean {
    public int total_integral;

    @Override
    public String toString() {
        return "PointsBean{" +
                "total_integral=" + total_integral +
                '}';
    }

    public PointsBean(int total_integral) {
        this.total_integral = total_integral;
    }

    public PointsBean() {
    }
}
