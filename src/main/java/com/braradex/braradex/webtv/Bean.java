/*
 * Produces strings from a native library in two ways. get(index) returns one of eight native
 * results through a fixed table of method references. kot() selects each declared method whose
 * name starts with the native prefix k(), turns digits in its name into a sort key with the native
 * index and ordering functions, and collects the names in a TreeMap. pk() then walks that map in
 * ascending key order, invokes each method by reflection, concatenates the results and also stores
 * them in Global.bean.
 */
package com.braradex.braradex.webtv;

import com.braradex.braradex.webtv.global.Global;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Bean {

    private final String TAG = "Bean";
    private Beans[] beans;

    static {
        // Runs once when the class initialises; any native method here fails with
        // UnsatisfiedLinkError unless this library is loaded.
        System.loadLibrary("keys");
    }

    private static Bean instance;


    /**
     * Created lazily on the first call and then reused, but the public constructor still allows
     * other instances.
     */
    public static Bean getInstance() {
        if (instance == null)
            instance = new Bean();

        return instance;
    }

    public Bean() {

        // Index 6 maps to res682 and index 7 to res842, so the table order differs from the
        // declaration order.
        beans = new Beans[]{
                this::res174,
                this::res256,
                this::res922,
                this::res362,
                this::res735,
                this::res341,
                this::res682,
                this::res842
        };

    }

    /**
     * An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public String get(int index) {
        return beans[index].getBean();
    }

    // Public so that pk() can find them through getMethod()
    public native String res174();
    public native String res256();
    public native String res922();
    public native String res362();
    public native String res735();
    public native String res341();
    public native String res842();
    public native String res682();

    public native String k();
    public native int a();
    public native int l(int index);
    public native int pr(int first, int second, int third);
    public native int q();
    public native int z();

    /**
     * Keys sort ascending, which fixes the concatenation order; two names with the same key leave
     * only the later one, and the map is never cleared between kot() calls.
     */
    private Map<Integer, String> map = new TreeMap<>();

    // Orders the methods whose names start with the native prefix, then concatenates their results
    String kot() {
        String prefix = k();
        Method[] methods = Bean.class.getDeclaredMethods();
        for (Method method : methods) {
            String name = method.getName();
            if (name.length() <= prefix.length())
                continue;
            String head = name.substring(0, prefix.length());
            if (head.equals(prefix)) {
                // A name that matches the prefix must be at least twice the prefix length, or
                // substring throws.
                String suffix = name.substring(prefix.length(), prefix.length() * 2);
                int order = pr(Integer.valueOf(suffix.substring(q(), l(q()))),
                        Integer.valueOf(suffix.substring(a(), l(a()))),
                        Integer.valueOf(suffix.substring(z())));
                map.put(order, name);
            }
        }
        try {
            return pk();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when a reflective lookup or call fails; the stack trace is printed and an
        // empty string is returned.
        return "";

    }

    interface Beans {
        String getBean();
    }

    private String pk() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry ent = (Map.Entry) iterator.next();
            Class<?> clazz = Bean.class;
            Method meth = clazz.getMethod((String) ent.getValue());
            Object result = meth.invoke(this);

            builder.append(result);
        }
        Global.bean = builder.toString();

        return builder.toString();
    }
}
