package com.seldato.game.cn.offline.helper;

/**
 * Kept by the adapter for a share call. No platform answers a share here.
 */
public interface FGOnlineShareListener {
}
