package com.weldatia.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Soft (shallow) copies of collections: the containers are new, their elements are not copied.
 * Later changes to the source don't show in the copy.
 */
public class DomainUtils {

    /**
     * Static utilities only; no instances.
     */
    private DomainUtils() {}

    /**
     * Copies collection into a new list.
     * 
     * @param collection source, nullable
     * @return new ArrayList of the same elements, null if collection is null
     */
    public static <T> List<T> softCopyList(Collection<? extends T> collection) {
        return collection == null ? null : new ArrayList<T>(collection);
    }

    /**
     * Copies map into a new map. Key order is not kept.
     * 
     * @param map source, nullable
     * @return new HashMap of the same entries, null if map is null
     */
    public static <K, V> Map<K, V> softCopyMap(Map<? extends K, ? extends V> map) {
        return map == null ? null : new HashMap<K, V>(map);
    }

    /**
     * Copies map into a new map sorted by natural key order.
     * 
     * @param map source, nullable
     * @return new TreeMap of the same entries, null if map is null
     */
    public static <K, V> Map<K, V> softCopySortedMap(Map<? extends K, ? extends V> map) {
        return map == null ? null : new TreeMap<K, V>(map);
    }

    /**
     * Copies map into a new unmodifiable map.
     * 
     * @param map source, nullable
     * @return unmodifiable copy of the same entries, null if map is null
     */
    public static <K, V> Map<K, V> softCopyUnmodifiableMap(Map<? extends K, ? extends V> map) {
        return map == null ? null : Collections.unmodifiableMap(new HashMap<K, V>(map));
    }
}
