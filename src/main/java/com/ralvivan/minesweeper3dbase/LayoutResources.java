/*
 * Holds twenty int layout resource ids and nothing else, filling 0x7f030000 to 0x7f030013 once
 * each in the sorted order of their names, so dialog_result (0x7f030007) sits right before
 * difficulty (0x7f030008).
 */
package com.ralvivan.minesweeper3dbase;

/**
 * Layout resource identifiers.
 */
public final class LayoutResources {

    public static final int admob_top = 0x7f030001;
    public static final int admob_bottom = 0x7f030000;
    public static final int board = 0x7f030002;
    public static final int dialog_about = 0x7f030003;
    public static final int dialog_challenge = 0x7f030004;
    public static final int difficulty = 0x7f030008;

    public static final int game = 0x7f030009;
    public static final int main = 0x7f03000a;
    public static final int profile = 0x7f03000c;
    public static final int settings_separator = 0x7f03000f;
    public static final int settings_update = 0x7f030010;
    public static final int update = 0x7f030012;
    public static final int paypal = 0x7f03000b;

    public static final int dialog_help = 0x7f030006;
    public static final int settings_login = 0x7f03000e;
    public static final int settings_calibration = 0x7f03000d;
    public static final int dialog_result = 0x7f030007;
    public static final int website = 0x7f030013;

    public static final int spinner = 0x7f030011;
    /**
     * The website layout here is 0x7f030013, a different value from the website constants in
     * IdResources and MenuResources.
     */
    public static final int dialog_connection = 0x7f030005;
}
