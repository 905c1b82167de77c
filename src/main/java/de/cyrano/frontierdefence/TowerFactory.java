/*
 * Creates Tower objects by type, decoding each type's bitmaps from app resources only on the first
 * request and keeping them in static arrays. Every later tower of that type reuses the same Bitmap
 * objects. getTower switches on the type constant and fills the matching cache if it is still
 * null. It then builds the Tower from the sprites, two ints, a flag and the board, and applies the
 * type's fixed numbers through initTower. The caches are static, so they are shared by all callers
 * for the life of the class.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.cyrano.kingdomdefense.R;

/**
 * Die Tower Factory dient dazu neue Türme zu erstellen.
 * Die Factory bedient sich dabei private static verwalteter Bitmaparrays. Die benötigten Bitmaps werden dabei nur einmal geladen und innerhalb der Türme
 * weiter benutzt. Die Factory verhindert ein mehrfaches Laden der Bitmaps.
 */
public class TowerFactory {

    /**
     * Each array caches the decoded frames of one tower type, and null means not loaded yet. This
     * class never clears or reloads an array once it is set, so the bitmaps come from the
     * resources of whichever Context was passed on that type's first request.
     */
    private static Bitmap[] sprites0=null;
    private static Bitmap[] sprites2=null;
    private static Bitmap[] sprites3=null;
    private static Bitmap[] sprites4 = null;
    private static Bitmap[] sprites5 = null;
    private static Bitmap[] sprites6 = null;
    private static Bitmap[] sprites7 = null;
    private static Bitmap[] sprites8 = null;
    private static Bitmap[] sprites9 = null;
    private static Bitmap[] sprites10 = null;
    private static Bitmap[] sprites11 = null;
    private static Bitmap[] sprites12 = null;

    /**
     * The result is a new Tower on every call, but the sprite array inside it is shared with all
     * earlier towers of the same type. currentContext is only read when that type's cache is still
     * null.
     */
    public static Tower getTower(int aWhichTower, Board board, Context currentContext){
		Tower tower;
		
            switch(aWhichTower){
			
			case Tower.KANONEN_TURM:
				// The first cannon tower decodes four frames. Every later one skips straight to
				// construction with the cached array.
				if(sprites2==null){
					sprites2=new Bitmap[4];
					sprites2[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_2_0);
					sprites2[1]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_2_1);
					sprites2[2]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_2_2);
					sprites2[3]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_2_3);
				}
				tower = new Tower(sprites2,1,2,false,board);
				tower.initTower(Tower.KANONEN_TURM, 72, 1, 0,120,30,0,1,true,false,0);
				break;
			
			case Tower.ANTI_AIR_TURM:
				if(sprites3==null){
						sprites3=new Bitmap[4];
						sprites3[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_3_0);
						sprites3[1]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_3_1);
						sprites3[2]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_3_2);
						sprites3[3]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_3_3);
				}
				tower = new Tower(sprites3,1,3,false,board);
				tower.initTower(Tower.ANTI_AIR_TURM, 44, 2, 0,100,0,16,2,false,false,0); 
				break;
			
			case Tower.ELEKTRO_TURM:
				if(sprites4==null){
					// Single-image types still use an array, here of length 1, so Tower always
					// receives a Bitmap array.
					sprites4=new Bitmap[1];
            		sprites4[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_4);
				}
				tower = new Tower(sprites4,15,9,true,board);
				tower.initTower(Tower.ELEKTRO_TURM, 104, 1, 3,200,44,44,3,false,true,0); 
				break;
			
			case Tower.MORTAR_TURM:
				if(sprites5==null){
					sprites5=new Bitmap[4];
					sprites5[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_5_0);
					sprites5[1]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_5_1);
					sprites5[2]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_5_2);
					sprites5[3]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_5_3);
				}
				tower = new Tower(sprites5,1,5,false,board);
				tower.initTower(Tower.MORTAR_TURM, 192, 3, 4,350,40,0,4,true,false,0); 
				break;	
			
			case Tower.MAGIER_TURM:
				if(sprites6==null){
					sprites6 =new Bitmap[1];
					sprites6[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_6_0);
				}
				tower = new Tower(sprites6,15,17,true,board);
				tower.initTower(Tower.MAGIER_TURM, 92, 1, 5,260,30,30,5,true,false,2); 
				break;
	
			case Tower.ULTIMATE_TURM:
				if(sprites7 ==null){
					sprites7 =new Bitmap[1];
					sprites7[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_7_0);
				}
				tower = new Tower(sprites7,15,18,true,board);
				tower.initTower(Tower.ULTIMATE_TURM, 240, 4, 7,400,34,34,6,true,true,1); 
				// Only this type also gets setMaxNumber, called with 1, after initTower.
				tower.setMaxNumber((short)1);
				break;
				
			case Tower.TEDDY_TURM:
				if(sprites11 ==null){
					sprites11 =new Bitmap[1];
					sprites11[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_11);
				}
				tower = new Tower(sprites11,1,1,true,board);
				tower.initTower(Tower.TEDDY_TURM, 50, 2, 0,100,22,22,0,false,false,0); 
				break;
			case Tower.FEUERFELD_TURM:
				if(sprites12 ==null){
					sprites12 =new Bitmap[1];
					sprites12[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_12);
				}
				tower = new Tower(sprites12,1,3,true,board);
				// Besides its type constant, this tower passes only 9, 1 and false flags to
				// initTower. All other values are zero.
				tower.initTower(Tower.FEUERFELD_TURM, 0, 0, 0,0,9,0,1,false,false,0); 
				break;
					
			case Tower.DUMMY1_TURM:
				if(sprites8 ==null){
					sprites8 =new Bitmap[1];
					sprites8[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_8);
				}
				tower = new Tower(sprites8,1,1,true,board);
				// The three dummy types differ only in bitmap and type constant. Every number and
				// flag passed to initTower is zero or false.
				tower.initTower(Tower.DUMMY1_TURM, 0, 0, 0,0,0,0,0,false,false,0); 
				break;
				
			case Tower.DUMMY2_TURM:
				if(sprites9 ==null){
					sprites9 =new Bitmap[1];
					sprites9[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_9);
				}
				tower = new Tower(sprites9,1,1,true,board);
				tower.initTower(Tower.DUMMY2_TURM, 0, 0, 0,0,0,0,0,false,false,0); 
				break;
				
			case Tower.DUMMY3_TURM:
				if(sprites10 ==null){
					sprites10 =new Bitmap[1];
					sprites10[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_10);
				}
				tower = new Tower(sprites10,1,1,true,board);
				tower.initTower(Tower.DUMMY3_TURM, 0, 0, 0,0,0,0,0,false,false,0); 
				break;
			
			//Tower 0
			default:
				// Any value that matches no case, including unknown or negative ones, lands here.
				// It always yields a tower initialized as PFEIL_TURM, whatever number was passed
				// in.
				if(sprites0==null){
					sprites0=new Bitmap[4];
					sprites0[0]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_0_0);
					sprites0[1]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_0_1);
					sprites0[2]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_0_2);
					sprites0[3]=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.tower_0_3);
				}
				tower = new Tower(sprites0,1,3,false,board);
				tower.initTower(Tower.PFEIL_TURM, 52, 2, 0,80,14,12,0,false,false,0); 
				break;         
		}
		// Every branch, the default included, assigns tower before its break, so this method never
		// returns null.
		return tower;
	}
	
}
