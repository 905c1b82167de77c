/*
 * Contract for an object drawn on a Canvas at a movable integer position.
 */
package de.cyrano.frontierdefence;

import android.graphics.Canvas;

public interface AnimatedObject
{
	public void draw(Canvas canvas, long drawRunde);
	public int getXPos();
	public int getYPos();
	public void setXPos(int xPos);
	public void setYPos(int yPos);
}
