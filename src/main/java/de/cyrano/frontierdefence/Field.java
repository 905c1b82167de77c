/*
 * Per-tile state of the game board: a two-entry layer array, an optional tower, a cadaver
 * animation, loot amounts and counters for tower turning, damage effects and animations. Each
 * member is a plain getter/setter pair. The array setters store the caller's reference and the
 * getters hand out the stored arrays themselves. So any code holding one of these arrays changes
 * this tile's state when it edits it.
 */
package de.cyrano.frontierdefence;

import de.cyrano.graphics.SpriteAnimation;

public class Field
{

	private short[] layer = new short[2]; // Dicke,Hoehe
	private int towerCounter = 0; // Counter fuers drehen der Tuerme
	private int upgradeLevel = 0; // Upgradelevel des TD
	private byte damageType = 0; // Art des Schadens 0=Feuer,
									// 1=Eis,2=Magie,3=Blitz,4=Lava
	private byte damageUpgradeLevel = 0; // Level des Schadens auf die gehende
											// Effekt
	private byte damageCounter = 0; // Counter fuer den Effect
	private byte animCounter = 0; // Counter fuer die Animationen auf dem Feld
	private short[] loot = new short[2]; // Gold, Stein
	private Tower tower = null;
	private SpriteAnimation cadaver = null;

	public void setLayer(short[] layer)
	{
		this.layer = layer;
	}

	public short[] getLayer()
	{
		return layer;
	}

	public void setCadaver(SpriteAnimation cadaver)
	{
		this.cadaver = cadaver;
		// Resetting restarts a reused animation from its first frame; passing null just clears the
		// tile's cadaver.
		if (cadaver != null)
			cadaver.reset();
	}

	public SpriteAnimation getCadaver()
	{
		return cadaver;
	}

	public void setDamageType(byte damageType)
	{
		this.damageType = damageType;
	}

	public byte getDamageType()
	{
		return damageType;
	}

	public void setDamageUpgradeLevel(byte damageUpgradeLevel)
	{
		this.damageUpgradeLevel = damageUpgradeLevel;
	}

	public byte getDamageUpgradeLevel()
	{
		return damageUpgradeLevel;
	}

	public void setUpgradeLevel(int upgradeLevel)
	{
		this.upgradeLevel = upgradeLevel;
	}

	public int getUpgradeLevel()
	{
		return upgradeLevel;
	}

	public void setTowerCounter(int towerCounter)
	{
		this.towerCounter = towerCounter;
	}

	public int getTowerCounter()
	{
		return towerCounter;
	}

	public void setDamageCounter(byte damageCounter)
	{
		this.damageCounter = damageCounter;
	}

	public byte getDamageCounter()
	{
		return damageCounter;
	}

	public void setAnimCounter(byte animCounter)
	{
		this.animCounter = animCounter;
	}

	public byte getAnimCounter()
	{
		return animCounter;
	}

	public void setLoot(short[] loot)
	{
		this.loot = loot;
	}

	public short[] getLoot()
	{
		return loot;
	}

	public Tower getTower()
	{
		return tower;
	}

	/**
	 * Null leaves the tile without a tower.
	 */
	public void setTower(Tower tower)
	{
		this.tower = tower;
	}

}
