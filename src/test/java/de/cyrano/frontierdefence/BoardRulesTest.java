/*
 * Checks the board's rules for combat, death, prices, waves, movement, towers and saving by
 * calling Board methods directly, outside the game loop. setUp builds a 10 x 10 board with ground
 * 7 and objects -1 everywhere, then empties the monster slots. Tests that loop over cases call
 * setUp again themselves. The monster helper fills a slot of board.myMonster and marks the
 * monster's cell in layer 1 with 200 plus the slot. The tower helper places a tower through
 * putTower with equal ground and air damage.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** The board's rules that the jobs rest on, on a board built as the game thread builds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class BoardRulesTest
{
	Context context;
	Board board;

	@Before
	public void setUp()
	{
		context = RuntimeEnvironment.getApplication();
		board = new Board(10, 10, 48, 48, 24, 16, context);
		short[][] ground = new short[10][10], objects = new short[10][10];
		for (short[] row : ground)
			java.util.Arrays.fill(row, (short) 7);
		for (short[] row : objects)
			java.util.Arrays.fill(row, (short) -1);
		board.initBoard(ground, objects);
		board.removeAllMonster();
	}

	/** An active monster of the type in slot nr at x, y, with the given LP, armor and shield. */
	Monster monster(int nr, int type, int x, int y, int lp, int armor, int shield)
	{
		// Every stat the tests rely on is set below, so the factory's defaults for the type do not
		// matter.
		Monster m = MonsterFactory.getMonster(type, true, 0, board, context);
		m.setXPos(x);
		m.setYPos(y);
		m.setActive(true);
		m.setKilled(false);
		m.setMaxLP(lp);
		m.setLP(lp);
		m.setArmor(armor);
		m.setShield((short) shield);
		board.myMonster[nr] = m;
		board.getMyField()[x][y].getLayer()[1] = (short) (200 + nr);
		return m;
	}

	Tower tower(int type, int damage, int x, int y)
	{
		Tower t = TowerFactory.getTower(type, board, context);
		t.setDamage(damage);
		t.setAirDamage(damage);
		board.putTower(t, x, y);
		return t;
	}

	@Test
	public void aShieldSoaksAHitOrBreaksBeforeTheArmor()
	{
		Tower spear = tower(0, 40, 5, 3);
		Monster m = monster(0, 0, 5, 5, 100, 0, 50);
		// A 40 hit on 50 shield: the shield drops to 10 and the LP stay at 100.
		board.shootMonster(0, spear, 1, 0);
		assertEquals(100, m.getLP());
		assertEquals(10, m.getShield());

		m = monster(0, 0, 5, 5, 100, 8, 10);
		// With only 10 shield the hit breaks it: 30 goes on, armor 8 takes 8, and 22 reaches the
		// LP, 100 to 78.
		board.shootMonster(0, spear, 1, 0);
		assertEquals(78, m.getLP());
		assertEquals(0, m.getShield());

		Tower electro = tower(3, 40, 4, 4);
		m = monster(0, 0, 5, 5, 100, 0, 50);
		// The electro tower, type 3, splits the same hit: 10 LP are lost and the shield falls to
		// 20.
		board.shootMonster(0, electro, 1, 0);
		assertEquals(90, m.getLP());
		assertEquals(20, m.getShield());
	}

	@Test
	public void armorSplashPhasingUpgradeAndMeltingShapeTheDamage()
	{
		Tower spear = tower(0, 5, 5, 3);
		Monster m = monster(0, 0, 5, 5, 100, 8, 0);
		// Damage 5 against armor 8 leaves the LP at 100 rather than healing.
		board.shootMonster(0, spear, 1, 0);
		assertEquals(100, m.getLP());

		board.shootMonster(0, tower(3, 40, 4, 4), 1, 0);
		assertEquals(62, m.getLP());

		m = monster(0, 0, 5, 5, 100, 10, 0);
		// With 2 as third argument, a 30 hit on armor 10 costs only 10 LP.
		board.shootMonster(0, tower(0, 30, 5, 3), 2, 0);
		assertEquals(90, m.getLP());

		m = monster(0, 0, 5, 5, 100, 0, 0);
		m.setPhasing(true);
		// A phasing monster loses 20 of a 40 hit.
		board.shootMonster(0, tower(0, 40, 5, 3), 1, 0);
		assertEquals(80, m.getLP());

		m = monster(0, 0, 5, 5, 100, 0, 0);
		// A fourth argument of 2 turns a 30 hit into 50 LP lost.
		board.shootMonster(0, tower(0, 30, 5, 3), 1, 2);
		assertEquals(50, m.getLP());

		Tower mage = tower(5, 0, 4, 5);
		m = monster(0, 0, 5, 5, 100, 8, 0);
		// The mage tower, type 5, does no LP damage here but takes armor: 8 goes to 5, and 1 goes
		// only down to 0.
		board.shootMonster(0, mage, 1, 2);
		assertEquals(5, m.getArmor());
		m.setArmor(1);
		board.shootMonster(0, mage, 1, 2);
		assertEquals(0, m.getArmor());
	}

	@Test
	public void aDeadMonsterDropsLootOrSplitsIntoItsTarget()
	{
		board.setCurrentLevel((byte) 2);
		Monster m = monster(0, 0, 4, 4, 200, 10, 0);
		m.setPhasing(true);
		m.setDropCrystals((byte) 3);
		m.setLP(0);
		// LP 0 counts as dead: the cell gets 45 gold and the 3 crystals as loot, layer 1 turns to
		// -2, a cadaver is left and the score rises to 2.
		board.chkMonsterLP(0);
		assertArrayEquals(new short[] { 45, 3 }, board.getMyField()[4][4].getLoot());
		assertEquals(-2, board.getMyField()[4][4].getLayer()[1]);
		assertNotNull(board.getMyField()[4][4].getCadaver());
		assertTrue(m.isKilled());
		assertFalse(m.isActive());
		assertEquals(2, board.score);
		// Checking the killed monster again must not add a second drop.
		board.chkMonsterLP(0);
		assertEquals(45, board.getMyField()[4][4].getLoot()[0]);

		// A type 13 dying splits into a type 5 monster that takes over slot 1 and cell (6, 6),
		// marked 201.
		monster(1, 13, 6, 6, 100, 0, 0).setLP(-5);
		board.chkMonsterLP(1);
		Monster child = board.myMonster[1];
		assertEquals(5, child.getTyp());
		assertTrue(child.isActive());
		assertEquals(6, child.getXPos());
		assertEquals(6, child.getYPos());
		assertEquals(201, board.getMyField()[6][6].getLayer()[1]);
	}

	@Test
	public void upgradeCostAndSellPriceFollowTheLevel()
	{
		// With the cursor on this 50-gold tower, the -1 arguments price its cell: upgrade 20 and
		// sale 25 at level 0, and 60 and 55 at level 2.
		tower(0, 10, 3, 3).setCost(50);
		board.setcX(3);
		board.setcY(3);
		assertEquals(20, board.chkUpgradeCost(-1, -1));
		assertEquals(25, board.chkSellPrice(-1, -1));
		board.getMyField()[3][3].setUpgradeLevel(2);
		assertEquals(60, board.chkUpgradeCost(-1, -1));
		assertEquals(55, board.chkSellPrice(-1, -1));
		// No tower stands at (4, 3), so both prices are -1.
		board.setcX(4);
		assertEquals(-1, board.chkUpgradeCost(-1, -1));
		assertEquals(-1, board.chkSellPrice(-1, -1));
	}

	/** One call of startMonsterWave on a clear field at wave 3 with 140 gold. */
	int bonus(int map, int level, boolean lostLP)
	{
		setUp();
		board.currentMap = map;
		board.setCurrentLevel((byte) level);
		board.actualMonsterWave = 3;
		board.setGold(140);
		board.setLP(lostLP ? 90 : 100);
		board.startMonsterWave();
		// The result is only the gold that the wave start added.
		return board.getGold() - 140;
	}

	@Test
	public void aWaveStartsWithItsBonusOnAClearField()
	{
		// Bonus at wave 3: 22 on map 0 with LP lost, 20 and 18 on maps 1 and 2 at full LP, 6 on
		// difficulty 0, and none on map 1 at difficulty 1 once LP are lost.
		assertEquals(22, bonus(0, 1, true));
		assertEquals(20, bonus(1, 1, false));
		assertEquals(18, bonus(2, 1, false));
		assertEquals(6, bonus(1, 0, true));
		assertEquals(0, bonus(1, 1, true));
		// The last start also moved the wave to 4, put a type 10 monster in slot 0 and set a delay
		// of 31.
		assertEquals(4, board.actualMonsterWave);
		assertTrue(board.myMonster[0].getTyp() == 10 && !board.myMonster[0].isKilled());
		assertEquals(31, board.monsterWaveDelay);

		// While that monster lives, another start leaves the wave at 4.
		board.startMonsterWave();
		assertEquals(4, board.actualMonsterWave);

		setUp();
		board.setCurrentLevel((byte) 2);
		board.currentMap = 3;
		board.actualMonsterWave = 200;
		// Wave 200 on map 3 makes the start end the game as a win.
		board.startMonsterWave();
		assertEquals(FrontierDefenceThread.STATUS_END_WIN, board.getGameStatus());
		board.currentMap = 2;
		// levelUnlock is indexed by difficulty, then map: winning map 2 on difficulty 2 opens map
		// 3.
		board.winLevel();
		assertTrue(board.levelUnlock[2][3]);
	}

	@Test
	public void aMonsterFollowsEachPathTile()
	{
		// tile, heading, step x, step y, new heading
		int[][] cases = { { 0, 0, 1, 0, 1 }, { 0, 1, 0, 1, 2 }, { 1, 1, 1, 0, 1 }, { 1, 3, -1, 0, 3 },
				{ 2, 1, 0, 1, 2 }, { 2, 2, -1, 0, 3 }, { 3, 0, 0, -1, 0 }, { 3, 2, 0, 1, 2 },
				{ 4, 1, 0, -1, 0 }, { 4, 2, -1, 0, 3 }, { 5, 3, 0, -1, 0 }, { 5, 2, 1, 0, 1 },
				{ 7, 1, 0, 0, 1 } };
		// Headings are 0 up, 1 right, 2 down, 3 left. Each case starts slot 2 at (5, 5) with the
		// counter at 0, so the step happens now. It then checks the position, the heading, the 202
		// mark on the new cell and the counter reset to the move speed. Ground 7 is no path, so
		// there the monster stays.
		for (int[] c : cases)
		{
			setUp();
			Monster m = monster(2, 0, 5, 5, 100, 0, 0);
			board.getMyField()[5][5].getLayer()[0] = (short) c[0];
			m.setMoveDir(c[1]);
			m.setMoveSpeedCounter(0);
			board.checkMonsterMoving(2);
			String tile = "tile " + c[0] + " heading " + c[1];
			assertEquals(tile, 5 + c[2], m.getXPos());
			assertEquals(tile, 5 + c[3], m.getYPos());
			assertEquals(tile, c[4], m.getMoveDir());
			assertEquals(tile, 202, board.getMyField()[m.getXPos()][m.getYPos()].getLayer()[1]);
			assertEquals(tile, m.getMoveSpeed(), m.getMoveSpeedCounter());
		}
		// Counter 3 means no step this tick: the counter drops to 2 and the pixel offset xDif
		// comes 2 closer, from -10 to -8.
		Monster m = monster(2, 0, 5, 5, 100, 0, 0);
		m.setMoveSpeedCounter(3);
		m.setXDif(-10);
		board.checkMonsterMoving(2);
		assertEquals(5, m.getXPos());
		assertEquals(2, m.getMoveSpeedCounter());
		assertEquals(-8, m.getXDif());
	}

	@Test
	public void aMonsterLeavingTheBoardCostsLPAndBurningGroundHurts()
	{
		// Monster type, then the LP its escape costs the player.
		int[][] typeCost = { { 0, 5 }, { 10, 5 }, { 1, 10 }, { 200, 40 } };
		for (int[] c : typeCost)
		{
			setUp();
			Monster m = monster(0, c[0], 5, 0, 100, 0, 0);
			// Tile 3 with heading 0 steps up off row 0, so the monster leaves: its cell is marked
			// 21 and the monster is killed and inactive.
			board.getMyField()[5][0].getLayer()[0] = 3;
			m.setMoveDir(0);
			m.setMoveSpeedCounter(0);
			board.checkMonsterMoving(0);
			assertEquals("type " + c[0], 100 - c[1], board.getLP());
			assertEquals(21, board.getMyField()[5][0].getLayer()[1]);
			assertFalse(m.isActive());
			assertTrue(m.isKilled());
		}

		setUp();
		Monster m = monster(0, 0, 5, 5, 100, 0, 0);
		// The step right enters (6, 5), which burns with damage type 2 and costs 9 LP.
		board.getMyField()[5][5].getLayer()[0] = 1;
		board.getMyField()[6][5].setDamageType((byte) 2);
		m.setMoveDir(1);
		m.setMoveSpeedCounter(0);
		board.checkMonsterMoving(0);
		assertEquals(91, m.getLP());
	}

	@Test
	public void aTowerWaitsShootsAndCoolsDown()
	{
		Tower spear = tower(0, 14, 5, 5);
		Field field = board.getMyField()[5][5];
		// The tower is ready at counter 0 but nothing is in range: it returns -1, waits 5, then
		// counts down by one per call.
		field.setTowerCounter(0);
		assertEquals(-1, board.chkAttack(5, 5));
		assertEquals(5, field.getTowerCounter());
		board.chkAttack(5, 5);
		assertEquals(4, field.getTowerCounter());

		Monster m = monster(3, 0, 6, 7, 100, 0, 0);
		field.setTowerCounter(0);
		// Slot 3 at (6, 7) is in range: the call returns the slot, deals 14, sets the counter to
		// minus the cooldown and starts an 8-tick animation.
		assertEquals(3, board.chkAttack(5, 5));
		assertEquals(86, m.getLP());
		assertEquals(-spear.getCoolDown(), field.getTowerCounter());
		assertEquals(8, field.getAnimCounter());
		// The cooldown counts up and the animation down, with no second hit.
		board.chkAttack(5, 5);
		assertEquals(1 - spear.getCoolDown(), field.getTowerCounter());
		assertEquals(7, field.getAnimCounter());
		assertEquals(86, m.getLP());
	}

	@Test
	public void fireSpreadsOnPathNeighboursAndMortarMarksItsTarget()
	{
		tower(6, 10, 5, 5);
		monster(0, 0, 6, 6, 1000, 0, 0);
		board.getMyField()[5][6].getLayer()[0] = 3;
		board.getMyField()[5][5].setTowerCounter(0);
		board.getMyField()[5][5].setUpgradeLevel(2);
		// Tower type 6 at level 2 sets the target cell burning with type 2 for 60. The fire
		// spreads to the path cell (5, 6) but not to (7, 7) on ground 7.
		board.chkAttack(5, 5);
		assertEquals(2, board.getMyField()[6][6].getDamageType());
		assertEquals(60, board.getMyField()[6][6].getDamageCounter());
		assertEquals(2, board.getMyField()[5][6].getDamageType());
		assertEquals(0, board.getMyField()[7][7].getDamageType());

		setUp();
		tower(4, 10, 5, 5);
		monster(0, 0, 6, 6, 1000, 0, 0);
		board.getMyField()[5][5].setTowerCounter(0);
		// Tower type 4 marks the target cell with damage type 1 for 36.
		board.chkAttack(5, 5);
		assertEquals(1, board.getMyField()[6][6].getDamageType());
		assertEquals(36, board.getMyField()[6][6].getDamageCounter());
	}

	@Test
	public void aSavedBoardLoadsBack()
	{
		SharedPreferences game = context.getSharedPreferences(FrontierDefence.SAVE_NAME, Context.MODE_PRIVATE);
		board.load(game);
		assertEquals(0, board.getGold());

		board.setGold(77);
		board.setLP(55);
		board.setcX(4);
		board.currentMap = 2;
		tower(1, 30, 3, 0);
		board.getMyField()[3][0].setUpgradeLevel(2);
		board.getMyField()[6][6].setLoot(new short[] { 12, 1 });
		monster(0, 10, 2, 2, 33, 0, 0);
		// Gold, LP, cursor, map, an upgraded tower, loot and a monster are saved, then a rebuilt
		// board loads them back.
		board.save(game);

		setUp();
		board.load(game);
		assertEquals(77, board.getGold());
		assertEquals(55, board.getLP());
		assertEquals(4, board.getcX());
		assertEquals(2, board.currentMap);
		assertEquals(1, board.towerAt(3, 0).getTowerTyp());
		assertEquals(2, board.getMyField()[3][0].getUpgradeLevel());
		assertArrayEquals(new short[] { 12, 1 }, board.getMyField()[6][6].getLoot());
		assertEquals(10, board.myMonster[0].getTyp());
		assertEquals(33, board.myMonster[0].getLP());
		assertTrue(board.myMonster[0].isActive());
		assertEquals(200, board.getMyField()[2][2].getLayer()[1]);
	}
}
