package com.ellerix.main.model;

import java.util.List;

public class BdKeyBean {

    /**
     * Null until assigned. BdKey exposes public fields without accessors.
     */
    public List<BdKey> data;

    public static class BdKey {
        /**
         * tid : 1
         * name : example
         * app_id : <APP_ID>
         * api_key : <API_KEY>
         * secret_key : <SECRET_KEY>
         * use : 1
         */

        public int tid;
        public String name;
        public String app_id;
        public String api_key;
        public String secret_key;
        public int use;
    }
}
