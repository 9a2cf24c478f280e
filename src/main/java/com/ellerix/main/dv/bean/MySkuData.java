/*
 * Wraps an all_sku_list collection. toString labels it mySkuCollection, and the no-argument
 * constructor leaves it null.
 */
package com.ellerix.main.dv.bean;

public class MySkuData {
    public MySkuCollection all_sku_list;

    public MySkuData(MySkuCollection all_sku_list) {
        this.all_sku_list = all_sku_list;
    }

    @Override
    public String toString() {
        return "MySkuData{" +
                "mySkuCollection=" + all_sku_list +
                '}';
    }

    public MySkuData() {
    }
}
