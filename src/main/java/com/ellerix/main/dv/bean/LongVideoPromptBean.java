/*
 * Holds a storyboard as an ordered list of strings, which toString prints whole.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class LongVideoPromptBean {
    public List<String> storyboard;

    @Override
    public String toString() {
        return "LongVideoPromptBean{" +
                "storyboard=" + storyboard +
                '}';
    }
}
