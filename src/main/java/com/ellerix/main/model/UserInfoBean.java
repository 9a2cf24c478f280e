/*
 * Holds a user's profile as public strings, plus one nested Permission describing the user's
 * entitlement. isVip decides status from vip_type_of_product alone, and Permission.isSubscribe
 * decides subscription status from its automatically_subscribe code. Every value, including dates
 * and flags, is a string, so callers compare codes as text.
 */
package com.ellerix.main.model;

public class UserInfoBean {

    public String   id;     //主键id
    public String   uuid;        //全局用户唯一标识
    public String   vip_type;       //用户身份
    public String   vip_type_of_product;        //用户身份
    public String   country_code;       //国家码
    public String   is_free;       //是否免费用户
    public String   brand_id;    //平台id
    public String   email;    //邮箱
    public String   first_name;    //名字
    public String   last_name;    //姓
    public String   gender;    //性别
    public String   gender_value;    //性别文本
    public String   birthday;    //生日
    public String   birthday_value;    //生日
    public String   country_value;    //国家
    public String   address;    //地址
    public String   create_time;    //创建时间
    public String   head_photo;    //头像
    /**
     * Null unless the code that builds this bean sets it, since no method here creates it, so
     * check it before calling its methods.
     */
    public Permission  permission;

    /**
     * Most fields are private with getters and setters. automatically_subscribe is public and has
     * a getter but no setter.
     */
    public static class Permission {
        private String permission_id; //权益id
        private String failure_time; //失效时间
        private String failure_time_text; //失效时间文本
        private String pay_channel; //支付渠道
        private String buy_url;     //续费或按需购买版本的连接地址
        /**
         * Has a getter but no setter, so in the code shown only the eight-argument constructor
         * assigns it.
         */
        private String sku_id;     //权益类型
        private String permission_composite_status; //权益复合状态
        public String automatically_subscribe; //是否为订阅
        public Permission() {
        }

        public String getAutomatically_subscribe() {
            return automatically_subscribe;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public String getFailure_time() {
            return failure_time;
        }

        public String getFailure_time_text() {
            return failure_time_text;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public String getPermission_composite_status() {
            return permission_composite_status;
        }

        public String getPermission_id() {
            return permission_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        /**
         * True for the codes "1" and "2", unlike SkuBean.isSubscribe, which accepts only "1". Null
         * or any other value gives false.
         */
        public boolean isSubscribe(){
            return "1".equals(automatically_subscribe) || "2".equals(automatically_subscribe);
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public void setFailure_time(String failure_time) {
            this.failure_time = failure_time;
        }

        public void setFailure_time_text(String failure_time_text) {
            this.failure_time_text = failure_time_text;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public void setPermission_composite_status(String permission_composite_status) {
            this.permission_composite_status = permission_composite_status;
        }

        public void setPermission_id(String permission_id) {
            this.permission_id = permission_id;
        }

        /**
         * Takes eight string arguments in field declaration order, so a swapped pair compiles
         * without error.
         */
        public Permission(String permission_id, String failure_time, String failure_time_text, String pay_channel, String buy_url, String sku_id, String permission_composite_status, String automatically_subscribe) {
            this.permission_id = permission_id;
            this.failure_time = failure_time;
            this.failure_time_text = failure_time_text;
            this.pay_channel = pay_channel;
            this.buy_url = buy_url;
            this.sku_id = sku_id;
            this.permission_composite_status = permission_composite_status;
            this.automatically_subscribe = automatically_subscribe;
        }
    }

    /**
     * Reads vip_type_of_product, not vip_type. True only for the exact string "2", and false when
     * the field is null.
     */
    public boolean isVip(){
        return "2".equals(vip_type_of_product);
    }

}
