/*
 * Describes one permission entry with its expiry text, button and purchase fields, string status
 * codes and three lists of ChildPermission sub-entries. The four boolean helpers at the top turn
 * the status, subscription and payment-channel codes into yes/no answers by comparing them against
 * fixed string literals. ChildPermission carries per-feature usage counts and can list BuyInfo
 * purchase options.
 */
package com.ellerix.main.model;

import java.util.List;

public class PermissionBean {

    /**
     * id : 12
     * permissions_name : 影视创作平面设计文档处理
     * failure_time : 2030-12-31 16:00:00
     * failure_time_text : 永久授权
     */

    public boolean isActive() {
        // The literal is on the left, so a null status returns false instead of throwing. Only the
        // exact string 1 counts, so 01 or 1 with spaces gives false.
        return "1".equals(status);
    }

    /**
     * True for channel 18 through isGooglePay, or for channel 19; any other value, including null,
     * gives false.
     */
    public boolean isGoogleOrApplePay() {
        return isGooglePay() || "19".equals(pay_channel);
    }

    /**
     * Matches channel 18 only, and is null-safe for the same reason as isActive.
     */
    public boolean isGooglePay() {
        return "18".equals(pay_channel);
    }

    /**
     * Reads the outer String field; ChildPermission stores its own automatically_subscribe as an
     * int, so this helper does not cover child entries.
     */
    public boolean isSubscribe() {
        return "1".equals(automatically_subscribe);
    }

    /**
     * A purchase option with button text, a link, a feature name and a SKU id as strings.
     * virtual_price is text, while actual_price is a primitive double that reads 0.0 when unset.
     */
    public static class BuyInfo {
        public String button_text;
        public String buy_url;
        public String func_name;
        public String sku_id;
        public String virtual_price;
        public double actual_price;
    }

    /**
     * A per-feature entry under a permission. Its counts and its status and subscription codes are
     * ints that default to 0, while the outer class keeps codes of the same names as strings.
     */
    public static class ChildPermission {

        /**
         * id : 13
         * f_sku_id : 130
         * permissions_id : 5
         * permissions_name : 影视创作
         * name : 更换背景(除自动抠绿)
         * sku_id : 55
         * feature_id : 13
         * total_num : 1
         * use_num : 0
         * unit : 次
         * automatically_subscribe : 0
         * status : 1
         * surplus_num : 1
         * total_num_text : 1
         * surplus_num_text : 1
         * button_text : 立即使用
         * button_type : 2
         * available_text : 可使用
         * pay_channel : 19
         * is_unsubscribe : 0
         */

        public String id;
        public String f_sku_id;
        public String permissions_id;
        public String permissions_name;
        public String name;
        public String sku_id;
        public String feature_id;
        /**
         * total_num, use_num and surplus_num are stored separately, and nothing here derives one
         * from the others; in the sample they are 1, 0 and 1, so surplus equals total minus used.
         */
        public int total_num;
        public int use_num;
        public String unit;
        public int automatically_subscribe;
        public int status;
        public int surplus_num;
        /**
         * Text versions of the total and surplus counts, kept alongside the int values.
         */
        public String total_num_text;
        public String surplus_num_text;
        public String button_type;
        public String available_text;
        public String button_text;
        public String pay_channel;
        public String is_unsubscribe;
        /**
         * Null until set. BuyInfo declares no toString, so in this class's toString each element
         * prints in Object's default form.
         */
        public List<BuyInfo> buy_list;

        @Override
        public String toString() {
            return "ChildPermission{" +
                    "id='" + id + '\'' +
                    ", f_sku_id='" + f_sku_id + '\'' +
                    ", permissions_id='" + permissions_id + '\'' +
                    ", permissions_name='" + permissions_name + '\'' +
                    ", name='" + name + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", feature_id='" + feature_id + '\'' +
                    ", total_num=" + total_num +
                    ", use_num=" + use_num +
                    ", unit='" + unit + '\'' +
                    ", automatically_subscribe=" + automatically_subscribe +
                    ", status=" + status +
                    ", surplus_num=" + surplus_num +
                    ", total_num_text='" + total_num_text + '\'' +
                    ", surplus_num_text='" + surplus_num_text + '\'' +
                    ", button_type='" + button_type + '\'' +
                    ", available_text='" + available_text + '\'' +
                    ", button_text='" + button_text + '\'' +
                    ", pay_channel='" + pay_channel + '\'' +
                    ", is_unsubscribe='" + is_unsubscribe + '\'' +
                    ", buy_list=" + buy_list +
                    '}';
        }
    }

    public String id;
    public String permissions_name;
    public String failure_time;
    public String failure_time_text;
    public String button_text;
    public String button_type;
    public String buy_url;
    public String product_name;

    /**
     * These string codes are what the helper methods compare against. With another type,
     * "1".equals would still compile but every check would return false.
     */
    public String status;
    public String sku_id;
    public String automatically_subscribe; //1自动订阅
    public String pay_channel; //18google   19  apple
    public String is_unsubscribe;

    /**
     * The three child lists are kept apart; nothing here merges them or checks whether one child
     * appears in more than one list.
     */
    public List<ChildPermission> self_data;
    public List<ChildPermission> alone_data;
    public List<ChildPermission> exclude_data;
    /**
     * Like every field in this class, license_id is null until set, and toString prints it last.
     */
    public String license_id;

    @Override
    public String toString() {
        return "PermissionBean{" +
                "id='" + id + '\'' +
                ", permissions_name='" + permissions_name + '\'' +
                ", failure_time='" + failure_time + '\'' +
                ", failure_time_text='" + failure_time_text + '\'' +
                ", button_text='" + button_text + '\'' +
                ", button_type='" + button_type + '\'' +
                ", buy_url='" + buy_url + '\'' +
                ", product_name='" + product_name + '\'' +
                ", status='" + status + '\'' +
                ", sku_id='" + sku_id + '\'' +
                ", automatically_subscribe='" + automatically_subscribe + '\'' +
                ", pay_channel='" + pay_channel + '\'' +
                ", is_unsubscribe='" + is_unsubscribe + '\'' +
                ", self_data=" + self_data +
                ", alone_data=" + alone_data +
                ", exclude_data=" + exclude_data +
                ", license_id='" + license_id + '\'' +
                '}';
    }
}
