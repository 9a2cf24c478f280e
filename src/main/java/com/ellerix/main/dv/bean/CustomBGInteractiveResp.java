/*
 * Holds one answer string as a public field and prints it in toString.
 */
package com.ellerix.main.dv.bean;

public class CustomBGInteractiveResp {

    public String answer;

    @Override
    public String toString() {
        return "CustomBGInteractiveResp{" +
                "answer='" + answer + '\'' +
                '}';
    }
}
