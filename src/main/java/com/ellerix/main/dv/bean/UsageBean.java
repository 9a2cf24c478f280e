/*
 * Pairs a function name with a usage string; toString prints usage without quotes, unlike funName.
 */
package com.ellerix.main.dv.bean;

public class UsageBean {
    public String funName;
    public String usage;

    public UsageBean(String funName, String usage) {
        this.funName = funName;
        this.usage = usage;
    }

    @Override
    public String toString() {
        return "UsageBean{" +
                "funName='" + funName + '\'' +
                ", usage=" + usage +
                '}';
    }

    public UsageBean() {
    }
}
