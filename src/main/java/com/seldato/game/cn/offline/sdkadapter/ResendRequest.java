/*
 * Form request used by resendRecords to post a stored row again: the row's content, already
 * encrypted, is sent unchanged as the single form field "data".
 */
package com.seldato.game.cn.offline.sdkadapter;

import java.util.HashMap;
import java.util.Map;

import com.seldato.android.tool.http.FormRequest;
import com.seldato.android.tool.http.HttpResponse;

class ResendRequest extends FormRequest {
	private final String data;
	final SDKStatisticsAPI api;
	
	ResendRequest(SDKStatisticsAPI api, String url, int method,
			HttpResponse.Listener<String> responseListener,
			com.seldato.android.tool.http.HttpResponse.ErrorListener errorListener, String data) {
		super(url, method, responseListener, errorListener);
		this.api = api;
		this.data = data;
	}

	@Override
	protected Map<String, String> getFormParams() {
		// A new map is built from the final data field on every call, so repeated calls return
		// equal maps.
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", this.data);
		return params;
	}
}
