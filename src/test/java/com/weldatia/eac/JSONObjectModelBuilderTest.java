/*
 * Builds one model holding every kind of field the builder supports, then changes the source list,
 * the source map and the builder after build(), to show that the built model keeps the state it
 * had at build time. The expected values sit in a plain HashMap, since Map equality compares
 * entries whatever the map implementation.
 */
package com.weldatia.eac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JSONObjectModelBuilderTest {

    @Test
    @SuppressWarnings("unchecked")
    void buildsCopiedModelOfEachKindOfField() {
        List<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put("9", 9);
        map.put("10", 10);
        Object nested = new JSONObjectModelBuilder().addString("name", "flag").build();
        JSONObjectModelBuilder builder = new JSONObjectModelBuilder()
                .addBoolean("boolean", true).addInt("int", 1).addLong("long", 2L).addDouble("double", 0.5)
                .addString("string", "text").addDate("date", new Date(90000L), "yyyy-MM-dd HH:mm 'UTC'")
                .addDate("noDate", null, "yyyy").addList("list", list).addMap("map", map)
                .addSortedMap("sorted", map).addObject("object", nested);
        // The three changes below come after build(), so the equality check passes only if the
        // result shares neither the list, nor the map, nor the builder's entries.
        Map<String, Object> res = (Map<String, Object>) builder.build();
        list.add("c");
        map.put("11", 11);
        builder.addString("late", "x");

        Map<String, Object> expected = new HashMap<String, Object>();
        expected.put("boolean", true);
        expected.put("int", 1);
        expected.put("long", 2L);
        expected.put("double", 0.5);
        expected.put("string", "text");
        // Date(90000L) is 90 seconds past the epoch, 00:01:30 in UTC; the pattern has no seconds,
        // so the text stops at 00:01.
        expected.put("date", "1970-01-01 00:01 UTC");
        // A null date still adds its key with a null value, and the expected map must hold that
        // key for equality.
        expected.put("noDate", null);
        expected.put("list", Arrays.asList("a", "b"));
        Map<String, Integer> copied = new HashMap<String, Integer>();
        copied.put("9", 9);
        copied.put("10", 10);
        expected.put("map", copied);
        expected.put("sorted", copied);
        expected.put("object", new JSONObjectModelBuilder().addString("name", "flag").build());
        assertEquals(expected, res);
        // The keys went in as "9" then "10"; the sorted copy orders them as strings, where "1"
        // comes before "9", so "10" is first.
        assertEquals(Arrays.asList("10", "9"), new ArrayList<String>(((Map<String, Integer>) res.get("sorted")).keySet()));
    }
}
