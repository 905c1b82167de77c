/*
 * A board object whose animation comes entirely from SpriteAnimatedBoardObject, which receives the
 * per-animation arrays and the board unchanged.
 */
package de.cyrano.frontierdefence;

import android.graphics.Bitmap;

/**
 * Worker, The worker of this game.
 */
public class Worker extends SpriteAnimatedBoardObject {

	public Worker(Bitmap[] sprite, int[] fps, int[] numFrames, boolean[] infinite, int[] stopFrame,Board board) {
		super(sprite, fps, numFrames, infinite, stopFrame, board);
	}
}
