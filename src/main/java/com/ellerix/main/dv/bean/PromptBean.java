/*
 * Pairs an id with a title and prompt text compared by value. equals and hashCode both use all
 * three fields, so two beans with the same id but different text stay distinct in sets and maps.
 */
package com.ellerix.main.dv.bean;

import com.google.gson.Gson;

import java.util.Objects;

public class PromptBean {
    public int id;
    public String title;
    public String prompt;

    public PromptBean() {
    }

    public PromptBean(int id, String title, String prompt) {
        this.id = id;
        this.title = title;
        this.prompt = prompt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromptBean that = (PromptBean) o;
        return id == that.id && Objects.equals(title, that.title) && Objects.equals(prompt, that.prompt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, prompt);
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and renders the three fields as a JSON object.
        return new Gson().toJson(this);
    }
}
