/*
 * Identifies one task by its id together with a preview flag; build it through the two-argument
 * constructor or empty plus setters.
 */
package com.ellerix.main.model;

public class GetDrawTaskRequest {
    private String taskId;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private Boolean preview;

    public GetDrawTaskRequest() {
    }

    public Boolean getPreview() {
        return preview;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setPreview(Boolean preview) {
        this.preview = preview;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        return "GetDrawTaskRequest{" +
                "taskId='" + taskId + '\'' +
                ", preview=" + preview +
                '}';
    }

    public GetDrawTaskRequest(String taskId, Boolean preview) {
        this.taskId = taskId;
        this.preview = preview;
    }
}
