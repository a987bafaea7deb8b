/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralvivan.minesweeper3dbase;

class PlaceholderClass {
}
