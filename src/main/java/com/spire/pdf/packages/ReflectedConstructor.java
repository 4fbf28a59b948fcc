package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class ReflectedConstructor extends MethodBaseInfo
{
	public static String constructorName;
	public static String staticInitName;
	
	static
	{
		constructorName = ".ctor";
		staticInitName = ".cctor";
	}

	public abstract Constructor getConstructor();

	public abstract Object invokeInternal(int invokeAttr, Binder binder, Object[] parms, ContextHolder culture);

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
		throw new NotSupportedException2();
	}

	public static ReflectedConstructor wrap(Constructor method)
	{
		int modifiers = method.getModifiers();
		int bindingFlags = RuntimeType.buildBindingFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
		return new BoundConstructor(method, bindingFlags);
	}
}
