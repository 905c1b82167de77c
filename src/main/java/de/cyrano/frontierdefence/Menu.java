/*
 * Stacks up to six Buttons vertically inside rect, each slot rect.height()/anzahl high with a
 * 5-pixel gap below it. The constructor fills the first anzahl slots with active placeholders.
 * Drawing and hit-testing walk the slots in order and stop at the first inactive button.
 */
package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Menu
{
	Button[] menuButton = new Button[6];
	Rect rect;
	int anzahl;

	public Menu(Rect pRect, int pAnzahl)
	{
		anzahl = pAnzahl;
		rect = pRect;
		for (int i = 0; i < anzahl; i++)
			menuButton[i] = new Button("", new Rect(1, 1, 2, 2), null);
	}

	public void addMenu(int pNumber, String pName, ButtonCommand pCmd)
	{
		// Example: rect (0,100,200,400) with anzahl 3 gives slots 100 high, so slot 1 spans y 200
		// to 295.
		menuButton[pNumber] = new Button(pName, new Rect(rect.left, rect.top
				+ (rect.height() / anzahl) * pNumber, rect.right,
				rect.top - 5
						+ (rect.height() / anzahl) * pNumber
						+ (rect.height() / anzahl)), pCmd);
		menuButton[pNumber].showBoder();
	}

	public void addImageMenu(int pNumber, String pName, Bitmap pic,
			int ptextColor, ButtonCommand pCmd)
	{
		// Image entries are as wide as the picture rather than the menu.
		menuButton[pNumber] = new Button(pName, new Rect(rect.left, rect.top
				+ (rect.height() / anzahl) * pNumber, rect.left
				+ pic.getWidth(), rect.top - 5 + (rect.height() / anzahl)
				* pNumber + (rect.height() / anzahl)), pCmd);
		menuButton[pNumber].setImage(pic);
		menuButton[pNumber].setTextColor(ptextColor);
	}

	public void drawMenu(Canvas c)
	{
		for (int i = 0; i < anzahl; i++)
			if (menuButton[i].active)
				menuButton[i].draw(c);
			else
				break;
	}

	/**
	 * Returns the index of the first active button holding the point, after its onClick has run
	 * the command, or -1 if none does.
	 */
	public int checkMenu(int pX, int pY)
	{
		for (int i = 0; i < anzahl; i++)
			if (menuButton[i].active)
			{
				if (menuButton[i].onClick(pX, pY))
					return i;
			}
			else
				break;
		return -1;
	}

	public void show(int pNr)
	{
		menuButton[pNr].active = true;
	}

	public void hide(int pNr)
	{
		menuButton[pNr].active = false;
	}

}
