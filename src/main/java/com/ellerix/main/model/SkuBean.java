/*
 * Describes one sellable item, with its text, ids, flags and links held as strings, plus a list of
 * Detail price rows. Two helpers turn string codes into booleans: isForever checks the license id
 * and isSubscribe checks the renewal flag.
 */
package com.ellerix.main.model;

import java.util.List;

public class SkuBean {

    public String   sku_id;     //销售品类型
    public String   name;        //会员名字
    public String   content;       //内容
    public String   feature_id;       //权限id
    public String   license_id;       //时间id
    public String   is_hot;       // 是否为热销
    public String   product_name;
    public String   logo_url;       //logo地址
    public String   automatically_subscribe;       //自动续费
    public String   feature_code;       //权益code
    public String   button_text;
    public String   buy_url;
    /**
     * The only field with an initial value, so it is empty rather than null when unset, and
     * toString leaves it out.
     */
    public String   currencySymbol = "";  //货币符号

    public List<Detail> buy_list;


    /**
     * One purchase option whose prices and display texts are all strings, so any arithmetic needs
     * parsing first.
     */
    public static class Detail{
        public String   func_name;       // 会员品名
        public String   actual_price_text;       //价格文本
        public String   actual_price;       //实际价格
        public String   average_price_text;       //平均价格文本
        public String   average_price;       //平均价格
        public String   virtual_price_text;       //对比价格
        public String   virtual_price;       //对比价格
        public String   button_text;
        public String   buy_url;

        /**
         * Prints only the actual price and its text, leaving the other Detail fields out.
         */
        @Override
        public String toString() {
            return "Detail{" +
                    "actual_price_text='" + actual_price_text + '\'' +
                    ", actual_price='" + actual_price + '\'' +
                    '}';
        }

    }

    /**
     * True only for the exact string "3". Calling equals on the literal means a null license_id
     * gives false instead of throwing.
     */
    public boolean isForever(){
        return "3".equals(license_id);
    }

    /**
     * True only when automatically_subscribe is exactly "1", and a null value gives false.
     */
    public boolean isSubscribe(){
        return "1".equals(automatically_subscribe);
    }

    @Override
    public String toString() {
        return "SkuBean{" +
                "sku_id='" + sku_id + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", feature_id='" + feature_id + '\'' +
                ", license_id='" + license_id + '\'' +
                ", is_hot='" + is_hot + '\'' +
                ", product_name='" + product_name + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", automatically_subscribe='" + automatically_subscribe + '\'' +
                ", feature_code='" + feature_code + '\'' +
                ", button_text='" + button_text + '\'' +
                ", buy_url='" + buy_url + '\'' +
                ", buy_list=" + buy_list +
                '}';
    }
}
