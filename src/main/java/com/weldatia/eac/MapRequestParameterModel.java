/*
 * Exposes a fixed map of request parameters through the RequestParameterModel lookups, turning
 * string values into booleans, numbers, enums, dates and indexed lists. Instances come only from
 * create, which stores the result of DomainUtils.softCopyUnmodifiableMap and then runs
 * guardInvariants, so every getter reads that one stored map. Strict getters throw
 * IndexOutOfBoundsException when a key is absent, while the NonStrict getters return the caller's
 * default instead. The list getters are built on getStringNonStrict and createEnum.
 */
package com.weldatia.eac;

import com.weldatia.utils.Dates;
import com.weldatia.utils.DomainUtils;
import com.weldatia.utils.ValidationUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class MapRequestParameterModel implements RequestParameterModel {

    /**
     * Set once by create; no method in this class reassigns it afterwards.
     */
    private Map<String, String> parameters;
    
    /**
     * Private so that create is the only way to get an instance and guardInvariants always runs on
     * it.
     */
    private MapRequestParameterModel() {}
    
    private void guardInvariants() {
        ValidationUtils.guardNotEmptyNullMap(parameters, "parameters cannot have empty key or null value");
    }

    /**
     * True both when the name is absent and when its value is the empty string.
     */
    public boolean isEmpty(String name) {
        return StringUtils.isEmpty(parameters.get(name));
    }

    public boolean isNotEmpty(String name) {
        return StringUtils.isNotEmpty(parameters.get(name));
    }

    /**
     * Only a missing key throws; any present value other than "true" in some letter case,
     * including the empty string, yields false.
     */
    public boolean getBoolean(String name) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Boolean.valueOf(res);
    }

    public Boolean getBooleanNonStrict(String name, Boolean def) {
        String res = parameters.get(name);
        return res == null ? def : Boolean.valueOf(res);
    }

    /**
     * An absent key throws IndexOutOfBoundsException, while a present but non-numeric value such
     * as "" or "12a" makes Integer.valueOf throw NumberFormatException; the Integer is then
     * unboxed.
     */
    public int getInt(String name) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Integer.valueOf(res);


    }

    /**
     * The default covers only an absent key; a malformed value still throws NumberFormatException
     * rather than falling back to def.
     */
    public Integer getIntNonStrict(String name, Integer def) {
        String res = parameters.get(name);
        return res == null ? def : Integer.valueOf(res);
    }

    public long getLong(String name) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Long.valueOf(res);
    }

    public Long getLongNonStrict(String name, Long def) {
        String res = parameters.get(name);
        return res == null ? def : Long.valueOf(res);
    }

    public double getDouble(String name) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Double.valueOf(res);
    }

    public Double getDoubleNonStrict(String name, Double def) {
        String res = parameters.get(name);
        return res == null ? def : Double.valueOf(res);
    }

    public String getString(String name) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return res;
    }

    public String getStringNonStrict(String name, String def) {
        String res = parameters.get(name);
        return res == null ? def : res;
    }

    /**
     * The value must match a constant name exactly, because it goes through the enum's own
     * valueOf.
     */
    @SuppressWarnings("unchecked")
    public <T extends Enum> T getEnum(String name, Class<T> clazz) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return (T) createEnum(clazz, res);
    }

    @SuppressWarnings("unchecked")
    public <T extends Enum> T getEnumNonStrict(String name, T def, Class<T> clazz) {
        String res = parameters.get(name);
        return res == null ? def : (T) createEnum(clazz, res);
    }
    
    public Date getDate(String name, String... patterns) {
        String res = parameters.get(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Dates.parse(res, patterns);
    }

    public Date getDateNonStrict(String name, Date def, String... patterns) {
        String res = parameters.get(name);
        return res == null ? def : Dates.parse(res, patterns);
    }
    
    /**
     * Probes name[0], name[1], ... and stops at the first missing index, so with a[0]=x, a[1]=y
     * and a[3]=z the result is [x, y] and a[3] is never read; an absent a[0] gives an empty list.
     */
    public List<String> getStringList(String name) {
        List<String> res = new ArrayList<String>();
        for (int i = 0; i < Integer.MAX_VALUE; ++i) {
            String p = getStringNonStrict(name + "[" + i + "]", null);
            if (p == null) {
                break;
            }
            res.add(p);
        }
        return res;
    }

    /**
     * Uses the same gap-terminated probing as getStringList; a single unknown constant name aborts
     * the whole list with a RuntimeException.
     */
    @SuppressWarnings("unchecked")
    public <T extends Enum> List<T> getEnumList(String name, Class<T> clazz) {
        List<T> res = new ArrayList<T>();
        for (int i = 0; i < Integer.MAX_VALUE; ++i) {
            String p = getStringNonStrict(name + "[" + i + "]", null);
            if (p == null) {
                break;
            }
            res.add((T) createEnum(clazz, p));
        }
        return res;
    }
    
    /**
     * Looks up the public static valueOf(String) on the class and invokes it with a null receiver;
     * every reflective failure, including an unknown name that surfaces as
     * InvocationTargetException, is rethrown wrapped in RuntimeException.
     */
    private Object createEnum(Class<?> clazz, String value) {
        try {
            Method method = clazz.getMethod("valueOf", String.class);
            return method.invoke(null, value);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (SecurityException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
    
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
    
    /**
     * The map is stored before guardInvariants checks it, so a map that fails the check never
     * yields an instance.
     */
    public static MapRequestParameterModel create(Map<String, String> parameters) {
        MapRequestParameterModel res = new MapRequestParameterModel();
        res.parameters = DomainUtils.softCopyUnmodifiableMap(parameters);
        res.guardInvariants();
        return res;
    }
}
