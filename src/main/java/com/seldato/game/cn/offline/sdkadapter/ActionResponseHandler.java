/*
 * Success callback for the reports that are never stored: the reply is parsed as JSON and logged
 * as a success when its success field is 1, otherwise logged with its info text.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.seldato.android.tool.http.HttpResponse;
import com.seldato.common.log.Logger;

class ActionResponseHandler implements HttpResponse.Listener<String> {
	final SDKStatisticsAPI api;
	
	ActionResponseHandler(SDKStatisticsAPI api){
		this.api = api;
	}

	@Override
	public void onResponse(String response) {
		// An empty or null reply is ignored without logging or retrying.
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				// A missing success key counts as 0, so it is logged as an error.
				int success = json.optInt("success", 0);
				if (success == 1)
					Logger.debug("SDKStatisticsAPI", "sdk action success");
				else
					Logger.debug("SDKStatisticsAPI", "sdk action error: " + json.optString("info"));
			} catch (JSONException ex) {
				ex.printStackTrace();
				Logger.debug("SDKStatisticsAPI", "sdk action error");
			}
		}
	}
}
