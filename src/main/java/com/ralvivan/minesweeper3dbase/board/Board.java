/*
 * Runs a minesweeper-style game on the faces of cubes laid out in a 3D grid: cellGrid holds a cube
 * id at each position, and that id indexes a Cube in cellTypes whose six faces are numbered 0 to
 * 5. The constructor loads one level's grid and cube list into static fields, so every Board
 * instance shares them and building a new Board replaces them for all static methods. openCell and
 * toggleFlag take the player's moves; they reveal a face, then spread the opening through
 * revealCell or expandCell, which call the plane sums that gather neighbouring faces via the
 * direction helpers and getFaceValue. After placeMines lays out mines, updateCellHints uses the
 * same sums in counting mode to write each face's number. drawLevel and drawFog hand the shared
 * state to OpenGL.
 */
package com.ralvivan.minesweeper3dbase.board;

import android.content.Context;
import android.gamesettings.GameSettings;
import android.os.Vibrator;

import com.ralvivan.minesweeper3dbase.GameControl;
import com.ralvivan.minesweeper3dbase.common.AppMode;
import com.ralvivan.minesweeper3dbase.level.BoardView;
import com.ralvivan.minesweeper3dbase.level.LevelBoard;
import com.ralvivan.minesweeper3dbase.level.LevelGen0;
import com.ralvivan.minesweeper3dbase.level.LevelGen1;
import com.ralvivan.minesweeper3dbase.level.LevelGen2;
import com.ralvivan.minesweeper3dbase.level.LevelGen3;
import com.ralvivan.minesweeper3dbase.level.LevelGen4;
import com.ralvivan.minesweeper3dbase.level.LevelGen5;
import com.ralvivan.minesweeper3dbase.level.LevelGen6;
import com.ralvivan.minesweeper3dbase.level.LevelGen7;
import com.ralvivan.minesweeper3dbase.level.LevelGen8;
import com.ralvivan.minesweeper3dbase.level.LevelGen9;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Grid axes as the code uses them: the first index i runs over boardWidth, the second j over
 * boardHeight, the third k over boardDepth. Face 0 is the one used at the high-j edge and face 2
 * at j = 0. Face 1 is used at i = 0 and face 3 at the high-i edge. Face 4 is used at k = 0 and
 * face 5 at the high-k edge. The neighbour helpers take (i, j, k), then width l, height i1, depth
 * j1, the face k1, an open flag and a mode.
 */
public class Board extends BoardShapes
{

  /**
   * Android Vibrator patterns: the first entry is the delay before the motor starts and the second
   * is how long it runs, in milliseconds. That gives a 20 ms tap for opening a face and 900 ms
   * when the game ends. Both are played with repeat index -1, so they play once.
   */
  private static final long[] shortVibratePattern = { 0, 20 };
  private static final long[] longVibratePattern = { 0, 900 };
  /**
   * RGBA opaque black, passed as GL_FOG_COLOR by drawFog.
   */
  private static float[] fogColor = { 0f, 0f, 0f, 1f };
  protected static float fogStart = 0f, fogEnd = 0f;
  /**
   * Filled from GameSettings by the constructor; vibrationEnabled gates every vibration in this
   * class.
   */
  public static boolean soundEnabled = false, vibrationEnabled = false, fogEnabled = false, musicEnabled = false;
  /**
   * Set by the constructor. cellCount bounds valid cube ids to 1..cellCount, and the three sizes
   * bound every scan over cellGrid, so they must match the grid's real dimensions.
   */
  private static int cellCount = 0, boardWidth = 0, boardHeight = 0, boardDepth = 0;
  /**
   * Cube objects looked up by cell id. The grid loops skip ids -1 and 0, and the public entry
   * points accept only 1..cellCount.
   */
  private static ArrayList cellTypes = null;
  /**
   * pendingIds and pendingSides are one queue kept as two parallel lists: entry n is cube id
   * pendingIds[n] with face pendingSides[n]. They are always added to and removed from together,
   * and both expandCell and revealCell clear them before use.
   */
  private static ArrayList pendingIds = null;
  private static ArrayList pendingSides = null;
  /**
   * Lets only the first openCell after construction run the first-move handling.
   */
  private static boolean firstMoveDone = false;
  /**
   * cellGrid[i][j][k] is the cube id at that position, or -1 where there is no cube. hasCell
   * treats only -1 as empty, while the loops and getFaceValue also skip 0.
   */
  private static int[][][] cellGrid = null;
  protected static int recordsId = 0, levelType = -1, difficulty = -1;
  /**
   * placeMines keeps drawing until exactly mineCount faces have accepted a mine.
   */
  protected static int mineCount = 0, flagCount = 0;
  public static long startTime = 0, resultState = 0, pauseTime = 0, elapsedTime = 0;
  public static String playerName = "", bestName = "", levelName = "";
  public static long bestTimeA = 0, bestTimeB = 0, bestTimeC = 0, bestTimeD = 0;
  protected static float cameraX = 0, cameraY = 0, cameraZ = 0;
  protected static Context appContext = null;
  protected int easyRecordsId = 0, mediumRecordsId = 0, hardRecordsId = 0;

  /**
   * The last argument picks the level class that supplies both the cube list and the grid, 0 to
   * 11; any other value uses the same source as 0. The size arguments are stored as given, so they
   * must agree with the grid that argument selects.
   */
  public Board(Context context, int cellCount1, int boardWidth1, int boardHeight1, int boardDepth1, int i)
  {

    appContext = context;
    // Each flag is looked up under the package name from AppMode.
    soundEnabled = GameSettings.isSoundOn(appContext, AppMode.getGamePackage());
    vibrationEnabled = GameSettings.isVibrationOn(appContext, AppMode.getGamePackage());
    fogEnabled = GameSettings.isFogOn(appContext, AppMode.getGamePackage());
    musicEnabled = GameSettings.isMusicOn(appContext, AppMode.getGamePackage());

    // Cleared so the first move on this board again gets the first-move handling in openCell.
    firstMoveDone = false;
    cellCount = cellCount1;
    boardWidth = boardWidth1;
    boardHeight = boardHeight1;
    boardDepth = boardDepth1;
    pendingIds = new ArrayList();
    pendingSides = new ArrayList();

    // drawLevel picks its drawer from the static levelType, not from this argument, and levelType
    // is not set here.
    switch (i)
    {

      case 0:
        cellTypes = LevelGen0.getCubes();
        cellGrid = LevelGen0.getGrid();
        break;
      case 1:
        cellTypes = LevelGen1.getCubes();
        cellGrid = LevelGen1.getGrid();
        break;
      case 2:
        cellTypes = LevelGen2.getCubes();
        cellGrid = LevelGen2.getGrid();
        break;
      case 3:
        cellTypes = LevelGen3.getCubes();
        cellGrid = LevelGen3.getGrid();
        break;
      case 4:
        cellTypes = LevelGen4.getCubes();
        cellGrid = LevelGen4.getGrid();
        break;
      case 5:
        cellTypes = LevelGen5.getCubes();
        cellGrid = LevelGen5.getGrid();
        break;
      case 6:
        cellTypes = LevelGen6.getCubes();
        cellGrid = LevelGen6.getGrid();
        break;
      case 7:
        cellTypes = LevelGen7.getCubes();
        cellGrid = LevelGen7.getGrid();
        break;
      case 8:
        cellTypes = LevelGen8.getCubes();
        cellGrid = LevelGen8.getGrid();
        break;
      case 9:
        cellTypes = LevelGen9.getCubes();
        cellGrid = LevelGen9.getGrid();
        break;
      case 10:
        cellTypes = LevelBoard.getCubes();
        cellGrid = LevelBoard.getGrid();
        break;
      case 11:
        cellTypes = BoardView.getCubes();
        cellGrid = BoardView.getGrid();
        break;
      default:
        cellTypes = LevelGen0.getCubes();
        cellGrid = LevelGen0.getGrid();
        break;

    }

  }


