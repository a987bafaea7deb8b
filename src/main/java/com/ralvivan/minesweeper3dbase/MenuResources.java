package com.ralvivan.minesweeper3dbase;

/**
 * Menu resource identifiers.
 */
public final class MenuResources {
    /**
     * Type byte 0x0c sets this apart from the other website constants.
     */
    public static final int website = 0x7f0c0000;
}
