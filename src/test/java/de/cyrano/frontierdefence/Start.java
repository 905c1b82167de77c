package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as on a phone, with Robolectric as the Android host; not a test, the plain test
 * command leaves it out. Run it as README says: mvn -q test -Dtest=Start -Dsteps="250,370;back"
 * Steps, separated by ';': "x,y" taps the screen, "back" presses Back, "wN" waits N ms and
 * "restart" closes the activity and opens a new one. After the start-up and after each step the
 * screen goes to target/screens/NN.png and one line tells the state of the board.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = Start.Screen.class)
public class Start
{
	/** The host's part: a surface whose canvas draws on a 480 x 800 bitmap. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView
	{
		static Bitmap bitmap;
		static final SurfaceHolder HOLDER = new ShadowSurfaceView.FakeSurfaceHolder()
		{
			@Override
			public Canvas lockCanvas(Rect dirty)
			{
				return new Canvas(bitmap);
			}
		};

		@Implementation
		protected SurfaceHolder getHolder()
		{
			if (bitmap == null)
				bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			return HOLDER;
		}
	}

	ActivityController<FrontierDefence> controller;
	int screen = 0;

	@Test
	public void run() throws Exception
	{
		// The host's part for sound: every raw resource plays as a short clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		open();
		show("start");
		for (String step : System.getProperty("steps", "").split(";"))
		{
			step = step.trim();
			if (step.isEmpty())
				continue;
			FrontierDefence activity = controller.get();
			if (step.equals("back"))
				activity.onBackPressed();
			else if (step.equals("restart"))
			{
				controller.pause().stop().destroy();
				open();
			} else if (step.startsWith("w"))
				pause(Long.parseLong(step.substring(1)));
			else
			{
				// A finger's tap: down, and up a twentieth of a second later, while the game
				// still holds off a second touch.
				String[] xy = step.split(",");
				touch(activity, MotionEvent.ACTION_DOWN, xy);
				pause(50L);
				touch(activity, MotionEvent.ACTION_UP, xy);
			}
			show(step);
		}
		controller.pause().stop().destroy();
	}

	/** Builds the activity, which starts the game thread, and waits for the menu. */
	void open() throws Exception
	{
		controller = Robolectric.buildActivity(FrontierDefence.class).setup();
		for (int i = 0; i < 600 && board().getGameStatus() != FrontierDefenceThread.STATUS_MAINMENU; i++)
			pause(50L);
	}

	void touch(FrontierDefence activity, int action, String[] xy)
	{
		long now = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]),
				Float.parseFloat(xy[1]), 0));
	}

	Board board()
	{
		return controller.get().thread.getSpielfeld();
	}

	void pause(long ms) throws Exception
	{
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(Math.min(20, ms));
		}
	}

	void show(String step) throws Exception
	{
		pause(500L);
		File dir = new File("target/screens");
		dir.mkdirs();
		String name = String.format("%02d.png", screen++);
		synchronized (Screen.HOLDER)
		{
			try (FileOutputStream out = new FileOutputStream(new File(dir, name)))
			{
				Screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		Board b = board();
		System.out.printf("%-10s %s status %d menu %d difficulty %d map %d gold %d crystals %d LP %d"
				+ " wave %d score %d cursor %d,%d%n", step, name, b.getGameStatus(), b.menuEbene,
				b.getCurrentLevel(), b.currentMap, b.getGold(), b.getCrystals(), b.getLP(),
				b.actualMonsterWave, b.score, b.getcX(), b.getcY());
	}
}
