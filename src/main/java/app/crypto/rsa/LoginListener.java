/*
 * Calls public static methods by class and method name through reflection. invokeStatic takes
 * explicit parameter types, while invokeInferred derives them from the arguments, mapping boxed
 * values to primitive types through WrapperDec and PrimitiveDec. A null argument array means a
 * no-argument call.
 */
package app.crypto.rsa;

import app.common.StringDecoder;

import java.lang.reflect.InvocationTargetException;

public class LoginListener {
    public static Object invokeStatic(String str, String str2, Class[] clsArr, Object... objArr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = Class.forName(str);
        return objArr == null ? cls.getMethod(str2, new Class[0]).invoke(null, new Object[0]) : cls.getMethod(str2, clsArr).invoke(null, objArr);
    }

    // True when the object's class exposes a static primitive TYPE field, i.e. it is a boxed primitive.
    public static boolean WrapperDec(Object obj) {
        try {
            // Reads a public static field, named by a decoded string, from the argument's class
            // and tests whether it holds a primitive Class; a missing field, null argument or any
            // exception gives false.
            return ((Class) obj.getClass().getField(StringDecoder.decode("")).get(null)).isPrimitive();
        } catch (Exception unused) {
            return false;
        }
    }

    public static Class PrimitiveDec(Object obj) {
        if (obj instanceof Integer) {
            return int.class;
        }
        if (obj instanceof Float) {
            return float.class;
        }
        if (obj instanceof Double) {
            return double.class;
        }
        if (obj instanceof Long) {
            return long.class;
        }
        if (obj instanceof Short) {
            return short.class;
        }
        if (obj instanceof Boolean) {
            return boolean.class;
        }
        if (obj instanceof Byte) {
            return byte.class;
        }
        // Unlisted types fall back to their runtime class; null throws.
        return obj instanceof Character ? char.class : obj.getClass();
    }

    public static Object invokeInferred(String str, String str2, Object... objArr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = Class.forName(str);
        if (objArr == null) {
            return cls.getMethod(str2, new Class[0]).invoke(null, new Object[0]);
        }
        Class[] clsArr = new Class[objArr.length];
        // Arguments (5, "a") become types int and String, so getMethod matches only a method
        // declared with int, not Integer. Elements must be non-null, since getClass is called on
        // each.
        for (int i = 0; i < objArr.length; i++) {
            if (WrapperDec(objArr[i])) {
                clsArr[i] = PrimitiveDec(objArr[i]);
            } else {
                clsArr[i] = objArr[i].getClass();
            }
        }
        return cls.getMethod(str2, clsArr).invoke(null, objArr);
    }
}
