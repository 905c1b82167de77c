package de.cyrano.frontierdefence;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

/**
 * SurfaceView that owns the game thread and forwards key and focus events to it.
 */
public class FrontierDefenceView extends SurfaceView
{

	private FrontierDefenceThread thread;
	private TextView mStatusText;
	private Context context;

	public FrontierDefenceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		// create thread only; the activity starts it
		thread = new FrontierDefenceThread(this, holder, context, new Handler()
		{

		});

		setFocusable(true); // make sure we get key events
	}

	public FrontierDefenceThread getThread()
	{
		return thread;
	}

	/**
	 * Standard override to get key-press events. We actually care about this
	 * one.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		// A first Back press is consumed here and not passed to doKeyDown; repeated Back events
		// are forwarded.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (msg.getRepeatCount() == 0))
		{
			return true;
		} else
		{
			return thread.doKeyDown(keyCode, msg);
		}
	}

	/**
	 * Standard override to get key-press events. We actually care about this
	 * one.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event)
	{
		// A long press of Call is consumed so it skips the default handling.
		if ((keyCode == KeyEvent.KEYCODE_CALL))
		{
			return true;
		} else
		{
			return super.onKeyLongPress(keyCode, event);
		}
	}

	/**
	 * Standard override to get key-press events. We actually care about this
	 * one.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		return thread.doKeyUp(keyCode, msg);
	}

	/**
	 * Standard override to get key-press events. We actually care about this
	 * one.
	 */
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent msg)
	{
		return thread.doKeyMultiple(keyCode, repeatCount, msg);
	}

	/**
	 * Standard window-focus override. Notice focus lost so we can pause on
	 * focus lost. e.g. user switches to take a call.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		// Losing window focus pauses the thread and regaining it resumes. This runs in addition to
		// the activity's onPause and onResume.
		if (!hasWindowFocus)
		{
			thread.pause();
		} else
		{
			thread.unPause();
		}
	}

	/**
	 * Installs a pointer to the text view used for messages.
	 */
	public void setTextView(TextView textView)
	{
		mStatusText = textView;
	}
}
