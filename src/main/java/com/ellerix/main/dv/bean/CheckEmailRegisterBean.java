/*
 * Carries an account, a notice email and whether a provider is bound, with getters, setters and a
 * text form. It implements Serializable, and since no field is transient, the default serial form
 * covers all three fields.
 */
package com.ellerix.main.dv.bean;

import java.io.Serializable;

public class CheckEmailRegisterBean implements Serializable {
    private String account;
    private boolean has_bind_provider;
    private String notice_email;

    public CheckEmailRegisterBean() {
    }

    /**
     * Arguments go account, notice_email, then the flag. The no-argument constructor instead
     * leaves both strings null and the flag false.
     */
    public CheckEmailRegisterBean(String str, String str2, boolean z) {
        this.account = str;
        this.notice_email = str2;
        this.has_bind_provider = z;
    }

    public String getAccount() {
        return this.account;
    }

    public String getNotice_email() {
        return this.notice_email;
    }

    /**
     * Named with "is" because the field is a primitive boolean.
     */
    public boolean isHas_bind_provider() {
        return this.has_bind_provider;
    }

    public void setAccount(String str) {
        this.account = str;
    }

    public void setHas_bind_provider(boolean z) {
        this.has_bind_provider = z;
    }

    public void setNotice_email(String str) {
        this.notice_email = str;
    }

    public String toString() {
        return "CheckEmailRegisterBean{account='" + this.account + '\'' + ", notice_email='" + this.notice_email + '\'' + ", has_bind_provider=" + this.has_bind_provider + '}';
    }
}
