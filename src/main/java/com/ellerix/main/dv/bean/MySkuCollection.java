/*
 * Groups SKUs into subscription and lifetime lists; the two-argument constructor stores the given
 * list references without copying them.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class MySkuCollection{
    public List<MySkuBean> subscriptions;
    public List<MySkuBean> lifetimes;

    /**
     * Leaves both lists null.
     */
    public MySkuCollection() {
    }

    public MySkuCollection(List<MySkuBean> subscriptions, List<MySkuBean> lifetimes) {
        this.subscriptions = subscriptions;
        this.lifetimes = lifetimes;
    }

    @Override
    public String toString() {
        return "MySkuCollection{" +
                "subscriptions=" + subscriptions +
                ", lifetimes=" + lifetimes +
                '}';
    }
}
