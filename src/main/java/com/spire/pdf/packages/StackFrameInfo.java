/*
 * Describes one call-stack frame by its method, declaring type and three member lists, and
 * compares frames either strictly or loosely. Strict comparison uses equals and hashCode over all
 * five fields. Loose comparison uses matches, which compares method and assembly by their strings
 * and skips null lists. captureFrames builds one instance per element of the current thread's
 * stack trace. Cloning copies references, so a clone shares its member lists with its source.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class StackFrameInfo extends AbstractNumeric<StackFrameInfo> {
   /**
    * Every instance starts with the SettingsRegistry singleton here; of the shown code, only
    * CloneTo assigns it afterwards.
    */
   private SettingsRegistry declaringType = SettingsRegistry.getInstance();
   private MethodInfo method;
   private MemberList genericArguments;
   private MemberList parameters;
   private MemberList attributes;

   /**
    * True only when all five fields are equal under null-safe equality; this is the same field set
    * hashCode combines, which keeps equals and hashCode consistent.
    */
   private boolean sameFieldsAs(StackFrameInfo other) {
      return !ObjectUtils.equalsNullSafe(other.declaringType, this.declaringType) ? false : (!ObjectUtils.equalsNullSafe(other.method, this.method) ? false : (!ObjectUtils.equalsNullSafe(other.genericArguments, this.genericArguments) ? false : (!ObjectUtils.equalsNullSafe(other.parameters, this.parameters) ? false : (!ObjectUtils.equalsNullSafe(other.attributes, this.attributes) ? false : true))));
   }

   /**
    * Unlike equals, this compares the declaring type by reference, method and assembly by their
    * string forms, and each member list only when this frame's list is non-null. A null list here
    * matches anything in frame2. Both frames need a non-null method, because getAssembly2
    * dereferences it.
    */
   public boolean matches(StackFrameInfo frame2) {
      if (!ObjectUtils.isSameReference(this.declaringType, frame2.getDeclaringType())) {
         return false;
      } else if (!StringHelper.sameOrEqual(this.getAssembly2().toString(), frame2.getAssembly2().toString())) {
         return false;
      } else if (!StringHelper.sameOrEqual(this.getMethod2().toString(), frame2.getMethod2().toString())) {
         return false;
      } else if (this.genericArguments != null && !this.genericArguments.equals(frame2.getGenericArguments())) {
         return false;
      } else if (this.parameters != null && !this.parameters.equals(frame2.getParameters())) {
         return false;
      } else {
         return this.attributes == null || this.attributes.equals(frame2.getAttributes());
      }
   }

   public StackFrameInfo(StackTraceElement frameInfo) {
      // Resolves the method from the element's class name and method name; the three lists start
      // empty, not null.
      this.method = RuntimeType2.getType(frameInfo.getClassName()).getMethod(frameInfo.getMethodName());
      this.genericArguments = new MemberList();
      this.parameters = new MemberList();
      this.attributes = new MemberList();
   }

   public StackFrameInfo() {
      this.method = null;
      this.genericArguments = new MemberList();
      this.parameters = new MemberList();
      this.attributes = new MemberList();
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier combination, with each null field contributing 0.
      int result = 31 * (this.declaringType != null ? this.declaringType.hashCode() : 0) + (this.method != null ? this.method.hashCode() : 0);
      result = 31 * result + (this.genericArguments != null ? this.genericArguments.hashCode() : 0);
      result = 31 * result + (this.parameters != null ? this.parameters.hashCode() : 0);
      result = 31 * result + (this.attributes != null ? this.attributes.hashCode() : 0);
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      assert obj != null;

      if (ObjectUtils.isSameReference(null, obj)) {
         return false;
      } else if (ObjectUtils.isSameReference(this, obj)) {
         return true;
      } else {
         return !(obj instanceof StackFrameInfo) ? false : this.sameFieldsAs((StackFrameInfo)obj);
      }
   }

   public ResourceLocator getAssembly2() {
      // Follows method to its reflected type's assembly, so it needs a non-null method; the
      // no-argument constructor leaves method null.
      return this.method.getReflectedType().getAssembly();
   }

   @Override
   public StackFrameInfo Clone() {
      StackFrameInfo sfi = new StackFrameInfo();
      this.CloneTo(sfi);
      return sfi;
   }

   public MemberList getGenericArguments() {
      return this.genericArguments;
   }

   public SettingsRegistry getDeclaringType() {
      return this.declaringType;
   }

   public static ArrayList captureFrames(int skipFrames) {
      // Adds frames in stack-trace order from index 0, and a null element ends the list early.
      StackTraceElement[] frames = Thread.currentThread().getStackTrace();
      ArrayList infos = new ArrayList();

      for(int i = 0; i < frames.length; ++i) {
         StackTraceElement frame = frames[i];
         if (frame == null) {
            break;
         }

         infos.addItem(new StackFrameInfo(frame));
      }

      return infos;
   }

   @Override
   public String toString() {
      // Appends one formatted line each for method, declaring type and assembly, then one line for
      // each non-null list.
      TextBuilder sb = new TextBuilder();
      sb.appendFormat(LayoutNameStrings.xorDecode(""), this.method, ConstantPool.NEW_LINE);
      sb.appendFormat(StackFrameStrings.decode(""), this.getDeclaringType(), ConstantPool.NEW_LINE);
      sb.appendFormat(LayoutNameStrings.xorDecode(""), this.getAssembly2(), ConstantPool.NEW_LINE);
      if (this.genericArguments != null) {
         sb.appendFormat(StackFrameStrings.decode(""), this.genericArguments, ConstantPool.NEW_LINE);
      }

      if (this.parameters != null) {
         sb.appendFormat(LayoutNameStrings.xorDecode(""), this.parameters, ConstantPool.NEW_LINE);
      }

      if (this.attributes != null) {
         sb.appendFormat(StackFrameStrings.decode(""), this.attributes, ConstantPool.NEW_LINE);
      }

      return sb.toString();
   }

   @Override
   public void CloneTo(StackFrameInfo target) {
      // Copies references, not contents, so source and target share the same MemberList objects.
      target.declaringType = this.declaringType;
      target.method = this.method;
      target.genericArguments = this.genericArguments;
      target.parameters = this.parameters;
      target.attributes = this.attributes;
   }

   public MemberList getAttributes() {
      return this.attributes;
   }

   public MemberList getParameters() {
      return this.parameters;
   }

   public boolean hasOptionalParts() {
      // Both constructors create all three lists, so this is true for any freshly built instance.
      return this.genericArguments != null || this.parameters != null || this.attributes != null;
   }

   public static boolean sameFrame(StackFrameInfo frame1, StackFrameInfo frame2) {
      // Delegates to matches, so the result is not symmetric: null lists on frame1 are ignored,
      // while those on frame2 are not.
      return frame1.matches(frame2);
   }

   public MethodInfo getMethod2() {
      return this.method;
   }

   @Override
   public Object clone() {
      return this.Clone();
   }
}
