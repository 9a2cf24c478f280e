package com.ellerix.ultrarepairandroid;

public final class R {
	private R() {
	}

	public static final class style {
		private style() {
		}

		public static int Theme_UItraRepairAndroid = 2132017864;
		public static int myTheme = 2132018375;
	}

	public static final class string {
		private string() {
		}

		public static int com_google_firebase_crashlytics_mapping_file_id = 2131951810;
		public static int default_web_client_id = 2131951868;
		public static int gcm_defaultSenderId = 2131952016;
		public static int google_api_key = 2131952030;
		public static int google_app_id = 2131952031;
		public static int google_crash_reporting_api_key = 2131952032;
		public static int google_storage_bucket = 2131952033;
		public static int project_id = 2131952371;
	}

	public static final class xml {
		private xml() {
		}

		public static int backup_rules = 2132148224;
		public static int data_extraction_rules = 2132148226;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int exo_icon_repeat_off = 2131231102;
		public static int ic_launcher_background = 2131231461;
		public static int ic_launcher_foreground = 2131231462;
		public static int ucrop_ic_angle = 2131232157;
		public static int ucrop_ic_done = 2131232161;
	}

	public static final class color {
		private color() {
		}

		public static int black = 2131099687;
		public static int purple_200 = 2131100674;
		public static int purple_500 = 2131100675;
		public static int purple_700 = 2131100676;
		public static int teal_200 = 2131100703;
		public static int teal_700 = 2131100704;
		public static int white = 2131100745;
	}
}
