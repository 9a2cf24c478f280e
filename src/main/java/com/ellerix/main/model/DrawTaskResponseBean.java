/*
 * Holds a result made of a signature string, a task limit, used and balance counters, an estimated
 * total and that estimate's breakdown as a list of ConsumeDetail entries. Every number is a boxed
 * Integer, so an absent value reads as null, and callers must check for null before unboxing.
 */
package com.ellerix.main.model;

import java.util.List;

public class DrawTaskResponseBean {

    /**
     * paintingSign : dfqsdfqscxzx
     * taskLimitCount : 10
     * used : 4
     * balance : 100
     * estimateUsed : 64
     * consumeDetail : ["count":5,"desc":"超分","count":25,"desc":"作图","count":5,"desc":"编辑"]
     */

    private String paintingSign;
    private Integer taskLimitCount;
    private Integer used;
    private Integer balance;
    /**
     * A single estimated total; nothing here checks that the counts in consumeDetail add up to it.
     */
    private Integer estimateUsed;
    /**
     * Breakdown entries, stored by reference and null until set.
     */
    private List<ConsumeDetail> consumeDetail;

    public Integer getBalance() {
        return balance;
    }

    public List<ConsumeDetail> getConsumeDetail() {
        return consumeDetail;
    }

    public Integer getEstimateUsed() {
        return estimateUsed;
    }

    public String getPaintingSign() {
        return paintingSign;
    }

    public Integer getTaskLimitCount() {
        return taskLimitCount;
    }

    public Integer getUsed() {
        return used;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setConsumeDetail(List<ConsumeDetail> consumeDetail) {
        this.consumeDetail = consumeDetail;
    }

    public void setEstimateUsed(Integer estimateUsed) {
        this.estimateUsed = estimateUsed;
    }

    public void setPaintingSign(String paintingSign) {
        this.paintingSign = paintingSign;
    }

    public void setTaskLimitCount(Integer taskLimitCount) {
        this.taskLimitCount = taskLimitCount;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    /**
     * ConsumeDetail declares no toString, so each list element prints in Object's default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "DrawTaskResponseBean{" +
                "paintingSign='" + paintingSign + '\'' +
                ", taskLimitCount=" + taskLimitCount +
                ", used=" + used +
                ", balance=" + balance +
                ", estimateUsed=" + estimateUsed +
                ", consumeDetail=" + consumeDetail +
                '}';
    }
}
