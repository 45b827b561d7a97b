/*
 * Handles the token verification reply during login. When success is 1 it merges userid, username
 * and token from the info object into sdk.user, notifies the callback and the login listener,
 * sends a user log, stores the user id in FGApplication.loginUserId and calls afterLogin. Any
 * other success value or unparsable JSON clears sdk.user and reports failure to both listeners.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.seldato.android.tool.http.HttpResponse;
import com.seldato.common.log.Logger;

class VerifyTokenHandler implements HttpResponse.Listener<String> {
	private final Activity activity;
	private final BaseOtherSDK.VerifyCallback listener;
	
	final BaseOtherSDK sdk;

	VerifyTokenHandler(BaseOtherSDK sdk, BaseOtherSDK.VerifyCallback listener, Activity activity) {
		this.sdk=sdk;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int success = json.optInt("success", 0);
			if (success == 1) {
				JSONObject info = json.optJSONObject("info");
				if (info != null) {
					String userid = info.optString("userid", "");
					// Empty values keep what sdk.user already held instead of blanking it.
					if(!TextUtils.isEmpty(userid))
					sdk.user.userId=userid;
					String username = info.optString("username", "");
					if(!TextUtils.isEmpty(username))
					sdk.user.userName=username;
					String token = info.optString("token", "");
					if(!TextUtils.isEmpty(token))
					sdk.user.token=token;
				}
				// Listeners are told of success before the user log is queued and before
				// afterLogin runs.
				if (listener != null)
					listener.onSuccess();
				if (sdk.loginListener != null)
					sdk.loginListener.onLoginSuccess(sdk.user, null);
				//发送用户登录日志
				sdk.statisticsAPI.sendUserLog("0", sdk.user.userId, sdk.user.userName);
				FGApplication.loginUserId=sdk.user.userId;
				sdk.afterLogin(activity);
			} else {
				// sdk.user becomes null on failure, so code that reads it later must handle null.
				sdk.user = null;
				if (listener != null)
					listener.onFailure();
				if (sdk.loginListener != null)
					sdk.loginListener.onLoginFailed(-11, "Verify token failed");
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
			Logger.debug("BaseOtherSDK", "---verify user failed");
			sdk.user = null;
			if (listener != null)
				listener.onFailure();
			if (sdk.loginListener != null)
				sdk.loginListener.onLoginFailed(-11, "verify token failed");
		}
	}
}
