/*
 * Keeps the game's runtime switches as mutable static fields and joins them into one
 * space-separated string through setSwitches().
 */
package hfaw.privino.allConfig;

public class GameSwitches {

	// renew Game ID
	public static  String GAME_ID = "xxx";
	public static int dxControl = 0;

	public static long uiColor = 294160520L;
	
	public static int getLogoEnabled = 1;
	public static int getMoreGameEnabled = 0;
	public static int getdx0_1Enabled = 1;
	public static int getAutoPopupEnabled = 1;
	public static int getFulScnTouchEnabled = 1;
	public static int getConfirmButtonType = 0;
	public static int getSecConfirmChargePop = 0;
	public static int getUIIsblurring = 0;
	public static int getCallDXWithPopupUI = 1;
	public static int getxxMode = 1;
	public static int getPopupAD = 0;
	public static int pauseEnabled = 0;

	public static String gameAllSwitches = "";

	/**
	 * Rebuilds gameAllSwitches from scratch on each call from fourteen values in a fixed order:
	 * eleven switches, then uiColor, dxControl and pauseEnabled, with no trailing space. With the
	 * defaults above the result is "1 0 1 1 1 0 0 0 1 1 0 294160520 0 0". Inserting a field
	 * anywhere but the end shifts the position of every later value.
	 */
	public static String setSwitches() {

		gameAllSwitches = "";

		gameAllSwitches += getLogoEnabled + " ";
		gameAllSwitches += getMoreGameEnabled + " ";
		gameAllSwitches += getdx0_1Enabled + " ";
		gameAllSwitches += getAutoPopupEnabled + " ";
		gameAllSwitches += getFulScnTouchEnabled + " ";
		gameAllSwitches += getConfirmButtonType + " ";
		gameAllSwitches += getSecConfirmChargePop + " ";
		gameAllSwitches += getUIIsblurring + " ";
		gameAllSwitches += getCallDXWithPopupUI + " ";
		gameAllSwitches += getxxMode + " ";
		gameAllSwitches += getPopupAD + " ";
		gameAllSwitches += uiColor + " ";
		gameAllSwitches += dxControl + " ";
		gameAllSwitches += pauseEnabled + "";

		return gameAllSwitches;
	};
}
