/*
 * Run as a thread, it fetches one line from the config address, splits it on whitespace and parses
 * all fourteen values before writing any field. A fetch error, a short answer or a non-number logs
 * and returns, leaving every switch as it was. After the writes, AdsManager.setOpenAds runs on
 * this same background thread.
 */
package hfaw.privino.allNetWork;

import android.util.Log;

import com.privino.ads.manage.AdsManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import hfaw.privino.allConfig.GameConfig;
import hfaw.privino.allConfig.GameSwitches;

/**
 * 请求网络，得到网络的广告配置数据
 * The answer is one line of space-separated values in the order GameSwitches.setSwitches()
 * writes them; only a whole, valid answer changes the switches.
 */
public class NetWorkHandler extends Thread {
	private static final String TAG = "NetWorkHandler";
	private static final int SWITCH_COUNT = 14;

	@Override
	public void run() {
		String answer;
		try {
			// The game id is URL-encoded so that spaces or symbols in it do not break the query.
			answer = fetch(GameConfig.adConfigUrl + "?gameId=" + URLEncoder.encode(GameSwitches.GAME_ID, "UTF-8"));
		} catch (Exception e) {
			Log.e(TAG, "ad configuration not fetched: " + e);
			return;
		}

		// readLine returns null for an empty body, which becomes an empty array and fails the
		// length check. Values past the fourteenth are ignored.
		String[] values = answer == null ? new String[0] : answer.trim().split("\\s+");
		if (values.length < SWITCH_COUNT) {
			Log.e(TAG, "ad configuration too short: " + answer);
			return;
		}
		int[] switches = new int[SWITCH_COUNT];
		long uiColor;
		try {
			for (int i = 0; i < SWITCH_COUNT; i++) {
				// Index 11 goes to uiColor and is parsed as a long, so a value above
				// Integer.MAX_VALUE, such as 4294967295, still parses. The other thirteen must fit
				// an int.
				if (i != 11) {
					switches[i] = Integer.parseInt(values[i]);
				}
			}
			uiColor = Long.parseLong(values[11]);
		} catch (NumberFormatException e) {
			Log.e(TAG, "ad configuration not a number: " + answer);
			return;
		}

		// Example: the answer "1 0 1 1 0 2 1 0 1 0 1 4294967295 3 1" sets getLogoEnabled to 1,
		// getConfirmButtonType to 2, uiColor to 4294967295 and dxControl to 3.
		GameSwitches.getLogoEnabled = switches[0];
		GameSwitches.getMoreGameEnabled = switches[1];
		GameSwitches.getdx0_1Enabled = switches[2];
		GameSwitches.getAutoPopupEnabled = switches[3];
		GameSwitches.getFulScnTouchEnabled = switches[4];
		GameSwitches.getConfirmButtonType = switches[5];
		GameSwitches.getSecConfirmChargePop = switches[6];
		GameSwitches.getUIIsblurring = switches[7];
		GameSwitches.getCallDXWithPopupUI = switches[8];
		GameSwitches.getxxMode = switches[9];
		GameSwitches.getPopupAD = switches[10];
		GameSwitches.uiColor = uiColor;
		GameSwitches.dxControl = switches[12];
		GameSwitches.pauseEnabled = switches[13];

		AdsManager.setOpenAds();
	}

	private static String fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Only the first line is read, and it is decoded as UTF-8 whatever the response
			// declares. The finally blocks close the reader and disconnect even when reading
			// throws.
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				return reader.readLine();
			} finally {
				reader.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
