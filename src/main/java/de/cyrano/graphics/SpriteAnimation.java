package de.cyrano.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Purpose:
 * Holds the logic for one specific animation of an object.
 */
public class SpriteAnimation {
	
	// animation image
	private Bitmap animation;
	// the number of frames in the animation
	private int numFrames;
	// the frame that is currently being displayed
	private int currFrame;
	// the height and with of the rectangle used to draw the animation
	private int spriteHight,spriteWidth;
	// the source rectangle to be drawn from
	private Rect src;
	// the milliseconds between two frames
	private int frameMillis;
	// the loop controller variable
	private boolean infinite = true;
	// the stop controller variable
	private boolean stopped = false;
	// the stop frame, important if the anim is just at one time
	private int stopframe = 0;
	// game time of the last frame change
	private long timer;
	
	/**
	 * @param animationSprite	Image to use to slice up
	 * @param fps Frames per second of the bitmap that is sliced
	 * @param numberOfFrames Number of steps 
	 * @param infinite True if the frames are looped
	 * @param stopFrame Frame where the animation stops (only used by non looped animations)
	 */
	public SpriteAnimation(Bitmap animationSprite, int fps, int numberOfFrames, boolean infinite, int stopFrame) {
		// the animation image
		this.animation = animationSprite;
		// the number of milliseconds between frames
		this.frameMillis = 1000 / fps;
		// Frames sit side by side in one row. A 256 px sheet with 4 frames gives 64 px each, and
		// leftover pixels are never drawn. frameMillis is milliseconds per frame: 30 fps gives 33 ms. An
		// fps of 0 throws, and an fps above 1000 gives 0, so every later gameTime advances a
		// frame.
		this.numFrames = numberOfFrames;
		// get the height of the animation from the image
		spriteHight = animationSprite.getHeight();
		// get the width of the animation from the image/the number of frames
		spriteWidth = animationSprite.getWidth()/numberOfFrames;
		// create the source rectangle to be drawn from
		src = new Rect(0,0,spriteWidth,spriteHight);
		// With timer at 0, the first draw whose gameTime exceeds the interval advances at once.
		timer=0;
		currFrame=0;
		//inititate the animation control variables
		this.infinite=infinite;
		// A non-looping animation starts stopped and only plays after reset() or rewind().
		this.stopped=!infinite;
		this.stopframe=stopFrame;
	}
	
	/**
	 * draw the current frame at the specified location 
	 * @param c Canvas object
	 * @param xpos Xpos
	 * @param ypos Ypos
	 * @param gameTime actual game time
	 */
	public void draw(Canvas c, int xpos, int ypos, long gameTime) {
		// change frames every 1/fps of a second
		if (gameTime > timer + frameMillis && !stopped) {
			
			// The timer jumps to gameTime instead of adding the interval, so a late draw advances
			// only one frame and never catches up.
			timer = gameTime;
			currFrame++;

			// Past the last frame, a one-shot animation parks on stopframe and stops. A looping
			// one wraps to 0.
			if (currFrame == numFrames) {
				if (!infinite){
					currFrame=stopframe;
					stopped=true;
				}
				else
					currFrame = 0;
			}
		}
		// draw the frame
		drawFrame(c, xpos, ypos, currFrame);
	}
	
	/**
	 * draw the current frame at the specified location 
	 * @param c Canvas object
	 * @param xpos Xpos
	 * @param ypos Ypos
	 * @param frame Show the frame specified
	 */
	public void drawFrame(Canvas c, int xpos, int ypos, int frame) {
		// position of the frame to be drawn
		src.left = spriteWidth * frame;
		// frame must be below numFrames. Frame 2 at 64 px reads x 128 to 192.
		src.right = src.left + spriteWidth;
		// the area on the screen to draw the frame
		Rect dest = new Rect(xpos, ypos, xpos + spriteWidth, ypos + spriteHight);
		//draw the animation
		c.drawBitmap(animation, src, dest, null);
	}

	/**
	 * Set the infinite property
	 * @param infinite Value
	 */
	public void setInfinite(boolean infinite) {
		// Does not touch stopped. A stopped animation stays stopped until reset() or rewind().
		this.infinite = infinite;
	}
	
	/**
	 * Returns the Height of one sliced frame
	 * @return Sprites hight
	 */
	public int getHeight() {
		return this.spriteHight;
	}
	
	/**
	 * Returns the Width of one sliced frame
	 * @return Sprites width
	 */
	public int getWidth() {
		return this.spriteWidth;
	}
	
	/**
	 * Set The Frame where the animation stops if its not looped
	 * @param stopframe Frame
	 */
	public void setStopframe(int stopframe) {
		this.stopframe = stopframe;
	}
	
	/**
	 * reset the counter of the anim
	 */
	public void rewind(){
		// Back to frame 0, and stopped is cleared so a one-shot animation plays again.
		this.currFrame=0;
		this.reset();
	}
	
	/**
	 * revert the stopped object
	 */
	public void reset(){
		this.stopped=false;
	}
	
	/**
	 * stop
	 */
	public void stop(){
		this.stopped=true;
	}
}
