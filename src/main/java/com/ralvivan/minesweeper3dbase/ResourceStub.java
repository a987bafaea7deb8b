/*
 * Declares an empty final class with no members of its own.
 */
package com.ralvivan.minesweeper3dbase;

public final class ResourceStub {}
