package com.kelin.photoselector;

public final class R {
	private R() {
	}

	public static final class style {
		private style() {
		}

		public static int Animation_Bottom_Rising = 2132017159;
		public static int Animation_Center_Lucency = 2132017160;
		public static int AppTheme_NoActionBar = 2132017167;
		public static int KelinPhotoSelectorBottomAnimDialog = 2132017502;
		public static int KelinPhotoSelectorCenterAnimDialog = 2132017503;
		public static int KelinPhotoSelectorDialogBottomAnim = 2132017504;
		public static int KelinPhotoSelectorDialogCenterAnim = 2132017505;
		public static int Theme_Light_NoTitle_LoadDialog = 2132017783;
		public static int Theme_NoTitle_Dialog = 2132017861;
		public static int dialogStyle = 2132018370;
	}

	public static final class string {
		private string() {
		}

		public static int cancel = 2131951776;
		public static int confirm = 2131951829;
		public static int generate = 2131952017;
		public static int kelin_photo_selector_all = 2131952070;
		public static int kelin_photo_selector_app_album = 2131952071;
		public static int kelin_photo_selector_camera = 2131952072;
		public static int kelin_photo_selector_done = 2131952073;
		public static int kelin_photo_selector_download = 2131952074;
		public static int kelin_photo_selector_pictures = 2131952075;
		public static int kelin_photo_selector_pictures_and_videos = 2131952076;
		public static int kelin_photo_selector_preview = 2131952077;
		public static int kelin_photo_selector_reselect = 2131952078;
		public static int kelin_photo_selector_screenshots = 2131952079;
		public static int kelin_photo_selector_select = 2131952080;
		public static int kelin_photo_selector_selected = 2131952081;
		public static int kelin_photo_selector_videos = 2131952082;
		public static int kelin_photo_selector_weichat = 2131952083;
		public static int local = 2131952110;
		public static int ok = 2131952290;
		public static int opt_failed_note = 2131952299;
		public static int optimization_failed = 2131952300;
		public static int scene = 2131952427;
		public static int select_audio = 2131952440;
		public static int select_video = 2131952451;
		public static int unqualified_photo = 2131952570;
	}

	public static final class id {
		private id() {
		}

