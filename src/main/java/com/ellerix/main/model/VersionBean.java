/*
 * Holds a version check result: a version string, info text, two links, extra info and a
 * force-update flag, all private with getters and setters.
 */
package com.ellerix.main.model;

public class VersionBean {

    private String ver;
    private String info;
    private String link;
    private String exinfo;
    private String plink;
    /**
     * A primitive boolean, so it defaults to false when never set. Its getter is named
     * isForce_update.
     */
    private boolean force_update;

    public VersionBean() {
    }

    public String getExinfo() {
        return exinfo;
    }

    public String getInfo() {
        return info;
    }

    public String getLink() {
        return link;
    }

    public String getPlink() {
        return plink;
    }

    public String getVer() {
        return ver;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setExinfo(String exinfo) {
        this.exinfo = exinfo;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlink(String plink) {
        this.plink = plink;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Prints all six fields in declaration order.
     */
    @Override
    public String toString() {
        return "VersionBean{" +
                "ver='" + ver + '\'' +
                ", info='" + info + '\'' +
                ", link='" + link + '\'' +
                ", exinfo='" + exinfo + '\'' +
                ", plink='" + plink + '\'' +
                ", force_update=" + force_update +
                '}';
    }

    /**
     * The five string arguments come before the boolean, in field declaration order. Swapping link
     * and plink, or info and exinfo, compiles without error.
     */
    public VersionBean(String ver, String info, String link, String exinfo, String plink, boolean force_update) {
        this.ver = ver;
        this.info = info;
        this.link = link;
        this.exinfo = exinfo;
        this.plink = plink;
        this.force_update = force_update;
    }
}
