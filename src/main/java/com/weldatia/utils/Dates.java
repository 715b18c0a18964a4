package com.weldatia.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Date formatting and parsing in UTC.
 */
public class Dates {

    /**
     * Static utilities only; no instances.
     */
    private Dates() {}

    /**
     * Formats date in UTC using specified pattern, i.e. <code>"yyyy-MM-dd HH:mm 'UTC'"</code>.
     * 
     * @param date date, nullable
     * @param pattern SimpleDateFormat pattern
     * @return formatted date, null if date is null
     */
    public static String format(Date date, String pattern) {
        return date == null ? null : DateFormatUtils.formatUTC(date, pattern);
    }

    /**
     * Parses text in UTC trying the patterns in order. Each pattern is applied strictly (not lenient)
     * and matches only when it takes the whole text; the first match wins.
     * 
     * @param text text to be parsed
     * @param patterns SimpleDateFormat patterns, required parameter
     * @return parsed date
     * @throws IllegalArgumentException if no pattern matches the whole text or no pattern is given
     */
    public static Date parse(String text, String... patterns) {
        if (patterns != null) {
            for (String pattern : patterns) {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                ParsePosition position = new ParsePosition(0);
                Date res = format.parse(text, position);
                if (res != null && position.getIndex() == text.length()) {
                    return res;
                }
            }
        }
        throw new IllegalArgumentException("unparseable date: " + text);
    }
}
