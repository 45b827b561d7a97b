/*
 * Links a bound service to the SDK: on connect the binder is cast to
 * GetUnNotifyPropsService.PropsBinder, stored in sdk.propsBinder and started; on disconnect the
 * stored binder is stopped if one was set.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 服务连接器
 * 
 */
class OtherSdkServiceConnection implements ServiceConnection {
	final BaseOtherSDK sdk;
	OtherSdkServiceConnection(BaseOtherSDK sdk) {
		this.sdk= sdk;
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		if (this.sdk.propsBinder != null)
			this.sdk.propsBinder.stop();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast throws ClassCastException if the service returns any other binder type.
		sdk.propsBinder = (GetUnNotifyPropsService.PropsBinder) service;
		sdk.propsBinder.start();
	}

}
