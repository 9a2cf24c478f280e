/*
 * Holds a list of product entries and can build a fixed three-entry sample list through
 * getTestData. The nested ProductData carries the fields of one product. Its static assign helpers
 * write private fields from outside an instance, while ordinary getters and setters expose every
 * field. Data flows one way: getTestData creates entries, fills them with the helpers, adds them
 * to a list and stores that list on a new outer bean.
 */
package com.ellerix.main.model;

import java.util.ArrayList;
import java.util.List;

public class ProductDataBean {

    /**
     * Null until setProduct_data or getTestData assigns it, so a bean made with the default
     * constructor returns null from getProduct_data.
     */
    private List<ProductData> product_data;

    /**
     * Returns a new bean whose list holds three entries in insertion order. All three share price
     * 99, average price 66 and original price 33, and differ in description, android id and type:
     * the first two get type 2 and the third type 1. The second and third both carry the name
     * "bbb", so name alone does not tell them apart, but the android id does. Fields the helpers
     * never touch keep their defaults: ints stay 0, and buy_tips, ios_id and renew_price stay
     * null.
     */
    public static ProductDataBean getTestData(){
        ProductDataBean bean = new ProductDataBean();
        List<ProductData> list = new ArrayList<>();

        ProductData productData = new ProductData();
        ProductData.assignName(productData,"aaa");
        // The float literal is autoboxed to Float to fit the helper's parameter type.
        ProductData.assignPrice(productData,99.00f);
        ProductData.assignAveragePrice(productData,66f);
        ProductData.assignOriginalPrice(productData,33f);
        ProductData.assignDescription(productData,"描述1");
        ProductData.assignAndroidId(productData,"6007540");
        ProductData.assignType(productData,2);
        list.add(productData);

        ProductData productData2 = new ProductData();
        ProductData.assignName(productData2,"bbb");
        ProductData.assignPrice(productData2,99.00f);
        ProductData.assignAveragePrice(productData2,66f);
        ProductData.assignOriginalPrice(productData2,33f);
        ProductData.assignDescription(productData2,"描述2");
        ProductData.assignAndroidId(productData2,"test_4_mon");
        ProductData.assignType(productData2,2);
        list.add(productData2);

        ProductData productData3 = new ProductData();
        ProductData.assignName(productData3,"bbb");
        ProductData.assignPrice(productData3,99.00f);
        ProductData.assignAveragePrice(productData3,66f);
        ProductData.assignOriginalPrice(productData3,33f);
        ProductData.assignDescription(productData3,"描述3");
        ProductData.assignAndroidId(productData3,"test_mon");
        ProductData.assignType(productData3,1);
        list.add(productData3);

        // The method sits inside the class, so it writes the private field directly with no setter
        // call.
        bean.product_data = list;

        return bean;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<ProductData> getProduct_data() {
        return product_data;
    }

    public void setProduct_data(List<ProductData> product_data) {
        this.product_data = product_data;
    }


    /**
     * Price fields are boxed Float, so each price getter returns null when that price was never
     * set, and unboxing such a result into a float throws NullPointerException. Int fields default
     * to 0 instead.
     */
    public static class ProductData {
        private int is_open_renew;
        private String android_id;
        private int is_recommend;
        private String description; // desc
        private String name;
        private int license_type;
        private String ios_id;
        private Float original_price;
        private int id;
        private Float average_price;
        private int is_renew;
        private int type;
        private Float price;
        private int sort;
        private Float renew_price;
        private String buy_tips;

        /**
         * Each static assign helper writes one field of the given bean, exactly as the matching
         * instance setter does, and a null bean throws NullPointerException. Only seven fields
         * have such helpers.
         */
        public static void assignAndroidId(ProductData bean, String android_id) {
            bean.android_id = android_id;
        }

        public static void assignAveragePrice(ProductData bean, Float average_price) {
            bean.average_price = average_price;
        }

        public static void assignDescription(ProductData bean, String description) {
            bean.description = description;
        }

        public static void assignName(ProductData bean, String name) {
            bean.name = name;
        }

        public static void assignOriginalPrice(ProductData bean, Float originalPrice) {
            bean.original_price = originalPrice;
        }


        public static void assignPrice(ProductData bean, Float price) {
            bean.price = price;
        }

        public static void assignType(ProductData bean, int type) {
            bean.type = type;
        }

        public String getAndroid_id() {
            return android_id;
        }

        public Float getAverage_price() {
            return average_price;
        }

        public String getBuy_tips() {
            return buy_tips;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getIos_id() {
            return ios_id;
        }

        public int getIs_open_renew() {
            return is_open_renew;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getIs_renew() {
            return is_renew;
        }

        public int getLicense_type() {
            return license_type;
        }

        public String getName() {
            return name;
        }

        public Float getOriginal_price() {
            return original_price;
        }

        public Float getPrice() {
            return price;
        }

        public Float getRenew_price() {
            return renew_price;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }

        public void setAverage_price(Float average_price) {
            this.average_price = average_price;
        }

        public void setBuy_tips(String buy_tips) {
            this.buy_tips = buy_tips;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIos_id(String ios_id) {
            this.ios_id = ios_id;
        }

        public void setIs_open_renew(int is_open_renew) {
            this.is_open_renew = is_open_renew;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setIs_renew(int is_renew) {
            this.is_renew = is_renew;
        }

        public void setLicense_type(int license_type) {
            this.license_type = license_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(Float original_price) {
            this.original_price = original_price;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setRenew_price(Float renew_price) {
            this.renew_price = renew_price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
