/*
 * Holds the integer resource identifiers of one application as constants, grouped into nested
 * holder classes by kind: arrays, attributes, colors, dimensions, drawables, strings, styles,
 * styleable groups, layouts and view ids. Nothing here computes anything; other code reads a value
 * by its qualified name, such as ResourceIds.Layout.main. Within each nested class every value
 * shares the same upper 16 bits (every Drawable2 value begins 0x7f02, every Id value 0x7f08), so
 * the group a bare number came from can be told from those bits. The Styleable arrays repeat the
 * Attr values as literals and are paired with index constants that point into them. Every int
 * field except Drawable2.trackpoint is a compile-time constant that the Java compiler copies into
 * the code using it, so a changed value reaches other classes only after they are recompiled too.
 */
package com.app.resources;

/**
 * The class has no instance fields or methods, so its nested static holders are all it offers, and
 * final keeps it from being subclassed.
 */
public final class ResourceIds {

/**
 * Six language entries numbered 0x7f050000 to 0x7f050005. Declaration order does not follow
 * numeric order: chinese holds the lowest value, 0x7f050000, though english is declared first with
 * 0x7f050001.
 */
public static final class Array{
	/**
	 * A compile-time constant, so code that reads Array.english gets 0x7f050001 copied in at
	 * compile time rather than looked up in this class.
	 */
	public static final int english=0x7f050001;
	public static final int chinese=0x7f050000;
	public static final int french = 0x7f050002;
	public static final int italian = 0x7f050003;
	public static final int polski = 0x7f050004;
	public static final int spanish = 0x7f050005;
}
	/**
	 * Each value here reappears as a literal inside one Styleable array. Those arrays do not
	 * reference these fields, so changing a number in this class without changing the matching
	 * literal in Styleable breaks the pairing between an attribute and its array slot.
	 */
	public static final class Attr{
		public static final int activeColor=0x7f010001;
		public static final int inactiveColor=0x7f010002;
		public static final int radius=0x7f010003;
		/**
		 * Holds the lowest attribute value, 0x7f010000, though it is declared fourth; it is the
		 * one element of Styleable.ViewFlow.
		 */
		public static final int sidebuffer=0x7f010000;
		public static final int spacing=0x7f010004;
		/**
		 * Attributes activeColor through snap run 0x7f010001 to 0x7f010009 without a break, the
		 * same nine values and order as Styleable.CircleFlowIndicator.
		 */
		public static final int centered=0x7f010005;
		public static final int fadeOut=0x7f010006;
		public static final int inactiveType=0x7f010007;
		public static final int activeType=0x7f010008;
		public static final int snap=0x7f010009;
		/**
		 * Attributes titlePadding through customTypeface run 0x7f01000a to 0x7f010014, the same
		 * eleven values and order as Styleable.TitleFlowIndicator.
		 */
		public static final int titlePadding=0x7f01000a;
		public static final int clipPadding=0x7f01000b;
		public static final int selectedColor=0x7f01000c;
		public static final int selectedBold=0x7f01000d;
		public static final int selectedSize=0x7f01000e;
		public static final int textColor=0x7f01000f;
		public static final int textSize=0x7f010010;
		public static final int footerLineHeight=0x7f010011;
		public static final int footerColor=0x7f010012;
		public static final int footerTriangleHeight=0x7f010013;
		public static final int customTypeface=0x7f010014;
		
	}
	/**
	 * A group with one color id; its 0x7f07 prefix differs from every other group's prefix.
	 */
	public static final class Color2{
		public static final int white=0x7f070000;
		
	}
	/**
	 * These values are identifiers sharing the 0x7f09 prefix, not measurements: font_size is
	 * 0x7f090006, a number near two billion, so none of them can be used directly as a size.
	 */
	public static final class Dimen{
		public static final int activity_horizontal_margin=0x7f090000;
		public static final int activity_vertical_margin=0x7f090001;
		public static final int title_height=0x7f090002;
		public static final int menu_height=0x7f090003;
		public static final int toggle_width=0x7f090004;
		public static final int toggle_height=0x7f090005;
		public static final int font_size=0x7f090006;
		public static final int left_right_padding=0x7f090007;
	}	
	/**
	 * The largest group. Values rise with the names in the order declared, but by name order
	 * alone, so a new drawable's id cannot be assumed from where its name would sort.
	 */
	public static final class Drawable2{
			public static final int a=0x7f020000;
			public static final int a_selecor=0x7f020001;
			public static final int abe_compassdis=0x7f020002;
			public static final int abe_compassen=0x7f020003;
			public static final int actionbar_back=0x7f020004;
			public static final int actionbar_background_bottom=0x7f020005;
			public static final int actionbar_background_top=0x7f020006;
			public static final int actionbar_delete=0x7f020007;
			public static final int actionbar_photo=0x7f020008;
			public static final int ad=0x7f020009;
			public static final int ad_selector=0x7f02000a;
			public static final int aden=0x7f02000b;
			public static final int aircraft2=0x7f02000c;
			/**
			 * Values are not contiguous: aircraft2 is 0x7f02000c and the next field, asr, is
			 * 0x7f020012, so an id must not be derived by adding one to its neighbour's.
			 */
			public static final int asr=0x7f020012;
			public static final int asr_selector=0x7f020013;
			public static final int asren=0x7f020014;
			public static final int back_multiple_photograph=0x7f020015;
			public static final int background=0x7f020016;
			public static final int background_ex=0x7f020017;
			public static final int background_two_screen=0x7f020018;
			public static final int backing_icon=0x7f020019;
			public static final int backing_icon1=0x7f02001a;
			public static final int backing_icon1_selector=0x7f02001b;
			public static final int backing_icon1en=0x7f02001c;
			public static final int backing_icon_selector=0x7f02001d;
			public static final int backing_iconen=0x7f02001e;
			public static final int bai=0x7f02001f;
			public static final int bai_selector=0x7f020020;
			public static final int baien=0x7f020021;
			/**
			 * Names sort as text, not as numbers: battery100 is 0x7f020023, between battery00
			 * (0x7f020022) and battery20 (0x7f020024), so the number in the name says nothing
			 * about the id's order.
			 */
			public static final int battery00=0x7f020022;
			public static final int battery100=0x7f020023;
			public static final int battery20=0x7f020024;
			public static final int battery40=0x7f020025;
			public static final int battery60=0x7f020026;
			public static final int battery_selector=0x7f020027;
			public static final int black_round1=0x7f020028;
			public static final int black_round2=0x7f020029;
			public static final int border=0x7f02002a;
			public static final int btn360=0x7f02002b;
			public static final int btn360en=0x7f02002c;
			public static final int btn_down=0x7f02002d;
			public static final int btn_normal=0x7f02002e;
			public static final int btn_pb_pause=0x7f02002f;
			public static final int btn_pb_play=0x7f020030;
			public static final int btn_pb_speed_down=0x7f020031;
			public static final int btn_pb_speed_up=0x7f020032;
			public static final int button_border=0x7f020033;
			public static final int button_pressing_background=0x7f020034;
			public static final int buttons_background=0x7f020035;
			public static final int calibration_selector=0x7f020036;
			public static final int calibrationdis=0x7f020037;
			public static final int calibrationen=0x7f020038;
			public static final int cam_down=0x7f020039;
			public static final int cam_down_selecor=0x7f02003a;
			public static final int cam_downen=0x7f02003b;
			public static final int cam_up=0x7f02003c;
			public static final int cam_up_selecor=0x7f02003d;
			public static final int cam_upen=0x7f02003e;
			public static final int camera_carden=0x7f02003f;
			public static final int cameradis=0x7f020040;
			public static final int cameraen=0x7f020041;
			public static final int carrera_rc_logo=0x7f020042;
			public static final int cilun=0x7f020043;
			public static final int cilun_cn=0x7f020044;
			public static final int cilun_cn_selector=0x7f020045;
			public static final int cilun_selector=0x7f020046;
			public static final int cilunen=0x7f020047;
			public static final int cilunen_cn=0x7f020048;
			public static final int close_icon=0x7f020049;
			public static final int compass_selector=0x7f02004a;
			public static final int control_setting=0x7f02004b;
			public static final int control_setting_en=0x7f02004c;
			public static final int control_setting_selecor=0x7f02004d;
			public static final int delete=0x7f02004e;
			public static final int dispatch_background=0x7f02004f;
			public static final int dispatch_background_en=0x7f020050;
			public static final int download=0x7f020051;
			public static final int emergency_stop=0x7f020052;
			public static final int emergency_stop_selector=0x7f020053;
			public static final int emergency_stopen=0x7f020054;
			public static final int erweima=0x7f020055;
			public static final int erweima_big=0x7f020056;
			public static final int flt_product=0x7f020057;
			public static final int flt_text=0x7f020058;
			public static final int fly_back=0x7f020059;
			public static final int fly_back_selector=0x7f02005a;
			public static final int fly_backen=0x7f02005b;
			public static final int flyrange=0x7f02005c;
			public static final int flywaycontrolrange=0x7f02005d;
			public static final int flywaycontrolrange2=0x7f02005e;
			public static final int flywaycontrolrange_left_left=0x7f02005f;
			public static final int flywaycontrolrange_left_right=0x7f020060;
			public static final int flywaycontrolrange_right=0x7f020061;
			public static final int flywaycontrolrange_right_left=0x7f020062;
			public static final int flywaycontrolrange_right_right=0x7f020063;
			public static final int fond=0x7f020064;
			public static final int game=0x7f020065;
			public static final int game_selector=0x7f020066;
			public static final int gameen=0x7f020067;
			public static final int gd_lock=0x7f020068;
			public static final int gd_unlock=0x7f020069;
			public static final int gm_text=0x7f02006a;
			public static final int gravity_selector=0x7f02006b;
			public static final int gravitydis=0x7f02006c;
			public static final int gravityen=0x7f02006d;
			public static final int gx_emergency_stop=0x7f02006e;
			public static final int gx_emergency_stop_selector=0x7f02006f;
			public static final int gx_emergency_stopen=0x7f020070;
			public static final int gx_landing=0x7f020071;
			public static final int gx_landing_en=0x7f020072;
			public static final int gx_landing_selector=0x7f020073;
			public static final int gx_take_off=0x7f020074;
			public static final int gx_take_off_en=0x7f020075;
			public static final int gx_take_off_selector=0x7f020076;
			public static final int gx_version1=0x7f020077;
			public static final int gx_version1_cn=0x7f020078;
			public static final int helicopterctrlicon=0x7f020079;
			public static final int help_info0=0x7f02007a;
			public static final int help_info0_720p=0x7f02007b;
			public static final int help_info0_720p_cn=0x7f02007c;
			public static final int help_info0_cn=0x7f02007d;
			public static final int help_info0_fre=0x7f02007e;
			public static final int help_info0_highlimit=0x7f02007f;
			public static final int help_info0_highlimit_cn=0x7f020080;
			public static final int help_info0_ita=0x7f020081;
			public static final int help_info0_pl=0x7f020082;
			public static final int help_info0_spn=0x7f020083;
			public static final int help_info1=0x7f020084;
			public static final int help_info1_720p=0x7f020085;
			public static final int help_info1_720p_cn=0x7f020086;
			public static final int help_info1_cn=0x7f020087;
			public static final int help_info1_fre=0x7f020088;
			public static final int help_info1_highlimit=0x7f020089;
			public static final int help_info1_highlimit_cn=0x7f02008a;
			public static final int help_info1_ita=0x7f02008b;
			public static final int help_info1_pl=0x7f02008c;
			public static final int help_info1_spn=0x7f02008d;
			public static final int help_info2=0x7f02008e;
			public static final int help_info2_720p=0x7f02008f;
			public static final int help_info2_720p_cn=0x7f020090;
			public static final int help_info2_cn=0x7f020091;
			public static final int help_info2_fre=0x7f020092;
			public static final int help_info2_highlimit=0x7f020093;
			public static final int help_info2_highlimit_cn=0x7f020094;
			public static final int help_info2_ita=0x7f020095;
			public static final int help_info2_pl=0x7f020096;
			public static final int help_info2_spn=0x7f020097;
			public static final int help_info3=0x7f020098;
			public static final int help_info3_cn=0x7f020099;
			public static final int help_info3_fre=0x7f02009a;
			public static final int help_info3_ita=0x7f02009b;
			public static final int help_info3_pl=0x7f02009c;
			public static final int help_info3_spn=0x7f02009d;
			public static final int help_info4=0x7f02009e;
			public static final int help_info4_cn=0x7f02009f;
			public static final int help_info4_fre=0x7f0200a0;
			public static final int help_info4_ita=0x7f0200a1;
			public static final int help_info4_pl=0x7f0200a2;
			public static final int help_info4_spn=0x7f0200a3;
			public static final int help_info5=0x7f0200a4;
			public static final int help_info5_cn=0x7f0200a5;
			public static final int help_info5_fre=0x7f0200a6;
			public static final int help_info5_ita=0x7f0200a7;
			public static final int help_info5_pl=0x7f0200a8;
			public static final int help_info5_spn=0x7f0200a9;
			public static final int help_info6=0x7f0200aa;
			public static final int help_info6_cn=0x7f0200ab;
			public static final int help_info6_fre=0x7f0200ac;
			public static final int help_info6_ita=0x7f0200ad;
			public static final int help_info6_pl=0x7f0200ae;
			public static final int help_info6_spn=0x7f0200af;
			public static final int help_info7=0x7f0200b0;
			public static final int help_info7_cn=0x7f0200b1;
			public static final int help_trim_left=0x7f0200b2;
			public static final int help_trim_right=0x7f0200b3;
			public static final int hx_controller=0x7f0200b4;
			public static final int hx_product1=0x7f0200b5;
			public static final int hx_product2=0x7f0200b6;
			public static final int ic_launcher=0x7f0200b7;
			public static final int icon=0x7f0200b8;
			public static final int icon_72x72=0x7f0200b9;
			public static final int icon_back=0x7f0200ba;
			public static final int iv_btn_chinese=0x7f0200bb;
			public static final int iv_btn_english=0x7f0200bc;
			public static final int keep_high_dis=0x7f0200bd;
			public static final int keep_high_en=0x7f0200be;
			public static final int keep_high_selector=0x7f0200bf;
			public static final int l_trim=0x7f0200c0;
			public static final int l_trim_help=0x7f0200c1;
			public static final int launch=0x7f0200c2;
			public static final int launch_dis=0x7f0200c3;
			public static final int launch_en=0x7f0200c4;
			public static final int launch_selector=0x7f0200c5;
			public static final int led=0x7f0200c6;
			public static final int list_select_background=0x7f0200c7;
			public static final int liu=0x7f0200c8;
			public static final int liu_selector=0x7f0200c9;
			public static final int liuen=0x7f0200ca;
			public static final int lmd_trim=0x7f0200cb;
			public static final int logo=0x7f0200cc;
			public static final int lrp_logo_50=0x7f0200cd;
			public static final int main_limited_high_normal=0x7f0200ce;
			public static final int main_limited_high_normal_selector=0x7f0200cf;
			public static final int main_limited_high_normalen=0x7f0200d0;
			public static final int main_limited_high_pressed=0x7f0200d1;
			public static final int media=0x7f0200d2;
			public static final int media_cn=0x7f0200d3;
			public static final int mediabg=0x7f0200d4;
			public static final int multiple_photograph=0x7f0200d5;
			public static final int multiple_photograph_setting=0x7f0200d6;
			public static final int multiple_remove=0x7f0200d7;
			public static final int multiple_remove_selector=0x7f0200d8;
			public static final int multiple_removeen=0x7f0200d9;
			public static final int off_icon=0x7f0200da;
			public static final int off_icon_selector=0x7f0200db;
			public static final int off_iconen=0x7f0200dc;
			public static final int on_icon=0x7f0200dd;
			public static final int on_icon_selector=0x7f0200de;
			public static final int on_iconen=0x7f0200df;
			public static final int open_icon=0x7f0200e0;
			public static final int page_indicator_focused=0x7f0200e1;
			public static final int page_indicator_unfocused=0x7f0200e2;
			public static final int pb_audio_off=0x7f0200e3;
			public static final int pb_audio_on=0x7f0200e4;
			public static final int pb_frame=0x7f0200e5;
			public static final int pb_pause=0x7f0200e6;
			public static final int pb_play=0x7f0200e7;
			public static final int pb_speed_down=0x7f0200e8;
			public static final int pb_speed_up=0x7f0200e9;
			public static final int photo=0x7f0200ea;
			public static final int photo_card_selector=0x7f0200eb;
			public static final int photo_cn=0x7f0200ec;
			public static final int photo_selector=0x7f0200ed;
			public static final int photograph=0x7f0200ee;
			public static final int play=0x7f0200ef;
			public static final int play_alt_hold=0x7f0200f0;
			public static final int play_alt_hold_selector=0x7f0200f1;
			public static final int play_alt_holden=0x7f0200f2;
			public static final int play_cn=0x7f0200f3;
			public static final int play_cn_selector=0x7f0200f4;
			public static final int play_selector=0x7f0200f5;
			public static final int playen=0x7f0200f6;
			public static final int playen_cn=0x7f0200f7;
			public static final int r_trim=0x7f0200f8;
			public static final int r_trim_help=0x7f0200f9;
			public static final int remote_media=0x7f0200fa;
			public static final int remote_media_cn=0x7f0200fb;
			public static final int remove=0x7f0200fc;
			public static final int remove_selected=0x7f0200fd;
			public static final int remove_selected_selector=0x7f0200fe;
			public static final int remove_selecteden=0x7f0200ff;
			public static final int removeen=0x7f020100;
			public static final int review=0x7f020101;
			public static final int review_lighting=0x7f020102;
			public static final int review_play=0x7f020103;
			public static final int review_play_cn=0x7f020104;
			public static final int review_play_cn_selector=0x7f020105;
			public static final int review_play_selector=0x7f020106;
			public static final int review_playen=0x7f020107;
			public static final int review_playen_cn=0x7f020108;
			public static final int review_selector=0x7f020109;
			public static final int reviewen=0x7f02010a;
			public static final int rm_trim=0x7f02010b;
			public static final int rounded_angle_background_alpha_black=0x7f02010c;
			public static final int rounded_angle_background_gray=0x7f02010d;
			public static final int rounded_angle_button_dis_pressing=0x7f02010e;
			public static final int rounded_angle_button_pressing=0x7f02010f;
			public static final int rounded_angle_button_selecor=0x7f020110;
			public static final int rounded_angle_editview=0x7f020111;
			public static final int rule_trim=0x7f020112;
			public static final int san=0x7f020113;
			public static final int san_selector=0x7f020114;
			public static final int sanen=0x7f020115;
			public static final int sanshi=0x7f020116;
			public static final int sd_video_icon=0x7f020117;
			public static final int seekbar_btn=0x7f020118;
			public static final int set_device=0x7f020119;
			public static final int set_drone=0x7f02011a;
			public static final int set_settings=0x7f02011b;
			public static final int setting_background=0x7f02011c;
			public static final int share_button=0x7f02011d;
			public static final int shop_link=0x7f02011e;
			/**
			 * Another jump in numbering: shop_link is 0x7f02011e and sign_trim1 is 0x7f020120.
			 */
			public static final int sign_trim1=0x7f020120;
			public static final int signmd_trim1=0x7f020121;
			public static final int sound_seekbar=0x7f020122;
			/**
			 * The star entries follow text order, star1, star10 to star19, then star2: star19 is
			 * 0x7f02012d and star2 is 0x7f02012e. Computing a star id from its number, for example
			 * star1 plus n minus one, gives the wrong entry for any n above 1.
			 */
			public static final int star1=0x7f020123;
			public static final int star10=0x7f020124;
			public static final int star11=0x7f020125;
			public static final int star12=0x7f020126;
			public static final int star13=0x7f020127;
			public static final int star14=0x7f020128;
			public static final int star15=0x7f020129;
			public static final int star16=0x7f02012a;
			public static final int star17=0x7f02012b;
			public static final int star18=0x7f02012c;
			public static final int star19=0x7f02012d;
			public static final int star2=0x7f02012e;
			public static final int star20=0x7f02012f;
			public static final int star21=0x7f020130;
			public static final int star22=0x7f020131;
			public static final int star23=0x7f020132;
			public static final int star24=0x7f020133;
			public static final int star25=0x7f020134;
			public static final int star26=0x7f020135;
			public static final int star27=0x7f020136;
			public static final int star28=0x7f020137;
			public static final int star29=0x7f020138;
			public static final int star3=0x7f020139;
			public static final int star30=0x7f02013a;
			public static final int star4=0x7f02013b;
			public static final int star5=0x7f02013c;
			public static final int star6=0x7f02013d;
			public static final int star7=0x7f02013e;
			public static final int star8=0x7f02013f;
			public static final int star9=0x7f020140;
			public static final int start_stop_off=0x7f020141;
			public static final int start_stop_on=0x7f020142;
			public static final int stop=0x7f020143;
			public static final int toylibrc_logo=0x7f020144;
			public static final int trace_grade1=0x7f020145;
			public static final int trace_grade2=0x7f020146;
			public static final int trace_grade3=0x7f020147;
			public static final int trace_grade4=0x7f020148;
			public static final int trace_grade5=0x7f020149;
			public static final int track_control_mode=0x7f02014a;
			public static final int track_control_modeen=0x7f02014b;
			public static final int track_control_selecor=0x7f02014c;
			/**
			 * A blank final: Java requires it to be assigned exactly once before Drawable2
			 * finishes initializing, which the static block does. Not being a constant expression,
			 * it cannot serve as a switch case label, and each read loads it from Drawable2 at run
			 * time, which initializes Drawable2 on first access. Its value 0x7f02014d falls
			 * between track_control_selecor (0x7f02014c) and trim_bg (0x7f02014e).
			 */
			public static final int trackpoint;
			public static final int trim_bg=0x7f02014e;
			public static final int trimmd_bg=0x7f02014f;
			public static final int trndlabs_logo1=0x7f020150;
			public static final int turnaround360_selector=0x7f020151;
			public static final int turnrong360_selector=0x7f020152;
			public static final int turnround=0x7f020153;
			public static final int turnround2=0x7f020154;
			public static final int turnround_selector=0x7f020155;
			public static final int turnscreen=0x7f020156;
			public static final int turnscreen_selector=0x7f020157;
			public static final int turnscreenen=0x7f020158;
			public static final int two_screen=0x7f020159;
			public static final int two_screen_replay=0x7f02015a;
			public static final int two_screen_replayen=0x7f02015b;
			public static final int two_screen_selector=0x7f02015c;
			public static final int two_screenen=0x7f02015d;
			public static final int update=0x7f02015e;
			public static final int update_selector=0x7f02015f;
			public static final int updateen=0x7f020160;
			public static final int video_carden=0x7f020161;
			public static final int video_selector=0x7f020162;
			public static final int videodis=0x7f020163;
			public static final int videoen=0x7f020164;
			public static final int wenhao=0x7f020165;
			public static final int wenhao_cn=0x7f020166;
			public static final int wenhao_cn_selector=0x7f020167;
			public static final int wenhao_selector=0x7f020168;
			public static final int wenhaoen=0x7f020169;
			public static final int wenhaoen_cn=0x7f02016a;
			public static final int wifi_icon=0x7f02016b;
			public static final int wifi_level0=0x7f02016c;
			public static final int wifi_level1=0x7f02016d;
			public static final int wifi_level2=0x7f02016e;
			public static final int wifi_level3=0x7f02016f;
			public static final int wifi_level_selector=0x7f020170;

