/*
 * Holds one created task's identifiers and chosen settings as public fields, with status starting
 * at 0.
 */
package com.ellerix.main.dv.bean;

public class CreateTaskInfo {
    public int id;
    public String task_id;
    public String user_type;
    public String functionValue;
    public String ratio;
    public String resolution;
    public String modelname;
    public int status = 0;
    public String template_name;
}
