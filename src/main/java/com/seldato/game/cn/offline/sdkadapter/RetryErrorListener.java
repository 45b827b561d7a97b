/*
 * Error callback paired with ResendResponseHandler: any HTTP failure passes the stored action, url
 * and payload to saveOrUpdateRecord, which inserts a row or raises its retry count.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;

class RetryErrorListener implements com.seldato.android.tool.http.HttpResponse.ErrorListener {
	private final String action;
	private final String url;
	private final String content;
	final SDKStatisticsAPI api;
	
	RetryErrorListener(SDKStatisticsAPI api,String action, String url, String content) {
		this.api = api;
		this.action = action;
		this.url = url;
		this.content = content;
	}

	@Override
	public void onError(HttpError error) {
		api.saveOrUpdateRecord(this.action, this.url, this.content);
	}
}
