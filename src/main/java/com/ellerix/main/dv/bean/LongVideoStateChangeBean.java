/*
 * Carries one integer state; the no-argument constructor leaves it at 0 and the other sets it
 * directly.
 */
package com.ellerix.main.dv.bean;

public class LongVideoStateChangeBean {

    public int state;

    public LongVideoStateChangeBean() {
    }

    public LongVideoStateChangeBean(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "LongVideoStateChangeBean{" +
                "state=" + state +
                '}';
    }
}
