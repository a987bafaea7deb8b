/*
 * Turns a table of 20 drawable ids into GL texture names, choosing between two tables by a stored
 * setting. loadTextures generates all the names in one call. Then, for each entry, it decodes the
 * bitmap, binds its name, sets filtering and uploads the pixels, so the returned array maps face
 * value i to its texture. It issues GL10 calls, so it needs a current GL context, such as the
 * renderer's thread.
 */
package com.ralvivan.minesweeper3dbase.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.preference.PreferenceManager;

import com.ralvivan.minesweeper3dbase.DrawableResources;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads one GL texture per face value 0..19, in Cube's order: counts 0..12, covered, mine,
 * exploded mine, pressed, marked, marked and pressed, wrongly marked.
 */
public class TextureLoader {

	/**
	 * Both tables must keep 20 entries in the same order, since entry i becomes the texture for
	 * face value i.
	 */
	private static final int[] faces = {
		DrawableResources.face_0, DrawableResources.face_1, DrawableResources.face_2, DrawableResources.face_3,
		DrawableResources.face_4, DrawableResources.face_5, DrawableResources.face_6, DrawableResources.face_7,
		DrawableResources.face_8, DrawableResources.face_9, DrawableResources.face_10, DrawableResources.face_11,
		DrawableResources.face_12, DrawableResources.face_unknown, DrawableResources.face_bomb,
		DrawableResources.face_bomb_clicked, DrawableResources.face_selected, DrawableResources.face_flag,
		DrawableResources.face_flag_selected, DrawableResources.face_flag_wrong
	};

	private static final int[] classicFaces = {
		DrawableResources.face_classic_0, DrawableResources.face_classic_1, DrawableResources.face_classic_2,
		DrawableResources.face_classic_3, DrawableResources.face_classic_4, DrawableResources.face_classic_5,
		DrawableResources.face_classic_6, DrawableResources.face_classic_7, DrawableResources.face_classic_8,
		DrawableResources.face_classic_9, DrawableResources.face_classic_10, DrawableResources.face_classic_11,
		DrawableResources.face_classic_12, DrawableResources.face_classic_unknown, DrawableResources.face_classic_bomb,
		DrawableResources.face_classic_bomb_clicked, DrawableResources.face_classic_selected,
		DrawableResources.face_classic_flag, DrawableResources.face_classic_flag_selected,
		DrawableResources.face_classic_flag_wrong
	};

	/**
	 * The settings' display_theme picks the face set; with it off the classic faces are used.
	 */
	public static int[] loadTextures(GL10 gl, Context context) {
		// If the preference has never been written, the default of true selects faces.
		int[] set = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("display_theme", true) ? faces : classicFaces;
		int[] textures = new int[set.length];
		gl.glGenTextures(set.length, textures, 0);
		for (int i = 0; i < set.length; i++) {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), set[i]);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			// The minifying filter must be set here because its GL default uses mipmaps, and with
			// only level 0 uploaded the texture would not be complete.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			// texImage2D has already copied the pixels into GL, so the bitmap can be freed at
			// once.
			bitmap.recycle();
		}
		return textures;
	}
}