			// Assigned here rather than inline, so it is not a compile-time constant
			static {
				// Runs once when Drawable2 is initialized. Removing this assignment makes the
				// class fail to compile, since a blank static final must be definitely assigned;
				// adding a second assignment fails for the same reason.
				trackpoint=0x7f02014d;
			}
	}
	
	/**
	 * Inside ResourceIds, and in any code that imports ResourceIds.String, the simple name String
	 * means this nested class and not java.lang.String, so such code has to spell out
	 * java.lang.String for text. Declaration order here is the reverse of numeric order:
	 * performance_text is 0x7f060002 and hello is 0x7f060000.
	 */
	public static final class String{
		public static final int performance_text=0x7f060002;
		public static final int app_name=0x7f060001;
		public static final int hello=0x7f060000;
		
	}		
	/**
	 * AppTheme is 0x7f0a0001 and AppBaseTheme, declared after it, is 0x7f0a0000; the 0x7f0a prefix
	 * sets style ids apart from the other groups.
	 */
	public static final class Style {
		public static final int AppTheme=0x7f0a0001;
		public static final int AppBaseTheme=0x7f0a0000;
	}
	/**
	 * Each int[] lists attribute ids, and each int constant named after an array is an index into
	 * that array; the index constant with a given suffix selects the element equal to the Attr
	 * field with that suffix. The arrays are reference values rather than compile-time constants,
	 * so unlike the index fields they are read from this class at run time.
	 */
	public static final class Styleable {
		/** Attributes that can be used with a ViewFlow.
		   <p>Includes the following attributes:</p>
		   <table>
		   <colgroup align="left" />
		   <colgroup align="left" />
		   <tr><th>Attribute</th><th>Description</th></tr>
		   <tr><td><code>{@link com.app.resources.ResourceIds.Styleable#ViewFlow_sidebuffer com.app.resources.ResourceIds.Styleable.ViewFlow_sidebuffer}</code></td><td></td></tr>
		   </table>
		   @see #ViewFlow_sidebuffer
		 */
		public static final int[] ViewFlow = {
			0x7f010000
		};
		/**
		 * Nine elements, 0x7f010001 through 0x7f010009 in ascending order. Worked case:
		 * CircleFlowIndicator[CircleFlowIndicator_radius] is CircleFlowIndicator[2], which is
		 * 0x7f010003, equal to Attr.radius.
		 */
		public static final int[] CircleFlowIndicator = {
			0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
			0x7f010009
		};
		/**
		 * Eleven elements, 0x7f01000a through 0x7f010014. Worked case:
		 * TitleFlowIndicator[TitleFlowIndicator_customTypeface] is TitleFlowIndicator[10], which
		 * is 0x7f010014, equal to Attr.customTypeface; valid indices are 0 to 10, and 11 would
		 * throw ArrayIndexOutOfBoundsException.
		 */
		public static final int[] TitleFlowIndicator= {
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 
			0x7f010012, 0x7f010013, 0x7f010014
		};
		/**
		 * The only valid index into the one-element ViewFlow array: ViewFlow[0] is 0x7f010000,
		 * equal to Attr.sidebuffer.
		 */
		public static final int ViewFlow_sidebuffer=0;
		/**
		 * Indices 0 to 8 follow the element order of CircleFlowIndicator. Reordering that array
		 * without renumbering these makes a constant pick another attribute: swapping its first
		 * two elements would make CircleFlowIndicator_activeColor yield inactiveColor's id,
		 * 0x7f010002.
		 */
		public static final int CircleFlowIndicator_activeColor=0;
		public static final int CircleFlowIndicator_inactiveColor=1;
		public static final int CircleFlowIndicator_radius=2;
		public static final int CircleFlowIndicator_spacing=3;
		public static final int CircleFlowIndicator_centered=4;
		public static final int CircleFlowIndicator_fadeOut=5;
		public static final int CircleFlowIndicator_inactiveType=6;
		public static final int CircleFlowIndicator_activeType=7;
		public static final int CircleFlowIndicator_snap=8;
		/**
		 * Numbering restarts at 0 for each array, so TitleFlowIndicator_titlePadding and
		 * CircleFlowIndicator_activeColor are both 0 yet name different attributes; an index is
		 * only meaningful with the array named in its prefix.
		 */
		public static final int TitleFlowIndicator_titlePadding=0;
		public static final int TitleFlowIndicator_clipPadding=1;
		public static final int TitleFlowIndicator_selectedColor=2;
		public static final int TitleFlowIndicator_selectedBold=3;
		public static final int TitleFlowIndicator_selectedSize=4;
		public static final int TitleFlowIndicator_textColor=5;
		public static final int TitleFlowIndicator_textSize=6;
		public static final int TitleFlowIndicator_footerLineHeight=7;
		public static final int TitleFlowIndicator_footerColor=8;
		public static final int TitleFlowIndicator_footerTriangleHeight=9;
		/**
		 * The highest index, 10, equals TitleFlowIndicator.length minus one; a new attribute
		 * appended to that array would need index 11 here.
		 */
		public static final int TitleFlowIndicator_customTypeface=10;
		
	}	
	/**
	 * Layout ids carry the 0x7f03 prefix. Two names here also exist in Id with other values,
	 * expand_buttons_popupwindow and two_screen_background: Layout.two_screen_background is
	 * 0x7f030029 while Id.two_screen_background is 0x7f080090, so the nested class has to be named
	 * to get the right one.
	 */
	public static final class Layout{
		public static final int expand_buttons_popupwindow=0x7f030002;
		public static final int gx_main_ids=0x7f03000b;
		public static final int gx_setting_custom=0x7f03000f;
		public static final int gx_setting_ids=0x7f030010;
		public static final int gx_ufo_ids=0x7f030014;
		public static final int help_control_buttons=0x7f030017;
		public static final int lw_vr_mode_top_buttons=0x7f030019;
		public static final int main=0x7f03001a;
		public static final int take_off_landing_view_group=0x7f030026;
		public static final int two_screen_background=0x7f030029;
	}
	
