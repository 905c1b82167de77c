/*
 * Builds ready-to-use Monster objects: the public getMonster maps a numeric type id to a sprite
 * set and base stats (life, armor, flags, shield, split target, crystal drops), then adjusts them
 * for the board's current map, wave and difficulty level. The private getMonster overload creates
 * the Monster instance itself. On a set's first use it decodes that set's five bitmaps from
 * resources and keeps them in static arrays, so later monsters of the same set reuse them. When
 * pFromStart is true, the new monster is also placed on the board's start field with its entry
 * offset, delay and speed. Every call returns a new Monster.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.cyrano.kingdomdefense.R;

/**
 * Holds only static state and methods; nothing in this class clears the bitmap caches once they
 * are filled.
 */
public class MonsterFactory {
	//Liste an bitmaps, damit diese nur einmal geladen werden müssen
	private static Bitmap[] sprites1 = null;
	/**
	 * The caches are indexed by sprite set: sprites1 belongs to set 0 and to any unknown set
	 * index, and sprites2 to sprites14 belong to sets 1 to 13 in order. Each one stays null until
	 * the private getMonster first needs that set.
	 */
	private static Bitmap[] sprites2 = null;
	private static Bitmap[] sprites3 = null;
	private static Bitmap[] sprites4 = null;
	private static Bitmap[] sprites5 = null;
	private static Bitmap[] sprites6 = null;
	private static Bitmap[] sprites7 = null;
	private static Bitmap[] sprites8 = null;
	private static Bitmap[] sprites9 = null;
	private static Bitmap[] sprites10 = null;
	private static Bitmap[] sprites11 = null;
	private static Bitmap[] sprites12 = null;
	private static Bitmap[] sprites13 = null;
	private static Bitmap[] sprites14 = null;
	
