/*
 * Holds a few display strings, a link and a nullable sku_id, with a getter and setter for each
 * field, an empty constructor, and a constructor that fills every field.
 */
package com.ellerix.main.dv.bean;

public class HolidaysDiscountInfo {
    private String button;
    private String description;
    /**
     * A snake_case field reached through the camelCase accessors getDiscountInfo and
     * setDiscountInfo; sku_id follows the same pattern.
     */
    private String discount_info;
    private String link;
    private String name;
    /**
     * Boxed, so it is null until set, and getSkuId can return null.
     */
    private Integer sku_id;
    private String title;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountInfo() {
        return discount_info;
    }

    public void setDiscountInfo(String discount_info) {
        this.discount_info = discount_info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSkuId() {
        return sku_id;
    }

    public void setSkuId(Integer sku_id) {
        this.sku_id = sku_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration, and link is not quoted like
        // the other strings.
        return "HolidaysDiscountInfo{" +
                "button='" + button + '\'' +
                ", title='" + title + '\'' +
                ", discount_info='" + discount_info + '\'' +
                ", description='" + description + '\'' +
                ", sku_id=" + sku_id +
                ", name='" + name + '\'' +
                ", link=" + link +
                '}';
    }

    /**
     * Leaves every field null.
     */
    public HolidaysDiscountInfo() {
    }

    /**
     * Parameters follow declaration order, not toString order; since most are Strings, swapping
     * two of them in a call still compiles.
     */
    public HolidaysDiscountInfo(String button, String description, String discount_info, String link, String name, Integer sku_id, String title) {
        this.button = button;
        this.description = description;
        this.discount_info = discount_info;
        this.link = link;
        this.name = name;
        this.sku_id = sku_id;
        this.title = title;
    }
}
