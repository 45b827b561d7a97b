/*
 * Game callback for the logout result: success, or a code and a message.
 */
package com.seldato.game.cn.offline.helper;

public interface FGOnlineLogoutListener {
    void onSuccess();

    void onFailed(int code, String message);
}
