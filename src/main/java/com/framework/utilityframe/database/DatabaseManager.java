/*
 * Maps model classes derived from DatabaseObject onto SQLite tables and runs inserts and queries
 * on them. addTable turns a model instance into CREATE TABLE text and INSERT text, keyed by the
 * class's simple name. createDatabase then opens the database through OpenHelper, which runs the
 * queued CREATE statements when the file is new, and compiles each INSERT text once. insertRecord
 * looks up that compiled statement by class name and binds the model's current field values, while
 * select and selectChannelNumbers read rows back as strings. Every addTable call must therefore
 * come before createDatabase, and the other database calls need createDatabase to have succeeded.
 */
package com.framework.utilityframe.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteStatement;

import com.framework.utilityframe.utility.utility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DatabaseManager {
    private Context context;
    /**
     * Null until createDatabase succeeds; isDatabaseInitialized reports exactly this.
     */
    private SQLiteDatabase database;
    /**
     * CREATE TABLE texts from addTable; OpenHelper is given this same list, so it is read when the
     * database is created or upgraded.
     */
    private ArrayList<String> create_statement;
    /**
     * INSERT text per table name, waiting for createDatabase to compile it.
     */
    private HashMap<String, String> insert_statement;
    /**
     * Compiled INSERT per table name, reused and rebound on every insertRecord call for that
     * table.
     */
    private HashMap<String, SQLiteStatement> insert_table_map;

    public DatabaseManager(Context context) {
        try {
            this.context = context;
            this.create_statement = new ArrayList();
            this.insert_statement = new HashMap();
            this.insert_table_map = new HashMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean createDatabase(String database_name, int database_version) {
        try {
            // getWritableDatabase runs OpenHelper.onCreate or onUpgrade when needed, which is why
            // create_statement must already hold every table at this point.
            this.database = new OpenHelper(this.context, database_name, database_version, this.create_statement).getWritableDatabase();
            // Compiling only happens here, so a table added after this call has no entry and
            // insertRecord finds no statement for it.
            for (Map.Entry<String, String> entry : this.insert_statement.entrySet()) {
                SQLiteStatement sql_statement = this.database.compileStatement((String) entry.getValue());
                this.insert_table_map.put((String) entry.getKey(), sql_statement);
            }
            return true;
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
            return false;
        } catch (SQLiteCantOpenDatabaseException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public long insertRecord(Object model) {
        String table = model.getClass().getSimpleName();
        HashMap<String, BasicVariables> object_hashmap = toDatabase(model);
        SQLiteStatement statement = (SQLiteStatement) this.insert_table_map.get(table);
        // Parameters are numbered from 1 and bound in the map's iteration order, the same walk
        // insert_statement used to list the columns, so both depend on the map returning the same
        // field names in the same order.
        int key = 1;
        for (Map.Entry<String, BasicVariables> entry : object_hashmap.entrySet()) {
            // The bind call follows the field's Java type; a type outside the six handled ones
            // binds nothing, but key still advances so later columns stay aligned.
            if (utility.stringCompareIgnoreCase(((BasicVariables) entry.getValue()).variable_type, "class java.lang.String")) {
                statement.bindString(key, ((BasicVariables) entry.getValue())._String);
            } else if (utility.stringCompareIgnoreCase(((BasicVariables) entry.getValue()).variable_type, "int")) {
                statement.bindLong(key, (long) ((BasicVariables) entry.getValue())._int);
            } else if (utility.stringCompareIgnoreCase(((BasicVariables) entry.getValue()).variable_type, "float")) {
                statement.bindDouble(key, (double) ((BasicVariables) entry.getValue())._float);
            } else if (utility.stringCompareIgnoreCase(((BasicVariables) entry.getValue()).variable_type, "double")) {
                statement.bindDouble(key, ((BasicVariables) entry.getValue())._double);
            } else if (utility.stringCompareIgnoreCase(((BasicVariables) entry.getValue()).variable_type, "boolean")) {
                // Booleans become 1 or 0 to match their INTEGER column type.
                if (((BasicVariables) entry.getValue())._boolean) {
                    statement.bindLong(key, 1);
                } else {
                    statement.bindLong(key, 0);
                }
            } else if (utility.stringCompareIgnoreCase(((BasicVariables) entry.getValue()).variable_type, "long")) {
                statement.bindLong(key, ((BasicVariables) entry.getValue())._long);
            }
            key++;
        }
        // Returns the new row id, or -1 if SQLite reports that the insert failed.
        return statement.executeInsert();
    }

    /**
     * Calls the model's toDatabase once per statement; only the field names and types matter here,
     * e.g. a class Channel with int id and String name yields a table Channel with those two
     * columns.
     */
    public void addTable(Object derived_object) {
        this.create_statement.add(createStatement(toDatabase(derived_object), derived_object.getClass().getSimpleName()));
        String insert_statement = insert_statement(toDatabase(derived_object), derived_object.getClass().getSimpleName());
        this.insert_statement.put(derived_object.getClass().getSimpleName(), insert_statement);
    }

    // Calls DatabaseObject.toDatabase() on the model through reflection
    private HashMap<String, BasicVariables> toDatabase(Object derived_object) {
        Method method;
        try {
            // Looks up toDatabase on the direct superclass only, so the model class must extend
            // DatabaseObject directly.
            method = derived_object.getClass().getSuperclass().getDeclaredMethod("toDatabase", new Class[0]);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            method = null;
        }
        // Starts empty so that a failed invocation returns an empty map rather than null.
        HashMap<String, BasicVariables> object_hash_map = new HashMap();
        try {
            object_hash_map = (HashMap) method.invoke(derived_object, new Object[0]);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        }
        return object_hash_map;
    }

    private String insert_statement(HashMap<String, BasicVariables> object_hashmap, String TABLE_NAME) {
        // For keys id and name this builds "INSERT INTO T ( id , name )  values (  ? ,  ? )": the
        // last entry closes both lists, and every other entry adds a comma.
        String result = "INSERT INTO " + TABLE_NAME + " ( ";
        String values = "";
        String bind_variables = "";
        int i = 0;
        for (Map.Entry<String, BasicVariables> entry : object_hashmap.entrySet()) {
            if (i == object_hashmap.entrySet().size() - 1) {
                values = values + ((String) entry.getKey()) + " ) ";
                bind_variables = bind_variables + " ? )";
            } else {
                values = values + ((String) entry.getKey()) + " , ";
                bind_variables = bind_variables + " ? , ";
            }
            i++;
        }
        return (result + values) + " values ( " + bind_variables;
    }

    private String createStatement(HashMap<String, BasicVariables> object_hashmap, String TABLE_NAME) {
        // Each column is the key followed by its database_type text in map order, e.g. an int
        // primary key id and a String name give "CREATE TABLE T ( id  INTEGER  PRIMARY KEY  , name
        // TEXT  ) ", and SQLite ignores the extra spaces.
        String result = "CREATE TABLE " + TABLE_NAME + " ( ";
        String values = "";
        int i = 0;
        for (Map.Entry<String, BasicVariables> entry : object_hashmap.entrySet()) {
            if (i == object_hashmap.entrySet().size() - 1) {
                values = values + ((String) entry.getKey()) + " " + ((BasicVariables) entry.getValue()).database_type + " ) ";
            } else {
                values = values + ((String) entry.getKey()) + " " + ((BasicVariables) entry.getValue()).database_type + " , ";
            }
            i++;
        }
        return result + values;
    }

    /**
     * Pair with endTransaction; inserts made in between are committed together.
     */
    public void startTransaction() {
        this.database.beginTransaction();
    }

    /**
     * Runs a raw query and collects the channel_number column of every row as text, so the
     * statement must return a column with that name.
     */
    public ArrayList<String> selectChannelNumbers(String sql_statement) {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(sql_statement, null);
            ArrayList<String> list = new ArrayList();
            // moveToFirst is false for an empty result, which yields an empty list.
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(cursor.getColumnIndex("channel_number")));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } catch (SQLiteCantOpenDatabaseException sQLiteCantOpenDatabaseException) {
            sQLiteCantOpenDatabaseException.printStackTrace();
            ArrayList<String> arrayList = new ArrayList();
            if (cursor != null) {
                cursor.close();
            }
            return arrayList;
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            ArrayList<String> arrayList2 = new ArrayList();
            if (cursor != null) {
                cursor.close();
            }
            return arrayList2;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    public void endTransaction() {
        // The transaction is marked successful before it ends, so ending always commits the work
        // done since startTransaction.
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Passes no selection arguments, so the statement must not contain placeholders.
     */
    public ArrayList<HashMap<String, String>> select(String sql_statement, ArrayList<String> fields) {
        return select(sql_statement, null, fields);
    }

    /** The same, with the values of the statement's "?" placeholders. */
    public ArrayList<HashMap<String, String>> select(String sql_statement, String[] selection_args, ArrayList<String> fields) {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(sql_statement, selection_args);
            ArrayList<HashMap<String, String>> list = new ArrayList();
            // Each row becomes a map from each requested name to that column's text, e.g. fields
            // [id, name] over two rows give two maps with keys id and name; each name must be a
            // result column.
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> object_map = new HashMap();
                    Iterator it = fields.iterator();
                    while (it.hasNext()) {
                        String field = (String) it.next();
                        object_map.put(field, cursor.getString(cursor.getColumnIndex(field)));
                    }
                    list.add(object_map);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } catch (SQLiteCantOpenDatabaseException sQLiteCantOpenDatabaseException) {
            sQLiteCantOpenDatabaseException.printStackTrace();
            ArrayList<HashMap<String, String>> arrayList = new ArrayList();
            if (cursor != null) {
                cursor.close();
            }
            return arrayList;
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            ArrayList<HashMap<String, String>> arrayList2 = new ArrayList();
            if (cursor != null) {
                cursor.close();
            }
            return arrayList2;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Removes every row because no where clause is given; the table itself remains.
     */
    public boolean deleteEntity(String table_name) {
        try {
            this.database.delete(table_name, null, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isDatabaseInitialized() {
        if (this.database != null) {
            return true;
        }
        return false;
    }
}
