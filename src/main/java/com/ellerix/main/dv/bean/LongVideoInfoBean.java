/*
 * Groups an integer id with a local task id, a generated-video id and the path of the last merge;
 * reserve is kept but left out of toString.
 */
package com.ellerix.main.dv.bean;

public class LongVideoInfoBean {
    public int id;
    public String localTaskId;
    public String generateVideoId;
    public String lastMergePath;
    public String reserve;

    @Override
    public String toString() {
        return "LongVideoInfoBean{" +
                "id=" + id +
                ", localTaskId='" + localTaskId + '\'' +
                ", generateVideoId='" + generateVideoId + '\'' +
                ", lastMergePath='" + lastMergePath + '\'' +
                '}';
    }
}
