/*
 * Checks that a model built over a servlet request reads its parameters by the same rules as the
 * map-based model. That covers typed values, enums, indexed lists, defaults for missing names, and
 * IndexOutOfBoundsException from strict getters.
 */
package com.weldatia.eac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class ServletRequestParameterModelTest {

    public enum Size { S, M }

    @Test
    void readsParametersOfRequest() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("count", "5");
        request.addParameter("size", "M");
        request.addParameter("tags[0]", "a");
        request.addParameter("tags[1]", "b");
        ServletRequestParameterModel model = ServletRequestParameterModel.create(request);
        assertEquals(5, model.getInt("count"));
        assertEquals(Size.M, model.getEnum("size", Size.class));
        assertEquals(Arrays.asList("a", "b"), model.getStringList("tags"));
        assertEquals("none", model.getStringNonStrict("missing", "none"));
        assertThrows(IndexOutOfBoundsException.class, () -> model.getString("missing"));
    }

    @Test
    void createRejectsNullRequest() {
        // A null request fails at creation with IllegalArgumentException, so no model ever wraps a
        // missing request.
        assertThrows(IllegalArgumentException.class, () -> ServletRequestParameterModel.create(null));
    }
}
