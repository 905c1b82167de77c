/*
 * Holds all of the game's on-screen text as public static strings and string arrays, and fills
 * them for one of four languages when changeLanguage is called. Callers read the fields directly.
 * changeLanguage overwrites them in place, including the elements of the shared arrays, so any
 * reference already held to one of those arrays sees the new text. Until the first call, nearly
 * every string is empty and the tutorial and towerName entries hold digit strings, so
 * changeLanguage has to run before any text is shown. The codes are 0 for German, 2 for French, 3
 * for Russian and anything else for English, which matches the order of the language names in
 * menu[2].
 */
package de.cyrano.frontierdefence;

/**
 * The class has only static members, so no instance is needed. Every reader shares the same
 * fields, and one changeLanguage call switches the text for all of them.
 */
public class TEXT {

	/**
	 * Menu labels in a jagged table, one row per menu, with rows of 6, 5, 4, 4, 1, 5 and 3
	 * entries. changeLanguage rewrites rows 0, 1, 3 and 5 entry by entry and never writes row 2.
	 * Row 2 lists the language names in code order (Deutsch 0, English 1, Française 2, русский 3),
	 * so menu[2][i] labels the choice passed as changeLanguage(i), and each name stays in its own
	 * language whatever language is active.
	 */
	public static String[][] menu ={{"", "", "", "", "", ""},{"", "", "", "", ""},{"Deutsch","English","Française","русский"},{"","","",""},{""},{"","","","",""},{"","",""}};
	/**
	 * Two credit blocks. Each is one multi-line string broken with embedded \n. Every language
	 * branch replaces both entries.
	 */
	public static String[] credits = {"",""};
	/**
	 * Control help text, pre-wrapped with embedded \n breaks and set by every branch.
	 */
	public static String howToPlay="";

	/**
	 * Current language code. It starts at 1, the English code, even though no English text is
	 * loaded until changeLanguage runs. The method stores its int argument cast to byte but
	 * branches on the int itself, so values outside -128..127 are stored wrapped. For example, 257
	 * is stored as 1 and takes the English branch, while 256 is stored as 0, which reads as German
	 * even though English text is loaded.
	 */
	public static byte sprache=1;
	/**
	 * changeLanguage neither reads nor writes this flag, so it keeps its value across language
	 * switches.
	 */
	public static boolean isTrial=false;
	/**
	 * No code in this class reads or writes these integers, so changing the language leaves them
	 * as they are.
	 */
	public static int pivotX, pivotY,statsX, statsY, mainMenuY;
	/**
	 * Like the integers above, these are untouched by changeLanguage.
	 */
	public static short right, bottom;

	/**
	 * Single-string messages. All are empty except hiscore until changeLanguage fills them. Every
	 * branch assigns each of these fields except hiscore, which keeps "Hiscore" in every language.
	 * Several are halves of one message, such as notAviable0 with notAviable1, cannotBuild0 with
	 * cannotBuild1, and upgrade with toLevel, so both halves of a pair have to be translated
	 * together.
	 */
	public static String aktuell="", mainMenu="", startGameResume="", startGameRestart="",bonusGold="", youlost="", youwin="", score="", ground="", air="", stage="", newHS="", hiscore="Hiscore", leaveMap="", dontLeaveMap="",
	notAviable0="", notAviable1="",notEnough="", enoughGold="", enoughCrystals="",cannotBuild0="",cannotBuild1="", upgrade="", toLevel="",nothingTo="",soldFor="",buyFullVersion="",getFullVersion="",infosFullVersion="",gold="",kristalle="",pause="",
	levelNotUnlocked="",levelChanged="",languageChanged="",beginnt="",beginnt2="";
	/**
	 * Tutorial pages in reading order. The text runs across entries: in English, entry 2 ends with
	 * "Use the rare crystals that" and entry 3 continues "are dropped by shielded monsters". The
	 * five entries must therefore keep their count and order. Every branch replaces the initial
	 * digit strings.
	 */
	public static String[] tutorial={"0", "1", "2", "3", "4"};
	/**
	 * Seven tower descriptions, indexed the same way as towerName 0 to 6. In every branch, entry i
	 * describes the tower that towerName[i] names; for example, index 4 is the mortar in all four
	 * languages.
	 */
	public static String[] tutorialTowers={"", "", "", "", "","",""};
	/**
	 * Every branch writes indices 0 to 7: the seven towers in the same order as tutorialTowers,
	 * then a soldier unit at index 7.
	 */
	public static String[] towerName={"0", "1",  "2", "3", "4","5","6","7","8","9","10","11","12"};
	/**
	 * One intro per map, matched to menu[1] by index. In English, entry 2 tells of an undead army
	 * for map 2, "The Cemetery", and entry 3 of the whole enemy army for "Final Battle".
	 */
	public static String[] levelIntro={"","","",""};
	/**
	 * Labels for sound, music and their on and off states. Every branch sets all four, and French,
	 * Russian and English all use "on" and "off" as written.
	 */
	public static String sound="",music="",on="",off="";

