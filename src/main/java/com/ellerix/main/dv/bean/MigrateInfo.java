/*
 * Holds an email, a source id and a secret behind private fields, with plain getters and setters
 * that do no checking; toString renders all three.
 */
package com.ellerix.main.dv.bean;

public class MigrateInfo {

    private  String email;
    /**
     * source_id is a primitive int, so it reads as 0 until set, while the two strings start null.
     */
    private int source_id;

    private  String secret;

    public String getEmail() {
        return email;
    }

    public String getSecret() {
        return secret;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    @Override
    public String toString() {
        return "MigrateInfo{" +
                "email='" + email + '\'' +
                ", source_id=" + source_id +
                ", secret='" + secret + '\'' +
                '}';
    }
}
