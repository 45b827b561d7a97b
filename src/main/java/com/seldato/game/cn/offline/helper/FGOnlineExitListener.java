/*
 * Game callback for exit; in the tests WandouOtherSDK's exit calls noExitInterface at once.
 */
package com.seldato.game.cn.offline.helper;

public interface FGOnlineExitListener {
    void noExitInterface();
}