		public static int bottom_container = 2131361950;
		public static int bottom_progress = 2131361951;
		public static int btnKelinPhotoSelectorDone = 2131361967;
		public static int cb = 2131362002;
		public static int complete_container = 2131362041;
		public static int curr_time = 2131362062;
		public static int cv_container = 2131362069;
		public static int flKelinPhotoSelectorFragmentContainer = 2131362213;
		public static int ivKelinPhotoSelectorAlbumChecker = 2131362302;
		public static int ivKelinPhotoSelectorFinish = 2131362303;
		public static int ivKelinPhotoSelectorGifView = 2131362304;
		public static int ivKelinPhotoSelectorPhotoView = 2131362305;
		public static int ivKelinPhotoSelectorPlayVideo = 2131362306;
		public static int iv_back = 2131362335;
		public static int iv_boy = 2131362346;
		public static int iv_content = 2131362362;
		public static int iv_play = 2131362451;
		public static int iv_replay = 2131362463;
		public static int iv_selected = 2131362472;
		public static int iv_selector = 2131362477;
		public static int loading = 2131362568;
		public static int lock = 2131362571;
		public static int lottie_loading = 2131362573;
		public static int ly_generate = 2131362624;
		public static int ly_title = 2131362648;
		public static int message = 2131362690;
		public static int net_warning_layout = 2131362748;
		public static int pbKelinPhotoSelectorProgress = 2131362803;
		public static int player = 2131362813;
		public static int pmKelinPhotoSelectorPhotoViewMask = 2131362819;
		public static int ptKelinPhotoSelectorPhotoTargetView = 2131362833;
		public static int pvKelinPhotoSelectorVideoPlayer = 2131362837;
		public static int rlKelinPhotoSelectorAlbumName = 2131362887;
		public static int rlKelinPhotoSelectorAlbums = 2131362888;
		public static int rlKelinPhotoSelectorChecker = 2131362889;
		public static int rvKelinPhotoSelectorPhotoListView = 2131362897;
		public static int seekBar = 2131362953;
		public static int start_play = 2131363002;
		public static int status_btn = 2131363010;
		public static int stop_fullscreen = 2131363013;
		public static int tab_layout = 2131363026;
		public static int thumb = 2131363076;
		public static int total_time = 2131363093;
		public static int tvKelinPhotoSelectorAlbumName = 2131363115;
		public static int tvKelinPhotoSelectorChecker = 2131363116;
		public static int tvKelinPhotoSelectorCount = 2131363117;
		public static int tvKelinPhotoSelectorIndicator = 2131363118;
		public static int tvKelinPhotoSelectorModifiedDate = 2131363119;
		public static int tvKelinPhotoSelectorPageTitle = 2131363120;
		public static int tvKelinPhotoSelectorPreview = 2131363121;
		public static int tvKelinPhotoSelectorReselect = 2131363122;
		public static int tvKelinPhotoSelectorVideoDuration = 2131363123;
		public static int tv_ad = 2131363137;
		public static int tv_confirm = 2131363164;
		public static int tv_generate = 2131363212;
		public static int tv_name = 2131363256;
		public static int tv_ok = 2131363280;
		public static int tv_title = 2131363363;
		public static int tv_upgrade = 2131363389;
		public static int tv_value = 2131363406;
		public static int view_pager = 2131363481;
		public static int vpKelinPhotoSelectorPager = 2131363491;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int ic_album_down = 2131231182;
		public static int ic_album_up = 2131231183;
		public static int ic_audio_default = 2131231189;
		public static int ic_back = 2131231193;
		public static int ic_best_choice = 2131231204;
		public static int ic_boy = 2131231246;
		public static int ic_close_white = 2131231290;
		public static int ic_delete = 2131231321;
		public static int ic_kelin_photo_selector_album_indicator = 2131231449;
		public static int ic_kelin_photo_selector_camera = 2131231450;
		public static int ic_kelin_photo_selector_navigation_close = 2131231451;
		public static int ic_kelin_photo_selector_play = 2131231452;
		public static int ic_kelin_photo_selector_right_green = 2131231453;
		public static int ic_kelin_photo_selector_video = 2131231454;
		public static int ic_photo_selected = 2131231563;
		public static int ic_photo_unselected = 2131231564;
		public static int ic_product_logo = 2131231588;
		public static int ic_selected = 2131231646;
		public static int ic_selector_back = 2131231651;
		public static int image_placeholder = 2131231732;
		public static int kelin_photo_selector_img_load_error = 2131231750;
		public static int selector_bg_btn_primary_22 = 2131231925;
		public static int selector_kelin_photo_selector_checker_bg = 2131231947;
		public static int selector_kelin_photo_selector_done_button_bg = 2131231948;
		public static int selector_kelin_photo_selector_photo_mask = 2131231949;
		public static int selector_photo_item = 2131231967;
		public static int shape_16_211f4c = 2131232014;
		public static int shape_22 = 2131232027;
		public static int shape_22_purple = 2131232031;
		public static int shape_22_white_1a = 2131232033;
		public static int shape_8_white_bottom = 2131232064;
		public static int upgrade_bt = 2131232175;
	}

	public static final class layout {
		private layout() {
		}

		public static int activity_kelin_photo_selector_photo_common = 2131558461;
		public static int activity_my_video_play = 2131558468;
		public static int activity_photo_selector_with_tabs = 2131558474;
		public static int dialog_ad = 2131558509;
		public static int dialog_kelin_photo_selector_albums = 2131558541;
		public static int dialog_kelin_photo_selector_progress = 2131558542;
		public static int dialog_limit = 2131558543;
		public static int exo_player_control_view = 2131558590;
		public static int fragment_kelin_photo_selector_album = 2131558605;
		public static int fragment_kelin_photo_selector_album2 = 2131558606;
		public static int fragment_kelin_photo_selector_photo_preview = 2131558607;
		public static int fragment_kelin_photo_selector_play_video = 2131558608;
		public static int holder_kelin_photo_selector_album = 2131558618;
		public static int holder_kelin_photo_selector_picture = 2131558619;
		public static int holder_kelin_photo_take_picture = 2131558620;
		public static int item_scene_template = 2131558693;
		public static int layout_bt_control = 2131558711;
		public static int layout_complete_view = 2131558713;
		public static int layout_my_controller = 2131558722;
		public static int layout_my_prepareview = 2131558723;
		public static int view_kelin_photo_selector_photo_target_view = 2131558836;
		public static int view_kelin_photo_selector_photo_view = 2131558837;
		public static int view_loading = 2131558838;
	}

