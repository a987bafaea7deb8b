/*
 * Holds int constants, one per named style or theme, read by name from other classes. Every field
 * except DialogTheme gets its value in the declaration and is therefore a constant variable.
 * DialogTheme is a blank final assigned in the static block, so reading it initializes this class
 * and it cannot serve as a switch case label.
 */
package com.ralvivan.minesweeper3dbase;

/**
Container class for style identifiers.
@file StyleIds.java
*/
public final class StyleIds {
	
	/**
	 * Left without a value here; the static block supplies it, and a second assignment anywhere
	 * would not compile.
	 */
	public static final int DialogTheme;
	public static final int DialogStyle = 2131361793;
	public static final int DialogTitleStyle = 2131361794;
	public static final int DialogSeparatorStyle = 2131361795;
	public static final int DialogButtonBackgroundStyle = 2131361796;
	public static final int DialogButtonStyle = 2131361797;
	public static final int DialogTextStyle = 2131361798;
	public static final int DialogTextBoldStyle = 2131361799;
	public static final int DialogItemTextStyle = 2131361800;
	public static final int DialogItemTextBoldStyle = 2131361801;
	public static final int DialogTextHeadingStyle = 2131361802;
	public static final int DialogTextScoreStyle = 2131361803;
	public static final int Theme = 2131361804;
	public static final int Theme_Translucent = 2131361805;
	public static final int Theme_Transparent = 2131361806;
	public static final int TransparentTheme = 2131361807;
	public static final int SemiTransparentTheme = 2131361808;
	public static final int ActivityTheme = 2131361809;
	public static final int BaseStyle = 2131361810;
	public static final int BaseEditText = 2131361811;
	public static final int BaseSpinner = 2131361812;
	public static final int ButtonStyle = 2131361813;
	public static final int ButtonTextStyle = 2131361814;
	public static final int ImageStyle = 2131361815;
	public static final int MenuFont = 2131361816;
	public static final int RankingFont = 2131361817;
	public static final int GameText = 2131361818;
	public static final int StatusText = 2131361819;
	public static final int InfoText = 2131361820;
	public static final int SettingsTheme = 2131361821;
	public static final int SettingsCategoryStyle = 2131361822;
	public static final int SettingsSeparatorStyle = 2131361823;
	public static final int ScoreloopAchievementBackground = 2131361824;
	public static final int ScoreloopAchievementImage = 2131361825;
	public static final int ScoreloopAchievementTitle = 2131361826;
	public static final int ScoreloopAchievementText = 2131361827;

	static {
		// Runs once at class initialization and is the only place DialogTheme receives its value,
		// which is one below DialogStyle.
		DialogTheme = 2131361792;
	}
}
