/*
 * Turns a JSON reply string into a token holder: parse reads the top-level status and data object
 * and, only when status equals "ok", copies access_token, expires_in, scope and refresh_token into
 * a new instance through its setters. A missing key or malformed JSON is caught and gives a null
 * result instead of an exception, so callers must null-check.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenInfo {

	private String accessToken;
	private Long expiresIn;
	private String scope;
	private String refreshToken;
	
	public static AccessTokenInfo parse(String data){
		if(!TextUtils.isEmpty(data)){
			AccessTokenInfo tokenInfo = null;
			try{
				JSONObject jsonObject = new JSONObject(data);
				String status = jsonObject.getString("status");
				// The data object is read before status is tested, so a reply without a data key
				// yields null whatever its status.
				JSONObject dataObject = jsonObject.getJSONObject("data");
				if(status!=null && status.equals("ok")){
					String access_token = dataObject.getString("access_token");
					// getLong also accepts a numeric string and the value is autoboxed into the
					// Long field.
					Long expires_in = dataObject.getLong("expires_in");
					String scope = dataObject.getString("scope");
					String refresh_token = dataObject.getString("refresh_token");
					tokenInfo = new AccessTokenInfo();
					tokenInfo.setAccessToken(access_token);
					tokenInfo.setExpiresIn(expires_in);
					tokenInfo.setScope(scope);
					tokenInfo.setRefreshToken(refresh_token);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			// Still null when status is not "ok" or when one of the getters threw.
			return tokenInfo;
		}
		return null;
	}

	public void setAccessToken(String access_token) {
		this.accessToken = access_token;
	}

	public void setExpiresIn(Long expires_in) {
		this.expiresIn = expires_in;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setRefreshToken(String refresh_token) {
		this.refreshToken = refresh_token;
	}
	
}
