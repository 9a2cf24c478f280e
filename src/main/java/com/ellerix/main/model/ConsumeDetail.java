/*
 * Pairs a count with a text description as two private fields, and declares nothing else.
 */
package com.ellerix.main.model;

public class ConsumeDetail {
    private Integer count;
    private String desc;
}
