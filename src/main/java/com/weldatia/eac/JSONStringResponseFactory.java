package com.weldatia.eac;

import com.weldatia.utils.ValidationUtils;
import org.apache.commons.text.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Factory of predefined JSON string utility responses.
 */
public class JSONStringResponseFactory {
    
    /**
     * Static factory only; no instances.
     */
    private JSONStringResponseFactory() {}

    /**
     * Creates success empty JSON string.
     * @return JSON string
     */
    public static String createSuccess() {
        return "{}";
    }
    
    /**
     * Creates JSON string with global error message.
     * 
     * @param message message
     * @return JSON string
     */
    public static String createGlobalError(String message) {
        return "{\"errors\":{\"global\":\"" + StringEscapeUtils.escapeJson(message) + "\"}}";
    }
    
    /**
     * Creates JSON string with human labeled field message. More labeled fields can be added,
     * pass list of field-name-error-message pairs as field1, msg1, ...others
     * 
     * @param field1 field 1 name
     * @param msg1 message 1
     * @param others list of fields-messages pairs as string: key1, value1, key2, value2 ...
     * @return JSON string
     */
    public static String createFieldError(String field1, String msg1, String... others) {
        List<String> errors = new ArrayList<String>();
        errors.add(field1);
        errors.add(msg1);
        if (others != null && others.length > 0) {
            // Keys and messages must come in pairs. The size()/2 loop below would otherwise drop
            // the last unpaired key, e.g. 2 + 3 entries give 5 / 2 = 2 pairs.
            ValidationUtils.guardEquals(0, others.length % 2, "others.length must be even");
            errors.addAll(Arrays.asList(others));
        }

        String namedFields = "";
        // Each pair gets a leading comma, e.g. ("a","x","b","y") builds ,"a":"x","b":"y".
        for (int i = 0; i < errors.size() / 2; i++) {
            namedFields = namedFields + ",\"" + StringEscapeUtils.escapeJson(errors.get(2*i)) + "\":\"" + StringEscapeUtils.escapeJson(errors.get(2*i + 1)) + "\"";
        }
        // errors always holds at least field1 and msg1, so namedFields is never empty here and
        // substring(1) only removes the leading comma.
        namedFields = namedFields.substring(1);

        return "{\"errors\":{\"namedFields\":{" + namedFields + "}}}";
    }
    
    /**
     * Creates JSON string with global error message and field error messages.
     * 
     * @param globalMessage global message
     * @param field1 field 1 name
     * @param msg1 message 1
     * @param others list of fields-messages pairs as string: key1, value1, key2, value2 ...
     * @return JSON string
     */
    public static String createGlobalAndFieldError(String globalMessage, String field1, String msg1, String... others) {
        List<String> errors = new ArrayList<String>();
        errors.add(field1);
        errors.add(msg1);
        if (others != null && others.length > 0) {
            // Same pairing rule as createFieldError: an odd count of others is rejected.
            ValidationUtils.guardEquals(0, others.length % 2, "others.length must be even");
            errors.addAll(Arrays.asList(others));
        }

        String namedFields = "";
        for (int i = 0; i < errors.size() / 2; i++) {
            namedFields = namedFields + ",\"" + StringEscapeUtils.escapeJson(errors.get(2*i)) + "\":\"" + StringEscapeUtils.escapeJson(errors.get(2*i + 1)) + "\"";
        }

        // Never empty, since field1 and msg1 are always present; this only cuts the first comma.
        namedFields = namedFields.substring(1);

        return "{\"errors\":{\"global\":\"" + StringEscapeUtils.escapeJson(globalMessage) + "\",\"namedFields\":{" + namedFields + "}}}";
    }
    
    /**
     * Creates simple JSON string containing only the given code.
     * 
     * @param code code
     * @return JSON string
     */
    public static String createCodeResponse(String code) {
        return "{\"code\" : \"" + StringEscapeUtils.escapeJson(code) + "\"}";
    }
}
