/*
 * Public-field holder for account figures: migrate info entries, a total_integral count, a
 * lifetime-plan flag and paid. Three constructors fill different subsets of these fields.
 */
package com.ellerix.main.model;

import com.ellerix.main.dv.bean.MigrateInfo;

import java.util.List;

public class AccountInfoBean {

    /**
     * migrate_info : []
     * total_integral : 11660
     * is_buy_lifetime_plan:
     * paid:
     */
    @Override
    public String toString() {
        return "AccountInfoBean{" +
                "migrate_info=" + migrate_info +
                ", total_integral=" + total_integral +
                ", is_buy_lifetime_plan=" + is_buy_lifetime_plan +
                ", paid=" + paid +
                '}';
    }

    public List<MigrateInfo> migrate_info;
    public int total_integral;
    public boolean is_buy_lifetime_plan;
    public int paid;

    public AccountInfoBean() {
    }

    /**
     * The argument order here is list, paid, total, unlike the four-argument form;
     * is_buy_lifetime_plan stays false.
     */
    public AccountInfoBean(List<MigrateInfo> migrate_info, int paid, int total_integral) {
        this.migrate_info = migrate_info;
        this.paid = paid;
        this.total_integral = total_integral;

    }

    public AccountInfoBean(int total_integral, int paid, List<MigrateInfo> migrate_info, boolean is_buy_lifetime_plan) {
        this.total_integral = total_integral;
        this.paid = paid;
        this.migrate_info = migrate_info;
        this.is_buy_lifetime_plan = is_buy_lifetime_plan;
    }

    /**
     * Only total_integral is set; migrate_info stays null, paid stays 0 and the flag stays false.
     */
    public AccountInfoBean(int total_integral) {
        this.total_integral = total_integral;
    }
}
