/*
 * Pins the exact JSON text of each kind of response: success is an empty object, and errors nest a
 * global message and named field messages. Field names and messages are escaped. The field
 * variants take name/message pairs in argument order and reject an odd count of them.
 */
package com.weldatia.eac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class JSONStringResponseFactoryTest {

    @Test
    void createsEachResponse() {
        assertEquals("{}", JSONStringResponseFactory.createSuccess());
        assertEquals("{\"errors\":{\"global\":\"failed\"}}", JSONStringResponseFactory.createGlobalError("failed"));
        assertEquals("{\"errors\":{\"namedFields\":{\"a\":\"x\"}}}", JSONStringResponseFactory.createFieldError("a", "x"));
        assertEquals("{\"errors\":{\"namedFields\":{\"a\":\"x\",\"b\":\"y\"}}}",
                JSONStringResponseFactory.createFieldError("a", "x", "b", "y"));
        assertEquals("{\"errors\":{\"global\":\"failed\",\"namedFields\":{\"a\":\"x\",\"b\":\"y\"}}}",
                JSONStringResponseFactory.createGlobalAndFieldError("failed", "a", "x", "b", "y"));
        // Unlike the others, the code response has spaces around the colon; the comparison is on
        // exact text, so that spacing is part of what is checked.
        assertEquals("{\"code\" : \"42\"}", JSONStringResponseFactory.createCodeResponse("42"));
    }

    @Test
    void escapesMessagesAndFieldNames() {
        // The input holds a quote, a backslash and a real newline; the output turns them into
        // backslash-quote, two backslashes and backslash-n.
        assertEquals("{\"errors\":{\"global\":\"bad \\\"x\\\" \\\\ \\n\"}}",
                JSONStringResponseFactory.createGlobalError("bad \"x\" \\ \n"));
        assertEquals("{\"errors\":{\"namedFields\":{\"a\\\"\":\"\\\"x\\\"\"}}}",
                JSONStringResponseFactory.createFieldError("a\"", "\"x\""));
        assertEquals("{\"errors\":{\"global\":\"\\\"\",\"namedFields\":{\"a\":\"\\\"\"}}}",
                JSONStringResponseFactory.createGlobalAndFieldError("\"", "a", "\""));
        assertEquals("{\"code\" : \"\\\"\"}", JSONStringResponseFactory.createCodeResponse("\""));
    }

    @Test
    void rejectsOddCountOfOthers() {
        // Here "b" has no message, so the pairs break after "a"/"x"; an exception is expected
        // rather than the lone name being dropped.
        assertThrows(IllegalArgumentException.class, () -> JSONStringResponseFactory.createFieldError("a", "x", "b"));
        assertThrows(IllegalArgumentException.class,
                () -> JSONStringResponseFactory.createGlobalAndFieldError("failed", "a", "x", "b", "y", "c"));
    }
}
