/*
 * Callback that Button.onClick runs when an active button is tapped.
 */
package de.cyrano.frontierdefence;

public interface ButtonCommand
{
	public void doCmd();
}
