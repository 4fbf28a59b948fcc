package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * An invocable instance constructor.
 */
public final class ConstructorWrapper extends ReflectedConstructor {
    private final Constructor constructor;
    private final int position;
    private int modifierFlags;
    private ParameterInfo[] parameters;

    /**
     * Initializes a new instance of the <see cref="ConstructorWrapper" /> class.
     */
    public ConstructorWrapper(Constructor constructor, int position) {
        this.constructor = constructor;
        this.position = position;
        this.modifierFlags = this.computeModifierFlags();
    }

    /**
     * Gets the type that declares the underlying constructor.
     */
    @Override
    public RuntimeType2 getDeclaringType() {
    	return VariantConverter.describeType(constructor.getDeclaringClass());
    }

    /**
     * Gets the assigned member name.
     */
    @Override
    public String getName() {
        return this.hasName() ? this.name : this.fallbackName;
    }

    /**
     * Gets the module, which is always <see langword="null" />.
     */
    @Override
    public Module getModule() {
        return null;
    }

    /**
     * Gets the modifier flags computed from the underlying constructor.
     */
    @Override
    public int getModifierFlags() {
        return this.modifierFlags;
    }

    /**
     * Gets the generic parameter types of the underlying constructor.
     */
    @Override
    public Type[] getGenericParameterTypes() {
        return this.constructor.getGenericParameterTypes();
    }

    /**
     * Gets the generic return type, which is always <see langword="null" />
     * for a constructor.
     */
    @Override
    public Type getGenericReturnType() {
        return null;
    }

    /**
     * Determines whether one or more instances of a specified type are
     * applied to this member.
     */
    @Override
    public boolean isDefined(RuntimeType2 elementType, boolean inherit) {
        return AnnotationUtils.isAnnotationPresent(this, elementType);
    }

    /**
     * Gets a collection of custom attributes for this element.
     */
    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return AnnotationUtils.getAnnotationsOfType(this, VariantConverter.describeType(Object.class));
    }

    /**
     * Gets a collection of custom attributes for this element.
     */
    @Override
    public Object[] getCustomAttributes(RuntimeType2 elementType, boolean inherit) {
        if (elementType == null) {
            throw new NullArgumentException(ReflectionMessages.getMessage(""));
        }
        RuntimeType runtimeElementType = VariantConverter.castTo(elementType.getUnderlyingSystemType(), RuntimeType.class);
        if (runtimeElementType == null) {
            throw new ArgumentException2(ReflectionMessages.getMessage(""), ReflectionMessages.getMessage(""));
        }
        return AnnotationUtils.getAnnotationsOfType(this, runtimeElementType);
    }

    /**
     * Gets the parameters for this method implementation, which may be
     * empty if none exist.
     */
    @Override
    public ParameterInfo[] loadParameters() {
        if (this.parameters == null) {
            this.parameters = ParameterInfo.createParameters(this, this);
        }
        return this.parameters;
    }

    /**
     * Gets a copy of the parameters for this method implementation, which may be
     * empty if none exist.
     */
    @Override
    public ParameterInfo[] getParameters() {
    	ParameterInfo[] members = this.loadParameters();
        if (members.length == 0) {
            return members;
        }
        ParameterInfo[] result = new ParameterInfo[members.length];
        ArrayUtil.copy(ArrayUtil.asArray(members), 0, ArrayUtil.asArray(result), 0, members.length);
        return result;
    }

    /**
     * Invokes the constructor with the given arguments.
     */
    @Override
    public Object invokeInternal(int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture) {
        int parameterCount = this.constructor.getParameterTypes().length;
        int argumentCount = parameters != null ? parameters.length : 0;
        if (parameterCount != argumentCount) {
            throw new ParameterCountException(ReflectionMessages.getMessage(""));
        }
        if (argumentCount > 0) {
            Object[] object = this.validateArguments(parameters, binder, invokeAttr, culture, this.constructor);
            Object result = this.invokeConstructor(object);
            System.arraycopy(object, 0, parameters, 0, argumentCount);
            return result;
        }
        return this.invokeConstructor(parameters);
    }

    /**
     * Not supported for constructors.
     */
    @Override
    public Object invokeUnsupported(MethodInvoker obj, Object view, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture) {
        throw new NotSupportedException2();
    }

    /**
     * Invokes the underlying constructor.
     */
    private Object invokeConstructor(Object[] parameters) {
        try {
            this.constructor.setAccessible(true);
            return this.constructor.newInstance(parameters);
        } catch (Exception exception) {
            throw new InvocationException(exception);
        }
    }

    /**
     * Validates the argument coercion for the specified constructor.
     */
    private Object[] validateArguments(Object[] parameters, Binder binder, int invokeAttr, ContextHolder culture, Constructor ctor) {
        if (!PrimitiveUtil.constructorAcceptsArgs(ctor, parameters)) {
            throw new ArgumentException2();
        }
        return parameters;
    }

    /**
     * Gets the position given at construction.
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * Computes the modifier flags from the underlying constructor's modifiers.
     */
    private int computeModifierFlags() {
        int result = 0;
        int cons_mod = this.constructor.getModifiers();
        if (Modifier.isPublic(cons_mod)) {
            result |= 6;
        }
        if (Modifier.isPrivate(cons_mod)) {
            result |= 1;
        }
        if (Modifier.isProtected(cons_mod)) {
            result |= 4;
        }
        result |= 4096;
        return result;
    }

    /**
     * Invokes the constructor; a target object is not allowed.
     */
    @Override
    public Object invokeStatic(Object variant, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture) {
        if (variant != null) {
            throw new InvalidTargetException();
        }
        int parameterCount = this.constructor.getParameterTypes().length;
        int argumentCount = parameters != null ? parameters.length : 0;
        if (parameterCount != argumentCount) {
            throw new ParameterCountException(ReflectionMessages.getMessage(""));
        }
        if (argumentCount > 0) {
            Object[] object = this.validateArguments(parameters, binder, invokeAttr, culture, this.constructor);
            Object result = this.invokeConstructor(object);
            System.arraycopy(object, 0, parameters, 0, argumentCount);
            return result;
        }
        return this.invokeConstructor(null);
    }

    /**
     * Gets the internal constructor object.
     */
    @Override
    public Constructor getConstructor() {
        return this.constructor;
    }

	  @Override
	  public Annotation[] getAnnotations() {		  
		return constructor.getAnnotations();
	  }
}
