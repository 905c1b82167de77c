package de.cyrano.graphics;

import de.cyrano.util.Random;

/**
 * SpriteObject. Is used if advanced animations are needed.
 */
public class SpriteObject extends Sprite {

	/*
	 * #############################
	 * 			State
	 * #############################
	 */
	boolean active;
	
	/*
	 * #############################
	 * 		Positions
	 * #############################
	 */
	/*
	 * Bounds of the random movement
	 */
	private short maxRight=0;
	/**
	 * Defaults to 0, like maxRight, until a setter is called.
	 */
	private short maxLeft;
	
	private short xPos;
	private short yPos;
	/*
	 * remaining steps of the random movement
	 */
	short xMov = 0;
	
	/*
	 * #############################
	 * 		Sprites
	 * #############################
	 */
	
	/*
	 * Framenumber - aktFrame=0.......maxFrame
	 */
	private short animCounter = 0;
	
	short animSpeedCounter = 0;
	short animSpeed = 10;
	
	
	 /*
	  *  Now here we define, which sprite will be loaded:
	  *  the sprite set and the sprite in that set
	  */
	private byte[] spriteSetNr = new byte[2];
	
	/**
	 * Create Sprite objects
	 * @param pxNumber Stepnumber in X
	 * @param pyNumber Stepnumber in Y
	 * @param pSpriteset0 Monstersetnumber
	 * @param pSpriteset1 Sprite in that set
	 */
	public SpriteObject(int pxNumber, int pyNumber,byte pSpriteset0,byte pSpriteset1){
		super(pxNumber,pyNumber);
		
		this.spriteSetNr[0]=pSpriteset0;
		this.spriteSetNr[1]=pSpriteset1;
		
	}
	
	/* (non-Javadoc)
	 * @see de.cyrano.graphics.Sprite#init(int, int)
	 * Override the init() methode so we can initialize the animCounter
	 * with a random frame.
	 */
	@Override
	public void init(int pWidth, int pHeight) {
		// Same sizing as Sprite.init, then starts at a frame from Random.number(xNumber) so
		// objects do not animate in step.
		this.setsWidth(pWidth/xNumber);
		this.setsHeight(pHeight/yNumber);
		// Now we set the animCounter
		this.setAnimCounter((short) Random.number(xNumber));
	}

	/**
	 * Move the Object randomly left and right
	 */
	public void randomMove(){
		// if we are already moving
		// A minus movement
		if(xMov <0) {
			// A negative xMov moves right one pixel per call while counting up to 0. A positive
			// one moves left. Reaching a bound flips the sign, so the remaining steps continue the
			// other way.
			xMov++;
			this.setxPos((short) (this.getxPos()+1));
			if (this.getxPos()>=this.getMaxRight())
				xMov*=-1;
		}
		// A positive movement
		else if(xMov >0){
			xMov--;
			this.setxPos((short) (this.getxPos()-1));
			if (this.getxPos()<=this.getMaxLeft())
				xMov*=-1;
		}
		// No movement
		else if(xMov == 0  && Random.roll(10)){
			
					// A new walk starts only when idle and Random.roll(10) succeeds. A result of 0
					// stays idle until the next successful roll.
					xMov=(short) (Random.number(50)-25);
		}
	}
	 /*
     
    ##################################################################################################
    ##################################################################################################
    #  Animation
    ##################################################################################################
    ##################################################################################################
    */
	/**
	 * Anim Method
	 */
	public void anim(){
	// Change the Picture
            if(this.getAnimCounter() < this.xNumber - 1)
                this.setAnimCounter((short) (this.getAnimCounter()+1));
            else{
                // After frame xNumber - 1 the counter wraps to 0.
                this.setAnimCounter((short) 0);
            }
        
    }

	/**
	 * Set the right bound of the random movement
	 * @param maxRight the maxRight to set
	 */
	public void setMaxRight(short maxRight) {
		this.maxRight = maxRight;
	}

	/**
	 * @return the maxRight position where the object moves randomly
	 */
	public short getMaxRight() {
		return maxRight;
	}

	/**
	 * @param spriteSetNr the spriteSetNr to set
	 */
	public void setSpriteSetNr(byte[] spriteSetNr) {
		// Keeps the caller's array itself, so later changes to it show up here.
		this.spriteSetNr = spriteSetNr;
	}

	/**
	 * @param i 
	 * @return the spriteSetNr on Position i(0/1)
	 */
	public byte getSpriteSetNr(int i) {
		// i indexes the current array. With the default two-entry array, any i other than 0 or 1
		// throws ArrayIndexOutOfBoundsException.
		return spriteSetNr[i];
	}

	/**
	 * @param xPos the xPos to set
	 */
	public void setxPos(short xPos) {
		this.xPos = xPos;
	}

	/**
	 * @return the xPos
	 */
	public short getxPos() {
		return xPos;
	}

	/**
	 * @param yPos the yPos to set
	 */
	public void setyPos(short yPos) {
		this.yPos = yPos;
	}

	/**
	 * @return the yPos
	 */
	public short getyPos() {
		return yPos;
	}

	/**
	 * @param animCounter the animCounter to set
	 */
	public void setAnimCounter(short animCounter) {
		this.animCounter = animCounter;
	}

	/**
	 * @param maxLeft the maxLeft to set
	 */
	public void setMaxLeft(short maxLeft) {
		this.maxLeft = maxLeft;
	}

	/**
	 * @return the maxLeft
	 */
	public short getMaxLeft() {
		return maxLeft;
	}

	/**
	 * @return the animCounter
	 */
	public short getAnimCounter() {
		return animCounter;
	}

}
