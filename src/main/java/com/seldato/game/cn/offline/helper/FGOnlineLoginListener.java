/*
 * Game callback for login: the verified user, or a failure code such as -11.
 */
package com.seldato.game.cn.offline.helper;

public interface FGOnlineLoginListener {
    void onLoginSuccess(FGOnlineUser user, String extra);

    void onLoginFailed(int code, String message);
}
