/*
 * Success callback for reports whose payload must reach the server: an empty reply, unparsable
 * JSON or a success value other than 1 all go to saveOrUpdateRecord, which stores the payload or
 * raises its retry count. A success reply deletes the stored row only when kind is "resend".
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.seldato.android.tool.http.HttpResponse;

class ResendResponseHandler implements HttpResponse.Listener<String> {
	private final String action;
	private final String url;
	private final String content;
	private final String kind;
	final SDKStatisticsAPI api;

	ResendResponseHandler(SDKStatisticsAPI api, String action, String url, String content, String kind) {
		this.api = api;
		this.action = action;
		this.url = url;
		this.content = content;
		this.kind = kind;
	}

	@Override
	public void onResponse(String response) {
		if (TextUtils.isEmpty(response)) {
			api.saveOrUpdateRecord(action, url, content);
		} else {
			try {
				JSONObject json = new JSONObject(response);
				int success = json.optInt("success", 0);
				if (success == 1) {
					// Rows are matched by content, so a successful resend removes the row built
					// from this same payload; a successful first send (kind "send") leaves the
					// table untouched.
					if ("resend".equalsIgnoreCase(kind)){
						api.deleteRecord(content);
					}
				} else {
					api.saveOrUpdateRecord(action, url, content);
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
				api.saveOrUpdateRecord(action, url, content);
			}
		}
	}
}
