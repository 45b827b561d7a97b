/*
 * Game callback, called once after the adapter's init succeeds.
 */
package com.seldato.game.cn.offline.helper;

public interface FGOnlineInitListener {
    void onSuccess();
}