  // Maps a level type and a difficulty (0..2) to its records id; the cases fall through on purpose
  public static int levelRecordsId(int i, int j)
  {

    // Each level type 0..11 maps to three ids, one per difficulty, and the twelve types together
    // cover 1..36 with no repeats. For example, (5, 1) gives 5 and (6, 2) gives 12. A difficulty
    // outside 0..2 breaks out of the inner switch into the next outer case, whose inner switch
    // breaks again, until the outer default returns 0. So (3, 7) gives 0, as does any level type
    // outside 0..11.
    switch (i)
    {

      case 0:
        switch (j)
        {

          case 0:
            return 1;

          case 1:
            return 2;

          case 2:
            return 3;

          default:
            break;

        }

      case 1:
        switch (j)
        {

          case 0:
            return 7;

          case 1:
            return 8;

          case 2:
            return 9;

          default:
            break;

        }

      case 2:
        switch (j)
        {

          case 0:
            return 13;

          case 1:
            return 14;

          case 2:
            return 15;

          default:
            break;

        }

      case 3:
        switch (j)
        {

          case 0:
            return 16;

          case 1:
            return 17;

          case 2:
            return 18;

          default:
            break;

        }

      case 4:
        switch (j)
        {

          case 0:
            return 19;

          case 1:
            return 20;

          case 2:
            return 21;

          default:
            break;

        }

      case 5:
        switch (j)
        {

          case 0:
            return 4;

          case 1:
            return 5;

          case 2:
            return 6;

          default:
            break;

        }

      case 6:
        switch (j)
        {

          case 0:
            return 10;

          case 1:
            return 11;

          case 2:
            return 12;

          default:
            break;

        }

      case 7:
        switch (j)
        {

          case 0:
            return 22;

          case 1:
            return 23;

          case 2:
            return 24;

          default:
            break;

        }

      case 8:
        switch (j)
        {

          case 0:
            return 25;

          case 1:
            return 26;

          case 2:
            return 27;

          default:
            break;

        }

      case 9:
        switch (j)
        {

          case 0:
            return 28;

          case 1:
            return 29;

          case 2:
            return 30;

          default:
            break;

        }

      case 10:
        switch (j)
        {

          case 0:
            return 31;

          case 1:
            return 32;

          case 2:
            return 33;

          default:
            break;

        }

      case 11:
        switch (j)
        {

          case 0:
            return 34;

          case 1:
            return 35;

          case 2:
            return 36;

          default:
            break;

        }

      default:
        return 0;

    }

  }


