package com.renronor.thirdparty.mintegral;

public final class R {

	private R() {}

	public static final class xml {
		private xml() {}
        
		public static final int mtg_provider_paths = 2131689477;
	}
	
	public static final class style {

		/** style **/
        private style() {}

		public static final int mintegral_reward_theme = 2131558761;

		public static final int mintegral_transparent_theme = 2131558762;
	}

	public static final class string {

		/** string **/
        private string() {}
        
        public static final int mintegral_reward_appdesc = 2131492953;
        
        public static final int mintegral_reward_apptitle = 2131492954;
        
        public static final int mintegral_reward_clickable_cta_btntext = 2131492955;
        
        public static final int mintegral_reward_endcard_ad = 2131492956;
        
        public static final int mintegral_reward_endcard_vast_notice = 2131492957;
        
        public static final int mintegral_reward_install = 2131492958;
	}

	public static final class layout {

		/** layout **/
        private layout() {}
        
        public static final int loading_alert = 2131296387;
        
        public static final int mintegral_close_imageview_layout = 2131296388;
        
        public static final int mintegral_feeds_activity = 2131296389;
        
        public static final int mintegral_feeds_ad_view = 2131296390;
        
        public static final int mintegral_feeds_player_view = 2131296391;
        
        public static final int mintegral_interstitial_activity = 2131296392;
        
        public static final int mintegral_jscommon_authoritylayout = 2131296393;
        
        public static final int mintegral_loading_dialog = 2131296394;
        
        public static final int mintegral_loading_view = 2131296395;
        
        public static final int mintegral_nativex_fullbasescreen = 2131296396;
        
        public static final int mintegral_nativex_fullscreen_top = 2131296397;
        
        public static final int mintegral_nativex_mtgmediaview = 2131296398;
        
        public static final int mintegral_nativex_playerview = 2131296399;
        
        public static final int mintegral_playercommon_player_view = 2131296400;
        
        public static final int mintegral_reward_activity_video_templete = 2131296401;
        
        public static final int mintegral_reward_activity_video_templete_transparent = 2131296402;
        
        public static final int mintegral_reward_clickable_cta = 2131296403;
        
        public static final int mintegral_reward_endcard_h5 = 2131296404;
        
        public static final int mintegral_reward_endcard_native_hor = 2131296405;
        
        public static final int mintegral_reward_endcard_native_land = 2131296406;
        
        public static final int mintegral_reward_endcard_vast = 2131296407;
        
        public static final int mintegral_reward_videoview_item = 2131296408;
        
        public static final int mintegral_video_common_alertview = 2131296409;
	}

	public static final class id {
		/** id **/
        private id() {}
        
        public static final int linescroll = 2131165545;
        
        public static final int mintegral_close = 2131165551;
        
        public static final int mintegral_close_imageview = 2131165552;
        
        public static final int mintegral_fb_mediaview_layout = 2131165553;
        
        public static final int mintegral_feeds_fl = 2131165554;
        
        public static final int mintegral_feeds_iv_icon = 2131165555;
        
        public static final int mintegral_feeds_iv_play = 2131165556;
        
        public static final int mintegral_feeds_iv_playend_pic = 2131165557;
        
        public static final int mintegral_feeds_iv_sound = 2131165558;
        
        public static final int mintegral_feeds_ll_loading = 2131165559;
        
        public static final int mintegral_feeds_ll_main = 2131165560;
        
        public static final int mintegral_feeds_ll_pro_dur = 2131165561;
        
        public static final int mintegral_feeds_ll_sur_container = 2131165562;
        
        public static final int mintegral_feeds_probar = 2131165563;
        
        public static final int mintegral_feeds_progress = 2131165564;
        
        public static final int mintegral_feeds_rl_main = 2131165565;
        
        public static final int mintegral_feeds_rl_playend = 2131165566;
        
        public static final int mintegral_feeds_rl_playroot = 2131165567;
        
        public static final int mintegral_feeds_rl_root = 2131165568;
        
        public static final int mintegral_feeds_sv_level = 2131165569;
        