	//erzeugt ein Monster mit gegebener ID, Movedelay und Board
	public static Monster getMonster(int type, boolean pFromStart, int delay, Board board, Context context){
		Monster m = null;
		//erhoeht die Droprate des monsters
		int addCrystal = 0;
		switch(type){
		// Although default is written first, it only catches ids with no matching case, for
		// example 0, 8, 9 or 100.
		default://weißnibbler
			m = getMonster(0, context, board);
			m.setSpriteSet(0);
			m.setMaxLP(60);
			m.setName("nibbler");
			m.setArmor(0);
			m.setSlowAnim(true);
			break;
		case 10:
			// The first argument picks the cached bitmaps by set index; set 11 is also used by ids
			// 40 and 60.
			m = getMonster(11, context, board);
			m.setSpriteSet(11);
			m.setMaxLP(80);
			m.setFlying(true);
			m.setRestart(false);
			m.setName("bee");
			m.setArmor(0);
			break;
		case 11: ////wütitger migo
			m = getMonster(3, context, board);
			m.setSpriteSet(3);
			m.setMaxLP(160);
			m.setFlying(true);
			m.setSlowAnim(false);
			m.setRestart(false);
			m.setName("flyin migo");
			m.setArmor(4);
			break;
		case 12:
			m = getMonster(8, context, board);
			m.setSpriteSet(8);
			m.setMaxLP(240);
			m.setFlying(true);
			m.setSlowAnim(true);
			m.setRestart(false);
			m.setPhasing(true);
			m.setName("ghost");
			m.setArmor(0);
			break;
		case 13: ////migo
			m = getMonster(3, context, board);
			m.setSpriteSet(3);
			m.setMaxLP(180);
			m.setFlying(true);
			m.setSlowAnim(false);
			m.setRestart(false);
			m.setName("flyin migo2");
			m.setArmor(4);
			m.setSplitting(true);
			// The value 5 matches case 5 (migoground) in this same switch.
			m.setSplitTargetMonster((short)5);
			break;
		case 14:
			m = getMonster(8, context, board);
			m.setSpriteSet(8);
			m.setMaxLP(240);
			m.setFlying(true);
			m.setSlowAnim(true);
			m.setRestart(false);
			m.setPhasing(true);
			m.setName("ghost");
			m.setArmor(0);
			m.setSplitting(true);
			m.setSplitTargetMonster((short)2);
			break;
		case 1: //zyklop
			m = getMonster(2, context, board);
			m.setSpriteSet(2);
			m.setMaxLP(120);
			m.setName("Zyklop");
			m.setArmor(3);
			m.setRestart(true);
			break;
		case 2: //slime
			m = getMonster(5, context, board);
			m.setSpriteSet(5);
			m.setMaxLP(160);
			m.setName("bigslime");
			m.setArmor(0);
			m.setRestart(true);
			m.setSplitting(true);
			m.setPhasing(true);
			m.setFlying(false);
			// Target 3 matches the small slime case below, which has half this base LP (80 against
			// 160).
			m.setSplitTargetMonster((short)3);
			break;
		case 3: //slimelein
			m = getMonster(7, context, board);
			m.setSpriteSet(7);
			m.setMaxLP(80);
			m.setName("slime");
			m.setArmor(0);
			m.setRestart(true);
			m.setPhasing(true);
			m.setFlying(false);
			break;
		case 4:
			m = getMonster(6, context, board);
			m.setSpriteSet(6);
			m.setMaxLP(300);
			m.setName("snakeman");
			m.setRestart(false);
			m.setArmor(18);
			m.setFlying(false);
			break;
		case 5:
			m = getMonster(4, context, board);
			m.setSpriteSet(4);
			m.setMaxLP(240);
			m.setName("migoground");
			m.setRestart(false);
			m.setArmor(6);
			m.setFlying(false);
			break;
		case 6: //zombie
			m = getMonster(12, context, board);
			m.setSpriteSet(12);
			m.setMaxLP(200);
			m.setName("zombiefull");
			m.setRestart(false);
			m.setSplitting(true);
			m.setSplitTargetMonster((short)7);
			m.setArmor(1);
			m.setFlying(false);
			break;
		case 7:// halbzombie
			m = getMonster(13, context, board);
			m.setMaxLP(100);
			m.setName("zombieboden");
			m.setSplitting(false);
			m.setRestart(false);
			m.setArmor(0);
			m.setFlying(false);
			break;
		case 200: //boss (skorpion)
			m = getMonster(10, context, board);
			m.setSpriteSet(10);
			m.setMaxLP(550);
			m.setName("Skorpion");
			m.setArmor(4);
			// Boss ids never touch addCrystal, so their final drop is exactly the value set here.
			m.setDropCrystals((byte)3);
			break;
		case 201: //boss2 (garu)
			m = getMonster(9, context, board);
			m.setSpriteSet(9);
			m.setMaxLP(1300);
			m.setPhasing(true);
			m.setArmor(15);
			m.setName("garu");
			m.setDropCrystals((byte)5);
			m.setRestart(false);
			break;
		case 202: //boss3 (flyingmonster)
			m = getMonster(1, context, board);
			m.setSpriteSet(1);
			m.setMaxLP(1000);
			m.setName("flyingmonster");
			m.setArmor(10);
			m.setFlying(true);
			m.setSplitting(true);
			// 310 matches the split scorpion case further down, which drops 2 + 2 = 4.
			m.setSplitTargetMonster((short)310);
			m.setShield((short)(800));
			m.setDropCrystals((byte)4);
			break;		
		// Fall-through: 310 sets addCrystal to 2 and then runs the 300 body. It gets the same
		// stats as 300 but ends with 2 + 2 = 4 crystals, while id 300 drops 2.
		case 310: //skorpion splitted
			addCrystal = 2;
		case 300: 
			m = getMonster(10, context, board);
			m.setSpriteSet(10);
			m.setMaxLP(550);
			m.setName("Skorpion2");
			m.setArmor(4);
			m.setDropCrystals((byte)2);
			m.setShield((short)(1100));
			break;
		// Same pattern: 311 falls into 301 and drops 5 + 2 = 7, while id 301 drops 5.
		case 311: //garu
			addCrystal = 2;
		case 301: 
			m = getMonster(9, context, board);
			m.setSpriteSet(9);
			m.setMaxLP(1400);
			m.setPhasing(true);
			m.setArmor(15);
			m.setName("garu");
			m.setDropCrystals((byte)5);
			m.setShield((short)(2400));
			break;
		// Ids 50 to 64 are twins of ids 30 to 44: each adds one crystal and falls into the case 20
		// below it (50 into 30, 53 into 33, 60 into 40 and so on). Both ids therefore share stats,
		// and the magical one drops one crystal more.
		case 50://nibbler magical
			addCrystal++;
		case 30:
			m = getMonster(0, context, board);
			m.setSpriteSet(0);
			m.setMaxLP(60);
			m.setName("nibbler_lvl_2");
			m.setArmor(0);
			m.setSlowAnim(true);
			// Shield values in these cases are base values, before the map factor and the
			// difficulty factor further down.
			m.setShield((short)(240));
			break;
		case 53://slime magical
			addCrystal++;
		case 33:
			m = getMonster(5, context, board);
			m.setSpriteSet(5);
			m.setPhasing(true);
			m.setMaxLP(80);
			m.setName("slime2");
			m.setRestart(false);
			m.setArmor(0);
			m.setShield((short)(400));
			break;
		case 60://bee magical
			addCrystal++;
		case 40:
			m = getMonster(11, context, board);
			m.setSpriteSet(11);
			m.setMaxLP(80);
			m.setFlying(true);
			m.setRestart(false);
			m.setName("bee2");
			m.setArmor(0);
			m.setShield((short)(320));
			break;
		case 51://spider magical
			addCrystal++;
		case 31: 
			m = getMonster(2, context, board);
			m.setSpriteSet(2);
			m.setMaxLP(120);
			m.setName("skullspider");
			m.setArmor(3);
			m.setRestart(true);
			m.setShield((short)(420));
			break;
		case 54://snake magical
			addCrystal++;
		case 34:
			m = getMonster(6, context, board);
			m.setSpriteSet(6);
			m.setMaxLP(350);
			m.setName("snakeman");
			m.setRestart(false);
			m.setArmor(16);
			m.setShield((short)(1050));
			break;
		case 55://migoground magical
			addCrystal++;
		case 35:
			m = getMonster(4, context, board);
			m.setSpriteSet(4);
			m.setPhasing(true);
			m.setMaxLP(220);
			m.setName("migoboden2");
			m.setRestart(false);
			m.setArmor(6);
			m.setShield((short)(660));
			break;
		case 56: //zombie magical
			addCrystal++;
		case 36:
			m = getMonster(12, context, board);
			m.setSpriteSet(12);
			m.setMaxLP(400);
			m.setName("zobmi2");
			m.setRestart(false);
			m.setSplitting(true);
			// 57 matches the magical ground zombie case, so this target itself carries the extra
			// crystal.
			m.setSplitTargetMonster((short)57);
			m.setArmor(2);
			m.setShield((short)(200));
			break;
		case 57: //zombie(boden) magical
			addCrystal++;
		case 37:
			m = getMonster(13, context, board);
			m.setSpriteSet(13);
			m.setMaxLP(200);
			m.setName("zombieboden2");
			m.setRestart(false);
			m.setArmor(1);
			m.setShield((short)(100));
			break;
		case 61: //flyingmigo magical
			addCrystal++;
		case 41:
			m = getMonster(3, context, board);
			m.setSpriteSet(3);
			m.setMaxLP(180);
			m.setFlying(true);
			m.setName("migo2");
			m.setArmor(4);
			m.setShield((short)(540));
			break;
		case 62://ghost magical
			addCrystal++;
		case 42:
			m = getMonster(8, context, board);
			m.setSpriteSet(8);
			m.setMaxLP(240);
			m.setFlying(true);
			m.setSlowAnim(true);
			m.setRestart(false);
			m.setPhasing(true);
			m.setName("ghost2");
			m.setArmor(0);
			m.setShield((short)(1200));
			break;
		case 63: //flyinmigo magical spltted
			addCrystal++;
		case 43:
			m = getMonster(3, context, board);
			m.setSpriteSet(3);
			m.setMaxLP(180);
			m.setFlying(true);
			m.setName("migo2");
			m.setArmor(4);
			m.setShield((short)(540));
			m.setSplitting(true);
			// Target 35 is the plain shielded ground migo, not its magical twin 55.
			m.setSplitTargetMonster((short)35);
			break;
		case 64: //ghost magical splitteted
			addCrystal++;
		case 44:
			m = getMonster(8, context, board);
			m.setSpriteSet(8);
			m.setMaxLP(240);
			m.setFlying(true);
			m.setSlowAnim(true);
			m.setRestart(false);
			m.setPhasing(true);
			m.setName("ghost2");
			m.setArmor(0);
			m.setShield((short)(1200));
			m.setSplitting(true);
			m.setSplitTargetMonster((short)52);
			break;
		}
		// Combines the case's drop value with addCrystal. For ids that never call setDropCrystals,
		// the base is whatever value Monster starts with.
		m.setDropCrystals((byte)(addCrystal + m.getDropCrystals()));
		// Stores the requested id, not the sprite set, so 50 and 30 stay distinguishable and an id
		// caught by default keeps its own value.
		m.setTyp(type);
		//falls das Monster neu gerufen wurde, müssen die wichtigsten Parameter neu gesetzt werden
		if(pFromStart){
			m.setActive(false);
			m.setKilled(false);
			m.setXPos(board.startX);
			m.setYPos(board.startY);
			m.setMoveDir(board.startDir);
			m.setDelay(delay);
			// Speed and its counter both start at half the field width, so a width of 64 gives 32.
			m.setMoveSpeed(board.getFieldWidth() / 2);
			m.setMoveSpeedCounter(board.getFieldWidth() / 2);
			//sorgt für das Einlaufen des monsters
			switch(board.startDir){
			case SpriteAnimatedBoardObject.DIR_UP: //von unten
				m.setXDif(0);
				m.setYDif(board.getFieldHeight());
				break;
			case SpriteAnimatedBoardObject.DIR_RIGHT://von links
				m.setXDif(board.getFieldWidth() * -1);
				m.setYDif(0);
				break;
			case SpriteAnimatedBoardObject.DIR_DOWN://von oben
				m.setXDif(0);
				m.setYDif(board.getFieldHeight() * -1);
				break;
			}
		}
		//Passt die Rüstung an die aktuelle Welle an
		if(board.currentMap < 2){
			if(!m.isPhasing()){
				m.setArmor(m.getArmor() + (board.actualMonsterWave / 8));
			}else{
				m.setArmor(m.getArmor() + (board.actualMonsterWave / 12));
			}
			//Schild wird um 25 Prozent erhöht
			m.setShield((short)((m.getShield() * 10) / 8));
		}else{
			if(!m.isPhasing()){
				m.setArmor(m.getArmor() + (board.actualMonsterWave / 5));
			}else{
				m.setArmor(m.getArmor() + (board.actualMonsterWave / 8));
			}
		}
		//monsterhp(und schild) werden an die schwierigkeit angepasst
		if(board.getCurrentLevel() == 0){
				m.setMaxLP((m.getMaxLP() / 4) * 3);
				// The shield check skips monsters without a shield.
				if(m.getShield() > 0){
					m.setShield((short)((m.getShield() / 4) * 3));
				}
				// Map 3 at level 0 takes another tenth off the already reduced value: 45 becomes
				// 45 - 4 = 41.
				if(board.currentMap == 3){
					m.setMaxLP(m.getMaxLP() - (m.getMaxLP() / 10));
				}
		} else if (board.getCurrentLevel() == 1){
				// Level 1 example: 60 becomes 60 - 6 = 54, and a shield of 300 becomes 270.
				m.setMaxLP(m.getMaxLP() - (m.getMaxLP() / 10));
				if(m.getShield() > 0){
					m.setShield((short)(m.getShield() - (m.getShield() / 10)));
				}
			//sonst: keine änderung
		} 
		// LP is filled only after every scaling step, so the monster starts at its final maximum;
		// setting it earlier would skip the reductions made to maxLP.
		m.setLP(m.getMaxLP());
		return m;
	}
	
