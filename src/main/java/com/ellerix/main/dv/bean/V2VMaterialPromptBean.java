/*
 * Holds one prompt entry with a boxed id, a name, the prompt text and an optional string map of
 * extra values.
 */
package com.ellerix.main.dv.bean;

import java.util.Map;

public class V2VMaterialPromptBean {

    public Integer id;
    public String name;
    public String prompt;
    public Map<String,String> extra;

    @Override
    public String toString() {
        return "V2VMaterialPromptBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", prompt='" + prompt + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
