/*
 * Holds a text, a screen position narrowed to short, and a countdown that chkMessageCounter lowers
 * by one per call, stopping at zero.
 */
package de.cyrano.frontierdefence;

public class CombatMessage
{
  String message="";
  short xPos, yPos;
  int messageCounter=0;
	
  public void Message()
  {
	  
  }
  
  public void startMesage(String pString, int pX, int pY, int pTime)
  {
	  message=pString;
	  xPos=(short)pX;
	  yPos=(short)pY;
	  messageCounter=pTime;
  }
  
  public void chkMessageCounter()
  {
	  if (messageCounter>0)
		messageCounter--;  
  }
  
}
