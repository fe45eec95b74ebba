/*
 * Base class for models stored by DatabaseManager: a subclass passes its own Class and primary-key
 * field name, and the table is named after that class's simple name. toDatabase snapshots every
 * declared field of the subclass into BasicVariables entries, and fieldsToArrayList gives the same
 * field names for use as select columns. importData writes one row map from DatabaseManager.select
 * back into the fields.
 */
package com.framework.utilityframe.database;

import com.framework.utilityframe.utility.utility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseObject {
    /**
     * Fields are read from this class rather than from the object's runtime class, so it should be
     * the subclass itself.
     */
    public Class<?> derived_class;
    private HashMap<String, BasicVariables> object_data;
    public String primary_key;
    public String table_name;

    public DatabaseObject(Class<?> derived_class, String primary_key) {
        this.table_name = derived_class.getSimpleName();
        this.derived_class = derived_class;
        this.object_data = new HashMap();
        this.primary_key = primary_key;
    }

    public HashMap<String, BasicVariables> toDatabase() {
        // The same map is cleared and reused, so a map returned by an earlier call changes on the
        // next one.
        this.object_data.clear();
        for (Field field : this.derived_class.getDeclaredFields()) {
            // Needed so that the subclass's private fields can be read from here.
            field.setAccessible(true);
            BasicVariables variable_object = new BasicVariables();
            variable_object.setVariable(this, field, this.primary_key);
            this.object_data.put(field.getName(), variable_object);
        }
        return this.object_data;
    }

    /**
     * Suited to the fields argument of DatabaseManager.select, since the names match the column
     * names used in the table.
     */
    public ArrayList<String> fieldsToArrayList() {
        ArrayList<String> fields = new ArrayList();
        for (Field field : this.derived_class.getDeclaredFields()) {
            fields.add(field.getName());
        }
        return fields;
    }

    public void importData(HashMap<String, String> object_data) {
        for (Field field : this.derived_class.getDeclaredFields()) {
            Object object;
            String field_type = field.getType().toString();
            field.setAccessible(true);
            // A missing key gives null: String fields become null, Boolean.parseBoolean(null)
            // gives false, and the number parsers throw exceptions caught below, leaving that
            // field unchanged.
            try {
                if (utility.stringCompareIgnoreCase(field_type, "class java.lang.String")) {
                    object = object_data.get(field.getName());
                    field.set(this, object);
                } else if (utility.stringCompareIgnoreCase(field_type, "int")) {
                    field.setInt(this, Integer.parseInt((String) object_data.get(field.getName())));
                } else if (utility.stringCompareIgnoreCase(field_type, "float")) {
                    field.setFloat(this, Float.parseFloat((String) object_data.get(field.getName())));
                } else if (utility.stringCompareIgnoreCase(field_type, "double")) {
                    field.setDouble(this, Double.parseDouble((String) object_data.get(field.getName())));
                } else if (utility.stringCompareIgnoreCase(field_type, "boolean")) {
                    field.setBoolean(this, Boolean.parseBoolean((String) object_data.get(field.getName())));
                } else if (utility.stringCompareIgnoreCase(field_type, "long")) {
                    field.setLong(this, Long.parseLong((String) object_data.get(field.getName())));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e3) {
                e3.printStackTrace();
            }
        }
    }
}
