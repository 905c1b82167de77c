/*
 * Plays a running map through the activity's touch path with the Game helper. Taps on the arrow
 * pad move the worker, and the action button opens the build or upgrade cells. Ticks advance the
 * waves until the asserted state appears. The int pairs at the top are the screen coordinates of
 * those controls, and a map on difficulty 0 starts with 240 gold, the base of the gold checks.
 */
package de.cyrano.frontierdefence;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** The jobs of a running map, each through the activity's touch path and the game's ticks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MapJobsTest
{
	static final int[] UP = { 405, 680 }, RIGHT = { 455, 725 }, DOWN = { 405, 770 }, LEFT = { 355, 725 };
	static final int[] SPEAR = { 30, 720 }, ELECTRO = { 210, 720 }, ULTIMATE = { 150, 770 };
	static final int[] UPGRADE = { 30, 770 }, SELL = { 90, 770 };

	static Game go(Game game, int[]... steps)
	{
		for (int[] step : steps)
			game.tap(step[0], step[1]);
		return game;
	}

	static void assertMessage(String first, String second, Board board)
	{
		assertEquals(first, board.getMyMessage()[0].getMessage()[0]);
		assertEquals(second, board.getMyMessage()[0].getMessage()[1]);
	}

	@Test
	public void theWorkerMovesWrapsAtTheEdgesAndPicksUpLoot() throws Exception
	{
		Game game = Game.onMap(0);
		Board board = game.board();
		assertEquals(2, board.getcX());
		assertEquals(0, board.getcY());
		// The worker starts at (2, 0) and the grid wraps: up from row 0 lands on row 9, left from
		// column 0 on column 9, and right from 9 on 0.
		go(game, UP);
		assertEquals(9, board.getcY());
		go(game, DOWN, LEFT, LEFT, LEFT);
		assertEquals(0, board.getcY());
		assertEquals(9, board.getcX());
		go(game, RIGHT);
		assertEquals(0, board.getcX());
		board.getMyField()[1][0].setLoot(new short[] { 25, 2 });
		// Stepping onto loot of 25 gold and 2 crystals collects it, 240 + 25 = 265 gold, and
		// clears the cell's loot.
		go(game, RIGHT);
		assertEquals(265, board.getGold());
		assertEquals(25, board.totalGold);
		assertEquals(2, board.getCrystals());
		assertArrayEquals(new short[] { 0, 0 }, board.getMyField()[1][0].getLoot());
	}

	@Test
	public void aTowerIsBuiltOnATreeOrRefusedWithItsMessage() throws Exception
	{
		Game game = Game.onMap(0);
		Board board = game.board();
		game.action(SPEAR[0], SPEAR[1]);
		assertMessage("You can only build", "towers on trees!", board);
		go(game, RIGHT);
		board.setGold(10);
		game.action(SPEAR[0], SPEAR[1]);
		assertMessage("Not enough", "gold!", board);
		board.setGold(240);
		game.action(ELECTRO[0], ELECTRO[1]);
		assertMessage("Not enough", "crystals", board);
		// On the tree at (3, 0) the spear tower is built for 80, taking gold from 240 to 160.
		game.action(SPEAR[0], SPEAR[1]);
		assertEquals(Tower.PFEIL_TURM, board.towerAt(3, 0).getTowerTyp());
		assertEquals(160, board.getGold());

		board.setGold(1000);
		board.setCrystals(20);
		// The ultimate tower costs 400 gold and 7 crystals, and a second one at (7, 0) is refused.
		go(game, RIGHT, RIGHT, RIGHT).action(ULTIMATE[0], ULTIMATE[1]);
		assertEquals(Tower.ULTIMATE_TURM, board.towerAt(6, 0).getTowerTyp());
		assertEquals(600, board.getGold());
		assertEquals(13, board.getCrystals());
		go(game, RIGHT).action(ULTIMATE[0], ULTIMATE[1]);
		assertMessage("Not", "aviable", board);
		assertNull(board.towerAt(7, 0));
	}

	@Test
	public void aTowerIsUpgradedAndSold() throws Exception
	{
		Game game = go(Game.onMap(0), RIGHT).action(SPEAR[0], SPEAR[1]);
		Board board = game.board();
		// Upgrading to level 1 costs 32, from 160 to 128; selling returns 72 and leaves the tree.
		game.action(UPGRADE[0], UPGRADE[1]);
		assertEquals(1, board.getMyField()[3][0].getUpgradeLevel());
		assertEquals(128, board.getGold());
		assertMessage("upgrade", "to level 1", board);
		game.action(SELL[0], SELL[1]);
		assertEquals(200, board.getGold());
		assertNull(board.towerAt(3, 0));
		assertTrue(board.isTreeAt(3, 0));
	}

	/** Ticks until the condition holds, as many as a map may take. */
	static void until(Game game, java.util.function.BooleanSupplier condition)
	{
		// Gives up after 2000 ticks, then fails if the condition still does not hold.
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++)
			game.tick();
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void aWaveWalksKillsTheWorkerEscapesAndDiesToATower() throws Exception
	{
		Game game = go(Game.onMap(0), RIGHT).action(SPEAR[0], SPEAR[1]);
		// The worker stands at (2, 1) with the build menu open when the first monster enters at
		// (0, 1).
		go(game, LEFT, DOWN).tap(40, 750);
		Board board = game.board();
		assertTrue(board.isMenuActive());
		until(game, () -> board.myMonster[0].isActive());
		assertEquals(0, board.myMonster[0].getXPos());
		assertEquals(1, board.myMonster[0].getYPos());

		// The monster reaches the worker: 10 LP are lost, all 160 gold drops as loot where it
		// stood, and the worker is back at (2, 0).
		until(game, () -> board.getLP() < 100);
		assertEquals(90, board.getLP());
		assertEquals(0, board.getGold());
		assertEquals(160, board.getMyField()[2][1].getLoot()[0]);
		assertEquals(2, board.getcX());
		assertEquals(0, board.getcY());
		// The build menu closes with the death and the arrow pad moves the worker again.
		go(game, RIGHT);
		assertEquals(3, board.getcX());

		// The next loss of 5 LP comes from a monster escaping at (8, 0), which is marked 21.
		until(game, () -> board.getLP() < 90);
		assertEquals(85, board.getLP());
		assertEquals(21, board.getMyField()[8][0].getLayer()[1]);

		until(game, () -> board.myMonster[0].isActive());
		// With LP 1, the next monster dies to the spear tower at (1, 1), leaving -2 and 4 gold of
		// loot there, and no LP are lost.
		board.myMonster[0].setLP(1);
		until(game, () -> !board.myMonster[0].isActive());
		assertEquals(85, board.getLP());
		assertEquals(-2, board.getMyField()[1][1].getLayer()[1]);
		assertEquals(4, board.getMyField()[1][1].getLoot()[0]);
	}

	@Test
	public void theLastWaveWinsTheMapAndUnlocksTheNext() throws Exception
	{
		Game game = Game.onMap(1);
		Board board = game.board();
		until(game, () -> board.maxWaves > 0);
		board.removeAllMonster();
		// With the board empty and the wave at the last one, the next wave start ends the map as
		// won.
		board.actualMonsterWave = board.maxWaves;
		board.score = 500;
		until(game, () -> board.getGameStatus() == FrontierDefenceThread.STATUS_END_WIN);
		assertTrue(board.levelUnlock[1][1]);
		// The highscore ends above the 500 set here, so the win adds to the score before it is
		// stored.
		assertTrue(board.highscore[1][0] > 500);
		assertEquals(board.score, board.highscore[1][0]);
		game.tick();
		assertTrue(game.shows("Mission successful!"));
		assertTrue(game.shows("New Highscore! !"));
		game.tap(250, 400);
		assertEquals(FrontierDefenceThread.STATUS_MAINMENU, board.getGameStatus());
	}

	@Test
	public void noLifePointsLoseTheMapAndKeepTheHighscore() throws Exception
	{
		Game game = Game.onMap(0);
		Board board = game.board();
		board.score = 300;
		board.setLP(0);
		// Two ticks are enough for LP 0 to end the map as lost, with the score kept as highscore.
		game.ticks(2);
		assertEquals(FrontierDefenceThread.STATUS_END_LOST, board.getGameStatus());
		assertEquals(300, board.highscore[0][0]);
		assertTrue(game.shows("Mission failed!"));
	}

	@Test
	public void thePauseMenuSwitchesSoundAndMusicAndLeavesTheMap() throws Exception
	{
		Game game = Game.onMap(0);
		Board board = game.board();
		// (30, 680) is the pause button; its image swaps to play while paused, and back resumes.
		game.tap(30, 680);
		assertTrue(board.isGamePause());
		assertSame(game.thread.ImagePlay, game.thread.pauseButton.image);
		game.back();
		assertFalse(board.isGamePause());
		assertSame(game.thread.ImagePause, game.thread.pauseButton.image);

		// Below y 40: the resume button, which the pause menu does not draw, lies over the top.
		game.tap(30, 680).tap(50, 55);
		assertFalse(board.playSound);
		// The music entry toggles both the flag and the player.
		game.tap(160, 55);
		assertFalse(board.playMusic);
		assertFalse(board.hgrMusic.isPlaying());
		game.tap(160, 55);
		assertTrue(board.playMusic);
		assertTrue(board.hgrMusic.isPlaying());

		// Leaving the map from the pause menu counts as lost and saves the board, here with the
		// starting 240 gold.
		game.tap(380, 30);
		assertEquals(FrontierDefenceThread.STATUS_END_LOST, board.getGameStatus());
		assertEquals(240, game.activity.getSharedPreferences(FrontierDefence.SAVE_NAME, Context.MODE_PRIVATE).getInt("b_gold", 0));
		assertTrue(game.shows("Mission failed!"));
	}
}
