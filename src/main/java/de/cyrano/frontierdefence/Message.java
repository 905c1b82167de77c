/*
 * Holds text lines, a screen position and a countdown. The text array has three null slots until
 * setMessage replaces it. chkMessageCounter lowers the count by one per call until it reaches
 * zero.
 */
package de.cyrano.frontierdefence;

public class Message
{
	private String[] message=new String[3];
	private int messageCounter=0;
	private int xPos, yPos;

	public void startMesage()
	{
	}

	public void chkMessageCounter()
	{
		if (getMessageCounter() > 0)
			setMessageCounter(getMessageCounter() - 1);
	}
	
	public void setMessage(String[] message)
	{
		this.message = message;
	}

	public String[] getMessage()
	{
		return message;
	}

	/**
	 * Takes a short but stores an int, so positions are limited to -32768 to 32767.
	 */
	public void setxPos(short xPos)
	{
		this.xPos = xPos;
	}

	public int getxPos()
	{
		return xPos;
	}

	public void setyPos(short yPos)
	{
		this.yPos = yPos;
	}

	public int getyPos()
	{
		return yPos;
	}

	public void setMessageCounter(int messageCounter)
	{
		this.messageCounter = messageCounter;
	}

	public int getMessageCounter()
	{
		return messageCounter;
	}
}
