package com.weldatia.eac;

import java.util.Date;
import java.util.List;

/**
 * Facade for parameters of a particular request.
 */
public interface RequestParameterModel {
    
    /**
     * Returns true if parameter has no value.
     * @param name of parameter
     * @return true if value is null OR is empty string
     */
    boolean isEmpty(String name);
    
    /**
     * Returns true if parameters contains value.
     * @param name of parameter
     * @return false if value is null or is empty string, else true
     */
    boolean isNotEmpty(String name);
    
    /**
     * 
     * @param name parameter name 
     * @return boolean parsed using Boolean.valueOf method
     */
    boolean getBoolean(String name);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @return Boolean (nullable)
     */
    Boolean getBooleanNonStrict(String name, Boolean def);
    
    /**
     * 
     * @param name parameter name 
     * @return int parsed using Integer.valueOf method
     */
    int getInt(String name);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @return Integer (nullable)
     */
    Integer getIntNonStrict(String name, Integer def);
    
    /**
     * 
     * @param name parameter name 
     * @return long parsed using Long.valueOf method
     */
    long getLong(String name);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @return Long (nullable)
     */
    Long getLongNonStrict(String name, Long def);
    
    /**
     * 
     * @param name parameter name 
     * @return double parsed using Double.valueOf method
     */
    double getDouble(String name);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @return Double (nullable)
     */
    Double getDoubleNonStrict(String name, Double def);
    
    /**
     * 
     * @param name parameter name
     * @return string parameter
     */
    String getString(String name);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @return String (nullable)
     */
    String getStringNonStrict(String name, String def);
    
    /**
     * 
     * @param name parameter name
     * @param clazz enum class, uses <i>T valueOf(String name)</i> method to parse parameter name, required parameter
     * @return T enum type parsed using publis static <i>T valueOf(String)</i> using reflection
     */
    <T extends Enum> T getEnum(String name, Class<T> clazz);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @param clazz enum class, uses <i>T valueOf(String name)</i> method to parse parameter name, required parameter
     * @return T enum type parsed using publis static <i>T valueOf(String)</i> using reflection
     */
    <T extends Enum> T getEnumNonStrict(String name, T def, Class<T> clazz);
    
    /**
     * 
     * @param name parameter name
     * @param patterns patterns to be used for parsing, required parameter
     * @return date parsed using patterns
     */
    Date getDate(String name, String... patterns);
    
    /**
     * 
     * @param name parameter name
     * @param def default if parameter is not provided
     * @param patterns patterns to be used for parsing
     * @return date parsed using patterns (nullable)
     */
    Date getDateNonStrict(String name, Date def, String... patterns);
    
    /**
     * Returns list of parameter values for parameters having pattern "name[counter]" where counter is from 0 to 
     * integer max value. If "name[0]" is not present returns empty list. If "name[counter]" is not present, returns
     * proccessed so far big list of parameters, excluding "name[counter]".
     * 
     * <pre>
     *   for (int i = 0; i < Integer.MAX_VALUE; ++i) {
     *       if (parameter(name[i]) is not present) {
     *           return big list
     *       }
     *       big list.add(parameter(name[i]));
     *   }
     *   </pre>
     *  
     * @param name parameter list name
     * @return list of parameters with pattern "name[0],...,name[counter]" 
     */
    List<String> getStringList(String name);
    
    /**
     * Returns list of enum parameters for parameters having pattern "name[counter]" where counter is from 0 to integer max value.
     * If <i>name[0]</i> is not present returns empty list. If <i>name[counter]</i> is not present, returns 
     * processed so far big list of parametes, excluding <i>name[counter]</i>. Values are parsed using
     * <i>T valueOf(String)</i> through reflection.
     * 
     * @param name parameter list name
     * @param clazz enum class
     * @return list of enum parameters with pattern "name[0],...,name[counter]" 
     */
    <T extends Enum> List<T> getEnumList(String name, Class<T> clazz);
}
