/*
 * Drives the menus as a player does, with taps on the activity and the game's ticks. Each test
 * checks the status, the menu level menuEbene, the messages and the drawn texts that each tap
 * leads to. ROW holds the y of the six menu rows, and x 250 hits them. The settings saved before a
 * Game starts decide its first menu: the language choice if none is saved, the difficulty choice
 * if only a language is saved.
 */
package de.cyrano.frontierdefence;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the menus, each through the activity's touch path, as a player reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MenuJobsTest
{
	// Rows of the six-entry menu on an 800 px screen.
	static final int[] ROW = { 290, 370, 450, 530, 610, 690 };

	@Test
	public void startUpRunsFromTheLogoToTheLanguageChoice() throws Exception
	{
		Game game = new Game();
		// A new game starts in status -6 and reaches loading after 101 ticks; one more tick
		// creates the action button.
		assertEquals(-6, game.board().getGameStatus());
		game.ticks(101);
		assertEquals(FrontierDefenceThread.STATUS_LOADING, game.board().getGameStatus());
		game.tick();
		assertNotNull(game.thread.actionButton);
		game.ticks(3);
		assertTrue(game.shows("Developed by"));
		game.toMenu();
		assertEquals(2, game.board().menuEbene);
		assertTrue(game.shows("Deutsch"));
		assertTrue(game.shows("русский"));
	}

	@Test
	public void eachLanguageRetextsTheMenusAndConfirms() throws Exception
	{
		String[] chooseMap = { "Kartenwahl", "Choose Map", "Choisir une carte", "Начать" };
		Game game = Game.inMenu(0).tap(250, ROW[1]);
		for (int i = 0; i < 4; i++)
		{
			// Choosing language i sets it and shows the confirmation. ROW[0] closes it, and the
			// main menu then shows its first entry in that language. ROW[1] reopens the language
			// menu.
			game.tap(250, ROW[i]);
			assertEquals(i, TEXT.sprache);
			assertEquals(FrontierDefenceThread.STATUS_MESSAGE, game.board().getGameStatus());
			assertEquals(TEXT.languageChanged, game.board().menuMessage);
			game.tap(250, ROW[0]);
			assertTrue(game.shows(chooseMap[i]));
			game.tap(250, ROW[1]);
		}
	}

	@Test
	public void aDifficultyIsSetAndConfirmed() throws Exception
	{
		Game.settings().edit().putInt("language", 1).commit();
		Game game = new Game().toMenu();
		assertEquals(5, game.board().menuEbene);
		// Only a language was saved, so the difficulty choice, level 5, opens; row 2 is Hard.
		game.tap(250, ROW[2]);
		assertEquals(2, game.board().getCurrentLevel());
		assertEquals("Level changed to Hard", game.board().menuMessage);
		game.tap(250, ROW[0]);
		assertEquals(0, game.board().menuEbene);
	}

	@Test
	public void theFirstMapStartsAndALockedMapIsRefused() throws Exception
	{
		// The second map is still locked and is refused with a message.
		Game game = Game.inMenu(1).tap(250, ROW[0]).tap(250, ROW[1]);
		assertEquals(FrontierDefenceThread.STATUS_MESSAGE, game.board().getGameStatus());
		assertEquals("Map not unlocked!", game.board().menuMessage);
		// Confirming, then choosing the first map, opens its intro with 200 gold on difficulty 1;
		// one more tap starts play.
		game.tap(250, ROW[0]).tap(250, ROW[0]);
		assertEquals(FrontierDefenceThread.STATUS_LEVELINTRO, game.board().getGameStatus());
		assertEquals(200, game.board().getGold());
		game.tap(250, ROW[0]);
		assertEquals(FrontierDefenceThread.STATUS_RUNNING, game.board().getGameStatus());
	}

	@Test
	public void aSavedGameIsResumedOrRestarted() throws Exception
	{
		Game game = Game.onMap(0);
		game.board().setGold(999);
		game.tap(30, 680).tap(380, 30);
		assertEquals(FrontierDefenceThread.STATUS_END_LOST, game.board().getGameStatus());
		// Leaving saved the board, so choosing the map now offers load or restart. (250, 250)
		// loads the 999 gold; (250, 350) restarts with the fresh 240.
		game.tap(250, 400).tap(250, ROW[0]);
		assertEquals(FrontierDefenceThread.STATUS_LOAD_OR_RESTART, game.board().getGameStatus());
		game.tap(250, 250);
		assertEquals(FrontierDefenceThread.STATUS_RUNNING, game.board().getGameStatus());
		assertEquals(999, game.board().getGold());
		game.tap(30, 680).tap(380, 30).tap(250, 400).tap(250, ROW[0]).tap(250, 350);
		assertEquals(FrontierDefenceThread.STATUS_RUNNING, game.board().getGameStatus());
		assertEquals(240, game.board().getGold());
	}

	@Test
	public void theHighscoresOfTheCurrentDifficultyAreShown() throws Exception
	{
		Game.settings().edit().putInt("highscore_2_1", 345).commit();
		// The score stored under highscore_2_1 shows in the list for Hard, the difficulty in play.
		Game game = Game.inMenu(2).tap(250, ROW[3]);
		assertEquals(FrontierDefenceThread.STATUS_HIGHSCORE, game.board().getGameStatus());
		assertTrue(game.shows("( Hard )"));
		assertTrue(game.shows("Country Road: 345"));
		game.tap(250, 400);
		assertEquals(FrontierDefenceThread.STATUS_MAINMENU, game.board().getGameStatus());
		assertEquals(0, game.board().menuEbene);
	}

	@Test
	public void helpPagesStepThroughAndReturnToTheHelpMenu() throws Exception
	{
		Game game = Game.inMenu(0).tap(250, ROW[2]);
		// The first and last page status of each of the three help entries. Each tap at y 400
		// turns a page, and after the last one the help menu, level 3, returns.
		int[][] pages = { { 200, 204 }, { 300, 306 }, { 350, 351 } };
		for (int entry = 0; entry < 3; entry++)
		{
			game.tap(250, ROW[entry]);
			for (int page = pages[entry][0]; page <= pages[entry][1]; page++)
			{
				assertEquals(page, game.board().getGameStatus());
				game.tap(250, 400);
			}
			assertEquals(FrontierDefenceThread.STATUS_MAINMENU, game.board().getGameStatus());
			assertEquals(3, game.board().menuEbene);
		}
		game.tap(250, ROW[1]).ticks(1);
		assertTrue(game.shows("Ground: Spear Tower"));
	}

	@Test
	public void theWebButtonOpensThePage() throws Exception
	{
		// The button at (450, 770) starts a view intent.
		Game game = Game.inMenu(0).tap(450, 770);
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
	}

	@Test
	public void backLeavesASubmenuThenTheGameAndQuitEndsIt() throws Exception
	{
		Game game = Game.inMenu(0).tap(250, ROW[1]);
		assertEquals(2, game.board().menuEbene);
		// Back from a submenu returns to the main menu, and back there finishes the activity.
		game.back();
		assertEquals(0, game.board().menuEbene);
		assertFalse(game.activity.isFinishing());
		game.back();
		assertTrue(game.activity.isFinishing());

		Game quit = Game.inMenu(0);
		assertTrue(quit.board().hgrMusic.isPlaying());
		// The last row, quit, stops the music and finishes the activity.
		quit.tap(250, ROW[5]);
		assertFalse(quit.board().hgrMusic.isPlaying());
		assertTrue(quit.activity.isFinishing());
	}

	@Test
	public void settingsUnlocksAndHighscoresSurviveARestart() throws Exception
	{
		// A fresh start picks German, confirms, picks Hard and confirms; then in the settings menu
		// (50, 690) turns music off.
		Game game = new Game().toMenu().tap(250, ROW[0]).tap(250, ROW[0]).tap(250, ROW[2]).tap(250, ROW[0]);
		game.tap(250, ROW[1]).tap(50, 690);
		assertFalse(game.board().playMusic);
		game.board().levelUnlock[2][1] = true;
		game.board().highscore[2][0] = 321;

		// After a restart the language, difficulty, music, unlocks and highscore come back from
		// storage; difficulty 0 has every map open, difficulty 2 only the first two.
		Game again = game.restart();
		Board board = again.board();
		assertEquals(0, TEXT.sprache);
		assertEquals(2, board.getCurrentLevel());
		assertFalse(board.playMusic);
		assertFalse(board.hgrMusic.isPlaying());
		assertArrayEquals(new boolean[] { true, true, true, true }, board.levelUnlock[0]);
		assertArrayEquals(new boolean[] { true, true, false, false }, board.levelUnlock[2]);
		assertEquals(321, board.highscore[2][0]);
		again.tap(250, ROW[1]);
		assertTrue(again.shows("Musik: aus"));
		assertTrue(again.shows("Sound: an"));
	}
}
