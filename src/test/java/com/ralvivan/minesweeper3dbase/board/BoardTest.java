/*
 * Checks Board's rules on every board class by reading its private statics through reflection.
 * BOARDS maps each board type to a class, board builds one with that type, start deals the mines
 * and sets GameControl's counters as the game screen does, and faces lists the enabled faces by
 * their hidden value, where 14 is a mine. The tests cover grid and cube-list agreement, winning,
 * the first-mine move, flooding, flags and chords, record ids and pick colours.
 */
package com.ralvivan.minesweeper3dbase.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.GameControl;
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

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntPredicate;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	/**
	 * Position in this array is the board type passed to each constructor, 0 to 11.
	 */
	private static final Class<?>[] BOARDS = { LevelGen0.class, LevelGen1.class, LevelGen2.class, LevelGen3.class,
			LevelGen4.class, LevelGen5.class, LevelGen6.class, LevelGen7.class, LevelGen8.class, LevelGen9.class,
			LevelBoard.class, BoardView.class };

	/**
	 * Uses each class's (Context, int, int) constructor, passing the board type and difficulty.
	 */
	private static Board board(int type, int difficulty) throws Exception {
		return (Board) BOARDS[type].getConstructor(Context.class, int.class, int.class)
				.newInstance(RuntimeEnvironment.getApplication(), type, difficulty);
	}

	private static Object get(Class<?> c, Object owner, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static Cube cube(int id) throws Exception {
		return (Cube) ((ArrayList) get(Board.class, null, "cellTypes")).get(id);
	}

	/** Enabled faces {cube id, side} of the current board whose hidden value passes the test. */
	private static List<int[]> faces(IntPredicate value) throws Exception {
		List<int[]> faces = new ArrayList<>();
		// Face values are read after restartGame has dealt the mines, so start must come first.
		ArrayList cubes = (ArrayList) get(Board.class, null, "cellTypes");
		for (int n = 1; n < cubes.size(); n++)
			for (int side = 0; side < 6; side++)
				if (cube(n).isEnabled(side) && value.test(cube(n).getFaceState(side))) faces.add(new int[] { n, side });
		return faces;
	}

	/** Deals the mines and sets GameControl's statics as GameControl.onCreate does. */
	private static Board start(Board board) {
		board.restartGame();
		GameControl.gameState = 1;
		GameControl.revealedCount = 0;
		GameControl.markedCount = 0;
		GameControl.targetCount = board.getFlagCount();
		return board;
	}

	/**
	 * For each board and difficulty the enabled faces must split into flag count plus mine count,
	 * with exactly mineCount faces holding 14. The grid, last built at difficulty 2, must hold
	 * each cube id once and otherwise only -1 or 0; each cube's index must equal its list
	 * position, cellCount must be the list size less one, and the board's width, height and depth
	 * must match the grid's sides.
	 */
	@Test
	public void everyBoardsCubeListMatchesItsGridAndFaceCount() throws Exception {
		for (int type = 0; type < BOARDS.length; type++) {
			for (int difficulty = 0; difficulty < 3; difficulty++) {
				Board b = start(board(type, difficulty));
				assertEquals("board " + type, faces(v -> true).size(), b.getFlagCount() + b.getMineCount());
				assertEquals("board " + type, b.getMineCount(), faces(v -> v == 14).size());
			}
			int[][][] grid = (int[][][]) get(Board.class, null, "cellGrid");
			int[] seen = new int[((ArrayList) get(Board.class, null, "cellTypes")).size()];
			for (int[][] plane : grid)
				for (int[] row : plane)
					for (int id : row)
						if (id > 0) seen[id]++;
						else assertTrue("board " + type + " holds " + id, id == -1 || id == 0);
			for (int n = 1; n < seen.length; n++) {
				assertEquals("board " + type + " cube " + n, 1, seen[n]);
				assertEquals("board " + type + " cube " + n, n, (int) get(Cube.class, cube(n), "index"));
			}
			assertEquals("board " + type, seen.length - 1, (int) get(Board.class, null, "cellCount"));
			assertArrayEquals("board " + type, new int[] { grid.length, grid[0].length, grid[0][0].length },
					new int[] { (int) get(Board.class, null, "boardWidth"), (int) get(Board.class, null, "boardHeight"),
							(int) get(Board.class, null, "boardDepth") });
		}
	}

	@Test
	public void openingEverySafeFaceWinsAPyramidAtMedium() throws Exception {
		// Medium pyramid: opening every non-mine face must never lose and must end in a win with
		// every target face revealed.
		Board b = start(new LevelGen1(RuntimeEnvironment.getApplication(), 1, 1));
		for (int[] face : faces(v -> v != 14)) {
			b.openCell(face[0], face[1]);
			assertTrue(GameControl.gameState != 3);
		}
		assertEquals(4, GameControl.gameState);
		assertEquals(GameControl.targetCount, GameControl.revealedCount);
	}

	/**
	 * On the hard pyramid, opening a mine first must move it away, leaving that face revealed with
	 * a number below 13 and the mine count the same; opening any mine after that loses and reveals
	 * every mine.
	 */
	@Test
	public void firstOpenedMineMovesAwayAndALaterMineLoses() throws Exception {
		Board b = start(board(1, 2));
		int[] first = faces(v -> v == 14).get(0);
		b.openCell(first[0], first[1]);
		assertEquals(2, GameControl.gameState);
		assertTrue(cube(first[0]).isRevealed(first[1]));
		assertTrue(cube(first[0]).getFaceState(first[1]) < 13);
		List<int[]> mines = faces(v -> v == 14);
		assertEquals(b.getMineCount(), mines.size());

		b.openCell(mines.get(0)[0], mines.get(0)[1]);
		assertEquals(3, GameControl.gameState);
		for (int[] mine : mines) assertTrue(cube(mine[0]).isRevealed(mine[1]));
	}

	/**
	 * mineCount is set after the board is built and before start deals, so no face holds a mine
	 * and every face is 0; the target becomes all those faces, and opening one must flood every
	 * face open and win.
	 */
	@Test
	public void aZeroFaceFloodsEveryBoardOpenWhenNoMineIsLaid() throws Exception {
		for (int type = 0; type < BOARDS.length; type++) {
			Board b = board(type, 0);
			Board.mineCount = 0;
			start(b);
			List<int[]> all = faces(v -> v == 0);
			GameControl.targetCount = all.size();
			b.openCell(all.get(0)[0], all.get(0)[1]);
			assertEquals("board " + type, all.size(), GameControl.revealedCount);
			assertEquals("board " + type, 4, GameControl.gameState);
		}
	}

	/**
	 * With one mine on the easy pyramid, a flag stops its face from opening and unflagging clears
	 * it, and opening a revealed 1 again opens nothing until its mine is flagged, when it opens
	 * all the rest and wins with the mine still hidden.
	 */
	@Test
	public void flagsBlockOpeningAndMatchingFlagsOpenTheRest() throws Exception {
		Board b = board(1, 0);
		Board.mineCount = 1;
		start(b);
		// Needs at least one face each of value 14, 1 and 0.
		int[] mine = faces(v -> v == 14).get(0), one = faces(v -> v == 1).get(0), zero = faces(v -> v == 0).get(0);
		b.openCell(one[0], one[1]);
		assertEquals(1, GameControl.revealedCount);

		b.toggleFlag(zero[0], zero[1]);
		assertTrue(cube(zero[0]).isMarked(zero[1]));
		assertEquals(1, GameControl.markedCount);
		b.openCell(zero[0], zero[1]);
		assertFalse(cube(zero[0]).isRevealed(zero[1]));
		b.toggleFlag(zero[0], zero[1]);
		assertFalse(cube(zero[0]).isMarked(zero[1]));
		assertEquals(0, GameControl.markedCount);

		// The chord: without the flag the open number opens nothing, with it the rest opens.
		b.openCell(one[0], one[1]);
		assertEquals(1, GameControl.revealedCount);
		b.toggleFlag(mine[0], mine[1]);
		// Win target becomes every non-mine face, the same set the chord must open.
		GameControl.targetCount = faces(v -> v != 14).size();
		b.openCell(one[0], one[1]);
		assertEquals(4, GameControl.gameState);
		assertEquals(GameControl.targetCount, GameControl.revealedCount);
		assertFalse(cube(mine[0]).isRevealed(mine[1]));
	}

	/**
	 * 12 board types × 3 difficulties must map to 36 distinct ids from 1 to 36, and a difficulty
	 * of 3 or -1, type 12 or type -1 must give 0.
	 */
	@Test
	public void recordIdsAreDistinctPerBoardAndDifficulty() {
		Set<Integer> ids = new HashSet<>();
		for (int type = 0; type < 12; type++)
			for (int difficulty = 0; difficulty < 3; difficulty++) {
				int id = Board.levelRecordsId(type, difficulty);
				assertTrue(id >= 1 && id <= 36);
				ids.add(id);
			}
		assertEquals(36, ids.size());
		for (int[] p : new int[][] { { 0, 3 }, { 11, -1 }, { 12, 0 }, { -1, 1 } })
			assertEquals(0, Board.levelRecordsId(p[0], p[1]));
	}

	/**
	 * Draws cubes 0 to 255 in pick mode and checks that the colour of each face, once turned into
	 * bytes as GL reads them back, gives the cube id through cellIndex and the face through
	 * sideOf.
	 */
	@Test
	public void pickColoursReadBackAsCubeAndFace() {
		GameControl.zMajor = true;
		List<Object[]> colours = new ArrayList<>();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					// Keeps each glColor4x argument list; the last six per cube are its six face
					// colours.
					if (method.getName().equals("glColor4x")) colours.add(args);
					return null;
				});
		Cube.loadBuffers(gl, RuntimeEnvironment.getApplication());
		for (int n = 0; n < 256; n++) {
			colours.clear();
			new Cube(n, true, true, true, true, true, true).draw(gl, true);
			for (int face = 0; face < 6; face++) {
				int[] c = new int[4];
				for (int i = 0; i < 4; i++) {
					// The byte GL reads back, quantised as GameRenderer does
					int v = (byte) Math.round((Integer) colours.get(colours.size() - 6 + face)[i] / 65536.0 * 255) / 8 * 8;
					c[i] = v < 0 ? v + 256 : v;
				}
				assertEquals(n, Cube.cellIndex(c[0], c[1], c[2], c[3]));
				assertEquals(face, Cube.sideOf(c[0], c[1], c[2], c[3]));
			}
		}
	}
}
