package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
* Super class for all Sprite animated game characters
* that are placed on the board
* @see SpriteAnimatedObject
* 
*/

public abstract class SpriteAnimatedBoardObject
	extends SpriteAnimatedObject
{
	/**
	 * Animation index after the four DIR_ values, which double as animation indexes in
	 * Monster.setMoveDir.
	 */
	public final static int ANIM_DIE=4;
	
	protected Board board;
	// ++++++++++++++++ Attributes +++++++++++++++++++++++
	protected int spriteDiff=0;
	public static final int DIR_UP = 0; 
    public static final int DIR_RIGHT = 1; 
    public static final int DIR_DOWN = 2; 
    public static final int DIR_LEFT = 3;
	/**
	 * Pixel offsets within the current field, added to the grid position in getRealX and getRealY.
	 */
	protected int xDif;
	protected int yDif;
	
	// ++++++++++++++++ Operations ++++++++++++++++++++++++	    
		    
    /**
     * Constructor that initializes all attributes
     * @param sprite The sprite image 
     * @param fps The FPS to play the animation
     * @param numFrames The frames in sprite
     * @param infinite True if animation is infinite otherwise false
     * @param stopFrame The final frame in the sprite
     * @param b The associated Board
     */
	public SpriteAnimatedBoardObject(Bitmap sprite, int fps, 
    	int numFrames, boolean infinite, int stopFrame, Board b)
    {
    	super(sprite, fps, numFrames, infinite,stopFrame);
    	board = b;
    }
	
	/**
	 * Constructor for multiple sprites
	 * @param sprite The sprite array
	 * @param fps The FPS to play the animation
	 * @param numFrames The frames in sprite
	 * @param infinite True if animation is infinite otherwise false
	 * @param b The associated Board	 
	 */
	public SpriteAnimatedBoardObject(Bitmap[] sprite, int fps, 
		int numFrames, boolean infinite, int stopFrame, Board b)
    {
    	super(sprite, fps, numFrames, infinite, stopFrame);
    	board = b;
    }

	/**
	 * Constructor for multiple sprites (different settings)
	 * @param sprite The sprite array
	 * @param fps The FPS to play the animation
	 * @param numFrames The frames in sprite
	 * @param infinite True if animation is infinite otherwise false
	 * @param b The associated Board	 
	 */
	public SpriteAnimatedBoardObject(Bitmap[] sprite, int fps[], 
		int numFrames[], boolean infinite[], int finalFrame[], Board b)
	{
		super(sprite, fps, numFrames, infinite, finalFrame);
		board = b;
	}

	public SpriteAnimatedBoardObject(Bitmap[] sprite, int fps, 
    	int[] numFrames, boolean[] infinite, int[] stopFrames, Board b) 
    {
    	super(sprite, fps, numFrames, infinite, stopFrames);    
    	board = b;
    }
	
	// (3) draw the character ------------------------------------
	public void draw(Canvas c, long gameTime)
	{
		//The difference of the animation to the character position
		spriteDiff=(anim.getHeight()-board.getFieldHeight());	
		//the real position includes the xDif and yDif offsets
		anim.draw(c, this.getRealX(), this.getRealY(), gameTime); 
	}
	
	
	public int getXDif() {
		return xDif;
	}

	public void setXDif(int xDif) {
		this.xDif = xDif;
	}

	public int getYDif() {
		return yDif;
	}

	public void setYDif(int yDif) {
		this.yDif = yDif;
	}

	public int getCenteredX(int pObjectWidth){		
		// Left edge that centers an object of the given width on the sprite: sprite 48, object 16
		// gives realX + 16.
		return this.getRealX()+(this.anim.getWidth()-pObjectWidth)/2;
	}
	
	public int getCenteredY(int pObjectHeight){		
		
		return this.getRealY()+(this.anim.getHeight()-pObjectHeight)/2;
	}
	
	public int getRealY(){
		// Grid row times field height plus offsets, raised by spriteDiff so a taller sprite stands
		// on the field's bottom edge. A 48-pixel sprite on 32-pixel fields is drawn 16 higher.
		// spriteDiff is set only in draw, so it is 0 before the first draw.
		return this.yPos*board.getFieldHeight()+yDif+TEXT.pivotY-spriteDiff;
	}
	
	public int getRealX(){
		// For example, column 3, field width 32 and xDif 5 give 101 plus TEXT.pivotX.
		return this.xPos*board.getFieldWidth()+xDif+TEXT.pivotX;
	}
}
