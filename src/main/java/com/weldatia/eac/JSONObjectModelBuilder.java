package com.weldatia.eac;

import com.weldatia.utils.Dates;
import com.weldatia.utils.DomainUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Builder of a map based model intended to be serialized as JSON object.
 */
public class JSONObjectModelBuilder {
    
    /**
     * Key order is not kept, and adding an existing key replaces its earlier value. HashMap also
     * accepts null keys and null values, so addX(key, null) stores an explicit null entry.
     */
    private Map<String, Object> res = new HashMap<String, Object>();

    /**
     * Adds boolean field. 
     * @param key name
     * @param val value
     * @return self
     */
    public JSONObjectModelBuilder addBoolean(String key, Boolean val) {
        res.put(key, val);
        return this;
    }

    /**
     * Adds int field.
     * @param key name
     * @param val value
     * @return self
     */
    public JSONObjectModelBuilder addInt(String key, Integer val) {
        res.put(key, val);
        return this;
    }

    /**
     * Adds long field.
     * @param key name
     * @param val value
     * @return self
     */
    public JSONObjectModelBuilder addLong(String key, Long val) {
        res.put(key, val);
        return this;
    }

    /**
     * Adds double field.
     * @param key name
     * @param val value
     * @return self
     */
    public JSONObjectModelBuilder addDouble(String key, Double val) {
        res.put(key, val);
        return this;
    }

    /**
     * Adds String field.
     * @param key name
     * @param val value
     * @return self
     */
    public JSONObjectModelBuilder addString(String key, String val) {
        res.put(key, val);
        return this;
    }

    /**
     * Adds Date field formatted to string using specified format. I.e.
     * pattern for date time in UTC is <code>"yyyy-MM-dd HH:mm 'UTC'"</code>.
     * 
     * @param key name
     * @param date value
     * @param format pattern which is used to format the date
     * @return self
     */
    public JSONObjectModelBuilder addDate(String key, Date date, String format) {
        // The date is stored as already formatted text, so the serialized model holds a string,
        // not a Date, and the format chosen here is final.
        res.put(key, Dates.format(date, format));
        return this;
    }

    /**
     * Adds list of values. The collection is copied into a new list.
     * 
     * @param key name
     * @param collection list of values to be serialized
     * @return self
     */
    public JSONObjectModelBuilder addList(String key, Collection<?> collection) {
        res.put(key, DomainUtils.softCopyList(collection));
        return this;
    }
    
    
    /**
     * Adds named values map. The map is copied.
     * 
     * @param key object name
     * @param map map of values to be serialized
     * @return self
     */
    public JSONObjectModelBuilder addMap(String key, Map<?,?> map) {
        res.put(key, DomainUtils.softCopyMap(map));
        return this;
    }

    /**
     * Adds named values map copied into a sorted map.
     * 
     * @param key object name
     * @param map map of values to be serialized
     * @return self
     */
    public JSONObjectModelBuilder addSortedMap(String key, Map<?,?> map) {
        res.put(key, DomainUtils.softCopySortedMap(map));
        return this;
    }
    
    /**
     * Adds object as it is. Intended to add a subcomponent, i.e. result of another builder's build().
     * 
     * <p>
     * Intended use:
     * <pre>
     * new JSONObjectModelBuilder()
     *     .addObject("booleanValue", new JSONObjectModelBuilder().addString("name", "flag").build())
     *     .build();
     * </pre>
     * @param key object name
     * @param obj object to be serialized
     * @return self
     */
    public JSONObjectModelBuilder addObject(String key, Object obj) {
        // The object is put in as is, by reference, so changes made to it after this call also
        // show in this builder's map.
        res.put(key, obj);
        return this;
    }

    /**
     * Builds the model as a copy of all added fields.
     *  
     * @return built model 
     */
    public Object build() {
        return DomainUtils.softCopyMap(res);
    }

   

    @Override
    public String toString() {
        // Reflection prints every field, including the whole res map with all stored values.
        return ToStringBuilder.reflectionToString(this);
    }
    
}
