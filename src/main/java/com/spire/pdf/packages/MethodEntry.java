/*
 * Wraps a java.lang.reflect.Method as a MethodInfo, computing its name and attribute flags once in
 * the constructor and building parameter and return-parameter descriptions lazily. invoke and
 * invokeWith check the argument count, replace null arguments in value-type slots with defaults,
 * run the method reflectively and wrap any exception in InvocationException. getBaseDefinition
 * searches the base types for a method with the same name and parameter types and caches the most
 * base one found. Several metadata queries that have no Java counterpart return null or false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public final class MethodEntry extends MethodInfo {
  public final Method method;
  public ParameterInfo[] parameters;
  /**
   * Cache for getBaseDefinition; it stays null until the first call.
   */
  public MethodInfo overriddenMember;
  private String methodName;
  /**
   * Position given by the creator, which getUnderlying keeps when it builds a replacement entry.
   */
  public final int index;
  public final int modifierFlags;
  /**
   * The four prefix flags are set by matchesNamePrefix during construction, one for each name
   * prefix checked.
   */
  public boolean secondPrefixMatch;
  public boolean firstPrefixMatch;
  public boolean fourthPrefixMatch;
  public boolean thirdPrefixMatch;
  public ParameterInfo returnParameter;

  public MethodEntry(Method method, int index)
  {
    this.overriddenMember = null;
    this.fourthPrefixMatch = false;
    this.method = method;
    // The name must be resolved before the flags, because computeModifierFlags reads it through
    // getName to test the prefixes.
    this.methodName = resolveName();
    this.index = index;
    this.modifierFlags = computeModifierFlags();
  }

  /**
   * Maps modifiers to bits: public 6, private 1, protected 4, static 0x10, final 0x20, abstract
   * 0x400, and 0x800 for a matching name prefix. Public static final gives 6 | 0x10 | 0x20 = 0x36;
   * a package-private method sets no access bit.
   */
  private int computeModifierFlags(){
    int flags = 0;
    int mod = method.getModifiers();
    if (java.lang.reflect.Modifier.isPublic(mod))
      flags |= 6;
    if (Modifier.isPrivate(mod))
      flags |= 0x1;
    if (Modifier.isProtected(mod))
      flags |= 0x4;
    if (Modifier.isStatic(mod))
      flags |= 0x10;
    if (matchesNamePrefix())
      flags |= 0x800;
    if (Modifier.isFinal(mod))
      flags |= 0x20;
    if (Modifier.isAbstract(mod))
      flags |= 0x400;
    return flags;
  }

  // Records which of the known name prefixes the method name starts with.
  private boolean matchesNamePrefix(){
    String name = getName();
    // For names under five characters, the prefix flags keep their current values and no match is
    // reported.
    if (name.length() < 5) {
      return false;
    }
    this.firstPrefixMatch = StringUtil.startsWithPlain(name, TransformHelper.transformChars(""));
    this.secondPrefixMatch = StringUtil.startsWithPlain(name, XorStringCodec.xorDecode(""));
    this.thirdPrefixMatch = StringUtil.startsWithPlain(name, TransformHelper.transformChars(""));
    this.fourthPrefixMatch = StringUtil.startsWithPlain(name, XorStringCodec.xorDecode(""));
    if ((this.firstPrefixMatch) || (this.secondPrefixMatch) || (this.thirdPrefixMatch) || (this.fourthPrefixMatch)) {
      return true;
    }
    return false;
  }

  /**
   * A RenameAttribute substitutes its value in the Java name through StringUtil.replaceString. A
   * Describe annotation then keeps the part that StringUtil.substringCount(methodName, 0, 4)
   * returns and appends its label, working on the already renamed name.
   */
  private String resolveName(){
    String methodName = this.method.getName();
    RenameAttribute renameAnn = this.method.getAnnotation(RenameAttribute.class);
    if (renameAnn != null) {
      String from = renameAnn.value();
      String to = XorStringCodec.xorDecode("") + from;
      methodName = StringUtil.replaceString(methodName, from, to);
    }
    Describe descAnnotation = this.method.getAnnotation(Describe.class);
    if (descAnnotation != null) {
      String sto = descAnnotation.label();
      methodName = StringUtil.substringCount(methodName, 0, 4) + sto;
    }

    return methodName;
  }

  @Override
  public int getAttributes() {
    return this.modifierFlags;
  }

  /** The binding flags (public or not, instance or static) the method answers to. */
  public int getFlagMask() {
    int mod = this.method.getModifiers();
    return RuntimeType.buildBindingFlags(Modifier.isPublic(mod), false, Modifier.isStatic(mod));
  }

  @Override
  public Method getRawMethod() {
    return this.method;
  }

  @Override
  public int getModifiers() {
    return this.method.getModifiers();
  }

  @Override
  public RuntimeType2 getDeclaringType() {
    return VariantConverter.describeType(this.method.getDeclaringClass());
  }

  /**
   * A null argument array counts as zero arguments, and the count must equal the Java parameter
   * count. With no arguments, the method is called with a null array; otherwise, value-type nulls
   * are filled in first, so the caller's array afterwards holds those defaults.
   */
  @Override
  public Object invoke(Object obj, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture){
    int expectedLength = this.method.getParameterTypes().length;
    int actual = parameters != null ? parameters.length : 0;

    if (expectedLength != actual) {
      throw new ParameterCountException(XorStringCodec.xorDecode(""));
    }
    if (actual <= 0) {
      return invokeMethod(obj, (Object[])null);
    }
    Object[] resolvedParameters = fillDefaultArguments(parameters, binder, invokeAttr, culture, this.method);
    Object retValue = invokeMethod(obj, resolvedParameters);

    System.arraycopy(resolvedParameters, 0, parameters, 0, actual);

    return retValue;
  }

  @Override
  public MethodInfo getGenericMethodDefinition(){
    return null;
  }

  @Override
  public String getName() { return this.methodName; }
  public int getIndex() { return this.index; }
  /**
   * Parameter descriptions are built on the first request, and the cached array itself is
   * returned.
   */
  @Override
  public ParameterInfo[] getParameters() { loadParameters(); return this.parameters; }
  /**
   * Returns a new array with the same entries, so callers cannot replace cached entries; an empty
   * array is returned as is.
   */
  @Override
  public ParameterInfo[] getParametersCopy() {
    loadParameters();
    if (this.parameters.length == 0) return this.parameters;
    ParameterInfo[] pClone = new ParameterInfo[this.parameters.length];
    ArrayUtil.copy(
        ArrayUtil.wrap(this.parameters),0,
        ArrayUtil.wrap(pClone),0, this.parameters.length);
    return pClone;
  }

  @Override
  public Type[] getGenericParameterTypes(){
    return this.method.getGenericParameterTypes();
  }
  @Override
  public Object[] getCustomAttributes(boolean inherit){
    return AnnotationUtils.getMethodAnnotations(this, VariantConverter.describeType(Object.class), inherit);
  }
  @Override
  public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit){
    if (attributeType == null) {
      throw new NullArgumentException(XorStringCodec.xorDecode(""));
    }
    RuntimeType rtType = VariantConverter.castTo(attributeType.getUnderlyingSystemType(), RuntimeType.class);
    if (rtType == null) {
      throw new ArgumentException2(TransformHelper.transformChars(""), XorStringCodec.xorDecode(""));
    }
    return AnnotationUtils.getMethodAnnotations(this, rtType, inherit);
  }
  @Override
  public boolean isDefined(RuntimeType2 attributeType, boolean inherit){
    if (attributeType == null) {
      throw new NullArgumentException(TransformHelper.transformChars(""));
    }
    RuntimeType rtType = VariantConverter.castTo(attributeType.getUnderlyingSystemType(), RuntimeType.class);
    if (rtType == null) {
      throw new ArgumentException2(XorStringCodec.xorDecode(""), TransformHelper.transformChars(""));
    }
    return AnnotationUtils.isMethodAnnotationPresent(this, rtType, inherit);
  }
  /**
   * Makes the same checks and fills the same defaults as invoke, but calls through the supplied
   * MethodInvoker with the wrapped Method.
   */
  @Override
  public Object invokeWith(
          MethodInvoker method, Object target, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture){
    int expectedLength = this.method.getParameterTypes().length;
    int actual = parameters != null ? parameters.length : 0;
    if (expectedLength != actual) {
      throw new ParameterCountException(TransformHelper.transformChars(""));
    }
    if (actual <= 0) {
      return invokeMethod(method, target, (Object[])null);
    }
    Object[] resolvedParameters = fillDefaultArguments(parameters, binder, invokeAttr, culture, this.method);
    Object retValue = invokeMethod(method, target, resolvedParameters);

    System.arraycopy(resolvedParameters, 0, parameters, 0, actual);

    return retValue;
  }


  /** For a bridge method, the method it bridges to (same name and parameter count, declared beside it); else this one. */
  public MethodEntry getUnderlying(){
    if (!this.method.isBridge()) {
      return this;
    }
    for (Method m : this.method.getDeclaringClass().getDeclaredMethods()) {
      if (!m.isBridge() && m.getName().equals(this.method.getName()) && m.getParameterCount() == this.method.getParameterCount()) {
        // Takes the first matching declared method and builds a new entry on each call.
        return new MethodEntry(m, this.index);
      }
    }
    return this;
  }

  @Override
  public Method getJavaMethod(){
    return this.method;
  }
  @Override
  public boolean containsGenericParameters() { return false; }
  @Override
  public boolean isInheritedFlagSet(){
    return super.isInheritedFlagSet();
  }
  @Override
  public int getMetadataToken(){
    return super.getMetadataToken();
  }
  @Override
  public boolean isGenericMethodDefinition(){ return false; }
  @Override
  public RuntimeType2[] getGenericArguments(){ return null; }
  @Override
  public Module getModule() { return null; }
  @Override
  public RuntimeType2 getReflectedType() { return null; }
  @Override
  public ElementAccessor getMemberAttributes(){ return null; }
  /**
   * Walks upward from the base of the declaring type, and each hit overwrites the last. With C
   * extends B extends A all declaring the method, C's entry ends with A's method; with no hit it
   * keeps this entry.
   */
  @Override
  public MethodInfo getBaseDefinition(){
    if (this.overriddenMember == null){
      RuntimeType2 type = getDeclaringType().getBaseType();
      MethodInfo mostBaseMethod = this;
      // The loop stops at the top of the hierarchy or at an interface; type and javaType advance
      // together.
      for (RuntimeType2 javaType = type; (javaType != null) && (!type.isInterface()); javaType = type = type.getBaseType()) {
        Class<?>[] t = this.method.getParameterTypes();
        RuntimeType2[] types = new RuntimeType2[t.length];
        int i = 0;
        while (i < types.length) {
          types[i] = VariantConverter.describeType(t[i]);
          i++;
        }
        MethodInfo m = type.getMethod(this.getName(), types);
        if (m != null) {
          mostBaseMethod = m;
        }
      }
      this.overriddenMember = mostBaseMethod;
    }
    return this.overriddenMember;
  }

  /**
   * Built on the first call and reused afterwards, as loadParameters does for the parameters.
   */
  public ParameterInfo loadReturnParameter()
  {
    if (this.returnParameter == null) {
      this.returnParameter = ParameterInfo.createReturnParameter(this, this);
    }
    return this.returnParameter;
  }

  @Override
  public ParameterInfo getReturnParameter()
  {
    loadReturnParameter();
    return this.returnParameter;
  }

  @Override
  public RuntimeType2 getReturnType()
  {
    return getReturnParameter().getParameterType();
  }

  @Override
  public Type getGenericReturnType()
  {
    return this.method.getGenericReturnType();
  }

  public ParameterInfo[] loadParameters()
  {
    if (this.parameters == null) {
      this.parameters = ParameterInfo.createParameters(this, this);
    }
    return this.parameters;
  }

  // Replaces null arguments for value-type parameters with their default values.
  private Object[] fillDefaultArguments(Object[] arguments, Binder binder, int invokeAttr, ContextHolder culture, Method m) {
    for (int i = 0; i < arguments.length; i++) {
      // Works in place and returns the same array; argument i is checked against parameter type i,
      // so arguments must line up with the declaration.
      Class<?>[] pt = m.getParameterTypes();
      if ((arguments[i] == null) && (VariantConverter.describeType(pt[i]).isValueType()))
      {
        arguments[i] = VariantConverter.defaultValue(pt[i]);
      }
    }
    return arguments;
  }

  /**
   * Any exception from Method.invoke, including one thrown by the method itself, is rethrown with
   * its message and kept as the cause.
   */
  private Object invokeMethod(Object obj, Object[] parameters){
    try {
      return this.method.invoke(obj, parameters);
    }
    catch (Exception e) {
      throw new InvocationException(e.getMessage(), e);
    }
  }

  private Object invokeMethod(MethodInvoker method, Object target, Object[] arguments){
    try {
      return method.invoke(this.method, target, arguments);
    }
    catch (Exception e) {
      throw new InvocationException(e.getMessage(), e);
    }
  }

  @Override
  public Annotation[] getAnnotations(){
    return this.method.getAnnotations();
  }
}
