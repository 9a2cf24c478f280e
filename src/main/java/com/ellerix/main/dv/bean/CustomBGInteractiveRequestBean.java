/*
 * Groups a query, a workflow id, a list of file URLs and a timestamp as public fields for one
 * request.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class CustomBGInteractiveRequestBean {

    /**
     * Boxed, so it stays null unless assigned; neither constructor sets it, and toString leaves it
     * out.
     */
    public Long timestamp;

    public String query;

    public String workflow_id;

    public List<String> file_url;


    @Override
    public String toString() {
        return "CustomBGInteractiveRequestBean{" +
                "query='" + query + '\'' +
                ", workflow_id='" + workflow_id + '\'' +
                ", file_url=" + file_url +
                '}';
    }

    public CustomBGInteractiveRequestBean(String query, String workflow_id, List<String> file_url) {
        this.query = query;
        this.workflow_id = workflow_id;
        // Keeps the caller's list reference rather than a copy.
        this.file_url = file_url;
    }

    public CustomBGInteractiveRequestBean() {
    }
}
