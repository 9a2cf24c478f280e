/*
 * Holds five strings describing why text was flagged: the detected language, the translated
 * content, the risk words, the risk tips and the risk level, each with a getter and a setter. It
 * is filled either through the setters after the no-argument constructor or all at once through
 * the five-argument one.
 */
package com.ellerix.main.model;

public class TextModerationReason {

    private String   detectedLanguage;       //检测到语言
    private String   translatedContent;       //翻译内容
    private String   riskWords;       //风险词等
    private String   riskTips;       //风险词提示
    private String   riskLevel;       //风险等级

    public TextModerationReason() {
    }

    public String getDetectedLanguage() {
        return detectedLanguage;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskTips() {
        return riskTips;
    }

    public String getRiskWords() {
        return riskWords;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setDetectedLanguage(String detectedLanguage) {
        this.detectedLanguage = detectedLanguage;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskTips(String riskTips) {
        this.riskTips = riskTips;
    }

    public void setRiskWords(String riskWords) {
        this.riskWords = riskWords;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    /**
     * Prints riskLevel before riskTips and riskWords, an order that differs from the field order.
     */
    @Override
    public String toString() {
        return "TextModerationReason{" +
                "detectedLanguage='" + detectedLanguage + '\'' +
                ", translatedContent='" + translatedContent + '\'' +
                ", riskLevel='" + riskLevel + '\'' +
                ", riskTips='" + riskTips + '\'' +
                ", riskWords='" + riskWords + '\'' +
                '}';
    }

    /**
     * All five arguments are strings, so their order matters. It follows field declaration order
     * (riskWords, then riskTips, then riskLevel), and a swapped pair compiles without error.
     */
    public TextModerationReason(String detectedLanguage, String translatedContent, String riskWords, String riskTips, String riskLevel) {
        this.detectedLanguage = detectedLanguage;
        this.translatedContent = translatedContent;
        this.riskWords = riskWords;
        this.riskTips = riskTips;
        this.riskLevel = riskLevel;
    }
}
