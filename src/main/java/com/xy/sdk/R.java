package com.xy.sdk;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int unit_height = 2130837824;
		public static final int unit_id = 2130837825;
		public static final int unit_size = 2130837826;
		public static final int unit_width = 2130837827;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int ic_menu_back = 2131099762;
		public static final int ic_menu_close = 2131099763;
		public static final int ic_menu_forward = 2131099764;
		public static final int ic_menu_refresh = 2131099765;
	}

	public static final class id {
		private id() {
		}

		public static final int action_back = 2131165191;
		public static final int action_close = 2131165199;
		public static final int action_forward = 2131165203;
		public static final int action_refresh = 2131165210;
		public static final int banner_size = 2131165238;
		public static final int native_size = 2131165665;
		public static final int native_1to1_size = 2131165661;
		public static final int native_4to3_size = 2131165664;
		public static final int native_2to1_size = 2131165662;
		public static final int native_3to2_size = 2131165663;
		public static final int native_11to4_size = 2131165659;
		public static final int native_16to9_size = 2131165660;
	}

	public static final class menu {
		private menu() {
		}

		public static final int menu = 2131361792;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131492903;
	}

	public static final class style {
		private style() {
		}

		public static final int Theme_MainActivity = 2131558673;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] View = { 16842752, 16842970, 2130837737, 2130837738, 2130837795,
				2130837824, 2130837825, 2130837826, 2130837827 };
		public static final int View_android_theme = 0;
		public static final int View_android_focusable = 1;
		public static final int View_paddingEnd = 2;
		public static final int View_paddingStart = 3;
		public static final int View_theme = 4;
		public static final int View_unit_height = 5;
		public static final int View_unit_id = 6;
		public static final int View_unit_size = 7;
		public static final int View_unit_width = 8;
	}

	public static final class anim {
		private anim() {
		}

		public static final int translate_in_back = 2130771983;
		public static final int translate_in_go = 2130771984;
		public static final int translate_out_back = 2130771985;
		public static final int translate_out_go = 2130771986;
	}
}
