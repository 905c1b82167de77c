package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import de.cyrano.graphics.SpriteAnimation;

/**
 * This is the super-class for sprite animated
 * characters
 * @see de.cyrano.graphics.SpriteAnimation
 * @see SpriteAnimatedBoardObject
 *
 */

public abstract class SpriteAnimatedObject implements AnimatedObject {
	
	//++++++++++++++++ Attributes ++++++++++++++++++++++++++++	    
    /** position */
    protected int xPos, yPos;
    /** animation */
    protected SpriteAnimation[] anims;
    /**
     * The animation that draw, resetAnim and setCurrAnimation act on; always an element of anims.
     */
    protected SpriteAnimation anim;    
    //++++++++++++++++ Operations ++++++++++++++++++++++++++++
    
    /**
     * Constructor that initializes the animation
     * @param sprite The sprite image of the character
     * @param fps The FPS (frames per second) to play the animation
     * @param numFrames The frames in sprite
     * @param infinite True if animation is infinite otherwise false
     * @param finalFrame The final frame in the sprite
     */
    public SpriteAnimatedObject(Bitmap sprite, int fps, 
    	int numFrames, boolean infinite, int finalFrame) 
    {
    	anims = new SpriteAnimation[1];
    	anims[0] = new SpriteAnimation(sprite, fps, 
    		numFrames, infinite, finalFrame);
    	anim = anims[0];
    }
    
    /**
     * Constructor that initializes animations
     * @param sprite Array of sprite images,containing multiple animations 
     * 		  for one character
     * @param fps The FPS (frames per second) to play the animation
     * @param numFrames The frames in sprite
     * @param infinite True if animation is infinite otherwise false
     */
    public SpriteAnimatedObject(Bitmap[] sprite, int fps, 
    		int numFrames, boolean infinite, int finalFrame) 
    {
    	// construct animations
    	anims = new SpriteAnimation[sprite.length];
    	// Every sprite shares the same fps and frame settings. An empty sprite array throws at
    	// anims[0].
    	for (int i = 0; i < sprite.length; i++) 
    		anims[i] = new SpriteAnimation(sprite[i], fps, 
    			numFrames, infinite, finalFrame);
    	// set current animation to anims[0]
    	anim = anims[0];
    }
    
    public SpriteAnimatedObject(Bitmap[] sprite, int fps, 
    	int[] numFrames, boolean[] infinite, int[] stopFrames) 
    {
    	// construct animations
    	anims = new SpriteAnimation[sprite.length];
    	// The per-animation arrays must be at least as long as sprite, or this throws
    	// ArrayIndexOutOfBoundsException.
    	for (int i = 0; i < sprite.length; i++) 
    		anims[i] = new SpriteAnimation(sprite[i], fps, 
    			numFrames[i], infinite[i], stopFrames[i]);
    	// set current animation to anims[0]
    	anim = anims[0];
    }
    
    public SpriteAnimatedObject(Bitmap[] sprite, int[] fps, 
    	int[] numFrames, boolean[] infinite, int[] stopFrames) 
    {
    	// construct animations
    	anims = new SpriteAnimation[sprite.length];
    	for (int i = 0; i < sprite.length; i++) 
    		anims[i] = new SpriteAnimation(sprite[i], fps[i],
    			numFrames[i], infinite[i], stopFrames[i]);
    	// set current animation to anims[0]
    	anim = anims[0];
    }
    
  	// (3) draw the character ------------------------------------
    public void draw(Canvas c, long gameTime) 
    {    	
    	// Here xPos and yPos are used as pixels. SpriteAnimatedBoardObject overrides draw to
    	// convert grid positions.
    	anim.draw(c, xPos, yPos, gameTime);
	}
    
    // ++++++++++++++++ get and set functions ++++++++++++++++++++++++++   

    /**
     * @return The x-position of the character
     */	
	public int getXPos(){
		  return xPos;
	}
	
	/**
	 * This function sets the x-position of the character
	 * @param xPos The new x-position of the character
	 */
	public void setXPos(int xPos){
		this.xPos=xPos;
	}
	
	/**
     * @return The y-position of the character
     */
	public int getYPos() {
		return yPos;
	}

	/**
	 * This function sets the y-position of the character
	 * @param yPos The new y-position of the character
	 */
	public void setYPos(int yPos) {
		this.yPos = yPos;
	}

	/**
	 * This function sets the current animation
	 * @param i The index to the animation
	 */
	public void setCurrAnimation(int i ) {
		// Only the upper bound is checked: an index past the end keeps the current animation, and
		// a negative one throws.
		if (i<anims.length)
			anim = anims[i];
	}
	
	/**
	 * This function returns the SpriteAnimation
	 * @param i the index of the animation
	 */
	public SpriteAnimation getAnimation(int i) {
		// Null for an index past the end, so callers must check. A negative index throws.
		if (i<anims.length) {
			return anims[i];
		} else {
			return null;
		}
	}
	
	public void resetAnim(){
		// Resets only the current animation, not the others in anims.
		anim.reset();
	}	
	
}
