package com.weldatia.utils;

import java.util.Map;

import org.apache.commons.lang.ObjectUtils;

/**
 * Guards throwing IllegalArgumentException with the given message when a check fails.
 */
public class ValidationUtils {

    /**
     * Static utilities only; no instances.
     */
    private ValidationUtils() {}

    /**
     * Guards that both values are equal (both null counts as equal).
     * 
     * @param expected expected value
     * @param actual actual value
     * @param message message of the exception
     * @throws IllegalArgumentException if values are not equal
     */
    public static void guardEquals(Object expected, Object actual, String message) {
        if (!ObjectUtils.equals(expected, actual)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Guards that object is not null.
     * 
     * @param object checked object
     * @param message message of the exception
     * @throws IllegalArgumentException if object is null
     */
    public static void guardNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Guards that map is not null and has no null or empty key and no null value. An empty map passes.
     * 
     * @param map checked map
     * @param message message of the exception
     * @throws IllegalArgumentException if map is null, has null or "" key or null value
     */
    public static void guardNotEmptyNullMap(Map<?, ?> map, String message) {
        guardNotNull(map, message);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() == null || "".equals(entry.getKey()) || entry.getValue() == null) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
