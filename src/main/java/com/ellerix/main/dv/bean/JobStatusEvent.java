/*
 * Pairs a status code with a long id; the constructor takes status first.
 */
package com.ellerix.main.dv.bean;

public class JobStatusEvent {
    public long id;
    public int status;

    public JobStatusEvent(int status,long id) {
        this.status = status;
        this.id = id;
    }
}
