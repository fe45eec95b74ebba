/*
 * Captures one reflected field of a model object as a typed value plus the SQLite column type text
 * used to build its table. setVariable reads the field's current value, parses it into the
 * matching typed slot, appends the column type (and a primary-key marker) to database_type, and
 * records the Java type name in variable_type. DatabaseObject.toDatabase makes one instance per
 * field, and DatabaseManager later reads these slots to build CREATE TABLE text and to bind insert
 * parameters.
 */
package com.framework.utilityframe.database;

import com.framework.utilityframe.utility.utility;

import java.lang.reflect.Field;

public class BasicVariables {
    /**
     * Column definition text built by appending to an empty start, so one instance should describe
     * only one field or the type words pile up.
     */
    public String database_type;
    /**
     * Holds the Class.toString form of the field type: "class java.lang.String" for strings and
     * bare names such as "int" for primitives; insertRecord picks its bind call from it.
     */
    public String variable_type;
    public String _String;
    public int _int;
    public float _float;
    public double _double;
    public boolean _boolean;
    public long _long;

    public BasicVariables() {
        this.database_type = "";
        // Sentinel values left in the slots that setVariable does not fill.
        this._String = "-1";
        this._int = -1;
        this._float = -1.0f;
        this._double = -1.0d;
        this._boolean = false;
        this._long = -1;
    }

    public void setVariable(Object model_object, Field field, String primary_key) {
        Object object;
        // Class.toString prefixes reference types with "class ", which is why strings are matched
        // as "class java.lang.String" and primitives as "int", "long" and so on.
        String field_type = field.getType().toString();
        try {
            object = field.get(model_object);
            // Primitive fields come back boxed and are never null, so the null branch only handles
            // reference fields such as an unset String, which keeps the "-1" default.
            if (object != null) {
                if (utility.stringCompareIgnoreCase(field_type, "class java.lang.String")) {
                    this._String = object.toString();
                    this.database_type += " TEXT ";
                } else if (utility.stringCompareIgnoreCase(field_type, "int")) {
                    // The boxed value goes through toString and back to reach the primitive slot,
                    // e.g. an Integer 5 becomes "5" and then 5.
                    this._int = Integer.parseInt(object.toString());
                    this.database_type += " INTEGER ";
                } else if (utility.stringCompareIgnoreCase(field_type, "float")) {
                    this._float = Float.parseFloat(object.toString());
                    this.database_type += " REAL ";
                } else if (utility.stringCompareIgnoreCase(field_type, "double")) {
                    this._double = Double.parseDouble(object.toString());
                    this.database_type += " REAL ";
                } else if (utility.stringCompareIgnoreCase(field_type, "boolean")) {
                    this._boolean = Boolean.parseBoolean(object.toString());
                    // Booleans get an INTEGER column; insertRecord binds them as 1 or 0.
                    this.database_type += " INTEGER ";
                } else if (utility.stringCompareIgnoreCase(field_type, "long")) {
                    this._long = Long.parseLong(object.toString());
                    this.database_type += " INTEGER ";
                }
                this.variable_type = field_type;
            } else {
                if (utility.stringCompareIgnoreCase(field_type, "class java.lang.String")) {
                    this.database_type += " TEXT ";
                } else if (utility.stringCompareIgnoreCase(field_type, "int")) {
                    this.database_type += " INTEGER ";
                } else if (utility.stringCompareIgnoreCase(field_type, "float")) {
                    this.database_type += " REAL ";
                } else if (utility.stringCompareIgnoreCase(field_type, "double")) {
                    this.database_type += " REAL ";
                } else if (utility.stringCompareIgnoreCase(field_type, "boolean")) {
                    this.database_type += " INTEGER ";
                } else if (utility.stringCompareIgnoreCase(field_type, "long")) {
                    this.database_type += " INTEGER ";
                }
                this.variable_type = field_type;
            }
            // The match ignores case, so a primary key given as "ID" marks a field named id, e.g.
            // an int id ends up as " INTEGER  PRIMARY KEY ".
            boolean utility_flag = utility.stringCompareIgnoreCase(field.getName(), primary_key);
            if (utility_flag) {
                this.database_type += " PRIMARY KEY ";
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
    }
}
