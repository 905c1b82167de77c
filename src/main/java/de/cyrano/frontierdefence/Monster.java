package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A board monster: grid position, life points, movement, and a frame counter that either loops or
 * runs back and forth.
 */
public class Monster extends SpriteAnimatedBoardObject {

	int maxAnim=0;
	int width=10;
	int currentAnim=0;
	boolean showStats=true;
	
	//die werte des Monster
	private boolean active;
	
	private int delay=-1;
	private int moveSpeed=0;
	private int moveSpeedCounter=0;
	private int armor=0;
	private int damActive=0;
	private int damType=0;
	private byte dropCrystals=0;
	private boolean phasing=false;
	private boolean splitting=false;
	private short splitTargetMonster=3;
	
	private boolean slowAnim=false;
	boolean slowCounter=false;
	
	/**
	 * A new monster starts killed and inactive. Split sets both the other way for the spawned
	 * child.
	 */
	private boolean killed=true;
	private boolean flying=false;
	private boolean restart=false;
	private boolean animForward=true;
	
	private int moveDir=DIR_RIGHT;
	private int maxLP = 100;
	/**
	 * maxLP is declared above, so it is already 100 here and LP starts full. Moving this field
	 * above maxLP would start LP at 0.
	 */
	private int LP=getMaxLP();
	private short shield=0;
	private int typ=0;
	
	public int pxLP(int pWidth) {
		// Multiplies before dividing so partial health does not truncate to 0. For example, LP 30
		// of 120 at width 32 gives 960/120 = 8 pixels. A maxLP of 0 throws ArithmeticException.
		return this.getLP()*pWidth/this.getMaxLP();
	}

	
	private int spriteSet=-1;
	private String name="nix";
	
	
	
	public Monster(Bitmap[] sprite, int fps[],int[] numFrames, boolean[] infinite, 
		Board board) {
		// getLastFrame is static because it runs before super. Each animation stops on its own
		// last frame.
		super(sprite, fps, numFrames, infinite, getLastFrame(numFrames), board);
					
	}
	
	
	
	private static int[] getLastFrame(int[] numFrames) {
		// One stop frame per animation: 8 frames gives stop frame 7.
		int[] lastFrame=new int[numFrames.length];
		for (int i=0;i<numFrames.length;i++)
			lastFrame[i]=numFrames[i]-1;
		return lastFrame;
	}




	public void draw(Canvas c, long gameTime) {
		// The bar is drawn before super.draw, so the sprite paints over it. spriteDiff is
		// refreshed in super.draw, so getRealY here uses the value from the previous call (0 on
		// the first).
		if(showStats){
			int pX=this.getRealX();
			int pY=this.getRealY();
			int pW=board.getFieldWidth();
			Paint paint = new Paint(); 
	
			// A full-width red line comes first. The green line over it shrinks with LP, leaving
			// red for the lost health.
			paint.setARGB(255, 255, 0, 0);
		    c.drawLine(pX,pY,pX+pW,pY, paint);
		    
		    paint.setARGB(255, 0, 255, 0);
		    pW=pxLP(board.getFieldWidth());
		    
		    c.drawLine(pX,pY,pX+pW,pY, paint); 
		}
		super.draw(c, gameTime);
		
	}
	
	/**
	 * Steps currentAnim within 0..maxAnim-1. With restart it wraps to 0; otherwise it runs back
	 * and forth, spending one call at each end only to flip direction. With maxAnim 0 or 1 it
	 * stays at 0.
	 */
	public void animMonster(){
		
		//bei langsamer Animation wird nur jeden zweiten
		//Frame animiert

		if(!this.isSlowAnim() || (this.isSlowAnim()&&slowCounter)){
		
			if(this.isRestart()){
				//erlaubt auch am ende der Animation wieder eine Startanimation einzufügen
					if(currentAnim<maxAnim-1)
						currentAnim++;
					else
						currentAnim=0;
				}else{
					if(this.isAnimForward()==true ){
						if(currentAnim<maxAnim-1)
							currentAnim++;
						else
							this.setAnimForward(false);
					}else{
						if(currentAnim>0)
							currentAnim--;
						else
							this.setAnimForward(true);
					}
				}
			
		}
		// Toggles on every call, slow or not, so slow monsters step only on every second call.
		if(!slowCounter)slowCounter=true;else slowCounter=false;
	}	
	
	
	/**
	 * True only if the monster is active, lies inside the square range around (pX, pY) in grid
	 * units with inclusive edges, and the matching damage is positive: air damage for flyers,
	 * ground damage otherwise. Range 2 at (5,5) covers 3..7 on both axes. Deals no damage itself.
	 */
	public boolean hit(int range, int pX,int pY, int pAirDam, int Damage){
		
		if(this.getXPos()>=pX-range && this.getXPos()<=pX+range &&
			this.getYPos()>=pY-range && this.getYPos()<=pY+range  
		){
			if(this.isActive()){
				if ((this.isFlying() && pAirDam>0) || (!this.isFlying() && Damage>0) )
					return true;
				else
					return false;
				}else
					return false;
		}else
			return false;
		
	}
		
	
	
	/**
	 * @param damActive the damActive to set
	 */
	public void setDamActive(int damActive) {
		this.damActive = damActive;
	}
	/**
	 * @return the damActive
	 */
	public int getDamActive() {
		return damActive;
	}
	/**
	 * @param active the active to set
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
	/**
	 * @return the active
	 */
	public boolean isActive() {
		return active;
	}
	
