/*
 * A SQLiteOpenHelper that builds the schema from the CREATE TABLE texts DatabaseManager collected.
 * onCreate runs each one on a new database file, and onUpgrade drops every listed table and
 * creates them again, which discards their rows.
 */
package com.framework.utilityframe.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

class OpenHelper extends SQLiteOpenHelper {
    /**
     * The same list object DatabaseManager fills through addTable, stored here by reference.
     */
    private ArrayList<String> create_queries;

    OpenHelper(Context context, String name, int version, ArrayList<String> create_queries) {
        super(context, name, null, version);
        this.create_queries = create_queries;
    }

    public void onCreate(SQLiteDatabase db) {
        Iterator it = this.create_queries.iterator();
        while (it.hasNext()) {
            db.execSQL((String) it.next());
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Iterator it = this.create_queries.iterator();
        while (it.hasNext()) {
            // The table name is the third word of "CREATE TABLE name ( ..."
            db.execSQL("DROP TABLE IF EXISTS " + ((String) it.next()).split(" ")[2]);
        }
        onCreate(db);
    }
}
