package de.cyrano.graphics;

/**
 * Frame size is the bitmap size divided by the frame counts, and it stays 0 until init is called.
 */
public class Sprite {
	/*
	 * Sprite Hight
	 */
	private int sHeight;
	
	/*
	 * Sprite Width
	 */
	private int sWidth;
	
	/*
	 * Number of x frames
	 */
	int xNumber;
	
	/*
	 * Number of y frames
	 */
	int yNumber;
	
	/**
	 * Create a new Sprite Object
	 * The Sprite needs a number of steps in x and y direction of the bitmap it 
	 * slices
	 * @param numberX Stepnumber in X
	 * @param numberY Stepnumber in Y
	 */
	public Sprite( int numberX, int numberY){
		this.xNumber=numberX;
		this.yNumber=numberY;
	}
	
	/**
	 * Initialize the Sprite. PLS CALL THIS METHODE or the sprite is not working
	 * correctly
	 * @param width Width of The Bitmap
	 * @param hight Hight of The Bitmap
	 */
	public void init(int width, int hight){
		// Integer division drops the remainder: 100 px across 3 frames gives 33 px. An xNumber or
		// yNumber of 0 throws ArithmeticException.
		this.setsWidth(width/xNumber);
		this.setsHeight(hight/yNumber);
	}
	
	/**
	 * Set The Height of the Sprite
	 * @param sHeight The Height of the Sprite
	 */
	public void setsHeight(int sHeight) {
		this.sHeight = sHeight;
	}

	/**
	 * Get the Height of Sprite
	 * @return the sHeight of the Sprite
	 */
	public int getsHeight() {
		return sHeight;
	}

	/**
	 * Set the sWidth
	 * @param sWidth the sWidth of the Sprite
	 */
	public void setsWidth(int sWidth) {
		this.sWidth = sWidth;
	}

	/**
	 * Get the sWidth of The Sprite
	 * @return the sWidth
	 */
	public int getsWidth() {
		return sWidth;
	}

}
