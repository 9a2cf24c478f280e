/*
 * Gathers the values of one workflow request: workflow id, feature id, type, per-step parameters
 * keyed by string, resolution, duration and timestamp. The int fields default to 0 while timestamp
 * is a boxed Long that stays null until set. toString prints every field for logging.
 */
package com.ellerix.main.dv.bean;

import java.util.Map;

public class WorkFlowRequestBean {
    public String workflow_id;            // 工作流 ID
    /**
     * Primitive int, so an unset feature id reads as 0 rather than null.
     */
    public int feature_id;                // 功能 ID
    public int type;                      // 工作流的类型
    public Map<String, StepParam> param;  // 工作流的参数
    public String resolution;             // 分辨率
    public int duration;                  // 时长
    /**
     * 时间戳
     */
    public Long timestamp;

    public WorkFlowRequestBean() {
    }

    @Override
    public String toString() {
        return "WorkFlowRequestBean{" +
                "workflow_id='" + workflow_id + '\'' +
                ", feature_id=" + feature_id +
                ", type=" + type +
                ", param=" + param +
                ", resolution='" + resolution + '\'' +
                ", duration=" + duration +
                ", timestamp=" + timestamp +
                '}';
    }
}
