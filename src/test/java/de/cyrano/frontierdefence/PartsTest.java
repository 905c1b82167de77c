/*
 * Tests the pieces beside the board one by one: language tables, monster stats from the factory,
 * button and menu hit tests, sprite frame timing and the random helpers. Each piece is built
 * directly with literal sizes and coordinates, without the activity or the game loop.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import de.cyrano.graphics.SpriteAnimation;
import de.cyrano.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** The rules of the parts beside the board: texts, monster making, controls, sprites, chance. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PartsTest
{
	@Test
	public void unknownLanguageCodesFallThroughToEnglish()
	{
		for (int code : new int[] { 7, -1 })
		{
			// Switching to German, 0, first makes the English texts below come from the fallback.
			// The unknown code itself is kept in sprache.
			TEXT.changeLanguage(0);
			TEXT.changeLanguage(code);
			assertEquals(code, TEXT.sprache);
			assertEquals("Choose Map", TEXT.menu[0][0]);
			assertEquals("Music", TEXT.music);
		}
		TEXT.changeLanguage(2);
		assertEquals("Choisir une carte", TEXT.menu[0][0]);
	}

	@Test
	public void magicalMonstersCarryExtraCrystalsAndDifficultyScalesThem()
	{
		Context context = RuntimeEnvironment.getApplication();
		Board board = new Board(10, 10, 48, 48, 24, 16, context);
		board.setCurrentLevel((byte) 2);
		// Drop crystals by monster type at difficulty 2.
		int[][] crystals = { { 30, 0 }, { 50, 1 }, { 57, 1 }, { 300, 2 }, { 310, 4 }, { 311, 7 } };
		for (int[] c : crystals)
			assertEquals("type " + c[0], c[1], MonsterFactory.getMonster(c[0], true, 0, board, context).getDropCrystals());

		// Type 0 LP by difficulty and map: 45, 54 and 60 on map 0 at difficulties 0 to 2, and 41
		// on map 3 at difficulty 0.
		int[][] lpByLevelAndMap = { { 0, 0, 45 }, { 1, 0, 54 }, { 2, 0, 60 }, { 0, 3, 41 } };
		for (int[] c : lpByLevelAndMap)
		{
			board.setCurrentLevel((byte) c[0]);
			board.currentMap = c[1];
			Monster m = MonsterFactory.getMonster(0, true, 0, board, context);
			assertEquals(c[2], m.getMaxLP());
			assertEquals(c[2], m.getLP());
		}
		board.setCurrentLevel((byte) 2);
		board.currentMap = 0;
		board.actualMonsterWave = 16;
		// Type 40 at wave 16 on difficulty 2 with third argument 3 gets 400 shield and armor 2 on
		// map 0, and 320 and 3 on map 2. The 3 comes back as its delay.
		Monster bee = MonsterFactory.getMonster(40, true, 3, board, context);
		assertEquals(400, bee.getShield());
		assertEquals(2, bee.getArmor());
		assertEquals(3, bee.getDelay());
		board.currentMap = 2;
		bee = MonsterFactory.getMonster(40, true, 3, board, context);
		assertEquals(320, bee.getShield());
		assertEquals(3, bee.getArmor());
	}

	@Test
	public void aButtonTakesHitsInsideAndTellsTheSideOfThePad()
	{
		int[] runs = { 0 };
		Button button = new Button("", new Rect(0, 0, 90, 60), () -> runs[0]++);
		// The right edge, x 90, lies outside, so only the first click runs the action.
		assertTrue(button.onClick(10, 10));
		assertFalse(button.onClick(90, 10));
		assertEquals(1, runs[0]);
		// getBorder numbers the sides 0 top, 1 right, 2 bottom, 3 left. After moveTo the old spot
		// gives -1, and once hidden the button takes no click and reports no side.
		assertEquals(0, button.getBorder(45, 10));
		assertEquals(1, button.getBorder(80, 50));
		assertEquals(2, button.getBorder(45, 50));
		assertEquals(3, button.getBorder(10, 50));
		button.moveTo(100, 100);
		assertEquals(0, button.getBorder(145, 110));
		assertEquals(-1, button.getBorder(45, 10));
		button.hide();
		assertFalse(button.onClick(110, 110));
		assertEquals(-1, button.getBorder(145, 110));
	}

	@Test
	public void aMenuFindsItsRowsAndStopsAtAHiddenOne()
	{
		Menu menu = new Menu(new Rect(0, 0, 100, 300), 3);
		for (int i = 0; i < 3; i++)
			menu.addMenu(i, "" + i, null);
		// 300 px over 3 rows gives each row 100; y 197, near the foot of row 1, counts as no row.
		assertEquals(1, menu.checkMenu(50, 150));
		assertEquals(-1, menu.checkMenu(50, 197));
		menu.hide(1);
		// Once row 1 is hidden, row 2 below it is no longer found, while row 0 still is.
		assertEquals(-1, menu.checkMenu(50, 250));
		assertEquals(0, menu.checkMenu(50, 50));
	}

	@Test
	public void aMultiButtonNumbersItsCellsRowByRow()
	{
		MultiButton cells = new MultiButton(0, 0, 4, 2, 7, Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888));
		// Cells of 60 px are numbered row by row, four to a row, so (10, 70) is cell 4; (200, 70)
		// would be cell 7 and gives -1.
		assertEquals(1, cells.onClick(70, 10));
		assertEquals(4, cells.onClick(10, 70));
		assertEquals(-1, cells.onClick(200, 70));
		cells.moveTo(100, 0);
		assertEquals(0, cells.onClick(110, 10));
		cells.hide();
		assertEquals(-1, cells.onClick(110, 10));
	}

	/** The frame that the animation draws now, told by its colour. */
	static int frame(SpriteAnimation animation, long time)
	{
		Bitmap screen = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		animation.draw(new Canvas(screen), 0, 0, time);
		int colour = screen.getPixel(0, 0);
		// The red, green and blue pixels of the sheet mark frames 0, 1 and 2.
		return colour == Color.RED ? 0 : colour == Color.GREEN ? 1 : 2;
	}

	@Test
	public void aLoopWrapsAndAOneShotStopsOnItsFrame()
	{
		Bitmap sheet = Bitmap.createBitmap(new int[] { Color.RED, Color.GREEN, Color.BLUE }, 3, 1, Bitmap.Config.ARGB_8888);
		SpriteAnimation loop = new SpriteAnimation(sheet, 1000, 3, true, 0);
		// The loop moves one frame per call here and wraps from 2 to 0.
		assertEquals(1, frame(loop, 10));
		assertEquals(2, frame(loop, 20));
		assertEquals(0, frame(loop, 30));

		SpriteAnimation once = new SpriteAnimation(sheet, 1000, 3, false, 1);
		assertEquals(0, frame(once, 10));
		// The one-shot shows frame 0 until rewound, then runs on and rests on frame 1, its last
		// constructor argument, instead of wrapping.
		once.rewind();
		assertEquals(1, frame(once, 20));
		assertEquals(2, frame(once, 30));
		assertEquals(1, frame(once, 40));
		assertEquals(1, frame(once, 50));
	}

	@Test
	public void randomNumbersStayWithinTheirBounds()
	{
		for (int i = 0; i < 1000; i++)
		{
			int n = Random.number(3);
			assertTrue(n >= 0 && n < 3);
			// A bound of 0 or below gives 0, and roll(1) succeeds in every round.
			assertEquals(0, Random.number(0));
			assertEquals(0, Random.number(-5));
			assertTrue(Random.roll(1));
		}
	}
}
