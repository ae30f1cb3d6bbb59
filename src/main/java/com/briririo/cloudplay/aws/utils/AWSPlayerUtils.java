/*
 * Finds a method by name and parameter types on an object's class or its superclasses, then calls
 * it reflectively even when it is not public. invokeMethod relies on getDeclaredMethod for the
 * lookup and returns null when no method matches or the call throws.
 */
package com.briririo.cloudplay.aws.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AWSPlayerUtils {
    public static Method getDeclaredMethod(Object object, String methodName, Class<?> ... parameterTypes) {
        Method method = null ;

        // Walks up from the runtime class and stops before Object, so methods declared only on
        // Object are never found.
        for(Class<?> clazz = object.getClass() ; clazz != Object.class ; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes) ;
                return method ;
            } catch (Exception e) {
                // not declared here, try the superclass
            }
        }

        return null;
    }


    public static Object invokeMethod(Object object, String methodName, Class<?> [] parameterTypes,
                                      Object [] parameters) {
        Method method = getDeclaredMethod(object, methodName, parameterTypes);

        Object result = null;

        if(method != null) {
            method.setAccessible(true);
            try {
                result = method.invoke(object, parameters);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
