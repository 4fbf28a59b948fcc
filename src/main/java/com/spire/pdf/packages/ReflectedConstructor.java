/*
 * Base for wrappers that expose a java.lang.reflect.Constructor through a .NET-style member API.
 * Invocation entry points forward to abstract methods that subclasses supply: invokeCore to
 * invokeStatic, invokeBase to invokeUnsupported, and invoke to invokeInternal with default
 * arguments. wrap builds a ConstructorWrapper whose binding flags come from the constructor's
 * public and static modifiers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class ReflectedConstructor extends MethodBaseInfo
{
	public static String constructorName;
	public static String staticInitName;
	
	/**
	 * The static block runs before instance field initialisers, so name and fallbackName receive
	 * these strings rather than null.
	 */
	static
	{
		constructorName = ".ctor";
		staticInitName = ".cctor";
	}

	/** The member name: the type initializer's for a static constructor, else the constructor's. */
	protected final String name = staticInitName;

	protected final String fallbackName = constructorName;

	public abstract Constructor getConstructor();

	/** Whether this is the static constructor (type initializer); a Java constructor never is. */
	protected boolean hasName()
	{
		return Modifier.isStatic(this.getConstructor().getModifiers());
	}

	/** The constructor's attributes, as .NET MethodAttributes flags. */
	public abstract int getModifierFlags();

	@Override
	public int getModifiers()
	{
		return this.getModifierFlags();
	}

	public abstract ParameterInfo[] loadParameters();

	/** Makes a new instance; a target object is not allowed. */
	public abstract Object invokeStatic(Object target, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture);

	public abstract Object invokeUnsupported(MethodInvoker invoker, Object target, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture);

	@Override
	public Object invokeCore(Object target, int options, Binder binder, Object[] arguments, ContextHolder culture)
	{
		return this.invokeStatic(target, options, binder, arguments, culture);
	}

	@Override
	public Object invokeBase(MethodInvoker context, Object target, int options, Binder binder, Object[] arguments, ContextHolder culture)
	{
		return this.invokeUnsupported(context, target, options, binder, arguments, culture);
	}

	public abstract Object invokeInternal(int invokeAttr, Binder binder, Object[] parms, ContextHolder culture);

	/**
	 * Passes zero flags, no binder and no culture.
	 */
	public Object invoke(Object[] parms)
	{
		return this.invokeInternal(0, null, parms, null);
	}

	@Override
	public int getMemberType()
	{
		return 1;
	}

	@Override
	public RuntimeType2 getReflectedType()
	{
		// Always throws unless a subclass overrides it.
		throw new NotSupportedException2();
	}

	public static ReflectedConstructor wrap(Constructor method)
	{
		int modifiers = method.getModifiers();
		// The middle flag is passed as false; the public and static flags follow the constructor's
		// own modifiers.
		int bindingFlags = RuntimeType.buildBindingFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
		return new ConstructorWrapper(method, bindingFlags);
	}
}
