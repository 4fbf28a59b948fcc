package com.spire.pdf.packages;

import java.lang.reflect.Constructor;

/**
 * Makes an instance of a type through its constructor without arguments (.NET Activator.CreateInstance);
 * nonPublic lets a constructor that is not public be used.
 */
public final class InstanceFactory
{
    private InstanceFactory()
    {
    }

    public static Object createInstance(RuntimeType2 type, boolean nonPublic)
    {
        try
        {
            // With nonPublic, a constructor of any access declared on the class itself is found;
            // otherwise only a public one is.
            Constructor<?> constructor = nonPublic ? type.getJavaClass().getDeclaredConstructor() : type.getJavaClass().getConstructor();
            // On the public path this sets accessible to false, so access checks stay on.
            constructor.setAccessible(nonPublic);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            // Every reflective failure, including an exception thrown by the constructor, ends
            // here with its cause kept.
            throw new com.spire.ms.System.Exception("No parameterless constructor defined for " + type.getJavaClass().getName() + ".", e);
        }
    }
}
