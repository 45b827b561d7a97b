/*
 * Error callback for the reports that are never stored: a failed request is only logged, never
 * saved for a later resend as RetryErrorListener does.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;
import com.seldato.common.log.Logger;

class ActionErrorListener implements com.seldato.android.tool.http.HttpResponse.ErrorListener {
	final SDKStatisticsAPI api;
	
	ActionErrorListener(SDKStatisticsAPI api){
		this.api = api;
	}
	
	@Override
	public void onError(HttpError error) {
		Logger.debug("SDKStatisticsAPI", "sdk action error");
	}
}
