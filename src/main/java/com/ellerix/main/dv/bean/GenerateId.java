/*
 * Carries a single long id and prints it in toString.
 */
package com.ellerix.main.dv.bean;

public class GenerateId {
    public long id;

    @Override
    public String toString() {
        return "GenerateId{" +
                "id=" + id +
                '}';
    }
}
