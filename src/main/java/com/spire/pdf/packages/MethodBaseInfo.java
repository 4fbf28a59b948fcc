/*
 * Base for reflected method-like members: subclasses supply getModifiers, parameters, generic
 * types and the invoke hooks, and most queries here test bits of that one modifier integer.
 * invokeWith is the plain entry point, forwarding to invokeCore.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Type;

public abstract class MethodBaseInfo extends JavaMember {

   public abstract int getModifiers();

   public boolean isFinal() {
      return (this.getModifiers() & 0x10) != 0;
   }

   public boolean isSynchronized() {
      return (this.getModifiers() & 0x20) != 0;
   }

   public boolean isNativeFlag() {
      return (this.getModifiers() & 0x400) != 0;
   }

   /**
    * Fixed at false whatever getModifiers returns; isStrict and isVolatile do the same.
    */
   public boolean isBridge() {
      return false;
   }

   public boolean isVarArgsFlag() {
      return (this.getModifiers() & 0x40) != 0;
   }

   public boolean isStrict() {
      return false;
   }

   public boolean isTransient() {
      return (this.getModifiers() & 0x80) != 0;
   }

   public boolean isVolatile() {
      return false;
   }

   public boolean isSynthetic() {
      return (this.getModifiers() & 0x800) != 0;
   }

   /**
    * Throws at this level; a subclass must override it to return anything.
    */
   public RuntimeType2[] getExceptionTypes() {
      throw new InvalidOperationError();
   }

   /**
    * The low three bits hold one value rather than separate flags, so at most one of the six kind
    * checks is true; e.g. modifiers 0x15 give 0x15 & 7 = 5, making isMethodKind true, while
    * isFinal is also true from bit 0x10.
    */
   public boolean isMethodKind() {
      return (this.getModifiers() & 7) == 5;
   }

   public boolean isAbstractKind() {
      return (this.getModifiers() & 7) == 2;
   }

   public boolean isConstructorKind() {
      return (this.getModifiers() & 7) == 6;
   }

   public boolean isStaticKind() {
      return (this.getModifiers() & 7) == 1;
   }

   public boolean isFinalKind() {
      return (this.getModifiers() & 7) == 3;
   }

   public boolean isFieldKind() {
      return (this.getModifiers() & 7) == 4;
   }

   public int getDefaultLevel() {
      return 1;
   }

   public abstract Object invokeBase(MethodInvoker context, Object target, int options, Binder binder, Object[] arguments, ContextHolder culture);

   public abstract Object invokeCore(Object target, int options, Binder binder, Object[] arguments, ContextHolder culture);

   /**
    * Passes options 0 and a null binder and culture, so invokeCore implementations must accept
    * those nulls.
    */
   public Object invokeWith(Object target, Object[] arguments) {
      return this.invokeCore(target, 0, (Binder) null, arguments, (ContextHolder) null);
   }

   public abstract ParameterInfo[] getParameters();

   /**
    * Returns the very array getParameters gives, so callers get ParameterInfo objects, not types.
    */
   public ParameterInfo[] getParameterTypes() {
      return this.getParameters();
   }

   public abstract Type getGenericReturnType();

   public abstract Type[] getGenericParameterTypes();

   public ColorProfile getDeclaringSide() {
      throw new InvalidOperationError();
   }

   /**
    * True only when bit 0x1000 is set and getName equals ReflectedConstructor.constructorName.
    */
   public boolean isMainMethod() {
      return (this.getModifiers() & 0x1000) != 0 && ReflectedConstructor.constructorName.equals(this.getName());
   }
}
