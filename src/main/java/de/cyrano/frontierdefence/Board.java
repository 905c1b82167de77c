/*
 * Holds the full state of one tower-defence match on a grid of Field cells and runs its rules:
 * cursor movement with loot pickup, tower targeting and damage, monster spawning, path-following
 * movement, wave scheduling, and the gold, crystal and score economy. Each Field has two layers.
 * layer[0] holds path tile codes that steer monsters. layer[1] holds occupancy codes, where 200
 * plus a slot index marks a monster and 100 plus a menu index marks a tower. The methods share the
 * myMonster array and the myField grid: chkMonster activates delayed monsters and writes them into
 * the grid, checkMonsterMoving walks them along path tiles, chkAttack lets a tower cell shoot
 * through shootMonster, and chkMonsterLP turns dead monsters into loot. save and load copy the
 * board, cells, towers and monsters into SharedPreferences under keys built from names,
 * coordinates and slot indices.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import de.cyrano.graphics.SpriteAnimation;
import de.cyrano.kingdomdefense.R;

public class Board {
	public int Volume;
	/**
	 * Cursor column, which is also the worker's cell; moveCursor wraps it between 0 and xFields-1,
	 * and the lookups called with pX of -1 read it instead of a given column.
	 */
	private int cX;
	/**
	 * Pixel offset of the cursor sprite from its cell, set by moveCursor to half a field against
	 * the move direction; as a byte it only holds -128 to 127, so half the field size has to fit
	 * that range.
	 */
	private byte cXDiff;
	SpriteAnimation menuIcons;
	/**
	 * Changed through setGameStatus, for example to FrontierDefenceThread.STATUS_MESSAGE by
	 * startMenuNachricht and to STATUS_END_WIN by winLevel; save and load carry it over.
	 */
	private int gameStatus = -6;
	
	/**
	 * Counts down the pause after a cleared wave; startMonsterWave only launches the next wave
	 * once it is 0 or less.
	 */
	int monsterWaveDelay = 0;//Game Stuff
	int menuPunkt = 0;//aktuelle Position im Menu
	int menuEbene = 0;//aktuelles Submenu
	/**
	 * Raised by kills, gold and crystals and lowered by spending; checkHS compares it with the
	 * stored highscore.
	 */
	int score = 0;
	private int fieldWidth = 0;// Breite im Pixel
	int fieldHWidth = 0;// Halbe Breite im Pixel
	int fieldPivotX = 0;// Verschiebung im Spielfeld
	private int fieldHeight = 0;// Höhe im Pixel
	
	/**
	 * Overwritten by the constructor; every monster loop visits indices 0 to maxMonster-2, so
	 * those slots of myMonster must hold objects.
	 */
	int maxMonster = 16;//Maximale Anzahl der Monster
	int currentHgrImage = 0;//aktueller Background
	
	/**
	 * Row count of the current map's wave table, refreshed on every launch in startMonsterWave.
	 */
	int maxWaves = 0;//Anzahl der Wellen des Levels
	String menuMessage = "";
	short nextMenu = 0;
	/**
	 * Picks the wave table in startMonsterWave (0, 1 and 2 have their own, any other value uses
	 * the last one) and the bonus rules, and is the column index into levelUnlock and highscore.
	 */
	int currentMap = 0;//Aktuelles Spiel-Feld
	/**
	 * Row index into highscore and levelUnlock, and the score added per kill in removeMonster; it
	 * must be set to 0..3 before checkHS or winLevel runs.
	 */
	private int currentLevel = -1;//Aktueller Schwierigkeitsgrad
	/**
	 * Index of the next row to take from the wave table; resetStats puts it at -1 and
	 * startMonsterWave increments it after each launch or win.
	 */
	int actualMonsterWave = 0;//Ordnungsnummer der letzten Monsterwelle
	int lastMenuSelection = 0;// speichert die letzte Auswahl im Menu
	/**
	 * Set to 15 after every cursor move.
	 */
	private int showCounter = 0;
	private boolean menuActive = false;
	private boolean gamePause = false;
	boolean lookRight = true;
	/**
	 * While true, checkHS records no new highscore.
	 */
	boolean cheated = false;
	/**
	 * The single banner slot, filled by startMessage.
	 */
	private Message[] myMessage = new Message[1];
	/**
	 * Short floating texts: slot 0 shows picked-up gold, slot 1 picked-up crystals, slot 2 the
	 * life points lost when a monster leaves the board.
	 */
	private CombatMessage[] myCombatMessage = new CombatMessage[3];
	int maxMenu = 10;
	//Spiel-Feld Stuff
	int startX = 0;// für erstes auftauchen der Monster
	/**
	 * Spawn cell together with startX; chkMonster holds back spawn countdowns while a monster
	 * stands on this cell.
	 */
	int startY = 1;// für erstes auftauchen der Monster

	/**
	 * Cell for the worker's restart, also the anchor of the life-point-loss message; stored as
	 * bytes, so it must stay within -128..127.
	 */
	private byte restartX = 0;// für wiedererscheinen des Workers
	private byte restartY = 0;// für wiedererscheinen des Workers

	/**
	 * Stored with the spawn cell by setStartPos and saved with the board.
	 */
	int startDir = SpriteAnimatedBoardObject.DIR_RIGHT;//bei 1 beim Start Monster orientiert
	int showStats = -1;
	/**
	 * Which balloon animation to show and its frame; moveCursor sets 2 and 10 when it picks up
	 * gold.
	 */
	int ballonNr = 0;//NUmber of ballons animation to show
	int ballonCounter = 0;//Frame of ballon animation
	//Soundeffects MediaPlayer for Music and Effects
	MediaPlayer[] towerSounds = new MediaPlayer[7];
	MediaPlayer[] randomSounds = new MediaPlayer[3];
	public boolean playMusic = true;
	public boolean playSound = true;
	
	//Spielfeld-Welt
	short boardHeight = 0;//boardHeight
	short clipBoardHeight = 0;
	short boardWidth;
	//Spieler-Stuff
	private int LP = 100;//Stehenden HP des Spielers
	/**
	 * Life points at the previous wave launch; startMonsterWave compares them to choose the full
	 * or reduced bonus. Field initialisers run in textual order, so getLP() already sees LP at 100
	 * here; placing this line above LP would start it at 0.
	 */
	int oldLP = getLP();
	private int gold = 0;// Goldmenge des Spielers
	private int crystals = 0;// Kristallmenge des Spielers
	/**
	 * Running totals that removeGold and removeCrystals also lower, so they net spending against
	 * income.
	 */
	int totalGold = 0;// Wieviel gold insgesamt
	int totalCrystals = 0;// Wieviel Kristalle ingesamt
	//Monster
	Monster[] myMonster = new Monster[16];
	/**
	 * Worker bitmaps decoded once by newWorkerInstance and reused by every later worker object.
	 */
	Bitmap[] workerSprites = null;
	//Türme
	Tower[] myTower = new Tower[13];
	/**
	 * Replaced by newWorkerInstance whenever a monster walks onto the worker's cell.
	 */
	Worker worker;
	Context context;
	/**
	 * The constructor fills slots 0..6; slot 7 stays null.
	 */
	SpriteAnimation[] hitSprites = new SpriteAnimation[8];
	SpriteAnimation treeSrc;
	SpriteAnimation explosionSprite;
	SpriteAnimation feuerSprite;
	SpriteAnimation symbolSprites;
	SpriteAnimation goldSprites;
	SpriteAnimation shieldSprites;
	SpriteAnimation smallObjectSprites;
	SpriteAnimation bigObjectSprites;
	SpriteAnimation crystalSprites;
	SpriteAnimation badgeSprites;
	short clipBoardWidth;

	Bitmap hgrImages;
	MediaPlayer hgrMusic, menuSound,workingSound;


	int spriteHeight = 0;// Höhe der Bilder aller Türme UND Monster (muss bei neuem Bild angepasst werden )
	/**
	 * Extra height of sprites over a field, spriteHeight minus fieldHeight.
	 */
	int ySpriteDiff = 0;//ySpriteDiff
	private int cY = 1;
	private byte cYDiff = 0;//cursor
	
	/**
	 * highscore[level][map], both 0..3; checkHS keeps the best score for each pair.
	 */
	int[][] highscore = new int[4][];// per level and map
	/**
	 * levelUnlock[level][map]: level 0 opens every map, and the other levels open only map 0 until
	 * winLevel unlocks the next map.
	 */
	boolean[][] levelUnlock;
	/**
	 * Menu index of the tower being built; putTower writes selectedMenu+100 into layer[1] of the
	 * target cell.
	 */
	int selectedMenu;
	/**
	 * Grid indexed [x][y] and fixed at 10 by 10 by the constructor, so xFields and yFields,
	 * including values restored by load, must not exceed 10.
	 */
	private Field[][] myField;
	int xFields;
	int yFields;
	/**
	 * Requires xFields and yFields of at most 10. It derives the pixel sizes, creates towers
	 * 0..11, the message slots and the worker, decodes every sprite sheet, creates the sounds,
	 * starts the music, fills the monster slots and then creates one Field per cell.
	 */
	public Board(int pxFields,int pyFields,int pfieldWidth,int pfieldHeight,int pspriteHeight,int pMaxMonster,Context c)
	{
		int i = 0;
		levelUnlock = new boolean[4][];
		levelUnlock[0] = new boolean[] {true,true,true,true,};
		levelUnlock[1] = new boolean[] {true,false,false,false};
		levelUnlock[2] = new boolean[] {true,false,false,false};
		levelUnlock[3] = new boolean[] {true,false,false,false};
		highscore[0] = new int[4];
		highscore[1] = new int[4];
		highscore[2] = new int[4];
		highscore[3] = new int[4];
		selectedMenu = 0;
		myField = new Field[10][10];

		context = c;
		xFields = pxFields; //Max. Horizontale Anzahl der Spielfelder
		yFields = pyFields; //Max. Vertikale Anzahl der Spielfelder
		setFieldWidth(pfieldWidth);
		// Half a field width in pixels; width 48 gives 24, the same value fieldPivotX gets below.
		fieldHWidth = pfieldWidth/2;
		setFieldHeight(pfieldHeight);
		spriteHeight = pspriteHeight;
		fieldPivotX = (getFieldWidth()/2);
		// Positive when sprites are taller than a field, e.g. sprite 64 over field 48 gives 16.
		ySpriteDiff = pspriteHeight-pfieldHeight;
		// Board size in pixels, cast to short; 10 fields of 48 give 480.
		boardWidth = (short)(pxFields*pfieldWidth);
		boardHeight = (short)(pyFields*pfieldHeight);
		maxMonster = pMaxMonster;


		// Fills myTower 0..11 with one template tower each from TowerFactory; resetStats later
		// adjusts one of them.
		for(i=0;i<12;i++)
		{
			myTower[i] = TowerFactory.getTower(i, this, c);
		}
		getMyMessage()[0] = new Message();
		getMyCombatMessage()[0] = new CombatMessage();
		getMyCombatMessage()[1] = new CombatMessage();
		getMyCombatMessage()[2] = new CombatMessage();
		//Worker
		newWorkerInstance();
		treeSrc = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.trees),10,10,true,0);
		explosionSprite = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.explosion),20,5,false,4);
		feuerSprite = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.fireburning),10,3,true,3);
		symbolSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.symbole),10,3,false,0);
		goldSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.sprite_gold),10,4,true,0);
		shieldSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.shield),10,3,true,0);
		smallObjectSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.objekte01),10,10,false,0);
		bigObjectSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.objekte02),10,10,false,0);
		crystalSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.sprite_crystals),10,4,true,0);
		badgeSprites = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.badges),10,10,false,0);

		hgrImages = BitmapFactory.decodeResource(context.getResources(), R.drawable.menuhgr0);
		hitSprites[0] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_0),10,6,false,0);
		hitSprites[1] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_1),10,6,false,0);
		hitSprites[2] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_2),10,6,false,0);
		hitSprites[3] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_3),10,6,false,0);
		hitSprites[4] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_4),10,6,false,0);
		hitSprites[5] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_5),10,6,false,0);
		hitSprites[6] = new SpriteAnimation(BitmapFactory.decodeResource(context.getResources(), R.drawable.hit_6),10,6,false,0);
		// towerSounds is indexed by a tower's damage type. MediaPlayer.create returns null when it
		// cannot build a player, so chkAttack checks each entry and plays it only for types 0..6.
		towerSounds[0] = MediaPlayer.create(context, R.raw.arrow_hitting);
		towerSounds[1] = MediaPlayer.create(context, R.raw.kanone1);
		towerSounds[2] = MediaPlayer.create(context, R.raw.antiair_tower);
		towerSounds[3] = MediaPlayer.create(context, R.raw.elektro);
		towerSounds[4] = MediaPlayer.create(context, R.raw.sound_mortar);
		towerSounds[5] = MediaPlayer.create(context, R.raw.mage_tower);
		towerSounds[6] = MediaPlayer.create(context, R.raw.ultima_tower);
		hgrMusic = MediaPlayer.create(context, R.raw.fd_musik);
		menuSound = MediaPlayer.create(context, R.raw.hit2);
		randomSounds[0] = MediaPlayer.create(context, R.raw.random1);
		randomSounds[1] = MediaPlayer.create(context, R.raw.random2);
		randomSounds[2] = MediaPlayer.create(context, R.raw.random3);
		workingSound = MediaPlayer.create(context, R.raw.working2);
		
		// Background music starts as soon as the board exists; the null checks cover a failed
		// create.
		if (hgrMusic != null) {
			hgrMusic.start();
		}
		if(hgrMusic!=null)
		{
			hgrMusic.setVolume(50.0f, 50.0f);
		}

		
		
		// Fills slots 0 to 14 with type 0 monsters, passing the slot index as third argument; slot
		// 15 stays null until putWave or load fills it.
		for(i=0;i < myMonster.length-1;i++)
		{
			myMonster[i] = MonsterFactory.getMonster(0, true,i, this,context);
		}

		// One Field per used cell; array cells beyond xFields and yFields stay null.
		for (int xi = 0;xi < xFields;xi++)
		{
			for (int yi = 0;yi < yFields;yi++)
			{
				getMyField()[xi][yi] = new Field();
				
			}
		}
	}
	
	public int getBallonNr()
	{
		return ballonNr;
	}
	public int getBallonCounter()
	{
		return ballonCounter;
	}
	public void setBallon(int pNr,int pCounter)
	{
		ballonNr = pNr;
		ballonCounter = pCounter;
	}
	/**
	 * Switches to the message status and stores the text and the menu to open next; the int is
	 * narrowed to a byte first, so values outside -128..127 wrap.
	 */
	public void startMenuNachricht(String pMessage,int pNextMenu)
	{
		setGameStatus(FrontierDefenceThread.STATUS_MESSAGE);
		menuMessage = pMessage;
		nextMenu = (byte)pNextMenu;
	}
	
	////////////////
	//// Mesages////
	////////////////
	public void winLevel()
	{
		// Marks the level won, unlocks the next map on the same level when one exists (map 3 has
		// none), then records the highscore.
		setGameStatus(FrontierDefenceThread.STATUS_END_WIN);
		int level = getCurrentLevel();
		if(level < levelUnlock.length && currentMap + 1 < levelUnlock[level].length)
		{
			levelUnlock[level][currentMap+1] = true;
		}
		
		checkHS();
	}
	public void checkHS()
	{
		// Stores the score only if it beats the stored value for this level and map and the run
		// was not cheated.
		if(score > highscore[getCurrentLevel()][currentMap] && !cheated)// got a new HS!??
		{
			highscore[getCurrentLevel()][currentMap] = score;
		}
	}
	/**
	 * Moves the cursor one cell with wrap-around, sets the sprite's slide offset and turns the
	 * worker, then collects loot on the new cell. Moving up from cY 0 lands on yFields-1, and
	 * moving right from cX xFields-1 lands on 0.
	 */
	public void moveCursor(int pDir)
	{
		worker.setCurrAnimation(pDir);
		switch (pDir)
		{
		case SpriteAnimatedBoardObject.DIR_UP: // oben
			if (getcY() > 0)
				setcY(getcY() - 1);
			else
				setcY(yFields - 1);
			cXDiff = 0;
			// The offset points back toward the cell just left; field height 48 gives 24 after
			// moving up and -24 after moving down.
			cYDiff = (byte)(getFieldHeight() / 2);
			break;
		case SpriteAnimatedBoardObject.DIR_DOWN: // unten
			if (getcY() < yFields - 1)
				setcY(getcY() + 1);
			else
				setcY(0);
			cXDiff = 0;
			cYDiff = (byte)(getFieldHeight() / 2 * -1);
			break;

		case SpriteAnimatedBoardObject.DIR_RIGHT: // rechts
			if (getcX() < xFields - 1)
				setcX(getcX() + 1);
			else
				setcX(0);
			// Moving right starts the sprite half a field to the left, e.g. -24 for width 48, and
			// makes it face right.
			cXDiff = (byte)(getFieldWidth() / 2 * -1);
			cYDiff = 0;
			lookRight = true;
			break;

		case SpriteAnimatedBoardObject.DIR_LEFT: // links
			if (getcX() > 0)
				setcX(getcX() - 1);
			else
				setcX(xFields - 1);
			cXDiff = (byte)(getFieldWidth() / 2);
			cYDiff = 0;
			lookRight = false;
			break;
		// A direction that matches no case leaves the cursor in place, but the loot pickup below
		// still runs on the current cell.
		default:
			break;
		}

		// Gold is added through addGold, shown in combat slot 0 at 14 pixels above the cell, and
		// cleared, and balloon 2 starts for 10 frames.
		if (getMyField()[getcX()][getcY()].getLoot()[0] > 0)
		{
			addGold(getMyField()[getcX()][getcY()].getLoot()[0]);
			getMyCombatMessage()[0].startMesage("+" + getMyField()[getcX()][getcY()].getLoot()[0] + " " + TEXT.gold, TEXT.pivotX + getcX()*getFieldWidth(), TEXT.pivotY + getcY()*getFieldHeight()-14, 2);
			getMyField()[getcX()][getcY()].getLoot()[0] = 0;
			setBallon(2, 10);
		}
		else
		{
			// The cadaver is removed only when no gold lies here, so a cell with gold keeps its
			// cadaver until a later visit finds it empty.
			if (getMyField()[getcX()][getcY()].getCadaver() != null)// deleting Cadaver when there is no gold
			{
				getMyField()[getcX()][getcY()].setCadaver(null);
			}
		}

		// Crystals use combat slot 1, placed at the cell itself, so the gold and crystal texts can
		// show together.
		if (getMyField()[getcX()][getcY()].getLoot()[1] > 0)
		{
			addCrystals(getMyField()[getcX()][getcY()].getLoot()[1]);
			getMyCombatMessage()[1].startMesage("+" + getMyField()[getcX()][getcY()].getLoot()[1] + " " + TEXT.kristalle, TEXT.pivotX + getcX()*getFieldWidth(), TEXT.pivotY + getcY() * getFieldHeight(), 2);
			getMyField()[getcX()][getcY()].getLoot()[1] = 0;
		}

		showCounter = 15;
	}
	/**
	 * Fills the banner's three lines and its display counter, placed five field widths from the
	 * text pivot on both axes.
	 */
	public void startMessage(String t0,String t1,String t2,int counter)
	{
	  getMyMessage()[0].getMessage()[0] = t0;
	  getMyMessage()[0].getMessage()[1] = t1;
	  getMyMessage()[0].getMessage()[2] = t2;
	  getMyMessage()[0].setxPos((short)(getFieldWidth()*5+TEXT.pivotX));
	  getMyMessage()[0].setyPos((short)(getFieldWidth()*5+TEXT.pivotY));
	  getMyMessage()[0].setMessageCounter(counter);
	}
	/**
	 * Applies one hit from tower to monster pNr. It turns the tower toward the target, then runs
	 * the damage through upgrades, shield, armor, the pReduce divisor and phasing, and lets
	 * chkMonsterLP handle a kill. Example: damage 30 at upgrade 2 gives 50; a shield of 10 breaks
	 * and leaves 40; armor 6 leaves 34; a splash call with pReduce 2 gives 17; a phasing target
	 * takes 8.
	 */
	public void shootMonster(int pNr,Tower tower,int pReduce,int pUpgrade)
	{
		// Monster in Attack Range!
		//// orientate Tower to monster////////////
		int dx = myMonster[pNr].getXPos() - tower.getXPos();
		// The larger axis decides the facing and a tie goes vertical; dx 2 with dy -2 faces up.
		int dy = myMonster[pNr].getYPos() - tower.getYPos();
		if (Math.abs(dx) > Math.abs(dy))
		{
			if (dx < 0)
				tower.setCurrAnimation(SpriteAnimatedBoardObject.DIR_LEFT);
			else
				tower.setCurrAnimation(SpriteAnimatedBoardObject.DIR_RIGHT);
		}
		else
		{
			if (dy < 0)
				tower.setCurrAnimation(SpriteAnimatedBoardObject.DIR_UP);
			else
				tower.setCurrAnimation(SpriteAnimatedBoardObject.DIR_DOWN);
		}
		tower.resetAnim();
		//////// damage tower /////////////
		int tempDamage;
		// Flying monsters take the tower's air damage, all others its ground damage.
		if (myMonster[pNr].isFlying() == false)
		{
			tempDamage = tower.getDamage();
		}
		else
		{
			tempDamage = tower.getAirDamage();
		}
		if (pUpgrade > 0)
		{
			// Each upgrade level adds a third of the base, with integer division; base 10 at level
			// 3 gives 10 + 3*3 = 19.
			tempDamage = tempDamage + (tempDamage/3)*pUpgrade;
		}
		// The monster's damage type is set only for hits that do some damage.
		if (tempDamage > 0)
			myMonster[pNr].setDamType(tower.getDamageType());
		
		// A shield at least as large as the hit absorbs all of it. Electro towers still push a
		// quarter through to LP, and the shield loses the rest: a hit of 20 on shield 30 takes 5
		// LP and leaves shield 15.
		if(myMonster[pNr].getShield() >= tempDamage)//damage must be higher as shield
		{
			if(tower.isElectro())
			{
				myMonster[pNr].setLP(myMonster[pNr].getLP()-(tempDamage/4));
				tempDamage = tempDamage - tempDamage/4;
			}
			myMonster[pNr].setShield((short)(myMonster[pNr].getShield() - tempDamage));
			tempDamage = 0;
		}
		else
		{
			//splitch kaputt!!
			if(myMonster[pNr].getShield() > 0)
			{
				// A weaker shield is removed, and only the excess goes on to the armor step.
				tempDamage = tempDamage - myMonster[pNr].getShield();//reduce Damage by Shield
				myMonster[pNr].setShield((short)0);//remove shield
			}
		}
		// Damage below armor is lost entirely. Otherwise armor is subtracted; electro towers
		// subtract only a quarter of it, so armor 8 costs them 2.
		if (tempDamage >= myMonster[pNr].getArmor())
		{
			if(!tower.isElectro())
				tempDamage -= myMonster[pNr].getArmor();
			else
				tempDamage -= myMonster[pNr].getArmor()/4;
		}
		else
		{
			tempDamage = 0;
		}

		// Splash hits from chkAttack pass 2 here, and direct hits and fire cells pass 1; pReduce
		// must not be 0.
		tempDamage = tempDamage / pReduce;
		if (myMonster[pNr].isPhasing())
		{
			tempDamage = tempDamage / 2;
		}
		myMonster[pNr].setLP(myMonster[pNr].getLP() - tempDamage);
		// Melting towers strip armor by their melting value plus half the upgrade level; melting 2
		// at upgrade 3 removes 3. Armor is then clamped at 0.
		if (tower.getMelting() > 0)
		{
			myMonster[pNr].setArmor(myMonster[pNr].getArmor() - (tower.getMelting() + (pUpgrade/2)));
		}
		if (myMonster[pNr].getArmor() < 0)
		{
			myMonster[pNr].setArmor(0);
		}
		myMonster[pNr].setDamActive(8);//Starts the Damage-Animation for that enemy
		chkMonsterLP(pNr);
	}
	/**
	 * Turns an active monster with LP at or below 0 into loot on its cell, then splits it or
	 * removes it as killed. Gold is maxLP/10 plus armor/2: maxLP 200 and armor 8 give 24, and
	 * phasing adds another maxLP/10 for 44. The sum is cast to byte, so it wraps above 127.
	 * Inactive monsters are ignored, so after removeMonster another call for the same slot does
	 * nothing.
	 */
	public void chkMonsterLP(int pNr)
	{
			if (myMonster[pNr].isActive() && myMonster[pNr].getLP() <= 0) {
				byte tempGold = ((byte)(myMonster[pNr].getMaxLP() / 10 + myMonster[pNr].getArmor() / 2));

				if (myMonster[pNr].isPhasing()) {
					tempGold += ((byte)(myMonster[pNr].getMaxLP() / 10));
				}
				getMyField()[myMonster[pNr].getXPos()][myMonster[pNr].getYPos()].getLoot()[0] += tempGold;
				getMyField()[myMonster[pNr].getXPos()][myMonster[pNr].getYPos()].getLoot()[1] += myMonster[pNr].getDropCrystals();
				// A splitting monster's slot is replaced by whatever split returns for its cell
				// instead of being removed.
				if (myMonster[pNr].isSplitting()) {
					int posX = myMonster[pNr].getXPos();
					int posY = myMonster[pNr].getYPos();
					myMonster[pNr] = myMonster[pNr].split(pNr, getMyField()[posX][posY], this, context);
				} else {
					removeMonster(pNr, true);
				}
			}
	}
	/**
	 * Returns half the damage times the upgrade level, so 30 at level 3 gives 45; level 0 or below
	 * returns the damage unchanged.
	 */
	public int upgradeDamage(int pDamage,int pUpgradeLevel)
	{
		if(pUpgradeLevel > 0)pDamage = (pDamage/2)*(pUpgradeLevel);
		return (pDamage);
	}
	/**
	 * Runs one tick for the tower on cell pX,pY and returns the slot it shot, or -1. The cell's
	 * towerCounter is the tower's state: 0 means ready; positive values count down, and putTower
	 * starts a new tower there; negative values count back up to 0 after a shot. A ready cell must
	 * hold a tower.
	 */
	public int chkAttack(int pX,int pY)
	{
		Tower tower = getMyField()[pX][pY].getTower();
		int pUpgrade = getMyField()[pX][pY].getUpgradeLevel();
		int i;
		if (getMyField()[pX][pY].getTowerCounter() == 0)
		{
			// Set before scanning, so a ready tower that finds nothing in range waits five calls
			// before it scans again; a hit replaces this with the cooldown.
			getMyField()[pX][pY].setTowerCounter(5);
			// Slots are scanned in index order, and only the first monster that hit reports in
			// range is shot, so lower slots take priority.
			for (i = 0; i < maxMonster-1; i++)
			{
				if (myMonster[i].isActive())
				{
					if (myMonster[i].hit(tower.getRange(), pX, pY, tower.getAirDamage(), tower.getDamage()))
					{
						int tempX = myMonster[i].getXPos();
						int tempY = myMonster[i].getYPos();
						// Plays the sound for this damage type only when sound is on and the
						// player exists.
						if(tower.getDamageType() < 7 && tower.getDamageType() >= 0 && playSound && towerSounds != null && towerSounds[tower.getDamageType()] != null)towerSounds[tower.getDamageType()].start();
						shootMonster(i,tower,1,pUpgrade);
						
						// Damage types 4 and 6 set burning cells around the target.
						if (tower.getDamageType() == 4 || tower.getDamageType() == 6)
						{
							explosionSprite.rewind();
							byte damCountTemp;
							// The burn lasts 20 steps plus 20 per upgrade level, so upgrade 2
							// gives 60, and stays at 120 from level 6 upward, which keeps it
							// inside a byte.
							if(pUpgrade < 6)
							{
								damCountTemp = (byte)((pUpgrade*20)+20);
							}
							else
							{
								damCountTemp = 120;
							}
							// Type 4 marks the target cell with damageType 1 for a fixed 36 steps.
							// Type 6 marks it with damageType 2, the value that checkMonsterMoving
							// treats as fire.
							if(tower.getDamageType() == 4)
							{
								getMyField()[tempX][tempY].setDamageType((byte)1);
								getMyField()[tempX][tempY].setDamageCounter((byte)36);//Damage Animation der Kanone
							}
							else
							{
								getMyField()[tempX][tempY].setDamageType((byte)2);
								getMyField()[tempX][tempY].setDamageCounter(damCountTemp);//Damage Animation der Kanone
							}
							getMyField()[tempX][tempY].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff

							// For both types, each of the eight neighbours gets damageType 2 when
							// its layer[0] is below 6, a range that covers the tile codes 0..5
							// that checkMonsterMoving moves along. The bounds checks keep edge
							// cells from indexing outside the grid.
							if (tempX > 0)// links
							{
								if (tempY > 0)//diagonal overhead
								{
									if(getMyField()[tempX-1][tempY-1].getLayer()[0] < 6)
									{
										getMyField()[tempX-1][tempY-1].setDamageType((byte)2);
										getMyField()[tempX-1][tempY-1].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
										getMyField()[tempX-1][tempY-1].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff

									}
								}//if
								//normal links
								if(getMyField()[tempX-1][tempY].getLayer()[0] < 6)
								{

									getMyField()[tempX-1][tempY].setDamageType((byte)2);
									getMyField()[tempX-1][tempY].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
									getMyField()[tempX-1][tempY].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
								}
								//diagonal underneath
								if (tempY < yFields - 1)//go to next row
								{
									if(getMyField()[tempX-1][tempY+1].getLayer()[0] < 6)
									{

										getMyField()[tempX-1][tempY+1].setDamageType((byte)2);
										getMyField()[tempX-1][tempY+1].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
										getMyField()[tempX-1][tempY+1].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
									}
								}//if row
							}//if left
							if (tempX < xFields - 1)
							{
								if (tempY > 0)//diagonal overhead
								{
									if(getMyField()[tempX+1][tempY-1].getLayer()[0] < 6)
									{
										getMyField()[tempX+1][tempY-1].setDamageType((byte)2);
										getMyField()[tempX+1][tempY-1].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
										getMyField()[tempX+1][tempY-1].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
									}
								}//if
								//normal rechts
								if(getMyField()[tempX+1][tempY].getLayer()[0] < 6)
								{

									getMyField()[tempX+1][tempY].setDamageType((byte)2);
									getMyField()[tempX+1][tempY].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
									getMyField()[tempX+1][tempY].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
								}

								//diagonal underneath
								if (tempY < yFields - 1)//go to next row
								{
									if(getMyField()[tempX+1][tempY+1].getLayer()[0] < 6)
									{

										getMyField()[tempX+1][tempY+1].setDamageType((byte)2);
										getMyField()[tempX+1][tempY+1].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
										getMyField()[tempX+1][tempY+1].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
									}
								}//if row
							}//if rechts geschossen
							//Monster unterhalb aufgetaucht
							if (tempY < yFields - 1)
							{
								//drunter
								if(getMyField()[tempX][tempY+1].getLayer()[0] < 6)
								{

									getMyField()[tempX][tempY+1].setDamageType((byte)2);
									getMyField()[tempX][tempY+1].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
									getMyField()[tempX][tempY+1].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
								}
							}//if row
							if (tempY > 0)
							{
								//drüber
								if(getMyField()[tempX][tempY-1].getLayer()[0] < 6)
								{
									getMyField()[tempX][tempY-1].setDamageType((byte)2);
									getMyField()[tempX][tempY-1].setDamageCounter(damCountTemp);//Damage Animation der Kanone Frames
									getMyField()[tempX][tempY-1].setDamageUpgradeLevel((byte)pUpgrade);//Damage Animation der Kanone PowerDiff
								}
							}//if row

						}//Damage Type 4 or 6

						// Splash hits every monster on the four orthogonal neighbours of the
						// target at half strength (pReduce 2); these extra hits do not change the
						// returned slot.
						if (tower.isSplash())
						{
							if (tempX > 0)
							{
								if (getMyField()[tempX - 1][tempY].getLayer()[1] > 199)
								{
									shootMonster(getMyField()[tempX - 1][tempY].getLayer()[1] - 200, tower, 2,pUpgrade);
								}
							}
							if (tempX < xFields-1)
							{
								if (getMyField()[tempX + 1][tempY].getLayer()[1] > 199)
								{
									shootMonster(getMyField()[tempX + 1][tempY].getLayer()[1] - 200, tower, 2,pUpgrade);
								}
							}
							if (tempY > 0)
							{
								if (getMyField()[tempX][tempY - 1].getLayer()[1] > 199)
								{
									shootMonster(getMyField()[tempX][tempY - 1].getLayer()[1] - 200, tower, 2,pUpgrade);
								}
							}
							if (tempY < yFields-1)
							{
								if (getMyField()[tempX][tempY + 1].getLayer()[1] > 199)
								{
									shootMonster(getMyField()[tempX][tempY + 1].getLayer()[1] - 200, tower, 2,pUpgrade);
								}
							}

						}//if Splash attack
						
						// The negative cooldown climbs back to 0 on later calls, and animCounter 8
						// is counted down during that climb.
						getMyField()[pX][pY].setTowerCounter(tower.getCoolDown()*-1);
						getMyField()[pX][pY].setAnimCounter((byte)8);
						return i;
					}//ifReachable
				}//ifactive
			}//for maxMonster
		}//if towercounter
		else
		{
			// A positive counter means a new tower or a wait after an empty scan.
			if (getMyField()[pX][pY].getTowerCounter() > 0)
			{
				getMyField()[pX][pY].setTowerCounter(getMyField()[pX][pY].getTowerCounter() - 1);
			}
			else
			{
				// A negative counter means cooldown. With cooldown 3, the -3 set after a shot
				// becomes -2, -1 and 0 over three calls, and the fourth call scans again.
				getMyField()[pX][pY].setTowerCounter(getMyField()[pX][pY].getTowerCounter()+1);
				if (getMyField()[pX][pY].getAnimCounter() > 0)
				{
					getMyField()[pX][pY].setAnimCounter((byte)(getMyField()[pX][pY].getAnimCounter()-1));
				}
			}//else
		}//Else counter=0
		return -1;
	}
	public void printTestBoard()
	{
		String zeile = "";

		for (int y = 0; y < yFields; y++)
		{
			for (int x = 0; x < xFields; x++)
			{
				if (getMyField()[x][y].getLayer()[1] > 199)
				{
					zeile = zeile +getMyField()[x][y].getLayer()[1];
				}
				else
				{
					if (getMyField()[x][y].getLayer()[1] > 9)
					{
						zeile = zeile + " "+getMyField()[x][y].getLayer()[1];
					}
					else
					{
						if (getMyField()[x][y].getLayer()[1] > -1)
						{
							zeile = zeile + "  "+getMyField()[x][y].getLayer()[1];
						}
						else
						{
							if (getMyField()[x][y].getLayer()[1] == -1)
							{
								zeile = zeile + " -1"+getMyField()[x][y].getLayer()[1];
							}
						}
					}
				}
			}
			zeile = "";
		}
	}
	public void printTestMonster()
	{
	}
	
	//load board with all that stantins things
	public void initBoard(short[][] pBoard0,short[][] pBoard1) {
		// Resets the board for a new map: wave index 0, LP 100, and every cell cleared of tower,
		// counters, upgrade, cadaver, damage type and loot. Both map arrays are indexed
		// [row][column], i.e. [y][x], and are transposed into myField[x][y]; each needs at least
		// yFields rows of xFields entries.
		actualMonsterWave = 0;
		setLP(100);
		for(int xi = 0;xi < xFields;xi++)
		{
			for(int yi = 0;yi < yFields;yi++)
			{
				getMyField()[xi][yi].setTower(null);
				getMyField()[xi][yi].getLayer()[0] = pBoard0[yi][xi];
				getMyField()[xi][yi].getLayer()[1] = pBoard1[yi][xi];
				getMyField()[xi][yi].setTowerCounter(0);
				getMyField()[xi][yi].setUpgradeLevel(0);//Resets towers
				getMyField()[xi][yi].setCadaver(null);
				getMyField()[xi][yi].setAnimCounter((byte)0);//only if it's worker var animCounter will be used
				getMyField()[xi][yi].setDamageType((byte)0);
				getMyField()[xi][yi].getLoot()[0] = 0;
				getMyField()[xi][yi].getLoot()[1] = 0;
			}
		}

	}
	
	public int whatIsAdd(int pLayer)
	{
		// Reads one value of the cursor cell by code: 0 is the path layer, 1 the occupancy layer,
		// 2 the tower counter and 3 the upgrade level; any other code returns -99.
		if (pLayer == 0)
			return getMyField()[getcX()][getcY()].getLayer()[0];
			else
			{
			if (pLayer == 1)
				return getMyField()[getcX()][getcY()].getLayer()[1];
			else
			{
				if (pLayer == 2)
					return getMyField()[getcX()][getcY()].getTowerCounter();
				else
				{
					if (pLayer == 3)
						return getMyField()[getcX()][getcY()].getUpgradeLevel();
					else
						return -99;
				}
			}
		}
	}
	public int chkUpgrade(int pX,int pY)
	{
		// A pX of -1 selects the cursor cell and pY is then ignored; returns the tower's upgrade
		// level, or -1 when the cell holds no tower.
		if (pX == -1)
		{
			pX = getcX();
			pY = getcY();
		}
		if (towerAt(pX, pY) != null)// Tower with upgrades
		{
			return getMyField()[pX][pY].getUpgradeLevel();
		}
		else
		{
			return -1;
		}
	}
	public int chkDamageAt(int pX,int pY,int pDamTyp)
	{
		// Ground damage (pDamTyp 0) or air damage (any other value) of the tower on the cell, with
		// the same third-per-level rule as shootMonster, so 30 at level 2 gives 50; 0 when no
		// tower stands there.
		int tmpDamage = 0;
		if (pX == -1)
		{
			pX = getcX();
			pY = getcY();
		}
		if (towerAt(pX, pY) != null)// Tower with upgrades
		{
			if(pDamTyp == 0)
			{
				tmpDamage = getMyField()[pX][pY].getTower().getDamage();
			}
			else
			{
				tmpDamage = getMyField()[pX][pY].getTower().getAirDamage();
			}
			if(getMyField()[pX][pY].getUpgradeLevel() > 0)
			{
				tmpDamage = tmpDamage+ (tmpDamage/3)*getMyField()[pX][pY].getUpgradeLevel();
			}
		}
		return tmpDamage;
	}

	public int chkUpgradeCost(int pX, int pY)
	{
		// Price of the next upgrade: level plus 1, times 40 percent of the tower cost rounded
		// down. Cost 50 at level 1 gives 2 * 20 = 40; -1 without a tower.
		if (pX == -1)
		{
			pX = getcX();
			pY = getcY();
		}
		if (towerAt(pX, pY) != null)// Tower with upgrades
		{
			int tmpInt;
			tmpInt = getMyField()[pX][pY].getUpgradeLevel() + 1;
			tmpInt = tmpInt * (towerAt(pX, pY).getCost() * 4 / 10);
			return tmpInt;
		}
		else
		{
			return -1;
		}
	}
	public int chkSellPrice(int pX, int pY)
	{
		// Half the build cost, plus half the next upgrade's price once the tower has any upgrade.
		// Cost 50 gives 25 at level 0 and 25 + 20 = 45 at level 1; -1 without a tower.
		if (pX == -1)
		{
			pX = getcX();
			pY = getcY();
		}
		if (towerAt(pX, pY) != null)// Tower with upgrades
		{
			int tmpInt;
			tmpInt = towerAt(pX, pY).getCost() / 2;
			if (getMyField()[pX][pY].getUpgradeLevel() > 0)
			{
				tmpInt = tmpInt + (chkUpgradeCost(pX, pY) / 2);
			}
			return tmpInt;
		}
		else
		{
			return -1;
		}
	}
	public int monsterAt(int pX,int pY)
	{
		if(pX == -1)
		{
			pX = getcX();
			pY = getcY();
		}


		// Layer[1] codes 200..299 hold a monster slot plus 200, so 203 returns 3; anything else
		// returns -1.
		if(getMyField()[pX][pY].getLayer()[1] > 199&&getMyField()[pX][pY].getLayer()[1] < 300)
		{
			return getMyField()[pX][pY].getLayer()[1]-200;
		}
		else
			return -1;
	}
	public Tower towerAt(int pX,int pY)
	{
		// Any negative coordinate falls back to the cursor cell, while the other lookups do so
		// only for pX of -1.
		if (pX < 0||pY < 0)
		{
			pX = getcX();
			pY = getcY();
		}
		return getMyField()[pX][pY].getTower();
	}
	public boolean isTreeAt(int pX,int pY)
	{
		if(pX == -1)
		{
			pX = getcX();
			pY = getcY();
		}


		// Layer[1] values 0..9 count as a tree.
		if(getMyField()[pX][pY].getLayer()[1] < 10&&getMyField()[pX][pY].getLayer()[1] >= 0)
			return true;
		else
			return false;
	}
	public void setStartPos(int pX,int pY,int pStartDir)
	{
		startX = pX;
		startY = pY;
		startDir=pStartDir;
	}
	public void setRestartPos(int pX,int pY)
	{
		// Sets the worker's restart cell and also moves the cursor there.
		setRestartX((byte) pX);
		setRestartY((byte) pY);
		setcX(pX);
		setcY(pY);
	}
	public void chkMonster()
	{
		// Spawn step for all scanned slots. A slot whose delay is 0 and whose own cell holds no
		// monster becomes active, is written into layer[1] as slot+200, and gets delay -1 so it is
		// not activated twice. Other slots count their delay down only while the spawn cell is
		// free, so a blocked entrance pauses the queue; delays already below 0 keep falling.
		for(int i=0;i < maxMonster-1;i++)
		{
		 //if nonActive && delay==0 && enuogh space for monster
			if (myMonster[i].getDelay() == 0&&monsterAt(myMonster[i].getXPos(),myMonster[i].getYPos()) < 0)
			{
				myMonster[i].setActive(true);
				getMyField()[myMonster[i].getXPos()][myMonster[i].getYPos()].getLayer()[1] =(short) (i+200);
				myMonster[i].setDelay(-1);
			}//if
			else
			{
				if (monsterAt(startX,startY) < 0)
					myMonster[i].setDelay(myMonster[i].getDelay()-1);//countdown bis zum Start
			}
		}
	}
	public void removeMonster(int pNr,boolean pTot)
	{
		// pTot true means killed: the cell gets code -2 and the death animation as cadaver, and
		// the score rises by the current level. Otherwise the monster escaped and the cell gets
		// code 21. Either way the monster is parked at -55,-55, deactivated and flagged killed,
		// which startMonsterWave needs before it launches the next wave.
		if (pTot)
		{
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr].getYPos()].getLayer()[1] = -2;
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr].getYPos()].setCadaver(myMonster[pNr].getAnimation(SpriteAnimatedBoardObject.ANIM_DIE));
			score = score+getCurrentLevel();
		}
		else
		{
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr].getYPos()].getLayer()[1] = 21;
		}
		myMonster[pNr].setXPos(-55);
		myMonster[pNr].setYPos(-55);
		myMonster[pNr].setActive(false);//aktiviert
		myMonster[pNr].setKilled(true);//gestorben
	}
	public void removeAllMonster()
	{
		// Clears all scanned slots without loot or score. The grid code goes back to -1 only when
		// the monster stands at positive coordinates on a cell with a monster code; then the
		// monster is parked, deactivated, given delay -1 and flagged killed.
		for(int pNr=0;pNr < maxMonster-1;pNr++)
		{
			if (myMonster[pNr].getXPos() > 0&&myMonster[pNr].getYPos() > 0&&monsterAt(myMonster[pNr].getXPos(),myMonster[pNr].getYPos()) >-1)
			{
				getMyField()[myMonster[pNr].getXPos()][myMonster[pNr].getYPos()].getLayer()[1] = -1;
			}
			myMonster[pNr].setXPos(-55);
			myMonster[pNr].setYPos(-55);
			myMonster[pNr].setActive(false);//aktiviert
			myMonster[pNr].setDelay(-1);
			myMonster[pNr].setKilled(true);//gestorben
		}
	}
	public void killAllMonster()
	{
		// Only sets LP to 0; loot, splitting and removal follow when chkMonsterLP next runs for
		// each slot.
		for(int pNr=0;pNr < maxMonster-1;pNr++)
		{
			myMonster[pNr].setLP(0);
		}
	}
	public void putTower(Tower tower,int pX,int pY)
	{
		// The counter starts at the field width, so with width 48 the tower waits 48 chkAttack
		// calls before its first scan. Layer[1] gets selectedMenu+100, so selectedMenu must
		// already name the chosen tower.
		Field f = getMyField()[pX][pY];
		f.setTowerCounter(getFieldWidth());
		f.setUpgradeLevel(0);//Resets towers
		f.getLayer()[1] =(short) (selectedMenu+100);
		tower.setXPos(pX);
		tower.setYPos(pY);
		f.setTower(tower);
	}
	public void putWave(int[] pNr)
	{
		// Entry i of the wave goes into monster slot i, so a wave can hold no more entries than
		// myMonster has slots; negative entries leave the slot as it is.
		for(int i=0;i < pNr.length;i++)
		{

			if (pNr[i] >= 0)// contains a monster in delay array
			{
				myMonster[i] = MonsterFactory.getMonster(pNr[i], true, i, this, context);
			}
		}
	}
	public void startMonsterWave()
	{
		// On each call, go holds only when every scanned slot is inactive and killed. With go and
		// a delay of 0 or less, it pays the wave bonus, shows the stage banner, places the next
		// wave row for the map or calls winLevel after the last row, and advances
		// actualMonsterWave. The pause between waves then runs only while the field stays cleared.
		String tempText = "no extra Gold";
		int tempGold = 0;
		boolean go = true;
		for(int i=0;i < maxMonster-1;i++)
		{
			if (myMonster[i].isActive()||myMonster[i].isKilled() == false) //Wenn a Monster is active or not yet killed
			{
				go = false;
			}
		}//for
		//----------
		if (go && monsterWaveDelay <= 0)
		{
			
		
		if (actualMonsterWave > 0)
		{
			// Bonus base is 5 plus the wave index plus a fourteenth of current gold; wave 4 with
			// 140 gold gives 19.
			tempGold = 5+actualMonsterWave + (getGold()/14);
		}
		// Full bonus when LP did not drop since the last launch, and always on map 0; map 0 adds 4
		// more (23 in the example) and map 1 adds 2.
		if (getLP() >= oldLP || currentMap == 0)//LP OK!!
		{
			if (currentMap == 0 && actualMonsterWave > 0)
			{
				tempGold = tempGold + 4;
			}
			else
			{
				if (currentMap == 1 && actualMonsterWave > 0)
				{
					tempGold = tempGold + 2;
				}
			}
			tempText = TEXT.bonusGold+" ("+tempGold+")";
			addGold(tempGold);
		}
		else
		{
			// Lost LP still pays a third on level 0, 6 in the example; on other levels no bonus is
			// paid and the default text stays.
			if(getCurrentLevel() == 0)
			{
				//bei niedrigerem LP
				tempGold = tempGold/3;
				tempText = TEXT.bonusGold+" ("+tempGold+")";
				addGold(tempGold);
			}
		}
		// Remembers LP for the next launch's comparison.
		oldLP = getLP();
		int[][] tmpWave;
		System.gc();
		// The first wave, index 0, starts without a banner.
		if (actualMonsterWave > 0)
			startMessage(TEXT.stage+" "+actualMonsterWave, tempText, "", 2);//Startmessage without first wave

		// Each row of a table is one wave, and entry i is the monster type MonsterFactory builds
		// for slot i.
		if (currentMap == 0)
		{
			tmpWave = new int[][] { {0}, {0}, {0,0}, {0,0}, {0,0,0}, {0,0,0},{0,0,0,0},{0,0,0,0},
			 {0,0,0,0,0},{0,0,0,0,0,0},{0,0,0,0,0,0,0},
			 {50},{10,10},{10,10,10},{10,10,10,10},{10,10,10,10,10},{60,10},
			 {10,10,10,10,10,10,10},{10,10,10,10,10,10,10,10},
			 {10,10,10,10,10,10,10,10,10},{10,10,10,10,10,10,10,10,10,10,10},
			 {60,10,60,10},{1,0,0},{1,0,0,1,0,0},{1,0,0,1,0,0,1,0,0},{1,1,1,0,0,0,0},
			 {51},{1,1,0,0,1,1,0,0,1,1,0,0},{1,1,1,1,1,1,1},{1,1,1,1,1,1,1,1},
			 {1,1,1,1,1,1,1,1,1},{1,1,1,1,1,1,1,1,1,1,1},{200}};
			
			maxWaves = tmpWave.length;
			// Past the last row the level is won instead of a wave being placed; actualMonsterWave
			// still advances.
			if(actualMonsterWave < tmpWave.length)
			{
				putWave(tmpWave[actualMonsterWave]);
			}
			else
			{
				winLevel();
			}
			actualMonsterWave++;//Nummer derWelle
		}
		else
		{
			if (currentMap == 1)
			{
				tmpWave = new int[][] {{10}, {10}, {10,10}, {10,10,10}, {10,10,10}, {10,10,10,10}, {10,10,10,10,10},
				{0,10,10,10,10,10}, {10,10,10,10,10,10}, {0,0}, {60,10,10}, {0,0,0,10,10,10,10,10,10},
				{0,0,0,0,10,10,10,10,10,10,10}, {0,0,0,0,0,10,10,10,10,10,10,10,10}, {0,0,0,0,0,0,10,10,60,10},
				{11,10,11,10,11,10}, {11,11,11,11,60,10,10}, {11,11,11,11,11,11,10,10}, {13,11,11,11,11,11,10,10},
				{13,10,11,10,11,10,11,10,11,10}, {61,10,10,10,10}, {11,13,11}, {5,0,0,0,0,0,0,0},
				{13,11,10,10,10,13,11,10,10}, {5,0,0,0,0,5,0,0,0,0}, {50,5}, {13,13,13,11,10,10,10,10},
				{50,0,0,0,5,0,0,0}, {13,5,13,5,13,11}, {13,13,13,13,11}, {60,40,10,10,10}, {13,5,13,5,13,5},
				{40,40,60,40,40}, {11,13,11,13,11,13,11,11,11}, {5,5,5,5,5,5}, {61,40,40}, {2,2,2,5},
				{2,2,2,5,5}, {2,2,2,5,5,5,5}, {55,5,5,5}, {55,5,5,5,5,5}, {2,2,2,2,2,2}, {2,2,5,5,2,2,5,5},
				{55,2,2,2,2,2}, {2,5,2,5,2,5,2,5,2,5}, {63,61}, {13,13,13,13,13,13,11,11}, {43,61,13},
				{41,41,61,11}, {43,41,13,13}, {52,2,2,2,2,2}, {13,13,55,5,5,5,13,13}, {52,2,5,5,5,5,5},
				{30,30,50,30,30,50,30,30,50,30,30}, {43,63,11,11,11}, {63,11,11,13,11,11,13,11,11},
				{52,2,2,2,2,2,2,2}, {35,5,5,5,2,2,5,5,5,2,2}, {63,13,13,11,55,5,5,5},
				{63,61,13,5,5,5,5,13,13,11,5,5}, {201}
				};

			maxWaves = tmpWave.length;
			if(actualMonsterWave < tmpWave.length)
			{
				putWave(tmpWave[actualMonsterWave]);
			}
			else
			{
				winLevel();
			}
			actualMonsterWave++;//Nummer derWelle
			}//else
			else
			{
				if (currentMap == 2)
				{
					tmpWave = new int[][] {{1}, {10}, {10, 10}, {1, 10}, {10, 1}, {1, 10, 10}, {10, 10, 10}, {10, 10, 10, 10},
						{1, 10, 10, 10}, {10, 10, 10, 10, 10}, {1, 10}, {6}, {10, 10, 10, 10, 10}, {6, 10}, {10, 6, 10},
						{10, 10, 6, 10, 10}, {6, 7}, {6, 10, 10, 10, 10, 10, 10}, {6, 7, 7},
						{6, 10, 10, 10, 10, 10, 10}, {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
						{6, 1, 10, 10, 10, 10, 10}, {6, 7, 7, 10, 10, 10, 10, 10}, {60, 10, 10, 10, 10, 10}, {40, 60},
						{6, 6, 7}, {6, 10, 10, 7, 10, 10, 7, 10, 10}, {10, 10, 12, 10, 10}, {6, 6, 7, 1}, {6, 6, 1, 1},
						{6, 7, 6, 7, 1, 1}, {6, 7, 6, 7, 6}, {6, 12, 6, 12, 6}, {7, 6, 7, 6, 7, 6, 7},
						{12, 10, 10, 10, 12, 10, 10, 10}, {51, 1, 1, 1, 1, 1, 1, 1}, {6, 6, 7, 6, 6, 7},
						{6, 7, 6, 7, 6, 7, 6}, {6, 7, 6, 7, 6, 7, 6, 7}, {6, 6, 6, 6, 6}, {12, 6, 6, 12, 6, 6},
						{12, 12, 12}, {12, 10, 10, 12, 10, 10, 12, 10, 10}, {12, 12, 12, 12}, {12, 12, 12, 12, 12},
						{14, 14, 12, 12}, {60, 40, 40}, {51, 31, 31}, {62}, {60, 31, 40, 31}, {56},
						{12, 12, 12, 12, 12, 12}, {6, 6, 6, 6, 6, 6}, {12, 12, 12, 12, 12, 12, 12},
						{6, 6, 6, 6, 6, 6, 6}, {6, 12, 6, 12, 6, 12, 6, 12, 6, 12, 6}, {62, 60}, {56, 56}, {62, 62},
						{62, 56}, {200, 200, 200}};

					maxWaves = tmpWave.length;
					if(actualMonsterWave < tmpWave.length)
					{
						putWave(tmpWave[actualMonsterWave]);
					}
					else
					{
						winLevel();
					}
					actualMonsterWave++;//Nummer derWelle
				}
				else
				{
					tmpWave = new int[][] {{0}, {0,0}, {0,0,0}, {0,0,0,0}, {0,0,0,0,0}, {0,0,0,0,0,0},
						{1,0,0,0,0,0}, {1,1,0,0}, {1,1,1,0,0,0}, {1,1,1,0,0,0,0,0}, {50,1,0,0},
						{1,1,1,0,0,0,10,10}, {1,10,10,1,10,10}, {1,10,10,10,1,10,10,10},
						{1,10,10,10,10,1,10,10,10,10}, {60,10,10,10,10,10}, {3,3,1,1,0,0,0,0}, {3,3,1,1},
						{1,1,1,1,1,1}, {1,1,1,1,1,1,1}, {0,0,0,50,0,0,0}, {3,3,3,3,3,3,3,1,1,1},
						{3,1,3,1,3,1,3,1,1}, {1,1,3,3,3,1,1,3,3,3}, {30,0,0,0,1,1,1,1}, {51,1,1,1,0,0,0},
						{11,60}, {11,11}, {11,11,40}, {13,11,11,11}, {200},
						{2,2}, {2,2,2}, {2,2,2,1,1}, {2,2,2,2,1,1}, {53}, {41}, {5,5,1,1,1}, {13,11,13,11},
						{5,5,5,1,1,1,1}, {61,11}, {5,5,5,5,1,1,1}, {13,11,13,11,11}, {5,5,5,5,5,5,1},
						{13,13,13,11,11}, {61,35}, {30,30,30,30,30}, {51,31,31},
						{31,1,1,1,31,1,1,1,31,1,1,1}, {30,30,30,30,30,30,30,0,0,0,0,0,0,0},
						{200,30,30,30,30,30}, {12,40,12,40}, {12,5,12,5,12,5}, {12,12,12,12}, {12,12,40,12,12},
						{12,12,40,60,12,12,40,60}, {12,12,2,12,2,12,2,2,2,2}, {2,2,2,2,33}, {2,2,33,2,2,33},
						{4,2,2,2,2}, {52,2}, {4,4,2,2,2}, {4,4,4,4}, {4,53,2,4}, {4,33,4,33,4}, {55,35,4,4},
						{31,31,31,31,31}, {30,30,30,30,30,30,30,30}, {31,31,31,31,31,31,31,31,31,31},
						{30,30,30,30,30,30,30,30,30,30,30,30,30,30}, {310}, {12,13,12,13,12},
						{13,13,12,13,13,12}, {63,13}, {41,40,41,40,41}, {61,63,31,13,31,13}, {4,4,31,4,4,31},
						{34,4,4,4}, {4,4,4,4,4,4}, {54,4,4,4,4}, {201}, {12,40,12,40,12,40,12},
						{12,40,40,10,10,12,40,40,10,10}, {62,40,40,60,10,10,10}, {12,12,12,12,12,12,12,12,12,12},
						{62,63}, {42,41,42}, {42,12,13,42,12,13,5}, {63,13,13,13,13,13,5,5},
						{43,13,13,13,13,13,13,13}, {14,14,14}, {54,4,4,4,35,35,35}, {34,35,4,35,4,5,4,5},
						{34,4,4,54,4,4}, {4,5,4,5,4,5,4,5,4,5,4,5,4,5}, {54,34,54}, {54,2,4,2,4,2,4,2},
						{34,2,54,2,4,2,4,2}, {34,52}, {34,4,2,4,52,4,2,4}, {202},
						{64,40,40,40,40,14,40,40,40,40}, {42,62,40,40,40,40,40,40,40}, {62,14,14,14},
						{64,62,40,40,40}, {64,14,14}, {54,34,4,4,4,4,4,4,35}, {54,34,4,4,4,4,4,4,35,35},
						{54,34,54,4,4,4,4,4,35,35}, {54,34,54,34}, {311}, {300,30,30,30,30,30,30,30},
						{300,30,30,30,310,30,30,30,30,30}, {300,30,30,30,300,30,30,30,310,30,30,30},
						{54,34,54,4,4,4,4,4,4,4,4,5,5,5}, {63,34,43,14}, {64,63,64},
						{63,13,13,13,13,13,13,13,13,13,13,13,13,13}, {64,63,64,64},
						{64,14,14,14,14,14,14,14,14,14,14,14,14,14}, {311,310,310}};

					maxWaves = tmpWave.length;
					if(actualMonsterWave < tmpWave.length)
					{
						putWave(tmpWave[actualMonsterWave]);
					}
					else
					{
						winLevel();
					}
					actualMonsterWave++;//Nummer derWelle
				}
			}//else
		}//else

	}//if prüfen ob wave
	// This runs only in a call that just launched or won, and sets the pause to three calls per
	// wave plus 20. After launching wave index 5 (actualMonsterWave now 6) it is 38, and the
	// decrement below makes it 37.
	if(go && monsterWaveDelay==0)
	{
		monsterWaveDelay=actualMonsterWave*3+20;
	}

		// Counts down only while go holds, so the pause starts once the new wave is cleared.
		if(go &&monsterWaveDelay>0)
		monsterWaveDelay--;
	}
	public void checkMonsterAnim()
	{
		// Advances the animation of every scanned monster, but counts down the damage flash from
		// shootMonster only while the game is not paused.
		for(int i=0;i < maxMonster-1;i++)
		{
			myMonster[i].animMonster();
			if (myMonster[i].getDamActive() > 0 &&gamePause==false)
			{
				myMonster[i].setDamActive(myMonster[i].getDamActive() - 1);
			}
		}
	}
	
	public void resetStats()
	{
		setGold(0);
		totalGold = 0;
		crystals = 0;
		totalCrystals = 0;
		score = 0;
		actualMonsterWave = -1;
		monsterWaveDelay = 0;
		removeAllMonster();
		myTower[Tower.ULTIMATE_TURM].setMaxNumber((short)1);
	}
	public void addGold(int pGold)
	{
		// Each gold change also moves totalGold and the score by half the amount, rounded toward
		// zero; 7 gold adds 3 points.
		setGold(getGold() + pGold);
		totalGold = totalGold + pGold;
		score = score+(pGold/2);
	}
	public void addCrystals(int pCrystals)
	{
		// Each crystal is worth 10 points.
		crystals = crystals + pCrystals;
		totalCrystals = totalCrystals + pCrystals;
		score = score+(pCrystals*10);
	}
	public void removeGold(int pGold)
	{
		// Mirrors addGold, so spending lowers totalGold and the score too; 7 gold removes 3
		// points.
		setGold(getGold() - pGold);
		totalGold = totalGold - pGold;
		score = score-(pGold/2);
	}
	public void removeCrystals(int pCrystals)
	{
		crystals = crystals - pCrystals;
		totalCrystals = totalCrystals - pCrystals;
		score = score-(pCrystals*10);
	}
	public void checkMonsterMoving(int pNr)
	{
		// One movement tick for monster pNr. The pixel offsets XDif and YDif shrink toward 0 by 2
		// per call, so a 48-pixel step slides in over 24 calls. When moveSpeedCounter is 0, the
		// monster takes the cell chosen by its path tile and direction, and the counter reloads
		// from moveSpeed; otherwise the counter drops by 1.
		if (myMonster[pNr].isActive())
		{
			final int PXSPEED = 2;// Geschwindigkeit der Monster in Pixeln
			if(myMonster[pNr].getYDif()>0)
			{
				myMonster[pNr].setYDif(myMonster[pNr].getYDif() - PXSPEED);
			}
			else
			{
				if(myMonster[pNr].getYDif()<0)
				{
					myMonster[pNr].setYDif(myMonster[pNr].getYDif() + PXSPEED);
				}
			}
			if(myMonster[pNr].getXDif()>0)
			{
				// Differenz nimmt ab!!
				myMonster[pNr].setXDif(myMonster[pNr].getXDif() - PXSPEED);
			}
			else
			{
				if(myMonster[pNr].getXDif()<0)
				{
					myMonster[pNr].setXDif(myMonster[pNr].getXDif() + PXSPEED);
				}
			}

			if(myMonster[pNr].getMoveSpeedCounter() == 0)
			{
				int oldX = myMonster[pNr].getXPos();
				int oldY = myMonster[pNr].getYPos();
				int newX = oldX;
				int newY = oldY;
				int moveDir = myMonster[pNr].getMoveDir();

				// Path codes in layer[0]: 0 turns up-movers right and all others down; 1 keeps
				// right-movers going right and sends the rest left; 2 turns right-movers down and
				// others left; 3 keeps up-movers going up and sends others down; 4 turns
				// right-movers up and others left; 5 turns left-movers up and others right. Other
				// codes leave the monster on its cell.
				switch(getMyField()[oldX][oldY].getLayer()[0])
				{
				case 0:// nach rechts oder unten
					if(moveDir==SpriteAnimatedBoardObject.DIR_UP)
					{
						// nach rechts
						newX = oldX+1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_RIGHT);
						// The new offset starts a full field back against the direction of travel,
						// and the shrinking step above slides the sprite onto the new cell.
						myMonster[pNr].setXDif(getFieldWidth()*-1);
					}
					else
					{
						// nach unten
						newY = oldY+1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_DOWN);
						myMonster[pNr].setYDif(getFieldWidth()*-1);
					}
					break;

				case 1:// waagerecht
					if(moveDir==SpriteAnimatedBoardObject.DIR_RIGHT)
					{// weiter nach rechts
						newX = oldX+1;
						myMonster[pNr].setXDif(getFieldWidth()*-1);
					}
					else
					{// nach links
						newX = oldX-1;
						myMonster[pNr].setXDif(getFieldWidth());
					}
					break;

				case 2:// nach unten oder links
					if(moveDir==SpriteAnimatedBoardObject.DIR_RIGHT)
					{
						// nach unten abbiegen
						newY = oldY+1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_DOWN);
						myMonster[pNr].setYDif(getFieldWidth()*-1);
					}
					else
					{
					//nach links abbiegen
						newX = oldX-1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_LEFT);
						myMonster[pNr].setXDif(getFieldWidth());
					}
					break;

				case 3:// senkrecht
					if(moveDir==SpriteAnimatedBoardObject.DIR_UP)
					{
						//weiter nach oben
						newY = oldY-1;
						myMonster[pNr].setYDif(getFieldHeight());
					}
					else
					{
					//nach unten
						newY = oldY+1;
						myMonster[pNr].setYDif(getFieldHeight()*-1);
					}
					break;

				case 4:// nach oben oder links
					if(moveDir==SpriteAnimatedBoardObject.DIR_RIGHT)
					{
						// nach oben abbiegen
						newY = oldY-1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_UP);
						myMonster[pNr].setYDif(getFieldHeight());
					}
					else
					{
					//nach links abbiegen
						newX = oldX-1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_LEFT);
						myMonster[pNr].setXDif(getFieldWidth());
					}
					break;

				case 5:// nach oben oder rechts
					if(moveDir==SpriteAnimatedBoardObject.DIR_LEFT) //von rechts
					{
						//nach oben abbiegen
						newY = oldY-1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_UP);
						myMonster[pNr].setYDif(getFieldHeight());
					}
					else
					{
						// nach rechts abbiegen
						newX = oldX+1;
						myMonster[pNr].setMoveDir(SpriteAnimatedBoardObject.DIR_RIGHT);
						myMonster[pNr].setXDif(getFieldWidth()*-1);

					}
					break;

				default:
					break;
				}
				//Remove Monster from current position
				getMyField()[oldX][oldY].getLayer()[1] = -1;
				// Stepping off the grid costs life points: 5 for types 0 and 10, 10 for other
				// types below 200, and 40 from type 200 up. The monster is then removed as
				// escaped, so no loot or kill score is given.
				if(newX > xFields-1||newX < 0||newY > yFields-1||newY < 0) // out of area
				{
					byte tmpLP;
					if(myMonster[pNr].getTyp()==0||myMonster[pNr].getTyp()==10)tmpLP=5;
					else
					{
						if(myMonster[pNr].getTyp()<200)
							tmpLP=10;
						else
							tmpLP=40;
					}
					setLP(getLP()-tmpLP);//minus LP
					// The loss message is anchored at the restart cell, not at the exit.
					getMyCombatMessage()[2].startMesage("-"+tmpLP+"LP", TEXT.pivotX + getRestartX()*getFieldWidth(), TEXT.pivotY + getRestartY()*getFieldHeight(), 2);
					removeMonster(pNr,false);
				}// if out of area
				else// move Monster
				{
					// Code 110 in layer[1] is the worker; walking onto it leaves a worker cadaver
					// and creates a new worker.
					if(getMyField()[newX][newY].getLayer()[1]==110)// Worker in field than add cadaver
					{
						getMyField()[newX][newY].setCadaver(worker.getAnimation(SpriteAnimatedBoardObject.ANIM_DIE));
						newWorkerInstance();
					}
					getMyField()[newX][newY].getLayer()[1] =(short) (pNr+200);// Add Monster to layerField
					myMonster[pNr].setXPos(newX);// Change Position for Monster
					myMonster[pNr].setYPos(newY);

					// A cell burning with damageType 2 hits the entering monster through a newly
					// built fire tower at the cell's stored upgrade level.
					if(getMyField()[newX][newY].getDamageType()==2)
					{
						shootMonster(pNr, TowerFactory.getTower(Tower.FEUERFELD_TURM, this, context), 1,getMyField()[newX][newY].getDamageUpgradeLevel());//from fire
						chkMonsterLP(pNr);
					}
				}// else !outOfArea
				// Speed 3 means three waiting calls and a step on the fourth.
				myMonster[pNr].setMoveSpeedCounter(myMonster[pNr].getMoveSpeed());
			}
			else
			{
				myMonster[pNr].setMoveSpeedCounter(myMonster[pNr].getMoveSpeedCounter() -1 );
			}
				
		}// if active
	}
	public void setCurrentLevel(byte currentLevel) {
		this.currentLevel = currentLevel;
	}
	public int getCurrentLevel() {
		return currentLevel;
	}
	public void setShowCounter(int showCounter) {
		this.showCounter = showCounter;
	}
	public int getShowCounter() {
		return showCounter;
	}
	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}
	public int getGameStatus() {
		return gameStatus;
	}
	public void setcYDiff(byte cYDiff) {
		this.cYDiff = cYDiff;
	}
	public byte getcYDiff() {
		return cYDiff;
	}
	public void setcXDiff(byte cXDiff) {
		this.cXDiff = cXDiff;
	}
	public byte getcXDiff() {
		return cXDiff;
	}
	public void setLP(int lP) {
		LP = lP;
	}
	public int getLP() {
		return LP;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public int getGold() {
		return gold;
	}
	public void setcY(int cY) {
		this.cY = cY;
	}
	public int getcY() {
		return cY;
	}
	public void setMyField(Field[][] myField) {
		this.myField = myField;
	}
	public Field[][] getMyField() {
		return myField;
	}
	public void setcX(int cX) {
		this.cX = cX;
	}
	public int getcX() {
		return cX;
	}
	public void setCrystals(int crystals) {
		this.crystals = crystals;
	}
	public int getCrystals() {
		return crystals;
	}
	public void setRestartX(byte restartX) {
		this.restartX = restartX;
	}
	public byte getRestartX() {
		return restartX;
	}
	public void setRestartY(byte restartY) {
		this.restartY = restartY;
	}
	public byte getRestartY() {
		return restartY;
	}
	public void setMyCombatMessage(CombatMessage[] myCombatMessage) {
		this.myCombatMessage = myCombatMessage;
	}
	public CombatMessage[] getMyCombatMessage() {
		return myCombatMessage;
	}
	public void setFieldWidth(int fieldWidth) {
		this.fieldWidth = fieldWidth;
	}
	public int getFieldWidth() {
		return fieldWidth;
	}
	public void setFieldHeight(int fieldHeight) {
		this.fieldHeight = fieldHeight;
	}
	public int getFieldHeight() {
		return fieldHeight;
	}
	public void setMenuActive(boolean menuActive) {
		this.menuActive = menuActive;
	}
	public boolean isMenuActive() {
		return menuActive;
	}
	public boolean getPlaySound() {
		return this.playSound;
	}
	public boolean getPlayMusic() {
		return this.playMusic;
	}
	public void setPlaySound(boolean pState) {
		this.playSound=pState;
	}
	public void setPlayMusic(boolean pState) {
		this.playMusic=pState;
	}
	public void setGamePause(boolean gamePause) {
		this.gamePause = gamePause;
	}
	public boolean isGamePause() {
		return gamePause;
	}
	public void setMyMessage(Message[] myMessage) {
		this.myMessage = myMessage;
	}
	public Message[] getMyMessage() {
		return myMessage;
	}
	public void newWorkerInstance()
	{
		// Creates a new Worker. The five bitmaps are decoded only on the first call and reused
		// after that; four animations loop, and the fifth, from worker_tot, plays once.
		if(workerSprites == null)
		{
			Bitmap[] sprites = {BitmapFactory.decodeResource(context.getResources(), R.drawable.worker_0),
					BitmapFactory.decodeResource(context.getResources(), R.drawable.worker_1),
					BitmapFactory.decodeResource(context.getResources(), R.drawable.worker_2),
					BitmapFactory.decodeResource(context.getResources(), R.drawable.worker_3),
					BitmapFactory.decodeResource(context.getResources(), R.drawable.worker_tot)
					};
			workerSprites = sprites;
		}
		int[] fps = {16,16,16,16,16};
		int[] frames = {15,15,15,15,10};
		boolean[] infinite = {true,true,true,true,false};
		int[] stoppFrame = {0,0,0,0,15};
		worker = new Worker(workerSprites,fps,frames,infinite,stoppFrame,this);
	}

	//save data in preference
	public void save(SharedPreferences game){
		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences.Editor editor = game.edit();
		// clear old data
		editor.clear();
		//saves board data
		editor.putInt("b_yFields",yFields);
		// The editor was cleared first, so after commit the preferences hold only this snapshot,
		// and load relies on that when it treats a missing tower or monster key as empty. Board
		// values come first, then each cell under keys ending in x_y, then each non-null monster
		// slot under keys ending in its index.
		editor.putInt("b_xFields",xFields);
		editor.putInt("b_maxMonster",maxMonster);
		editor.putInt("b_gameStatus",gameStatus);
		editor.putInt("b_monsterWaveDelay",monsterWaveDelay);
		editor.putInt("b_currentHgrImage",currentHgrImage);
		editor.putInt("b_currentMap",currentMap);
		editor.putInt("b_currentLevel",currentLevel);
		editor.putInt("b_score",score);
		editor.putInt("b_actualMonsterWave",actualMonsterWave);
		editor.putInt("b_showCounter",showCounter);
		editor.putBoolean("b_lookRight",lookRight);
		editor.putBoolean("b_cheated", cheated);
		editor.putInt("b_startX",startX);
		editor.putInt("b_startY",startY);
		editor.putInt("b_restartX",restartX);
		editor.putInt("b_restartY",restartY);
		editor.putInt("b_cX",cX);
		editor.putInt("b_cY",cY);
		editor.putInt("b_startDir",startDir);
		editor.putInt("b_showStats",showStats);
		editor.putInt("b_ballonNr",ballonNr);
		editor.putInt("b_ballonCounter",ballonCounter);
		editor.putInt("b_LP",LP);
		editor.putInt("b_oldLP",oldLP);
		editor.putInt("b_gold",gold);
		editor.putInt("b_crystals",crystals);
		editor.putInt("b_totalGold",totalGold);
		editor.putInt("b_totalCrystals",totalCrystals);
		//save Worker data
		editor.putInt("w_xPos",worker.getXPos());
		editor.putInt("w_yPos",worker.getYPos());
		
		//saves myField - data
		Field f;
		// Only cells inside xFields by yFields are written, and tower keys exist only for cells
		// that hold a tower.
		for(int x = 0;x < xFields;x++)
		{
			for(int y = 0;y < yFields;y++)
			{
				f = myField[x][y];
				//saves Field data
				short[] layer = f.getLayer();
				editor.putInt("f_layer0_" + x + "_" + y,layer[0]);
				editor.putInt("f_layer1_" + x + "_" + y,layer[1]);
				editor.putInt("f_towerCounter" + x + "_" + y,f.getTowerCounter());
				editor.putInt("f_upgradeLevel" + x + "_" + y,f.getUpgradeLevel());
				editor.putInt("f_damageType" + x + "_" + y,f.getDamageType());
				editor.putInt("f_damageUpgradeLevel" + x + "_" + y,f.getDamageUpgradeLevel());
				editor.putInt("f_damageCounter" + x + "_" + y,f.getDamageCounter());
				editor.putInt("f_animCounter" + x + "_" + y,f.getAnimCounter());
			
				//gold and crystals
				short[] loot = f.getLoot();
				editor.putInt("f_loot1" + x + "_" + y,loot[0]);
				editor.putInt("f_loot2" + x + "_" + y,loot[1]);
	
				//Saves Tower data
				Tower tower = f.getTower();
				if(tower !=null)
				{
					editor.putInt("f_tower_xPos" + x + "_" + y,tower.getXPos());
					editor.putInt("f_tower_yPos" + x + "_" + y,tower.getYPos());
					editor.putInt("f_tower_towerType" + x + "_" + y,tower.getTowerTyp());
				}	
			}
		}
		
		
		//saves monsters data
		Monster monster;
		// Covers every slot of myMonster, including those the game loops skip; null slots write
		// nothing.
		for (int x = 0; x < myMonster.length; x++) {
			monster = myMonster[x];
			if (monster != null) {
				editor.putInt("m_xPos" + x, monster.getXPos());
				editor.putInt("m_yPos" + x, monster.getYPos());
				editor.putInt("m_typ" + x, monster.getTyp());
				editor.putInt("m_shield" + x, monster.getShield());
				editor.putBoolean("m_active" + x, monster.isActive());
				editor.putBoolean("m_killed" + x, monster.isKilled());
				editor.putInt("m_moveDir" + x, monster.getMoveDir());
				editor.putInt("m_delay" + x, monster.getDelay());
				editor.putInt("m_moveSpeedCounter" + x, monster.getMoveSpeedCounter());
				editor.putInt("m_moveSpeed" + x, monster.getMoveSpeed());
				editor.putInt("m_lp" + x, monster.getLP());
				editor.putInt("m_YDif" + x, monster.getYDif());
				editor.putInt("m_XDif" + x, monster.getXDif());
			}
		}
		
		
		// save data
		editor.commit();// don't forget to commit your edits!!!
	}

	//load integer values from preference
	public void load(SharedPreferences game){
		// Does nothing unless a save exists. The constructor must have run, since the worker and
		// myField are written into, and the saved xFields and yFields must not exceed the 10 by 10
		// field array.
		if(game.contains("b_yFields")){

			//loads board data
			yFields = game.getInt("b_yFields",10);
			xFields = game.getInt("b_xFields",10);
			maxMonster = game.getInt("b_maxMonster",16);
			gameStatus = game.getInt("b_gameStatus",5);
			monsterWaveDelay = game.getInt("b_monsterWaveDelay",0);
			currentHgrImage = game.getInt("b_currentHgrImage",0);
			currentMap = game.getInt("b_currentMap",0);
			currentLevel = game.getInt("b_currentLevel",0);
			score = game.getInt("b_score",0);
			actualMonsterWave = game.getInt("b_actualMonsterWave",0);
			showCounter = game.getInt("b_showCounter",0);
			lookRight = game.getBoolean("b_lookRight",false);
			cheated = game.getBoolean("b_cheated",false);
			startX = game.getInt("b_startX",0);
			startY = game.getInt("b_startY",0);
			// The restart coordinates come back through a byte cast, matching their field type.
			restartX = (byte)game.getInt("b_restartX",0);
			restartY = (byte)game.getInt("b_restartY",0);
			cX = game.getInt("b_cX",0);
			cY = game.getInt("b_cY",0);
			startDir = game.getInt("b_startDir",0);
			showStats = game.getInt("b_showStats",0);
			ballonNr = game.getInt("b_ballonNr",0);
			ballonCounter = game.getInt("b_ballonCounter",0);
			LP = game.getInt("b_LP",0);
			oldLP = game.getInt("b_oldLP",0);
			gold = game.getInt("b_gold",0);
			crystals = game.getInt("b_crystals",0);
			totalGold = game.getInt("b_totalGold",0);
			totalCrystals = game.getInt("b_totalCrystals",0);
			//load Worker data
			worker.setXPos(game.getInt("w_xPos",0));
			worker.setYPos(game.getInt("w_yPos",0));
			//load field data
			Field f;
			for(int x = 0;x < xFields;x++)
			{
				for(int y = 0;y < yFields;y++)
				{
					f = myField[x][y];
					//load Field data
					short[] layer = f.getLayer();
					layer[0]=(short)game.getInt("f_layer0_" + x + "_" + y,0);
					layer[1]=(short)game.getInt("f_layer1_" + x + "_" + y,0);
					f.setTowerCounter(game.getInt("f_towerCounter" + x + "_" + y,0));
					f.setUpgradeLevel(game.getInt("f_upgradeLevel" + x + "_" + y,0));
					f.setDamageType((byte)game.getInt("f_damageType" + x + "_" + y,0));
					f.setDamageUpgradeLevel((byte)game.getInt("f_damageUpgradeLevel" + x + "_" + y,0));
					f.setDamageCounter((byte)game.getInt("f_damageCounter" + x + "_" + y,0));
					f.setAnimCounter((byte)game.getInt("f_animCounter" + x + "_" + y,0));
					// -1 means the save had no tower for this cell, and the cell's current tower
					// is then left in place.
					int i = game.getInt("f_tower_towerType" + x + "_" + y,-1);
					//gold and crystals
					short[] loot={(short)game.getInt("f_loot1" + x + "_" + y,0),
						(short)game.getInt("f_loot2" + x + "_" + y,0)
					};
					// The loot gets a new array, replacing the one that moveCursor and
					// chkMonsterLP index into.
					f.setLoot(loot);
					//Load tower data
					if(i>=0){
						// A new tower from TowerFactory by saved type, not a template from
						// myTower, placed at its saved position.
						Tower tower = TowerFactory.getTower(i, this,context);
						tower.setXPos(game.getInt("f_tower_xPos" + x + "_" + y,0));
						tower.setYPos(game.getInt("f_tower_yPos" + x + "_" + y,0));
						f.setTower(tower);
					}
				}//y
			}//x
			Monster monster;
			for(int x = 0;x < myMonster.length;x++)
			{
				//load only when a monster was saved at this index
				int typ = game.getInt("m_typ" + x,-1);
				if (typ >= 0) {
					int delay = game.getInt("m_delay" + x, 0);
					// The saved delay is passed as the third argument, and anything not restored
					// below keeps what MonsterFactory set.
					monster = MonsterFactory.getMonster(typ, true, delay, this, context);
					monster.setXPos(game.getInt("m_xPos" + x, 0));
					monster.setYPos(game.getInt("m_yPos" + x, 0));
					monster.setShield((short) game.getInt("m_shield" + x, 0));
					monster.setActive(game.getBoolean("m_active" + x, false));
					monster.setKilled(game.getBoolean("m_killed" + x, false));
					monster.setMoveDir(game.getInt("m_moveDir" + x, 0));
					monster.setMoveSpeedCounter(game.getInt("m_moveSpeedCounter" + x, 0));
					monster.setMoveSpeed(game.getInt("m_moveSpeed" + x, 0));
					monster.setLP(game.getInt("m_lp" + x, 0));
					monster.setYDif(game.getInt("m_YDif" + x, 0));
					monster.setXDif(game.getInt("m_XDif" + x, 0));
					myMonster[x] = monster;
				}//if array
			}//x
		}//if data exists
	}
}
