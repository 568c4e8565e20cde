/*
 * Holds static configuration read elsewhere in the game. It covers store page addresses, the ad
 * configuration endpoint, the dx code, value and name tables, the package type selector, the
 * payment result codes and several feature flags.
 */
package hfaw.privino.allConfig;

public class GameConfig {
	public static final String url = "http://g.10086.cn/a/game/760000078231?spm=a.search.result.sgamelist.1";
	public static final String dx_url = "http://play.cn";
	// 广告配置数据的地址，请求时带上 gameId 参数
	public static String adConfigUrl = "YOUR_AD_CONFIG_URL";

	public static final String[] dxCode = { "QY00036DC001", "QY00036DC002",
			"QY00036DC003", "QY00036DC004", "QY00036DC005", "QY00036DC006",
			"QY00036DC007", "QY00036DC008", "QY00036DC009", "QY00036DC010",
			"QY00036DC011" };
	/**
	 * dxValues, dxName and dxDISC are parallel arrays of three entries each, while dxCode has
	 * eleven. Indexes 3 and above exist only in dxCode.
	 */
	public static final int[] dxValues = { 1000, 1500, 2000 };
	public static final String[] dxName = { "50000金币", "100000金币", "200000金币" };
	public static final String[] dxDISC = { "50000金币", "100000金币", "200000金币" };
	/**
	 * Twenty mutable entries, all false at start.
	 */
	public static boolean[] isShowMyDialog = { false, false, false, false,
			false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false, false };

	/**
	 * These are the allowed values for packApkType, which is fixed to TYPE_OTHER below.
	 */
	public static final int TYPE_SANWANG = 0;
	public static final int TYPE_YDJD = 1;
	public static final int TYPE_YDMM = 2;
	public static final int TYPE_ZGLT = 3;
	public static final int TYPE_DXAYX = 4;
	public static final int TYPE_OTHER = 5;

	// TalkingData key and channel
	public static String taKey = "YOUR_TALKINGDATA_APP_KEY";
	public static String taChannel = "小小神枪手";

	/**
	 * 打包的apk版本
	 * 
	 */
	public static final int packApkType = TYPE_OTHER;

	/**
	 * 支付成功与否反馈
	 * 
	 */
	public static final int ResultFailed = -1;
	public static final int ResultCancel = 0;
	public static final int ResultSucc = 1;

	public static boolean isNoCardExit = false;
	public static boolean isTalkingDataEnabled = false;

	public static boolean isUMengSdkEnabled = true;
}
