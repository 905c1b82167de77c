package de.cyrano.frontierdefence;

import android.graphics.Bitmap;

/**
 * This class is the base tower class 
 *
 */
public class Tower extends SpriteAnimatedBoardObject {
	
	/**
	 * Tower type ids, stored in towerTyp by initTower.
	 */
	public final static int PFEIL_TURM=0;
	public final static int KANONEN_TURM=1;
	public final static int ANTI_AIR_TURM=2;
	public final static int ELEKTRO_TURM=3;
	public final static int MORTAR_TURM=4;
	public final static int MAGIER_TURM=5;
	public final static int ULTIMATE_TURM=6;
	public final static int TEDDY_TURM=7;
	public final static int FEUERFELD_TURM=8;
	public final static int DUMMY1_TURM=9;
	public final static int DUMMY2_TURM=10;
	public final static int DUMMY3_TURM=11;
	
	
	//VARIABLES
	
	private int coolDown = 0;
	private int range = 0;
	private int damage = 0;
	private int airDamage = 0;
	/**
	 * The default 80 applies only until initTower sets the real cost.
	 */
	private int cost = 80;
	byte crystalCost=0;
	private int damageType = 0;
	private byte melting=0;
	private boolean splash=false;
	private boolean electro=false;
	
	/**
	 * 9999 stays unless setMaxNumber is called; initTower leaves it alone.
	 */
	short maxNumber=9999;


	//Constructor
	public Tower(Bitmap sprite, int fps, 
		int numFrames, boolean infinite, Board board) {
		// Stop frame 0 for every animation.
		super(sprite, fps, numFrames, infinite, 0, board);
	}
		
	
	public Tower(Bitmap []sprite, int fps, int numFrames, 
		boolean infinite, Board board) {
		super(sprite, fps, numFrames, infinite, 0, board);
	}

	/**
	 * Sets all combat and cost values in one call. The arguments come in a different order from
	 * the assignments below: crystals are fourth, melting last.
	 */
	public void initTower(int pTyp,int pcoolDown,int pRange,int pCrystals,int pCost,
			int pdamage,int pAirDamage,int pDamageTyp,boolean pSplash, boolean pElectro,int pMelting){
		this.towerTyp=pTyp;
		this.setCoolDown(pcoolDown);
		this.setRange(pRange);
		this.setDamage(pdamage);
		this.setAirDamage(pAirDamage);
		this.setDamageType(pDamageTyp);
		this.setSplash(pSplash);	
		this.setCost(pCost);
		this.setElectro(pElectro);
		// Melting and crystal values are narrowed to byte, so values above 127 wrap; 200 becomes
		// -56.
		this.setMelting( (byte) pMelting);
		this.crystalCost=(byte)pCrystals;
	}

	/**
	 * @return the maxNumber
	 */
	public short getMaxNumber() {
		return maxNumber;
	}

	/**
	 * @param objNumber the maxNumber to set
	 */
	public void setMaxNumber(short objNumber) {
		maxNumber = objNumber;
	}
	
	/**
	 * @param range the range to set
	 */
	public void setRange(int range) {
		this.range = range;
	}

	/**
	 * @return the range
	 */
	public int getRange() {
		return range;
	}

	/**
	 * @param airDamage the airDamage to set
	 */
	public void setAirDamage(int airDamage) {
		this.airDamage = airDamage;
	}

	/**
	 * @return the airDamage
	 */
	public int getAirDamage() {
		return airDamage;
	}

	/**
	 * @param damage the damage to set
	 */
	public void setDamage(int damage) {
		this.damage = damage;
	}

	/**
	 * @return the damage
	 */
	public int getDamage() {
		return damage;
	}

	/**
	 * @param damageType the damageType to set
	 */
	public void setDamageType(int damageType) {
		this.damageType = damageType;
	}

	/**
	 * @return the damageType
	 */
	public int getDamageType() {
		return damageType;
	}


	public void setSplash(boolean splash) {
		this.splash = splash;
	}

	public boolean isSplash() {
		return splash;
	}
	/**
	 * @param coolDown the coolDown to set
	 */
	public void setCoolDown(int coolDown) {
		this.coolDown = coolDown;
	}

	/**
	 * @return the coolDown
	 */
	public int getCoolDown() {
		return coolDown;
	}

	/**
	 * @param cost the cost to set
	 */
	public void setCost(int cost) {
		this.cost = cost;
	}

	/**
	 * @return the cost
	 */
	public int getCost() {
		return cost;
	}

	public void setElectro(boolean electro) {
		this.electro = electro;
	}

	public boolean isElectro() {
		return electro;
	}

	public void setMelting(byte melting) {
		this.melting = melting;
	}

	public byte getMelting() {
		return melting;
	}

		/**
		 * Declared here but set through initTower. It defaults to 0, the same value as PFEIL_TURM.
		 */
		int towerTyp=0;

		/**
		 * @return the towerTyp
		 */
		public int getTowerTyp() {
			return towerTyp;
		}

		/**
		 * @param towerTyp the towerTyp to set
		 */
		public void setTowerTyp(int towerTyp) {
			this.towerTyp = towerTyp;
		}
	
}
