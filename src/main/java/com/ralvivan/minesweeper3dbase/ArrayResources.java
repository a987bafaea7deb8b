/*
 * Holds four int constants naming array resources, numbered in sequence from 0x7f050000 to
 * 0x7f050003.
 */
package com.ralvivan.minesweeper3dbase;

/**
 * Array resource identifiers.
 */
public final class ArrayResources {

    public static final int ghost_list = 0x7f050000;
    public static final int ghost_values = 0x7f050001;
    public static final int country_names = 0x7f050002;
    public static final int countries = 0x7f050003;
}
