/*
 * Plain public fields with no checks, each null until the adapter fills it.
 */
package com.seldato.game.cn.offline.helper;

/**
 * The logged-in user. The adapter fills it from the platform login and the server's verify reply.
 */
public class FGOnlineUser {
    public String userId;
    public String userName;
    public String token;
    public String session;
}
