/*
 * Holds one SKU's name, id and two prices, all as strings. The prices stay exactly as given, and
 * any arithmetic on them needs parsing first.
 */
package com.ellerix.main.dv.bean;

public class DiscountSkuBean {
    public String name;
    public String id;
    public String initial_price;
    public String normal_price;

    @Override
    public String toString() {
        return "DiscountSkuBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", initial_price='" + initial_price + '\'' +
                ", normal_price='" + normal_price + '\'' +
                '}';
    }
}
