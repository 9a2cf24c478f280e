/*
 * Base parameter object holding image references, a model and a prompt as public fields, which
 * CommonText2VideoParam passes through super. The images list is stored by reference, so later
 * changes to the caller's list show up here.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class CommonGenerateParam {

    public List<String> images;
    public String model;
    public String prompt;

    public CommonGenerateParam() { }

    @Override
    public String toString() {
        // Because of getSimpleName, a subclass that doesn't override toString prints its own class
        // name.
        return getClass().getSimpleName() + " {" +
                "images=" + images +
                ", model='" + model + '\'' +
                ", prompt='" + prompt + '\'' +
                '}';
    }

    public CommonGenerateParam(List<String> images) {
        this.images = images;
    }

    public CommonGenerateParam(List<String> images, String model, String prompt) {
        this.images = images;
        this.model = model;
        this.prompt = prompt;
    }
}
