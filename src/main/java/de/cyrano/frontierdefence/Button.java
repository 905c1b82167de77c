/*
 * A rectangular touch button drawn on a Canvas, showing a text label over either a translucent box
 * or a bitmap. The active flag gates everything: a hidden button draws nothing, ignores clicks and
 * reports no border. onClick runs the attached ButtonCommand for taps inside bb. getBorder splits
 * the same area into four direction boxes to tell which side was touched. Those boxes are derived
 * from bb, so moveTo rebuilds them.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Button
{
	/**
	 * The Rect passed in is kept, not copied here, and moveTo changes it in place, so the caller's
	 * Rect moves too.
	 */
	Rect bb;
	boolean active=true;
	Rect[] directionBox = new Rect[4];
	Context context; 
	String Text;
	boolean drawBoarder=false;
	int fontSize=20;
	boolean showRects=false;
	ButtonCommand cmd;
	Bitmap image;
	int bgrTransparancy=155;
	int textColor=Color.BLACK;
	int boxColor=0x99FFFFFF;
	
	public Button(String text, Rect bb,ButtonCommand cmd)
	{
		this.bb=bb;
		Text=text;
		this.cmd=cmd;
		active=true;
		// Example bb (0,0,90,60): box 0 is (30,0,60,30), box 1 is (60,0,90,60), box 2 is
		// (30,30,60,60) and box 3 is (0,0,30,60).
		directionBox[0] =new Rect(bb.left+bb.width()/3,bb.top,bb.right-bb.width()/3,bb.bottom-bb.height()/2);	//obere
		directionBox[1] =new Rect(bb.right-bb.width()/3,bb.top,bb.right,bb.bottom);																		//rechts
		directionBox[2] =new Rect(bb.left+bb.width()/3,bb.bottom-bb.height()/2,bb.right-bb.width()/3,bb.bottom);										//unten
		directionBox[3] =new Rect(bb.left,bb.top,bb.left+bb.width()/3,bb.bottom);
	}
	
	public boolean onClick(int pX, int pY)
	{
		boolean z=false;
		if (bb.contains(pX, pY))
			if (active)
			{
				if (cmd!=null)
						cmd.doCmd();
				z=true;
			} 
		return z;
	}
	
	/**
	 * Returns 0 to 3, or -1 when hidden or when no box holds the point. The first matching box
	 * wins, and Rect.contains excludes right and bottom edges, so x=60 in the example above lands
	 * in box 1, not box 0.
	 */
	public int getBorder(int pX, int pY)
	{
		int border=-1;
		if (active)
		{
			if (directionBox[0].contains(pX, pY))
			{
				border=0;
			} else if (directionBox[1].contains(pX, pY))
			{
				border=1;
			} else if (directionBox[2].contains(pX, pY))
			{
				border=2;
			} else if (directionBox[3].contains(pX, pY))
			{
				border=3;
			}
		}		
		return border;
	}
	
	public void setImage(Bitmap pic)
	{
		image=pic;
	}
	
	public void setText(String pString)
	{
		Text=pString;
	}
	
	public void setFontSize(int pSize)
	{
		fontSize=pSize;
	}
	
	public int getHeight()
	{
		return bb.bottom-bb.top;
	}
	
	public int getWidth()
	{
		return bb.right-bb.left;
	}
	
	public void showBoder()
	{
		drawBoarder=true;
	}
	
	public void hideBoder()
	{
		drawBoarder=false;
	}
	
	public void moveTo(int pX, int pY)
	{
		// Width and height are saved first because bb is then overwritten corner by corner.
		int tW=bb.right-bb.left;
		int tH=bb.bottom-bb.top;
		bb.top=pY;
		bb.left=pX;
		bb.right=pX+tW;
		bb.bottom=pY+tH;
		directionBox[0] =new Rect(bb.left+bb.width()/3,bb.top,bb.right-bb.width()/3,bb.bottom-bb.height()/2);	//obere
		directionBox[1] =new Rect(bb.right-bb.width()/3,bb.top,bb.right,bb.bottom);																		//rechts
		directionBox[2] =new Rect(bb.left+bb.width()/3,bb.bottom-bb.height()/2,bb.right-bb.width()/3,bb.bottom);										//unten
		directionBox[3] =new Rect(bb.left,bb.top,bb.left+bb.width()/3,bb.bottom);
	}

	public void show()
	{
		active=true;
	}
	
	public void hide()
	{
		active=false;
	}

	public void setTextColor(int ptextColor)
	{
	  textColor=ptextColor;	
	}

	public void setBoxColor(int pboxColor)
	{
	 boxColor=pboxColor;
	}
	
	public void setBgrTransparancy(int pT)
	{
		bgrTransparancy=pT;
	}
	
	public void draw(Canvas c)
	{
		Paint p = new Paint();
		if (active)
		{
			p.setARGB(bgrTransparancy, 255, 255, 255);
			p.setStyle(Paint.Style.FILL);
			p.setTextSize(fontSize);
			p.setAntiAlias(true);
			p.setTextAlign(Paint.Align.CENTER);	
			if (image!=null)
			{
				p.setARGB(255, 0, 0, 0);
				c.drawBitmap(image, bb.left, bb.top, p);			
			} else
			{
				p.setColor(boxColor);
				// setColor also applies boxColor's own alpha, so setAlpha must follow to use
				// bgrTransparancy, a value from 0 to 255.
				p.setAlpha(bgrTransparancy);
				c.drawRect(bb, p);
			}						
			p.setColor(textColor);
			// The baseline sits fontSize/3 below the centre so the glyphs look vertically centred;
			// with size 20 and a bb at top 0 with height 60, that is y=36.
			c.drawText(Text, bb.left+bb.width()/2, bb.top+bb.height()/2+fontSize/3,p);
			// Three outlines, shifted one pixel down-right, one up-left and none, in translucent
			// black, pale yellow and yellow, give a bevelled edge.
			if (drawBoarder)
			{
				p.setStyle(Paint.Style.STROKE);
				p.setARGB(150, 0, 0, 0);
				// inner
				c.drawRect(bb.left+1, bb.top+1, bb.right+1, bb.bottom+1, p);
				p.setARGB(150, 255, 255, 150);
				// board
				c.drawRect(bb.left-1, bb.top-1, bb.right-1, bb.bottom-1, p);
				p.setARGB(150, 255, 255, 0);
				c.drawRect(bb.left, bb.top, bb.right, bb.bottom, p);				
			}
			if (showRects)
			{
				p.setStyle(Paint.Style.STROKE);
				p.setARGB(150, 255, 0, 0);
				c.drawRect(directionBox[0], p);
				p.setARGB(150, 0, 255, 0);
				c.drawRect(directionBox[1],p);
				p.setARGB(150, 0, 0, 255);
				c.drawRect(directionBox[2],p);
				p.setARGB(150, 255, 255, 0);
				c.drawRect(directionBox[3],p);

			}
		}
	}

}
