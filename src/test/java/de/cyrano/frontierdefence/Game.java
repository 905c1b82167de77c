package de.cyrano.frontierdefence;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Shared set-up of the tests: the real activity under Robolectric, its game thread stopped after
 * start, so that each tick runs on the test thread as one pass of the loop would, drawing on a 480
 * x 800 canvas that keeps the texts of the last frame.
 */
class Game
{
	final ActivityController<FrontierDefence> controller;
	final FrontierDefence activity;
	final FrontierDefenceThread thread;
	final List<String> texts = new ArrayList<>();
	final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
	{
		@Override
		public void drawText(String text, float x, float y, Paint paint)
		{
			texts.add(text);
			super.drawText(text, x, y, paint);
		}
	};

	static SharedPreferences settings()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(FrontierDefence.PREFS_NAME, Context.MODE_PRIVATE);
	}

	Game() throws InterruptedException
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		controller = Robolectric.buildActivity(FrontierDefence.class).setup();
		activity = controller.get();
		thread = activity.thread;
		thread.setRunning(false);
		thread.join();
	}

	/** A started game in the menu, with English and the difficulty saved before. */
	static Game inMenu(int level) throws InterruptedException
	{
		settings().edit().putInt("language", 1).putInt("level", level).commit();
		return new Game().toMenu();
	}

	/** The first map on a difficulty, chosen from the menu and running. */
	static Game onMap(int level) throws InterruptedException
	{
		// Choose Map, the first map, then Restart where a save is offered, else past the intro.
		return inMenu(level).tap(250, 290).tap(250, 290).tap(250, 350);
	}

	Board board()
	{
		return thread.spielfeld;
	}

	Game tick()
	{
		texts.clear();
		FrontierDefenceThread.gameTime = System.currentTimeMillis();
		if (thread.touched)
			thread.checkTouchScreen();
		thread.doGamePlay();
		thread.paint(canvas);
		return this;
	}

	Game ticks(int n)
	{
		for (int i = 0; i < n; i++)
			tick();
		return this;
	}

	Game toMenu()
	{
		for (int i = 0; i < 400 && board().getGameStatus() != FrontierDefenceThread.STATUS_MAINMENU; i++)
			tick();
		return tick();
	}

	/** A tap as a finger gives it, down and up, once the last touch has been taken. */
	Game tap(int x, int y)
	{
		while (thread.menuDelay > 0)
			tick();
		touch(MotionEvent.ACTION_DOWN, x, y);
		tick();
		touch(MotionEvent.ACTION_UP, x, y);
		return tick();
	}

	void touch(int action, int x, int y)
	{
		long now = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Opens the build or upgrade menu with the action button and takes the cell at x, y: a first
	 * tap picks it, a second one runs it, where the first did not already.
	 */
	Game action(int x, int y)
	{
		tap(40, 750).tap(x, y);
		return board().isMenuActive() ? tap(x, y) : this;
	}

	Game back()
	{
		activity.onBackPressed();
		return tick();
	}

	/** Closes the activity as the system would and starts it again. */
	Game restart() throws InterruptedException
	{
		controller.pause().stop().destroy();
		return new Game().toMenu();
	}

	boolean shows(String text)
	{
		return texts.contains(text);
	}
}
