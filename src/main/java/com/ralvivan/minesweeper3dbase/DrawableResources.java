/*
 * Holds 145 int drawable resource ids as public static final constants, with no methods or state.
 * Their values fill 0x7f020000 to 0x7f020090 once each and rise with the sorted order of the
 * names, not with the order written: background_main is 0x7f020000 and textfield_selected is
 * 0x7f020090. Any new constant needs a value not already used in this class, or two names would
 * resolve to the same image.
 */
package com.ralvivan.minesweeper3dbase;

/**
 * Drawable resource identifiers.
 */
public final class DrawableResources {

    public static final int background_main = 0x7f020000;
    /**
     * Each board_ image has a _selected partner exactly one higher, for example board_room
     * 0x7f020015 and board_room_selected 0x7f020016; this holds for all twelve board pairs, and
     * each board name also has a button_ drawable further down.
     */
    public static final int board_room = 0x7f020015;
    public static final int board_room_selected = 0x7f020016;
    public static final int board_drillbox = 0x7f020009;
    public static final int board_drillbox_selected = 0x7f02000a;
    /**
     * face_unknown (0x6a) and face_bomb (0x50) are written here but are numbered inside the face_
     * set that appears further down.
     */
    public static final int face_unknown = 0x7f02006a;
    public static final int face_bomb = 0x7f020050;

    public static final int board_box = 0x7f020003;
    public static final int board_box_selected = 0x7f020004;
    public static final int board_stairs = 0x7f020017;
    public static final int board_stairs_selected = 0x7f020018;
    public static final int board_almost2d = 0x7f020001;
    public static final int board_almost2d_selected = 0x7f020002;
    public static final int board_pyramid = 0x7f020013;
    public static final int board_pyramid_selected = 0x7f020014;
    public static final int board_cross = 0x7f020005;
    public static final int board_cross_selected = 0x7f020006;
    public static final int board_holes = 0x7f02000b;
    public static final int board_holes_selected = 0x7f02000c;
    public static final int board_peaks = 0x7f02000f;
    public static final int board_peaks_selected = 0x7f020010;
    public static final int board_diamond = 0x7f020007;
    public static final int board_diamond_selected = 0x7f020008;
    public static final int board_pluses = 0x7f020011;
    public static final int board_pluses_selected = 0x7f020012;
    public static final int board_honeyhive = 0x7f02000d;
    public static final int board_honeyhive_selected = 0x7f02000e;

    /**
     * button_normal (0x2c) and button_selected (0x33) are not adjacent, because the button_ names
     * that sort between them, button_peaks through button_room, take 0x2d to 0x32.
     */
    public static final int button_normal = 0x7f02002c;
    public static final int button_selected = 0x7f020033;
    public static final int dialog_button = 0x7f02003e;

    public static final int button = 0x7f02001e;
    public static final int button_pyramid = 0x7f020030;
    public static final int button_honeyhive = 0x7f02002a;
    public static final int button_box = 0x7f020021;
    /**
     * The flag, pick and rotate modes come in pairs whose _disabled value is one below the
     * _enabled one, because disabled sorts first: mode_flag_disabled is 0x7f02007f and
     * mode_flag_enabled is 0x7f020080.
     */
    public static final int mode_flag_enabled = 0x7f020080;
    public static final int mode_flag_disabled = 0x7f02007f;
    public static final int mode_pick_enabled = 0x7f020082;
    public static final int mode_pick_disabled = 0x7f020081;
    public static final int mode_rotate_enabled = 0x7f020084;
    public static final int mode_rotate_disabled = 0x7f020083;
    public static final int button_again = 0x7f02001f;
    public static final int button_get = 0x7f020027;
    public static final int button_buy = 0x7f020022;
    public static final int buy_normal = 0x7f020036;
    public static final int buy_selected = 0x7f020037;

    public static final int icon = 0x7f02006e;

    public static final int menu_update = 0x7f02007e;
    public static final int button_check = 0x7f020023;
    public static final int button_ranking = 0x7f020031;
    public static final int button_profile = 0x7f02002f;
    public static final int button_menu = 0x7f02002b;
    public static final int button_help = 0x7f020028;
    public static final int button_settings = 0x7f020034;
    public static final int button_almost2d = 0x7f020020;
    public static final int button_room = 0x7f020032;
    public static final int button_cross = 0x7f020024;
    public static final int button_peaks = 0x7f02002d;
    public static final int button_holes = 0x7f020029;
    public static final int button_diamond = 0x7f020025;
    public static final int button_pluses = 0x7f02002e;
    public static final int button_stairs = 0x7f020035;
    public static final int button_drillbox = 0x7f020026;
    public static final int ranking_normal = 0x7f020087;
    public static final int ranking_selected = 0x7f020088;
    public static final int menu_records = 0x7f02007c;
    public static final int menu_back = 0x7f020077;

