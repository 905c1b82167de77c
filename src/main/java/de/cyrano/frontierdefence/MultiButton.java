/*
 * Splits one bitmap into an anzahlX by anzahlY grid of equal cells and keeps touch rectangles for
 * the first max cells, counted row by row. onClick maps a touch point to a cell index and
 * remembers it as the selection, and draw paints the bitmap with optional cell outlines and a red
 * frame on that selection. moveTo rebuilds every rectangle at a new origin, and hide stops both
 * clicks and drawing.
 */
package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class MultiButton{

	Rect boxes[][];
	int bWidth=0;
	int bHeight=0;
	int counter=0;
	int anzahlX,anzahlY,max;
	int selectedX=0,selectedY=0;
	boolean active=true;
	boolean showRects=false;
	boolean showActiveItem=false;
	Bitmap bImgage;
	Rect bb;
	Rect selectedBox;
	
	public MultiButton(int pX, int pY,int pAnzahlX, int pAnzahlY,int pMax, Bitmap pImage) {
		this.bWidth = pImage.getWidth()/pAnzahlX;
		this.bHeight =  pImage.getHeight()/pAnzahlY;
		bb = new Rect(pX,pY,pImage.getWidth(),pImage.getHeight());
		bImgage=pImage;
		
		boxes=new Rect[pAnzahlX][pAnzahlY];
		anzahlY=pAnzahlY;
		anzahlX=pAnzahlX;
		max=pMax;
		for(int y = 0; y<anzahlY;y++)
			for(int x=0;x<anzahlX;x++){
				// Once counter reaches max the remaining cells stay null, e.g. a 3x2 grid with max
				// 5 leaves boxes[2][1] null.
				if(counter<max)
					boxes[x][y]= new Rect(x*bWidth+pX, y*bHeight+pY,x*bWidth+pX+bWidth, y*bHeight+pY+bHeight);
				counter++;
			}
		selectedBox=boxes[0][0];
		
	}
	public int getHeight() {
		return bImgage.getHeight();
	}
	public int getWidth(){
		return bImgage.getWidth();
	}
	
	public void moveTo(int pX, int pY){
		bb = new Rect(pX,pY,bImgage.getWidth()+pX,bImgage.getHeight()+pY);
		// Reset because the constructor left counter at anzahlX*anzahlY, which would skip every
		// box.
		counter=0;
		for(int y = 0; y<anzahlY;y++)
			for(int x=0;x<anzahlX;x++){
				if(counter<max)
					boxes[x][y]= new Rect(x*bWidth+pX, y*bHeight+pY,x*bWidth+pX+bWidth, y*bHeight+pY+bHeight);
				counter++;
			}
		// Keeps the previously selected cell highlighted at its moved position.
		selectedBox=boxes[this.selectedX][this.selectedY];
	}
	public void show(){
		this.active=true;
	}
	public void hide(){
		this.active=false;
	}
	public int onClick(int pX, int pY){
		if(active)
			for(int x=0;x<boxes.length;x++)
				for(int y=0;y<boxes[0].length;y++)
					if(boxes[x][y]!=null && boxes[x][y].contains(pX, pY)){
						selectedX=x;
						selectedY=y;
						selectedBox=boxes[x][y];
						// Index is column plus column count times row, e.g. x=2, y=1 in a 3-column
						// grid gives 5; -1 means hidden or no hit.
						return x+boxes.length*y;
					}
					
		return -1;
	}
	
	public void setSelction(int pNr){
		
	}
	
	public void showSelection(){
		this.showActiveItem=true;
	}
	
	public void hideSelection(){
		this.showActiveItem=false;
	}
	
	public void draw(Canvas c){
		Paint paint = new Paint(); 
		if(active){
			c.drawBitmap(bImgage, bb.left,bb.top ,  paint);
			 paint.setARGB(150, 255, 255, 255);				 
			 paint.setStyle(Paint.Style.STROKE);
			
			if(showRects)
				for(int x=0;x<boxes.length;x++)
					for(int y=0;y<boxes[0].length;y++){
						if(boxes[x][y]!=null){
						 paint.setARGB(150, 255, 255, 255);				 
						 c.drawRect(boxes[x][y],  paint);
						 }
					}
				
			if(selectedBox!=null && showActiveItem){
				 paint.setARGB(150, 255, 0, 0);	
				 
				c.drawRect(this.selectedBox,  paint);
				// Nine rectangles, each inset one pixel further with alpha falling from 160 to 40,
				// form a frame fading inward.
				for(int i=0;i<9;i++){
					 paint.setARGB(160-i*15, 255, 0, 0);	
					 
					c.drawRect(this.selectedBox.left+i, this.selectedBox.top+i,
							this.selectedBox.right-i, this.selectedBox.bottom-i, paint);
				}
			}
		}
	}
	
}
