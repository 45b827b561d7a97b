/*
 * parse yields an object only for a complete reply whose status is ok. A status of error, JSON cut
 * off before its closing brace, or an empty string all yield null.
 */
package com.seldato.game.cn.offline.sdkadapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessTokenInfoTest {
    private static final String DATA = "\"data\":{\"access_token\":\"a\",\"expires_in\":3600,\"scope\":\"s\",\"refresh_token\":\"r\"}";

    @Test
    public void parseReadsOnlyAnOkReply() {
        assertNotNull(AccessTokenInfo.parse("{\"status\":\"ok\"," + DATA + "}"));
        assertNull(AccessTokenInfo.parse("{\"status\":\"error\"," + DATA + "}"));
        assertNull(AccessTokenInfo.parse("{\"status\":\"ok\""));
        assertNull(AccessTokenInfo.parse(""));
    }
}