    /**
     * The face_ set has thirteen numbered entries, face_0 to face_12, plus bomb, bomb_clicked,
     * flag, flag_selected, flag_wrong, selected and unknown; the face_classic_ set repeats all
     * twenty suffixes, so swapping one prefix for the other still finds a constant.
     */
    public static final int face_bomb_clicked = 0x7f020051;
    public static final int face_flag_wrong = 0x7f020068;
    public static final int face_flag = 0x7f020066;
    public static final int face_0 = 0x7f020043;
    public static final int face_1 = 0x7f020044;
    public static final int face_2 = 0x7f020048;
    public static final int face_3 = 0x7f020049;
    public static final int face_4 = 0x7f02004a;
    public static final int face_5 = 0x7f02004b;
    public static final int face_6 = 0x7f02004c;
    public static final int face_7 = 0x7f02004d;
    public static final int face_8 = 0x7f02004e;
    public static final int face_9 = 0x7f02004f;
    /**
     * face_10 to face_12 are 0x45 to 0x47, between face_1 (0x44) and face_2 (0x48), because the
     * numbering follows the text sort of the names; adding 2 to face_0 (0x43) gives 0x45, which is
     * face_10, not face_2.
     */
    public static final int face_10 = 0x7f020045;
    public static final int face_11 = 0x7f020046;
    public static final int face_12 = 0x7f020047;
    public static final int face_selected = 0x7f020069;
    public static final int face_flag_selected = 0x7f020067;

    public static final int house_ad = 0x7f02006d;

    public static final int dialog_alert = 0x7f020038;
    public static final int dialog_badge_button = 0x7f02003d;
    public static final int dialog_background_button = 0x7f02003a;
    public static final int face_classic_0 = 0x7f020052;
    public static final int face_classic_1 = 0x7f020053;
    public static final int face_classic_2 = 0x7f020057;
    public static final int face_classic_3 = 0x7f020058;
    public static final int face_classic_4 = 0x7f020059;
    public static final int face_classic_5 = 0x7f02005a;
    public static final int face_classic_6 = 0x7f02005b;
    public static final int face_classic_7 = 0x7f02005c;
    public static final int face_classic_8 = 0x7f02005d;
    public static final int face_classic_9 = 0x7f02005e;
    /**
     * face_classic_ numbers follow the same text sort: face_classic_10 is 0x54, right after
     * face_classic_1 at 0x53, and face_classic_2 is 0x57.
     */
    public static final int face_classic_10 = 0x7f020054;
    public static final int face_classic_11 = 0x7f020055;
    public static final int face_classic_12 = 0x7f020056;
    /**
     * textfield is 0x8b and its five variants take 0x8c to 0x90 in the order default, disabled,
     * disabled_selected, pressed, selected, not the order written here.
     */
    public static final int textfield = 0x7f02008b;
    public static final int textfield_default = 0x7f02008c;
    public static final int textfield_pressed = 0x7f02008f;
    public static final int textfield_selected = 0x7f020090;
    public static final int textfield_disabled = 0x7f02008d;
    public static final int textfield_disabled_selected = 0x7f02008e;

    /**
     * The btn_dropdown_ states run from 0x19 to 0x1d with the two disabled entries lowest,
     * although they are listed last here; dropdown itself is 0x42.
     */
    public static final int btn_dropdown_normal = 0x7f02001b;
    public static final int btn_dropdown_pressed = 0x7f02001c;
    public static final int btn_dropdown_selected = 0x7f02001d;
    public static final int btn_dropdown_disabled = 0x7f020019;
    public static final int btn_dropdown_disabled_focused = 0x7f02001a;
    public static final int dropdown = 0x7f020042;


    /**
     * face_classic_bomb (0x5f) comes directly after face_classic_9 (0x5e), and the remaining
     * unnumbered face_classic_ entries follow up to 0x65.
     */
    public static final int face_classic_bomb = 0x7f02005f;

    public static final int dialog_badge_background = 0x7f02003c;
    public static final int dialog_background = 0x7f020039;
    public static final int dialog_background_main = 0x7f02003b;


    public static final int item_logo = 0x7f020073;
    public static final int face_classic_flag_wrong = 0x7f020063;
    public static final int face_classic_flag = 0x7f020061;
    public static final int dialog_success = 0x7f020041;
    public static final int dialog_failure = 0x7f020040;
    public static final int face_classic_bomb_clicked = 0x7f020060;
    public static final int face_classic_flag_selected = 0x7f020062;
    public static final int face_classic_selected = 0x7f020064;
    public static final int item_dialog_separator = 0x7f020072;
    public static final int item_dialog_connection = 0x7f020070;
    public static final int item_dialog_about = 0x7f02006f;
    public static final int item_dialog_help = 0x7f020071;

    public static final int menu_info = 0x7f02007a;
    public static final int menu_awards = 0x7f020076;
    public static final int menu_help = 0x7f020079;
    public static final int settings_selected = 0x7f02008a;
    public static final int settings_normal = 0x7f020089;
    public static final int menu_buy = 0x7f020078;
    public static final int profile_selected = 0x7f020086;
    public static final int profile_normal = 0x7f020085;
    public static final int menu_player = 0x7f02007b;
    public static final int dialog_button_ok = 0x7f02003f;
    public static final int item_status = 0x7f020075;
    public static final int help_normal = 0x7f02006b;
    public static final int help_selected = 0x7f02006c;
    /**
     * face_classic_unknown, at 0x65, is the last of the face_classic_ group; face_flag follows it
     * at 0x66.
     */
    public static final int face_classic_unknown = 0x7f020065;

    public static final int item_scrollbar = 0x7f020074;
    public static final int menu_settings = 0x7f02007d;
}
