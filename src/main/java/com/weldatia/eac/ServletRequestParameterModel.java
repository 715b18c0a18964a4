/*
 * Reads the parameters of a live ServletRequest through the RequestParameterModel lookups,
 * converting single parameter values into booleans, numbers, enums, dates or indexed lists.
 * Instances come only from create, which stores the request and runs guardInvariants to reject
 * null. Nothing is cached: each call asks request.getParameter afresh, so results reflect the
 * request at call time. Strict getters throw IndexOutOfBoundsException on an absent parameter,
 * NonStrict ones return the supplied default, and the list getters are built on getStringNonStrict
 * and createEnum.
 */
package com.weldatia.eac;

import com.weldatia.utils.Dates;
import com.weldatia.utils.ValidationUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ServletRequestParameterModel implements RequestParameterModel {

    /**
     * Every lookup delegates to this request; for a parameter with several values getParameter
     * returns only the first.
     */
    private ServletRequest request;
    
    /**
     * Private so that create is the only way to get an instance and the null check always runs.
     */
    private ServletRequestParameterModel() {}
    
    private void guardInvariants() {
        ValidationUtils.guardNotNull(request, "request cannot be null");
    }

    /**
     * True both for an absent parameter and for one sent with an empty value, such as "a=" in a
     * query string.
     */
    public boolean isEmpty(String name) {
        return StringUtils.isEmpty(request.getParameter(name));
    }

    public boolean isNotEmpty(String name) {
        return StringUtils.isNotEmpty(request.getParameter(name));
    }

    /**
     * Absence throws, but an empty or unrecognised value parses to false rather than failing.
     */
    public boolean getBoolean(String name) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Boolean.valueOf(res);
    }

    public Boolean getBooleanNonStrict(String name, Boolean def) {
        String res = request.getParameter(name);
        return res == null ? def : Boolean.valueOf(res);
    }

    /**
     * An absent parameter throws IndexOutOfBoundsException, while a present non-numeric one such
     * as "" throws NumberFormatException from Integer.valueOf before unboxing.
     */
    public int getInt(String name) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Integer.valueOf(res);

    }

    /**
     * The default applies only when the parameter is absent; a malformed value still throws
     * instead of returning def.
     */
    public Integer getIntNonStrict(String name, Integer def) {
        String res = request.getParameter(name);
        return res == null ? def : Integer.valueOf(res);
    }

    public long getLong(String name) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Long.valueOf(res);
    }

    public Long getLongNonStrict(String name, Long def) {
        String res = request.getParameter(name);
        return res == null ? def : Long.valueOf(res);
    }

    public double getDouble(String name) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Double.valueOf(res);
    }

    public Double getDoubleNonStrict(String name, Double def) {
        String res = request.getParameter(name);
        return res == null ? def : Double.valueOf(res);
    }

    public String getString(String name) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return res;    
    }

    public String getStringNonStrict(String name, String def) {
        String res = request.getParameter(name);
        return res == null ? def : res;
    }

    /**
     * Conversion goes through the enum's valueOf, so the value must match a constant name exactly,
     * including case.
     */
    @SuppressWarnings("unchecked")
    public <T extends Enum> T getEnum(String name, Class<T> clazz) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return (T) createEnum(clazz, res);
    }

    @SuppressWarnings("unchecked")
    public <T extends Enum> T getEnumNonStrict(String name, T def, Class<T> clazz) {
        String res = request.getParameter(name);
        return res == null ? def : (T) createEnum(clazz, res);
    }

    public Date getDate(String name, String... patterns) {
        String res = request.getParameter(name);
        if (res == null) {
            throw new IndexOutOfBoundsException("parameter doesn't exists: " + name);
        }
        return Dates.parse(res, patterns);
    }

    public Date getDateNonStrict(String name, Date def, String... patterns) {
        String res = request.getParameter(name);
        return res == null ? def : Dates.parse(res, patterns);
    }
    
    /**
     * Reads name[0], name[1], ... until the first index that is absent, so parameters t[0], t[1]
     * and t[3] give a two-element list; with no t[0] the list is empty.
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
     * Same gap-terminated probing as getStringList; one value that names no constant aborts the
     * call with a RuntimeException.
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
     * Calls the public static valueOf(String) reflectively with a null receiver and rethrows every
     * reflective failure, including an unknown constant wrapped in InvocationTargetException, as
     * RuntimeException.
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
     * A null request fails guardInvariants here, before any getter could use it.
     */
    public static ServletRequestParameterModel create(ServletRequest request) {
        ServletRequestParameterModel res = new ServletRequestParameterModel();
        res.request = request;
        res.guardInvariants();
        return res;
    }
}