	/**
	 * Returns a new Monster bound to board. The Bitmap array is shared by every monster of that
	 * set, while the sDelay, sNoS and repeat arrays are built fresh on each call. Set 0 and any
	 * index outside 1 to 13 hit default. context is only used when a set is decoded for the first
	 * time.
	 */
	private static Monster getMonster(int spriteSet, Context context, Board board){
		Monster m;
		switch(spriteSet){
		default: //nibbler
			// The null check is the only guard, so the first request for a set pays all five
			// resource decodes and later requests pay none.
			if(sprites1 == null){
				Bitmap[] s = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_0_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_0_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_0_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_0_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_0_4)};
				sprites1 = s;
			} 
			// The three arrays run parallel to the five bitmaps, one entry each. In every set the
			// fifth entry has a lower sDelay than the others and is the only one with repeat
			// false.
			int sDelay1[] = {15,15,15,15,10};
			int sNoS1[] = {13,13,13,13,10};
			boolean repeat1[] = {true,true,true,true,false};
			// The constructor receives the cached array itself, not a copy made here.
			m = new Monster(sprites1, sDelay1, sNoS1, repeat1, board);
			break;
		case 1: //boss3 flyingmonster
			if(sprites2 == null){
				Bitmap[] s2 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_1_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_1_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_1_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_1_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_1_4)};
				sprites2 = s2;
			} 
			int sDelay2[] = {15,15,15,15,10};
			int sNoS2[] = {15,15,15,15,10};
			boolean repeat2[] = {true,true,true,true,false};
			m = new Monster(sprites2, sDelay2, sNoS2, repeat2, board);
			break;
		case 2: //zyklop
			if(sprites3 == null){
				Bitmap[] s3 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_2_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_2_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_2_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_2_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_2_4)};
				sprites3 = s3;
			} 
			int sDelay3[] = {15,15,15,15,10};
			int sNoS3[] = {15,15,15,15,10};
			boolean repeat3[] = {true,true,true,true,false};
			m = new Monster(sprites3, sDelay3, sNoS3, repeat3, board);
			break;
		case 3: //migo
			if(sprites4 == null){
				// The fifth bitmap comes from the blut drawable instead of a set sheet, paired
				// with an sNoS entry of 6. Set 12 does the same, while set 5 pairs blut with 10.
				// The third sNoS entry here is 14 rather than 15.
				Bitmap[] s4 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_3_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_3_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_3_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_3_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.blut)};
				sprites4 = s4;
			} 
			int sDelay4[] = {15,15,15,15,10};
			int sNoS4[] = {15,15,14,15,6};
			boolean repeat4[] = {true,true,true,true,false};
			m = new Monster(sprites4, sDelay4, sNoS4, repeat4, board);
			break;
		case 4: //migoboden
			if(sprites5 == null){
				Bitmap[] s5 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_4_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_4_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_4_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_4_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_4_4)};
				sprites5 = s5;
			} 
			int sDelay5[] = {15,15,15,15,10};
			int sNoS5[] = {15,15,15,15,10};
			boolean repeat5[] = {true,true,true,true,false};
			m = new Monster(sprites5, sDelay5, sNoS5, repeat5, board);
			break;
		case 5: // bigslime
			if(sprites6 == null){
				// Entries 0 and 1 decode the same drawable, as do entries 2 and 3, so this set has
				// two distinct sheets besides blut. Each duplicate is still decoded into its own
				// Bitmap.
				Bitmap[] s6 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_5_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_5_0),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_5_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_5_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.blut)};
				sprites6 = s6;
			} 
			// This set uses 6 as its fifth sDelay, where the other sets use 10.
			int sDelay6[] = {15,15,15,15,6};
			int sNoS6[] = {13,13,13,13,10};
			boolean repeat6[] = {true,true,true,true,false};
			m = new Monster(sprites6, sDelay6, sNoS6, repeat6, board);
			break;
		case 6: // snake
			if(sprites7 == null){
				Bitmap[] s7 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_6_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_6_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_6_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_6_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_6_4)};
				sprites7 = s7;
			} 
			int sDelay7[] = {15,15,15,15,10};
			int sNoS7[] = {15,15,15,15,10};
			boolean repeat7[] = {true,true,true,true,false};
			m = new Monster(sprites7, sDelay7, sNoS7, repeat7, board);
			break;
		case 7: // halbzombie
			if(sprites8 == null){
				// Same paired duplication as set 5, but the fifth sheet belongs to the set itself.
				Bitmap[] s8 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_7_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_7_0),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_7_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_7_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_7_4)};
				sprites8 = s8;
			} 
			int sDelay8[] = {15,15,15,15,10};
			int sNoS8[] = {13,13,13,13,10};
			boolean repeat8[] = {true,true,true,true,false};
			m = new Monster(sprites8, sDelay8, sNoS8, repeat8, board);
			break;
		case 8: // ghost
			if(sprites9 == null){
				Bitmap[] s9 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_8_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_8_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_8_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_8_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_8_4)};
				sprites9 = s9;
			} 
			int sDelay9[] = {15,15,15,15,10};
			int sNoS9[] = {15,15,15,15,10};
			boolean repeat9[] = {true,true,true,true,false};
			m = new Monster(sprites9, sDelay9, sNoS9, repeat9, board);
			break;
		case 9: // garu
			if(sprites10 == null){
				Bitmap[] s10 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_9_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_9_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_9_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_9_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_9_4)};
				sprites10 = s10;
			} 
			int sDelay10[] = {15,15,15,15,10};
			int sNoS10[] = {15,15,15,15,10};
			boolean repeat10[] = {true,true,true,true,false};
			m = new Monster(sprites10, sDelay10, sNoS10, repeat10, board);
			break;
		case 10: //skorpion
			if(sprites11 == null){
				Bitmap[] s11 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_10_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_10_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_10_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_10_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_10_4)};
				sprites11 = s11;
			} 
			int sDelay11[] = {15,15,15,15,10};
			int sNoS11[] = {15,15,15,15,10};
			boolean repeat11[] = {true,true,true,true,false};
			m = new Monster(sprites11, sDelay11, sNoS11, repeat11, board);
			break;
		case 11: //flyingmigo
			if(sprites12 == null){
				Bitmap[] s12 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_11_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_11_1), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_11_2), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_11_3), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_11_4)};
				sprites12 = s12;
			} 
			int sDelay12[] = {15,15,15,15,10};
			// sNoS holds 4 for the four repeating entries and 11 for the last one, unlike the 13
			// to 15 used by the other sets.
			int sNoS12[] = {4,4,4,4,11};
			boolean repeat12[] = {true,true,true,true,false};
			m = new Monster(sprites12, sDelay12, sNoS12, repeat12, board);
			break;
		case 12: //zombie
			if(sprites13 == null){
				Bitmap[] s13 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_12_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_12_1), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_12_2), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_12_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.blut)};
				sprites13 = s13;
			} 
			int sDelay13[] = {15,15,15,15,10};
			int sNoS13[] = {15,15,15,15,6};
			boolean repeat13[] = {true,true,true,true,false};
			m = new Monster(sprites13, sDelay13, sNoS13, repeat13, board);
			break;
		case 13: // zombieboden
			if(sprites14 == null){
				Bitmap[] s14 = { BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_13_0), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_13_1), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_13_2), 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_13_3),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.monsterset_13_4)};
				sprites14 = s14;
			} 
			int sDelay14[] = {15,15,15,15,10};
			int sNoS14[] = {15,15,15,15,10};
			boolean repeat14[] = {true,true,true,true,false};
			m = new Monster(sprites14, sDelay14, sNoS14, repeat14, board);
			break;
		}
		return m;
	}
}