	public static final class color {
		private color() {
		}

		public static int background = 2131099679;
		public static int black = 2131099687;
		public static int colorButtonPrimaryDisabled = 2131099712;
		public static int colorButtonPrimaryDisabledVariant = 2131099713;
		public static int colorButtonPrimaryPressed = 2131099714;
		public static int colorButtonPrimaryPressedVariant = 2131099715;
		public static int colorButtonSecondaryDisabled = 2131099716;
		public static int colorButtonSecondaryNormal = 2131099717;
		public static int colorButtonSecondaryPressed = 2131099718;
		public static int colorForBackToLogin = 2131099720;
		public static int colorForLoginBtn = 2131099721;
		public static int colorForLoginBtnDisabled = 2131099722;
		public static int colorForSkipText = 2131099723;
		public static int colorForSkipTextBg = 2131099724;
		public static int colorLinePrimary = 2131099728;
		public static int colorPrimary = 2131099729;
		public static int colorTextAccent = 2131099732;
		public static int colorTextAccentVariant = 2131099733;
		public static int colorTextPrimary = 2131099734;
		public static int colorTextPrimaryVariant = 2131099735;
		public static int colorTextTitle = 2131099736;
		public static int colorViewBackground = 2131099742;
		public static int color_000000 = 2131099745;
		public static int color_0DFFFFFF = 2131099751;
		public static int color_201f33 = 2131099766;
		public static int color_211F4C = 2131099767;
		public static int color_222222 = 2131099769;
		public static int color_2B2B30 = 2131099779;
		public static int color_2D2B30 = 2131099781;
		public static int color_2F2F2F = 2131099782;
		public static int color_2F2F35 = 2131099783;
		public static int color_30FFFFFF = 2131099786;
		public static int color_33FFFFFF = 2131099787;
		public static int color_4a4a4b = 2131099798;
		public static int color_4b4b50 = 2131099799;
		public static int color_535353 = 2131099803;
		public static int color_66FFFFFF = 2131099808;
		public static int color_716AFF = 2131099812;
		public static int color_747380 = 2131099813;
		public static int color_767676 = 2131099817;
		public static int color_7D3EFE = 2131099818;
		public static int color_80000000 = 2131099823;
		public static int color_99FFFFFF = 2131099838;
		public static int color_A1A1A1 = 2131099843;
		public static int color_B0FFFFFF = 2131099846;
		public static int color_CC000000 = 2131099854;
		public static int color_CCFFFFFF = 2131099855;
		public static int color_D9B76D = 2131099859;
		public static int color_E8FFFF = 2131099864;
		public static int color_F44548 = 2131099866;
		public static int color_FF1A1A = 2131099871;
		public static int color_FFFFFF = 2131099886;
		public static int color_black40 = 2131099891;
		public static int color_black45 = 2131099892;
		public static int color_black70 = 2131099894;
		public static int color_d9d9d9 = 2131099902;
		public static int gray = 2131099994;
		public static int purple_200 = 2131100674;
		public static int purple_500 = 2131100675;
		public static int purple_700 = 2131100676;
		public static int selector_kelin_photo_done_button_text = 2131100688;
		public static int teal_200 = 2131100703;
		public static int teal_700 = 2131100704;
		public static int text_on_press = 2131100710;
		public static int transparent = 2131100717;
		public static int white = 2131100745;
		public static int white_0 = 2131100754;
		public static int white_12 = 2131100755;
		public static int white_15 = 2131100756;
		public static int white_5 = 2131100759;
		public static int white_80 = 2131100761;
	}

	public static final class anim {
		private anim() {
		}

		public static int anim_alpha_in_100 = 2130771980;
		public static int anim_alpha_in_400 = 2130771981;
		public static int anim_alpha_out_100 = 2130771982;
		public static int anim_alpha_out_400 = 2130771983;
		public static int anim_kelin_photo_selector_translate_y0_y100_300 = 2130771986;
		public static int anim_kelin_photo_selector_translate_y100_y0_300 = 2130771987;
		public static int dialog_center_in = 2130772010;
		public static int dialog_center_out = 2130772011;
		public static int dialog_in_bottom = 2130772012;
		public static int dialog_out_bottom = 2130772013;
	}
}
