/*
 * Holds int constants, one per named text entry, that other classes read by name. Most fields get
 * their value in the declaration, which makes each a constant variable: code that reads one uses
 * the number directly, it can serve as a switch case label, and reading it does not initialize
 * this class. Fields declared without a value are blank finals filled in by the static block at
 * the end. Reading one of those is a plain static field read that triggers class initialization,
 * it cannot label a switch case, and each must be assigned there exactly once.
 */
package com.ralvivan.minesweeper3dbase;

/**
Container class for string identifiers.
@file StringIds.java
*/
public final class StringIds {

	/**
	 * Blank final, so reading ok initializes the class and fetches the number at run time rather
	 * than using a copy held by the reader.
	 */
	public static final int ok;
	/**
	 * Constant variable: a class that reads cancel holds its own copy of the number, so changing
	 * it here only reaches classes compiled again against this one.
	 */
	public static final int cancel = 2131296258;
	/**
	 * Values do not follow declaration order, since cancel is 2131296258 while update is
	 * 2131296257, so a value cannot be worked out from a name's position in the list.
	 */
	public static final int update = 2131296257;
	public static final int done = 2131296259;
	public static final int paypal_connecting = 2131296260;
	public static final int paypal_message = 2131296261;
	public static final int paypal_payment_cancelled = 2131296262;
	public static final int paypal_payment_failed = 2131296263;
	public static final int paypal_payment_success = 2131296264;
	public static final int about = 2131296265;
	public static final int site = 2131296266;
	/**
	 * app_name is 2131296352, far from the values around it, which is one more reason to look each
	 * value up by name and never compute it from a base plus an offset.
	 */
	public static final int app_name = 2131296352;
	public static final int designed = 2131296269;
	public static final int developed = 2131296270;
	public static final int version = 2131296268;
	public static final int support = 2131296267;
	public static final int designer_name = 2131296271;
	public static final int developer_name = 2131296272;
	public static final int app_site = 2131296273;
	public static final int app_email = 2131296274;
	/**
	 * connection_title and connection_message are blank finals while connection_text beside them
	 * is a constant, so only connection_text can be used as a case label.
	 */
	public static final int connection_title;
	public static final int connection_message;
	public static final int connection_text = 2131296277;
	public static final int crashreport_title = 2131296278;
	public static final int crashreport_message = 2131296279;
	public static final int website_back = 2131296280;
	public static final int website_player = 2131296281;
	public static final int update_title = 2131296282;
	public static final int update_message = 2131296283;
	public static final int update_old = 2131296284;
	public static final int update_new = 2131296285;
	public static final int update_none = 2131296286;
	public static final int update_available = 2131296287;
	public static final int update_error = 2131296288;
	public static final int update_market = 2131296289;
	public static final int category_player = 2131296290;
	public static final int category_game = 2131296291;
	public static final int category_display = 2131296292;
	public static final int preference_name_title = 2131296293;
	public static final int preference_name_summary = 2131296294;
	public static final int preference_name_dialog = 2131296295;
	public static final int preference_password_title = 2131296296;
	public static final int preference_password_summary = 2131296297;
	public static final int preference_password_dialog = 2131296298;
	public static final int preference_country_title = 2131296299;
	public static final int preference_country_summary = 2131296300;
	public static final int preference_country_dialog = 2131296301;
	public static final int preference_flag_title = 2131296302;
	public static final int preference_flag_summary = 2131296303;
	public static final int preference_vibrate_title = 2131296304;
	public static final int preference_vibrate_summary = 2131296305;
	public static final int preference_sound_title = 2131296306;
	public static final int preference_sound_summary = 2131296307;
	public static final int preference_calibration_title = 2131296308;
	public static final int preference_calibration_summary = 2131296309;
	public static final int preference_ghost_title = 2131296310;
	public static final int preference_ghost_summary = 2131296311;
	public static final int preference_ghosttype_title = 2131296312;
	public static final int preference_ghosttype_summary = 2131296313;
	public static final int preference_ghosttype_dialog = 2131296314;
	public static final int preference_shadow_title = 2131296315;
	public static final int preference_shadow_summary = 2131296316;
	public static final int preference_theme_title = 2131296317;
	public static final int preference_theme_summary = 2131296318;
	public static final int preference_particles_title = 2131296319;
	public static final int preference_particles_summary = 2131296320;
	public static final int preference_menu_animated_title = 2131296321;
	public static final int preference_menu_animated_summary = 2131296322;
	public static final int help = 2131296367;
	public static final int objective_title = 2131296353;
	public static final int controls_title = 2131296354;
	public static final int fields_title = 2131296355;
	public static final int flags_title = 2131296356;
	public static final int surroundings_title = 2131296357;
	public static final int difficulties_title = 2131296358;
	public static final int objective_text = 2131296359;
	public static final int controls_text = 2131296360;
	public static final int fields_text = 2131296361;
	public static final int flags_text = 2131296362;
	public static final int surroundings_text = 2131296363;
	public static final int difficulties_text = 2131296364;
	public static final int connection = 2131296365;
	public static final int play = 2131296366;
	public static final int status_progress = 2131296382;
	public static final int status_time = 2131296383;
	public static final int status_mines = 2131296384;
	public static final int result_success1 = 2131296385;
	/**
	 * result_success1 is a constant, but result_success2 and result_failure1 are blank finals, so
	 * the three result entries are not interchangeable in a switch.
	 */
	public static final int result_success2;
	public static final int result_failure1;
	public static final int choose_field = 2131296368;
	public static final int choose_difficulty = 2131296369;
	/**
	 * seconds, place and ordinal are blank finals whose values come from the static block.
	 */
	public static final int seconds;
	public static final int place;
	public static final int ordinal;
	public static final int best_time = 2131296375;
	public static final int easy = 2131296376;
	public static final int medium = 2131296377;
	public static final int hard = 2131296378;
	public static final int world_record = 2131296373;
	/**
	 * not_cleared_yet is a blank final set in the static block.
	 */
	public static final int not_cleared_yet;
	public static final int play_again = 2131296379;
	public static final int check_board = 2131296380;
	public static final int menu = 2131296381;
	/**
	 * on and off are blank finals, read at run time like the other fields without an initializer.
	 */
	public static final int on;
	public static final int off;
	public static final int not_set = 2131296325;
	public static final int internet_connection = 2131296326;
	/**
	 * All name, country and password error fields are blank finals set in the static block, except
	 * name_error_password, which is a constant.
	 */
	public static final int name_error_invalid;
	public static final int name_error_notfound;
	public static final int name_error_auth;
	public static final int name_error_exists;
	public static final int name_error_invalid_name;
	public static final int country_error_invalid;
	public static final int country_error_player;
	public static final int country_error_auth;
	public static final int name_error_password = 2131296332;
	public static final int password_error_invalid;
	public static final int password_error_player;
	public static final int password_error_auth;
	public static final int hint_password = 2131296340;
	public static final int settings_login = 2131296339;
	public static final int online_player_information = 2131296341;
	public static final int updating_country = 2131296342;
	public static final int updating_password = 2131296343;
	public static final int updating_name = 2131296344;
	public static final int calibration_slower = 2131296345;
	public static final int calibration_faster = 2131296346;
	public static final int calibration_insensitive = 2131296347;
	public static final int calibration_sensitive = 2131296348;
	public static final int ghost_type_best = 2131296349;
	public static final int ghost_type_online = 2131296350;
	public static final int ghost_type_local = 2131296351;
	public static final int profile_title = 2131296388;
	public static final int username = 2131296389;
	public static final int password = 2131296390;
	public static final int country = 2131296391;
	public static final int overall_ranking = 2131296392;
	public static final int profile_ranking = 2131296393;
	public static final int profile_update = 2131296394;
	/**
	 * please_wait and the five success and password-state fields after it are blank finals. From
	 * player_message_version to the end of the list every field is a constant again.
	 */
	public static final int please_wait;
	public static final int username_success;
	public static final int country_success;
	public static final int password_success;
	public static final int password_already_set;
	public static final int password_not_set;
	public static final int player_message_version = 2131296401;
	public static final int save = 2131296402;
	public static final int view_records = 2131296411;
	public static final int check_updates = 2131296410;
	public static final int help2 = 2131296408;
	public static final int settings = 2131296409;
	public static final int crash = 2131296407;
	public static final int again = 2131296406;
	public static final int challenge = 2131296403;
	public static final int challenge_message = 2131296404;
	public static final int help_main = 2131296405;
	public static final int achievements = 2131296413;
	public static final int results = 2131296414;
	public static final int view_awards = 2131296412;
	public static final int error_market_missing = 2131296415;
	public static final int buy = 2131296416;
	public static final int premium = 2131296417;
	public static final int premium_only = 2131296418;
	public static final int premium_what = 2131296419;

