/*
 * Describes one purchasable SKU: a name, ids, price and coin amounts, all kept as strings, plus a
 * currency symbol and a hot flag.
 */
package com.ellerix.main.dv.bean;

public class MySkuBean {
    public String name;
    public String sku_id;
    public String license_id;
    public String actual_price;
    public String coins;
    public String extra_coins;
    /**
     * Starts as an empty string, so unlike the other string fields it is not null unless null is
     * assigned.
     */
    public String currencySymbol = "";

    public boolean isHot;

    @Override
    public String toString() {
        return "MySkuBean{" +
                "name='" + name + '\'' +
                ", sku_id='" + sku_id + '\'' +
                ", license_id='" + license_id + '\'' +
                ", actual_price='" + actual_price + '\'' +
                ", coins='" + coins + '\'' +
                ", extra_coins='" + extra_coins + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", isHot=" + isHot +
                '}';
    }
}
