/*
 * Holds 96 int view id constants with no other members. Their values fill 0x7f0d0000 to 0x7f0d005f
 * once each, grouped here by screen rather than by number. Several names also appear in other
 * classes with different values, such as menu_back (0x7f0d005e here, 0x7f020077 in
 * DrawableResources), so the class, not just the constant name, decides which resource is meant.
 */
package com.ralvivan.minesweeper3dbase;

/**
 * View id resource identifiers.
 */
public final class IdResources {

    public static final int username = 0x7f0d004f;
    public static final int password = 0x7f0d0051;
    public static final int calibration_speed = 0x7f0d0056;
    public static final int calibration_tilt = 0x7f0d0057;
    public static final int login_password = 0x7f0d0058;

    public static final int check_field = 0x7f0d002d;

    public static final int glSurface = 0x7f0d0044;
    public static final int button = 0x7f0d004e;

    public static final int edit_password = 0x7f0d0052;

    public static final int scrollview = 0x7f0d0011;
    public static final int title = 0x7f0d0012;
    /**
     * menu_back (0x5e) and back_menu (0x2e) are distinct ids whose names differ only in word
     * order, so swapping them points code at a different view.
     */
    public static final int menu_back = 0x7f0d005e;
    public static final int back_menu = 0x7f0d002e;

    public static final int ok = 0x7f0d0019;
    public static final int challenge_text = 0x7f0d001a;
    public static final int connection_text = 0x7f0d001b;
    public static final int controls_text = 0x7f0d001f;
    /**
     * Each _title id is one below its _text partner: objective 0x1c and 0x1d, controls 0x1e and
     * 0x1f, then fields, flags, surroundings and difficulties up to 0x27, even though titles and
     * texts are listed apart.
     */
    public static final int objective_title = 0x7f0d001c;
    public static final int fields_title = 0x7f0d0020;
    public static final int flags_title = 0x7f0d0022;
    public static final int surroundings_title = 0x7f0d0024;
    public static final int difficulties_title = 0x7f0d0026;

    /**
     * result1, result2, score1 and score2 are 0x28 to 0x2b, followed by play_again at 0x2c; result
     * on its own is a separate id, 0x43.
     */
    public static final int result1 = 0x7f0d0028;
    public static final int result2 = 0x7f0d0029;
    public static final int play_again = 0x7f0d002c;
    public static final int board_thumb = 0x7f0d002f;
    public static final int button_sl_leaderboards = 0x7f0d0030;
    public static final int connection = 0x7f0d004d;
    public static final int country = 0x7f0d0053;

    public static final int edit_username = 0x7f0d0050;
    public static final int difficulties_text = 0x7f0d0027;
    public static final int fields_text = 0x7f0d0021;
    public static final int flags_text = 0x7f0d0023;
    public static final int surroundings_text = 0x7f0d0025;

    public static final int edit_country = 0x7f0d0054;

    public static final int item_logo = 0x7f0d0046;
    public static final int ad = 0x7f0d0000;
    /**
     * The easy, medium and hard groups each take three consecutive values in the order button,
     * record, ranking: easy 0x32 to 0x34, medium 0x35 to 0x37, hard 0x38 to 0x3a, just after
     * container_difficulty at 0x31.
     */
    public static final int user_record_easy = 0x7f0d0033;
    public static final int user_ranking_easy = 0x7f0d0034;
    public static final int menu_player = 0x7f0d005f;
    public static final int result = 0x7f0d0043;
    public static final int progress = 0x7f0d003d;
    public static final int button_easy = 0x7f0d0032;
    public static final int user_ranking_hard = 0x7f0d003a;
    public static final int button_hard = 0x7f0d0038;
    public static final int flags = 0x7f0d003f;
    public static final int button_buy = 0x7f0d003c;
    public static final int container_buy = 0x7f0d003b;
    public static final int timer = 0x7f0d003e;
    public static final int user_ranking_medium = 0x7f0d0037;
    public static final int layout = 0x7f0d0003;
    public static final int button_medium = 0x7f0d0035;
    public static final int user_record_hard = 0x7f0d0039;
    public static final int user_record_medium = 0x7f0d0036;
    public static final int button_profile = 0x7f0d004a;
    /**
     * The twelve board button ids fill 0x05 to 0x10 in the order box, pyramid, almost2d, room,
     * cross, peaks, drillbox, holes, stairs, diamond, pluses, honeyhive, which is neither
     * alphabetical nor the order of their drawable ids.
     */
    public static final int button_cross = 0x7f0d0009;
    public static final int button_settings = 0x7f0d004b;
    public static final int button_peaks = 0x7f0d000a;
    public static final int button_drillbox = 0x7f0d000b;
    public static final int button_ranking = 0x7f0d0049;
    public static final int button_holes = 0x7f0d000c;
    public static final int button_honeyhive = 0x7f0d0010;
    public static final int button_almost2d = 0x7f0d0007;
    public static final int button_diamond = 0x7f0d000e;
    public static final int button_box = 0x7f0d0005;
    public static final int button_pluses = 0x7f0d000f;
    public static final int button_help = 0x7f0d004c;
    public static final int button_update = 0x7f0d0055;
    public static final int button_again = 0x7f0d0042;
    public static final int button_flag = 0x7f0d0041;
    public static final int button_play = 0x7f0d0047;
    public static final int button_premium = 0x7f0d0048;
    public static final int button_pick = 0x7f0d0040;
    public static final int button_pyramid = 0x7f0d0006;
    public static final int score1 = 0x7f0d002a;
    public static final int score2 = 0x7f0d002b;
    public static final int button_stairs = 0x7f0d000d;
    public static final int website = 0x7f0d005d;
    public static final int button_room = 0x7f0d0008;
    public static final int background = 0x7f0d0004;
    public static final int button_rotate = 0x7f0d0045;
    public static final int container_difficulty = 0x7f0d0031;
    public static final int container_ads = 0x7f0d0001;
    public static final int house_ad = 0x7f0d0002;
    public static final int spinnerText = 0x7f0d005a;
    public static final int new_version = 0x7f0d005c;
    public static final int old_version = 0x7f0d005b;
    public static final int progress_text = 0x7f0d0059;

    /**
     * version_text (0x13) is numbered one below version (0x14).
     */
    public static final int version = 0x7f0d0014;
    public static final int version_text = 0x7f0d0013;

    public static final int objective_text = 0x7f0d001d;
    public static final int controls_title = 0x7f0d001e;

    public static final int site_text = 0x7f0d0015;
    public static final int designed_text = 0x7f0d0017;
    public static final int developed_text = 0x7f0d0018;
    public static final int support_text = 0x7f0d0016;
}
