/*
 * Links a row id to a generated-video id, a cropped file path and a merge count; toString leaves
 * out mergeCount.
 */
package com.ellerix.main.dv.bean;

public class NeedDealBean {
    public int id;
    public String generateVideoId;
    public String croppedPath;
    public int mergeCount;

    @Override
    public String toString() {
        return "NeedDealBean{" +
                "id=" + id +
                ", generateVideoId='" + generateVideoId + '\'' +
                ", croppedPath='" + croppedPath + '\'' +
                '}';
    }
}
