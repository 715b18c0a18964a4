/*
 * Checks reading request parameters from a plain string map through typed getters, indexed lists,
 * enums and dates. Strict getters throw on a missing name. The NonStrict ones return the given
 * default only when the name is absent. Creation validates the map first.
 */
package com.weldatia.eac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MapRequestParameterModelTest {

    public enum Size { S, M }

    /**
     * Builds a map from alternating name and value arguments, so callers must pass an even count;
     * a later duplicate name overwrites an earlier one.
     */
    private static Map<String, String> parameters(String... pairs) {
        Map<String, String> res = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            res.put(pairs[i], pairs[i + 1]);
        }
        return res;
    }

    @Test
    void readsTypedParameters() {
        // "big" holds a value above the int maximum of 2147483647, so it is read with getLong. The
        // tags skip index 2, and the expected list shows that reading stops there, which leaves
        // tags[3] out.
        MapRequestParameterModel model = MapRequestParameterModel.create(parameters("flag", "true", "count", "5",
                "big", "9000000000", "ratio", "1.5", "name", "x", "blank", "", "size", "M",
                "tags[0]", "a", "tags[1]", "b", "tags[3]", "d", "sizes[0]", "S", "sizes[1]", "M"));
        assertTrue(model.getBoolean("flag"));
        assertEquals(5, model.getInt("count"));
        assertEquals(9000000000L, model.getLong("big"));
        assertEquals(1.5, model.getDouble("ratio"));
        assertEquals("x", model.getString("name"));
        assertTrue(model.isEmpty("blank"));
        assertTrue(model.isNotEmpty("name"));
        assertEquals(Size.M, model.getEnum("size", Size.class));
        assertEquals(Arrays.asList("a", "b"), model.getStringList("tags"));
        assertEquals(Arrays.asList(Size.S, Size.M), model.getEnumList("sizes", Size.class));
    }

    @Test
    void createRejectsNullMapEmptyKeyAndNullValue() {
        // A null map, an empty key and a null value each bring the same exception type, while an
        // empty map is accepted and any name then reads as empty.
        assertEquals("parameters cannot have empty key or null value",
                assertThrows(IllegalArgumentException.class, () -> MapRequestParameterModel.create(null)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> MapRequestParameterModel.create(parameters("", "x")));
        assertThrows(IllegalArgumentException.class, () -> MapRequestParameterModel.create(parameters("a", null)));
        assertTrue(MapRequestParameterModel.create(Collections.<String, String>emptyMap()).isEmpty("a"));
    }

    @Test
    void missingParameterThrowsWhenStrictAndGivesDefaultOtherwise() {
        MapRequestParameterModel model = MapRequestParameterModel.create(parameters("count", "5"));
        assertThrows(IndexOutOfBoundsException.class, () -> model.getInt("missing"));
        assertThrows(IndexOutOfBoundsException.class, () -> model.getString("missing"));
        assertEquals(7, model.getIntNonStrict("missing", 7));
        // The default is used only for an absent name: "count" is present, so 5 comes back, not 7.
        assertEquals(5, model.getIntNonStrict("count", 7));
        assertEquals(Size.S, model.getEnumNonStrict("missing", Size.S, Size.class));
        // A missing name counts as empty, so isNotEmpty gives false instead of throwing like the
        // strict getters.
        assertFalse(model.isNotEmpty("missing"));
    }

    @Test
    void unknownEnumNameThrows() {
        MapRequestParameterModel model = MapRequestParameterModel.create(parameters("size", "XL", "sizes[0]", "XL"));
        // Only RuntimeException is asserted, so any unchecked exception for an unknown enum name
        // passes, for a single value and a list element alike.
        assertThrows(RuntimeException.class, () -> model.getEnum("size", Size.class));
        assertThrows(RuntimeException.class, () -> model.getEnumList("sizes", Size.class));
    }

    @Test
    void getDateTriesPatternsInOrderOnWholeTextInUtc() {
        MapRequestParameterModel model = MapRequestParameterModel.create(parameters("time", "2026-12-17 10:30",
                "day", "2026-12-17", "bad", "17.12.2026", "invalid", "2026-02-30"));
        String[] patterns = {"yyyy-MM-dd", "yyyy-MM-dd HH:mm"};
        // The patterns are tried in order against the whole text. The date-only pattern stops
        // before the time part, so the value with a time falls through to the second pattern. The
        // expected instants end in Z because parsing is in UTC.
        assertEquals(Date.from(Instant.parse("2026-12-17T10:30:00Z")), model.getDate("time", patterns));
        assertEquals(Date.from(Instant.parse("2026-12-17T00:00:00Z")), model.getDate("day", patterns));
        assertThrows(IllegalArgumentException.class, () -> model.getDate("bad", patterns));
        // This value's day does not exist in its month, and parsing is not lenient, so both
        // patterns fail instead of rolling over into the next month.
        assertThrows(IllegalArgumentException.class, () -> model.getDate("invalid", patterns));
        // With no patterns given, none can match, so even a well-formed value throws.
        assertThrows(IllegalArgumentException.class, () -> model.getDate("day"));
        assertEquals(new Date(0), model.getDateNonStrict("missing", new Date(0), patterns));
    }
}
