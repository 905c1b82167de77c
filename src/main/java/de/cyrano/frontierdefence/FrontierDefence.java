/*
 * Portrait, full-screen Activity that hosts the game. It takes the game thread from the layout's
 * view, starts it and restores language, music, volume, level, unlocks and high scores from
 * SharedPreferences into the thread's Board. onPause pauses the thread and writes the same keys
 * back; onResume unpauses it. Back presses and touches go to the thread, which decides when the
 * activity finishes. onDestroy stops the thread and blocks until it has ended.
 */
package de.cyrano.frontierdefence;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import de.cyrano.kingdomdefense.R;

public class FrontierDefence extends Activity
{

	/**
	 * Preference file read in onCreate and rewritten in onPause; both sides must use identical key
	 * names.
	 */
	final static public String PREFS_NAME = "FrontierDefenceSettings";
	final static public String SAVE_NAME = "FrontierDefenceSave";

	FrontierDefenceThread thread;
	FrontierDefenceView  view;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window w = getWindow();
		w.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		if (TEXT.isTrial)
		{
		    AdView adView = (AdView)this.findViewById(R.id.adView);
		    adView.loadAd(new AdRequest());
		    adView.setVisibility(View.VISIBLE);
		}
		// The view's constructor has already built the thread without starting it.
		FrontierDefenceView view=(FrontierDefenceView) findViewById(R.id.frontierdefence);

		// wichtig, damit man  den Thread erhalten kann
		
		thread = view.getThread();
		// The activity and the running flag are handed over before start, so both are in place
		// before the thread runs.
		thread.setActivity(this);
		thread.setRunning(true);
		thread.start();

		// Missing keys fall back to -1 for language and level, music on, volume 50, the board's
		// opening unlocks and 0 for scores.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);

		TEXT.sprache = (byte) settings.getInt("language", -1);

		Board spielfeld = thread.getSpielfeld();
		spielfeld.playMusic = settings.getBoolean("music", true);
		// The board started the music before the saved switch was read.
		if (!spielfeld.playMusic && spielfeld.hgrMusic != null)
			spielfeld.hgrMusic.stop();
		spielfeld.Volume = settings.getInt("volume", 50);
		spielfeld.setCurrentLevel((byte) settings.getInt("level", -1));
		Toast.makeText(this, "apkmania.com", Toast.LENGTH_LONG).show();
		// Keys are built as unlock_<row>_<col>, e.g. "unlock_1_2". Every row is walked with row
		// 0's length, so levelUnlock and highscore must be rectangular.
		for (int i = 0; i < spielfeld.levelUnlock.length; i++)
			for (int j = 0; j < spielfeld.levelUnlock[0].length; j++)
				spielfeld.levelUnlock[i][j] = settings.getBoolean("unlock_" + i
						+ "_" + j, spielfeld.levelUnlock[i][j]);
		for (int i = 0; i < spielfeld.highscore.length; i++)
			for (int j = 0; j < spielfeld.highscore[0].length; j++)
				spielfeld.highscore[i][j] = settings.getInt("highscore_" + i
						+ "_" + j, 0);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is never called, so the activity closes only when the thread answers
		// 1; any other answer swallows the press.
		if (thread.checkBackButton() == 1)
		{
			if (thread.spielfeld.hgrMusic != null)
				thread.spielfeld.hgrMusic.stop();
			finish();
		}
	}

	@Override
	protected void onDestroy()
	{
		// The running flag is cleared first, then join is retried after each interruption, so
		// super.onDestroy runs only once the game thread has ended.
		boolean retry = true;
		thread.setRunning(false);
		while (retry)
		{
			try
			{
				thread.join();
				retry = false;
			} catch (InterruptedException e)
			{
				// we will try it again and again...
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (thread.spielfeld.getGameStatus() == FrontierDefenceThread.STATUS_AUTOLOAD
				&& thread.spielfeld.menuEbene == 0)
		{
			thread.checkTouchScreen();
		}
		// Checked on every touch; the event is still forwarded to the thread after finish is
		// requested.
		if (thread.quitNow)
			finish();
		return thread.doTouchEvent(event);
	}

	@Override
	protected void onPause()
	{
		if (thread != null)
		{
			thread.pause();
		}
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Language is a byte in TEXT and saved as an int; onCreate narrows it back, so -1 survives
		// the round trip.
		editor.putInt("language", TEXT.sprache);
		Board spielfeld = thread.getSpielfeld();
		editor.putBoolean("music", spielfeld.playMusic);
		editor.putInt("volume", spielfeld.Volume);
		editor.putInt("level", spielfeld.getCurrentLevel());

		for (int i = 0; i < spielfeld.levelUnlock.length; i++)
			for (int j = 0; j < spielfeld.levelUnlock[0].length; j++)
				editor.putBoolean("unlock_" + i + "_" + j,
						spielfeld.levelUnlock[i][j]);
		for (int i = 0; i < spielfeld.highscore.length; i++)
			for (int j = 0; j < spielfeld.highscore[0].length; j++)
				editor.putInt("highscore_" + i + "_" + j, spielfeld.highscore[i][j]);
		// commit writes synchronously, so the values are stored before super.onPause runs.
		editor.commit();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (thread != null)
		{
			thread.unPause();
		}

	}

}