	/**
	 * View ids with the 0x7f08 prefix, declared in no numeric order: EditText01 is 0x7f0800cc and
	 * the field after the next one, game_ufo_id, is 0x7f080029. Several names repeat Drawable2
	 * names with different values, such as cam_down (0x7f08008c here, 0x7f020039 there), cam_up,
	 * emergency_stop, turnround, two_screen and shop_link.
	 */
	public static final class Id{
		/**
		 * Names keep their mixed case as declared; EditText01, PerformanceText and Button01 sit at
		 * 0x7f0800cc, 0x7f0800cd and 0x7f0800ce, next to one another in value though not in
		 * position.
		 */
		public static final int EditText01=0x7f0800cc;
		public static final int PerformanceText=0x7f0800cd;
		public static final int game_ufo_id=0x7f080029;
		public static final int home_info_id=0x7f08002d;
		public static final int review_ufo_id=0x7f080027;
		public static final int updata_ufo_id=0x7f080028;
		public static final int ProgressBar01=0x7f08002b;
		public static final int calibration=0x7f08000e;
		public static final int camera_up_down=0x7f08008a;
		public static final int cam_down=0x7f08008c;
		public static final int cam_up=0x7f08008b;
		public static final int control_cam_launch_stop=0x7f08009b;
		public static final int gra_sensing_text=0x7f080049;
		public static final int linearlayout=0x7f080034;
		public static final int ll_chinese=0x7f0800b5;
		public static final int ll_english=0x7f0800b6;
		public static final int record_sd=0x7f08009e;
		public static final int relativelayout=0x7f080037;
		public static final int start_stop_on_off=0x7f08009c;
		public static final int Button01=0x7f0800ce;
		public static final int auto_save_text=0x7f08003e;
		public static final int instruction_text=0x7f08003b;
		public static final int lw_setting_back=0x7f080035;
		public static final int relativelayout1=0x7f08003d;
		public static final int text_edge10=0x7f08003c;
		public static final int textview=0x7f080036;
		public static final int textview1=0x7f080039;
		public static final int relativelayout2=0x7f080048;
		public static final int textview4=0x7f080047;
		public static final int relativelayout4=0x7f080050;
		public static final int textview5=0x7f08004b;
		public static final int lw_replacement_hand_image=0x7f08004e;
		public static final int right_hand_text=0x7f08004d;
		public static final int relativelayout5_hd_priview=0x7f080053;
		public static final int camera_setting=0x7f0800ad;
		public static final int hd_preview=0x7f080054;
		public static final int relativelayout6_keep_high=0x7f080043;
		public static final int relativelayout7_two_screen=0x7f080057;
		public static final int relativelayout8_autodyne_mode=0x7f08005b;
		public static final int relativelayout9_instruction=0x7f08003a;
		public static final int buttons_instructions=0x7f0800a5;
		public static final int geomagnetic_calibration=0x7f0800a4;
		public static final int two_screen_switch=0x7f0800a3;
		public static final int two_screen=0x7f080058;
		public static final int relativelayout3=0x7f08004c;
		public static final int text_edge3=0x7f08004f;
		public static final int wifi_setting=0x7f080051;
		public static final int text_edge4=0x7f080052;
		public static final int text_edge6=0x7f080056;
		
