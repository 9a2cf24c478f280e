/*
 * Holds a list of order records, each an OrderInfoBean with amount, identifier, product, payment,
 * currency, time and subscription fields. OrderBean only wraps the public data list, while
 * OrderInfoBean keeps its twenty fields private behind get/set pairs and prints all of them in
 * toString. Except for amount, every field is a String, so numeric and date values stay as text
 * and must be parsed by whoever needs them as numbers.
 */
package com.ellerix.main.model;

import java.util.List;

public class OrderBean {

    /**
     * Public list that is null until assigned; toString then prints data=null.
     */
    public List<OrderInfoBean> data;

    @Override
    public String toString() {
        return "OrderBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Declared static, so it can be created without an OrderBean instance.
     */
    public static class OrderInfoBean {
        /**
         * amount : 3.00
         * id : 10521
         * order_id : 1573789461
         * sku_id : 294
         * sku_name : 高级会员（1个月）
         * flow_type : 1
         * payment_channel_id : 14
         * flow_currency_id : 1
         * created_at : 2019-11-15 02:44:22
         * order_no : 1573784235
         * subscribe_status : 0
         * coupon_amount : 0.00
         * currency_code : USD
         * order_status_text : 购买成功
         * subscribe_status_text : 一次性购买
         * amount_type : 0
         * discount_amount : 0.00
         * subscribe_status_name : 一次性购买
         */

        private Double amount;
        /**
         * id, order_id and order_no are three separate identifiers kept as strings, and all three
         * differ in the sample, so they can't stand in for one another.
         */
        private String id;
        private String order_id;
        private String sku_id;
        private String sku_name;
        /**
         * flow_type, payment_channel_id and flow_currency_id hold numeric codes as text (1, 14 and
         * 1 in the sample); compare them as strings, not as numbers.
         */
        private String flow_type;
        private String payment_channel_id;
        private String flow_currency_id;
        /**
         * Raw timestamp text; nothing here parses it or attaches a time zone.
         */
        private String created_at;
        private String order_no;
        /**
         * register_email and user_email are not in the sample comment and are null until set.
         * toString prints both, so logging an OrderInfoBean writes them out.
         */
        private String register_email;
        private String user_email;
        private String subscribe_status;
        /**
         * coupon_amount and discount_amount are money values kept as text (0.00 in the sample),
         * unlike amount, so they must be parsed before any arithmetic with it.
         */
        private String coupon_amount;
        private String currency_code;
        private String order_status_text;
        /**
         * subscribe_status holds a code, while subscribe_status_text and subscribe_status_name
         * hold display text; in the sample the two text fields are equal.
         */
        private String subscribe_status_text;
        private String amount_type;
        private String discount_amount;
        private String subscribe_status_name;

        /**
         * amount is a boxed Double, so this returns null when it is unset, and unboxing that to
         * double throws NullPointerException. Being a binary double, 3.00 from the sample prints
         * as 3.0 and keeps no trailing zero.
         */
        public Double getAmount() {
            return amount;
        }

        public String getAmount_type() {
            return amount_type;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCurrency_code() {
            return currency_code;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getFlow_currency_id() {
            return flow_currency_id;
        }

        public String getFlow_type() {
            return flow_type;
        }

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getPayment_channel_id() {
            return payment_channel_id;
        }

        public String getRegister_email() {
            return register_email;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getSubscribe_status() {
            return subscribe_status;
        }

        public String getSubscribe_status_name() {
            return subscribe_status_name;
        }

        public String getSubscribe_status_text() {
            return subscribe_status_text;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setAmount_type(String amount_type) {
            this.amount_type = amount_type;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCurrency_code(String currency_code) {
            this.currency_code = currency_code;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public void setFlow_currency_id(String flow_currency_id) {
            this.flow_currency_id = flow_currency_id;
        }

        public void setFlow_type(String flow_type) {
            this.flow_type = flow_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setPayment_channel_id(String payment_channel_id) {
            this.payment_channel_id = payment_channel_id;
        }

        public void setRegister_email(String register_email) {
            this.register_email = register_email;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setSubscribe_status(String subscribe_status) {
            this.subscribe_status = subscribe_status;
        }

        public void setSubscribe_status_name(String subscribe_status_name) {
            this.subscribe_status_name = subscribe_status_name;
        }

        public void setSubscribe_status_text(String subscribe_status_text) {
            this.subscribe_status_text = subscribe_status_text;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        /**
         * Quotes every string but not amount, so a null amount prints as null while a null string
         * prints as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "OrderInfoBean{" +
                    "amount=" + amount +
                    ", id='" + id + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", sku_name='" + sku_name + '\'' +
                    ", flow_type='" + flow_type + '\'' +
                    ", payment_channel_id='" + payment_channel_id + '\'' +
                    ", flow_currency_id='" + flow_currency_id + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", order_no='" + order_no + '\'' +
                    ", register_email='" + register_email + '\'' +
                    ", user_email='" + user_email + '\'' +
                    ", subscribe_status='" + subscribe_status + '\'' +
                    ", coupon_amount='" + coupon_amount + '\'' +
                    ", currency_code='" + currency_code + '\'' +
                    ", order_status_text='" + order_status_text + '\'' +
                    ", subscribe_status_text='" + subscribe_status_text + '\'' +
                    ", amount_type='" + amount_type + '\'' +
                    ", discount_amount='" + discount_amount + '\'' +
                    ", subscribe_status_name='" + subscribe_status_name + '\'' +
                    '}';
        }


    }
}
