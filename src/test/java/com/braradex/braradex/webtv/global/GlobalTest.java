/*
 * Checks how Global.setTokenTimestamp reacts to a server time set against the device clock on a TV
 * box: whether it switches to custom time, what delta it keeps, and when it hides the EPG.
 */
package com.braradex.braradex.webtv.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest extends AppTestBase {

    /**
     * One minute in milliseconds.
     */
    private static final long MINUTE = 60000;

    @After
    public void deviceClockAgain() {
        Global.setTokenTimestamp(System.currentTimeMillis());
    }

    /** Server time ahead by over 2 minutes turns the box's token clock onto it; behind never does; 48 h ahead hides the EPG. */
    @Test
    @Config(qualifiers = "television")
    public void tokenTimestampFollowsServerClockOnlyWhenAheadBeyondAllowedDelta() {
        Utils.initUtil();
        // Utils.initUtil runs first so that isBox reads the television qualifier.
        assertTrue(Utils.isBox());

        Global.setTokenTimestamp(System.currentTimeMillis() + MINUTE);
        assertFalse("within the allowed 2 minutes", Global.useCustomTime);
        assertTrue(Global.shouldShowEPG);

        Global.setTokenTimestamp(System.currentTimeMillis() + 5 * MINUTE);
        assertTrue(Global.useCustomTime);
        // Both the delta and getTokenTimestamp are about five minutes ahead, checked to within
        // 1000 ms.
        assertEquals(5 * MINUTE, Global.tokenDeltaValue, 1000);
        assertEquals(System.currentTimeMillis() + 5 * MINUTE, Global.getTokenTimestamp(), 1000);

        long delta = Global.tokenDeltaValue;
        Global.setTokenTimestamp(System.currentTimeMillis() - 10 * MINUTE);
        assertFalse("a server clock behind the device's is not followed", Global.useCustomTime);
        // A server time 10 minutes behind turns custom time off but leaves tokenDeltaValue at the
        // earlier five minutes; getTokenTimestamp then gives the device time.
        assertEquals(delta, Global.tokenDeltaValue);
        assertEquals(System.currentTimeMillis(), Global.getTokenTimestamp(), 1000);

        Global.setTokenTimestamp(System.currentTimeMillis() + 49 * 60 * MINUTE);
        // 49 hours ahead is past the 48-hour limit, so the EPG is hidden.
        assertFalse(Global.shouldShowEPG);
    }
}
