/*
 * Pairs a question string and an integer type with an Answer object; toString nests the Answer's
 * own toString output.
 */
package com.ellerix.main.model;

public class AnswerBean {
    /**
     * Plain int, so the no-argument constructor leaves it at 0 while question and answer stay
     * null.
     */
    private int type;
    private String question;
    private Answer answer;

    public AnswerBean(int type, String question, Answer answer) {
        this.type = type;
        this.question = question;
        this.answer = answer;
    }

    public Answer getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public int getType() {
        return type;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AnswerBean{" +
                "type=" + type +
                ", question='" + question + '\'' +
                ", answer=" + answer +
                '}';
    }

    public AnswerBean() {
    }
}