  /**
   * Used for faces 0 and 2. It sums over the eight neighbours that surround the face in the i–k
   * plane: the straight steps k+1, i−1, k−1 and i+1 and the four diagonals (i−1, k+1), (i−1, k−1),
   * (i+1, k−1) and (i+1, k+1). Mode i1 = 1 counts face states of 14 and mode 2 counts marked
   * faces, as countByMode decides. With flag set, each read also opens that neighbour inside
   * getFaceValue.
   */
  private static int sumFacesOne(int i, int j, int k, int l, boolean flag, int i1)
  {

    return countByMode(frontFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topLeftFrontFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(leftFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topLeftBackFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(backFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(rightBackFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(rightFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topRightFrontFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1);

  }


  /**
   * Counts entries equal to 14, the face state openCell also tests on the first move. The -1
   * padding in the helper arrays never matches.
   */
  private static int countMines(int ai[])
  {

    int i = 0;
    for (int j = 0; j < ai.length; j++)
      if (ai[j] == 14) i = i + 1;

    return i;

  }


  /**
   * Any mode other than 1 or 2 gives 0, so a sum in such a mode is always 0.
   */
  private static int countByMode(int ai[], int i)
  {

    if (i == 1)
      return countMines(ai);
    else if (i == 2)
      return countFlags(ai);
    else
      return 0;

  }


  // Counts the flags around a face and opens its neighbours when they match the face's number
  private void expandCell(int i, int j, int k)
  {

    // l accumulates the count of marked neighbours; k is the number the opened face showed.
    int l = 0;
    boolean flag = false;

    if (i > 0 && i <= cellCount)
    {

      pendingIds.clear();
      pendingSides.clear();
      pendingIds.add(Integer.valueOf(i));
      pendingSides.add(Integer.valueOf(j));

      // getFaceValue queues entries only when its flag is true, and the sums here pass false, so
      // this loop handles just the seeded entry, once.
      while (pendingIds.size() > 0)
      {

        flag = false;
        int i1 = 0;

        // Scans the grid for the first position holding the queued id; flag stops all three loops
        // once it is found. If the id is absent from the grid, nothing is added to l.
        do
        {

          if (i1 >= boardWidth)
            break;

          int j1 = 0;
          do
          {

            if (j1 >= boardHeight)
              break;

            int k1 = 0;
            do
            {

              if (k1 >= boardDepth)
                break;

              if (cellGrid[i1][j1][k1] == ((Integer) pendingIds.get(0)).intValue())
              {

                // The face picks the plane: 0 and 2 use sumFacesOne, 1 and 3 sumFacesTwo, and 4
                // and 5 sumFacesThree. All run in mode 2, counting marked neighbours without
                // opening them. Any other face value adds nothing.
                switch (((Integer) pendingSides.get(0)).intValue())
                {

                  case 0:
                  case 2:
                    l += sumFacesOne(i1, j1, k1, ((Integer) pendingSides.get(0)).intValue(), false, 2);
                    break;

                  case 1:
                  case 3:
                    l += sumFacesTwo(i1, j1, k1, ((Integer) pendingSides.get(0)).intValue(), false, 2);
                    break;

                  case 4:
                  case 5:
                    l += sumFacesThree(i1, j1, k1, ((Integer) pendingSides.get(0)).intValue(), false, 2);
                    break;

                  default:
                    break;

                }
                flag = true;

              }
              if (flag)
                break;

              k1++;

            } while (true);
            if (flag)
              break;

            j1++;

          } while (true);
          if (flag)
            break;

          i1++;

        } while (true);

        pendingIds.remove(0);
        pendingSides.remove(0);

      }
    }
    // Opens the neighbours only when the marked count equals the face's number. For example, a
    // face showing 2 with exactly two marked neighbours opens every unmarked neighbour through
    // revealCell, while one or three marks open nothing. If a mark is on the wrong face, an
    // unmarked face that reveals 15 gets opened there and ends the game.
    if (l == k)
      revealCell(i, j);

  }


  /**
   * Straight neighbour one step up in j, returned as up to three face values padded with -1. At
   * the top edge j = i1 − 1, or when no cube is above, the neighbour is face 0 of this same cube,
   * reached by wrapping round its own edge. Otherwise it is side k1 of the cube above. Example on
   * a 5×4×3 board: cube (2, 3, 1) is on the top row, so its face 1 gets face 0 of itself.
   */
  public static int[] topFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1 };

    if (j == i1 - 1)
      ai[0] = getFaceValue(i, j, k, 0, flag, l1);
    else if (!hasCell(i, j + 1, k))
      ai[0] = getFaceValue(i, j, k, 0, flag, l1);
    else
    {
      // In mode 2 this read gives -1 for any unmarked face, so the fallback below also runs
      // whenever that face is not marked.
      ai[0] = getFaceValue(i, j + 1, k, k1, flag, l1);
      // The fallback reads three faces of the cube that is both above and across the k1 side, if
      // that step stays in range. It skips the hasCell test; getFaceValue returns -1 there for ids
      // -1 and 0.
      if (ai[0] == -1)
        if (k1 == 1 && i - 1 >= 0)
        {
          ai[0] = getFaceValue(i - 1, j + 1, k, 2, flag, l1);
          ai[1] = getFaceValue(i - 1, j + 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i - 1, j + 1, k, 5, flag, l1);
        }
        else if (k1 == 3 && i + 1 <= l - 1)
        {
          ai[0] = getFaceValue(i + 1, j + 1, k, 2, flag, l1);
          ai[1] = getFaceValue(i + 1, j + 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i + 1, j + 1, k, 5, flag, l1);
        }
        else if (k1 == 4 && k - 1 >= 0)
        {
          ai[0] = getFaceValue(i, j + 1, k - 1, 2, flag, l1);
          ai[1] = getFaceValue(i, j + 1, k - 1, 1, flag, l1);
          ai[2] = getFaceValue(i, j + 1, k - 1, 3, flag, l1);
        }
        else if (k1 == 5 && k + 1 <= j1 - 1)
        {
          ai[0] = getFaceValue(i, j + 1, k + 1, 2, flag, l1);
          ai[1] = getFaceValue(i, j + 1, k + 1, 1, flag, l1);
          ai[2] = getFaceValue(i, j + 1, k + 1, 3, flag, l1);
        }
    }
    return ai;

  }


  /**
   * Used for faces 1 and 3. It sums over the eight neighbours in the j–k plane: steps j+1, k+1,
   * j−1 and k−1 and the diagonals (j+1, k+1), (j−1, k+1), (j−1, k−1) and (j+1, k−1). The modes are
   * the same as in sumFacesOne.
   */
  private static int sumFacesTwo(int i, int j, int k, int l, boolean flag, int i1)
  {

    return countByMode(topFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topFrontFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(frontFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(bottomFrontFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(bottomFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(bottomBackFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(backFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topBackFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1);

  }


  /**
   * Counts 17, the value getFaceValue gives a marked face in mode 2.
   */
  private static int countFlags(int ai[])
  {

    int i = 0;
    for (int j = 0; j < ai.length; j++)
      if (ai[j] == 17) i = i + 1;

    return i;

  }


  /**
   * Only -1 counts as empty here, so an id of 0 passes this test even though getFaceValue then
   * reads -1 for it. There is no bounds check; every caller tests the range first.
   */
  private static boolean hasCell(int i, int j, int k)
  {

    return cellGrid[i][j][k] != -1;

  }


  /**
   * Diagonal neighbour at (i−1, j+1), returned as up to five values. On both edges there is none.
   * On one edge only, the face of the in-range cube that points at the missing side is read: face
   * 1 of (i, j+1) or face 0 of (i−1, j). Example on a 5×4×3 board: cube (0, 2, 1) reads only face
   * 1 of (0, 3, 1), and cube (0, 3, 1) gets nothing. The first three branches cover every edge
   * case, so in the last branch both steps are in range for hasCell.
   */
  public static int[] topLeftFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == 0 && j == i1 - 1)
      ai[0] = -1;
    else if (i == 0 && j + 1 <= i1 - 1)
      ai[0] = getFaceValue(i, j + 1, k, 1, flag, l1);
    else if (i - 1 >= 0 && j == i1 - 1)
      ai[0] = getFaceValue(i - 1, j, k, 0, flag, l1);
    else
    {
      // With the diagonal cube missing, the two faces that wrap round that empty corner are read.
      // With it present, its side k1 is read along with face 2 (low j) and face 3 (high i), which
      // point back at this cube.
      if (!hasCell(i - 1, j + 1, k))
      {
        ai[0] = getFaceValue(i - 1, j, k, 0, flag, l1);
        ai[1] = getFaceValue(i, j + 1, k, 1, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i - 1, j + 1, k, k1, flag, l1);
        ai[1] = getFaceValue(i - 1, j + 1, k, 2, flag, l1);
        ai[2] = getFaceValue(i - 1, j + 1, k, 3, flag, l1);
      }
      // For faces 4 and 5, the cube one step further along k is also checked, filling slots 3 and
      // 4 with its faces 3 and 2.
      if (k1 == 4 && k - 1 >= 0 && hasCell(i - 1, j + 1, k - 1))
      {
        ai[3] = getFaceValue(i - 1, j + 1, k - 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j + 1, k - 1, 2, flag, l1);
      }
      else if (k1 == 5 && k + 1 <= j1 - 1 && hasCell(i - 1, j + 1, k + 1))
      {
        ai[3] = getFaceValue(i - 1, j + 1, k + 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j + 1, k + 1, 2, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Used for faces 4 and 5. It sums over the eight neighbours in the i–j plane: steps j+1, i−1,
   * j−1 and i+1 and the diagonals (i−1, j+1), (i−1, j−1), (i+1, j−1) and (i+1, j+1). leftBackFaces
   * and bottomRightFaces supply the two j−1 diagonals.
   */
  private static int sumFacesThree(int i, int j, int k, int l, boolean flag, int i1)
  {

    return countByMode(topFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topLeftFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(leftFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(leftBackFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(bottomFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(bottomRightFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(rightFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1) + countByMode(topRightFaces(i, j, k, boardWidth, boardHeight, boardDepth, l, flag, i1), i1);

  }


  /**
   * Diagonal at (j+1, k−1), following the same pattern as topLeftFaces. At k = 0 alone it reads
   * face 4 of (i, j+1, k), and at the top alone face 0 of (i, j, k−1). A present diagonal cube
   * gives side k1 and faces 2 and 5, and for faces 1 and 3 the cube one step along i adds its
   * faces 2 and 5.
   */
  public static int[] topBackFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (k == 0 && j == i1 - 1)
      ai[0] = -1;
    else if (k == 0 && j + 1 <= i1 - 1)
      ai[0] = getFaceValue(i, j + 1, k, 4, flag, l1);
    else if (k > 0 && j == i1 - 1)
      ai[0] = getFaceValue(i, j, k - 1, 0, flag, l1);
    else
    {
      if (!hasCell(i, j + 1, k - 1))
      {
        ai[0] = getFaceValue(i, j, k - 1, 0, flag, l1);
        ai[1] = getFaceValue(i, j + 1, k, 4, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i, j + 1, k - 1, k1, flag, l1);
        ai[1] = getFaceValue(i, j + 1, k - 1, 2, flag, l1);
        ai[2] = getFaceValue(i, j + 1, k - 1, 5, flag, l1);
      }
      if (k1 == 1 && i - 1 >= 0 && hasCell(i - 1, j + 1, k - 1))
      {
        ai[3] = getFaceValue(i - 1, j + 1, k - 1, 2, flag, l1);
        ai[4] = getFaceValue(i - 1, j + 1, k - 1, 5, flag, l1);
      }
      else if (k1 == 3 && i + 1 <= l - 1 && hasCell(i + 1, j + 1, k - 1))
      {
        ai[3] = getFaceValue(i + 1, j + 1, k - 1, 2, flag, l1);
        ai[4] = getFaceValue(i + 1, j + 1, k - 1, 5, flag, l1);
      }
    }
    return ai;

  }


  // Mode 1 returns the face's number, mode 2 returns 17 for a marked face; with flag set the face is also opened
  private static int getFaceValue(int i, int j, int k, int l, boolean flag, int i1)
  {

    // Ids -1 and 0 give -1 in every mode, and nothing is opened.
    if (cellGrid[i][j][k] != -1 && cellGrid[i][j][k] != 0)
    {

      Cube cube = (Cube) cellTypes.get(cellGrid[i][j][k]);
      // The state is read before any reveal below, so both the queue test and the mode 1 return
      // see the face as it was before this call.
      int j1 = cube.getFaceState(l);

      if (flag)
      {

        // A state-0 face is queued so that revealCell later opens its neighbours as well, which is
        // how the opening spreads. Only faces that are not yet revealed and not marked are queued.
        if (j1 == 0 && !cube.isRevealed(l) && !cube.isMarked(l))
        {
          pendingIds.add(Integer.valueOf(cellGrid[i][j][k]));
          pendingSides.add(Integer.valueOf(l));
        }
        if (!cube.isRevealed(l) && !cube.isMarked(l))
        {

          // Opening a face whose reveal returns 15 ends the game the same way openCell does:
          // gameState 3, the long vibration and revealAllMines.
          if (cube.reveal(l) == 15)
          {

            GameControl.gameState = 3;
            if (vibrationEnabled)
            {

              Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
              vibrator.vibrate(longVibratePattern, -1);

            }
            revealAllMines();

          }

        }

      }

      // Mode 2 ignores the state and reports only marking, as 17 or -1.
      if (i1 == 2)
        return !cube.isMarked(l) ? -1 : 17;
      else if (i1 == 1)
        return j1;
      else
        return -1;

    }
    else
    {

      return -1;

    }

  }


  /**
   * Diagonal at (i+1, j+1), the mirror of topLeftFaces. With i = l − 1 alone it reads face 3 of
   * (i, j+1, k), and with the top row alone face 0 of (i+1, j, k). A missing diagonal cube gives
   * those two wrap faces; a present one gives side k1 and faces 2 and 1. For faces 4 and 5, the
   * cube one step along k adds faces 1 and 2.
   */
  public static int[] topRightFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == l - 1 && j == i1 - 1)
      ai[0] = -1;
    else if (i == l - 1 && j + 1 <= i1 - 1)
      ai[0] = getFaceValue(i, j + 1, k, 3, flag, l1);
    else if (i + 1 <= l - 1 && j == i1 - 1)
      ai[0] = getFaceValue(i + 1, j, k, 0, flag, l1);
    else
    {
      if (!hasCell(i + 1, j + 1, k))
      {
        ai[0] = getFaceValue(i + 1, j, k, 0, flag, l1);
        ai[1] = getFaceValue(i, j + 1, k, 3, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i + 1, j + 1, k, k1, flag, l1);
        ai[1] = getFaceValue(i + 1, j + 1, k, 2, flag, l1);
        ai[2] = getFaceValue(i + 1, j + 1, k, 1, flag, l1);
      }
      if (k1 == 4 && k - 1 >= 0 && hasCell(i + 1, j + 1, k - 1))
      {
        ai[3] = getFaceValue(i + 1, j + 1, k - 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j + 1, k - 1, 2, flag, l1);
      }
      else if (k1 == 5 && k + 1 <= j1 - 1 && hasCell(i + 1, j + 1, k + 1))
      {
        ai[3] = getFaceValue(i + 1, j + 1, k + 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j + 1, k + 1, 2, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Diagonal at (j+1, k+1). At the high-k edge alone it reads face 5 of (i, j+1, k), and at the
   * top alone face 0 of (i, j, k+1). A present diagonal cube gives side k1 and faces 2 and 4, and
   * for faces 1 and 3 the cube one step along i adds its faces 2 and 4.
   */
  public static int[] topFrontFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (k == j1 - 1 && j == i1 - 1)
      ai[0] = -1;
    else if (k == j1 - 1 && j + 1 <= i1 - 1)
      ai[0] = getFaceValue(i, j + 1, k, 5, flag, l1);
    else if (k + 1 <= j1 - 1 && j == i1 - 1)
      ai[0] = getFaceValue(i, j, k + 1, 0, flag, l1);
    else
    {
      if (!hasCell(i, j + 1, k + 1))
      {
        ai[0] = getFaceValue(i, j, k + 1, 0, flag, l1);
        ai[1] = getFaceValue(i, j + 1, k, 5, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i, j + 1, k + 1, k1, flag, l1);
        ai[1] = getFaceValue(i, j + 1, k + 1, 2, flag, l1);
        ai[2] = getFaceValue(i, j + 1, k + 1, 4, flag, l1);
      }
      if (k1 == 1 && i - 1 >= 0 && hasCell(i - 1, j + 1, k + 1))
      {
        ai[3] = getFaceValue(i - 1, j + 1, k + 1, 2, flag, l1);
        ai[4] = getFaceValue(i - 1, j + 1, k + 1, 4, flag, l1);
      }
      else if (k1 == 3 && i + 1 <= l - 1 && hasCell(i + 1, j + 1, k + 1))
      {
        ai[3] = getFaceValue(i + 1, j + 1, k + 1, 2, flag, l1);
        ai[4] = getFaceValue(i + 1, j + 1, k + 1, 4, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Calls reset on the cube at each position that holds an id other than -1 and 0. A cube whose id
   * appears at several positions is reset once per position.
   */
  private void resetCells()
  {

    for (int i = 0; i < boardWidth; i++)
    {

      for (int j = 0; j < boardHeight; j++)
      {

        for (int k = 0; k < boardDepth; k++)
        {

          if (cellGrid[i][j][k] == -1 || cellGrid[i][j][k] == 0)
            continue;
          Cube cube = (Cube) cellTypes.get(cellGrid[i][j][k]);
          cube.reset();

        }

      }

    }

  }


  /**
   * Straight neighbour one step down in i. At i = 0, or when (i−1, j, k) is empty, it reads face 1
   * of this cube; otherwise side k1 of the cube there. If that read gives -1 and the step stays in
   * range, it reads three faces of the cube across the k1 side instead: faces 3, 4 and 5 across j,
   * or 3, 0 and 2 across k.
   */
  public static int[] leftFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1 };

    if (i == 0)
      ai[0] = getFaceValue(i, j, k, 1, flag, l1);
    else if (!hasCell(i - 1, j, k))
      ai[0] = getFaceValue(i, j, k, 1, flag, l1);
    else
    {
      ai[0] = getFaceValue(i - 1, j, k, k1, flag, l1);
      if (ai[0] == -1)
        if (k1 == 0 && j + 1 <= i1 - 1)
        {
          ai[0] = getFaceValue(i - 1, j + 1, k, 3, flag, l1);
          ai[1] = getFaceValue(i - 1, j + 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i - 1, j + 1, k, 5, flag, l1);
        }
        else if (k1 == 2 && j - 1 >= 0)
        {
          ai[0] = getFaceValue(i - 1, j - 1, k, 3, flag, l1);
          ai[1] = getFaceValue(i - 1, j - 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i - 1, j - 1, k, 5, flag, l1);
        }
        else if (k1 == 4 && k - 1 >= 0)
        {
          ai[0] = getFaceValue(i - 1, j, k - 1, 3, flag, l1);
          ai[1] = getFaceValue(i - 1, j, k - 1, 0, flag, l1);
          ai[2] = getFaceValue(i - 1, j, k - 1, 2, flag, l1);
        }
        else if (k1 == 5 && k + 1 <= j1 - 1)
        {
          ai[0] = getFaceValue(i - 1, j, k + 1, 3, flag, l1);
          ai[1] = getFaceValue(i - 1, j, k + 1, 0, flag, l1);
          ai[2] = getFaceValue(i - 1, j, k + 1, 2, flag, l1);
        }
    }
    return ai;

  }


  /**
   * Writes each enabled face's count of neighbouring face states equal to 14, using mode 1 with no
   * opening. Example: if two of the eight i–j plane neighbours of face 4 read 14, face 4 is set to
   * 2. Disabled faces keep their state.
   */
  private void updateCellHints()
  {

    for (int i = 0; i < boardWidth; i++)
    {

      for (int j = 0; j < boardHeight; j++)
      {

        for (int k = 0; k < boardDepth; k++)
        {

          if (cellGrid[i][j][k] == -1 || cellGrid[i][j][k] == 0)
            continue;
          Cube cube = (Cube) cellTypes.get(cellGrid[i][j][k]);
          if (cube.isEnabled(0))
            cube.setFaceState(0, sumFacesOne(i, j, k, 0, false, 1));
          if (cube.isEnabled(1))
            cube.setFaceState(1, sumFacesTwo(i, j, k, 1, false, 1));
          if (cube.isEnabled(2))
            cube.setFaceState(2, sumFacesOne(i, j, k, 2, false, 1));
          if (cube.isEnabled(3))
            cube.setFaceState(3, sumFacesTwo(i, j, k, 3, false, 1));
          if (cube.isEnabled(4))
            cube.setFaceState(4, sumFacesThree(i, j, k, 4, false, 1));
          if (cube.isEnabled(5))
            cube.setFaceState(5, sumFacesThree(i, j, k, 5, false, 1));

        }

      }

    }

  }


  // Places mineCount mines at random faces, skipping the given face
  private void placeMines(int i, int j)
  {

    // k counts the mines accepted so far.
    int k = 0;
    // The seed is kept in GameControl.mineSeed; java.util.Random gives the same sequence of picks
    // for the same seed.
    GameControl.mineSeed = System.currentTimeMillis();
    Random random = new Random(GameControl.mineSeed);

    while (k < mineCount)
    {

      // Ids are drawn from 1..cellCount and faces from 0..5. Id 0 is never drawn, so restartGame's
      // (0, 0) excludes no face.
      int l = random.nextInt(cellCount) + 1;
      int i1 = random.nextInt(6);

      // A pick counts only if it is not the excluded face and placeMine accepts it, so repeated
      // picks are simply retried. The loop ends only once mineCount faces have accepted, so
      // mineCount must not exceed the number of faces that can.
      if ((l != i || i1 != j) && ((Cube) cellTypes.get(l)).placeMine(i1))
      {

        k++;

      }

    }

  }


  /**
   * Diagonal at (i−1, j−1). At i = 0 alone it reads face 1 of (i, j−1, k), and at j = 0 alone face
   * 2 of (i−1, j, k). A present diagonal cube gives side k1 and faces 0 and 3, and for faces 4 and
   * 5 the cube one step along k adds faces 3 and 0.
   */
  public static int[] leftBackFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == 0 && j == 0)
      ai[0] = -1;
    else if (i == 0 && j - 1 >= 0)
      ai[0] = getFaceValue(i, j - 1, k, 1, flag, l1);
    else if (i - 1 >= 0 && j == 0)
      ai[0] = getFaceValue(i - 1, j, k, 2, flag, l1);
    else
    {
      if (!hasCell(i - 1, j - 1, k))
      {
        ai[0] = getFaceValue(i, j - 1, k, 1, flag, l1);
        ai[1] = getFaceValue(i - 1, j, k, 2, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i - 1, j - 1, k, k1, flag, l1);
        ai[1] = getFaceValue(i - 1, j - 1, k, 0, flag, l1);
        ai[2] = getFaceValue(i - 1, j - 1, k, 3, flag, l1);
      }
      if (k1 == 4 && k - 1 >= 0 && hasCell(i - 1, j - 1, k - 1))
      {
        ai[3] = getFaceValue(i - 1, j - 1, k - 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j - 1, k - 1, 0, flag, l1);
      }
      else if (k1 == 5 && k + 1 <= j1 - 1 && hasCell(i - 1, j - 1, k + 1))
      {
        ai[3] = getFaceValue(i - 1, j - 1, k + 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j - 1, k + 1, 0, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Calls revealCells on every cube in the grid. It runs from both game-ending paths, in openCell
   * and in getFaceValue.
   */
  private static void revealAllMines()
  {

    for (int i = 0; i < boardWidth; i++)
    {

      for (int j = 0; j < boardHeight; j++)
      {

        for (int k = 0; k < boardDepth; k++)
        {

          if (cellGrid[i][j][k] == -1 || cellGrid[i][j][k] == 0)
            continue;
          Cube cube = (Cube) cellTypes.get(cellGrid[i][j][k]);
          cube.revealCells();

        }

      }

    }

  }


  // Opens the faces around the given face, following faces with no mines around them
  private void revealCell(int i, int j)
  {

    if (i > 0 && i <= cellCount)
    {

      // The queue is seeded with the opened face. The sums below run with flag true, so
      // getFaceValue opens every unmarked neighbour and appends those in state 0, and the loop
      // goes on until no entry is left.
      boolean flag = false;
      pendingIds.clear();
      pendingSides.clear();
      pendingIds.add(Integer.valueOf(i));
      pendingSides.add(Integer.valueOf(j));

      while (pendingIds.size() > 0)
      {

        flag = false;
        // The parameter i is reused as the scan index; its value was needed only for the seed.
        i = 0;

        do
        {

          if (i >= boardWidth)
            break;

          int k = 0;
          do
          {

            if (k >= boardHeight)
              break;

            int l = 0;
            do
            {

              if (l >= boardDepth)
                break;

              // First grid position holding the queued id, found the same way as in expandCell.
              if (cellGrid[i][k][l] == ((Integer) pendingIds.get(0)).intValue())
              {

                // The sums run only for their side effects here; their counts are dropped. A face
                // outside 0..5 opens nothing, but its entry is still removed.
                switch (((Integer) pendingSides.get(0)).intValue())
                {

                  case 0:
                  case 2:
                    sumFacesOne(i, k, l, ((Integer) pendingSides.get(0)).intValue(), true, 1);
                    break;

                  case 1:
                  case 3:
                    sumFacesTwo(i, k, l, ((Integer) pendingSides.get(0)).intValue(), true, 1);
                    break;

                  case 4:
                  case 5:
                    sumFacesThree(i, k, l, ((Integer) pendingSides.get(0)).intValue(), true, 1);
                    break;

                }
                flag = true;

              }
              if (flag)
                break;

              l++;

            } while (true);
            if (flag)
              break;

            k++;

          } while (true);
          if (flag)
            break;

          i++;

        } while (true);

        // Removing the head after it is handled gives first-in, first-out order, so the opening
        // spreads outward in rings from the first face.
        pendingIds.remove(0);
        pendingSides.remove(0);

      }
    }

  }


  /**
   * Diagonal at (j−1, k−1). At k = 0 alone it reads face 4 of (i, j−1, k), and at j = 0 alone face
   * 2 of (i, j, k−1). A present diagonal cube gives side k1 and faces 0 and 5, and for faces 1 and
   * 3 the cube one step along i adds faces 5 and 0.
   */
  public static int[] bottomBackFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (j == 0 && k == 0)
      ai[0] = -1;
    else if (j - 1 >= 0 && k == 0)
      ai[0] = getFaceValue(i, j - 1, k, 4, flag, l1);
    else if (j == 0 && k - 1 >= 0)
      ai[0] = getFaceValue(i, j, k - 1, 2, flag, l1);
    else
    {
      if (!hasCell(i, j - 1, k - 1))
      {
        ai[0] = getFaceValue(i, j - 1, k, 4, flag, l1);
        ai[1] = getFaceValue(i, j, k - 1, 2, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i, j - 1, k - 1, k1, flag, l1);
        ai[1] = getFaceValue(i, j - 1, k - 1, 0, flag, l1);
        ai[2] = getFaceValue(i, j - 1, k - 1, 5, flag, l1);
      }
      if (k1 == 1 && i - 1 >= 0 && hasCell(i - 1, j - 1, k - 1))
      {
        ai[3] = getFaceValue(i - 1, j - 1, k - 1, 5, flag, l1);
        ai[4] = getFaceValue(i - 1, j - 1, k - 1, 0, flag, l1);
      }
      else if (k1 == 3 && i + 1 <= l - 1 && hasCell(i + 1, j - 1, k - 1))
      {
        ai[3] = getFaceValue(i + 1, j - 1, k - 1, 5, flag, l1);
        ai[4] = getFaceValue(i + 1, j - 1, k - 1, 0, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Diagonal at (j−1, k+1). At the high-k edge alone it reads face 5 of (i, j−1, k), and at j = 0
   * alone face 2 of (i, j, k+1). A present diagonal cube gives side k1 and faces 0 and 4, and for
   * faces 1 and 3 the cube one step along i adds faces 4 and 0.
   */
  public static int[] bottomFrontFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (k == j1 - 1 && j == 0)
      ai[0] = -1;
    else if (k == j1 - 1 && j - 1 >= 0)
      ai[0] = getFaceValue(i, j - 1, k, 5, flag, l1);
    else if (k + 1 <= j1 - 1 && j == 0)
      ai[0] = getFaceValue(i, j, k + 1, 2, flag, l1);
    else
    {
      if (!hasCell(i, j - 1, k + 1))
      {
        ai[0] = getFaceValue(i, j - 1, k, 5, flag, l1);
        ai[1] = getFaceValue(i, j, k + 1, 2, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i, j - 1, k + 1, k1, flag, l1);
        ai[1] = getFaceValue(i, j - 1, k + 1, 0, flag, l1);
        ai[2] = getFaceValue(i, j - 1, k + 1, 4, flag, l1);
      }
      if (k1 == 1 && i - 1 >= 0 && hasCell(i - 1, j - 1, k + 1))
      {
        ai[3] = getFaceValue(i - 1, j - 1, k + 1, 4, flag, l1);
        ai[4] = getFaceValue(i - 1, j - 1, k + 1, 0, flag, l1);
      }
      else if (k1 == 3 && i + 1 <= l - 1 && hasCell(i + 1, j - 1, k + 1))
      {
        ai[3] = getFaceValue(i + 1, j - 1, k + 1, 4, flag, l1);
        ai[4] = getFaceValue(i + 1, j - 1, k + 1, 0, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Straight neighbour one step down in j. At j = 0, or with no cube below, it reads face 2 of
   * this cube; otherwise side k1 of the cube below. If that read gives -1, the cube below and
   * across the k1 side is read instead: faces 0, 4 and 5 across i, or 0, 3 and 1 across k.
   */
  public static int[] bottomFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1 };

    if (j == 0)
      ai[0] = getFaceValue(i, j, k, 2, flag, l1);
    else if (!hasCell(i, j - 1, k))
      ai[0] = getFaceValue(i, j, k, 2, flag, l1);
    else
    {
      ai[0] = getFaceValue(i, j - 1, k, k1, flag, l1);
      if (ai[0] == -1)
        if (k1 == 1 && i - 1 >= 0)
        {
          ai[0] = getFaceValue(i - 1, j - 1, k, 0, flag, l1);
          ai[1] = getFaceValue(i - 1, j - 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i - 1, j - 1, k, 5, flag, l1);
        }
        else if (k1 == 3 && i + 1 <= l - 1)
        {
          ai[0] = getFaceValue(i + 1, j - 1, k, 0, flag, l1);
          ai[1] = getFaceValue(i + 1, j - 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i + 1, j - 1, k, 5, flag, l1);
        }
        else if (k1 == 4 && k - 1 >= 0)
        {
          ai[0] = getFaceValue(i, j - 1, k - 1, 0, flag, l1);
          ai[1] = getFaceValue(i, j - 1, k - 1, 3, flag, l1);
          ai[2] = getFaceValue(i, j - 1, k - 1, 1, flag, l1);
        }
        else if (k1 == 5 && k + 1 <= j1 - 1)
        {
          ai[0] = getFaceValue(i, j - 1, k + 1, 0, flag, l1);
          ai[1] = getFaceValue(i, j - 1, k + 1, 3, flag, l1);
          ai[2] = getFaceValue(i, j - 1, k + 1, 1, flag, l1);
        }
    }
    return ai;

  }


  /**
   * Diagonal at (i+1, j−1). At i = l − 1 alone it reads face 3 of (i, j−1, k), and at j = 0 alone
   * face 2 of (i+1, j, k). A present diagonal cube gives side k1 and faces 0 and 1, and for faces
   * 4 and 5 the cube one step along k adds faces 1 and 0.
   */
  public static int[] bottomRightFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == l - 1 && j == 0)
      ai[0] = -1;
    else if (i == l - 1 && j - 1 >= 0)
      ai[0] = getFaceValue(i, j - 1, k, 3, flag, l1);
    else if (i + 1 <= l - 1 && j == 0)
      ai[0] = getFaceValue(i + 1, j, k, 2, flag, l1);
    else
    {
      if (!hasCell(i + 1, j - 1, k))
      {
        ai[0] = getFaceValue(i, j - 1, k, 3, flag, l1);
        ai[1] = getFaceValue(i + 1, j, k, 2, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i + 1, j - 1, k, k1, flag, l1);
        ai[1] = getFaceValue(i + 1, j - 1, k, 0, flag, l1);
        ai[2] = getFaceValue(i + 1, j - 1, k, 1, flag, l1);
      }
      if (k1 == 4 && k - 1 >= 0 && hasCell(i + 1, j - 1, k - 1))
      {
        ai[3] = getFaceValue(i + 1, j - 1, k - 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j - 1, k - 1, 0, flag, l1);
      }
      else if (k1 == 5 && k + 1 <= j1 - 1 && hasCell(i + 1, j - 1, k + 1))
      {
        ai[3] = getFaceValue(i + 1, j - 1, k + 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j - 1, k + 1, 0, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Straight neighbour one step up in i, the mirror of leftFaces. At i = l − 1, or when (i+1, j,
   * k) is empty, it reads face 3 of this cube; otherwise side k1 of the cube there. The fallback
   * reads faces 1, 4 and 5 across j, or 1, 0 and 2 across k.
   */
  public static int[] rightFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1 };

    if (i == l - 1)
      ai[0] = getFaceValue(i, j, k, 3, flag, l1);
    else if (!hasCell(i + 1, j, k))
      ai[0] = getFaceValue(i, j, k, 3, flag, l1);
    else
    {
      ai[0] = getFaceValue(i + 1, j, k, k1, flag, l1);
      if (ai[0] == -1)
        if (k1 == 0 && j + 1 <= i1 - 1)
        {
          ai[0] = getFaceValue(i + 1, j + 1, k, 1, flag, l1);
          ai[1] = getFaceValue(i + 1, j + 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i + 1, j + 1, k, 5, flag, l1);
        }
        else if (k1 == 2 && j - 1 >= 0)
        {
          ai[0] = getFaceValue(i + 1, j - 1, k, 1, flag, l1);
          ai[1] = getFaceValue(i + 1, j - 1, k, 4, flag, l1);
          ai[2] = getFaceValue(i + 1, j - 1, k, 5, flag, l1);
        }
        else if (k1 == 4 && k - 1 >= 0)
        {
          ai[0] = getFaceValue(i + 1, j, k - 1, 1, flag, l1);
          ai[1] = getFaceValue(i + 1, j, k - 1, 0, flag, l1);
          ai[2] = getFaceValue(i + 1, j, k - 1, 2, flag, l1);
        }
        else if (k1 == 5 && k + 1 <= j1 - 1)
        {
          ai[0] = getFaceValue(i + 1, j, k + 1, 1, flag, l1);
          ai[1] = getFaceValue(i + 1, j, k + 1, 0, flag, l1);
          ai[2] = getFaceValue(i + 1, j, k + 1, 2, flag, l1);
        }
    }
    return ai;

  }


  /**
   * Straight neighbour one step down in k. At k = 0, or when (i, j, k−1) is empty, it reads face 4
   * of this cube; otherwise side k1 of the cube there. If that gives -1, the cube across the k1
   * side is read: faces 5, 1 and 3 for faces 0 and 2, or faces 5, 0 and 2 for faces 1 and 3.
   */
  public static int[] backFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1 };

    if (k == 0)
      ai[0] = getFaceValue(i, j, k, 4, flag, l1);
    else if (!hasCell(i, j, k - 1))
      ai[0] = getFaceValue(i, j, k, 4, flag, l1);
    else
    {
      ai[0] = getFaceValue(i, j, k - 1, k1, flag, l1);
      if (ai[0] == -1)
        if (k1 == 0 && j + 1 <= i1 - 1)
        {
          ai[0] = getFaceValue(i, j + 1, k - 1, 5, flag, l1);
          ai[1] = getFaceValue(i, j + 1, k - 1, 1, flag, l1);
          ai[2] = getFaceValue(i, j + 1, k - 1, 3, flag, l1);
        }
        else if (k1 == 2 && j - 1 >= 0)
        {
          ai[0] = getFaceValue(i, j - 1, k - 1, 5, flag, l1);
          ai[1] = getFaceValue(i, j - 1, k - 1, 1, flag, l1);
          ai[2] = getFaceValue(i, j - 1, k - 1, 3, flag, l1);
        }
        else if (k1 == 1 && i - 1 >= 0)
        {
          ai[0] = getFaceValue(i - 1, j, k - 1, 5, flag, l1);
          ai[1] = getFaceValue(i - 1, j, k - 1, 0, flag, l1);
          ai[2] = getFaceValue(i - 1, j, k - 1, 2, flag, l1);
        }
        else if (k1 == 3 && i + 1 <= l - 1)
        {
          ai[0] = getFaceValue(i + 1, j, k - 1, 5, flag, l1);
          ai[1] = getFaceValue(i + 1, j, k - 1, 0, flag, l1);
          ai[2] = getFaceValue(i + 1, j, k - 1, 2, flag, l1);
        }
    }
    return ai;

  }


  /**
   * Diagonal at (i−1, k−1). At i = 0 alone it reads face 1 of (i, j, k−1), and at k = 0 alone face
   * 4 of (i−1, j, k). A present diagonal cube gives side k1 and faces 5 and 3, and for faces 0 and
   * 2 the cube one step along j adds faces 3 and 5.
   */
  public static int[] topLeftBackFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == 0 && k == 0)
      ai[0] = -1;
    else if (i == 0 && k > 0)
      ai[0] = getFaceValue(i, j, k - 1, 1, flag, l1);
    else if (i - 1 >= 0 && k == 0)
      ai[0] = getFaceValue(i - 1, j, k, 4, flag, l1);
    else
    {
      if (!hasCell(i - 1, j, k - 1))
      {
        ai[0] = getFaceValue(i, j, k - 1, 1, flag, l1);
        ai[1] = getFaceValue(i - 1, j, k, 4, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i - 1, j, k - 1, k1, flag, l1);
        ai[1] = getFaceValue(i - 1, j, k - 1, 5, flag, l1);
        ai[2] = getFaceValue(i - 1, j, k - 1, 3, flag, l1);
      }
      if (k1 == 0 && j + 1 <= i1 - 1 && hasCell(i - 1, j + 1, k - 1))
      {
        ai[3] = getFaceValue(i - 1, j + 1, k - 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j + 1, k - 1, 5, flag, l1);
      }
      else if (k1 == 2 && j - 1 >= 0 && hasCell(i - 1, j - 1, k - 1))
      {
        ai[3] = getFaceValue(i - 1, j - 1, k - 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j - 1, k - 1, 5, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Diagonal at (i+1, k−1). At i = l − 1 alone it reads face 3 of (i, j, k−1), and at k = 0 alone
   * face 4 of (i+1, j, k). A present diagonal cube gives side k1 and faces 5 and 1, and for faces
   * 0 and 2 the cube one step along j adds faces 1 and 5.
   */
  public static int[] rightBackFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == l - 1 && k == 0)
      ai[0] = -1;
    else if (i == l - 1 && k - 1 >= 0)
      ai[0] = getFaceValue(i, j, k - 1, 3, flag, l1);
    else if (i + 1 <= l - 1 && k == 0)
      ai[0] = getFaceValue(i + 1, j, k, 4, flag, l1);
    else
    {
      if (!hasCell(i + 1, j, k - 1))
      {
        ai[0] = getFaceValue(i, j, k - 1, 3, flag, l1);
        ai[1] = getFaceValue(i + 1, j, k, 4, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i + 1, j, k - 1, k1, flag, l1);
        ai[1] = getFaceValue(i + 1, j, k - 1, 5, flag, l1);
        ai[2] = getFaceValue(i + 1, j, k - 1, 1, flag, l1);
      }
      if (k1 == 0 && j + 1 <= i1 - 1 && hasCell(i + 1, j + 1, k - 1))
      {
        ai[3] = getFaceValue(i + 1, j + 1, k - 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j + 1, k - 1, 5, flag, l1);
      }
      else if (k1 == 2 && j - 1 >= 0 && hasCell(i + 1, j - 1, k - 1))
      {
        ai[3] = getFaceValue(i + 1, j - 1, k - 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j - 1, k - 1, 5, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Straight neighbour one step up in k. At the high-k edge, or when (i, j, k+1) is empty, it
   * reads face 5 of this cube; otherwise side k1 of the cube there. The fallback reads faces 4, 1
   * and 3 across j, or 4, 0 and 2 across i.
   */
  public static int[] frontFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1 };

    if (k == j1 - 1)
      ai[0] = getFaceValue(i, j, k, 5, flag, l1);
    else if (!hasCell(i, j, k + 1))
      ai[0] = getFaceValue(i, j, k, 5, flag, l1);
    else
    {
      ai[0] = getFaceValue(i, j, k + 1, k1, flag, l1);
      if (ai[0] == -1)
        if (k1 == 0 && j + 1 <= i1 - 1)
        {
          ai[0] = getFaceValue(i, j + 1, k + 1, 4, flag, l1);
          ai[1] = getFaceValue(i, j + 1, k + 1, 1, flag, l1);
          ai[2] = getFaceValue(i, j + 1, k + 1, 3, flag, l1);
        }
        else if (k1 == 2 && j - 1 >= 0)
        {
          ai[0] = getFaceValue(i, j - 1, k + 1, 4, flag, l1);
          ai[1] = getFaceValue(i, j - 1, k + 1, 1, flag, l1);
          ai[2] = getFaceValue(i, j - 1, k + 1, 3, flag, l1);
        }
        else if (k1 == 1 && i - 1 >= 0)
        {
          ai[0] = getFaceValue(i - 1, j, k + 1, 4, flag, l1);
          ai[1] = getFaceValue(i - 1, j, k + 1, 0, flag, l1);
          ai[2] = getFaceValue(i - 1, j, k + 1, 2, flag, l1);
        }
        else if (k1 == 3 && i + 1 <= l - 1)
        {
          ai[0] = getFaceValue(i + 1, j, k + 1, 4, flag, l1);
          ai[1] = getFaceValue(i + 1, j, k + 1, 0, flag, l1);
          ai[2] = getFaceValue(i + 1, j, k + 1, 2, flag, l1);
        }
    }
    return ai;

  }


  /**
   * Diagonal at (i−1, k+1). At i = 0 alone it reads face 1 of (i, j, k+1), and at the high-k edge
   * alone face 5 of (i−1, j, k). A present diagonal cube gives side k1 and faces 4 and 3, and for
   * faces 0 and 2 the cube one step along j adds faces 3 and 4.
   */
  public static int[] topLeftFrontFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == 0 && k == j1 - 1)
      ai[0] = -1;
    else if (i == 0 && k + 1 <= j1 - 1)
      ai[0] = getFaceValue(i, j, k + 1, 1, flag, l1);
    else if (i - 1 >= 0 && k == j1 - 1)
      ai[0] = getFaceValue(i - 1, j, k, 5, flag, l1);
    else
    {
      if (!hasCell(i - 1, j, k + 1))
      {
        ai[0] = getFaceValue(i, j, k + 1, 1, flag, l1);
        ai[1] = getFaceValue(i - 1, j, k, 5, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i - 1, j, k + 1, k1, flag, l1);
        ai[1] = getFaceValue(i - 1, j, k + 1, 4, flag, l1);
        ai[2] = getFaceValue(i - 1, j, k + 1, 3, flag, l1);
      }
      if (k1 == 0 && j + 1 <= i1 - 1 && hasCell(i - 1, j + 1, k + 1))
      {
        ai[3] = getFaceValue(i - 1, j + 1, k + 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j + 1, k + 1, 4, flag, l1);
      }
      else if (k1 == 2 && j - 1 >= 0 && hasCell(i - 1, j - 1, k + 1))
      {
        ai[3] = getFaceValue(i - 1, j - 1, k + 1, 3, flag, l1);
        ai[4] = getFaceValue(i - 1, j - 1, k + 1, 4, flag, l1);
      }
    }
    return ai;

  }


  /**
   * Diagonal at (i+1, k+1). At i = l − 1 alone it reads face 3 of (i, j, k+1), and at the high-k
   * edge alone face 5 of (i+1, j, k). A present diagonal cube gives side k1 and faces 4 and 1, and
   * for faces 0 and 2 the cube one step along j adds faces 1 and 4.
   */
  public static int[] topRightFrontFaces(int i, int j, int k, int l, int i1, int j1, int k1, boolean flag, int l1)
  {

    int ai[] = { -1, -1, -1, -1, -1 };

    if (i == l - 1 && k == j1 - 1)
      ai[0] = -1;
    else if (i == l - 1 && k + 1 <= j1 - 1)
      ai[0] = getFaceValue(i, j, k + 1, 3, flag, l1);
    else if (i + 1 <= l - 1 && k == j1 - 1)
      ai[0] = getFaceValue(i + 1, j, k, 5, flag, l1);
    else
    {
      if (!hasCell(i + 1, j, k + 1))
      {
        ai[0] = getFaceValue(i, j, k + 1, 3, flag, l1);
        ai[1] = getFaceValue(i + 1, j, k, 5, flag, l1);
      }
      else
      {
        ai[0] = getFaceValue(i + 1, j, k + 1, k1, flag, l1);
        ai[1] = getFaceValue(i + 1, j, k + 1, 4, flag, l1);
        ai[2] = getFaceValue(i + 1, j, k + 1, 1, flag, l1);
      }
      if (k1 == 0 && j + 1 <= i1 - 1 && hasCell(i + 1, j + 1, k + 1))
      {
        ai[3] = getFaceValue(i + 1, j + 1, k + 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j + 1, k + 1, 4, flag, l1);
      }
      else if (k1 == 2 && j - 1 >= 0 && hasCell(i + 1, j - 1, k + 1))
      {
        ai[3] = getFaceValue(i + 1, j - 1, k + 1, 1, flag, l1);
        ai[4] = getFaceValue(i + 1, j - 1, k + 1, 4, flag, l1);
      }
    }
    return ai;

  }


  public int getMineCount()
  {

    return mineCount;

  }


  public void drawFog(GL10 gl10)
  {

    // When fogEnabled is false nothing is set, and the GL context keeps whatever fog parameters it
    // already had.
    if (fogEnabled)
    {

      // Only the parameters are set here; this method does not enable fog.
      gl10.glFogx(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
      // With GL_LINEAR, fog is absent at fogStart and full at fogEnd, in eye-space distance.
      gl10.glFogf(GL10.GL_FOG_START, fogStart);
      gl10.glFogf(GL10.GL_FOG_END, fogEnd);
      gl10.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);

    }
  }


  /**
   * Passes the shared cube list and the other arguments unchanged to the draw method picked by
   * levelType, 0 to 11. The initial -1 and any other value use LevelGen0.
   */
  public void drawLevel(GL10 gl10, float af[], float f, float f1, float f2, float f3, boolean flag, boolean flag1)
  {

    switch (levelType)
    {

      case 0:
        LevelGen0.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
        break;
      case 1:
        LevelGen1.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 2:
        LevelGen2.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 3:
        LevelGen3.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 4:
        LevelGen4.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 5:
        LevelGen5.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 6:
        LevelGen6.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 7:
        LevelGen7.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 8:
        LevelGen8.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 9:
        LevelGen9.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 10:
        LevelBoard.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
          break;
      case 11:
        BoardView.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
        break;
      default:
        LevelGen0.draw(cellTypes, gl10, af, f, f1, f2, f3, flag, flag1);
        break;
    }

  }


  public int getFlagCount()
  {

    return flagCount;

  }


  /**
   * Face j of cube i is left out of the new layout.
   */
  public void replaceMines(int i, int j)
  {

    placeMines(i, j);
    // Numbers depend on the mine layout, so they are recomputed only after placeMines.
    updateCellHints();

  }


  public int getRecordsId()
  {

    return recordsId;

  }


  public void openCell(int i, int j)
  {

    if (i > 0 && i <= cellCount)
    {

      if (!firstMoveDone)
      {

        // Set before any check, so the first-move handling runs only once per board.
        firstMoveDone = true;

        // The first opened face is never a mine: the mines are placed again
        if (((Cube) cellTypes.get(i)).getFaceState(j) == 14)
        {

          // Every cube is reset before mines are placed again, which clears the old mines.
          // replaceMines then excludes this face and recomputes every number.
          resetCells();
          replaceMines(i, j);

        }

        // The clock and gameState 2 start on the first opened face, after any new layout.
        GameControl.startTime = System.currentTimeMillis();
        GameControl.gameState = 2;

      }

      // The tap plays only for a face that was not yet revealed before this move.
      if (vibrationEnabled && !((Cube) cellTypes.get(i)).isRevealed(j))
      {

        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(shortVibratePattern, -1);

      }

      // The display state is read before reveal, because the test against 13 below needs its value
      // from before this move.
      int k = ((Cube) cellTypes.get(i)).getDisplayState(j);
      int l = ((Cube) cellTypes.get(i)).reveal(j);

      // reveal's result picks the follow-up: 0 spreads the opening through revealCell, 1 to 12
      // tries the marked-count opening in expandCell, and 15 ends the game. Any other value does
      // nothing more.
      switch (l)
      {

        case 0:
          revealCell(i, j);
          break;
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
          // Example: a face that reveals 3 with exactly three marked neighbours opens the rest,
          // unless its display state before this call was 13.
          if (k != 13) expandCell(i, j, l);
          break;
        case 15:
          GameControl.gameState = 3;

          if (vibrationEnabled)
          {

            Vibrator vibrator1 = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator1.vibrate(longVibratePattern, -1);

          }
          revealAllMines();
          break;
      }

    }
  }


  /**
   * Lays out new mines with no face excluded, since id 0 is never drawn, then recomputes the
   * numbers. Cubes are not reset here, and firstMoveDone keeps its value.
   */
  public void restartGame()
  {

    placeMines(0, 0);
    updateCellHints();

  }


  /**
   * On a face that is already revealed this acts as an open, which for a numbered face can reach
   * expandCell. On a hidden face it flips the mark that countFlags later counts as 17. Ids outside
   * 1..cellCount are ignored.
   */
  public void toggleFlag(int i, int j)
  {

    if (i > 0 && i <= cellCount)
      if (((Cube) cellTypes.get(i)).isRevealed(j))
        openCell(i, j);
      else
        ((Cube) cellTypes.get(i)).toggleMark(j);

  }


  /**
   * This clears the pressed state of every cube. pressCell and releaseCell press and release
   * single faces, ignoring ids outside 1..cellCount.
   */
  public void releaseCells()
  {

    for (int i = 0; i < boardWidth; i++)
    {

      for (int j = 0; j < boardHeight; j++)
      {

        for (int k = 0; k < boardDepth; k++)
        {

          if (cellGrid[i][j][k] == -1 || cellGrid[i][j][k] == 0)
            continue;
          Cube cube = (Cube) cellTypes.get(cellGrid[i][j][k]);
          cube.resetPressed();

        }

      }

    }

  }


  public void pressCell(int i, int j)
  {

    if (i > 0 && i <= cellCount)
      ((Cube) cellTypes.get(i)).press(j);

  }


  public void releaseCell(int i, int j)
  {

    if (i > 0 && i <= cellCount)
      ((Cube) cellTypes.get(i)).release(j);

  }

}