        public static final int mintegral_feeds_tv_alldur = 2131165570;
        
        public static final int mintegral_feeds_tv_appName = 2131165571;
        
        public static final int mintegral_feeds_tv_cta = 2131165572;
        
        public static final int mintegral_feeds_tv_cur_pos = 2131165573;
        
        public static final int mintegral_feeds_tv_desc = 2131165574;
        
        public static final int mintegral_feeds_vfpv = 2131165575;
        
        public static final int mintegral_full_animation_content = 2131165576;
        
        public static final int mintegral_full_animation_player = 2131165577;
        
        public static final int mintegral_full_iv_close = 2131165578;
        
        public static final int mintegral_full_pb_loading = 2131165579;
        
        public static final int mintegral_full_player_parent = 2131165580;
        
        public static final int mintegral_full_rl_close = 2131165581;
        
        public static final int mintegral_full_rl_playcontainer = 2131165582;
        
        public static final int mintegral_full_tv_display_content = 2131165583;
        
        public static final int mintegral_full_tv_display_description = 2131165584;
        
        public static final int mintegral_full_tv_display_icon = 2131165585;
        
        public static final int mintegral_full_tv_display_title = 2131165586;
        
        public static final int mintegral_full_tv_feeds_star = 2131165587;
        
        public static final int mintegral_full_tv_install = 2131165588;
        
        public static final int mintegral_interstitial_iv_close = 2131165589;
        
        public static final int mintegral_interstitial_pb = 2131165590;
        
        public static final int mintegral_interstitial_wv = 2131165591;
        
        public static final int mintegral_iv_adbanner = 2131165592;
        
        public static final int mintegral_iv_appicon = 2131165593;
        
        public static final int mintegral_iv_close = 2131165594;
        
        public static final int mintegral_iv_hottag = 2131165595;
        
        public static final int mintegral_iv_icon = 2131165596;
        
        public static final int mintegral_iv_iconbg = 2131165597;
        
        public static final int mintegral_iv_pause = 2131165598;
        
        public static final int mintegral_iv_play = 2131165599;
        
        public static final int mintegral_iv_playend_pic = 2131165600;
        
        public static final int mintegral_iv_sound = 2131165601;
        
        public static final int mintegral_iv_sound_animation = 2131165602;
        
        public static final int mintegral_iv_vastclose = 2131165603;
        
        public static final int mintegral_iv_vastok = 2131165604;
        
        public static final int mintegral_jscommon_checkBox = 2131165605;
        
        public static final int mintegral_jscommon_okbutton = 2131165606;
        
        public static final int mintegral_jscommon_webcontent = 2131165607;
        
        public static final int mintegral_left = 2131165608;
        
        public static final int mintegral_ll_bottomlayout = 2131165609;
        
        public static final int mintegral_ll_loading = 2131165610;
        
        public static final int mintegral_ll_playerview_container = 2131165611;
        
        public static final int mintegral_middle = 2131165612;
        
        public static final int mintegral_my_big_img = 2131165613;
        
        public static final int mintegral_native_pb = 2131165614;
        
        public static final int mintegral_native_rl_root = 2131165615;
        
        public static final int mintegral_nativex_webview_layout = 2131165616;
        
        public static final int mintegral_nativex_webview_layout_webview = 2131165617;
        
        public static final int mintegral_playercommon_ll_loading = 2131165618;
        
        public static final int mintegral_playercommon_ll_sur_container = 2131165619;
        
        public static final int mintegral_playercommon_rl_root = 2131165620;
        
        public static final int mintegral_progress = 2131165621;
        
        public static final int mintegral_right = 2131165622;
        
        public static final int mintegral_rl_bodycontainer = 2131165623;
        
        public static final int mintegral_rl_bottomcontainer = 2131165624;
        
        public static final int mintegral_rl_close = 2131165625;
        
        public static final int mintegral_rl_content = 2131165626;
        
        public static final int mintegral_rl_mediaview_root = 2131165627;
        
        public static final int mintegral_rl_playing_close = 2131165628;
        
