/*
 * Collects Java annotations from fields, parameters, methods and types into Object arrays,
 * optionally narrowed to one requested annotation type. Each lookup builds a predicate from the
 * requested type and leaves it null when that type is the described Object type, so nothing is
 * filtered. The source annotations then pass through addAnnotations, which keeps first occurrences
 * in order and drops repeats. Inherited lookups go on to walk base types recursively, keeping only
 * annotations whose annotation type is not marked InheritedMarker with value false. The boolean
 * is...Present methods only test whether the matching lookup returned anything.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.function.Predicate;

public class AnnotationUtils {
  /**
   * Reads the annotations attached to the field entry and keeps those matching the requested type.
   * The zero-length array built first is the template handed to toArray, which gives the result
   * the requested Java class as element type.
   */
  public static Object[] getClassAnnotations(FieldEntry paramFieldEntry, RuntimeType2 paramRuntimeType) {
    Object[] arrayOfObject1 = (Object[])Array.newInstance(paramRuntimeType.getJavaClass(), 0);
    List list = new List();
    Predicate<Annotation> predicate = null;
    // Asking for the Object type means no filter: the predicate stays null and addAnnotations
    // accepts every annotation, so a field with two annotations yields both.
    if (paramRuntimeType != null && !paramRuntimeType.equals(VariantConverter.describeType(Object.class)))
      predicate = new Predicate<Annotation>() {
          @Override
          public boolean test(Annotation param1Annotation) {
            // Whether an annotation counts as the requested type is decided by ObjectUtils.matches
            // on its annotation type and the requested Java class.
            return ObjectUtils.matches(param1Annotation.annotationType(), paramRuntimeType.getJavaClass());
          }
        }; 
    addAnnotations(paramFieldEntry.getAnnotations(), (List<Object>)list, predicate);
    return list.toArray(arrayOfObject1);
  }
  
  /**
   * True exactly when getFieldAnnotations finds at least one matching annotation; the whole array
   * is built just to be measured.
   */
  public static boolean hasFieldAnnotation(FieldInfo paramFieldInfo, RuntimeType2 paramRuntimeType) {
    if (getFieldAnnotations(paramFieldInfo, paramRuntimeType).length > 0)
      return true; 
    return false;
  }
  
  /**
   * For parameters of a method or constructor, the annotations come from the reflected member's
   * per-parameter table, with the row chosen by the parameter's index, so index 1 reads the second
   * row. For any other owner, the parameter's own getAnnotations result is used.
   */
  public static Object[] getParameterAnnotations2(ParameterInfo paramParameterInfo, RuntimeType2 paramRuntimeType) {
    Object[] arrayOfObject1 = (Object[])Array.newInstance(paramRuntimeType.getJavaClass(), 0);
    List list = new List();
    Predicate<Annotation> predicate = null;
    if (paramRuntimeType != null && !paramRuntimeType.equals(VariantConverter.describeType(Object.class)))
      predicate = new Predicate<Annotation>() {
          @Override
          public boolean test(Annotation param1Annotation) {
            return ObjectUtils.matches(param1Annotation.annotationType(), paramRuntimeType.getJavaClass());
          }
        }; 
    Annotation[] arrayOfAnnotation2 = paramParameterInfo.getAnnotations();
    Annotation[] arrayOfAnnotation1 = arrayOfAnnotation2;
    if (paramParameterInfo.getOwner() instanceof MethodInfo) {
      Annotation[][] arrayOfAnnotation = ((MethodInfo)paramParameterInfo.getOwner()).getRawMethod().getParameterAnnotations();
      arrayOfAnnotation1 = arrayOfAnnotation[paramParameterInfo.getIndex()];
    } else if (paramParameterInfo.getOwner() instanceof ReflectedConstructor) {
      Annotation[][] arrayOfAnnotation = ((ReflectedConstructor)paramParameterInfo.getOwner()).getConstructor().getParameterAnnotations();
      arrayOfAnnotation1 = arrayOfAnnotation[paramParameterInfo.getIndex()];
    } 
    addAnnotations(arrayOfAnnotation1, (List<Object>)list, predicate);
    return list.toArray(arrayOfObject1);
  }
  
  /**
   * Works like addAnnotations but, when the last flag is true, also requires isInheritedAnnotation
   * to accept the annotation. It does not check the array for null, so both callers test for a
   * null or empty array first.
   */
  public static void collectAnnotations(Annotation[] paramArrayOfAnnotation, List<Object> paramList, Predicate<Annotation> paramPredicate, boolean paramBoolean) {
    for (Annotation annotation : paramArrayOfAnnotation) {
      if ((paramPredicate == null || paramPredicate.test(annotation)) && !paramList.containsItem(annotation) && (!paramBoolean || 
        isInheritedAnnotation(annotation)))
        paramList.addItem(annotation); 
    } 
  }
  
  /**
   * Always throws NotSupportedException2, whatever the arguments.
   */
  public static Object[] getTypeAnnotations(Module paramModule, RuntimeType2 paramRuntimeType) {
    throw new NotSupportedException2();
  }
  
  public static boolean isAnnotationPresent(AnnotatedTarget paramAnnotatedTarget, RuntimeType2 paramRuntimeType) {
    if (getAnnotationsOfType(paramAnnotatedTarget, paramRuntimeType).length > 0)
      return true; 
    return false;
  }
  
  /**
   * Appends each annotation that passes the predicate (a null predicate passes all) and is not
   * already in the list, so the order is that of first appearance. A null array adds nothing.
   */
  public static void addAnnotations(Annotation[] paramArrayOfAnnotation, List<Object> paramList, Predicate<Annotation> paramPredicate) {
    if (paramArrayOfAnnotation == null)
      return; 
    for (Annotation annotation : paramArrayOfAnnotation) {
      if ((paramPredicate == null || paramPredicate.test(annotation)) && !paramList.containsItem(annotation))
        paramList.addItem(annotation); 
    } 
  }
  
  /**
   * Always returns an empty Object array without looking at the assembly or the requested type.
   */
  public static Object[] getEmptyAnnotations(AssemblyInfo paramAssemblyInfo, RuntimeType2 paramRuntimeType) {
    return new Object[0];
  }
  
  /**
   * Applies the same filtering as the field and parameter lookups to whatever the annotated target
   * reports.
   */
  public static Object[] getAnnotationsOfType(AnnotatedTarget paramAnnotatedTarget, RuntimeType2 paramRuntimeType) {
    Object[] arrayOfObject1 = (Object[])Array.newInstance(paramRuntimeType.getJavaClass(), 0);
    List list = new List();
    Predicate<Annotation> predicate = null;
    if (paramRuntimeType != null && !paramRuntimeType.equals(VariantConverter.describeType(Object.class)))
      predicate = new Predicate<Annotation>() {
          @Override
          public boolean test(Annotation param1Annotation) {
            return ObjectUtils.matches(param1Annotation.annotationType(), paramRuntimeType.getJavaClass());
          }
        }; 
    addAnnotations(paramAnnotatedTarget.getAnnotations(), (List<Object>)list, predicate);
    return list.toArray(arrayOfObject1);
  }
  
  /**
   * A type that reports an element type gets an empty result before any annotation is read.
   * Otherwise the type's own annotations are added first. With the flag set,
   * collectSuperAnnotations then revisits the type itself and each base type, and annotations
   * already added are skipped there.
   */
  public static Object[] getInheritedAnnotations(RuntimeType paramRuntimeType, RuntimeType2 paramRuntimeType1, boolean paramBoolean) {
    Object[] arrayOfObject = (Object[])Array.newInstance(paramRuntimeType1.getJavaClass(), 0);
    if (paramRuntimeType.getElementType() != null)
      return arrayOfObject; 
    List list = new List();
    Predicate<Annotation> predicate = null;
    if (paramRuntimeType1 != null && !paramRuntimeType1.equals(VariantConverter.describeType(Object.class)))
      predicate = new Predicate<Annotation>() {
          @Override
          public boolean test(Annotation param1Annotation) {
            return ObjectUtils.matches(param1Annotation.annotationType(), paramRuntimeType1.getJavaClass());
          }
        }; 
    addAnnotations(paramRuntimeType.getAnnotations(), (List<Object>)list, predicate);
    if (paramBoolean)
      collectSuperAnnotations(paramRuntimeType, (List<Object>)list, predicate); 
    return list.toArray(arrayOfObject);
  }
  
  public static boolean isClassAnnotationPresent(FieldEntry paramFieldEntry, RuntimeType2 paramRuntimeType) {
    if (getClassAnnotations(paramFieldEntry, paramRuntimeType).length > 0)
      return true; 
    return false;
  }
  
  /**
   * The private constructor leaves only the static helpers usable.
   */
  private AnnotationUtils() {}
  
  public static boolean isInheritedAnnotationPresent(RuntimeType paramRuntimeType, RuntimeType2 paramRuntimeType1, boolean paramBoolean) {
    if (getInheritedAnnotations(paramRuntimeType, paramRuntimeType1, paramBoolean).length > 0)
      return true; 
    return false;
  }
  
  /**
   * Adds the method's inheritable annotations, then looks in the declaring type's base type for a
   * method with the same name and parameter types and repeats there. The walk stops at the first
   * base type with no such method, or at a type with no base.
   */
  private static void collectMethodAnnotations(MethodInfo paramMethodInfo, RuntimeType2[] paramArrayOfRuntimeType2, List<Object> paramList, Predicate<Annotation> paramPredicate) {
    Annotation[] arrayOfAnnotation;
    if ((arrayOfAnnotation = paramMethodInfo.getAnnotations()) != null && arrayOfAnnotation.length > 0)
      collectAnnotations(arrayOfAnnotation, paramList, paramPredicate, true); 
    RuntimeType2 runtimeType2;
    if ((runtimeType2 = paramMethodInfo.getDeclaringType().getBaseType()) != null) {
      MethodInfo methodInfo;
      if ((methodInfo = runtimeType2.getMethod(paramMethodInfo.getName(), paramArrayOfRuntimeType2)) != null)
        collectMethodAnnotations(methodInfo, paramArrayOfRuntimeType2, paramList, paramPredicate); 
    } 
  }
  
  /**
   * Adds the inheritable annotations of the type and then of each base type in turn, until
   * getBaseType returns null; the recursion depth equals the length of the base chain.
   */
  private static void collectSuperAnnotations(RuntimeType2 paramRuntimeType, List<Object> paramList, Predicate<Annotation> paramPredicate) {
    Annotation[] arrayOfAnnotation;
    if ((arrayOfAnnotation = paramRuntimeType.getAnnotations()) != null && arrayOfAnnotation.length > 0)
      collectAnnotations(arrayOfAnnotation, paramList, paramPredicate, true); 
    RuntimeType2 runtimeType2;
    if ((runtimeType2 = paramRuntimeType.getBaseType()) != null)
      collectSuperAnnotations(runtimeType2, paramList, paramPredicate); 
  }
  
  /**
   * Always returns an empty Object array, so isTypeAnnotationPresent is always false.
   */
  public static Object[] getEmptyTypeAnnotations(EventEntry paramEventEntry, RuntimeType2 paramRuntimeType) {
    return new Object[0];
  }
  
  public static boolean isMethodAnnotationPresent(MethodEntry paramMethodEntry, RuntimeType2 paramRuntimeType, boolean paramBoolean) {
    if (getMethodAnnotations(paramMethodEntry, paramRuntimeType, paramBoolean).length > 0)
      return true; 
    return false;
  }
  
  public static boolean isParameterAnnotationPresent(ParameterInfo paramParameterInfo, RuntimeType2 paramRuntimeType) {
    if (getParameterAnnotations2(paramParameterInfo, paramRuntimeType).length > 0)
      return true; 
    return false;
  }
  
  public static Object[] getFieldAnnotations(FieldInfo paramFieldInfo, RuntimeType2 paramRuntimeType) {
    Object[] arrayOfObject1 = (Object[])Array.newInstance(paramRuntimeType.getJavaClass(), 0);
    List list = new List();
    Predicate<Annotation> predicate = null;
    if (paramRuntimeType != null && !paramRuntimeType.equals(VariantConverter.describeType(Object.class)))
      predicate = new Predicate<Annotation>() {
          @Override
          public boolean test(Annotation param1Annotation) {
            return ObjectUtils.matches(param1Annotation.annotationType(), paramRuntimeType.getJavaClass());
          }
        }; 
    addAnnotations(paramFieldInfo.getAnnotations(), (List<Object>)list, predicate);
    return list.toArray(arrayOfObject1);
  }
  
  public static boolean isTypeAnnotationPresent(EventEntry paramEventEntry, RuntimeType2 paramRuntimeType) {
    if (getEmptyTypeAnnotations(paramEventEntry, paramRuntimeType).length > 0)
      return true; 
    return false;
  }
  
  /**
   * Inheritance is assumed unless the annotation type carries InheritedMarker, in which case its
   * value decides. InheritedMarker(false) keeps an annotation out of base-type walks, while the
   * direct addAnnotations step still returns it.
   */
  private static boolean isInheritedAnnotation(Annotation paramAnnotation) {
    boolean bool = true;
    for (Annotation annotation : paramAnnotation.annotationType().getAnnotations()) {
      if (annotation.annotationType().equals(InheritedMarker.class))
        bool = ((InheritedMarker)annotation).value(); 
    } 
    return bool;
  }
  
  /**
   * Direct annotations are gathered first. With the flag set, the method's parameter types are
   * turned into RuntimeType2 descriptions, and collectMethodAnnotations searches the base types
   * for a method with the same name and those descriptions.
   */
  public static Object[] getMethodAnnotations(MethodEntry paramMethodEntry, RuntimeType2 paramRuntimeType, boolean paramBoolean) {
    Object[] arrayOfObject1 = (Object[])Array.newInstance(paramRuntimeType.getJavaClass(), 0);
    // A bridge entry that is not volatile is replaced by its underlying entry, cast to
    // MethodEntry, before any annotation is read.
    if (paramMethodEntry.isBridge() && !paramMethodEntry.isVolatile())
      paramMethodEntry = VariantConverter.castTo(paramMethodEntry.getUnderlying(), MethodEntry.class); 
    List list = new List();
    Predicate<Annotation> predicate = null;
    if (paramRuntimeType != null && !paramRuntimeType.equals(VariantConverter.describeType(Object.class)))
      predicate = new Predicate<Annotation>() {
          @Override
          public boolean test(Annotation param1Annotation) {
            return ObjectUtils.matches(param1Annotation.annotationType(), paramRuntimeType.getJavaClass());
          }
        }; 
    addAnnotations(paramMethodEntry.getAnnotations(), (List<Object>)list, predicate);
    if (paramBoolean) {
      Type[] arrayOfType = paramMethodEntry.getGenericParameterTypes();
      RuntimeType2[] arrayOfRuntimeType2 = new RuntimeType2[arrayOfType.length];
      for (int index = 0; index < arrayOfType.length; index++)
        arrayOfRuntimeType2[index] = VariantConverter.describeType(arrayOfType[index].getClass()); 
      collectMethodAnnotations(paramMethodEntry, arrayOfRuntimeType2, (List<Object>)list, predicate);
    } 
    return list.toArray(arrayOfObject1);
  }

  /**
   * The one annotation of the kind that the member, or for a type one of its ancestors, carries; null
   * when it carries none (.NET Attribute.GetCustomAttribute).
   */
  public static Object getCustomAttribute(MemberAccessor member, RuntimeType2 attributeType) {
    Object[] found = member.getCustomAttributes(attributeType, true);
    // Two or more matches are an error rather than a choice, so a caller never gets an arbitrary
    // one of several.
    if (found.length > 1)
      throw new AmbiguousMatchException("Multiple custom attributes of the same type found."); 
    return (found.length == 0) ? null : found[0];
  }
}
