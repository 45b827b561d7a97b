/*
 * Game callback for a payment; the tested failures all carry code -31 and a reason.
 */
package com.seldato.game.cn.offline.helper;

public interface FGOnlinePayResultListener {
    void onSuccess(String message);

    void onFailed(int code, String message);
}
