/*
 * Pairs a video id with a face image URL. An instance is built either with the two-argument
 * constructor or empty and then filled through the setters, and toString prints both values.
 */
package com.ellerix.main.dv.bean;

public class FaceGenerateRequest {

    private int video_id;
    private String face_url;

    /**
     * Leaves video_id at 0 and face_url null until the setters run.
     */
    public FaceGenerateRequest() {

    }

    public String getFace_url() {
        return face_url;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    @Override
    public String toString() {
        return "FaceGenerateRequest{" +
                "video_id=" + video_id +
                ", face_url='" + face_url + '\'' +
                '}';
    }

    public FaceGenerateRequest(int video_id, String face_url) {
        this.video_id = video_id;
        this.face_url = face_url;
    }
}
