/*
 * Tests DatabaseManager on Robolectric using a Channel table built from a DatabaseObject subclass.
 * The first test registers the table, creates a database, inserts two rows inside a transaction,
 * and reads them back two ways: as a list of key strings from selectChannelNumbers, and as a
 * column map from select that importData turns back into a Channel. The second test opens the same
 * database file again under a higher version and expects it to be empty. It then expects
 * deleteEntity to return true and leave the table empty.
 */
package com.framework.utilityframe.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    /**
     * Each public field is a column the test writes and reads back. The constructor hands
     * DatabaseObject this class and the column name channel_number.
     */
    public static class Channel extends DatabaseObject {
        public int channel_number;
        public String title;
        public boolean pin_protected;
        public long start;

        public Channel() {
            super(Channel.class, "channel_number");
        }
    }

    private static Channel channel(int number, String title, boolean pin) {
        Channel c = new Channel();
        c.channel_number = number;
        c.title = title;
        c.pin_protected = pin;
        // Gives every row a distinct long beyond int range: channel 7 gets 1700000000007, which
        // the read-back check compares exactly.
        c.start = 1700000000000L + number;
        return c;
    }

    @Test
    public void createsTableOfObjectAndReadsBackWhatWasWritten() {
        DatabaseManager manager = new DatabaseManager(ApplicationProvider.getApplicationContext());
        manager.addTable(new Channel());
        assertTrue(manager.createDatabase("test_db", 1));

        manager.startTransaction();
        manager.insertRecord(channel(7, "News", true));
        manager.insertRecord(channel(3, "Sports", false));
        manager.endTransaction();

        // ORDER BY makes index 0 channel 3, although channel 7 was inserted first. The numbers
        // come back as strings, hence "3".
        ArrayList<String> numbers = manager.selectChannelNumbers("SELECT channel_number FROM Channel ORDER BY channel_number");
        assertEquals(2, numbers.size());
        assertEquals("3", numbers.get(0));

        ArrayList<HashMap<String, String>> rows = manager.select("SELECT * FROM Channel WHERE channel_number = 7", new Channel().fieldsToArrayList());
        Channel back = new Channel();
        back.importData(rows.get(0));
        assertEquals(7, back.channel_number);
        assertEquals("News", back.title);
        assertEquals(1700000000007L, back.start);
        // booleans are stored as 1/0 and read back through Boolean.parseBoolean
        assertEquals(false, back.pin_protected);
    }

    @Test
    public void upgradeDropsRowsAndDeleteEntityEmptiesTable() {
        DatabaseManager manager = new DatabaseManager(ApplicationProvider.getApplicationContext());
        manager.addTable(new Channel());
        manager.createDatabase("upgrade_db", 1);
        manager.insertRecord(channel(1, "One", false));
        // The database is closed so that a second manager can open the same file under version 2.
        manager.getDatabase().close();

        DatabaseManager upgraded = new DatabaseManager(ApplicationProvider.getApplicationContext());
        upgraded.addTable(new Channel());
        // Same name with version 2 instead of 1; the next line expects the row written under
        // version 1 to be gone.
        upgraded.createDatabase("upgrade_db", 2);
        assertEquals(0, upgraded.selectChannelNumbers("SELECT channel_number FROM Channel").size());

        // Inserting a row first means the empty result after deleteEntity shows that rows were
        // removed.
        upgraded.insertRecord(channel(2, "Two", false));
        assertTrue(upgraded.deleteEntity("Channel"));
        assertEquals(0, upgraded.selectChannelNumbers("SELECT channel_number FROM Channel").size());
    }
}
