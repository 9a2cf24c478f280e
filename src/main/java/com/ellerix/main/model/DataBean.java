/*
 * Holds one submission made of user and device identifiers, an app version, a VIP level, an
 * overall star count and a list of per-topic AnswerBean entries. The sample comment shows the
 * expected shape, with data holding one entry per topic, each with its own star value. An instance
 * is built either empty and then filled by setters, or all at once by the nine-argument
 * constructor.
 */
package com.ellerix.main.model;

import java.util.List;

public class DataBean {

    /**
     * pid : 1
     * device : fuckios
     * version : 1
     * other : 1
     * vip_type : 1
     * stars : 5
     * data : [{"topic":"angry","content":"测试评分","star":1},{"topic":"disgust","content":"测试评分","star":2},{"topic":"neutral","content":"测试评分","star":3},{"topic":"sad","content":"测试评分","star":4},{"topic":"smile","content":"测试评分","star":5}]
     */

    private String pid;
    /**
     * account and lang are not in the sample comment; like every String field here, they are null
     * until set.
     */
    private String account;
    private String device;
    private String version;
    private String other;
    private String lang;
    /**
     * vip_type and stars are primitive ints, so an unset value reads as 0 and can't be told apart
     * from an explicit 0.
     */
    private int vip_type;
    private int stars;
    /**
     * Answer entries. Both setData and the constructor store the caller's list reference, so later
     * changes to that list show up here.
     */
    private List<AnswerBean> data;

    /**
     * Leaves every String and the list null and both ints at 0, so the object can be filled field
     * by field.
     */
    public DataBean() {
    }

    public String getAccount() {
        return account;
    }

    public List<AnswerBean> getData() {
        return data;
    }

    public String getDevice() {
        return device;
    }

    public String getLang() {
        return lang;
    }

    public String getOther() {
        return other;
    }

    public String getPid() {
        return pid;
    }

    public int getStars() {
        return stars;
    }

    public String getVersion() {
        return version;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setData(List<AnswerBean> data) {
        this.data = data;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * Quotes each string field and prints the list through its elements' own toString; a null
     * field prints as null, and a null string as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "pid='" + pid + '\'' +
                ", account='" + account + '\'' +
                ", device='" + device + '\'' +
                ", version='" + version + '\'' +
                ", other='" + other + '\'' +
                ", lang='" + lang + '\'' +
                ", vip_type=" + vip_type +
                ", stars=" + stars +
                ", data=" + data +
                '}';
    }

    /**
     * Sets all nine fields in one call. The parameter order is pid, account, device, version,
     * other, lang, vip_type, stars, data, which differs from the sample comment's order, so
     * callers must follow this signature.
     */
    public DataBean(String pid, String account, String device, String version,
                    String other, String lang, int vip_type, int stars, List<AnswerBean> data) {
        this.pid = pid;
        this.account = account;
        this.device = device;
        this.version = version;
        this.other = other;
        this.lang = lang;
        this.vip_type = vip_type;
        this.stars = stars;
        this.data = data;
    }
}
