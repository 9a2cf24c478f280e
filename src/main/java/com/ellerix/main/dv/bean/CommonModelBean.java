/*
 * Describes one selectable model by index, name, description, supported resolutions, ratios and
 * whether it supports a duration. Different constructors fill different subsets of these fields,
 * so the fields a caller leaves out keep their defaults.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class CommonModelBean {

    public int index;
    public String name;
    public String desc;
    public List<ResolutionBean> supportedResolutions;
    /**
     * Boxed, but starts as false, so only the six-argument constructor or a direct assignment can
     * make it null.
     */
    public Boolean supportDuration = false;
    public List<RatioBean> ratios;

    public CommonModelBean() {
    }

    /**
     * The primitive boolean is boxed when assigned, so this path never stores null; ratios stays
     * null.
     */
    public CommonModelBean(int index, String name, String desc, List<ResolutionBean> supportedResolutions, boolean supportDuration) {
        this.index = index;
        this.name = name;
        this.desc = desc;
        this.supportedResolutions = supportedResolutions;
        this.supportDuration = supportDuration;
    }

    public CommonModelBean(int index, String name, String desc, List<ResolutionBean> supportedResolutions, Boolean supportDuration, List<RatioBean> ratios) {
        this.index = index;
        this.name = name;
        this.desc = desc;
        this.supportedResolutions = supportedResolutions;
        this.supportDuration = supportDuration;
        this.ratios = ratios;
    }

    /**
     * Leaves supportDuration at its false default and ratios at null.
     */
    public CommonModelBean(int index, String name, String desc, List<ResolutionBean> supportedResolutions) {
        this.desc = desc;
        this.index = index;
        this.name = name;
        this.supportedResolutions = supportedResolutions;
    }


    @Override
    public String toString() {
        // Prints only four fields; supportDuration and ratios never appear.
        return "CommonModelBean{" +
                "desc='" + desc + '\'' +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", supportedResolutions=" + supportedResolutions +
                '}';
    }
}
