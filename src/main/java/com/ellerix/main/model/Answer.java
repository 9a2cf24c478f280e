/*
 * Holds an answer's option strings and its box_content text, with getters, setters and a toString
 * that lists both.
 */
package com.ellerix.main.model;

import java.util.List;

public class Answer {
    private List<String> options;
    private String box_content;

    public Answer(List<String> options, String box_content) {
        this.options=options;
        this.box_content=box_content;
    }

    public String getBox_content() {
        return box_content;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setBox_content(String box_content) {
        this.box_content = box_content;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "Answer{" +
                "options=" + options +
                ", box_content='" + box_content + '\'' +
                '}';
    }

    /**
     * Leaves options and box_content null, so callers must check for null before iterating
     * options.
     */
    public Answer(){}
}
