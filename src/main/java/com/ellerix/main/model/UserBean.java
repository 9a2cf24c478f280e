/*
 * Holds a signed-in account's member id, email, token, account page address and source brand id as
 * public strings, and toString prints every field.
 */
package com.ellerix.main.model;

public class UserBean {

    public String   member_id;
    public String   email;       //邮箱
    public String   token;       //令牌
    public String   account_url;    //个人中心页地址
    public String   sources_brand_id;

    public UserBean() {
    }

    @Override
    public String toString() {
        return "UserBean{" +
                "member_id='" + member_id + '\'' +
                ", email='" + email + '\'' +
                ", token='" + token + '\'' +
                ", account_url='" + account_url + '\'' +
                ", sources_brand_id='" + sources_brand_id + '\'' +
                '}';
    }

    /**
     * Arguments follow field declaration order and are all strings, so swapped arguments compile
     * without error.
     */
    public UserBean(String member_id, String email, String token, String account_url, String sources_brand_id) {
        this.member_id = member_id;
        this.email = email;
        this.token = token;
        this.account_url = account_url;
        this.sources_brand_id = sources_brand_id;
    }

}
