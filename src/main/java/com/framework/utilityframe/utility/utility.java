package com.framework.utilityframe.utility;

/**
 * Small helpers of the framework.
 */
public class utility {
    /**
     * Null-safe equalsIgnoreCase: a null first argument equals only a null second one.
     */
    public static boolean stringCompareIgnoreCase(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equalsIgnoreCase(second);
    }
}
