/*
 * Holds a translation result: from and to values plus a list of TransResult entries, each a src
 * text paired with its dst text.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class TranslateBean {
    public String from;
    public String to;
    public List<TransResult> trans_result;


    public static class TransResult{
        public String dst;
        public String src;
    }
}
