package com.ellerix.kidsguard.net;

public final class R {
    private R() {
    }

    public static final class string {
        public static int FORBIDDEN = 2131951617;
        public static int INTERNAL_SERVER_ERROR = 2131951618;
        public static int NETWORK_ERROR = 2131951619;
        public static int NOT_FOUND = 2131951620;
        public static int NOT_NETWORK = 2131951621;
        public static int NO_CACHE = 2131951622;
        public static int NULL_DATA = 2131951623;
        public static int PARSE_ERROR = 2131951624;
        public static int REQUEST_TIMEOUT = 2131951625;
        public static int SERVICE_UNAVAILABLE = 2131951626;
        public static int TIMEOUT_ERROR = 2131951627;
        public static int UNAUTHORIZED = 2131951629;
        public static int UNKNOWN = 2131951630;
        public static int delete_failed = 2131951872;
        public static int delete_success = 2131951873;
        public static int not_network = 2131952272;
        public static int save_success = 2131952426;

        private string() {
        }
    }
}