	static {
		// Assigns each of the 28 blank finals declared above exactly once. Leaving one out,
		// assigning one twice, or also giving it a value in its declaration is a compile error.
		// The block runs once, when the class is first initialized.
		ok = 2131296256;
		connection_title = 2131296275;
		connection_message = 2131296276;
		result_success2 = 2131296386;
		result_failure1 = 2131296387;
		seconds = 2131296370;
		place = 2131296371;
		ordinal = 2131296372;
		not_cleared_yet = 2131296374;
		on = 2131296323;
		off = 2131296324;
		name_error_invalid = 2131296327;
		name_error_notfound = 2131296328;
		name_error_auth = 2131296329;
		// Assignments need not follow declaration order: name_error_exists is set before
		// name_error_invalid_name, though its value 2131296331 is the larger. No assignment reads
		// another field, so reordering them changes nothing.
		name_error_exists = 2131296331;
		name_error_invalid_name = 2131296330;
		country_error_invalid = 2131296336;
		country_error_player = 2131296337;
		country_error_auth = 2131296338;
		password_error_invalid = 2131296333;
		password_error_player = 2131296334;
		password_error_auth = 2131296335;
		please_wait = 2131296395;
		username_success = 2131296396;
		// country_success is set before password_success although its value 2131296398 is one
		// higher, which is harmless for the same reason.
		country_success = 2131296398;
		password_success = 2131296397;
		password_already_set = 2131296399;
		password_not_set = 2131296400;
	}
}