        public static final int mintegral_rl_top = 2131165629;
        
        public static final int mintegral_rl_topcontainer = 2131165630;
        
        public static final int mintegral_sound_switch = 2131165631;
        
        public static final int mintegral_sv_starlevel = 2131165632;
        
        public static final int mintegral_textureview = 2131165633;
        
        public static final int mintegral_tv_adtag = 2131165634;
        
        public static final int mintegral_tv_appdesc = 2131165635;
        
        public static final int mintegral_tv_apptitle = 2131165636;
        
        public static final int mintegral_tv_cta = 2131165637;
        
        public static final int mintegral_tv_desc = 2131165638;
        
        public static final int mintegral_tv_install = 2131165639;
        
        public static final int mintegral_tv_sound = 2131165640;
        
        public static final int mintegral_tv_vasttag = 2131165641;
        
        public static final int mintegral_tv_vasttitle = 2131165642;
        
        public static final int mintegral_vfpv = 2131165643;
        
        public static final int mintegral_video_common_alertview_cancel_button = 2131165644;
        
        public static final int mintegral_video_common_alertview_confirm_button = 2131165645;
        
        public static final int mintegral_video_common_alertview_contentview = 2131165646;
        
        public static final int mintegral_video_common_alertview_titleview = 2131165647;
        
        public static final int mintegral_video_templete_container = 2131165648;
        
        public static final int mintegral_video_templete_progressbar = 2131165649;
        
        public static final int mintegral_video_templete_videoview = 2131165650;
        
        public static final int mintegral_video_templete_webview_parent = 2131165651;
        
        public static final int mintegral_view_bottomline = 2131165652;
        
        public static final int mintegral_view_cover = 2131165653;
        
        public static final int mintegral_view_shadow = 2131165654;
        
        public static final int mintegral_viewgroup_ctaroot = 2131165655;
        
        public static final int mintegral_windwv_close = 2131165656;
        
        public static final int mintegral_windwv_content_rl = 2131165657;
        
        public static final int progressBar = 2131165676;
        
        public static final int progressBar1 = 2131165677;
        
        public static final int textView = 2131165724;
	}
	
	public static final class drawable {
		
		/** drawable **/
        private drawable() {}
        
        public static final int mintegral_banner_close = 2131099914;
        
        public static final int mintegral_close = 2131099915;
        
        public static final int mintegral_close_background = 2131099916;
        
        public static final int mintegral_cm_backward = 2131099917;
        
        public static final int mintegral_cm_backward_disabled = 2131099918;
        
        public static final int mintegral_cm_backward_nor = 2131099919;
        
        public static final int mintegral_cm_backward_selected = 2131099920;
        
        public static final int mintegral_cm_end_animation = 2131099921;
        
        public static final int mintegral_cm_exits = 2131099922;
        
        public static final int mintegral_cm_exits_nor = 2131099923;
        
        public static final int mintegral_cm_exits_selected = 2131099924;
        
        public static final int mintegral_cm_forward = 2131099925;
        
        public static final int mintegral_cm_forward_disabled = 2131099926;
        
        public static final int mintegral_cm_forward_nor = 2131099927;
        
        public static final int mintegral_cm_forward_selected = 2131099928;
        
        public static final int mintegral_cm_head = 2131099929;
        
        public static final int mintegral_cm_highlight = 2131099930;
        
        public static final int mintegral_cm_progress = 2131099931;
        
        public static final int mintegral_cm_refresh = 2131099932;
        
        public static final int mintegral_cm_refresh_nor = 2131099933;
        
        public static final int mintegral_cm_refresh_selected = 2131099934;
        
        public static final int mintegral_cm_tail = 2131099935;
        
        public static final int mintegral_demo_star_nor = 2131099936;
        
        public static final int mintegral_demo_star_sel = 2131099937;
        
        public static final int mintegral_feeds_btn = 2131099938;
        
        public static final int mintegral_feeds_close = 2131099939;
        
        public static final int mintegral_feeds_cta_atv_btn = 2131099940;
        
