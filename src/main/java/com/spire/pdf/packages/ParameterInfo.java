/*
 * Describes one parameter, or the return value, of a Java method or constructor reached through a
 * MethodInfo or ReflectedConstructor. The factories read types, names and annotations off the
 * underlying Executable and tag each result with an owner and a position.
 */
package com.spire.pdf.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

/**
 * A parameter of a method or constructor, or a method's return value (position -1), as .NET
 * reflection describes it.
 */
public class ParameterInfo {
    private final MemberAccessor owner;
    private final int index;
    private final Class type;
    private final String name;
    private final Annotation[] annotations;

    protected ParameterInfo(MemberAccessor owner, int index, Class type, String name, Annotation[] annotations) {
        this.owner = owner;
        this.index = index;
        this.type = type;
        this.name = name;
        this.annotations = annotations;
    }

    /** The Java method or constructor the member stands for. */
    private static Executable executableOf(MemberAccessor member) {
        if (member instanceof MethodInfo) {
            return ((MethodInfo) member).getRawMethod();
        }
        if (member instanceof ReflectedConstructor) {
            return ((ReflectedConstructor) member).getConstructor();
        }
        // Any other member kind is rejected, so both factories throw for it.
        throw new ArgumentException2();
    }

    /** The parameters of the member, owned by {@code owner}. */
    public static ParameterInfo[] createParameters(MemberAccessor member, MemberAccessor owner) {
        Executable executable = executableOf(member);
        Class[] types = executable.getParameterTypes();
        // Names come from java.lang.reflect.Parameter; when the compiler did not keep them they
        // are synthetic, such as arg0.
        java.lang.reflect.Parameter[] parameters = executable.getParameters();
        Annotation[][] annotations = executable.getParameterAnnotations();
        ParameterInfo[] result = new ParameterInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            // Position i follows the Java declaration order, starting at 0.
            result[i] = new ParameterInfo(owner, i, types[i], parameters[i].getName(), annotations[i]);
        }
        return result;
    }

    /** The return value of the method, owned by {@code owner}. */
    public static ParameterInfo createReturnParameter(MemberAccessor member, MemberAccessor owner) {
        Executable executable = executableOf(member);
        // Constructors report void.class; the return entry has no name and position -1, which
        // isReturnValue tests.
        Class type = executable instanceof Method ? ((Method) executable).getReturnType() : void.class;
        return new ParameterInfo(owner, -1, type, null, executable.getAnnotatedReturnType().getAnnotations());
    }

    public MemberAccessor getOwner() {
        return this.owner;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public RuntimeType2 getParameterType() {
        // Converted from the stored Java class on each call; getType gives the same result.
        return VariantConverter.describeType(this.type);
    }

    public RuntimeType2 getType() {
        return getParameterType();
    }

    public Annotation[] getAnnotations() {
        return this.annotations;
    }

    /** Java parameters have no default values, so none is optional. */
    public boolean isOptional() {
        return false;
    }

    public boolean isReturnValue() {
        return this.index < 0;
    }

    @Override
    public String toString() {
        // For example "int count" for a parameter, or just "String" for a return value, which has
        // no name.
        return this.type.getSimpleName() + (this.name == null ? "" : " " + this.name);
    }
}
