/*
 * Checks Utils.getAuth before and after Login.setEncryptionKey. Before a key is set, the string is
 * matched field by field against AUTH: user, password, box id read from preferences, AppID, a
 * millisecond timestamp and the MAC address. After the key is set, the string must no longer
 * contain the user name, and decrypting it with the same key must give back a string of the same
 * shape.
 */
package com.braradex.braradex.webtv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTestBase {

    private static final Pattern AUTH = Pattern.compile(
            "username=(.*);password=(.*);boxid=(.*);appid=(.*);timestamp=(\\d+);mac_address=(.*)");

    /** The auth parameter, as MakeWebRequests makes it: the account and device in plain text before a login, encrypted with the server's key after. */
    @Test
    public void authIsTheAccountAndDevicePlainBeforeALoginThenEncryptedWithTheLoginKey() {
        prefs().edit().putString(BraradexCacheKey.BOXID, "box-7").commit();
        long before = System.currentTimeMillis();

        Matcher m = AUTH.matcher(Utils.getAuth("alice", "alice123"));
        assertTrue(m.matches());
        assertEquals("alice", m.group(1));
        assertEquals("alice123", m.group(2));
        assertEquals("box-7", m.group(3));
        assertEquals(Utils.AppID, m.group(4));
        long timestamp = Long.parseLong(m.group(5));
        // The timestamp is in milliseconds and must fall between the clock readings taken before
        // and after the call.
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
        assertEquals(Utils.getMacAddress(), m.group(6));

        Login.setEncryptionKey("key-from-server");
        String auth = Utils.getAuth("alice", "alice123");
        assertFalse(auth.contains("alice"));
        assertTrue(AUTH.matcher(Encryption.Decrypt(auth, "key-from-server")).matches());
    }
}
