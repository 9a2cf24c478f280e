/*
 * Describes a merge job: its id, the video it refers to, a face URL, a status, a creation time and
 * a result URL.
 */
package com.ellerix.main.dv.bean;

public class MergeJobInfo {
    public int id;
    public int video_id;
    public String face_url;
    public Long created_at;
    public String result_url;
    public int status;

    public MergeJobInfo() {
    }

    /**
     * The argument order puts status before created_at, unlike the field order, so positional
     * calls must follow this signature.
     */
    public MergeJobInfo(int id, int video_id, String face_url, int status, Long created_at, String result_url) {
        this.id = id;
        this.video_id = video_id;
        this.face_url = face_url;
        this.created_at = created_at;
        this.result_url = result_url;
        this.status = status;
    }

    @Override
    public String toString() {
        return "MergeJobInfo{" +
                "id=" + id +
                ", video_id=" + video_id +
                ", face_url='" + face_url + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", result_url='" + result_url + '\'' +
                '}';
    }
}
