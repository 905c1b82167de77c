/*
 * Runs the game on its own thread. Each pass handles the last touch, advances game logic, then
 * paints a full frame onto the SurfaceHolder's canvas, and sleeps about 20 ms between passes. One
 * integer status held by the Board spielfeld drives everything. paint() chooses the screen and
 * also steps the start-up states: logo, bitmap loading, layout, intro fade and autoload.
 * doGamePlay() does work only while running. checkTouchScreen() and useMenu() turn taps into
 * changes of status, menu level or board. Touches reach the loop through doTouchEvent, which
 * stores coordinates and a flag for the next pass. Most buttons and menus are built in the loading
 * status, and shared layout offsets live in static fields of TEXT.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.google.ads.AdView;

import de.cyrano.kingdomdefense.R;
import de.cyrano.util.Random;

import java.io.IOException;

class FrontierDefenceThread extends Thread {
	/**
	 * Board model read and changed by every method here: game status, menu level (menuEbene) and
	 * item (menuPunkt), cursor, sprites, sounds and music player.
	 */
	Board spielfeld;

	/**
	 * Touch position in view coordinates, written by doTouchEvent; checkTouchScreen sets touchX to
	 * -1 after the action button fires so later hit tests in the same pass miss.
	 */
	int touchX = 0;
	int touchY = 0;
	/**
	 * Raised by doTouchEvent on the UI thread and cleared by checkTouchScreen, so each frame
	 * handles at most one tap; if several arrive between frames only the last coordinates survive.
	 */
	boolean touched = false;
	/**
	 * Raised only by the main menu's quit item in useMenu; nothing in this class reads it back.
	 */
	boolean quitNow = false;

	int realDisplayHeight = 0;

	/**
	 * Frames left until the next random ambient sound while running; after a sound slot comes up
	 * it is reset to Random.number(300) + 150.
	 */
	int randomSoundCounter = 30;

	/**
	 * Wall-clock time taken at the start of every loop pass and handed to every sprite draw call,
	 * so all animations in one frame share a single clock.
	 */
	public static long gameTime = 0;

	/**
	 * Set through setActivity; shared preferences, intents and the ad view all go through it, so
	 * those paths need it set before they run.
	 */
	FrontierDefence Activity = null;

	/**
	 * cheatGold adds 100 crystals and 1000 gold at every level start; cheatLevel unlocks maps 1 to
	 * 3 of difficulty 0 when Start is chosen.
	 */
	boolean cheatGold = false;
	boolean cheatLevel = false;
	/**
	 * Enables the debug outlines around fields and monsters and the TEST text at the bottom of
	 * each frame.
	 */
	boolean testing = false;
	/**
	 * Running frames since startLevel reset it; monster waves only start once it passes 40.
	 */
	public long gameTimer = 0;
	/**
	 * Frame counter for message timers. It fires when it exceeds fieldWidth and then resets to 0,
	 * so with a 48 px field it climbs 0 to 49 and the message counters step once every 50 frames.
	 */
	public int ticker = 0;
	/**
	 * Frames since the last tap; doGamePlay shows balloon 0 once it passes 20, and every tap
	 * resets it.
	 */
	public int keinTastendruck = 0;
	/**
	 * Counts 25 down to 0 in the main menu to fade the trial button in. Its background alpha is
	 * 150 - menuFader * 4, so it goes from 50 to 150; useMenu resets it to 25 on every menu
	 * action.
	 */
	public int menuFader = 25;
	/**
	 * Grey level of the intro text, raised by 10 per frame and reset when the intro status
	 * advances.
	 */
	public short colFader = 0;
	/**
	 * Frames during which taps are ignored. It is set to 5 after an in-game tap and to 10 after a
	 * menu tap, and doGamePlay lowers it by one per frame.
	 */
	public int menuDelay = 0;
	/**
	 * Last tower and upgrade buttons picked in the in-game popups. A second tap on the same button
	 * commits it, and switchIngamMenu reselects it when the popup opens again; -1 means none
	 * picked yet.
	 */
	public int lastTowerMenu = -1;
	public int lastUpgradeMenu = -1;
	/**
	 * Frames the logo screen (status -6) stays up before loading starts.
	 */
	public int logoCounter = 100;
	/**
	 * Debug text shown at the bottom only when testing is on.
	 */
	String einTest = "nix";

	/**
	 * When true, towers with an upgrade level get a badge sprite.
	 */
	boolean showFlags = true;
	/**
	 * Value 1 prints a debug line per monster slot while running.
	 */
	int showStats = -1;

	// Start up different Status
	public static final int STATUS_AUTOLOAD = 0;

	// Menu Status
	public static final int STATUS_MAINMENU = 1;

	/** Initialization status. */
	public static final int STATUS_INITIALIZING = -4;

	/**
	 * Status values: negatives form the start-up chain -6 logo, -5 loading, -4 layout, -3 to -1
	 * intro texts, then 0 autoload and 1 main menu.
	 */
	public static final int STATUS_RUNNING = 5;

	/**
	 * checkTouchScreen treats every status of 100 or more as a screen that any tap leaves through
	 * useMenu, so new screen statuses above 100 get that handling too.
	 */
	public static final int STATUS_END_LOST = 100;
	public static final int STATUS_END_WIN = 101;

	/**
	 * useMenu moves help pages on by adding 1 to the status; credits use the unnamed statuses 350
	 * and 351 the same way.
	 */
	public static final int STATUS_HELP_0 = 200;
	public static final int STATUS_HELP_1 = 201;
	public static final int STATUS_HELP_2 = 202;
	public static final int STATUS_HELP_3 = 203;
	public static final int STATUS_HELP_4 = 204;
	public static final int STATUS_HELP_5 = 205;
	public static final int STATUS_HELP_6 = 206;

	/**
	 * The info pages index myTower and TEXT.tutorialTowers with status - 300, so seven pages need
	 * at least seven tower templates.
	 */
	public static final int STATUS_INFO_0 = 300;
	public static final int STATUS_INFO_1 = 301;
	public static final int STATUS_INFO_2 = 302;
	public static final int STATUS_INFO_3 = 303;
	public static final int STATUS_INFO_4 = 304;
	public static final int STATUS_INFO_5 = 305;
	public static final int STATUS_INFO_6 = 306;

	/**
	 * Shows one high score per map for the current difficulty; any tap goes back to the main menu.
	 */
	public static final int STATUS_HIGHSCORE = 400;

	/**
	 * Shows the text for the chosen map; a tap switches to running.
	 */
	public static final int STATUS_LEVELINTRO = 500;

	/**
	 * Shows spielfeld.menuMessage; a tap returns to the main menu at level spielfeld.nextMenu.
	 */
	public static final int STATUS_MESSAGE = 600;

	/**
	 * Trial information page; reached from the trial info button or from a locked trial map.
	 */
	public static final int STATUS_TRIALINFOS = 700;

	/**
	 * Shows TEXT.howToPlay; a tap starts map 0.
	 */
	public static final int STATUS_GAMEPLAY_INFOS = 701;

	/**
	 * Set by startLevel when the saved game matches the chosen difficulty and map; starLevelMenu
	 * then offers resume (load) or restart.
	 */
	public static final int STATUS_LOAD_OR_RESTART = 702;

	/**
	 * Reached when the logo countdown ends; paint decodes the bitmaps, builds all buttons and
	 * moves on to -4.
	 */
	public static final int STATUS_LOADING = -5;

	// Menu
	Bitmap menuButtonImage = null;
	/**
	 * Menu button artwork, decoded in the loading status; null before that.
	 */
	Bitmap menuButtonTransparentImage = null;
	/**
	 * Backs the sound and music toggle buttons.
	 */
	Bitmap menuButton_100x60 = null;
	Bitmap acceptButtonImage = null;
	Bitmap upgradeButtonImage = null;
	Bitmap towerButtonImage = null;
	/**
	 * Main menu widget; makeMenu replaces it on each menu change and after every useMenu call.
	 */
	Menu touchMenu = null;
	/**
	 * Resume or restart menu, built once in the loading status; makeMenu only updates its texts.
	 */
	Menu starLevelMenu = null;

	// Bitmaps Ingame
	Bitmap layer0;
	/**
	 * In-game bitmaps, null until the loading status decodes them; layer0 is swapped for the map
	 * image by startLevel.
	 */
	Bitmap ImageWalkingMenu;
	Bitmap ImagePause;
	Bitmap ImagePlay;
	Bitmap ImageActionButton;
	Bitmap image_status_1;
	Bitmap imageFacebook;
	Bitmap image_status_2;
	Bitmap border_top;
	Bitmap LockSprite;

	/**
	 * Drawn above and below layer0 by drawBackground.
	 */
	Bitmap borderImageTop;
	Bitmap borderImageBottom;

	Bitmap frame0;
	Bitmap frame1;

	/**
	 * All created in the loading status. switchIngamMenu, makeMenu and the touch handlers use them
	 * without null checks, so those need loading to have run.
	 */
	Button pauseButton;
	Button soundButton;
	Button musicButton;
	Button arrowButton;
	Button actionButton;
	Button acceptButton;
	Button declineButton;
	Button faceBookButton;
	Button trialButton;
	Button trialInfoButton;
	/**
	 * Grid button groups. Their onClick returns the index of the hit cell, and checkTowerButton
	 * and checkUpgradeButton treat a negative result as no hit.
	 */
	MultiButton inGameTowerButton;
	MultiButton inGameAcceptButton;
	MultiButton inGameUpgradeButton;

	String text;

	/**
	 * Loop condition for run(), changed through setRunning.
	 */
	private boolean running = true;

	SurfaceHolder surfaceHolder;
	Context context;
	/**
	 * Source of width and height for CheckOrientation and doTouchEvent.
	 */
	private final FrontierDefenceView frontierDefenceView;

	public FrontierDefenceThread(FrontierDefenceView frontierDefenceView,
			SurfaceHolder surfaceHolder, Context context,
			Handler handler) {
		// get handles to some important objects
		this.frontierDefenceView = frontierDefenceView;

		this.surfaceHolder = surfaceHolder;
		this.context = context;

		// The board exists from the start, so even the first frames can read its status and
		// backdrop.
		spielfeld = new Board(10, 10, 48, 48, 24, 16, context);

		// setMenuImage recycles the board's current hgrImages before decoding the logo, so Board
		// must already hold a bitmap there.
		setMenuImage(-1);
	}

	/**
	 * Centres the board in the current view size and rebuilds the main menu, whose rectangle
	 * depends on the view height. For example, a 800 px wide view with a 480 px wide board gives
	 * pivotX (800 - 480) / 2 = 160.
	 */
	public void CheckOrientation() {
		int pWidth = frontierDefenceView.getWidth();
		int pHeight = frontierDefenceView.getHeight();

		TEXT.pivotX = (pWidth - spielfeld.boardWidth) / 2;
		TEXT.pivotY = (pHeight - spielfeld.boardHeight) / 2;

		// In portrait the board is pinned 15 px from the top instead of being centred vertically.
		if (pHeight > pWidth) {
			TEXT.pivotY = 15;
		}

		// makeMenu also sets the texts of trialButton and the other buttons, so this needs the
		// loading status to have built them.
		makeMenu(spielfeld.menuEbene);
	}

	/**
	 * Hides every in-game control, then shows one set: 0 the walking controls with the popup
	 * closed, 1 the tower chooser, 2 the upgrade and sell chooser, each of the last two with the
	 * accept and decline pair. Any other value leaves all hidden and the popup flag unchanged.
	 */
	public void switchIngamMenu(int pTyp) {
		actionButton.hide();
		arrowButton.hide();
		pauseButton.hide();
		inGameTowerButton.hide();
		inGameAcceptButton.hide();
		inGameUpgradeButton.hide();

		// Walking mode also clears the board's popup flag, which paint and checkTouchScreen use to
		// choose between cursor moves and menu navigation.
		if (pTyp == 0) {
			actionButton.show();
			arrowButton.show();
			pauseButton.show();
			spielfeld.setMenuActive(false);
		} else if (pTyp == 1) {

			// Tower items are 0 to 6, so the first opening selects 0; after that the last tower
			// button used is restored.
			if (this.lastTowerMenu < 0) {
				spielfeld.selectedMenu = 0;
			} else {
				spielfeld.selectedMenu = this.lastTowerMenu;
			}
			inGameTowerButton.show();
			inGameAcceptButton.show();
			spielfeld.setMenuActive(true);
		} else if (pTyp == 2) {
			// Upgrade is item 7 and sell is item 8, matching the selectedMenu branches in useMenu;
			// the default is upgrade.
			if (this.lastUpgradeMenu < 0) {
				spielfeld.selectedMenu = 7;
			} else {
				spielfeld.selectedMenu = this.lastUpgradeMenu;
			}
			inGameUpgradeButton.show();
			inGameAcceptButton.show();
			spielfeld.setMenuActive(true);

		}
	}

	/**
	 * Rebuilds the six-slot main menu from the text row TEXT.menu[pMenuEbene]. Each slot callback
	 * stores its index in spielfeld.menuPunkt and calls useMenu, which acts on menuEbene and
	 * menuPunkt and ends by calling makeMenu again for the new level. The button and starLevelMenu
	 * texts are set here too, so a language change reaches them.
	 */
	public void makeMenu(int pMenuEbene) {

		// The menu spans x 60 to 450 from TEXT.mainMenuY down to 60 px above the view bottom; a
		// 480 px tall view with mainMenuY 250 gives a band from 250 to 420.
		Rect menuRect = new Rect(60, TEXT.mainMenuY, 450,
				frontierDefenceView.getHeight() - 60);
		// Every callback passes 0, 0, 0 to useMenu; in menu states only menuPunkt matters there.
		touchMenu = new Menu(menuRect, 6);

		touchMenu.addImageMenu(0, TEXT.menu[pMenuEbene][0], menuButtonImage, -1, new ButtonCommand() {
			public void doCmd() {
				einTest = "Menupunkt 1";
				spielfeld.menuPunkt = 0;
				useMenu(0, 0, 0);
			}
		});

		touchMenu.addImageMenu(1, TEXT.menu[pMenuEbene][1], menuButtonImage, -1, new ButtonCommand() {
			public void doCmd() {
				einTest = "Menupunkt 2";
				spielfeld.menuPunkt = 1;
				useMenu(0, 0, 0);
			}
		});

		// Rows shorter than six entries hide the unused slots; a three-entry row fills slots 0 to
		// 2 and hides 3, 4 and 5.
		if (TEXT.menu[pMenuEbene].length < 3) {
			touchMenu.hide(2);
		} else {
			touchMenu.addImageMenu(2, TEXT.menu[pMenuEbene][2], menuButtonImage, -1, new ButtonCommand() {
				public void doCmd() {
					spielfeld.menuPunkt = 2;
					useMenu(0, 0, 0);
				}
			});

		}

		if (TEXT.menu[pMenuEbene].length < 4) {
			touchMenu.hide(3);
		} else {
			touchMenu.addImageMenu(3, TEXT.menu[pMenuEbene][3], menuButtonImage, -1, new ButtonCommand() {
				public void doCmd() {
					spielfeld.menuPunkt = 3;
					useMenu(0, 0, 0);
				}
			});

		}

		if (TEXT.menu[pMenuEbene].length < 5) {
			touchMenu.hide(4);
		} else {
			touchMenu.addImageMenu(4, TEXT.menu[pMenuEbene][4], menuButtonImage, -1, new ButtonCommand() {
				public void doCmd() {
					spielfeld.menuPunkt = 4;
					useMenu(0, 0, 0);
				}
			});

		}

		if (TEXT.menu[pMenuEbene].length < 6) {
			touchMenu.hide(5);
		} else {
			touchMenu.addImageMenu(5, TEXT.menu[pMenuEbene][5], menuButtonImage, -1, new ButtonCommand() {
				public void doCmd() {
					spielfeld.menuPunkt = 5;
					useMenu(0, 0, 0);
				}
			});

		}

		// These buttons exist only after the loading status, which is why makeMenu must not run
		// before it.
		trialButton.setText(TEXT.getFullVersion);
		trialButton.drawBoarder = true;

		starLevelMenu.menuButton[0].setText(TEXT.startGameResume);
		starLevelMenu.menuButton[1].setText(TEXT.startGameRestart);

		this.acceptButton.setText(TEXT.leaveMap);
		this.declineButton.setText(TEXT.dontLeaveMap);

	}

	/**
	 * Uses the coordinates stored by doTouchEvent. Clearing touched and the idle counter first
	 * means the tap is used once and stops the idle balloon.
	 */
	public void checkTouchScreen() {
		touched = false;
		keinTastendruck = 0;

		// START DES SPIELS
		if (spielfeld.getGameStatus() == STATUS_LOAD_OR_RESTART
				&& this.menuDelay == 0) {
			// checkMenu returns the index of the tapped item. Item 0 loads the saved game from
			// private preferences under FrontierDefence.SAVE_NAME before running; item 1 runs the
			// board that startLevel prepared.
			switch (starLevelMenu.checkMenu(this.touchX, this.touchY)) {
			case 0:
				SharedPreferences game = Activity.getSharedPreferences(
						FrontierDefence.SAVE_NAME, Context.MODE_PRIVATE);
				this.spielfeld.load(game);
				spielfeld.setGameStatus(STATUS_RUNNING);
				break;
			case 1:
				spielfeld.setGameStatus(STATUS_RUNNING);
				break;
			}
		}
		// Every status below 100 except the main menu enters this branch, but only running does
		// work inside it; the main menu and every status of 100 or more go to the else branch.
		if (spielfeld.getGameStatus() != STATUS_MAINMENU
				&& spielfeld.getGameStatus() < STATUS_END_LOST) {
			if (spielfeld.getGameStatus() == STATUS_RUNNING
					&& this.menuDelay == 0) {
				// Any in-game tap, even one that hits nothing, blocks further taps for 5 frames.
				this.menuDelay = 5;

				// The pause overlay's toggles and its leave and stay buttons are tested only while
				// paused.
				if (spielfeld.isGamePause()) {
					if (this.soundButton.onClick(touchX, touchY)) {
						switchSound();
					}
					if (this.musicButton.onClick(touchX, touchY)) {
						switchMusic();
					}
					// Leaving the map saves the game first, resets the pause icon, runs the
					// high-score check, switches to backdrop 2 and ends on the lost screen.
					if (this.acceptButton.onClick(touchX, touchY)) {
						SharedPreferences game = Activity
								.getSharedPreferences(FrontierDefence.SAVE_NAME, Context.MODE_PRIVATE);
						this.spielfeld.save(game);
						this.pauseButton.setImage(this.ImagePause);
						spielfeld.checkHS();
						setMenuImage(2);
						spielfeld.setGameStatus(STATUS_END_LOST);
					}

					if (this.declineButton.onClick(touchX, touchY)) {
						switchPause();
					}
				}

				// Opens the upgrade chooser when a tower stands on the cursor field, otherwise the
				// tower chooser. touchX = -1 keeps this tap from also hitting the buttons tested
				// below.
				if (this.actionButton.onClick(touchX, touchY)) {
					if (spielfeld.towerAt(spielfeld.getcX(), spielfeld.getcY()) != null) {
						switchIngamMenu(2);
					} else {
						switchIngamMenu(1);
					}

					this.touchX = -1;
				}

				// After the action button moved touchX to -1, a tap there cannot toggle pause in
				// the same pass.
				if (this.pauseButton.onClick(touchX, touchY)) {
					switchPause();
				}

				// Walking Menu
				switch (arrowButton.getBorder(this.touchX, this.touchY)) {
				// getBorder returns the direction of the arrow pad edge that was hit. With the
				// popup closed it moves the cursor. With the popup open, up or down closes it, and
				// left or right cycles selectedMenu with wraparound: for maxMenu 7, right from 6
				// gives 0 and left from 0 gives 6.
				case SpriteAnimatedBoardObject.DIR_UP:
					if (!spielfeld.isMenuActive()) {
						spielfeld.moveCursor(SpriteAnimatedBoardObject.DIR_UP);
					} else {
						spielfeld.setMenuActive(false);
					}
					break;
				case SpriteAnimatedBoardObject.DIR_RIGHT:
					if (!spielfeld.isMenuActive()) {
						spielfeld.moveCursor(SpriteAnimatedBoardObject.DIR_RIGHT);
					} else {
						if (spielfeld.selectedMenu < spielfeld.maxMenu - 1) {
							spielfeld.selectedMenu++;
						} else {
							spielfeld.selectedMenu = 0;
						}
					}
					break;
				case SpriteAnimatedBoardObject.DIR_DOWN:
					if (!spielfeld.isMenuActive()) {
						spielfeld.moveCursor(SpriteAnimatedBoardObject.DIR_DOWN);
					} else {
						spielfeld.setMenuActive(false);
					}
					break;
				case SpriteAnimatedBoardObject.DIR_LEFT:
					if (!spielfeld.isMenuActive()) {
						spielfeld.moveCursor(SpriteAnimatedBoardObject.DIR_LEFT);
					} else {

						if (spielfeld.selectedMenu > 0) {
							spielfeld.selectedMenu--;
						} else {
							spielfeld.selectedMenu = spielfeld.maxMenu - 1;
						}
					}
					break;
				}

				if (spielfeld.isMenuActive()) {
					// Tower cells pass straight to checkTowerButton. In the accept pair, cell 0
					// commits the selected item on the cursor field and cell 1 closes the popup.
					// Both return to walking mode.
					this.checkTowerButton(this.inGameTowerButton.onClick(
							this.touchX, this.touchY));

					// ACCEPT
					if (this.inGameAcceptButton
							.onClick(this.touchX, this.touchY) == 0) {
						useMenu(spielfeld.selectedMenu, spielfeld.getcX(),
								spielfeld.getcY());
						switchIngamMenu(0);
					} else if (this.inGameAcceptButton.onClick(this.touchX,
							this.touchY) == 1) {
						// DECLINE -> Menu verlassen
						switchIngamMenu(0);
					}

					// UPGRADE
					if (this.inGameUpgradeButton.onClick(this.touchX,
							this.touchY) == 0) {
						// Upgrade cell 0 maps to item 7 (upgrade) and cell 1 to item 8 (sell); as
						// with towers, the first tap selects and a repeat tap commits.
						checkUpgradeButton(7);
					} else if (this.inGameUpgradeButton.onClick(this.touchX,
							this.touchY) == 1) {
						checkUpgradeButton(8);
					}
				}

			}
		} else if (menuDelay == 0) {
			// On end, help, info, high-score, message and trial screens any tap advances the
			// screen through useMenu.
			if (spielfeld.getGameStatus() >= STATUS_END_LOST) {
				// quit Game und zurueck zum Menu
				useMenu(0, 0, 0);
			} else {

				// checkMenu reports the slot hit or -1; the click sound plays only on a hit with
				// sound enabled and a loaded player.
				if (touchMenu.checkMenu(touchX, touchY) > -1 && spielfeld.menuSound != null && spielfeld.playSound) {
					spielfeld.menuSound.start();
				}
				// Opens the external page in whatever app handles ACTION_VIEW for it, using the
				// Activity, so setActivity must have been called.
				if (faceBookButton.onClick(touchX, touchY)) {

					Uri uri = Uri
							.parse("http://m.facebook.com/pages/Example-Page/000000000000000");

					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					Activity.startActivity(intent);
				}

				// Trial builds add a store button that opens the store listing and a ? button that
				// shows the trial info page.
				if (TEXT.isTrial) {

					if (trialButton.onClick(touchX, touchY)) {

						Uri uri = Uri
								.parse("market://details?id=YOUR_APP_ID");

						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						Activity.startActivity(intent);
					}
					if (trialInfoButton.onClick(touchX, touchY)) {
						spielfeld.setGameStatus(STATUS_TRIALINFOS);
					}
				}

			}
			// The sound and music toggles are tested on every menu-side screen; paint shows them
			// only on the options level and the pause overlay.
			if (soundButton.onClick(touchX, touchY)) {
				switchSound();
			}
			if (musicButton.onClick(touchX, touchY)) {
				switchMusic();
			}
			// Menu taps are then blocked for 10 frames, about 200 ms at the loop's 20 ms sleep
			// plus frame time.
			menuDelay = 10;
		}
	}

	/**
	 * TouchEvent
	 */
	public boolean doTouchEvent(MotionEvent event) {

		// shift the touch coordinates into the view's coordinate space

		WindowManager mWinMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// Moves the event up by the difference between display height and view height. With an 800
		// px display and a 750 px view, a raw y of 300 becomes 250.
		event.offsetLocation(0,
				(mWinMgr.getDefaultDisplay().getHeight() - frontierDefenceView
						.getHeight()) * -1);

		// Only stored here; the game thread reads these on its next pass.
		touchX = (int) event.getX();
		touchY = (int) event.getY();
		// Returning true consumes the event so later touch events keep coming.
		touched = true;
		return true;
	}

	/**
	 * Must be called before any path that uses preferences, intents or the ad view, since those
	 * use this field unchecked.
	 */
	public void setActivity(FrontierDefence pActivity) {
		this.Activity = pActivity;
	}

	@Override
	public void run() {

		// Each pass locks the canvas, handles a pending tap, runs game logic, draws, then sleeps;
		// it stops once setRunning(false) clears the flag.
		while (running) {
			Canvas c = null;
			try {
				// get handle to the canvas object (this locks the canvas)
				c = surfaceHolder.lockCanvas(null);

				// The frame's work runs while holding the surfaceHolder monitor, so other code
				// that synchronizes on the same holder cannot run in the middle of a frame.
				synchronized (surfaceHolder) {

					// Set once per pass so the logic and every sprite in this frame use the same
					// time.
					gameTime = System.currentTimeMillis();

					// The tap is handled before gameplay and drawing, so its effect shows in the
					// same frame.
					if (touched) {
						checkTouchScreen();
					}

					// Game logic advances even when lockCanvas returned null, for example while
					// the surface is not ready.
					doGamePlay();
					
					// paint() holds part of the game logic too, such as monster movement, tower
					// attacks and start-up status steps, so those pause whenever there is no
					// canvas.
					if (c != null) {
						doDraw(c);
					}

				}
				// Sets the frame pace: 20 ms sleep plus the frame's work, so at most about 50
				// frames a second. An interrupt is ignored and the loop goes on.
				sleep(20);
			} catch (InterruptedException e) {
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					// Posting in finally keeps the surface unlocked even if drawing throws.
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

	}

	/**
	 * Things to do during the game.
	 */
	public void doGamePlay() {
		// showCounter verringern fuer Anzeige Reichweite
		if (spielfeld.getShowCounter() > 0) {
			// The showCounter runs down to 0; paint shows a tower's range only once it is 0.
			spielfeld.setShowCounter(spielfeld.getShowCounter() - 1);
		}

		keinTastendruck++;

		// After 20 frames without a tap, balloon 0 is set again on every frame until the next tap.
		if (keinTastendruck > 20) {
			spielfeld.setBallon(0, 2);
		}

		// Counts the tap block set by checkTouchScreen down by one per frame.
		if (menuDelay > 0) {
			menuDelay--;
		}

		// Only the running status has per-frame logic here; the menu and start-up screens advance
		// in paint or through taps.
		switch (spielfeld.getGameStatus()) {
		case STATUS_MAINMENU:
			break;
		case STATUS_RUNNING:
			gameTimer += 1;

			// When the countdown reaches 0, one of randomSounds is picked with Random.number(3)
			// and played if loaded and sound is on, and a new wait of Random.number(300) + 150
			// frames begins.
			if (randomSoundCounter == 0) {
				randomSoundCounter = Random.number(300) + 150;
				int tmpSound = Random.number(3);
				if (spielfeld.randomSounds[tmpSound] != null && spielfeld.playSound) {
					spielfeld.randomSounds[tmpSound].start();
				}
			} else {
				randomSoundCounter--;
			}

			// Animation Cursor
			if (spielfeld.getcYDiff() > 0) {
				// cXDiff and cYDiff are the worker's pixel offset from its field; each frame moves
				// them 6 px toward 0, so an offset of -24 takes four frames: -18, -12, -6, 0.
				spielfeld.setcYDiff((byte) (spielfeld.getcYDiff() - 6));
			} else if (spielfeld.getcYDiff() < 0) {
				spielfeld.setcYDiff((byte) (spielfeld.getcYDiff() + 6));
			}
			if (spielfeld.getcXDiff() > 0) {
				spielfeld.setcXDiff((byte) (spielfeld.getcXDiff() - 6));
			} else if (spielfeld.getcXDiff() < 0) {
				spielfeld.setcXDiff((byte) (spielfeld.getcXDiff() + 6));
			}

			// With no life points left the high-score check runs, backdrop 2 is loaded and the
			// lost screen follows; the rest of this frame's logic still runs.
			if (spielfeld.getLP() <= 0) {
				spielfeld.checkHS();
				setMenuImage(2);
				spielfeld.setGameStatus(STATUS_END_LOST);
			}

			// STIRBT

			if (spielfeld.monsterAt(-1, -1) > -1) {

				// Gold und Kristalle auf dem Feld liegen lassen
				spielfeld.getMyField()[spielfeld.getcX()][spielfeld.getcY()]
						.getLoot()[0] = (short) spielfeld.getGold();
				// When monsterAt(-1, -1) reports a monster slot, the worker dies. The gold stored
				// above and the crystals here stay as loot on the cursor field, and the worker's
				// death animation is left as a corpse there.
				spielfeld.getMyField()[spielfeld.getcX()][spielfeld.getcY()]
						.getLoot()[1] = (short) spielfeld.getCrystals();
				spielfeld.getMyField()[spielfeld.getcX()][spielfeld.getcY()]
						.setCadaver(spielfeld.worker.getAnimation(SpriteAnimatedBoardObject.ANIM_DIE));
				// A fresh worker replaces the dead one, and the carried gold and crystals are
				// removed from the player after being copied into the field's loot.
				spielfeld.newWorkerInstance();
				spielfeld.removeGold(spielfeld.getGold());
				spielfeld.removeCrystals(spielfeld.getCrystals());

				// The worker reappears at the map's restart field, which each case of startLevel
				// sets.
				spielfeld.setcX(spielfeld.getRestartX());
				spielfeld.setcY(spielfeld.getRestartY());
				// Combat message slot 2 shows the penalty at the restart field's pixel position,
				// which includes the board offset in TEXT.pivotX and pivotY.
				spielfeld.getMyCombatMessage()[2].startMesage("- 10 LP",
						TEXT.pivotX + spielfeld.getcX()
								* spielfeld.getFieldWidth(), TEXT.pivotY
								+ spielfeld.getcY() * spielfeld.getFieldHeight(), 2);
				// Ten life points are taken; the plain status panel shows LP / 10, so this costs
				// one displayed point.
				spielfeld.setLP(spielfeld.getLP() - 10);

				// Balloon 1 is shown over the worker; paint lowers ballonCounter by one per drawn
				// worker frame, so 30 here means about 30 frames.
				spielfeld.setBallon(1, 30);
				// The worker starts half a field above its spot and the cursor animation slides it
				// down; a 48 px field gives -24, which reaches 0 in four frames.
				spielfeld.setcYDiff((byte) (spielfeld.getFieldHeight() / 2 * -1));
				spielfeld.setcXDiff((byte) 0);
				// Closes any open popup so the controls return to walking mode.
				switchIngamMenu(0);
			}

			// Monster Welle starten erst nach gameTimer>40
			if (this.gameTimer > 40) {

				// Waves wait until gameTimer passes 40 running frames. checkMonsterAnim runs even
				// while paused, but new waves start only when unpaused.
				spielfeld.checkMonsterAnim();
				if (!spielfeld.isGamePause()) {
					spielfeld.startMonsterWave();
				}
			}

			// The general and combat message counters step once each time ticker passes
			// fieldWidth; see the ticker field for the 50-frame example.
			if (ticker > spielfeld.getFieldWidth()) {
				spielfeld.getMyMessage()[0].chkMessageCounter();
				for (int i = 0; i < spielfeld.getMyCombatMessage().length; i++) {
					spielfeld.getMyCombatMessage()[i].chkMessageCounter();
				}

				ticker = 0;
			} else {
				ticker++;
			}

			/**
			 * Monster animieren wenn das Spiel laeuft
			 */
			if (!spielfeld.isGamePause()) {
				// Monster updates are skipped while paused; movement and tower attacks are handled
				// in paint's third pass.
				spielfeld.chkMonster();
			}

			break;
		case STATUS_END_WIN:
			break;
		case STATUS_END_LOST:
			break;
		case STATUS_LOADING:

			break;
		}
	}

	/**
	 * KeyEvent
	 */
	public boolean doKeyDown(int keyCode, KeyEvent msg) {
		// All key events are consumed without effect; back handling goes through checkBackButton.
		return true;
	}

	public boolean doKeyUp(int keyCode, KeyEvent msg) {
		return true;
	}

	public boolean doKeyMultiple(int keyCode, int repeatCount, KeyEvent msg) {
		return true;
	}

	/**
	 * Sets only the board flag, under the board's monitor; unlike switchPause it leaves the pause
	 * button icon unchanged.
	 */
	public void pause() {
		synchronized (spielfeld) {
			spielfeld.setGamePause(true);
		}
	}

	/**
	 * Resumes the game.
	 */
	public void unPause() {
		// Clears the pause flag the same way, again without changing the pause button icon.
		synchronized (spielfeld) {
			spielfeld.setGamePause(false);
		}

	}

	/**
	 * Used to signal the thread whether it should be running or not.
	 * Passing true allows the thread to run; passing false will shut it
	 * down if it's already running. Calling start() after this was most
	 * recently called with false will result in an immediate shutdown.
	 * 
	 * @param b true to run, false to shut down
	 */
	public void setRunning(boolean b) {
		// The loop tests the flag at the top of each pass, so after false the thread ends once the
		// current frame is finished.
		running = b;
	}

	/**
	 * Returns a status indicating whether the thread should be running.
	 * 
	 * @return true if the thread should be running
	 */
	public boolean isRunning() {
		return running;
	}

	/**
	 * Recycles the current backdrop before decoding the new one, so hgrImages must be non-null,
	 * and any other holder of the old bitmap can no longer draw it. -1 loads the logo, 0 to 3 the
	 * menu backdrops, and any other value falls back to menuhgr1.
	 */
	public void setMenuImage(int pImgNr) {

		this.spielfeld.hgrImages.recycle();
		switch (pImgNr) {
		case -1:
			this.spielfeld.hgrImages = BitmapFactory.decodeResource(this.context
					.getResources(), R.drawable.logo_softgames);
			break;
		case 0:
			this.spielfeld.hgrImages = BitmapFactory.decodeResource(this.context
					.getResources(), R.drawable.menuhgr0);
			break;
		case 1:
			this.spielfeld.hgrImages = BitmapFactory.decodeResource(this.context
					.getResources(), R.drawable.menuhgr1);
			break;
		case 2:
			this.spielfeld.hgrImages = BitmapFactory.decodeResource(this.context
					.getResources(), R.drawable.menuhgr2);
			break;
		case 3:
			this.spielfeld.hgrImages = BitmapFactory.decodeResource(this.context
					.getResources(), R.drawable.menuhgr3);
			break;
		default:
			this.spielfeld.hgrImages = BitmapFactory.decodeResource(this.context
					.getResources(), R.drawable.menuhgr1);
			break;
		}

	}

	public void drawEndScreen(Canvas c, boolean pWin) {

	}

	/**
	 * Shades the square of fields within pRadius of the cursor, cut to the 10 by 10 board. For a
	 * 48 px field, cursor x 1, radius 2 and pivotX 0: pX1 = 48 - 96 = -48, pX2 = -48 + 48 + 192 =
	 * 192, and clamping pX1 to 0 gives fields 0 to 3.
	 */
	public void drawRadius(Canvas c, int pRadius) {
		Paint paint = new Paint();

		paint.setARGB(50, 0, 255, 0);
		int pX1 = this.spielfeld.getcX() * this.spielfeld.getFieldWidth() - this
				.spielfeld.getFieldWidth()
				* pRadius + TEXT.pivotX;
		// The right edge is worked out from the unclamped left edge, so clamping the left side
		// does not move it.
		int pX2 = pX1 + this.spielfeld.getFieldWidth() + pRadius * 2
				* this.spielfeld.getFieldWidth();
		int pY1 = this.spielfeld.getcY() * this.spielfeld.getFieldHeight() - this
				.spielfeld.getFieldHeight()
				* pRadius + TEXT.pivotY;
		int pY2 = pY1 + this.spielfeld.getFieldHeight() + pRadius * 2
				* this.spielfeld.getFieldHeight();
		if (pX1 < TEXT.pivotX) {
			pX1 = TEXT.pivotX;
		}
		if (pY1 < TEXT.pivotY) {
			pY1 = TEXT.pivotY;
		}
		// The limit of 10 fields matches the 10 by 10 board built in the constructor.
		if (pX2 > TEXT.pivotX + this.spielfeld.getFieldWidth() * 10) {
			pX2 = TEXT.pivotX + this.spielfeld.getFieldWidth() * 10;
		}
		if (pY2 > TEXT.pivotY + this.spielfeld.getFieldHeight() * 10) {
			pY2 = TEXT.pivotY + this.spielfeld.getFieldHeight() * 10;
		}

		RectF re = new RectF(pX1, pY1, pX2, pY2);
		paint.setStyle(Style.FILL);

		c.drawRoundRect(re, 30, 30, paint);

	}

	/**
	 * Draws the current game state to the provided Canvas.
	 */
	protected void paint(Canvas c) {
		// GoogleMobile Ad-Banner
		if (Activity != null && TEXT.isTrial) {
			// The ad banner view may only be changed on the UI thread, so the visibility change is
			// posted there; this repeats every frame while the trial flag is set.
			final AdView adView = (AdView) Activity
					.findViewById(R.id.adView);
			this.Activity.runOnUiThread(new Runnable() {
				public void run() {
					if (adView != null) {
						adView.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		// Resources are needed only by the loading status below.
		Resources res = this.context.getResources();

		// Each frame starts by filling the canvas black, since the whole frame is redrawn every
		// pass.
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setARGB(0xff, 0x00, 0x00, 0x00);

		// Source and destination both cover the full canvas, so the backdrop is drawn from its
		// top-left corner at canvas size.
		Rect src = new Rect(0, 0, c.getWidth(), c.getHeight());
		Rect dest = new Rect(0, 0, c.getWidth(), c.getHeight());

		c.drawRect(src, paint);

		// Every screen except the game board shows the current backdrop behind its content.
		if (spielfeld.getGameStatus() != STATUS_RUNNING
				&& spielfeld.hgrImages != null) {
			c.drawBitmap(spielfeld.hgrImages, src, dest, null);
		}

		switch (spielfeld.getGameStatus()) {
		/**
		 * Logos
		 */
		case -6:
			// Status -6 shows the logo on an orange field for logoCounter frames (100 by default,
			// about two seconds), then switches to loading with menu backdrop 0.
			if (logoCounter > 0) {
				paint.setARGB(0xff, 254, 128, 43);
				c.drawRect(src, paint);
				c.drawBitmap(spielfeld.hgrImages, src, dest, null);
				logoCounter--;
			} else {
				spielfeld.setGameStatus(STATUS_LOADING);
				setMenuImage(0);
			}
			break;
		case STATUS_LOADING: {
			paint.setStyle(Style.FILL_AND_STROKE);
			// Any decoding exception is only printed; the button setup below still runs and reads
			// these bitmaps.
			try {
				paint.setARGB(0xff, 0x00, 0xff, 0x00);

				// =========================================================
				// BITMAPS LADEN FUER Spiel
				// =========================================================
				this.layer0 = BitmapFactory.decodeResource(res, R.drawable.map_01);
				this.image_status_1 = BitmapFactory.decodeResource(res,
						R.drawable.status_1);
				this.border_top = BitmapFactory.decodeResource(res,
						R.drawable.border_top);
				this.LockSprite = BitmapFactory.decodeResource(res, R.drawable.lock);

				this.borderImageBottom = BitmapFactory.decodeResource(res,
						R.drawable.border_bottom);
				this.borderImageTop = BitmapFactory.decodeResource(res,
						R.drawable.border_top);
				// Tower Button
				this.towerButtonImage = BitmapFactory.decodeResource(res,
						R.drawable.towermenu);
				this.acceptButtonImage = BitmapFactory.decodeResource(res,
						R.drawable.symbols2);
				this.upgradeButtonImage = BitmapFactory.decodeResource(res,
						R.drawable.upgradebutton);
				this.menuButtonImage = BitmapFactory.decodeResource(res, R.drawable.taste);
				this.menuButtonTransparentImage = BitmapFactory.decodeResource(res,
						R.drawable.button_gold_rot_200x60_1);
				this.menuButton_100x60 = BitmapFactory.decodeResource(res,
						R.drawable.button_gold_100x70_1);
				this.ImageWalkingMenu = BitmapFactory.decodeResource(res,
						R.drawable.arrows);
				this.ImageActionButton = BitmapFactory.decodeResource(res,
						R.drawable.actionbutton);
				this.ImagePause = BitmapFactory.decodeResource(res, R.drawable.pausebutton);
				this.ImagePlay = BitmapFactory.decodeResource(res, R.drawable.playbutton);

				this.imageFacebook = BitmapFactory.decodeResource(res,
						R.drawable.facebook_logo1);
			} catch (Exception e) {
				// The setup below fixes initial button rectangles from the bitmap sizes and the
				// first canvas size.
				e.printStackTrace();
			}

			/**
			 * BUTTON IMAGE ein Button und Buttons CONTAINER initialisieren
			 */

			this.arrowButton = new Button("", new Rect(c.getWidth()
					- ImageWalkingMenu.getWidth(), c.getHeight()
					- ImageWalkingMenu.getHeight(), c.getWidth(), c
					.getHeight()), null);
			// The arrow pad fills the bottom-right corner at its image size; paint moves it there
			// again each running frame.
			this.arrowButton.setImage(this.ImageWalkingMenu);

			// The leave-map button is sized to its transparent artwork; drawPauseMenu places it
			// top right.
			this.acceptButton = new Button(TEXT.leaveMap, new Rect(0, 0,
					this.menuButtonTransparentImage.getWidth(),
					this.menuButtonTransparentImage.getHeight()), null);

			this.acceptButton
					.setImage(this.menuButtonTransparentImage);
			this.acceptButton.setFontSize(18);
			this.acceptButton.setTextColor(0xffffffff);

			this.declineButton = new Button(TEXT.dontLeaveMap, new Rect(
					0, 0, 150, 40), null);

			// Action button rests one and a half image heights above the bottom, with pause
			// directly above. A 480 px canvas with an 80 px image gives 360 to 440, and a 60 px
			// pause image gives 300 to 360; the running screen moves both again every frame.
			int pX1 = 0;
			int pX2 = pX1 + this.ImageActionButton.getWidth();
			int pY1 = c.getHeight() - this.ImageActionButton.getHeight()
					- this.ImageActionButton.getHeight() / 2;
			int pY2 = pY1 + this.ImageActionButton.getHeight();
			this.actionButton = new Button("", new Rect(pX1, pY1, pX2,
					pY2), null);
			this.actionButton.setImage(this.ImageActionButton);

			pX1 = 0;
			pX2 = pX1 + this.ImagePause.getWidth();
			pY1 = pY1 - this.ImagePause.getHeight();
			pY2 = pY1 + this.ImagePause.getHeight();
			this.pauseButton = new Button("", new Rect(pX1, pY1, pX2,
					pY2), null);
			this.pauseButton.setImage(this.ImagePause);

			// Sound and music toggles are 100 by 70 px side by side at x 0 and 105 until the
			// options screen or pause overlay moves them.
			this.soundButton = new Button("sound: on",
					new Rect(0, 0, 100, 70), null);
			this.soundButton.setFontSize(16);
			this.soundButton.setImage(this.menuButton_100x60);
			this.soundButton.setTextColor(0xffffffff);

			this.musicButton = new Button("music: on", new Rect(105, 0,
					205, 70), null);
			this.musicButton.setFontSize(16);
			this.musicButton.setImage(this.menuButton_100x60);
			this.musicButton.setTextColor(0xffffffff);

			// The trial button is 200 by 50 px at the top right, and the ? button is 50 px wide
			// just right of it. On an 800 px canvas that is 600 to 800 and 801 to 851, so the main
			// menu moves both before drawing.
			this.trialButton = new Button("trial", new Rect(c.getWidth()
					- 200, 0, c.getWidth(), 50), null);

			this.trialButton.setFontSize(24);
			this.trialButton.setBoxColor(0xaaffff00);

			// Placed from the trial button's bounding box (bb), so it must be created after
			// trialButton.
			this.trialInfoButton = new Button("?", new Rect(
					this.trialButton.bb.right + 1,
					this.trialButton.bb.top,
					this.trialButton.bb.right + 51,
					this.trialButton.bb.bottom), null);
			this.trialInfoButton.setBoxColor(0xaaffff00);
			this.trialInfoButton.setFontSize(26);

			// Sized to its logo; the main menu draws it at the bottom-right corner.
			this.faceBookButton = new Button("", new Rect(0, 0,
					this.imageFacebook.getWidth(),
					this.imageFacebook.getHeight()), null);
			this.faceBookButton.setImage(this.imageFacebook);

			/**
			 * CONTAINER fuer InGame Buttons
			 */

			this.inGameTowerButton = new MultiButton(0, c.getHeight()
					- this.towerButtonImage.getHeight(), 4, 2, 7,
					this.towerButtonImage);
			// All three grid containers start hidden; switchIngamMenu and printTowerMenu show them
			// when a popup opens.
			this.inGameTowerButton.hide();
			this.inGameTowerButton.showSelection();

			// Accept and decline share one container anchored bottom right; cell 0 accepts and
			// cell 1 declines in checkTouchScreen.
			this.inGameAcceptButton = new MultiButton(c.getWidth()
					- this.acceptButtonImage.getWidth(), c.getHeight()
					- this.acceptButtonImage.getHeight(), 1, 2, 2,
					this.acceptButtonImage);
			this.inGameAcceptButton.hide();

			this.inGameUpgradeButton = new MultiButton(10, c.getHeight()
					- this.upgradeButtonImage.getHeight(), 2, 1, 2,
					this.upgradeButtonImage);
			this.inGameUpgradeButton.showSelection();
			this.inGameUpgradeButton.hide();

			// Resume or restart menu; checkTouchScreen maps item 0 to loading the save and item 1
			// to a fresh start.
			Rect menuRect = new Rect(50, 200, 450, 400);
			this.starLevelMenu = new Menu(menuRect, 2);

			this.starLevelMenu.addMenu(0, TEXT.startGameResume, null);
			this.starLevelMenu.addMenu(1, TEXT.startGameRestart, null);

			// Loading happens in a single frame; the next frame lays out the board.
			spielfeld.setGameStatus(STATUS_INITIALIZING);
			break;
		}

		// Centres the board on the real canvas and clamps the offsets at 0 when the canvas is
		// smaller. An 800 by 480 canvas with a 480 by 480 board gives pivotX 160 and pivotY 0.
		case STATUS_INITIALIZING:

			TEXT.mainMenuY = 250;
			
			
			TEXT.pivotX = (c.getWidth() - this.spielfeld.boardWidth) / 2;
			TEXT.pivotY = (c.getHeight() - this.spielfeld.boardHeight) / 2;
			if (TEXT.pivotX < 0) {
				TEXT.pivotX = 0;
			}
			if (TEXT.pivotY < 0) {
				TEXT.pivotY = 0;
			}
			TEXT.bottom = (short) (TEXT.pivotY + this.spielfeld.boardHeight);

			// The stats panel is 176 px wide: an 800 px canvas gives statsX 312, and statsY sits
			// 35 px above the bottom.
			TEXT.statsX = (short) ((c.getWidth() - 176) / 2);
			TEXT.statsY = (short) (c.getHeight() - 35);

			colFader = 0;

			// Starts the intro text sequence with colFader at 0.
			spielfeld.setGameStatus(-3);
			break;

		// Each intro text fades in as colFader grows by 10 per frame. Statuses -3 and -2 advance
		// once it passes 300, after 31 frames, and -1 advances after 51 frames at 500, which leads
		// to autoload (0).
		case -3:
		case -2:
		case -1: {
			// Intro-Texte einblenden
			final int xCor = (c.getWidth() - 126) / 2;

			// Grey levels run 0 to 250 in steps of 10 and are held at white from 260 on.
			if (colFader < 255) {
				paint.setARGB(0xff, this.colFader, this.colFader, this.colFader);
			} else {
				paint.setARGB(0xff, 0xff, 0xff, 0xff);
			}
			colFader += 10;

			// On the frame the status advances the paint turns black, so the old text vanishes
			// before the next one fades in from 0.
			if ((colFader > 300 && spielfeld.getGameStatus() < -1)
					|| (colFader > 500 && spielfeld.getGameStatus() == -1)) {
				spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
				colFader = 0;
				paint.setARGB(0xff, 0x00, 0x00, 0x00);
			}

			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(30);

			// Each status draws its line at a third of the height, moved 20 px up or down so the
			// three lines do not overlap.
			if (spielfeld.getGameStatus() == -3) {
				c.drawText("Developed by", c.getWidth() / 2, c.getHeight() / 3
						- 20, paint);
			} else if (spielfeld.getGameStatus() == -2) {
				c.drawText("ExampleStudio", c.getWidth() / 2,
						c.getHeight() / 3, paint);
			} else if (spielfeld.getGameStatus() == -1) {
				c.drawText("Distributed by ExamplePublisher", c.getWidth() / 2, c
						.getHeight()
						/ 3 + 20, paint);
			}

			break;
		}
		// Autoload loads backdrop 1, applies the saved language TEXT.sprache and sets the toggle
		// texts.
		case STATUS_AUTOLOAD:
			// vorm menu MainMenuImage malen

			this.setMenuImage(1);
			TEXT.changeLanguage(TEXT.sprache);
			this.refreshButtonText();
			// With no language saved (sprache below 0), the menu level is forced to the options
			// level 2 so a language is chosen first.
			this.makeMenu(2);
			if (TEXT.sprache < 0) {
				spielfeld.menuEbene = 2;
			}

			// Taps made during the intro are dropped so they do not hit the new menu.
			touched = false;
			spielfeld.setGameStatus(STATUS_MAINMENU);
			makeMenu(spielfeld.menuEbene);

			break;
		// Main menu frame: title bar, menu slots, lock icons, trial buttons, difficulty box or
		// external page button, and the options toggles.
		case STATUS_MAINMENU: {

			// With no difficulty chosen yet, the top menu is replaced by the difficulty list
			// (level 5), so a difficulty is picked before anything else.
			if (spielfeld.getCurrentLevel() < 0 && spielfeld.menuEbene == 0) {
				spielfeld.menuEbene = 5;
				makeMenu(spielfeld.menuEbene);
			}
			// Topbar malen

			paint.setARGB(0xff, 0x00, 0x00, 0x00);

			paint.setARGB(150, 255, 0, 0);
			paint.setStyle(Style.STROKE);

			// The title bar sits 55 px above the menu slots.
			int xCor = 70;
			int yCor = TEXT.mainMenuY - 55;

			paint.setARGB(120, 255, 255, 255);
			paint.setStyle(Style.FILL);

			Rect rect = new Rect(xCor, yCor, xCor + 250, yCor + 49);
			c.drawRect(rect, paint);
			paint.setTextSize(27);
			paint.setARGB(250, 0, 0, 0);

			// A submenu's title is its entry in the main menu row at index level - 1: level 1
			// shows entry 0, level 2 entry 1, level 3 entry 2 and level 5 entry 4, which is the
			// same mapping useMenu uses to open them.
			if (spielfeld.menuEbene == 0) {
				c.drawText(TEXT.mainMenu, xCor + 10, yCor + 30, paint);
			} else {
				c.drawText(TEXT.menu[0][spielfeld.menuEbene - 1], xCor + 10,
						yCor + 30, paint);
			}
			touchMenu.drawMenu(c);

			// On the map list (level 1), maps 1 to 3 get a lock icon when levelUnlock is false for
			// the current difficulty; map 0 never does.
			for (int i = 1; i <= 3; i++) {

				if (spielfeld.menuEbene == 1
						&& spielfeld.levelUnlock[spielfeld.getCurrentLevel()][i] == false) {
					c
							.drawBitmap(
									LockSprite,
									touchMenu.menuButton[i].bb.left,
									touchMenu.menuButton[i].bb.top,
									null);
				}
			}

			// In trial builds, every level except options shows the trial label and fades the
			// store and ? buttons in at the bottom left.
			if (TEXT.isTrial && spielfeld.menuEbene != 2) {
				paint.setARGB(100, 255, 255, 255);
				c.drawText("Trial", xCor + 255, yCor + 30, paint);
				trialButton.moveTo(5, c.getHeight()
						- trialButton.getHeight());
				trialButton
						.setBgrTransparancy(150 - this.menuFader * 4);
				trialInfoButton.moveTo(trialButton.bb.right + 1,
						trialButton.bb.top);

				this.trialButton.draw(c);
				this.trialInfoButton.draw(c);
			}
			paint.setARGB(250, 0, 0, 0);

			if (this.menuFader > 0) {
				this.menuFader--;
			}

			// The map list and difficulty list show the current difficulty bottom right, indexing
			// TEXT.menu[5] by it, so a negative level is first set to 0.
			if (spielfeld.menuEbene == 5 || spielfeld.menuEbene == 1) {
				// Bar unten rechts mit aktueller Stufe
				if (spielfeld.getCurrentLevel() < 0) {
					spielfeld.setCurrentLevel((byte) 0);
				}
				final int tempX = c.getWidth() - 150;
				final int tempY = c.getHeight() - 50;
				paint.setARGB(100, 255, 255, 255);
				c.drawRect(new Rect(tempX, tempY, c.getWidth() - 1, c
						.getHeight() - 1), paint);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(25);
				paint.setARGB(155, 255, 255, 255);
				c.drawText(TEXT.aktuell, tempX + 75, tempY, paint);
				paint.setARGB(255, 0, 0, 0);
				c.drawText(TEXT.menu[5][spielfeld.getCurrentLevel()],
						tempX + 75, tempY + 30, paint);
			} else {
				// Every other level shows faceBookButton in the bottom-right corner instead.
				faceBookButton.moveTo(c
						.getWidth()
						- imageFacebook.getWidth(), c.getHeight()
						- imageFacebook.getHeight());
				faceBookButton.draw(c);
			}

			// Only the options level shows the sound and music toggles, stacked at the bottom
			// left.
			if (spielfeld.menuEbene == 2) {
				this.soundButton.show();
				this.soundButton.moveTo(0, c.getHeight()
						- this.soundButton.getHeight());
				this.soundButton.draw(c);

				this.musicButton.moveTo(0, c.getHeight()
						- this.soundButton.getHeight() * 2);
				this.musicButton.show();
				this.musicButton.draw(c);
			} else {
				this.soundButton.hide();
				this.musicButton.hide();
			}

			break;
		}

		// Running frame: board, three passes over the fields, range preview, popup, messages,
		// status panels and controls.
		case STATUS_RUNNING: {

			// Hintergrund malen
			paint.setARGB(0xff, 50, 30, 0);
			Rect rect2 = new Rect(TEXT.pivotX, TEXT.pivotY,
					this.spielfeld.boardWidth, this.spielfeld.boardHeight);
			c.drawRect(rect2, paint);
			// From here the board is drawn at the fixed offset (0, 25), whatever was worked out at
			// layout; every field position, drawRadius and messages use these values.
			TEXT.pivotX = 0;
			TEXT.pivotY = 25;

			// Bitmap layer0 Hintergrund malen
			drawBackground(c, TEXT.pivotX, TEXT.pivotY + 15);

			/**
			 * ERSTER Durchlauf Hier erst Loot und Corpse malen
			 */
			for (int yi = 0; yi < this.spielfeld.yFields; yi++) {
				for (int xi = 0; xi < this.spielfeld.xFields; xi++) {
					final int xCor = this.spielfeld.getFieldWidth() * xi
							+ TEXT.pivotX;
					final int yCor = this.spielfeld.getFieldHeight() * yi
							+ TEXT.pivotY;

					paint.setARGB(0x64, 0xff, 0xff, 0xff);

					paint.setStyle(Style.STROKE);
					Rect r = new Rect(xCor, yCor, this.spielfeld
							.getFieldWidth()
							+ xCor, this.spielfeld.getFieldHeight() + yCor);
					// Field outlines appear only in testing mode.
					if (testing)
						c.drawRect(r, paint);

					if (this.spielfeld.getMyField()[xi][yi].getCadaver() != null) {
						spielfeld.getMyField()[xi][yi].getCadaver().draw(
								c, xCor, yCor, gameTime);
					}

					// Gold, max. 4 Symbole
					if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 60) {
						// Gold loot uses four pile sizes: over 60 frame 3, over 30 frame 2, over
						// 10 frame 1 and any gold frame 0, so 45 gold shows frame 2.
						spielfeld.goldSprites.drawFrame(c, xCor, yCor, 3);
					} else if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 30) {
						spielfeld.goldSprites.drawFrame(c, xCor, yCor, 2);
					} else if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 10) {
						spielfeld.goldSprites.drawFrame(c, xCor, yCor, 1);
					} else if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 0) {
						spielfeld.goldSprites.drawFrame(c, xCor, yCor, 0);
					}

					// Kristalle, max 4 (verschiedene Symbole)
					if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 3) {
						// Crystal loot: 4 or more frame 3, 3 frame 2, 2 frame 1 and 1 frame 0.
						spielfeld.crystalSprites.drawFrame(c, xCor, yCor, 3);
					} else if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 2) {
						spielfeld.crystalSprites.drawFrame(c, xCor, yCor, 2);
					} else if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 1) {
						spielfeld.crystalSprites.drawFrame(c, xCor, yCor, 1);
					} else if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 0) {
						spielfeld.crystalSprites.drawFrame(c, xCor, yCor, 0);
					}

				}
			}

			/**
			 * ZWEITER Durchlauf: Baeume, Objekte, Tuerme, Monster und Arbeiter malen
			 */
			for (int yi = 0; yi < this.spielfeld.yFields; yi++) {
				for (int xi = 0; xi < this.spielfeld.xFields; xi++) {

					final int xCor = this.spielfeld.getFieldWidth() * xi
							+ TEXT.pivotX;
					final int yCor = this.spielfeld.getFieldHeight() * yi
							+ TEXT.pivotY;

					// Trees use the field code itself as the sprite frame.
					if (this.spielfeld.isTreeAt(xi, yi)) {
						spielfeld.treeSrc.drawFrame(c, xCor, yCor - 25,
								spielfeld.getMyField()[xi][yi]
										.getLayer()[1]);
					} else {
						// Baseobjekte malen
						if (spielfeld.getMyField()[xi][yi]
								.getLayer()[1] < 20) {
							// Codes below 20 use bigObjectSprites frame code - 10 (code 12 gives
							// frame 2) and are drawn 25 px up; codes 20 to 48 use
							// smallObjectSprites frame code - 20.
							spielfeld.bigObjectSprites.drawFrame(c, xCor,
									yCor - 25, spielfeld.getMyField()[xi][yi]
											.getLayer()[1] - 10);
						} else if (spielfeld.getMyField()[xi][yi]
								.getLayer()[1] < 49) {
							spielfeld.smallObjectSprites.drawFrame(c, xCor, yCor,
									spielfeld.getMyField()[xi][yi].getLayer()[1] - 20);
						}
						// Tower oder Monster malen
						else if (spielfeld.getMyField()[xi][yi]
								.getLayer()[1] >= 99) {
							// Codes of 99 and above hold either a tower or a monster, and a tower
							// takes precedence.
							if (spielfeld.towerAt(xi, yi) != null) {

								// Sprites Attack Type!
								if (spielfeld.getMyField()[xi][yi].getAnimCounter() > 0) {
									// While a tower's animation counter runs, damage type 5 gets a
									// red beam and type 6 a yellow one, each made of three
									// vertical lines from the top of the canvas to the bottom of
									// the tower's field.
									if (spielfeld.getMyField()[xi][yi].getTower()
											.getDamageType() == 5) {
										final int pX1 = xCor
												+ this.spielfeld
														.getFieldWidth() / 2;
										final int pX2 = xCor
												+ this.spielfeld
														.getFieldWidth() / 2;
										int pY2 = yCor
												+ this.spielfeld.getFieldHeight();
										paint.setARGB(100, 255, 0, 0);
										c.drawLine(pX1 - 1, 0, pX2 - 1,
												pY2, paint);
										paint.setARGB(200, 255, 0, 0);
										c.drawLine(pX1, 0, pX2, pY2, paint);
										paint.setARGB(100, 255, 0, 0);
										c.drawLine(pX1 + 1, 0, pX2 + 1,
												pY2, paint);
										// Leaves the paint blue for the next user.
										paint.setARGB(255, 000, 000, 255);
									}
									// Blitz Attack
									else if (spielfeld.getMyField()[xi][yi]
											.getTower().getDamageType() == 6) {
										final int pX1 = xCor
												+ this.spielfeld
														.getFieldWidth() / 2;
										final int pX2 = xCor
												+ this.spielfeld
														.getFieldWidth() / 2;
										int pY2 = yCor
												+ this.spielfeld.getFieldHeight();
										paint.setARGB(100, 255, 255, 0);
										c.drawLine(pX1 - 1, 0, pX2 - 1,
												pY2, paint);
										paint.setARGB(200, 255, 255, 0);
										c.drawLine(pX1, 0, pX2, pY2, paint);
										paint.setARGB(100, 255, 255, 0);
										c.drawLine(pX1 + 1, 0, pX2 + 1,
												pY2, paint);
										paint.setARGB(255, 000, 000, 255);
									}
								}
								// xPos und yPos fuer Tower setzen

								spielfeld.getMyField()[xi][yi].getTower()
										.setXPos(xi);
								// The tower's grid position is set just before drawing because its
								// draw uses it, and the badge below uses its pixel position.
								spielfeld
										.getMyField()[xi][yi].getTower().setYPos(
												yi);
								spielfeld.getMyField()[xi][yi].getTower()
										.draw(c, gameTime);

								// Flaggen bei upgrades -> ausser bei
								// InwallTowers
								if (showFlags
										&& spielfeld.getMyField()[xi][yi]
												.getLayer()[1] != 110) {
									// Towers with field code 110 never get a badge, and useMenu
									// never sells them.
									if (spielfeld.getMyField()[xi][yi]
											.getUpgradeLevel() > 0) {
										// Upgrade level malen
										int nr = spielfeld.getMyField()[xi][yi]
												.getUpgradeLevel() - 1;
										// The badge frame is upgrade level - 1, capped at 9: level
										// 1 gives frame 0 and level 14 gives frame 9.
										if (nr > 9) {
											nr = 9;
										}
										spielfeld.badgeSprites.drawFrame(c,
												spielfeld.getMyField()[xi][yi]
														.getTower().getRealX(),
												spielfeld.getMyField()[xi][yi]
														.getTower().getRealY(),
												nr);
									}
								}

								// Monster auf Feld malen wenn nicht gerade Turm auf Feld
							} else if (spielfeld.monsterAt(xi, yi) > -1) {

								// Monster fields hold 200 + slot index, so code 203 means
								// myMonster[3].
								final int nr = spielfeld.getMyField()[xi][yi]
										.getLayer()[1] - 200;

								// tempX and tempY give the sprite's pixel corner with the
								// monster's step offset; the beams below run from the top of the
								// canvas to tempY.
								final int tempX = xCor
										+ spielfeld.myMonster[nr].getXDif();
								final int tempY = yCor - spielfeld.ySpriteDiff
										+ spielfeld.myMonster[nr].getYDif() - 1;
								// Monster hit boxes appear only in testing mode.
								if (testing) {
									Rect rect21 = new Rect(spielfeld.myMonster[nr]
											.getRealX(), spielfeld.myMonster[nr].getRealY(), spielfeld.myMonster[nr]
											.getRealX()
											+ spielfeld.myMonster[nr].anim.getWidth(), spielfeld.myMonster[nr]
											.getRealY()
											+ spielfeld.myMonster[nr].anim.getHeight());
									c.drawRect(rect21, paint);
								}
								spielfeld.myMonster[nr].draw(c, gameTime);

								// Hit effects appear only while the monster's damage counter is
								// above 0.
								if (spielfeld.myMonster[nr].getDamActive() > 0) {

									// CANON-ATTACK
									if (spielfeld.myMonster[nr].getDamType() == 5) {
										// A cannon hit draws a red three-line beam from the canvas
										// top down the middle of the monster's field, using
										// fieldHWidth.
										int pX1 = tempX + spielfeld.fieldHWidth;
										paint.setARGB(100, 255, 000, 000);
										c.drawLine(pX1 - 1, 0, pX1 - 1, tempY,
												paint);
										paint.setARGB(0xc8, 0xff, 0x00, 0x00);
										c.drawLine(pX1, 0, pX1, tempY, paint);
										paint.setARGB(100, 255, 000, 000);
										c.drawLine(pX1 + 1, 0, pX1 + 1, tempY,
												paint);

										// BLITZ-ATTACK
									} else if (spielfeld.myMonster[nr]
											.getDamType() == 6) {
										// A lightning hit is a three-segment zigzag through a
										// third and two thirds of tempY. Each bend is moved by
										// Random.number(20) - 10, so it changes every frame.
										int i1 = Random.number(20) - 10;
										int i2 = Random.number(20) - 10;

										// The zigzag is drawn three times, faint, bright, faint,
										// one pixel apart, to thicken it.
										paint.setARGB(100, 255, 255, 0);
										c.drawLine(tempX - 1
												+ spielfeld.fieldHWidth, 0, tempX
												- 1 + spielfeld.fieldHWidth + i1, tempY
												/ 3, paint);
										c.drawLine(tempX - 1
												+ spielfeld.fieldHWidth + i1, tempY
												/ 3, tempX - 1
												+ spielfeld.fieldHWidth + i2, tempY
												/ 3 * 2, paint);
										c.drawLine(tempX - 1
												+ spielfeld.fieldHWidth + i2, tempY
												/ 3 * 2, tempX - 1
												+ spielfeld.fieldHWidth, tempY, paint);

										paint.setARGB(200, 255, 255, 0);
										c.drawLine(spielfeld.fieldHWidth + tempX, 0,
												spielfeld.fieldHWidth + tempX + i1,
												tempY / 3, paint);
										c.drawLine(spielfeld.fieldHWidth
												+ tempX + i1, tempY / 3,
												spielfeld.fieldHWidth + tempX + i2,
												tempY / 3 * 2, paint);
										c.drawLine(spielfeld.fieldHWidth
												+ tempX + i2, tempY / 3 * 2,
												spielfeld.fieldHWidth + tempX, tempY,
												paint);

										paint.setARGB(100, 255, 255, 0);
										c.drawLine(tempX + 1
												+ spielfeld.fieldHWidth, 0, tempX
												- 1 + spielfeld.fieldHWidth + i1, tempY
												/ 3, paint);
										c.drawLine(tempX + 1
												+ spielfeld.fieldHWidth + i1, tempY
												/ 3, tempX - 1
												+ spielfeld.fieldHWidth + i2, tempY
												/ 3 * 2, paint);
										c.drawLine(tempX + 1
												+ spielfeld.fieldHWidth + i2, tempY
												/ 3 * 2, tempX - 1
												+ spielfeld.fieldHWidth, tempY, paint);

									}

									// SHIELD
									if (spielfeld.myMonster[nr].getShield() > 0) {
										// A shield sprite is centred on a shielded monster.
										spielfeld.shieldSprites.draw(c, spielfeld.myMonster[nr].getCenteredX(spielfeld.shieldSprites
												.getWidth()), spielfeld.myMonster[nr].getCenteredY(spielfeld.shieldSprites
												.getHeight()), gameTime);
									}

									// ATTACKS
									if (spielfeld.myMonster[nr].getDamType() < 7
											&& spielfeld.myMonster[nr].getDamActive() < 7) {
										// The hit sprite frame is 6 - damActive, so a counter of 6
										// shows frame 0 and 1 shows frame 5; only damage types and
										// counters below 7 are drawn.
										spielfeld.hitSprites[spielfeld.myMonster[nr].getDamType()].drawFrame(c, spielfeld.myMonster[nr].getCenteredX(spielfeld.hitSprites[0]
												.getWidth()), spielfeld.myMonster[nr].getCenteredY(spielfeld.hitSprites[0]
												.getHeight()), (6 - spielfeld.myMonster[nr].getDamActive()));
									}
								}

							}
						}
					}

					// Cursor malen wenn auf feld xi

					if (xi == this.spielfeld.getcX()
							&& yi == this.spielfeld.getcY()) {

						// The worker is drawn on the cursor field with its slide offset, so the
						// cursor is always drawn in row order with the other sprites.
						int i1 = xCor + this.spielfeld.getcXDiff();
						int i2 = this.spielfeld.getcYDiff() + yCor + 25;

						// The worker's position and offsets are copied from the cursor before
						// drawing because its draw uses them.
						spielfeld.worker.setYPos(spielfeld.getcY());
						spielfeld.worker.setXPos(spielfeld.getcX());
						spielfeld.worker.setYDif(spielfeld
								.getcYDiff());
						spielfeld.worker.setXDif(spielfeld
								.getcXDiff());
						spielfeld.worker.draw(c, gameTime);

						// The balloon sprite floats 40 px above the worker and its counter drops
						// once per drawn frame.
						if (spielfeld.getBallonCounter() > 0) {
							spielfeld.symbolSprites.drawFrame(c, spielfeld.worker.getRealX(),
									spielfeld.worker.getRealY() - 40, spielfeld.getBallonNr());
							spielfeld.ballonCounter--;
						}
					}

				}
			}

			/**
			 * DRITTER Durchlauf Hier Fuer jedes Feld (Monster) laufen und kaempfen
			 */
			for (int yi = 0; yi < this.spielfeld.yFields; yi++) {
				for (int xi = 0; xi < this.spielfeld.xFields; xi++) {

					if (spielfeld.monsterAt(xi, yi) > -1) {
						// Same slot rule as the second pass: code - 200.
						int nr = spielfeld.getMyField()[xi][yi].getLayer()[1] - 200;

						if (!spielfeld.isGamePause()) {
							spielfeld.checkMonsterMoving(nr);
						}

					} else {
						// TURM Kanonentuerme auf KOORDINATE x,y greifen an

						if (spielfeld.towerAt(xi, yi) != null) {
							// Kampf
							if (!spielfeld.isGamePause()) {
								// Fields with a tower but no monster fire here through chkAttack.
								spielfeld.chkAttack(xi, yi);
							}

						}
					}

					// Feuer und Explosion malen
					if (spielfeld.getMyField()[xi][yi].getDamageType() == 2) {

						// Area damage type 2 draws fire and type 1 an explosion 8 px inward. The
						// counter drops each frame and the type is cleared at 0, so a counter of 3
						// draws four frames (3, 2, 1, 0).
						final int xCor = this.spielfeld.getFieldWidth() * xi
								+ TEXT.pivotX;
						final int yCor = this.spielfeld.getFieldHeight() * yi
								+ TEXT.pivotY;
						if (testing) {
							paint.setARGB(0xff, 0xff, 0x00, 0x00);
							Rect r = new Rect(xCor, yCor, this.spielfeld
									.getFieldWidth()
									+ xCor, this.spielfeld.getFieldHeight() + yCor);
							c.drawRect(r, paint);
						}
						spielfeld.feuerSprite.draw(c, xCor, yCor, gameTime);
						if (spielfeld.getMyField()[xi][yi].getDamageCounter() > 0) {
							spielfeld.getMyField()[xi][yi]
									.setDamageCounter((byte) (spielfeld.getMyField()[xi][yi].getDamageCounter() - 1));
						} else {
							// Keine AOE mehr auf Feld
							spielfeld.getMyField()[xi][yi]
									.setDamageType((byte) 0);
						}

					} else if (spielfeld.getMyField()[xi][yi].getDamageType() == 1) {

						final int xCor = this.spielfeld.getFieldWidth() * xi + TEXT.pivotX + 8;
						final int yCor = this.spielfeld.getFieldHeight() * yi + TEXT.pivotY + 8;

						// The explosion uses the same countdown as the fire.
						spielfeld.explosionSprite.draw(c, xCor, yCor, gameTime);
						if (testing) {
							paint.setARGB(0xff, 0xff, 0xff, 0x00);
							Rect r = new Rect(xCor, yCor, this.spielfeld
									.getFieldWidth()
									+ xCor, this.spielfeld.getFieldHeight() + yCor);
							c.drawRect(r, paint);
						}
						if (spielfeld.getMyField()[xi][yi].getDamageCounter() > 0) {
							spielfeld
									.getMyField()[xi][yi].setDamageCounter((byte) (spielfeld
											.getMyField()[xi][yi].getDamageCounter() - 1));
						} else {
							// Keine AOE mehr auf Feld
							spielfeld.getMyField()[xi][yi]
									.setDamageType((byte) 0);
						}
					}

				}
			}

			// Debug-Ausgabe der Monster
			if (showStats == 1) {
				// Debug text lists position, life points and active flag per monster slot, 12 px
				// per line.
				for (int i = 0; i < spielfeld.myMonster.length - 1; i++) {
					c.drawText("("
							+ i
							+ ":("
							+ spielfeld.myMonster[i].getXPos()
							+ "/"
							+ spielfeld.myMonster[i].getYPos()
							+ ")"
							+ "LP:"
							+ spielfeld.myMonster[i].getLP() + "A: "
							+ spielfeld.myMonster[i].isActive(), 5,
							i * 12,
							paint);

				}
			}

			// A tower's range is shown when the cursor holds a tower and showCounter has run out.
			// Otherwise, when isTreeAt(-1, -1) holds and a tower item (below 7) is selected in the
			// popup, that template tower's range is shown.
			if (this.spielfeld.getShowCounter() == 0
					&& spielfeld.towerAt(-1, -1) != null) {
				drawRadius(c, spielfeld.towerAt(-1, -1).getRange());
			} else if (spielfeld.isTreeAt(-1, -1) && spielfeld.isMenuActive()) {
				if (spielfeld.selectedMenu < 7) {
					drawRadius(c, spielfeld.myTower[spielfeld.selectedMenu]
							.getRange());
				}
			}

			// =========================================================
			// TOUCHMENUES Malen Popup
			// =========================================================

			if (spielfeld.isMenuActive()) {
				// The popup controls are drawn over the board only while the popup flag is set.
				printTowerMenu(c);
			}

			// =========================================================
			// MESSAGEN Allgemein Malen
			// =========================================================
			if (this.spielfeld.getMyMessage()[0].getMessageCounter() > 0) {
				int pX1 = this.spielfeld.getMyMessage()[0].getxPos() + 1
						+ TEXT.pivotX;
				int pY1 = this.spielfeld.getMyMessage()[0].getyPos()
						+ TEXT.pivotY;
				paint.setTextSize(20);
				paint.setARGB(0xff, 0xff, 0xff, 0xff);
				paint.setTextAlign(Paint.Align.CENTER);
				c.drawText(this.spielfeld.getMyMessage()[0].getMessage()[0],
						pX1, pY1, paint);
				c.drawText(this.spielfeld.getMyMessage()[0].getMessage()[1],
						pX1, pY1 + 20, paint);
				c.drawText(this.spielfeld.getMyMessage()[0].getMessage()[2],
						pX1, pY1 + 40, paint);
				paint.setTextAlign(Paint.Align.LEFT);
			}

			for (int i = 0; i < this.spielfeld.getMyCombatMessage().length; i++) {

				// Combat messages already hold absolute pixel positions, set when started, so no
				// offset is added.
				if (this.spielfeld.getMyCombatMessage()[i].messageCounter > 0) {
					paint.setTextSize(20);
					paint.setARGB(0xb4, 0xff, 0xff, 0xff);
					c.drawText(this.spielfeld.getMyCombatMessage()[i].message,
							this.spielfeld.getMyCombatMessage()[i].xPos,
							this.spielfeld.getMyCombatMessage()[i].yPos, paint);
				}
			}

			// =========================================================
			// STATUS MENUE
			// =========================================================

			if (c.getWidth() > 176) {
				// Centres the 176 px stats panel, or uses 0 when the canvas is narrower.
				TEXT.statsX = (short) ((c.getWidth() - 176) / 2);
			} else {
				TEXT.statsX = 0;
			}

			// On canvases under 209 px high the stats move away from the cursor: bottom when the
			// cursor is in the upper half, top otherwise. A 200 px canvas with the cursor in row 3
			// gives statsY 165.
			if (c.getHeight() < 209) {
				if (this.spielfeld.getcY() < this.spielfeld.yFields / 2) {
					TEXT.statsY = (short) (c.getHeight() - 35);
				} else {
					TEXT.statsY = 0;
				}
			}

			// Gold, Kristalle, LP
			// The gold/crystal/LP panel sits top right and moves above the popup at the bottom
			// left while a menu is open.
			int tempX = c.getWidth() - 145;
			int tempY = 5;
			if (spielfeld.isMenuActive()) {
				tempX = 2;
				tempY = c.getHeight() - towerButtonImage.getHeight() - 75;
			}
			// Mode 1 shows the costs of the selected tower, mode 2 the upgrade cost when upgrade
			// is selected and chkUpgradeCost is positive, mode 3 the sell price, and mode 0 the
			// plain totals. While paused with no popup, nothing is drawn.
			if (spielfeld.isMenuActive() && spielfeld.selectedMenu < 7) {
				printStatus(c, tempX, tempY, 1);
			} else if (spielfeld.isMenuActive()
					&& spielfeld.selectedMenu == 7
					&& spielfeld.towerAt(-1, -1) != null
					&& spielfeld.chkUpgradeCost(-1, -1) > 0) {
				printStatus(c, tempX, tempY, 2);
			} else if (spielfeld.isMenuActive()
					&& spielfeld.selectedMenu == 8
					&& spielfeld.towerAt(-1, -1) != null) {
				printStatus(c, tempX, tempY, 3);
			} else {
				if (!spielfeld.isGamePause()) {
					printStatus(c, tempX, tempY, 0);
				}
			}

			// CURSOR Status Links
			tempX = 5;
			// The cursor panel sits top left, or at x 160 above the popup when the popup is open
			// on a field without a tower.
			tempY = 5;

			if (spielfeld.isMenuActive() && spielfeld.towerAt(-1, -1) == null) {
				tempX = 160;
				tempY = c.getHeight() - towerButtonImage.getHeight() - 75;
			}

			// Mode 1 describes the tower under the cursor once the range timer has run out, mode 2
			// the selected tower type, and mode 0 the score and stage unless paused.
			if (this.spielfeld.getShowCounter() == 0
					&& spielfeld.towerAt(-1, -1) != null) {
				printCursorStatus(c, tempX, tempY, 1);
			} else if (spielfeld.isMenuActive() && spielfeld.selectedMenu < 7) {
				printCursorStatus(c, tempX, tempY, 2);
			} else {
				if (!spielfeld.isGamePause()) {
					printCursorStatus(c, tempX, tempY, 0);
				}
			}

			// Controls are placed again every frame so they follow the current canvas size.
			this.arrowButton.moveTo(c.getWidth()
					- this.arrowButton.image.getWidth(), c.getHeight()
					- this.arrowButton.getHeight());
			this.arrowButton.draw(c);

			this.actionButton.moveTo(1, c.getHeight()
					- this.ImageActionButton.getHeight() - 10);

			this.actionButton.draw(c);

			// The pause button sits 60 px above the action button.
			this.pauseButton.moveTo(1, this.actionButton.bb.top - 60);
			this.pauseButton.draw(c);

			// The pause overlay is drawn last so it covers the board.
			if (spielfeld.isGamePause()) {
				drawPauseMenu(c, c.getWidth() / 2);
			}

			break;
		}

		case STATUS_END_WIN:
			// =========================================================
			// WIN Screen
			// =========================================================

			paint.setARGB(0xff, 0x00, 0x00, 0x00);
			paint.setStyle(Style.FILL_AND_STROKE);

			// The box runs from a tenth of the width to a fifth from the right and is 100 px tall
			// from a third of the height.
			int xCor = c.getWidth() / 10;
			int yCor = c.getHeight() / 3;
			int tempX = c.getWidth() - c.getWidth() / 5;
			int tempY = yCor + 100;

			paint.setARGB(100, 0, 0, 0);
			paint.setStyle(Style.FILL);
			Rect r = new Rect(xCor, yCor, tempX, tempY);
			c.drawRect(r, paint);

			// Texts are cut off spriteHeight above the box bottom via print's height argument.
			print(c, TEXT.youwin, xCor + 2, yCor, tempX, tempY
					- spielfeld.spriteHeight, 0xffffff00, 22);
			print(c, TEXT.stage + ": " + spielfeld.actualMonsterWave,
					xCor + 2, yCor + 20, tempX, tempY
							- spielfeld.spriteHeight, 0xffffff00, 22);
			print(c, TEXT.score + ": " + spielfeld.score, xCor + 2,
					yCor + 40, tempX, tempY - spielfeld.spriteHeight,
					0xffffff00, 22);
			print(c, TEXT.hiscore
					+ ": "
					+ spielfeld.highscore[spielfeld
							.getCurrentLevel()][spielfeld.currentMap], xCor
					+ 2, yCor + 60, tempX, tempY - spielfeld.spriteHeight,
					0xffffff00, 22);
			// A score of 0 never counts as a new record, even if the stored best is also 0.
			if (spielfeld.score > 0
					&& spielfeld.score == spielfeld.highscore[spielfeld
							.getCurrentLevel()][spielfeld.currentMap]) {
				print(c, TEXT.newHS + " !", xCor + 2, yCor + 80, tempX, tempY
						- spielfeld.spriteHeight, 0xffffff00, 22);
			}

			break;

		// Lost screen: the same lines as the win screen in a box down to a tenth above the bottom.
		case STATUS_END_LOST:
			// =========================================================
			// VERLOREN SCREEN
			// =========================================================
			paint.setARGB(0xff, 0x00, 0x00, 0x00);
			paint.setStyle(Style.FILL_AND_STROKE);

			xCor = c.getWidth() / 10;
			yCor = c.getHeight() / 3;
			tempX = c.getWidth() - c.getWidth() / 5;
			tempY = c.getHeight() - c.getHeight() / 10;

			paint.setARGB(100, 0, 0, 0);
			paint.setStyle(Style.FILL);
			r = new Rect(xCor, yCor, tempX, tempY);
			c.drawRect(r, paint);

			print(c, TEXT.youlost, xCor + 2, yCor, tempX, tempY
					- spielfeld.spriteHeight, 0xffffff00, 22);
			print(c, TEXT.stage + ": " + spielfeld.actualMonsterWave,
					xCor + 2, yCor + 20, tempX, tempY
							- spielfeld.spriteHeight, 0xffffff00, 22);
			print(c, TEXT.score + ": " + spielfeld.score, xCor + 2,
					yCor + 40, tempX, tempY - spielfeld.spriteHeight,
					0xffffff00, 22);
			print(c, TEXT.hiscore
					+ ": "
					+ spielfeld.highscore[spielfeld
							.getCurrentLevel()][spielfeld.currentMap], xCor
					+ 2, yCor + 60, tempX, tempY - spielfeld.spriteHeight,
					0xffffff00, 22);

			if (spielfeld.score > 0
					&& spielfeld.score == spielfeld.highscore[spielfeld
							.getCurrentLevel()][spielfeld.currentMap]) {
				print(c, TEXT.newHS + " !", xCor + 2, yCor + 80, tempX, tempY
						- spielfeld.spriteHeight, 0xffffff00, 22);
			}

			break;
		// Help pages and credits share one layout: statuses below 250 index TEXT.tutorial by
		// status - 200, and 350 and 351 index TEXT.credits by status - 350.
		case STATUS_HELP_0:
		case STATUS_HELP_1:
		case STATUS_HELP_2:
		case STATUS_HELP_3:
		case STATUS_HELP_4:
		case STATUS_HELP_5:
		case STATUS_HELP_6:
		case 350:
		case 351:
			paint.setARGB(0xff, 0x00, 0x00, 0x00);
			paint.setStyle(Style.FILL_AND_STROKE);
			xCor = c.getWidth() / 10;
			yCor = c.getHeight() / 3;
			tempX = c.getWidth() - c.getWidth() / 10;
			tempY = c.getHeight() - c.getHeight() / 20;

			paint.setARGB(100, 0, 0, 0);
			paint.setStyle(Style.FILL);
			r = new Rect(xCor, yCor, tempX, tempY);
			c.drawRect(r, paint);

			if (spielfeld.getGameStatus() < 250) {
				print(c, TEXT.tutorial[spielfeld.getGameStatus() - STATUS_HELP_0],
						xCor, yCor, tempX, tempY - spielfeld.spriteHeight,
						0xffffff00, 20);
			} else {
				print(c, TEXT.credits[spielfeld.getGameStatus() - 350],
						xCor - 2, yCor, tempX, tempY - spielfeld.spriteHeight,
						0xffffff00, 20);
			}

			break;
		case STATUS_INFO_0:
		case STATUS_INFO_1:
		case STATUS_INFO_2:
		case STATUS_INFO_3:
		case STATUS_INFO_4:
		case STATUS_INFO_5:
		case STATUS_INFO_6:
			// Tower info pages draw from the tower template for status - 300.
			drawHelpTowerInfo(c);
			break;
		case STATUS_HIGHSCORE:
			// HIGHSCORE Anzeigen

			paint.setARGB(0xff, 0x00, 0x00, 0x00);
			paint.setStyle(Style.FILL_AND_STROKE);

			// The heading, the difficulty name and one line per map are printed 20 px apart from a
			// vertically centred top.
			xCor = 50;
			yCor = (c.getHeight() - 126) / 2;
			tempX = c.getWidth() - 100;
			tempY = 126;
			print(c,"-- " +  TEXT.menu[0][3] + " --", xCor, yCor, tempX, tempY - spielfeld.spriteHeight,0xff000000 , 22);
			print(c,"( " + TEXT.menu[5][spielfeld.getCurrentLevel()] + " )", xCor, yCor + 20, tempX, tempY - spielfeld.spriteHeight,0xff000000 , 22);
			
			// The last entry of the map row is skipped, so only real maps get a score line.
			for (int i = 0; i < TEXT.menu[1].length - 1; i++) {

				print(c, TEXT.menu[1][i] + ": "
						+ spielfeld.highscore[spielfeld.getCurrentLevel()][i], xCor,
						yCor + 40 + i * 20, tempX, tempY - spielfeld.spriteHeight, 0xff000000,
						22);

			}

			break;
		case STATUS_LEVELINTRO:
			// =========================================================
			// SCREEN Start a New level
			// =========================================================

			xCor = c.getWidth() / 10;
			yCor = c.getHeight() / 3;
			tempX = c.getWidth() - c.getWidth() / 5;
			tempY = c.getHeight() - c.getHeight() / 10;

			paint.setARGB(100, 0, 0, 0);
			paint.setStyle(Style.FILL);
			r = new Rect(xCor, yCor, tempX, tempY);
			c.drawRect(r, paint);

			// Intro text is picked by map index, which startLevel stored in currentMap.
			print(c, TEXT.levelIntro[spielfeld.currentMap], xCor, yCor, tempX, tempY
					- spielfeld.spriteHeight, 0xffffff00, 22);

			break;

		// A 50 px message band a quarter of the way down, text size 25.
		case STATUS_MESSAGE:
			printMessage(c, spielfeld.menuMessage, c.getHeight() / 4, 50,
					25, 0xff000000);
			break;

		case STATUS_TRIALINFOS:
			xCor = c.getWidth() / 10;
			yCor = c.getHeight() / 3;
			tempX = c.getWidth() - c.getWidth() / 5;
			tempY = c.getHeight() - c.getHeight() / 10;
			paint.setARGB(100, 0, 0, 0);
			paint.setStyle(Style.FILL);
			// The trial button is placed just above the info box so it can be tapped from this
			// page.
			this.trialButton.moveTo(xCor,
					yCor - trialButton.getHeight() - 1);
			this.trialButton.draw(c);
			r = new Rect(xCor, yCor, tempX, tempY);
			c.drawRect(r, paint);

			print(c, TEXT.infosFullVersion, xCor, yCor, tempX, tempY
					- spielfeld.spriteHeight, 0xffffff00, 20);
			break;
		// Gameplay info uses a 250 px band with smaller text.
		case STATUS_GAMEPLAY_INFOS:
			printMessage(c, TEXT.howToPlay, c.getHeight() / 4, 250, 20,
					0xff000000);
			break;

		case STATUS_LOAD_OR_RESTART:
			this.starLevelMenu.drawMenu(c);
			break;
		}
		// Sets paint only for the optional TEST line below.
		paint.setTextSize(25);
		paint.setARGB(0xff, 0xff, 0xff, 0xff);

		if (testing)
			c.drawText("TEST: " + this.einTest, 10, c.getHeight() - 50, paint);

	}

	/**
	 * Draws a translucent white band across the full width from pY, pH px high, then prints the
	 * text inside it with print.
	 */
	public void printMessage(Canvas c, String pText, int pY, int pH,
			int pFontSize, int pColor) {
		Paint paint = new Paint();
		paint.setARGB(150, 255, 255, 255);
		paint.setStyle(Style.FILL);
		Rect rect = new Rect(0, pY, c.getWidth(), pY + pH);
		c.drawRect(rect, paint);
		paint.setTextSize(pFontSize);
		paint.setAntiAlias(true);
		paint.setARGB(255, 255, 255, 0);
		// print uses its own paint with pColor, so only the band colour comes from this paint.
		print(c, pText, 10, pY, c.getWidth(), c.getHeight(), pColor, pFontSize);
	}

	/**
	 * Shows the accept pair bottom right and, at bottom left, the upgrade chooser when a tower
	 * stands on the cursor field, otherwise the tower chooser; the other chooser is hidden.
	 */
	public void printTowerMenu(Canvas c) {
		this.inGameAcceptButton.show();
		this.inGameAcceptButton.moveTo(c.getWidth()
				- this.inGameAcceptButton.getWidth(), c.getHeight()
				- this.inGameAcceptButton.getHeight());
		this.inGameAcceptButton.draw(c);
		// Upgrades wenn Turm auf Feld, sonst Tuerme
		if (spielfeld.towerAt(spielfeld.getcX(), spielfeld.getcY()) != null) {
			this.inGameUpgradeButton.show();
			this.inGameUpgradeButton.moveTo(1, c.getHeight()
					- this.inGameUpgradeButton.getHeight());
			this.inGameUpgradeButton.draw(c);
			this.inGameTowerButton.hide();
		} else {
			this.inGameTowerButton.show();
			this.inGameTowerButton.moveTo(1, c.getHeight()
					- this.inGameTowerButton.getHeight());
			this.inGameTowerButton.draw(c);
			this.inGameUpgradeButton.hide();

		}
	}

	/**
	 * Draws the map bitmap, then a bottom border overlapping its last 11 px and a top border
	 * ending 12 px below pY; a 30 px top border starts at pY - 18.
	 */
	public void drawBackground(Canvas c, int pX, int pY) {
		c.drawBitmap(layer0, pX, pY, null);
		c.drawBitmap(borderImageBottom, pX, layer0.getHeight() + pY - 11, null);
		c.drawBitmap(borderImageTop, pX, pY + 12 - borderImageTop.getHeight(), null);
	}

	/**
	 * Infos zum Turm unter dem Cursor, zur gewaehlten Turmart oder zum Spielstand
	 */
	public void printCursorStatus(Canvas c, int pX, int pY, int pStatus) {
		// Four text lines at 22 px steps on a translucent box whose height depends on the mode.
		Paint paint = new Paint();
		String[] pText = { "empty", "", "", "" };

		paint.setARGB(120, 255, 255, 255);

		// Mode 1 shows the tower on the cursor field: name with upgrade level, then ground and air
		// damage from chkDamageAt.
		if (pStatus == 1) {
			pText[0] = TEXT.towerName[spielfeld
					.towerAt(-1, -1).towerTyp]
					+ " (+ " + spielfeld.chkUpgrade(-1, -1) + ")";
			pText[1] = TEXT.upgrade + ": "
					+ spielfeld.chkUpgrade(-1, -1);
			pText[2] = TEXT.ground + spielfeld.chkDamageAt(-1, -1, 0)
					+ " ";
			pText[3] = TEXT.air + spielfeld.chkDamageAt(-1, -1, 1);

			c.drawRect(pX, pY, pX + 255, pY + 90, paint);
		}
		// Infos zu Auswahlmenuopt
		else if (pStatus == 2) {
			// Mode 2 shows the template tower for selectedMenu with its ground and air damage.
			pText[0] = ""
					+ TEXT.towerName[spielfeld.myTower[spielfeld.selectedMenu].towerTyp];
			pText[1] = TEXT.ground
					+ spielfeld.myTower[spielfeld.selectedMenu].getDamage();
			pText[2] = TEXT.air
					+ spielfeld.myTower[spielfeld.selectedMenu].getAirDamage();
			pText[3] = "";
			c.drawRect(pX, pY, pX + 255, pY + 75, paint);
		} else {

			// Any other mode shows score and stage.
			pText[0] = TEXT.score + spielfeld.score;
			if (spielfeld.maxWaves > 0) {

				// The stage is actualMonsterWave - 1 out of maxWaves, so 4 and 10 print 3/10; with
				// maxWaves 0 or less the line stays empty.
				pText[1] = TEXT.stage + ": "
						+ (spielfeld.actualMonsterWave - 1) + "/"
						+ spielfeld.maxWaves;
			} else {
				pText[1] = "";
			}
			pText[2] = "";
			pText[3] = "";

			c.drawRect(pX, pY, pX + 175, pY + 50, paint);
		}

		paint.setAntiAlias(true);
		paint.setARGB(0x9b, 0xff, 0x96, 00);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(20);
		paint.setARGB(0xff, 00, 0x00, 00);
		c.drawText(pText[0], pX + 10, pY + 20, paint);

		paint.setARGB(0xff, 00, 0x00, 00);
		c.drawText(pText[1], pX + 10, pY + 42, paint);

		paint.setARGB(0xff, 0x00, 0x00, 0x00);
		c.drawText(pText[2], pX + 10, pY + 64, paint);

		paint.setARGB(0xff, 0x00, 0x00, 0x00);
		c.drawText(pText[3], pX + 10, pY + 86, paint);
	}

	/**
	 * Draws the status icon image on a 150 by 75 px translucent box and right-aligns three values
	 * at x + 130: gold, crystals and life points.
	 */
	public void printStatus(Canvas c, int pX, int pY, int pStatus) {
		Paint paint = new Paint();
		String[] pText = { "empty", "", "" };

		// bitmap mit transparancy malen
		paint.setARGB(120, 255, 255, 255);
		c.drawRect(pX, pY, pX + 150, pY + 75, paint);
		c.drawBitmap(image_status_1, pX, pY, null);

		// Mode 1 adds the selected tower's gold and crystal costs in brackets, e.g. 240(-100).
		if (pStatus == 1) {
			// Tower
			pText[0] = spielfeld.getGold() + "(-"
					+ spielfeld.myTower[spielfeld.selectedMenu].getCost() + ")";
			pText[1] = spielfeld.getCrystals() + "(-"
					+ spielfeld.myTower[spielfeld.selectedMenu].crystalCost + ")";
			pText[2] = "" + spielfeld.getLP();
		} else if (pStatus == 0) {
			// nix
			pText[0] = "" + spielfeld.getGold();
			pText[1] = "" + spielfeld.getCrystals();
			// Only the plain mode divides life points by 10, so 250 shows as 25 here but 250 with
			// a popup open.
			pText[2] = "" + spielfeld.getLP() / 10;
		} else if (pStatus == 2) {
			// upgrade
			pText[0] = spielfeld.getGold() + "(-" + spielfeld.chkUpgradeCost(-1, -1) + ")";
			pText[1] = spielfeld.getCrystals() + "";
			pText[2] = "" + spielfeld.getLP();
		} else if (pStatus == 3) {
			// sell
			pText[0] = spielfeld.getGold() + "(+" + spielfeld.chkSellPrice(-1, -1) + ")";
			pText[1] = "" + spielfeld.getCrystals();
			pText[2] = "" + spielfeld.getLP();
		}
		paint.setAntiAlias(true);
		paint.setARGB(0xff, 50, 00, 00);

		// Right alignment keeps the numbers' ends lined up at pX + 130 whatever their length.
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setTextSize(20);
		c.drawText(pText[0], pX + 130, pY + 20, paint);

		paint.setARGB(0xff, 00, 00, 50);

		c.drawText(pText[1], pX + 130, pY + 42, paint);

		paint.setARGB(0xff, 0x00, 0x00, 0x00);
		c.drawText(pText[2], pX + 130, pY + 64, paint);
	}

	/**
	 * Prints a string line by line. It splits at the first newline, draws the first part, and
	 * recurses with the rest one line lower. A line whose top is 10 px or less above the canvas
	 * bottom, or that starts beyond the right edge, is not drawn and ends the recursion.
	 */
	public void print(Canvas g, String str, int dest_x, int dest_y,
			int dest_width, int dest_height, int pColor, int pFontSize) {

		String str2 = null;
		int nlPos = str.indexOf("\n");
		if (nlPos > -1) {
			str2 = str.substring(nlPos + 1);
			str = str.substring(0, nlPos);
		}
		// and draw only the first part
		if (dest_y < g.getHeight() - 10 && dest_x < g.getWidth()) {
			// A new paint is made for each line, so the caller's paint is never changed.
			Paint p = new Paint();
			p.setAntiAlias(true);

			// The colour is forced opaque, so 0xffff00 and 0xffffff00 both give opaque yellow.
			p.setColor(0xff000000 | pColor);
			p.setTextSize(pFontSize);

			// Line height is the font's recommended spacing from getFontMetrics, cut to an int.
			int lineHeight = (int) p.getFontMetrics(p.getFontMetrics());
			int tx = dest_x + 6;
			// The baseline is one line height below dest_y and 6 px right of dest_x. "A\nB\nC" at
			// y 100 with a 23 px spacing gets baselines 123, 146 and 169.
			int ty = dest_y + (lineHeight);
			p.setTypeface(Typeface.SANS_SERIF);

			g.drawText(str, tx, ty, p);
			if (str2 != null) {
				print(g, str2, dest_x, dest_y + lineHeight, dest_width,
						dest_height, pColor, pFontSize);
			}
		}
	}

	/**
	 * Tower-Infos ab Status 300
	 */
	public void drawHelpTowerInfo(Canvas c) {
		// Tower info page: a translucent box, then name and damage lines for template status -
		// 300, its help text, and its animation at the box corner. Status 302 shows myTower[2].
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		int x1 = c.getWidth() / 10;
		int y1 = c.getHeight() / 3;
		int x2 = c.getWidth() - c.getWidth() / 10;
		int y2 = c.getHeight() - c.getHeight() / 10;

		paint.setARGB(100, 0, 0, 0);
		paint.setStyle(Style.FILL);
		Rect r = new Rect(x1, y1, x2, y2);
		c.drawRect(r, paint);
		paint.setTextSize(18);
		paint.setARGB(255, 255, 255, 0);

		c.drawText(TEXT.ground
				+ TEXT.towerName[spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0].towerTyp], x1 + 70, y1 + 20, paint);
		c.drawText(
				TEXT.ground
						+ spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0]
								.getDamage(), x1 + 70, y1 + 40, paint);
		c.drawText(
				TEXT.air
						+ spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0]
								.getAirDamage(), x1 + 70, y1 + 60, paint);
		// The help text starts 80 px down, below the three stat lines.
		print(c, TEXT.tutorialTowers[spielfeld.getGameStatus() - STATUS_INFO_0], x1,
				y1 + 80, x2, y2 - spielfeld.spriteHeight, 0xffffff00, 22);

		// Tower malen
		this.spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0].setXPos(1);
		// The shared tower template's grid position is set to (1, 1) before its animation is
		// drawn.
		this.spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0].setYPos(1);
		this.spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0].anim.draw(c, x1, y1, gameTime);

	}

	/**
	 * Pause overlay: a dark band around pY, the leave-map button top right, the pause title, and
	 * the sound and music toggles at the top left.
	 */
	public void drawPauseMenu(Canvas c, int pY) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(25);
		paint.setARGB(70, 0, 0, 0);
		paint.setStyle(Style.FILL);

		// The band spans 30 px above and 20 px below the title's baseline.
		Rect r = new Rect(0, pY - 30, c.getWidth(), pY + 20);
		c.drawRect(r, paint);

		// Placed from the right edge by its image width; checkTouchScreen saves the game and ends
		// the map on this button.
		this.acceptButton.moveTo(c.getWidth()
				- this.menuButtonTransparentImage.getWidth(), 1);
		this.acceptButton.draw(c);

		paint.setTextAlign(Paint.Align.CENTER);
		paint.setARGB(0xff, 255, 255, 255);
		c.drawText("-- " + TEXT.pause + " --", c.getWidth() / 2, pY, paint);
		paint.setARGB(0xaa, 255, 255, 255);

		// The toggles are shown here so their clicks count while paused; the main menu hides them
		// again outside the options level.
		this.soundButton.show();
		this.soundButton.draw(c);
		this.soundButton.moveTo(0, 0);

		this.musicButton.show();
		this.musicButton.draw(c);

		this.musicButton.moveTo(110, 0);
	}

	/**
	 * Draws the game to the given Canvas
	 */
	private void doDraw(Canvas canvas) {
		// All drawing happens in paint.
		paint(canvas);
		canvas.save();
		canvas.restore();
	}

	/**
	 * Type 0 recycles the map bitmap; any other type does nothing, including the 1 passed by the
	 * level intro.
	 */
	public void recycleMemory(int pTyp) {
		if (pTyp == 0) {
			this.layer0.recycle();
		}
	}

	/**
	 * A first tap on a tower button only selects it and remembers it; tapping the same button
	 * again builds it on the cursor field through useMenu and closes the popup. Because
	 * lastTowerMenu outlives the popup, the first tap after reopening on the button used last time
	 * builds at once.
	 */
	public void checkTowerButton(int pNr) {
		if (pNr >= 0) {
			if (this.lastTowerMenu != pNr) {
				spielfeld.selectedMenu = pNr;
				this.lastTowerMenu = pNr;
			} else {
				// Negative values mean no cell was hit, so nothing changes.
				spielfeld.selectedMenu = pNr;
				// BUTTON AKTION ALS MENUAKTION NOCHMAL DRAN
				useMenu(pNr, spielfeld.getcX(), spielfeld.getcY());
				switchIngamMenu(0);
			}
		}
	}

	/**
	 * Same select-then-commit rule for upgrade (7) and sell (8), remembered in lastUpgradeMenu.
	 */
	public void checkUpgradeButton(int pNr) {
		if (pNr >= 0) {
			if (this.lastUpgradeMenu != pNr) {
				spielfeld.selectedMenu = pNr;
				this.lastUpgradeMenu = pNr;
			} else {
				spielfeld.selectedMenu = pNr;
				// BUTTON AKTION ALS MENUAKTION NOCHMAL DRAN
				useMenu(pNr, spielfeld.getcX(), spielfeld.getcY());
				switchIngamMenu(0);
			}
		}
	}

	/**
	 * Central action handler keyed on game status. In menus it reads menuEbene and menuPunkt;
	 * while running, pX and pY are the field the action applies to. Every call ends by rebuilding
	 * the main menu for the resulting level.
	 */
	public void useMenu(int pAktion, int pX, int pY) {

		switch (spielfeld.getGameStatus()) {
		// Any main menu action restarts the trial button fade.
		case STATUS_MAINMENU:
			this.menuFader = 25;
			switch (spielfeld.menuEbene) {
			// Topmenu MAIN MENU
			case 0:
				// Top level: 0 opens the map list, 1 options, 2 help, 3 high scores, 4 the
				// difficulty list and 5 quit.
				switch (spielfeld.menuPunkt) {
				case 0: // Starte Spiel
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 1;
					// The level cheat unlocks maps 1 to 3 for difficulty 0 only.
					if (this.cheatLevel) {
						spielfeld.levelUnlock[0][1] = true;
						spielfeld.levelUnlock[0][2] = true;
						spielfeld.levelUnlock[0][3] = true;
					}
					break;
				case 1: // OPTIONEN
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 2;
					break;
				case 2: // HELP
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 3;
					break;
				case 3: // HIGHSCORE
					spielfeld.setGameStatus(STATUS_HIGHSCORE);
					break;
				case 4: // Level waehlen
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 5;
					break;
				case 5: // QUIT

					// Quit stops the music and raises quitNow.
					if (spielfeld.hgrMusic != null) {
						spielfeld.hgrMusic.stop();
					}
					this.quitNow = true;
					break;

				}
				break;

			// Leveldesign waehlen => STATUS_RUNNING
			case 1:
				// Map list: map 0 always starts, using backdrop 3. Maps 1 to 3 need their unlock
				// flag for the current difficulty, and maps 1 and 3 open the trial page in trial
				// builds. Any other item goes back to the top.
				switch (spielfeld.menuPunkt) {
				case 0:
					this.setMenuImage(3);
					startLevel(0);
					break;

				case 1:
					if (spielfeld.levelUnlock[spielfeld.getCurrentLevel()][1]) {
						if (TEXT.isTrial) {
							spielfeld.setGameStatus(STATUS_TRIALINFOS);
						} else {
							startLevel(1);
						}
					} else {
						spielfeld.startMenuNachricht(TEXT.levelNotUnlocked, 1);
					}
					break;
				case 2:
					if (spielfeld.levelUnlock[spielfeld.getCurrentLevel()][2]) {
						startLevel(2);
					} else {
						spielfeld.startMenuNachricht(TEXT.levelNotUnlocked, 1);
					}
					break;
				case 3:
					if (spielfeld.levelUnlock[spielfeld.getCurrentLevel()][3]) {
						if (TEXT.isTrial) {
							spielfeld.setGameStatus(STATUS_TRIALINFOS);
						} else {
							startLevel(3);
						}
					} else {
						spielfeld.startMenuNachricht(TEXT.levelNotUnlocked, 1);
					}
					break;
				default:
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					break;
				}
				break;

			// OPTIONEN MENU
			case 2:
				// Sprache
				switch (spielfeld.menuPunkt) {
				// Options items 0 to 3 set that language, show a confirmation, return to the top
				// level and update the toggle texts; any other item just returns.
				case 0:
					TEXT.changeLanguage(0);
					spielfeld.startMenuNachricht(TEXT.languageChanged, 0);
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					this.refreshButtonText();
					break;
				case 1:
					TEXT.changeLanguage(1);
					spielfeld.startMenuNachricht(TEXT.languageChanged, 0);
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					this.refreshButtonText();
					break;
				case 2:
					TEXT.changeLanguage(2);
					spielfeld.startMenuNachricht(TEXT.languageChanged, 0);
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					this.refreshButtonText();
					break;
				case 3:
					TEXT.changeLanguage(3);
					spielfeld.startMenuNachricht(TEXT.languageChanged, 0);
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					this.refreshButtonText();
					break;
				default:
					// zurueck
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					break;
				}
				break;

			// H E L P - M E N U
			case 3:
				// Help: 0 starts the tutorial pages, 1 the tower info pages, 2 the credits;
				// anything else returns to the top.
				switch (spielfeld.menuPunkt) {
				case 0: // Anleitung
					spielfeld.setGameStatus(STATUS_HELP_0);
					break;
				case 1: // Towers
					spielfeld.setGameStatus(STATUS_INFO_0);
					break;
				case 2: // Credits
					spielfeld.setGameStatus(350);
					break;
				default:
					// zurueck
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					break;
				}
				break;

			// Level auswahl
			case 5:
				// Difficulty items 0 to 3 set the current level and announce it; the menu stays on
				// this list until another item returns to the top.
				switch (spielfeld.menuPunkt) {
				case 0:
					spielfeld.setCurrentLevel((byte) 0);
					spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()],	0);
					break;
				case 1:
					spielfeld.setCurrentLevel((byte) 1);
					spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()],	0);
					break;
				case 2:
					spielfeld.setCurrentLevel((byte) 2);
					spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()],	0);
					break;
				case 3:
					spielfeld.setCurrentLevel((byte) 3);
					spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()],	0);
					break;
				default:
					spielfeld.menuPunkt = 0;
					spielfeld.menuEbene = 0;
					break;
				}
				break;
			}
			break;
		case STATUS_RUNNING:

			// With the popup open the selected item is carried out and the popup flag cleared;
			// with it closed the flag is only raised.
			if (spielfeld.isMenuActive()) {

				// Build rule: the field code must be 0 to 9. Crystals are checked first, then
				// gold, then the template's remaining stock, and each failure gives its own
				// message.
				if (spielfeld.selectedMenu < 7) {
					if (spielfeld.getMyField()[pX][pY].getLayer()[1] >= 0
							&& spielfeld.getMyField()[pX][pY].getLayer()[1] < 10) {

						if (spielfeld.getCrystals() >= spielfeld.myTower[spielfeld.selectedMenu].crystalCost) {
							if (spielfeld.getGold() >= spielfeld.myTower[spielfeld.selectedMenu]
									.getCost()) {

								// On success both costs and one unit of stock are taken. With 240
								// gold, cost 100, no crystal cost and a stock of 2, this leaves
								// 140 gold and a stock of 1.
								if (spielfeld.myTower[spielfeld.selectedMenu].maxNumber > 0) {
									// TowerFactory makes a new tower of the template's type, so
									// the template in myTower itself is not placed on the board.
									spielfeld.putTower(
											TowerFactory.getTower(
													spielfeld.myTower[spielfeld.selectedMenu]
															.getTowerTyp(), spielfeld,	this.context), pX, pY);
									spielfeld.setGold(spielfeld.getGold()
											- spielfeld.myTower[spielfeld.selectedMenu]
													.getCost());
									spielfeld
											.setCrystals(spielfeld.getCrystals() - spielfeld.myTower[spielfeld.selectedMenu].crystalCost);
									spielfeld.myTower[spielfeld.selectedMenu].maxNumber--;

									if (spielfeld.playSound && spielfeld.workingSound != null) {
										spielfeld.workingSound.start();
									}
								} else {
									spielfeld.startMessage(TEXT.notAviable0, TEXT.notAviable1, "", 2);
								}
							} else {
								spielfeld.startMessage(TEXT.notEnough, TEXT.enoughGold, "", 2);
							}
						} else {
							spielfeld.startMessage(TEXT.notEnough, TEXT.enoughCrystals, "", 2);
						}
					} else {
						spielfeld.startMessage(TEXT.cannotBuild0,
								TEXT.cannotBuild1, "", 2);
					}
				} else if (spielfeld.selectedMenu == 7) {

					// UPGRADE TUERME
					if (spielfeld.towerAt(-1, -1) != null && spielfeld.getMyField()[pX][pY].getUpgradeLevel() >= 0) {

						// Upgrade: the gold from chkUpgradeCost is taken and the field's level
						// goes up by one, so level 2 becomes 3 and the message shows level 3.
						int tmpInt = spielfeld.chkUpgradeCost(-1, -1);
						if (spielfeld.getGold() >= tmpInt) {

							spielfeld.setGold(spielfeld.getGold() - tmpInt);
							if (spielfeld.getMyField()[pX][pY].getUpgradeLevel() < 0) {
								spielfeld.getMyField()[pX][pY].setUpgradeLevel(1);
							} else {
								spielfeld.getMyField()[pX][pY].setUpgradeLevel(spielfeld.getMyField()[pX][pY].getUpgradeLevel() + 1);
							}

							spielfeld.startMessage(TEXT.upgrade, TEXT.toLevel	+ " " + spielfeld.getMyField()[pX][pY].getUpgradeLevel(),	"", 2);
						} else {
							spielfeld.startMessage(TEXT.notEnough,	TEXT.enoughGold, "", 2);
						}
					} else {
						spielfeld.startMessage(TEXT.nothingTo, TEXT.upgrade, "", 2);
					}

				} else if (spielfeld.selectedMenu == 8) {
					// SELL, ausser InWall Towers
					if (spielfeld.towerAt(-1, -1) != null) {
						// Sell: the sell price is added, the field code goes back to 0 (buildable
						// again) and its tower is removed; code 110 towers are skipped.
						if (spielfeld.getMyField()[pX][pY].getLayer()[1] != 110) {
							// Turm verkaufen
							spielfeld.setGold(spielfeld.getGold()	+ spielfeld.chkSellPrice(-1, -1));
							spielfeld.startMessage(TEXT.soldFor, (spielfeld.chkSellPrice(-1, -1) + " gold"), "", 2);
							spielfeld.getMyField()[pX][pY].getLayer()[1] = 0;
							spielfeld.getMyField()[pX][pY].setTower(null);
						}

					}
				} else if (spielfeld.selectedMenu == 9) {
					// Item 9 toggles pause without changing the pause button icon.
					if (spielfeld.isGamePause()) {
						spielfeld.setGamePause(false);
					} else {
						spielfeld.setGamePause(true);
					}
				} else {
					spielfeld.startMessage(TEXT.notAviable0,
							TEXT.notAviable1, "", 2);
				}
				spielfeld.setMenuActive(false);
			} else {
				// Menu noch nicht aktiv
				spielfeld.setMenuActive(true);
			}

			// After the action above, the control set is picked from the popup flag;
			// switchIngamMenu sets the flag again.
			if (spielfeld.isMenuActive()) {
				this.switchIngamMenu(0);
			} else {
				this.switchIngamMenu(1);
			}
			break;
		// End screens return to the main menu with backdrop 1.
		case STATUS_END_WIN:
		case STATUS_END_LOST:
			// main Menu auswaehlen
			spielfeld.setGameStatus(STATUS_MAINMENU);
			this.setMenuImage(1);
			break;

		// HELP
		case STATUS_HELP_0:
		// Tutorial pages 200 to 203 step forward; page 204 returns to the help menu, so pages 205
		// and 206 are not reached this way.
		case STATUS_HELP_1:
		case STATUS_HELP_2:
		case STATUS_HELP_3:
			spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
			break;

		case STATUS_HELP_4:
			spielfeld.setGameStatus(STATUS_MAINMENU);
			spielfeld.menuPunkt = 0;
			spielfeld.menuEbene = 3;
			break;

		// INFO Towers
		case STATUS_INFO_0:
		// Tower info pages 300 to 305 step forward and 306 returns to the help menu.
		case STATUS_INFO_1:
		case STATUS_INFO_2:
		case STATUS_INFO_3:
		case STATUS_INFO_4:
		case STATUS_INFO_5:
			spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
			break;

		case STATUS_INFO_6:
			spielfeld.setGameStatus(STATUS_MAINMENU);
			spielfeld.menuPunkt = 0;
			spielfeld.menuEbene = 3;
			break;

		// Credits run 350, 351, then back to the help menu.
		case 350:
			spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
			break;
		case 351:
			spielfeld.setGameStatus(STATUS_MAINMENU);
			spielfeld.menuPunkt = 0;
			spielfeld.menuEbene = 3;
			break;
		// Returning from high scores keeps the top level with item 3 highlighted as menuPunkt.
		case STATUS_HIGHSCORE:
			spielfeld.menuPunkt = 3;
			spielfeld.menuEbene = 0;
			spielfeld.setGameStatus(STATUS_MAINMENU);
			break;
		case STATUS_LEVELINTRO:
			spielfeld.setGameStatus(STATUS_RUNNING);
			// Type 1 recycles nothing, so the map bitmap stays loaded for running.
			this.recycleMemory(1);

			break;

		// The message screen returns to whatever menu level the board stored in nextMenu.
		case STATUS_MESSAGE:
			spielfeld.menuPunkt = 0;
			spielfeld.menuEbene = spielfeld.nextMenu;
			spielfeld.setGameStatus(STATUS_MAINMENU);
			this.setMenuImage(1);
			break;
		case STATUS_TRIALINFOS:
			spielfeld.menuPunkt = 0;
			spielfeld.menuEbene = 0;
			spielfeld.setGameStatus(STATUS_MAINMENU);
			break;
		// startLevel sets the next status itself: the load-or-restart prompt or the level intro.
		case STATUS_GAMEPLAY_INFOS:
			startLevel(0);
			this.setMenuImage(1);
			break;
		}

		// Rebuilding here keeps the menu slots in step with the new menuEbene.
		this.makeMenu(spielfeld.menuEbene);
	}

	/**
	 * Returns 1 only on the top main menu level; a caller can take that as leave. While running it
	 * toggles pause, in a submenu it goes back to the top level, and in every other status it
	 * returns 0.
	 */
	public int checkBackButton() {
		int i = 0;
		if (spielfeld.getGameStatus() == STATUS_AUTOLOAD) {
			i = 0;
		} else if (spielfeld.getGameStatus() == STATUS_RUNNING) {
			this.switchPause();
		} else if (spielfeld.getGameStatus() == STATUS_MAINMENU) {
			if (spielfeld.menuEbene > 0) {
				spielfeld.menuPunkt = 0;
				spielfeld.menuEbene = 0;
				this.makeMenu(spielfeld.menuEbene);
			} else {
				i = 1;
			}
		} else {
			i = 0;
		}
		return i;
	}

	/**
	 * Toggles the board's pause flag and swaps the pause button between the pause and play icons.
	 */
	public void switchPause() {
		if (spielfeld.isGamePause()) {
			spielfeld.setGamePause(false);
			this.pauseButton.setImage(this.ImagePause);
		} else {
			spielfeld.setGamePause(true);
			this.pauseButton.setImage(this.ImagePlay);
		}
	}

	/**
	 * Sets both toggle texts from the board's current flags in the current language.
	 */
	public void refreshButtonText() {
		if (spielfeld.getPlayMusic()) {
			this.musicButton.setText(TEXT.music + ": " + TEXT.on);
		} else {
			this.musicButton.setText(TEXT.music + ": " + TEXT.off);
		}

		if (spielfeld.getPlaySound()) {
			this.soundButton.setText(TEXT.sound + ": " + TEXT.on);
		} else {
			this.soundButton.setText(TEXT.sound + ": " + TEXT.off);
		}
	}

	/**
	 * Turning music off stops the player. Turning it on releases the old player, creates a new one
	 * from the raw resource and starts it. The board flag and button text follow the new state
	 * either way.
	 */
	public void switchMusic() {
		if (spielfeld.getPlayMusic()) {
			spielfeld.setPlayMusic(false);
			this.musicButton.setText(TEXT.music + ": " + TEXT.off);
			if (spielfeld.hgrMusic != null) {
				spielfeld.hgrMusic.stop();
			}
		} else {
			// With no player on the board, only the flag and text change and nothing starts.
			if (spielfeld.hgrMusic != null) {
				spielfeld.hgrMusic.release();
				spielfeld.hgrMusic = MediaPlayer.create(context,
						R.raw.fd_musik);

				// prepare errors are only printed, and start is still called.
				try {
					spielfeld.hgrMusic.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				spielfeld.hgrMusic.start();
			}
			spielfeld.setPlayMusic(true);
			this.musicButton.setText(TEXT.music + ": " + TEXT.on);
		}
	}

	/**
	 * Flips the sound flag and its button text; every sound call in this class checks playSound
	 * first.
	 */
	public void switchSound() {
		if (spielfeld.getPlaySound()) {
			spielfeld.setPlaySound(false);
			this.soundButton.setText(TEXT.sound + ": " + TEXT.off);
		} else {
			spielfeld.setPlaySound(true);

			this.soundButton.setText(TEXT.sound + ": " + TEXT.on);
		}
	}

	/**
	 * Initialize game field
	 */
	public void startLevel(int pLevelNr) {

		// Clears monsters and resets board statistics, cursor to (1, 1), selection, timers and
		// pause before the map is set up, so no state carries over from the last map.
		spielfeld.removeAllMonster();
		
		// ///////////////////////
		// Bitmaps Level laden
		// ///////////////////////
		Resources res = this.context.getResources();
		spielfeld.cheated = false;
		gameTimer = 0;
		ticker = 0;
		spielfeld.resetStats();
		spielfeld.setcX(1);
		spielfeld.setcY(1);
		spielfeld.selectedMenu = 0;

		// currentMap holds the map index that the end screens, the level intro and the save check
		// use.
		spielfeld.currentMap = pLevelNr;
		spielfeld.setGamePause(false);

		// A difficulty that was never chosen counts as 0 for gold and save lookups.
		if (spielfeld.getCurrentLevel() < 0) {
			spielfeld.setCurrentLevel((byte) 0);
		}

		switch (pLevelNr) {
		case 0:
			// The old map bitmap is recycled before the new one is decoded, so layer0 must already
			// exist from the loading status.
			this.layer0.recycle();


			this.layer0 = BitmapFactory.decodeResource(res,	R.drawable.map_01);
			
			// Two 10 by 10 code tables for the map, passed straight to Board.initBoard.
			spielfeld.initBoard(new short[][] {
					{ 9, 8, 6, 7, 8, 7, 6, -1, 3, 8 },
					{ 1, 1, 2, 8, 9, 8, -1, -1, 3, 7 },
					{ 7, 8, 3, 9, 8, 0, 1, 1, 4, 8 },
					{ -1, -1, 3, 8, 7, 3, 8, 7, 6, -1 },
					{ 8, 7, 3, 9, 8, 3, 7, 6, 7, -1 },
					{ 9, 8, 3, 8, 9, 5, 1, 2, 6, 8 },
					{ 9, 8, 3, 6, 6, 7, 6, 3, 6, 9 },
					{ 8, 7, 3, -1, 6, 6, -1, 3, 7, 8 },
					{ 7, -1, 5, 2, 6, 0, 1, 4, 6, 9 },
					{ 9, -1, -1, 5, 1, 4, 8, 6, 7, 9 } }, new short[][] {
					
					{ 13, 26, -1, 7, -1, -1, 4, 5, -2, 4 },
					{ -2, -2, -2, 28, -1, 29, 7, 4, -2, 5 },
					{ 26, 5, -2, 5, -1, -2, -2, -2, -2, 4 },
					{ -1, 4, -2, 4, -1, -2, 4, -1, 18, 19 },
					{ -1, -1, -2, 2, -1, -2, 3, 5, -1, 27 },
					{ 15, 27, -2, 3, -1, -2, -2, -2, 2, 22 },
					{ 29, 3, -2, 4, -1, -1, 8, -2, 4, 28 },
					{ -1, 4, -2, 3, -1, 4, 2, -2, 5, 4 },
					{ 3, 5, -2, -2, -1, -2, -2, -2, 3, 15 },
					{ -1, 4, 3, -2, -2, -2, 4, 5, 4, 14 } });

			// Map Attributes
			// Game Balancing -> gold
			if (spielfeld.getCurrentLevel() == 0) {
				// Starting gold falls with difficulty: 240, 200, 160, then 140 for any higher
				// level. Trial builds add 20, so difficulty 2 in a trial starts with 180.
				spielfeld.setGold(240);
			} else if (spielfeld.getCurrentLevel() == 1) {
				spielfeld.setGold(200);
			} else if (spielfeld.getCurrentLevel() == 2) {
				spielfeld.setGold(160);
			} else {
				spielfeld.setGold(140);
			}
			
			if (TEXT.isTrial) spielfeld.setGold(spielfeld.getGold()+20);
			
			spielfeld.setCrystals(0);
			spielfeld.setStartPos(0, 1, 1);
			
			// Restart field for a dead worker; the death handling in doGamePlay moves the worker
			// there.
			spielfeld.setRestartPos(2, 0);
			spielfeld.startMessage("'" + TEXT.menu[1][pLevelNr]	+ "'", TEXT.beginnt, TEXT.beginnt2, 4);

			break;
		case 1:
			this.layer0.recycle();

			this.layer0 = BitmapFactory.decodeResource(res, R.drawable.map_02);
		
			spielfeld.initBoard(new short[][] {
					{ 8, 9, 8, 7, 6, 7, 7, 3, 9, -1 },
					{ 9, 8, 0, 1, 1, 2, 6, 5, 2, -1 },
					{ 8, 7, 3, 6, 6, 3, 7, 6, 3, 8 },
					{ 9, 6, 3, 8, 7, 5, 2, 7, 3, 9 },
					{ 1, 1, 4, 7, 8, 7, 3, 8, 3, 8 },
					{ 7, 8, 9, 7, 6, 0, 4, 7, 3, 7 },
					{ 6, 0, 1, 1, 1, 4, -1, 6, 3, 6 },
					{ 7, 3, 6, 7, 8, 9, 8, 7, 3, 7 },
					{ 6, 5, 1, 1, 1, 1, 1, 1, 4, 8 },
					{ 7, 6, 7, 8, 9, 7, 6, 7, 8, 9 } }, new short[][] {
				
					{ 24, 24, 24, 25, 26, 8, 1, -2, 13, -1 },
					{ 27, 5, -2, -2, -2, -2, 3, -2, -2, 9 },
					{ 23, 22, -2, 6, 3, -2, 3, 2, -2, 1 },
					{ 18, 19, -2, 5, 4, -2, -2, 6, -2, 2 },
					{ -2, -2, -2, 3, 4, 5, -2, 8, -2, 5 },
					{ 23, 25, 5, 3, 5, -2, -2, 6, -2, 6 },
					{ 26, -2, -2, -2, -2, -2, 5, 7, -2, 7 },
					{ 3, -2, 1, 2, 3, 4, 6, 4, -2, 3 },
					{ -1, -2, -2, -2, -2, -2, -2, -2, -2, 2 },
					{ -1, -1, 7, 4, 6, 7, 2, 1, 2, 1 } });

			// Map Attributes
			
			if (spielfeld.getCurrentLevel() == 0) spielfeld.setGold(300);
			else if (spielfeld.getCurrentLevel() == 1) spielfeld.setGold(280);
			else if (spielfeld.getCurrentLevel() == 2) spielfeld.setGold(180);
			else spielfeld.setGold(160);
			
			// Map 1 gives trial builds 80 extra gold.
			if (TEXT.isTrial) spielfeld.setGold(spielfeld.getGold()+80);
			

			spielfeld.setStartPos(0, 4, 1);
			spielfeld.setRestartPos(2, 0);

			break;

		case 2:
			this.layer0.recycle();

			this.layer0 = BitmapFactory.decodeResource(res, R.drawable.map_03);
			
			spielfeld.initBoard(new short[][] {
					{ 6, 7, 8, 9, 8, 7, 6, 7, 6, 7 },
					{ 7, 0, 1, 1, 1, 2, 6, 0, 1, 1 },
					{ 6, 3, 6, 7, 6, 3, 7, 3, 6, 7 },
					{ 7, 3, 7, 8, 7, 3, 6, 3, 7, 6 },
					{ 8, 3, 8, 9, 9, 3, 8, 3, 6, 8 },
					{ 7, 3, 7, 8, 6, 3, 7, 5, 2, 7 },
					{ 8, 5, 1, 2, 7, 3, 6, 7, 3, 7 },
					{ 9, 6, 6, 3, 8, 5, 1, 1, 4, 6 },
					{ 8, 9, 8, 3, 7, 6, 7, 8, 7, 6 },
					{ 7, 8, 7, 3, 6, 6, 6, 7, 7, 7 } }, new short[][] {

					{ 27, 14, 12, 22, 9, 20, 7, 8, 7, 6 },
					{ 1, -2, -2, -2, -2, -2, -1, -2, -2, -2 },
					{ 8, -2, 9, 1, 0, -2, -1, -2, 3, 2 },
					{ 11, -2, -1, 4, -1, -2, 0, -2, 4, -1 },
					{ 7, -2, -1, 8, -1, -2, 1, -2, 5, -1 },
					{ 2, -2, 6, 9, 3, -2, 2, -2, -2, 6 },
					{ 6, -2, -2, -2, 7, -2, 3, 2, -2, 5 },
					{ 5, 7, 8, -2, 6, -2, -2, -2, -2, 4 },
					{ 23, 25, -1, -2, -1, -1, 7, -1, -1, -1 },
					{ 11, 15, 14, -2, 13, -1, 6, 1, -1, -1 } });

			// Map Attributes
			// Game Balancing -> gold
			if (spielfeld.getCurrentLevel() == 0) spielfeld.setGold(260);
			else if (spielfeld.getCurrentLevel() == 1) spielfeld.setGold(230);
			else if (spielfeld.getCurrentLevel() == 2) spielfeld.setGold(190);
			else spielfeld.setGold(180);
			
			spielfeld.setCrystals(0);

			// Maps 2 and 3 also reset totalCrystals.
			spielfeld.totalCrystals = 0;
			spielfeld.setStartPos(3, 9, 0);
			spielfeld.setRestartPos(2, 0);

			break;

		case 3:
			this.layer0.recycle();

			this.layer0 = BitmapFactory.decodeResource(res, R.drawable.map_04);
		
			spielfeld.initBoard(new short[][] {
					{ 0, 1, 1, 2, 6, 6, 5, 1, 2, 6 },
					{ 3, 6, 6, 5, 2, 6, 7, 6, 5, 2 },
					{ 3, 7, 6, 6, 3, 7, 6, 7, 6, 3 },
					{ 3, 6, 7, 8, 3, 6, 6, 0, 1, 4 },
					{ 5, 1, 2, 6, 3, 6, 6, 3, 6, 6 },
					{ 8, 6, 3, 7, 5, 2, 6, 5, 2, 6 },
					{ 7, 6, 3, 6, 6, 3, 6, 7, 3, 7 },
					{ 6, 0, 4, 7, 6, 3, 6, 6, 3, 6 },
					{ 8, 3, 6, 6, 6, 5, 2, 7, 5, 2 },
					{ 7, 3, 6, 7, 8, 7, 5, 1, 1, 4 } }, new short[][] {

					{ -2, -2, -2, -2, 9, 11, -2, -2, -2, 8 },
					{ -2, 11, 2, -2, -2, 9, 21, 9, -2, -2 },
					{ -2, 3, 8, 1, -2, 8, 5, 12, 5, -2 },
					{ -2, 7, 11, 8, -2, 6, 9, -2, -2, -2 },
					{ -2, -2, -2, 9, -2, 2, 7, -2, 4, 6 },
					{ 8, 1, -2, 3, -2, -2, 8, -2, -2, 9 },
					{ 1, 4, -2, 2, 9, -2, 7, 8, -2, 20 },
					{ 5, -2, -2, 3, 8, -2, 7, 9, -2, 26 },
					{ 23, -2, 24, 25, 6, -2, -2, 7, -2, -2 },
					{ 28, -2, 16, 10, 29, 12, -2, -2, -2, -2 } });

			// Map Attributes
			// Game Balancing -> gold
			if (spielfeld.getCurrentLevel() == 0) spielfeld.setGold(240);
			else if (spielfeld.getCurrentLevel() == 1) spielfeld.setGold(180);
			else if (spielfeld.getCurrentLevel() == 2) spielfeld.setGold(170);
			else spielfeld.setGold(160);
			
			spielfeld.setCrystals(0);
			spielfeld.totalCrystals = 0;

			spielfeld.setStartPos(1, 9, 0);
			spielfeld.setRestartPos(5, 0);
			break;
		}
		// The gold cheat is added after the map's starting values.
		if (this.cheatGold) {
			spielfeld.addCrystals(100);
			spielfeld.addGold(1000);
		}

		spielfeld.startMessage("'" + TEXT.menu[1][pLevelNr] + "'",	TEXT.beginnt, TEXT.beginnt2, 4);
		
		// Nachsehen ob gespeichertes Spiel vorhanden ist
		SharedPreferences game = Activity.getSharedPreferences(FrontierDefence.SAVE_NAME, Context.MODE_PRIVATE);

		// The save counts as matching when its stored difficulty and map equal the new ones.
		// getInt falls back to 0 when a key is missing, so with no save at all difficulty 0, map 0
		// still shows the prompt.
		if (game.getInt("b_currentLevel", 0)==spielfeld.getCurrentLevel() && game.getInt("b_currentMap", 0)==pLevelNr) {
			// The prompt's resume choice loads the save; restart keeps the board prepared here.
			spielfeld.setGameStatus(STATUS_LOAD_OR_RESTART);
		} else {
			spielfeld.setGameStatus(STATUS_LEVELINTRO);
		}
	}

	public Board getSpielfeld() {
		return spielfeld;
	}
	
	/**
	 * Swaps the board used from the next loop pass on; buttons and menus built earlier stay.
	 */
	public void setSpielfeld(Board spielfeld) {
		this.spielfeld = spielfeld;
	}
}