        public static final int mintegral_feeds_cta_normal = 2131099941;
        
        public static final int mintegral_feeds_cta_pressed = 2131099942;
        
        public static final int mintegral_feeds_play = 2131099943;
        
        public static final int mintegral_feeds_play_progress = 2131099944;
        
        public static final int mintegral_feeds_sound_close = 2131099945;
        
        public static final int mintegral_feeds_sound_open = 2131099946;
        
        public static final int mintegral_interstitial_close = 2131099947;
        
        public static final int mintegral_interstitial_over = 2131099948;
        
        public static final int mintegral_loading_bg = 2131099949;
        
        public static final int mintegral_native_bg_loading_camera = 2131099950;
        
        public static final int mintegral_nativex_close = 2131099951;
        
        public static final int mintegral_nativex_cta_land_nor = 2131099952;
        
        public static final int mintegral_nativex_cta_land_pre = 2131099953;
        
        public static final int mintegral_nativex_cta_por_nor = 2131099954;
        
        public static final int mintegral_nativex_cta_por_pre = 2131099955;
        
        public static final int mintegral_nativex_full_land_close = 2131099956;
        
        public static final int mintegral_nativex_full_protial_close = 2131099957;
        
        public static final int mintegral_nativex_fullview_background = 2131099958;
        
        public static final int mintegral_nativex_pause = 2131099959;
        
        public static final int mintegral_nativex_play = 2131099960;
        
        public static final int mintegral_nativex_play_bg = 2131099961;
        
        public static final int mintegral_nativex_play_progress = 2131099962;
        
        public static final int mintegral_nativex_sound1 = 2131099963;
        
        public static final int mintegral_nativex_sound2 = 2131099964;
        
        public static final int mintegral_nativex_sound3 = 2131099965;
        
        public static final int mintegral_nativex_sound4 = 2131099966;
        
        public static final int mintegral_nativex_sound5 = 2131099967;
        
        public static final int mintegral_nativex_sound6 = 2131099968;
        
        public static final int mintegral_nativex_sound7 = 2131099969;
        
        public static final int mintegral_nativex_sound8 = 2131099970;
        
        public static final int mintegral_nativex_sound_animation = 2131099971;
        
        public static final int mintegral_nativex_sound_bg = 2131099972;
        
        public static final int mintegral_nativex_sound_close = 2131099973;
        
        public static final int mintegral_nativex_sound_open = 2131099974;
        
        public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2131099975;
        
        public static final int mintegral_reward_close = 2131099976;
        
        public static final int mintegral_reward_end_close_shape_oval = 2131099977;
        
        public static final int mintegral_reward_end_land_shape = 2131099978;
        
        public static final int mintegral_reward_end_pager_logo = 2131099979;
        
        public static final int mintegral_reward_end_shape_oval = 2131099980;
        
        public static final int mintegral_reward_shape_end_pager = 2131099981;
        
        public static final int mintegral_reward_shape_progress = 2131099982;
        
        public static final int mintegral_reward_sound_close = 2131099983;
        
        public static final int mintegral_reward_sound_open = 2131099984;
        
        public static final int mintegral_reward_vast_end_close = 2131099985;
        
        public static final int mintegral_reward_vast_end_ok = 2131099986;
        
        public static final int mintegral_video_common_alertview_bg = 2131099987;
        
        public static final int mintegral_video_common_alertview_cancel_bg = 2131099988;
        
        public static final int mintegral_video_common_alertview_cancel_bg_nor = 2131099989;
        
        public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2131099990;
        
        public static final int mintegral_video_common_alertview_confirm_bg = 2131099991;
        
        public static final int mintegral_video_common_alertview_confirm_bg_nor = 2131099992;
        
        public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2131099993;
        
        public static final int mintegral_video_common_full_star = 2131099994;
        
        public static final int mintegral_video_common_full_while_star = 2131099995;
        
        public static final int mintegral_video_common_half_star = 2131099996;
	}
	
	public static final class dimen {
		
		/** dimen **/
        private dimen() {}
        
