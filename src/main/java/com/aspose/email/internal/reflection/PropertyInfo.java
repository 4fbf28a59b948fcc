package com.aspose.email.internal.reflection;

import java.lang.reflect.Method;

/// <summary>
/// A readable property of a class (.NET PropertyInfo): its public getter.
/// </summary>
public class PropertyInfo {
    private final Method getter;

    public PropertyInfo(Method getter) {
        this.getter = getter;
    }

    public String getName() {
        String n = getter.getName();
        // Strips the bean prefix: getSubject gives "Subject", isRead gives "Read"; any other name
        // stands as it is.
        return n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : n;
    }

    /// <summary>The property's value on an object (null for a static property); index is not used.</summary>
    public Object getValue(Object target, Object[] index) {
        // A getter takes no arguments, so an empty argument array is passed whatever index holds.
        return MethodInfo.call(getter, target, new Object[0]);
    }
}