	/**
	 * @param moveSpeedCounter the moveSpeedCounter to set
	 */
	public void setMoveSpeedCounter(int moveSpeedCounter) {
		this.moveSpeedCounter = moveSpeedCounter;
	}
	/**
	 * @return the moveSpeedCounter
	 */
	public int getMoveSpeedCounter() {
		return moveSpeedCounter;
	}
	/**
	 * @param moveDir the moveDir to set
	 */
	public void setMoveDir(int moveDir) {
		// The direction also picks the animation, so animations 0..3 must be the DIR_ directions.
		// An index past the last animation keeps the current one.
		this.setCurrAnimation(moveDir);
		this.moveDir = moveDir;
	}
	/**
	 * @return the moveDir
	 */
	public int getMoveDir() {
		return moveDir;
	}
	
	/**
	 * @param typ the typ to set
	 */
	public void setTyp(int typ) {
		this.typ = typ;
	}
	/**
	 * @return the typ
	 */
	public int getTyp() {
		return typ;
	}
	
	/**
	 * @param moveSpeed the moveSpeed to set
	 */
	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}
	/**
	 * @return the moveSpeed
	 */
	public int getMoveSpeed() {
		return moveSpeed;
	}
	/**
	 * @param delay the delay to set
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}
	/**
	 * @return the delay
	 */
	public int getDelay() {
		return delay;
	}
	
	/**
	 * @param lP the lP to set
	 */
	public void setLP(int lP) {
		LP = lP;
	}
	/**
	 * @return the lP
	 */
	public int getLP() {
		return LP;
	}
	
	/**
	 * @param maxLP the maxLP to set
	 */
	public void setMaxLP(int maxLP) {
		this.maxLP = maxLP;
	}
	/**
	 * @return the maxLP
	 */
	public int getMaxLP() {
		return maxLP;
	}
	/**
	 * @param armor the armor to set
	 */
	public void setArmor(int armor) {
		this.armor = armor;
	}
	/**
	 * @return the armor
	 */
	public int getArmor() {
		return armor;
	}
	/**
	 * @param phasing the phasing to set
	 */
	public void setPhasing(boolean phasing) {
		this.phasing = phasing;
	}
	/**
	 * @return the phasing
	 */
	public boolean isPhasing() {
		return phasing;
	}
	/**
	 * @param dropCrystals the dropCrystals to set
	 */
	public void setDropCrystals(byte dropCrystals) {
		this.dropCrystals = dropCrystals;
	}
	/**
	 * @return the dropCrystals
	 */
	public byte getDropCrystals() {
		return dropCrystals;
	}
	/**
	 * @param splitting the splitting to set
	 */
	public void setSplitting(boolean splitting) {
		this.splitting = splitting;
	}
	/**
	 * @return the splitting
	 */
	public boolean isSplitting() {
		return splitting;
	}
	/**
	 * @param spriteSet the spriteSet to set
	 */
	public void setSpriteSet(int spriteSet) {
		this.spriteSet = spriteSet;
	}



	/**
	 * @return the spriteSet
	 */
	public int getSpriteSet() {
		return spriteSet;
	}



	/**
	 * @param splitTargetMonster the splitTargetMonster to set
	 */
	public void setSplitTargetMonster(short splitTargetMonster) {
		this.splitTargetMonster = splitTargetMonster;
	}



	/**
	 * @return the splitTargetMonster
	 */
	public short getSplitTargetMonster() {
		return splitTargetMonster;
	}
	


	/**
	 * @param killed the killed to set
	 */
	public void setKilled(boolean killed) {
		this.killed = killed;
	}



	/**
	 * @return the killed
	 */
	public boolean isKilled() {
		return killed;
	}

	/**
	 * @param restart the restart to set
	 */
	public void setRestart(boolean restart) {
		this.restart = restart;
	}



	/**
	 * @return the restart
	 */
	public boolean isRestart() {
		return restart;
	}



	/**
	 * @param animForward the animForward to set
	 */
	public void setAnimForward(boolean animForward) {
		this.animForward = animForward;
	}



	/**
	 * @return the animForward
	 */
	public boolean isAnimForward() {
		return animForward;
	}

	public void setSlowAnim(boolean slowAnim) {
		this.slowAnim = slowAnim;
	}



	/**
	 * @return the slowAnim
	 */
	public boolean isSlowAnim() {
		return slowAnim;
	}
	/**
	 * @param shield the shield to set
	 */
	public void setShield(short shield) {
		this.shield = shield;
	}



	/**
	 * @return the shield
	 */
	public short getShield() {
		return shield;
	}



	/**
	 * @param damType the damType to set
	 */
	public void setDamType(int damType) {
		this.damType = damType;
	}



	/**
	 * @return the damType
	 */
	public int getDamType() {
		return damType;
	}



	/**
	 * @param flying the flying to set
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}



	/**
	 * @return the flying
	 */
	public boolean isFlying() {
		return flying;
	}



	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}



	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}	
	
	public Monster split(int pNr, Field field, Board board, Context context){
		// Creates the split target type and hands it this monster's position, offsets, direction,
		// delay and speed counters, so it carries on mid-step from the same spot.
		Monster m=MonsterFactory.getMonster(this.getSplitTargetMonster(), false, pNr, board, context);
		m.setXPos(this.xPos);
		m.setYPos(this.yPos);
		
		m.setMoveDir(this.moveDir);
		m.setDelay(this.delay);
		
		m.setMoveSpeed(this.moveSpeed);
		m.setMoveSpeedCounter(this.moveSpeedCounter);
		// Leaves the die animation on the field as a cadaver. getAnimation returns null when there
		// is no ANIM_DIE animation.
		field.setCadaver(this.getAnimation(SpriteAnimatedBoardObject.ANIM_DIE));	
		
		m.setActive(true);
		m.setKilled(false);
		m.setXDif(this.xDif);
		m.setYDif(this.yDif);
		return m;
		
	}
}
