/*
 * Holds 86 int dimension resource ids as public static final constants and nothing else, so
 * callers read them directly with no setup or call order. Their values fill 0x7f070000 to
 * 0x7f070055 once each, with no gap or repeat, but the file groups them by screen area rather than
 * by number. The highest value is button_padding at 0x7f070055.
 */
package com.ralvivan.minesweeper3dbase;

/**
 * Dimension resource identifiers.
 */
public final class DimenResources {

    /**
     * These two open the class but are numbered 0x7f070025 and 0x7f070026, in the middle of the
     * range, so a constant's position in the file says nothing about its value.
     */
    public static final int scoreloop_marginbottom = 0x7f070025;
    public static final int scoreloop_marginright = 0x7f070026;

    /**
     * The dialog_ group runs from 0x7f070000 to 0x7f070010 in order, apart from one swapped pair
     * below. As public static final ints these are compile-time constants that Java copies into
     * each class reading them, so a changed value reaches those classes only when they are
     * recompiled.
     */
    public static final int dialog_margin_topbottom = 0x7f070000;
    public static final int dialog_margin_leftright = 0x7f070001;
    public static final int dialog_background_padding = 0x7f070002;
    public static final int dialog_title_padding = 0x7f070003;
    public static final int dialog_content_margin = 0x7f070004;
    public static final int dialog_separator_marginsides = 0x7f070005;
    /**
     * dialog_heading_margintop is 0x7f070007 while the next line, dialog_text_marginside, is
     * 0x7f070006, so code that assumed adjacent fields hold adjacent numbers would mix up these
     * two.
     */
    public static final int dialog_heading_margintop = 0x7f070007;
    public static final int dialog_text_marginside = 0x7f070006;
    public static final int dialog_scrollview_marginbottom = 0x7f070008;
    public static final int dialog_button_margintop = 0x7f070009;
    public static final int dialog_space_small = 0x7f07000a;
    public static final int dialog_space_big = 0x7f07000b;
    public static final int dialog_result_padding = 0x7f07000c;
    public static final int dialog_space_adjust = 0x7f07000d;
    public static final int dialog_text_size = 0x7f07000e;
    public static final int dialog_heading_size = 0x7f07000f;
    public static final int dialog_score_size = 0x7f070010;
    /**
     * The separator_ trio is numbered side 0x51, top 0x52, bottom 0x53, not in the order written
     * here, and sits just below game_buttons_marginsides (0x54) and button_padding (0x55).
     */
    public static final int separator_margintop = 0x7f070052;
    public static final int separator_marginside = 0x7f070051;
    public static final int separator_marginbottom = 0x7f070053;
    public static final int button_padding = 0x7f070055;
    public static final int game_buttons_marginsides = 0x7f070054;

    /**
     * The thumb_ dimensions are split: thumb_marginleft and thumb_margintop are 0x4c and 0x4d,
     * while thumb_marginbottom and thumb_paddingright further down are 0x1a and 0x1b.
     */
    public static final int thumb_margintop = 0x7f07004d;
    public static final int thumb_marginleft = 0x7f07004c;
    public static final int game_buttons_margintop = 0x7f07002b;
    public static final int game_buttons_marginbottom = 0x7f07002c;

    public static final int button_size = 0x7f070014;

    public static final int button_margintop = 0x7f070011;

    public static final int button_marginleft = 0x7f070012;

    public static final int choose_spacing = 0x7f070013;

    public static final int help_margintop = 0x7f07004b;

    public static final int play_margintop = 0x7f07004a;
    public static final int logo_paddingtop = 0x7f070049;

    public static final int grid_margintop = 0x7f070045;
    public static final int grid_marginbottom = 0x7f070046;
    public static final int grid_marginleft = 0x7f070047;
    public static final int grid_marginright = 0x7f070048;

    public static final int choose_margintop = 0x7f070017;
    public static final int buy_marginbottom = 0x7f070015;

    public static final int logo_marginbottom = 0x7f070016;
    public static final int grid_hspacing = 0x7f070018;

    public static final int grid_vspacing = 0x7f070019;

    public static final int thumb_marginbottom = 0x7f07001a;

    public static final int thumb_paddingright = 0x7f07001b;

    public static final int difficulty_margintop = 0x7f07001c;

    public static final int ranking_marginleft = 0x7f07001d;

    public static final int difficulty_marginleft = 0x7f070050;

    public static final int ranking_margintop = 0x7f07004f;

    public static final int easy_margintop = 0x7f07004e;

    public static final int difficulty_size = 0x7f07001e;

    public static final int difficulty_spacing = 0x7f07001f;

    public static final int edittext_size = 0x7f070020;

    public static final int field_spacing = 0x7f070021;

    public static final int toast_padding1 = 0x7f070022;
    public static final int toast_padding2 = 0x7f070023;
    public static final int toast_margin = 0x7f070024;

    /**
     * The game_status_ entries are not contiguous: the four margins are 0x27 to 0x2a, but minwidth
     * and minheight are 0x32 and 0x33, with game_buttons, dialog and result ids numbered between
     * them.
     */
    public static final int game_status_margin = 0x7f070027;
    public static final int game_status_margintop = 0x7f070028;
    public static final int game_status_marginleft = 0x7f070029;
    public static final int game_status_marginsides = 0x7f07002a;
    public static final int game_status_minwidth = 0x7f070032;
    public static final int game_status_minheight = 0x7f070033;
    public static final int game_dialog_button_padding = 0x7f07002d;
    public static final int game_result = 0x7f070031;
    public static final int result_score = 0x7f07002e;
    public static final int result_width = 0x7f070030;
    public static final int status_width = 0x7f07002f;
    public static final int dialog_settings_separator_padding = 0x7f070034;
    public static final int dialog_settings_separator_paddingLeft = 0x7f070035;

    /**
     * font_size_base (0x3b) is listed before font_size_small (0x3a); after those two the sizes
     * from medium to toast run 0x3c to 0x44 in the order written.
     */
    public static final int font_size_base = 0x7f07003b;
    public static final int font_size_small = 0x7f07003a;
    public static final int font_size_medium = 0x7f07003c;
    public static final int font_size_big = 0x7f07003d;
    public static final int font_size_giant = 0x7f07003e;
    public static final int font_size_level = 0x7f07003f;
    public static final int font_size_button = 0x7f070040;
    public static final int font_size_dialog = 0x7f070041;
    public static final int font_size_stats = 0x7f070042;
    public static final int font_size_ranking = 0x7f070043;
    public static final int font_size_toast = 0x7f070044;
    public static final int menu_font = 0x7f070036;
    public static final int ranking_font = 0x7f070037;
    public static final int status_text_size = 0x7f070038;
    public static final int info_text_size = 0x7f070039;
}
