/*
 * Holds one moderation result as five public strings. Confidence is also a string, so a numeric
 * comparison needs parsing first. Only the default constructor exists.
 */
package com.ellerix.main.model;

public class TextModerationPlusBean {

    public String   confidence;
    public String   description;
    public String   label;
    public String   riskWords;
    public String   customizedHit;


    @Override
    public String toString() {
        return "TextModerationPlusBean{" +
                "confidence='" + confidence + '\'' +
                ", description='" + description + '\'' +
                ", label='" + label + '\'' +
                ", riskWords='" + riskWords + '\'' +
                ", customizedHit='" + customizedHit + '\'' +
                '}';
    }
}
