package com.ellerix.main.dv.bean;

/**
 * The job-detail answer: one job under jobInfo.
 */
public class JobDetail {
    public Jobs.JobInfo jobInfo;
}