		public static final int text_edge7=0x7f080046;
		public static final int two_screen_setting_switch=0x7f080059;
		public static final int text_edge8=0x7f08005a;
		public static final int autodyne_mode_switch=0x7f08005d;
		public static final int text_edge9=0x7f08005e;
		public static final int autodyne_mode=0x7f08005c;
		public static final int hd_preview_switch=0x7f080055;
		public static final int keep_high=0x7f080044;
		public static final int keep_high_switch=0x7f080045;
		public static final int lw_manual_image=0x7f08004a;
		public static final int language_setting=0x7f080038;
		public static final int IV_setting_language=0x7f0800b2;
		public static final int IV_setting_language_chinese=0x7f0800b3;
		public static final int IV_setting_language_english=0x7f0800b4;
		public static final int lw_auto_saveImage=0x7f08003f;
		public static final int lw_clean_parameters=0x7f080041;
		public static final int textview2=0x7f080040;
		public static final int textview3=0x7f080042;
		public static final int start_stop_buttons=0x7f080070;
		public static final int control_views=0x7f08006f;
		public static final int compass=0x7f08009a;
		public static final int turnround=0x7f080092;
		public static final int vr_mode=0x7f08000c;
		public static final int emergency_stop=0x7f080098;
		public static final int landing=0x7f080074;
		public static final int take_off=0x7f080073;
		public static final int start_stop_buttons_left_space=0x7f080071;
		public static final int start_stop_buttons_right_space=0x7f080075;
		
		
		/**
		 * fill and stroke hold the two lowest Id values, 0x7f080001 and 0x7f080000. The modifier
		 * order final static, unlike static final elsewhere, has the same meaning in Java.
		 */
		public final static int fill = 0x7f080001;
		public final static int stroke = 0x7f080000;
		/**
		 * Same name as Layout.two_screen_background but a different number, 0x7f080090; a static
		 * import of both nested classes would make the simple name ambiguous.
		 */
		public  static final int two_screen_background=0x7f080090;
		public static final int vr_record_time=0x7f0800a7;
		public static final int expand_turnround=0x7f0800ae;
		public static final int battery=0x7f0800af;
		public static final int hd_switch=0x7f0800b1;
		public static final int help_btn=0x7f0800b0;
		public static final int vr_mode_lw=0x7f0800a6;
		public static final int vr_record_time2=0x7f0800a8;
		public static final int expand_buttons_popupwindow=0x7f0800a9;
		public static final int expand_buttons=0x7f08006d;
		public static final int wifi_signal_level=0x7f0800ac;
		public static final int asr_switch=0x7f08006c;
		public static final int ufo_ad=0x7f0800a1;
		public static final int track_control_switch=0x7f08000d;
		public static final int start_stop_buttons_middle_space=0x7f080072;
		public static final int vr_mode2=0x7f080091;
		public static final int alt_hold_play=0x7f080026;
		public static final int lw_ufo_gra2=0x7f0800bb;
		public static final int led_image_view=0x7f080095;
		public static final int lw_ufo_360=0x7f080094;
		/**
		 * These two margin ids, 0x7f08010a and 0x7f08010b, are the highest values in Id.
		 */
		public static final int two_screen_background_top_margin=0x7f08010a;
		public static final int two_screen_background_bottom_margin=0x7f08010b;
		public static final int gravity2_container=0x7f0800bc;
		public static final int previous_produce=0x7f0800be;
		public static final int next_produce=0x7f0800bf;
		public static final int info_back=0x7f0800bd;
		public static final int lw_ufo_photo_vr=0x7f0800c4;
		public static final int lw_ufo_photo_vr2=0x7f0800c8;
		public static final int lw_ufo_video_vr=0x7f0800c5;
		public static final int lw_ufo_review_vr=0x7f0800c6;
		public static final int vr_mode_lw2=0x7f0800c7;
		public static final int vr_mode_lw3=0x7f0800cb;
		public static final int lw_ufo_video_vr2=0x7f0800c9;
		public static final int lw_ufo_review_vr2=0x7f0800ca;
		public static final int lw_ufo_toppos_vr=0x7f0800c3;
		public static final int a_key_start_stop=0x7f080097;
		public static final int control_views_left_buttons=0x7f0800aa;
		public static final int control_views_right_buttons=0x7f0800ab;
		public static final int language_switch=0x7f08002e;
		public static final int launch_a_key=0x7f08009f;
		public static final int lock_switch=0x7f0800a0;
		public static final int normal_play=0x7f08002c;
		public static final int record_sd_icon=0x7f080093;
		public static final int setting=0x7f080096;
		public static final int shop_link=0x7f08002a;
		public static final int start_and_loading=0x7f080099;
		public static final int start_view=0x7f08002f;
		public static final int track_control_grade=0x7f080089;
		public static final int track_control_view=0x7f080062;
		public static final int tv_emergency_stop=0x7f0800b7;
		public static final int tv_keep_high=0x7f0800b8;
		public static final int tv_landing=0x7f0800b9;
		public static final int tv_take_off=0x7f0800ba;
		public static final int ufo_fly_back=0x7f0800a2;
		/**
		 * Nothing in this class checks that two Id fields hold different numbers, so a new entry's
		 * value has to be compared by hand against the existing ones before it is added.
		 */
		public static final int wifi_logo=0x7f08009d;
	}
	
}