        public static final int mintegral_video_common_alertview_bg_padding = 2131034204;
        
        public static final int mintegral_video_common_alertview_button_height = 2131034205;
        
        public static final int mintegral_video_common_alertview_button_margintop = 2131034206;
        
        public static final int mintegral_video_common_alertview_button_radius = 2131034207;
        
        public static final int mintegral_video_common_alertview_button_textsize = 2131034208;
        
        public static final int mintegral_video_common_alertview_button_width = 2131034209;
        
        public static final int mintegral_video_common_alertview_content_margintop = 2131034210;
        
        public static final int mintegral_video_common_alertview_content_size = 2131034211;
        
        public static final int mintegral_video_common_alertview_contentview_maxwidth = 2131034212;
        
        public static final int mintegral_video_common_alertview_contentview_minwidth = 2131034213;
        
        public static final int mintegral_video_common_alertview_title_size = 2131034214;
	}

	public static final class color {
		
		/** color **/
        private color() {}
        
        public static final int mintegral_feeds_blank = 2130968657;
        
        public static final int mintegral_feeds_blue_normal = 2130968658;
        
        public static final int mintegral_feeds_blue_pressed = 2130968659;
        
        public static final int mintegral_feeds_gray = 2130968660;
        
        public static final int mintegral_feeds_playerview_bg = 2130968661;
        
        public static final int mintegral_feeds_white = 2130968662;
        
        public static final int mintegral_interstitial_black = 2130968663;
        
        public static final int mintegral_interstitial_white = 2130968664;
        
        public static final int mintegral_nativex_cta_txt_nor = 2130968665;
        
        public static final int mintegral_nativex_cta_txt_pre = 2130968666;
        
        public static final int mintegral_nativex_land_cta_bg_nor = 2130968667;
        
        public static final int mintegral_nativex_por_cta_bg_nor = 2130968668;
        
        public static final int mintegral_nativex_por_cta_bg_pre = 2130968669;
        
        public static final int mintegral_nativex_sound_bg = 2130968670;
        
        public static final int mintegral_reward_black = 2130968671;
        
        public static final int mintegral_reward_cta_bg = 2130968672;
        
        public static final int mintegral_reward_desc_textcolor = 2130968673;
        
        public static final int mintegral_reward_endcard_hor_bg = 2130968674;
        
        public static final int mintegral_reward_endcard_land_bg = 2130968675;
        
        public static final int mintegral_reward_endcard_line_bg = 2130968676;
        
        public static final int mintegral_reward_endcard_vast_bg = 2130968677;
        
        public static final int mintegral_reward_kiloo_background = 2130968678;
        
        public static final int mintegral_reward_minicard_bg = 2130968679;
        
        public static final int mintegral_reward_six_black_transparent = 2130968680;
        
        public static final int mintegral_reward_title_textcolor = 2130968681;
        
        public static final int mintegral_reward_white = 2130968682;
        
        public static final int mintegral_video_common_alertview_bg = 2130968683;
        
        public static final int mintegral_video_common_alertview_cancel_button_bg_default = 2130968684;
        
        public static final int mintegral_video_common_alertview_cancel_button_bg_pressed = 2130968685;
        
        public static final int mintegral_video_common_alertview_cancel_button_textcolor = 2130968686;
        
        public static final int mintegral_video_common_alertview_confirm_button_bg_default = 2130968687;
        
        public static final int mintegral_video_common_alertview_confirm_button_bg_pressed = 2130968688;
        
        public static final int mintegral_video_common_alertview_confirm_button_textcolor = 2130968689;
        
        public static final int mintegral_video_common_alertview_content_textcolor = 2130968690;
        
        public static final int mintegral_video_common_alertview_title_textcolor = 2130968691;
	}

	public static final class anim {

		/** anim **/
        private anim() {}
        
        public static final int mintegral_anim_scale = 2130771980;
        
        public static final int mintegral_reward_activity_open = 2130771981;
        
        public static final int mintegral_reward_activity_stay = 2130771982;
	}
}
