/*
 * Holds one question: its type and required flags as ints, the question text, a list of option
 * strings, and a prompt and int flag for a text box. Fields are public and also have getters and
 * setters, so both routes read and write the same values.
 */
package com.ellerix.main.model;

import java.util.List;

public class QuestionBean {

    public int type;
    public int required;
    public String question;
    /**
     * Both the setter and the full constructor store the caller's list by reference without
     * copying it, so later changes to that list show up here.
     */
    public List<String> options;
    public String box_prompt;
    public int enable_textbox;

    public QuestionBean() {
    }

    public String getBox_prompt() {
        return box_prompt;
    }

    public int getEnable_textbox() {
        return enable_textbox;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public int getRequired() {
        return required;
    }

    public int getType() {
        return type;
    }

    public void setBox_prompt(String box_prompt) {
        this.box_prompt = box_prompt;
    }

    public void setEnable_textbox(int enable_textbox) {
        this.enable_textbox = enable_textbox;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "QuestionBean{" +
                "type=" + type +
                ", required=" + required +
                ", question='" + question + '\'' +
                ", options=" + options +
                ", box_prompt='" + box_prompt + '\'' +
                ", enable_textbox=" + enable_textbox +
                '}';
    }

    /**
     * Three int arguments (type, required, enable_textbox) can be swapped without a compile error,
     * so keep this order, which follows field declaration order.
     */
    public QuestionBean(int type, int required, String question, List<String> options, String box_prompt, int enable_textbox) {
        this.type = type;
        this.required = required;
        this.question = question;
        this.options = options;
        this.box_prompt = box_prompt;
        this.enable_textbox = enable_textbox;
    }
}
