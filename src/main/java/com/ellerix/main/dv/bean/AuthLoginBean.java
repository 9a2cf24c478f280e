/*
 * Holds the nine string fields of a login result in a mutable bean, with one getter and one setter
 * per field. None of the accessors validates, trims or converts its value. Each value is returned
 * exactly as it was set, null included. Even yes/no or numeric-looking values such as is_bind and
 * member_id are kept as text, so callers compare strings rather than booleans or numbers.
 */
package com.ellerix.main.dv.bean;

public class AuthLoginBean {
    private String account_url;
    private String email;
    private String icart_url;
    /**
     * Stored as text. The bean never reads it as a boolean, so whatever the caller sets, such as
     * "1" or "true", comes back unchanged.
     */
    private String is_bind;
    private String member_code;
    private String member_id;
    private String notice_email;
    private String sources_brand_id;
    private String token;

    public String getAccount_url() {
        return this.account_url;
    }

    public String getEmail() {
        return this.email;
    }

    public String getIcart_url() {
        return this.icart_url;
    }

    public String getIs_bind() {
        return this.is_bind;
    }

    public String getMember_code() {
        return this.member_code;
    }

    public String getMember_id() {
        return this.member_id;
    }

    public String getNotice_email() {
        return this.notice_email;
    }

    public String getSources_brand_id() {
        return this.sources_brand_id;
    }

    public String getToken() {
        return this.token;
    }

    public void setAccount_url(String str) {
        this.account_url = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setIcart_url(String str) {
        this.icart_url = str;
    }

    public void setIs_bind(String str) {
        this.is_bind = str;
    }

    public void setMember_code(String str) {
        this.member_code = str;
    }

    public void setMember_id(String str) {
        this.member_id = str;
    }

    public void setNotice_email(String str) {
        this.notice_email = str;
    }

    public void setSources_brand_id(String str) {
        this.sources_brand_id = str;
    }

    public void setToken(String str) {
        this.token = str;
    }

    /**
     * Lists all nine fields starting with token, not in declaration order. A field that was never
     * set prints as the text null.
     */
    public String toString() {
        return "AuthLoginBean{token='" + this.token + '\'' + ", is_bind='" + this.is_bind + '\'' + ", member_id='" + this.member_id + '\'' + ", member_code='" + this.member_code + '\'' + ", email='" + this.email + '\'' + ", notice_email='" + this.notice_email + '\'' + ", sources_brand_id='" + this.sources_brand_id + '\'' + ", account_url='" + this.account_url + '\'' + ", icart_url='" + this.icart_url + '\'' + '}';
    }
}