	/**
	 * Picks a language by the exact value of pL and overwrites the text fields in place: 0 German,
	 * 2 French, 3 Russian, and any other value, including 1, negatives and values of 4 or more,
	 * English. Nothing is cleared first. Switching is complete only because each branch assigns
	 * the same set of fields; a field assigned in one branch but not the others would keep the
	 * previous language's text after a switch.
	 */
	public static void changeLanguage(int pL){
		// Stored before any text is written, so during the call sprache already names the new
		// language while the strings still hold the old one.
		sprache=(byte) pL;

		// German, code 0, matching menu[2][0]. No assignment in any branch reads another field, so
		// the order of assignments within a branch has no effect.
		if(pL==0){ // deutsch
			// Lines are split with \n, and some begin with a space to indent them. Blank lines
			// come from doubled \n.
			credits[0]="Kingdom Defense\nEntwickelt von\nNorthwind Studio\n www.northwind-studio.example\n\nVertrieben von\nMeridian Publishing\n www.meridian-publishing.example";
			credits[1]="\nAlle Rechte vorbehalten.\nViel Spaß mit unseren\nSpielen!";

			sound="Sound";
			music="Musik";
			bonusGold="Bonus Gold";
			kristalle="Kristalle";
			gold="Gold";
			on="an";
			off="aus";
			

			mainMenu="Hauptmenü";
			startGameResume="Spiel fortsetzen";
			startGameRestart="Spiel neu starten";			
			// Each branch writes all six entries of row 0 in the same slot order: map choice,
			// options, info, highscore, difficulty or level, and quit. A slot's meaning must stay
			// the same across languages.
			menu[0][0]="Kartenwahl";
			menu[0][1]="Optionen";
			menu[0][2]="Infos";
			menu[0][3]="Bestenliste";
			menu[0][4]="Schwierigkeit";
			menu[0][5]="Spiel verlassen";

			// Map names at indices 0 to 3 in map order, with the back entry in the last slot,
			// index 4.
			menu[1][0]="Bauernhöfe";
			menu[1][1]="Die Landstrasse";
			menu[1][2]="Auf dem Friedhof";
			menu[1][3]="Die finale Schlacht";
			menu[1][4]="Zurück";

			// Info submenu: introduction, towers, credits and back, which fills all four slots of
			// row 3.
			menu[3][0]="Einführung";
			menu[3][1]="Die Türme";
			menu[3][2]="Impressum";
			menu[3][3]="Zurück";

			// Difficulty names from easiest at index 0 to hardest at index 3, followed by the
			// confirm entry at index 4, the last of row 5's five slots.
			menu[5][0]="Einfach";
			menu[5][1]="Normal";
			menu[5][2]="Schwer";
			menu[5][3]="Heroisch";
			menu[5][4]="Fertig";

			//pause
			pause="Pause";

			// Each of these three prefixes ends in a colon and a space in all four languages, and
			// translations keep that ending.
			score="Punkte: ";
			ground="Boden: ";
			air="Luft: ";
			stage="Welle";
			youlost="Mission gescheitert!";
			youwin="Mission erfolgreich!";
			newHS="Neuer Highscore";

			//level intro
			beginnt="beginnt...";
			beginnt2="Auf zu den Waffen!";

			leaveMap="Speichern & Ausgang";
			dontLeaveMap="Weiterspielen";

			//aktionen Tower
			notAviable0="Nicht mehr";
			notAviable1="verfügbar!";
			// notEnough begins two different messages. It is completed either by enoughGold or by
			// enoughCrystals, so it has to read correctly before both.
			notEnough="Du hast nicht";
			enoughGold="genug Gold!";
			enoughCrystals="genug Kristalle!";
			// Neither half of this rule is a full sentence on its own. Here the sentence breaks
			// after "auf einem".
			cannotBuild0="Ein Turm kann nur auf einem";
			cannotBuild1="Baum errichtet werden!";
			upgrade="upgrade";
			toLevel="auf Level";
			nothingTo="Nichts zum";
			soldFor="verkauft für";

			//infos
			buyFullVersion="nur in der Gold Edition";
			getFullVersion="GoldEdition holen";
			
			// levelunlocked
			levelNotUnlocked="Die Karte ist noch nicht freigeschaltet!";
			
			//Schwierigkeit
			levelChanged="Schwierigkeitsgrad: ";
			
			// sprach
			languageChanged="Sprache: Deutsch";
			// Ends in a space, as aktuell does in every branch.
			aktuell="Aktuell: ";
			
			// how to play:
			howToPlay="Am besten kann man das Spiel mit\nbeiden Händen steuern. Mit dem\nroten Aktionsbutton unten links\nauf dem Display können Sie Türme\nbauen und upgraden. (Am besten\nmitdem linken Daumen) Mit dem\nSteuerkreuz unten rechts\nsteuern Sie den Helden.";
			
			// tutorial towers
			tutorialTowers[0]="Der Pfeilturm greift\nBoden und Luft\nEinheiten an, verursacht\naber relativ wenig Schaden,\nbesonders bei fliegenden\nMonstern.";
			tutorialTowers[1]="Der Kanonenturm\nist ideal gegen Massen, an\nMonstern, da er mehrere\nauf einmal trifft!";
			tutorialTowers[2]="Am besten geeignet\ngegen fliegende Biester\nist die Flugabwehr!";
			tutorialTowers[3]="Der Elektroturm ignoriert\nRüstungen und macht\nenorm viel Schaden auf\neinzelne, fliegende oder\nlaufende Monster.";
			tutorialTowers[4]="Der Mörser ist die\nmächtigere Variante des\nKanonenturms, da er\nweiter schießt und mehr\nSchaden verursacht.";
			tutorialTowers[5]="Der Magierturm trifft\nmehrere fliegende und\nnicht fliegende Monster\nauf einmal und verringert\ndessen Rüstung.";
			tutorialTowers[6]="Der Ultimaturm vereint\nalle anderen Türme in\neinem, kann aber nur\neinmal pro Karte gebaut\nwerden.";
			
			//Towername
			towerName[0]="Speerturm";
			towerName[1]="Kanonenturm";
			towerName[2]="Flugabwehr";
			towerName[3]="Elektroturm";
			towerName[4]="Mörser";
			towerName[5]="Magierturm";
			towerName[6]="Ultimaturm";
			towerName[7]="Soldat";
			
			//tutorial
			tutorial[0]="Du kannst deine\nSpielfigur frei über das\nSpielfeld bewegen und\nüberall dort, wo ein Baum\nsteht einen Turm bauen.\nTürme können aufgewertet\nund, mit Verlust, verkauft\nwerden. Achte auf heran-\nnahende Monster, da du\nbei Berührung stirbst und\ndu einen Ritter weniger hast.";
			// German entry 3 ends mid-sentence with "Bildschirm siehst du", and entry 4 opens with
			// "jederzeit", so these pages must stay adjacent and in order.
			tutorial[1]="Wenn ein Monster das Dorf\nerreicht tötet es ebenfalls\neine bestimmte Anzahl an\nEinwohnern. Wenn du keine\nmehr hast, ist das Spiel\nverloren. Versuche taktisch\nvorzugehen, da die Monster\nunterschiedliche Stärken und\nSchwächen haben. ";
			tutorial[2]="Informiere dich über die\nEigenarten der Türme, um\nbesser darauf eingehen zu\nkönnen. Einige Türme\nbenötigen Kristalle, um\ngebaut werden zu können,\nwelche nur selten von\nbesonders schweren\nMonster hinterlassen\nwerden. Setze sie daher\nmit Bedacht ein.";
			tutorial[3]="Verwende seltene Kristalle,\num mächtige Türme zu\nbauen, wie z.B. den\nUltimaturm. Der beste\nWeg, um die Schilde zu\ndeaktivieren sind Türme\nmit einem hohen\nFeuerrate, wie z.B.\nSpeertürme. Auf dem \nBildschirm siehst du";
			tutorial[4]="jederzeit deine Vorräte an\nGold und Kristallen, sowie\ndie restlichen Leben.\nHinweis: Speertürme sind\nsehr vielseitig und günstig.\nIn den ersten Wellen sollten\nsie genug Schaden machen!";
			
			//level intro
			levelIntro[0]="General! Ein Rudel Monster\nhat soeben unsere Grenze\nüberschritten!  Der König hat\neuch die Landesverteidigung\nin die Hände gelegt. Mögen\ndie Götter uns beistehen!";
			levelIntro[1]="Oh nein! Nachdem wir die\nersten Angriffe erfolgreich\nabgewendet haben, schicken\nsie nun ihre fliegenden\nKampfverbände. Bereitet\neuch auf Luftangriffe vor!\nVergesst aber später nicht\ndie Verteidigung gegen\nBoden Einheiten.";
			levelIntro[2]="Sir, unsere Scouts haben\nherausgefunden, dass unsere\nGegner auch Nekromanten\nhaben! Sie haben Massen\nan Zombies beschworen!\nSie sind bereits auf dem Weg\nhierher. Zu den Waffen!";
			levelIntro[3]="General, seht! Dort bei den\nHügeln! Der Feind hat seine\ngesamte Armee für den\nfinalen Angriff gerüstet. Diese\nSchlacht wird bestimmt\nTage dauern! Ich versuche\nden Männern Mut zu machen.\nMöge eure Taktik uns\nzum Sieg führen!";
			
			// Vollversion infos:
			infosFullVersion="In der Gold Edition erhalten Sie u.a.:"
							+"\n\nzahlreiche neue Monster"
						+"\nmit einzigartigen Fähigkeiten"
						+"\n\nrund 50 Stunden Spielspaß in"
						+"\nkomplett neuen Szenarien"
						+"\nmit unzähligen Monsterangriffen"
						+"\n\nkeine Bannerwerbung"
						+"\n\nunbegrenzte Updates,"
						+"\nmit neuem Inhalt"
						+"\nund neuen Features"
						+"\n\nund vieles mehr";
			
		} else if(pL==2){ //French
			// French, code 2, matching menu[2][2]. This branch assigns the same fields as the
			// German one, in a different order.
			startGameResume="Reprendre";
			startGameRestart="Recommencer";
			bonusGold="D'or de Bonus";
			credits[0]="Kingdom Defense\nDéveloppé par\nNorthwind Studio\n www.northwind-studio.example\n\nDistribué par\nMeridian Publishing\n www.meridian-publishing.example";
			credits[1]="\nTous droits réservés.\n";
			
			sound="Sons";
			music="Musique";
			kristalle="Cristaux";
			gold="Or";
			pause="Pause";
			on="on";
			off="off";

			mainMenu="Menu principal";
			menu[0][0]="Choisir une carte";
			menu[0][1]="Options";
			menu[0][2]="Infos";
			menu[0][3]="Meilleurs scores";
			menu[0][4]="Niveau";
			menu[0][5]="Quitter";

			// French map names, in the same index order as the other branches.
			menu[1][0]="Propriété";
			menu[1][1]="Route de campagne";
			menu[1][2]="Au cimetière";
			menu[1][3]="Bataille finale";
			menu[1][4]="Retour";

			menu[3][0]="Introduction";
			menu[3][1]="Les tours";
			menu[3][2]="Credits";
			menu[3][3]="Retour";

			menu[5][0]="Facile";
			menu[5][1]="Normal";
			menu[5][2]="Difficile";
			menu[5][3]="Héroïque";
			menu[5][4]="Accepter";

			youlost="Echec de la mission";
			youwin="Mission réussie!";
			newHS="Nouveau Record";

			levelNotUnlocked="Cette carte n'est pas accessible";
			
			// Ends with a space rather than a colon. The trailing space is the part every branch
			// keeps.
			levelChanged="Niveau modifié à ";
			
			languageChanged="Langues: Française";
			
			//level intro:
			beginnt="commence...";
			beginnt2="Prenez vos armes!";

			//aktionen Tower
			notAviable0="Non";
			notAviable1="disponible";
			notEnough="Vous n'avez pas";
			enoughGold="suffisamment d'or";
			enoughCrystals="suffisamment de cristaux";
			cannotBuild0="Vous ne pouvez construire";
			cannotBuild1="des tours que sur des arbres";
			upgrade="Amélioration";
			toLevel="Niveau modifié à";
			nothingTo="Rien à vendre";
			soldFor="Vendu pour";
			
			//aktuell
			aktuell="Actuellement: ";
			// pause menu
			leaveMap="Quitter";
			dontLeaveMap="Reprendre";
			
			//infos
			buyFullVersion="please buy Gold Edition first";
			getFullVersion="get Gold Edition";
			// how to play engl
			howToPlay="You can play this game with both hands.\nWith the red action button (bottom left)\nyou can build tower on trees (especially\nwith the left thumb). Use the directional\npad on the bottom right to move your hero\n(with the right thumb). Press the pause\nbutton if you need time to build tower.";
			
			tutorialTowers[0]="La tour-lancier attaque\nles unités au sol et dans les\nairs. Elle inflige cependant\ndes dégâts mineurs, surtout\ncontre les unités aériennes.";
			tutorialTowers[1]="La tour-canon inflige des\ndégâts de zone contre les\nunités au sol uniquement!\nÀ n'utiliser que contre des\nmonstres groupés.";
			tutorialTowers[2]="Il s'agit de la meilleure\ntour contre les unités\naériennes.";
			tutorialTowers[3]="La tour électrique annule\nl'effet des armures et inflige\nde lourds dégâts aux unités\nuniques, au sol ou bien\ndans les airs.";
			tutorialTowers[4]="Le mortier est une version\naméliorée de la tour-canon,\navec des dommages plus\nimportants et une zone de\ndégâts plus vaste.";
			tutorialTowers[5]="La tour magique frappe les\nunités au sol et dans les airs\navec un effet de zone. Elle\ndiminue également l'effet\ndes armures.";
			tutorialTowers[6]="La tour ultime combine les\neffets de toutes les autres\ntours. Vous ne pouvez\ncependant en construire\nqu'une sur la carte.";
			towerName[0]="La tour-lancier";
			towerName[1]="La tour-canon";
			towerName[2]="La tour antiaérienne";
			towerName[3]="La tour électrique";
			towerName[4]="Mortier";
			towerName[5]="La tour magique";
			towerName[6]="La tour ultime";
			towerName[7]="warrior";
			
			//tutorial
			tutorial[0]="Mobilisez-votre armée et\ndéfendez votre patrie contre\ndes hordes d'ennemis\nenragés. Construisez des\ntours-canon, des\ntours-lancier, des tours\nmagiques ou même la\nlégendaire tour ultime. Mais\nattention, seule votre tactique\ndécidera de votre destinée!";
			// Entry 1 ends with "N'oubliez pas:" and entry 2 supplies what follows. Entry 3
			// likewise ends with a comma that entry 4 completes, so the French pages run on across
			// entries too.
			tutorial[1]="Servez-vous de votre héros\npour construire ou améliorer\ndes tours et faites surtout\nattention aux monstres ou\nvous perdrez une vie. Il sera\nparfois intéressant de mettre\nle jeu en pause pour améliorer\nvotre défense avant qu'une\nnouvelle vague n'attaque.\nLes ennemis morts au combat\nlâcheront de l'or et des\ncristaux. N'oubliez pas:";
			tutorial[2]="Vous ne pouvez construire\ndes tours que sur des arbres.\nLes monstres volants ne\npeuvent être touchés par les\ncanons ou les mortiers.\nConstruisez des tours\nantiaériennes pour les mettre\nà terre! Avant de commencer\nune partie, consultez le guide\nde la tour.";
			tutorial[3]="Utilisez intelligemment les\ncristaux lâchés par les\nmonstres protégés par des\nboucliers. Vous en aurez\nbesoin pour construire les\ntours les plus puissantes,\ncomme la tour ultime. Le\nmeilleur moyen de\ndésactiver leurs\nprotections est d'utiliser\ndes tours ayant une\ncadence de tir élevée,";
			tutorial[4]="comme la tour-lancier.\nDans le coin en haut à\ndroite de votre écran, vous\npouvez voir votre stock d'or\net de cristaux ainsi que le\nnombre de vies restantes.\nAstuce: les tours-lancier sont\ntrès polyvalentes et peu\nchères. Elles seront très\nefficaces contre les premières\nvagues d'ennemis de la\npremière carte.";
			
			//level intro
			levelIntro[0]="Général! Une horde de\nmontres s'attaque à nos\nfrontières! Le roi vous a\nconfié la charge de la\ndéfense du royaume. Nos\nsoldats sont prêts à\ncombattre et attendent\nvos ordres. Que les dieux\nsoient avec nous!";
			levelIntro[1]="Après avoir anéanti les\npremières vagues de\nmonstres, ils nous envoient\ndes unités de combat aérien!\nPréparez-vous mais n'oubliez\npas également de construire\ndes unités de défense au sol\npour plus tard.";
			levelIntro[2]="C'est incroyable général!\nNos éclaireurs nous ont averti\nde la présence d'un\nnécromancien dans l'armée\nennemie. Ils ont déjà levé une\narmée complète de morts-\nvivants. Préparez le terrain\npour l'attaque à venir!";
			levelIntro[3]="Regardez! Notre ennemi\narrive avec une armée\ngigantesque et nos\néclaireurs n'ont pas pu\nnous avertir. Cette bataille\nrisque de durer des jours.\nJe vais essayer de motiver\net soutenir nos soldats.\nJ'espère que vous choisirez\nla bonne stratégie et qu'elle\nconduira nos hommes\nà la victoire.";
			
			// full version infos:
			infosFullVersion="In the full version you get:"
						+"\n\na lot of new monster"
						+"\nwith unique skills"
						+"\n\n2 brand new szenarios"
						+"\nwith uncountable monsterwaves"
						+"\n\nno advertising"
						+"\n\nunlimited updates,"
						+"\nwith new content"
						+"\nand new features"
						+"\n\nand a lot of more...";
						
			// The HUD prefixes come last in this branch. Their position makes no difference, since
			// no assignment depends on another.
			score="Points: ";
			ground="Sol: ";
			air="Air: ";
			stage="Vague";
		} else if(pL==3){ //Russian
			// Russian, code 3, matching menu[2][3]. This branch assigns the same fields as the
			// other branches.
			sound="шум";
			music="музыка";
			bonusGold="бонус золота";
			kristalle="кристаллов";
			gold="золото";
			pause="перерыв";
			on="on";
			off="off";

			mainMenu="Защита королевства";
			startGameResume="Продолжить игру";
			startGameRestart="Начать заново";
			credits[0]="Защита королевства\nразработанный\nNorthwind Studio\n www.northwind-studio.example\n\nраспространяемых\nMeridian Publishing\n www.meridian-publishing.example";
			credits[1]="\nВсе права защищены.";
			
			// All six slots of row 0 are written in the same order as in the German branch.
			menu[0][0]="Начать";
			menu[0][1]="Опции";
			menu[0][2]="Инфо";
			menu[0][3]="Топ";
			menu[0][4]="Уровень";
			menu[0][5]="Выйти из игры";

			menu[1][0]="Фермы";
			menu[1][1]="Дорога";
			menu[1][2]="Кладбище";
			menu[1][3]="Финальная битва";
			menu[1][4]="Назад";

			menu[3][0]="Вступление";
			menu[3][1]="Башни";
			menu[3][2]="Выходные данные";
			menu[3][3]="Назад";

			menu[5][0]="Простой";
			menu[5][1]="Средний";
			menu[5][2]="Сложный";
			menu[5][3]="Героический";
			menu[5][4]="Согласен";

			// Each prefix ends in a colon and a space here too.
			score="Баллы: ";
			ground="Земля: ";
			air="Воздух: ";
			stage="Волна";

			youlost="Миссия провалена!";
			youwin="Миссия удалась!";
			newHS="Новый рекорд";
			
			beginnt="начинается...";
			beginnt2="Бери оружие!";

			leaveMap="Сохранить и выйти";
			dontLeaveMap="Играть дальше";
			
			//aktionen Tower
			notAviable0="Больше не";
			notAviable1="доступен!";
			notEnough="Не хватает";
			enoughGold=" золота!";
			enoughCrystals=" кристаллов!";
			cannotBuild0="Башни строятся";
			cannotBuild1="только на деревьях!";
			upgrade="Повысить уровень";
			toLevel="Уровень сменен на";
			nothingTo="Нечего продать";
			soldFor="Продано";
			
			//levels unlocked
			levelNotUnlocked="Карта еще не доступна!";
			
			levelChanged="Уровень сложности: ";
			
			//sprach
			languageChanged="Язык: русский";
			aktuell="Ныне: ";
			
			//infos
			buyFullVersion="nur in der Gold Edition";
			getFullVersion="GoldEdition holen";
			
			// how to play:
			howToPlay="";
			
			// tower descrips
			tutorialTowers[0]="Башня стрел ведет\nнападение как в воздухе\nтак и на земле. Уровень\nповреждений низкий.\nОсобенно, в воздушном\nбое.";
			tutorialTowers[1]="Башня пушек идеально\nподойдет для массового\nпоражения. Используй\nее сразу против\nнескольких противников.";
			tutorialTowers[2]="В бою с летающими\nпротивниками,\nБашняанти-воздух -\nлучший выбор";
			tutorialTowers[3]="Электро-Башня разит\nне взирая на защиту\nврага. Используй ее\nдля уничтожения\nотдельных воинов.";
			tutorialTowers[4]="Башня Миномет это\nследуящая ступень\nБашни пушек. Удары\nэтой башни мощнее\nи дальше.";
			tutorialTowers[5]="Башня мага атакует\nнесколько летящих\nи наземных воинов\nодновременно,\nснижая при этом\nуровень их защиты.";
			tutorialTowers[6]="Башня башень\nвключает в себя все\nкачества других\nбашень. Доступна\nлишь одна башня\nна всю карту.";
			towerName[0]="Башня стрел";
			towerName[1]="Башня пушек";
			towerName[2]="Башня анти-воздух";
			towerName[3]="Электро-Башня";
			towerName[4]="Башня Миномет";
			towerName[5]="Башня мага";
			towerName[6]="Башня башень";
			towerName[7]="Soldat";
			
			//tutorial
			tutorial[0]="Расставляй свою армию\nв рамках боевой карты и\nзащищай свои владенья.\nНа деревьях ты можешь\nвоздвигать башни разных\nвидов. Берегись монстров,\nбереги свои войска, бери\nсудьбу в свои руки.";
			// Entry 1 ends with "собрать золото и", and entry 2 opens with "кристаллы", which
			// completes that phrase. The Russian pages must also stay in order.
			tutorial[1]="Используй своего героя\nдля возведения башень. \nИзбегай монстров, если\nтебя дорога жизнь. Иногда\nимеет смысл приостановить\nигру для повышения уровня\nзащиты и только потом\nдопустить атаку врага.\nУбив врага ты сможешь\nсобрать золото и\n";
			tutorial[2]="кристаллы. Башни ты\nможешь строить только\nна деревьях.\nЛетающие монстры не\nмогут быть убиты Башней\nпушек или минометов.\nВыстраивай Башни анти-\nвоздух, что бы сбить врага\nна землю. Изучи\nвозможные варианты\nбашен перед игрой.";
			tutorial[3]="Используй кристаллы с\nумом. Они пригодятся тебе,\nчто бы отстроить мощные\nбашни.  В верхнем правом\nуглу ты видешь сколько\nзолота и кристаллов у тебя\nосталось. Лучший способ\nобезоружить врага это,\nнапример, Башни стрел.";
			tutorial[4]="Совет: Этот тип башен\nспособен на многое и\nдешев. Используй их в\nпервичных схватках.";
			
			//level intro
			levelIntro[0]="Мой генерал! Вражеский\nотряд вошел в наши\nвладения. Наши воины\nготовы к бою и ждут\nваших указаний.";
			levelIntro[1]="Мой генерал, у нас\nвозникли сложности. Мы\nудачно отразили первые\nатаки, но враг готовит\nнаступление воздушного\nдесанта. Будьте готовы к\nбою, но не забудьте\nконтролировать\nназемные войска.";
			levelIntro[2]="Сэр, наши разведчики\nпринесли новость о наличие\nзомби в рядах врага. Армия\nпротивника приближается.\nВелите нашим войскам\nготовиться к атаке.";
			levelIntro[3]="Мой генерал, смотрите!\nВраг собрал все свои\nсилы для финальной атаки.\nЭта битва может длиться\nнесколько дней.\nВера и мощь наших отрядов\nвелика, но все решит\nправильно выбранная\nтактика борьбы.\nНадеюсь победа\nбудет на нашей стороне!";
			
			infosFullVersion="In der Gold Edition erhalten Sie u.a.:"
				+"\n\nzahlreiche neue Monster"
			+"\nmit einzigartigen Fähigkeiten"
			+"\n\nrund 50 Stunden Spielspaß in"
			+"\nkomplett neuen Szenarien"
			+"\nmit unzähligen Monsterangriffen"
			+"\n\nkeine Bannerwerbung"
			+"\n\nunbegrenzte Updates,"
			+"\nmit neuem Inhalt"
			+"\nund neuen Features"
			+"\n\nund vieles mehr";
			
		} else{ // English
			// Default branch, taken for 1 and for every value other than 0, 2 or 3, so
			// out-of-range codes still get a full set of text.
			startGameResume="Resume game";
			startGameRestart="Restart game";
			bonusGold="Bonus Gold";
			kristalle="Crystals";
			gold="Gold";
			pause="Pause";
			on="on";
			off="off";

			credits[0]="Kingdom Defense\nDeveloped by\nNorthwind Studio\n www.northwind-studio.example\n\nDistributed by\nMeridian Publishing\n www.meridian-publishing.example";
			credits[1]="\nAll rights reserved.\nHave fun with our games :)";
			
			sound="Sound";
			music="Music";
			
			mainMenu="Main Menu";

			// English main-menu labels, in the slot order shared by every branch.
			menu[0][0]="Choose Map";
			menu[0][1]="Options";
			menu[0][2]="Info";
			menu[0][3]="Highscore";
			menu[0][4]="Level";
			menu[0][5]="Quit Game";

			menu[1][0]="Homesteads";
			menu[1][1]="Country Road";
			menu[1][2]="The Cemetery";
			menu[1][3]="Final Battle";
			menu[1][4]="Back";

			menu[3][0]="Introduction";
			menu[3][1]="The Towers";
			menu[3][2]="Credits";
			menu[3][3]="Back";

			// Easy to Heroic at indices 0 to 3, with Accept at 4.
			menu[5][0]="Easy";
			menu[5][1]="Normal";
			menu[5][2]="Hard";
			menu[5][3]="Heroic";
			menu[5][4]="Accept";

			youlost="Mission failed!";
			youwin="Mission successful!";
			newHS="New Highscore!";

			levelNotUnlocked="Map not unlocked!";
			
			// Ends in a space, matching the other branches.
			levelChanged="Level changed to ";
			
			languageChanged="Language: english";
			
			//level intro:
			beginnt="begins...";
			beginnt2="To the arms!";

			//aktionen Tower
			notAviable0="Not";
			notAviable1="aviable";
			// Completed by enoughGold ("Not enough gold!") or by enoughCrystals.
			notEnough="Not enough";
			enoughGold="gold!";
			enoughCrystals="crystals";
			cannotBuild0="You can only build";
			cannotBuild1="towers on trees!";
			upgrade="upgrade";
			toLevel="to level";
			nothingTo="Nothing to";
			soldFor="Sold for";
			
			//aktuell
			aktuell="Now: ";
			
			// pause menu
			leaveMap="Save/Exit";
			dontLeaveMap="Resume Game";
			
			//infos
			buyFullVersion="pleasy buy Gold Edition first";
			getFullVersion="get Gold Edition";
			// how to play engl
			howToPlay="You can play this game with both hands.\nWith the red action button (bottom left)\nyou can build tower on trees (especially\nwith the left thumb). Use the directional\npad on the bottom right to move your hero\n(with the right thumb). Press the pause\nbutton if you need time to build tower.";
			
			tutorialTowers[0]="The spear tower\nattacks ground and\nair units, but only\ninflicts minor damage\nespecially against\nair units.";
			tutorialTowers[1]="The cannon towe\ninflicts splash damage\nagainst all ground units!\nUse it against multiple\nmonsters!";
			tutorialTowers[2]="This is the best tower\nagainst air.";
			tutorialTowers[3]="The electro tower\nignores armor and deals\nhigh damage against\nsingle air or ground\ntargets.";
			tutorialTowers[4]="The mortar is the\nimproved version of the\ncannon tower with higher\ndamage and a larger range.";
			tutorialTowers[5]="The magic tower hits\nflying and ground units\nwith splash damage while\nalso decreasing their armor.";
			tutorialTowers[6]="The ultimate tower\ncombines all other towers\nin one, but can only be\nbuilt once per map.";
			// Each name pairs with tutorialTowers at the same index, from Spear Tower at 0 to
			// Ultimate Weapon at 6.
			towerName[0]="Spear Tower";
			towerName[1]="Cannon Tower";
			towerName[2]="Antiair Tower";
			towerName[3]="Electro Tower";
			towerName[4]="Mortar";
			towerName[5]="Magetower";
			towerName[6]="Ultimate Weapon";
			towerName[7]="warrior";
			
			//tutorial
			tutorial[0]="Call to arms and\ndefend your homeland\nagainst the raging\nhordes. Build cannon\ntowers, spear towers,\nmagic towers or even the\nlegendary ultimate tower.\nBut be careful, your tactic\nwill decide your fate!";
			// This page ends mid-sentence with "Use the rare crystals that", and entry 3 continues
			// it. Entry 3 in turn ends with "In the corner of the screen", which entry 4
			// completes.
			tutorial[1]="Use your hero to build or\nupgrade towers but try to\nevade the monster or you\nwill lose a life. Sometimes\nit might even be wise to\npause the game and\nupgrade your defense\nbefore the next wave\nattacks. Killed creeps will\ndrop gold and crystals.";
			tutorial[2]="Keep in mind: You can only \nbuild a tower on a tree.\nFlying monster cannot be\nhit by cannon towers or\nmortars. Build special\nanti-air towers to beat\nthem down. Before you\nstart the game take a\nlook at the tower guide.\nUse the rare crystals that\n";
			tutorial[3]="are dropped by shielded\nmonsters wisely. You'll\nneed them to build\nmighty towers, like the\nultimate tower. The best\nway to deactivate the\nshields are towers with\na high firing rate, like\nspear towers. In the\ncorner of the screen";
			tutorial[4]="you can see how much\ngold and crystals are\nleft and your remaining\nlives. Hint: Spear Towers\nare super versatile and\ncheap. Use them in the\nfirst waves on the\nfirst map.";
			
			//level intro
			levelIntro[0]="A horde of monster is\nattacking our frontier!\nThe king gave the order\nthat you are responsible\nfor our country defense.\nOur soldiers are ready to\nfight and are awaiting\nyour orders. May the\ngods be with us!";
			levelIntro[1]="General! After killing\nthe first waves of\nmonsters, they are about\nto send flying combat\nunits! Be prepared, but\ndon´t forget to also\nbuild ground defenses\nlater!";
			levelIntro[2]="That´s unbelievable!\nOur scouts told me\nthat our enemy has\neven necromancer in\ntheir army. They already\nsummoned a whole\narmy of undead.\nPrepare the area for\nthe coming attack!";
			levelIntro[3]="That's our end general!\nOur enemy has a\ntremendous army. Our\nscouts failed to inform\nus about this. This\nbattle may take many\ndays. I will try to\nbolster our soldiers.\nI hope you will choose\nthe right strategy to\nlead our way to victory.";
			
			// full version infos:
			infosFullVersion="In the full version you get:"
						+"\n\na lot of new monster"
						+"\nwith unique skills"
						+"\n\n2 brand new szenarios"
						+"\nwith uncountable monsterwaves"
						+"\n\nno advertising"
						+"\n\nunlimited updates,"
						+"\nwith new content"
						+"\nand new features"
						+"\n\nand a lot of more...";
			
			// Every prefix ends in a colon and a space. stage has no trailing space in any
			// language.
			score="Score: ";
			ground="Ground: ";
			air="Air: ";
			stage="Wave";
		}
	}	
}
