/*
 * Groups the image and video resource lists with the prompt list into one container; any list may
 * be null if never assigned.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class V2VMaterialBean {
    public List<V2VMaterialResourceBean> images;
    public List<V2VMaterialResourceBean> videos;
    public List<V2VMaterialPromptBean> prompts;

    @Override
    public String toString() {
        return "V2VMaterialBean{" +
                "images=" + images +
                ", videos=" + videos +
                ", prompts=" + prompts +
                '}';
    }
}
