/*
 * Pairs a labels string with a TextModerationReason for one moderation result, and toString nests
 * the reason's own toString. The no-argument constructor leaves both fields null, so getReason
 * then returns null.
 */
package com.ellerix.main.model;

public class TextModerationBean{

    private String labels;
    private TextModerationReason reason;

    public TextModerationBean(String labels, TextModerationReason reason) {
        this.labels = labels;
        this.reason = reason;
    }

    public String getLabels() {
        return labels;
    }

    public TextModerationReason getReason() {
        return reason;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setReason(TextModerationReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "TextModerationBean{" +
                "labels='" + labels + '\'' +
                ", reason=" + reason +
                '}';
    }

    public TextModerationBean() {
    }
}
