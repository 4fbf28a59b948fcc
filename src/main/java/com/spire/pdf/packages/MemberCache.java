/*
 * Finds the fields, methods, properties, constructors and nested types of a Java class by
 * reflection and wraps each one in an entry that is added to a List. Fields, methods and
 * properties are gathered from the class and then each superclass in turn; constructors and nested
 * types come from the class alone. Every lookup filters names through one shared matcher, so the
 * mode rules are the same for every kind of member.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Reflection.PropertyEntry;
import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The members of a Java class and its superclasses, found by name: mode 0 takes every member,
 * 1 those of the name, 2 those of the name in any case.
 */
public class MemberCache {
    private final Class type;

    public MemberCache(Class type) {
        this.type = type;
    }

    /**
     * Mode 1 compares exactly and mode 2 lowercases both names with Locale.ROOT; any other mode, 0
     * included, matches everything. In modes 1 and 2 a null wanted name matches nothing.
     */
    private static boolean matches(int mode, String wanted, String name) {
        switch (mode) {
            case 1:
                return name.equals(wanted);
            case 2:
                return name.toLowerCase(Locale.ROOT).equals(wanted == null ? null : wanted.toLowerCase(Locale.ROOT));
            default:
                return true;
        }
    }

    public List getFieldsByName(int mode, String name) {
        List result = new List();
        // Subclass fields come first; a superclass field with the same name is still added, so one
        // name can give several entries.
        for (Class c = this.type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isSynthetic() && matches(mode, name, field.getName())) {
                    result.addItem(new FieldEntry(field));
                }
            }
        }
        return result;
    }

    public List getMethodsByName(int mode, String name) {
        List result = new List();
        // The index counts only the methods kept, across the whole walk, so each entry records its
        // running position in the order found.
        int index = 0;
        for (Class c = this.type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isSynthetic() && !method.isBridge() && matches(mode, name, method.getName())) {
                    result.addItem(new MethodEntry(method, index++));
                }
            }
        }
        return result;
    }

    /** The constructors of the class itself, each with the binding flags that select it; constructors have no name to match. */
    public List getConstructorsByName(int mode, String name) {
        List result = new List();
        // Only this class's own constructors are listed; the mode and name are not consulted.
        for (Constructor constructor : this.type.getDeclaredConstructors()) {
            if (!constructor.isSynthetic()) {
                int modifiers = constructor.getModifiers();
                result.addItem(new ConstructorWrapper(constructor, RuntimeType.buildBindingFlags(java.lang.reflect.Modifier.isPublic(modifiers), false, false)));
            }
        }
        return result;
    }

    /** Java classes declare no events. */
    public List getEventsByName(int mode, String name) {
        return new List();
    }

    /**
     * The properties: a getter {@code getX()} or {@code isX()} that returns a value, with the
     * setter {@code setX(value)} beside it when there is one; the property is named {@code X}.
     */
    public List getPropertiesByName(int mode, String name) {
        List result = new List();
        // Keeps the first property found for each name; since subclasses are visited first, a
        // subclass getter hides a superclass getter of the same name.
        java.util.Set<String> seen = new java.util.HashSet<String>();
        for (Class c = this.type; c != null; c = c.getSuperclass()) {
            for (Method getter : c.getDeclaredMethods()) {
                String property = propertyName(getter);
                // The name is added to the seen set only after it matches, so a rejected name
                // cannot block a later one.
                if (property == null || !matches(mode, name, property) || !seen.add(property)) {
                    continue;
                }
                Method setter = null;
                try {
                    // The setter is sought only in the getter's own class, with a parameter
                    // exactly the getter's return type: getWidth() returning int looks for
                    // setWidth(int).
                    setter = c.getDeclaredMethod("set" + property, getter.getReturnType());
                } catch (NoSuchMethodException e) {
                    setter = null;
                }
                result.addItem(new PropertyEntry(property, getter, setter));
            }
        }
        return result;
    }

    private static String propertyName(Method method) {
        if (method.isSynthetic() || method.isBridge() || method.getParameterCount() != 0 || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        // "getFontSize" gives "FontSize", keeping its case; a bare "get" is too short, and
        // getClass is excluded so that every class does not get a property "Class".
        if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
            return name.substring(3);
        }
        // Only a primitive boolean return qualifies: isVisible() gives "Visible", but a Boolean
        // return does not.
        if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            return name.substring(2);
        }
        return null;
    }

    public List getNestedTypesByName(int mode, String name) {
        List result = new List();
        // Names are compared by simple name, so "Inner" matches Outer.Inner.
        for (Class nested : this.type.getDeclaredClasses()) {
            if (matches(mode, name, nested.getSimpleName())) {
                result.addItem(new RuntimeType(nested));
            }
        }
        return result;
    }

    public List getTypesByName(int mode, String name) {
        return getNestedTypesByName(mode, name);
    }
}
