/*
 * Wraps a Java Class as a reflection type object that answers member queries for methods,
 * constructors, properties, events, fields and nested types, each filtered by integer binding-flag
 * bits. Primitive classes are kept as javaClass for names, but they are mapped to a boxed class,
 * and that boxed class drives the member cache, annotations, base type and modifier bits. Each
 * query takes the same path. parseLookupName normalizes the name and picks a cache lookup mode,
 * the lazily built MemberCache returns candidates, and each candidate is kept only if its flag
 * mask, signature and optional wildcard name test pass. Single-result getters throw
 * AmbiguousMatchException when more than one candidate survives, and the Core variants hand
 * several survivors to a Binder or BinderUtil.
 */
package com.spire.ms.System.Reflection;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.AnnotationUtils;
import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.Binder;
import com.spire.pdf.packages.BinderUtil;
import com.spire.pdf.packages.ConstructorWrapper;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.ErrorMessages5;
import com.spire.pdf.packages.EventEntry;
import com.spire.pdf.packages.EventInfo;
import com.spire.pdf.packages.FieldEntry;
import com.spire.pdf.packages.FieldInfo;
import com.spire.pdf.packages.InternalFieldMarker;
import com.spire.pdf.packages.JavaMember;
import com.spire.pdf.packages.MemberAccessor;
import com.spire.pdf.packages.MemberCache;
import com.spire.pdf.packages.MethodAccessor;
import com.spire.pdf.packages.MethodEntry;
import com.spire.pdf.packages.MethodInfo;
import com.spire.pdf.packages.Module;
import com.spire.pdf.packages.NotSupportedException2;
import com.spire.pdf.packages.ParameterInfo;
import com.spire.pdf.packages.ParameterModifier;
import com.spire.pdf.packages.PrimitiveUtil;
import com.spire.pdf.packages.ReflectedConstructor;
import com.spire.pdf.packages.ResourceLocator;
import com.spire.pdf.packages.RuntimeType2;
import com.spire.pdf.packages.StringUtil;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.AmbiguousMatchException;
import com.spire.pdf.packages.VariantConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

@AnnotationMarker
public class RuntimeType extends RuntimeType2 {

    /**
     * Created on first use by getMemberCache from boxedClass and reused afterwards; every
     * collector and single-member getter reads its candidates through it.
     */
    @InternalFieldMarker
    private MemberCache memberCache;

    /**
     * Modifier bits computed once in the constructor by computeModifiers and returned unchanged by
     * getAttributeFlags.
     */
    private final int attributes;

    /**
     * For a primitive class this is the type described for its boxed class; otherwise it is this
     * object, so getUnderlyingSystemType returns this for non-primitives.
     */
    private final RuntimeType2 underlyingType;

    /**
     * Type of the enclosing class, or null for a top-level class; getReflectedType returns the
     * same value.
     */
    private final RuntimeType2 declaringType;

    /**
     * Wrapper class when javaClass is primitive, else the same class; the member cache,
     * annotations, superclass, array checks and modifier bits all read this one.
     */
    private final Class boxedClass;

    /**
     * Class exactly as passed to the constructor; names, namespace and isArrayCore read this one,
     * so a primitive keeps its primitive name.
     */
    private final Class javaClass;



    /**
     * Returns every cached field whose flag mask is fully covered by the binding flags. When
     * parseLookupName enabled wildcard matching, the field's name must also pass nameMatches. A
     * null name queries the cache in mode 0 with no name test.
     */
    private FieldInfo[] collectFields(String name, int bindingFlags, boolean allowWildcard) {
        boolean[] matchFlags = new boolean[1];
        boolean[] lowerFlags = new boolean[1];
        int[] modeHolder = new int[1];
        String[] nameHolder = new String[1];
        nameHolder[0] = name;
        parseLookupName(bindingFlags, nameHolder, allowWildcard, matchFlags, lowerFlags, modeHolder);
        name = nameHolder[0];
        boolean matchFlag = matchFlags[0];
        boolean isLowerFlag = lowerFlags[0];
        int lookupMode = modeHolder[0];
        List source = new List();
        List fieldsByName = getMemberCache().getFieldsByName(lookupMode, name);
        int position = 0;
        // Toggles bit 2 before the mask test, so an entry whose mask contains bit 2 passes only
        // when the caller left bit 2 clear. For example, flags 0x14 become 0x16 and a mask of 0x16
        // passes, while caller flags 0x16 become 0x14 and the same mask fails.
        bindingFlags ^= 2;
        while (position < fieldsByName.size()) {
            FieldEntry fieldEntry = (FieldEntry) fieldsByName.get_Item(position);
            // Every bit of the entry's mask must be present in the flags; extra caller bits do not
            // matter.
            if ((bindingFlags & fieldEntry.getFlagMask()) == fieldEntry.getFlagMask()
                    && (!matchFlag || nameMatches(fieldEntry, name, isLowerFlag))) {
                source.addItem(fieldEntry);
            }
            position++;
        }
        return (FieldInfo[]) source.toArray(new FieldInfo[0]);
    }

    /**
     * Applies the shared visibility and name rules, treating the type as public when it is
     * nested-public or public and as non-static. If a namespace was given, the type's package name
     * must then equal it exactly; a null namespace skips that test.
     */
    private static boolean matchesNestedType(RuntimeType2 type, int bindingFlags, String name, boolean checkName,
                                             String namespace) {
        if (!matchesMemberFlags(type, bindingFlags, type.isNestedPublic() || type.isPublic(), type.isNestedAssembly(),
                false, name, checkName)) {
            return false;
        }
        if (namespace != null && !type.getNamespace().equals(namespace)) {
            return false;
        }
        return true;
    }

    /**
     * Searches the cached types with both bit 16 and bit 32 set, so public and non-public entries
     * are considered, and adds bit 1 when ignoreCase asks for case-insensitive lookup.
     */
    @Override
    public RuntimeType2 getInterface(String fullName, boolean ignoreCase) {
        String[] namespace = new String[1];
        String[] nameHolder = new String[1];

        int[] modeHolder = new int[1];
        boolean[] boolHolder = new boolean[1];

        boolean caseInsensitive = ignoreCase;

        // A null name is rejected before any cache work; no match returns null rather than
        // throwing.
        if (fullName == null) {
            throw new NullArgumentException();
        }
        nameHolder[0] = "";
        namespace[0] = "";
        int flags = 32 | 16;
        flags &= ~8;
        if (ignoreCase) {
            flags |= 1;
        }
        // Splits off the namespace part; when the name has no separator the namespace stays null
        // and matchesNestedType applies no namespace filter.
        splitTypeName(fullName, nameHolder, namespace);
        String simpleName = nameHolder[0];
        String nsName = namespace[0];

        modeHolder[0] = 0;
        boolHolder[0] = caseInsensitive;


        // parseLookupFlags lowercases the simple name and selects cache mode 2 when bit 1 is set,
        // otherwise mode 1; wildcard matching is never enabled on this path.
        parseLookupFlags(flags, nameHolder, boolHolder, modeHolder);

        String parsedName = nameHolder[0];
        caseInsensitive = boolHolder[0];
        int lookupMode = modeHolder[0];
        List typesList = getMemberCache().getTypesByName(lookupMode, parsedName);
        int index = 0;
        RuntimeType matchedType = null;

        while (index < typesList.size()) {
            RuntimeType currentType;
            // The name is not checked again here because checkName is false; the cache lookup by
            // mode has already filtered by name.
            if (matchesNestedType(currentType = (RuntimeType) typesList.get_Item(index), flags, parsedName, false, nsName)) {
                // A second surviving type makes the request ambiguous, so a duplicate throws
                // instead of returning the first one found.
                if (matchedType != null) {
                    throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
                }
                matchedType = currentType;
            }
            index++;
        }
        return matchedType;

    }

    /**
     * Annotations come from boxedClass, so a primitive reports its wrapper's annotations.
     */
    @Override
    public Annotation[] getAnnotations() {
        return boxedClass.getAnnotations();
    }

    @Override
    public int getAttributeFlags() {
        return attributes;
    }

    /**
     * Uses the Java package name of javaClass as the namespace, which matchesNestedType compares
     * exactly.
     */
    @Override
    public String getNamespace() {
        return getJavaClass().getPackage().getName();
    }

    /**
     * Reports true for array classes and for any class assignable to ArrayUtil, false otherwise.
     */
    @Override
    public boolean isDelegate() {
        if (boxedClass.isArray() || ArrayUtil.class.isAssignableFrom(boxedClass)) {
            return true;
        }
        return false;
    }

    @Override
    public RuntimeType2[] getNestedTypes(int bindingFlags) {
        return collectNestedTypes(null, bindingFlags, false);
    }

    /**
     * Calling convention 3 makes matchesMethodSignature skip its calling-convention test, and null
     * types skips the parameter test.
     */
    @Override
    public ReflectedConstructor[] getConstructors(int bindingFlags) {
        return collectConstructors(null, bindingFlags, 3, null, false);
    }

    @Override
    public RuntimeType2[] getGenericArguments() {
        return super.getGenericArguments();
    }

    /**
     * Always reports the executing assembly locator, whatever class this wraps.
     */
    @Override
    public ResourceLocator getAssembly() {
        return ResourceLocator.getExecutingAssembly();
    }

    /**
     * Collects each member kind that memberTypes selects, with wildcard matching allowed, so
     * parseLookupName may turn the name into a pattern checked by nameMatches. Selection bits are
     * 8 methods, 1 constructors, 16 properties, 2 events, 4 fields, and 32 or 128 nested types.
     */
    @Override
    public MemberAccessor[] getMember(String memberName, int memberTypes, int bindingFlags) {
        if (memberName == null)
            throw new NullArgumentException();
        MethodInfo[] methodsList = new MethodInfo[0];
        ReflectedConstructor[] constructorsList = new ReflectedConstructor[0];
        MethodAccessor[] propertiesList = new MethodAccessor[0];
        EventInfo[] eventsList = new EventInfo[0];
        FieldInfo[] fieldsList = new FieldInfo[0];
        RuntimeType2[] nestedsList = new RuntimeType2[0];
        if ((memberTypes & 8) != 0)
            methodsList = collectMethods(memberName, bindingFlags, 3, null, true);
        if ((memberTypes & 1) != 0)
            constructorsList = collectConstructors(memberName, bindingFlags, 3, null, true);
        if ((memberTypes & 0x10) != 0)
            propertiesList = collectProperties(memberName, bindingFlags, null, true);
        if ((memberTypes & 0x2) != 0)
            eventsList = collectEvents(memberName, bindingFlags, true);
        if ((memberTypes & 0x4) != 0)
            fieldsList = collectFields(memberName, bindingFlags, true);
        if ((memberTypes & 0x80) != 0 || (memberTypes & 0x20) != 0)
            nestedsList = collectNestedTypes(memberName, bindingFlags, true);
        // Exact single-kind values return that list directly, and 9 returns methods followed by
        // constructors. Any other combination, such as 0x0C, falls through and is concatenated.
        switch (memberTypes) {
            case 1:
                return constructorsList;
            case 8:
                return methodsList;
            case 16:
                return propertiesList;
            case 2:
                return eventsList;
            case 4:
                return fieldsList;
            case 32:
                return nestedsList;
            case 9:
                MemberAccessor[] memberCached = new JavaMember[methodsList.length + constructorsList.length];
                System.arraycopy(methodsList, 0, memberCached, 0, methodsList.length);
                System.arraycopy(constructorsList, 0, memberCached, methodsList.length, constructorsList.length);
                return memberCached;
            case 128:
                return nestedsList;
        }
        // Result order is methods, constructors, properties, events, fields, then nested types.
        // For memberTypes 0x0C with two methods and one field, the methods sit at 0 and 1 and the
        // field at 2.
        MemberAccessor[] result = new MemberAccessor[
                methodsList.length + constructorsList.length +
                        propertiesList.length + eventsList.length +
                        fieldsList.length + nestedsList.length];
        int currentIndex = 0;
        if (methodsList.length > 0) {
            System.arraycopy(methodsList, 0, result, currentIndex, methodsList.length);
        }
        currentIndex += methodsList.length;
        if (constructorsList.length > 0) {
            System.arraycopy(constructorsList, 0, result, currentIndex, constructorsList.length);
        }
        currentIndex += constructorsList.length;
        if (propertiesList.length > 0) {
            System.arraycopy(propertiesList, 0, result, currentIndex, propertiesList.length);
        }
        currentIndex += propertiesList.length;
        if (eventsList.length > 0) {
            System.arraycopy(eventsList, 0, result, currentIndex, eventsList.length);
        }
        currentIndex += eventsList.length;
        if (fieldsList.length > 0) {
            System.arraycopy(fieldsList, 0, result, currentIndex, fieldsList.length);
        }
        currentIndex += fieldsList.length;
        if (nestedsList.length > 0) {
            System.arraycopy(nestedsList, 0, result, currentIndex, nestedsList.length);
        }
        currentIndex += nestedsList.length;
        return result;
    }

    /**
     * Returns every type the member cache lists for mode 0 with a null name, copied in cache order
     * into a new array.
     */
    @Override
    public RuntimeType2[] getInterfaces() {
        List<? extends RuntimeType2> cachedList = getMemberCache().getTypesByName(0, null);
        RuntimeType2[] result = new RuntimeType2[cachedList.size()];
        int position = 0;
        while (position < cachedList.size()) {
            int currentPos = position;
            RuntimeType2 convertedType = cachedList.get_Item(currentPos);
            position++;
            result[currentPos] = convertedType;
        }
        return result;
    }

    /**
     * True when the boxed class declares at least one type parameter.
     */
    @Override
    public boolean isGenericType() {
        if (boxedClass.getTypeParameters().length > 0) {
            return true;
        }
        return false;
    }

    @Override
    public FieldInfo[] getFields(int bindingFlags) {
        return collectFields(null, bindingFlags, false);
    }

    /**
     * Gathers properties by name, filtering by index-parameter count when types is non-null, then
     * picks one of them.
     */
    @Override
    public MethodAccessor getPropertyCore(String name, int bindingFlags, Binder binder,
                                          RuntimeType2 returnType, RuntimeType2[] types, ParameterModifier[] modifiers) {
        if (name == null) {
            throw new NullArgumentException();
        }
        MethodAccessor[] propertyResults = collectProperties(name, bindingFlags, types, false);
        // The default binder is resolved before the empty-result check, so it is fetched even when
        // null is returned.
        if (binder == null) {
            binder = RuntimeType2.getDefaultBinder();
        }
        if (propertyResults.length == 0) {
            return null;
        }
        // Without types, a single candidate is returned only when returnType is null or identical
        // to its property type, otherwise null. Several candidates with no returnType are
        // ambiguous.
        if (types == null || types.length == 0) {
            if (propertyResults.length == 1) {
                if (returnType == null || returnType == propertyResults[0].getPropertyType()) {
                    return propertyResults[0];
                }
                return null;
            }
            if (returnType == null) {
                throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
            }
        }
        // Bit 65536 hands selection to BinderUtil.findBestProperty and bypasses the binder.
        // Otherwise the binder decides, including when several candidates remain and a returnType
        // was supplied.
        if ((bindingFlags & 65536) != 0) {
            return BinderUtil.findBestProperty(propertyResults, returnType, types, modifiers);
        }
        return binder.selectProperty(bindingFlags, propertyResults, returnType, types, modifiers);
    }

    /**
     * Decides whether a member is visible under the flags. Public members need bit 16 and
     * non-public ones need bit 32. A member whose declaring type differs from its reflected type
     * counts as inherited and is rejected under bit 2.
     */
    private static boolean matchesMemberFlags(MemberAccessor memberInfo, int flags,
                                              boolean isPublic, boolean isAssembly, boolean isStatic,
                                              String name, boolean checkName) {
        boolean inherited;
        if (isPublic) {
            if ((flags & 16) == 0)
                return false;

        } else if ((flags & 32) == 0) {
            return false;
        }
        inherited = (memberInfo.getDeclaringType() != memberInfo.getReflectedType());
        if ((flags & 2) != 0 && inherited)
            return false;
        // Member types 32 and 128 skip the static/instance test. Static members need bit 8, plus
        // bit 64 when inherited, and instance members need bit 4. For example, an inherited static
        // member passes with flags 0x58 but fails with 0x18.
        if (memberInfo.getMemberType() != 32 && memberInfo.getMemberType() != 128)
            if (isStatic) {
                if ((flags & 64) == 0 && inherited) {
                    return false;
                }
                if ((flags & 8) == 0) {
                    return false;
                }
            } else if ((flags & 4) == 0) {
                return false;
            }
        // The name is tested only when the caller asks for it; bit 1 selects the case-insensitive
        // comparison.
        if (checkName && !nameMatches(memberInfo, name, (flags & 1) != 0)) {
            return false;
        }
        // Without bit 2, an inherited assembly-visible member that is non-static and queried with
        // bits 32 and 4 survives only as a MethodInfo with its var-args or native flag set.
        if ((flags & 2) == 0 && inherited && isAssembly)
            if ((flags & 32) != 0 && !isStatic && (flags & 4) != 0) {
                MethodInfo methodInfo;
                if ((methodInfo = VariantConverter.castTo(memberInfo, MethodInfo.class)) == null) {
                    return false;
                }
                if (!methodInfo.isVarArgsFlag() && !methodInfo.isNativeFlag()) {
                    return false;
                }
            }
        return true;
    }

    /**
     * Applies the collectFields filter to the event cache: full flag-mask coverage after toggling
     * bit 2, plus nameMatches when parseLookupName enabled wildcard matching.
     */
    private EventInfo[] collectEvents(String name, int bindingFlags, boolean allowWildcard) {
        int[] modeHolder = new int[1];
        boolean[] lowerHolder = new boolean[1];
        boolean[] wildcardHolder = new boolean[1];
        String[] nameHolder = new String[1];
        nameHolder[0] = name;
        parseLookupName(bindingFlags, nameHolder, allowWildcard, wildcardHolder, lowerHolder, modeHolder);
        name = nameHolder[0];
        boolean enableWildcardMatching = wildcardHolder[0];
        boolean enableLowerCaseMatching = lowerHolder[0];
        int lookupMode = modeHolder[0];
        List result = new List();
        List eventsByName = getMemberCache().getEventsByName(lookupMode, name);
        bindingFlags ^= 2;
        int position = 0;
        while (position < eventsByName.size()) {
            EventEntry eventEntry = (EventEntry) eventsByName.get_Item(position);
            if ((bindingFlags & eventEntry.getFlagMask()) == eventEntry.getFlagMask() &&
                    (!enableWildcardMatching || nameMatches(eventEntry, name, enableLowerCaseMatching))) {
                result.addItem(eventEntry);
            }
            position++;
        }
        return (EventInfo[]) result.toArray(new EventInfo[0]);
    }

    /**
     * Filters methods by flags, calling convention and types, then resolves them to one. No
     * candidates gives null, and a single candidate is returned when types is null or empty.
     */
    @Override
    public MethodInfo getMethodCore(String name, int bindingFlags,
                                    Binder binder, int callingConvention,
                                    RuntimeType2[] types, ParameterModifier[] modifiers) {
        MethodInfo[] methods;

        if ((methods = collectMethods(name, bindingFlags, callingConvention, types, false)).length == 0) {
            return null;
        }
        if (types == null || types.length == 0) {
            if (methods.length == 1) {
                MethodInfo singleMethod = methods[0];
                return singleMethod;
            }
            // With null types and several candidates, every method after methods[0] must be more
            // specific than or equal to it, otherwise the lookup is ambiguous; only then is the
            // most specific one chosen. An empty non-null types array with several candidates goes
            // to the binder instead.
            if (types == null) {
                int index = 1;
                while (index < methods.length) {
                    if (!BinderUtil.isMoreSpecificOrEqual(methods[index], methods[0])) {
                        throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
                    }
                    index++;
                }
                return VariantConverter.castTo(BinderUtil.findMostSpecific(methods, methods.length), MethodInfo.class);
            }
        }


        // Reached when types has entries, or is an empty array with more than one candidate; the
        // default binder stands in when none is given.
        if (binder == null) {
            binder = RuntimeType2.getDefaultBinder();
        }
        return VariantConverter.castTo(binder.selectMethod(bindingFlags, methods, types, modifiers), MethodInfo.class);
    }

    /**
     * Runs parseLookupName with wildcard matching disallowed and discards the wildcard output.
     * Single-member getters therefore always use exact-name cache modes: 1, or 2 after lowercasing
     * under bit 1, or 0 for a null name.
     */
    private static void parseLookupFlags(int flags,
                                         String[] candidateName,
                                         boolean[] nameFlags,
                                         int[] modeArray) {
        boolean[] exactMatch = new boolean[1];
        parseLookupName(flags, candidateName, false, exactMatch, nameFlags, modeArray);
    }

    /**
     * The attribute type must be non-null, and its underlying system type must be a RuntimeType.
     * The search then covers this type's annotations, following inheritance when inherit is true.
     */
    @Override
    public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new NullArgumentException(ErrorMessages5.getMessage(""));

        }
        RuntimeType attributeRuntimeType;
        if ((attributeRuntimeType = VariantConverter.castTo(attributeType.getUnderlyingSystemType(), RuntimeType.class)) == null) {
            throw new ArgumentException2(ErrorMessages5.getMessage(""), ErrorMessages5.getMessage(""));
        }
        return AnnotationUtils.getInheritedAnnotations(this, attributeRuntimeType, inherit);
    }

    @Override
    public Class getJavaClass() {
        return javaClass;
    }

    /**
     * Looks up an event by exact name. Every entry whose flag mask is covered after toggling bit 2
     * counts, and a second such entry throws AmbiguousMatchException. Unlike getField, declaring
     * types are not compared.
     */
    @Override
    public EventInfo getEvent(String eventName, int bindingFlags) {
        String[] nameHolder;
        boolean[] caseHolder;
        int[] modeHolder;
        int lookupMode;
        boolean ignoreCase;
        List eventsList;

        if (eventName == null) {
            throw new NullArgumentException();
        }

        nameHolder = new String[1];
        caseHolder = new boolean[1];
        modeHolder = new int[1];

        nameHolder[0] = eventName;
        caseHolder[0] = false;
        modeHolder[0] = 0;

        parseLookupFlags(bindingFlags, nameHolder, caseHolder, modeHolder);
        eventName = nameHolder[0];
        ignoreCase = caseHolder[0];
        lookupMode = modeHolder[0];

        eventsList = getMemberCache().getEventsByName(lookupMode, eventName);
        EventEntry match = null;
        // Toggles bit 2 as in collectFields, so an entry with bit 2 in its mask needs the caller
        // to have left bit 2 clear.
        bindingFlags ^= 2;

        int index = 0;
        while (index < eventsList.size()) {
            EventEntry currentEvent = (EventEntry) eventsList.get_Item(index);
            if ((bindingFlags & currentEvent.getFlagMask()) == currentEvent.getFlagMask()) {
                if (match != null) {
                    throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
                }
                match = currentEvent;
            }
            index++;
        }

        return match;
    }

    @Override
    public MethodAccessor[] getProperties(int bindingFlags) {
        return collectProperties(null, bindingFlags, null, false);
    }

    /**
     * Wraps aClass. For a primitive class, javaClass stays primitive while boxedClass becomes the
     * class returned by PrimitiveUtil.toWrapperClass.
     */
    public RuntimeType(Class aClass) {

        this.javaClass = aClass;
        this.boxedClass = aClass.isPrimitive() ? PrimitiveUtil.toWrapperClass(aClass) : aClass;
        this.underlyingType = aClass.isPrimitive() ? VariantConverter.describeType(this.boxedClass) : this;
        // Must run after boxedClass is assigned, because computeModifiers reads boxedClass.
        this.attributes = computeModifiers();
        // The declaring type comes from javaClass, so a top-level class gets null.
        this.declaringType = aClass.getDeclaringClass() != null ? VariantConverter.describeType(aClass.getDeclaringClass()) : null;
    }

    /**
     * Finds one nested type by full name. Bit 8 is cleared, the name is split into namespace and
     * simple name, and the simple name is normalized for an exact cache lookup.
     */
    @Override
    public RuntimeType2 getNestedType(String fullName, int bindingFlags) {
        boolean[] wildcardFlag = new boolean[1];
        String[] typeNameArray = new String[1];
        String[] namespaceArray = new String[1];
        int[] lookupModeData = new int[1];

        if (fullName == null) {
            throw new NullArgumentException();
        }

        typeNameArray[0] = "";
        namespaceArray[0] = "";
        wildcardFlag[0] = false;
        lookupModeData[0] = 0;

        bindingFlags &= ~8;

        splitTypeName(fullName, typeNameArray, namespaceArray);
        String namespacePart = namespaceArray[0];
        String localName = typeNameArray[0];

        parseLookupFlags(bindingFlags, typeNameArray, wildcardFlag, lookupModeData);

        int lookupMode = lookupModeData[0];
        String typeNameOnly = typeNameArray[0];
        boolean ignoreCase = wildcardFlag[0];

        List nestedTypes = getMemberCache().getNestedTypesByName(lookupMode, typeNameOnly);

        RuntimeType matchedType = null;

        int index = 0;
        while (index < nestedTypes.size()) {
            RuntimeType currentType;
            boolean isMatch;

            currentType = (RuntimeType) nestedTypes.get_Item(index);

            // With checkName false only visibility and namespace are checked here, since the cache
            // already matched the name.
            isMatch = matchesNestedType(
                    currentType,
                    bindingFlags,
                    typeNameOnly,
                    false,
                    namespacePart
            );

            if (isMatch) {
                // More than one match throws, and no match returns null.
                if (matchedType != null) {
                    throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
                }
                matchedType = currentType;
            }

            index = index + 1;
        }

        return matchedType;
    }


    /**
     * Checks a member against calling-convention bits and the requested parameter types; null
     * types accepts any parameter list.
     */
    private static boolean matchesMethodSignature(JavaMember javaMember, int bindingFlags, int callingConvention, RuntimeType2[] types) {
        if ((callingConvention & 3) == 0) {
            if ((callingConvention & 0x2) != 0 && (javaMember.getDefaultLevel() & 0x2) == 0) {
                return false;
            }
            if ((callingConvention & 0x1) != 0 && (javaMember.getDefaultLevel() & 0x1) == 0) {
                return false;
            }
        }
        if (types != null) {
            ParameterInfo[] parameters = javaMember.getParameterTypes();
            // On a count mismatch, at least one of bits 0x3300 must be set. More types than
            // parameters then passes only when getDefaultLevel has bit 2. Fewer types passes only
            // with bit 0x40000 set and the first unsupplied parameter optional.
            if (types.length != parameters.length) {
                if ((bindingFlags & 0x3300) == 0) {
                    return false;
                }
                boolean bad;
                if (types.length > parameters.length) {
                    bad = ((javaMember.getDefaultLevel() & 0x2) == 0);
                } else {
                    bad = ((bindingFlags & 0x40000) == 0 || !parameters[types.length].isOptional());
                }
                if (bad) {
                    if (parameters.length == 0) {
                        return false;
                    } else if (types.length < parameters.length - 1) {
                        return false;
                    } else if (!parameters[parameters.length - 1].getParameterType().isArray()) {
                        return false;
                    }
                    return false;
                }
            } else if ((bindingFlags & 0x10000) != 0 && (bindingFlags & 0x100) == 0) {
                for (int i = 0; i < parameters.length; i++) {
                    if (types[i] != null && parameters[i].getParameterType() != types[i])
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Creates the cache from boxedClass on the first call and returns the same instance on every
     * later call.
     */
    private MemberCache getMemberCache() {
        if (memberCache == null) {
            memberCache = new MemberCache(boxedClass);
        }
        return memberCache;
    }

    /**
     * Resolves a field across the hierarchy. Two matches declared by the same type are ambiguous.
     * A later match replaces the current one when the current one is interface-declared or the
     * later one's declaring type is a subclass of the current one's; otherwise the current one is
     * kept.
     */
    @Override
    public FieldInfo getField(String fieldName, int bindingFlags) {
        int[] matchMode = new int[1];
        boolean[] caseInsensitive = new boolean[1];
        String[] name = new String[1];

        if (fieldName == null) {
            throw new NullArgumentException();
        }
        name[0] = fieldName;
        caseInsensitive[0] = false;
        matchMode[0] = 0;

        parseLookupFlags(bindingFlags, name, caseInsensitive, matchMode);
        fieldName = name[0];
        boolean ignoreCase = caseInsensitive[0];
        int mode = matchMode[0];

        List<FieldEntry> fields = getMemberCache().getFieldsByName(mode, fieldName);
        FieldInfo resolvedField = null;
        boolean ambiguousMatch = false;

        bindingFlags ^= 0x2;

        for (int i = 0; i < fields.size(); i++) {
            FieldEntry field = fields.get_Item(i);
            if ((bindingFlags & field.getFlagMask()) == field.getFlagMask()) {
                if (resolvedField != null) {
                    if (field.getDeclaringType() == resolvedField.getDeclaringType()) {
                        throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
                    }
                    // Records that two interface-declared matches were seen; this becomes an error
                    // only if the final pick is still interface-declared.
                    if (resolvedField.getDeclaringType().isInterface() &&
                            field.getDeclaringType().isInterface()) {
                        ambiguousMatch = true;
                    }
                }
                if (resolvedField != null
                        && !field.getDeclaringType().isSubclassOf(resolvedField.getDeclaringType())
                        && !resolvedField.getDeclaringType().isInterface()) {

                } else {
                    resolvedField = field;
                }
            }
        }

        // ambiguousMatch can only be set after resolvedField is non-null, so this dereference
        // follows a match.
        if (ambiguousMatch && resolvedField.getDeclaringType().isInterface()) {
            throw new AmbiguousMatchException(ErrorMessages5.getMessage(""));
        }

        return resolvedField;
    }

    /**
     * Keeps constructors whose getPosition value shares at least one bit with the flags after bit
     * 2 is toggled, that pass matchesMethodSignature, and that pass nameMatches when wildcard
     * matching is on.
     */
    private ReflectedConstructor[] collectConstructors(String givenName, int flags, int callingConventions, RuntimeType2[] types, boolean isPossibleWildCard) {
        boolean[] enableLowercaseArray = new boolean[1];
        boolean[] enableWildcardArray = new boolean[1];
        int[] modeArray = new int[1];
        String[] nameArray = new String[1];
        nameArray[0] = givenName;
        parseLookupName(flags, nameArray, isPossibleWildCard, enableWildcardArray, enableLowercaseArray, modeArray);
        givenName = nameArray[0];
        boolean enableWildcardMatching = enableWildcardArray[0];
        boolean enableLowercaseMatching = enableLowercaseArray[0];
        int lookupMode = modeArray[0];
        List resultList = new List();
        List constructors = getMemberCache().getConstructorsByName(lookupMode, givenName);
        flags ^= 2;
        int index = 0;
        while (index < constructors.size()) {
            ConstructorWrapper constructor = (ConstructorWrapper) constructors.get_Item(index);
            // Unlike the other collectors, this is an any-bit test rather than full mask coverage.
            if ((flags & constructor.getPosition()) != 0) {
                if (matchesMethodSignature(constructor, flags, callingConventions, types)) {
                    if (!enableWildcardMatching || nameMatches(constructor, givenName, enableLowercaseMatching)) {
                        resultList.addItem(constructor);
                    }
                }
            }
            index++;
        }
        return (ReflectedConstructor[]) resultList.toArray(new ReflectedConstructor[0]);
    }

    /**
     * Uses the simple name of javaClass, so a primitive keeps its primitive name.
     */
    @Override
    public String getName() {
        return getJavaClass().getSimpleName();
    }

    @Override
    public EventInfo[] getEvents(int bindingFlags) {
        return collectEvents(null, bindingFlags, false);
    }

    /**
     * Clears bit 8, splits a possibly qualified name filter into namespace and simple name, and
     * queries the nested-type cache with the normalized simple name.
     */
    private RuntimeType2[] collectNestedTypes(String nameFilter, int flags, boolean allowWildcard) {
        boolean[] caseSensitiveFlag = new boolean[1];
        boolean[] matchModeFlag = new boolean[1];
        int[] lookupCodeArray = new int[1];

        String[] simpleNameParts = new String[1];
        String[] namespacePart = new String[1];

        simpleNameParts[0] = "";
        namespacePart[0] = "";
        caseSensitiveFlag[0] = false;
        matchModeFlag[0] = false;
        lookupCodeArray[0] = 0;

        flags &= ~8;
        // A null nameFilter leaves both parts null, which gives cache mode 0 and no namespace
        // filter, so every nested type is a candidate.
        splitTypeName(nameFilter, simpleNameParts, namespacePart);
        String variableNamespace = namespacePart[0];
        String simpleName = simpleNameParts[0];
        // The fourth argument receives the wildcard flag, which is passed on as checkName. Names
        // are therefore rechecked with nameMatches only when wildcard matching was enabled.
        parseLookupName(flags, simpleNameParts, allowWildcard, caseSensitiveFlag, matchModeFlag, lookupCodeArray);
        int cacheCode = lookupCodeArray[0];
        String lookupPattern = simpleNameParts[0];
        boolean isLegacyMode = caseSensitiveFlag[0];
        boolean isCaseInsensitive = matchModeFlag[0];

        List<? extends RuntimeType2> allNestedTypes = getMemberCache().getNestedTypesByName(cacheCode, lookupPattern);
        List<RuntimeType2> accumulatedNestedTypeList = new List();

        int loopIndex = 0;
        while (loopIndex < allNestedTypes.size()) {
            RuntimeType currentNestedType = (RuntimeType) allNestedTypes.get_Item(loopIndex);
            boolean typeMatchesNamespace = matchesNestedType(
                    currentNestedType,
                    flags,
                    lookupPattern,
                    isLegacyMode,
                    variableNamespace);
            if (typeMatchesNamespace) {
                accumulatedNestedTypeList.addItem(currentNestedType);
            }
            loopIndex++;
        }

        return (RuntimeType2[]) accumulatedNestedTypeList.toArray(new RuntimeType2[0]);
    }

    /**
     * Returns the declaring type, so a top-level type reports null.
     */
    @Override
    public RuntimeType2 getReflectedType() {
        return getDeclaringType();
    }

    @Override
    public MethodInfo[] getMethods(int bindingFlags) {

        return collectMethods(null, bindingFlags, 3, null, false);
    }

    /**
     * Member invocation is not supported and always throws.
     */
    @Override
    public Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, ContextHolder culture, String[] namedParameters) {
        throw new NotSupportedException2();
    }

    @Override
    public RuntimeType2 getUnderlyingSystemType() {
        return this.underlyingType;
    }

    /**
     * Returns the component type of the boxed array class, or null for non-arrays.
     */
    @Override
    public RuntimeType2 getElementType() {
        if (boxedClass.isArray()) {
            return VariantConverter.describeType(boxedClass.getComponentType());
        }
        return null;
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return declaringType;
    }

    /**
     * argumentCount is passed to matchesMethodSignature as its calling-convention bits, and
     * isOverloaded is passed to parseLookupName as the permission to use wildcard matching.
     */
    private MethodInfo[] collectMethods(String methodName, int bindingFlags, int argumentCount, RuntimeType2[] parameterTypes, boolean isOverloaded) {
        boolean[] caseInsensitive = new boolean[1];
        int[] modeIndicator = new int[1];
        boolean[] returnTypeFlag = new boolean[1];
        String[] methodNameArray = new String[1];

        methodNameArray[0] = methodName;

        parseLookupName(bindingFlags, methodNameArray, isOverloaded, caseInsensitive, returnTypeFlag, modeIndicator);
        methodName = methodNameArray[0];

        boolean allowWildcard = caseInsensitive[0];
        boolean ignoreCase = returnTypeFlag[0];
        int mode = modeIndicator[0];

        List filteredMethods = new List();
        List allMethods = getMemberCache().getMethodsByName(mode, methodName);

        // matchesMethodSignature also sees the toggled flags; its 0x3300, 0x10000, 0x100 and
        // 0x40000 tests do not involve bit 2.
        bindingFlags ^= 2;

        for (int i = 0; i < allMethods.size(); i++) {
            MethodEntry methodEntry = (MethodEntry) allMethods.get_Item(i);
            // Checks full mask coverage first, then the signature, then the optional name test.
            if ((bindingFlags & methodEntry.getFlagMask()) == methodEntry.getFlagMask()) {
                if (matchesMethodSignature(methodEntry, bindingFlags, argumentCount, parameterTypes)) {
                    if (!allowWildcard || nameMatches(methodEntry, methodName, ignoreCase)) {
                        filteredMethods.addItem(methodEntry);
                    }
                }
            }
        }

        return (MethodInfo[]) filteredMethods.toArray(new MethodInfo[0]);
    }

    /**
     * Reads javaClass, whereas the other array checks in this class read boxedClass.
     */
    @Override
    public boolean isArrayCore() {
        return getJavaClass().isArray();
    }

    @Override
    public boolean hasElementTypeCore() {
        return super.isArray() || super.isPointer() || super.isByRef();
    }

    // Normalizes the lookup name according to the binding flags and reports the member cache lookup mode.
    private static void parseLookupName(int bindingFlags, String[] inputName, boolean isIgnoreCase, boolean[] ignoreCaseFlag, boolean[] useCaseInsensitiveFlag, int[] outMode) {
        // Both flag outputs start cleared, so callers never see values left from earlier use.
        ignoreCaseFlag[0] = false;
        useCaseInsensitiveFlag[0] = false;
        // A null name yields mode 0 with no lowercasing and no wildcard.
        if (inputName[0] != null) {
            // Under bit 1 the name is lowercased with the invariant culture and mode 2 is chosen;
            // for example, "Foo" becomes "foo".
            if ((bindingFlags & 1) != 0) {
                inputName[0] = StringUtil.toLowerCulture(inputName[0], ContextHolder.getCachedInvariant());
                useCaseInsensitiveFlag[0] = true;
                outMode[0] = 2;
            } else {
                outMode[0] = 1;
            }
            // When wildcard use is allowed and the equalsMode test accepts the name, its last
            // character is removed, the wildcard output is set and mode 0 overrides mode 1 or 2.
            // The caller then filters with nameMatches.
            if (isIgnoreCase && StringUtil.equalsMode(inputName[0], "", (short) 4)) {
                inputName[0] = StringUtil.substringCount(inputName[0], 0, inputName[0].length() - 1);
                ignoreCaseFlag[0] = true;
                outMode[0] = 0;
            }
        } else {
            outMode[0] = 0;
        }
    }

    /**
     * Builds a flag word: 16 for public or 32 for non-public, plus 4 for instance or 8 for static,
     * plus 2 when declared-only, where a declared-only static also gets 64. Examples: (true, true,
     * true) gives 16|2|0x48 = 90, and (false, false, false) gives 32|4 = 36.
     */
    public static int buildBindingFlags(boolean isPublic, boolean declaredOnly, boolean isStatic) {
        int flags = isPublic ? 16 : 32;
        if (declaredOnly) {
            int declaredFlags = flags | 2;
            if (isStatic) {
                return declaredFlags | 0x48;
            }
            return declaredFlags | 4;
        }
        if (isStatic) {
            return flags | 8;
        }
        return flags | 4;
    }

    /**
     * Applies the same flag-mask and wildcard filter as the other collectors. When parameterTypes
     * is non-null, the property's index-parameter count must equal its length; the types
     * themselves are not compared here.
     */
    private MethodAccessor[] collectProperties(String propertyName, int bindingFlags, RuntimeType2[] parameterTypes, boolean allowWildcard) {
        boolean[] caseInsensitiveFlag = new boolean[1];
        boolean[] exactMatchFlag = new boolean[1];
        int[] lookupMode = new int[1];
        String[] propertyNameRef = new String[1];

        propertyNameRef[0] = propertyName;

        parseLookupName(bindingFlags, propertyNameRef, allowWildcard, caseInsensitiveFlag, exactMatchFlag, lookupMode);

        propertyName = propertyNameRef[0];
        boolean allowWildcardMatching = caseInsensitiveFlag[0];
        boolean caseInsensitive = exactMatchFlag[0];
        int cacheMode = lookupMode[0];

        List matchingProperties = new List();
        List cachedProperties = getMemberCache().getPropertiesByName(cacheMode, propertyName);

        bindingFlags ^= 2;

        for (int i = 0; i < cachedProperties.size(); i++) {
            PropertyEntry propertyEntry = (PropertyEntry) cachedProperties.get_Item(i);
            if ((bindingFlags & propertyEntry.getFlagMask()) == propertyEntry.getFlagMask()) {
                if (!allowWildcardMatching || nameMatches(propertyEntry, propertyName, caseInsensitive)) {
                    if (parameterTypes == null || propertyEntry.getIndexParameters().length == parameterTypes.length) {
                        matchingProperties.addItem(propertyEntry);
                    }
                }
            }
        }

        return (MethodAccessor[]) matchingProperties.toArray(new MethodAccessor[0]);
    }

    /**
     * Compares the member name with expectedName using StringUtil.startsWithMode in mode 4. Under
     * case-insensitive matching the member name is first lowercased with the invariant culture,
     * matching the lowercasing parseLookupName already applied to expectedName.
     */
    private static boolean nameMatches(MemberAccessor memberInfo, String expectedName, boolean useCaseInsensitiveMatch) {
        if (useCaseInsensitiveMatch) {
            String actualName = StringUtil.toLowerCulture(memberInfo.getName(), ContextHolder.getCachedInvariant());
            if (!StringUtil.startsWithMode(actualName, expectedName, (short) 4)) {
                return false;
            }
        } else if (!StringUtil.startsWithMode(memberInfo.getName(), expectedName, (short) 4)) {
            return false;
        }
        return true;
    }

    /**
     * No module is tracked, so this is always null.
     */
    @Override
    public Module getModule() {
        return null;
    }

    /**
     * Uses the superclass of boxedClass and returns null whenever Class.getSuperclass gives null,
     * as for Object or an interface.
     */
    @Override
    public RuntimeType2 getBaseType() {
        if (boxedClass.getSuperclass() != null) {
            return VariantConverter.describeType(boxedClass.getSuperclass());
        }
        return null;
    }

    /**
     * True when PrimitiveUtil maps the boxed class back to a primitive class.
     */
    @Override
    public boolean isPrimitiveCore() {
        return (PrimitiveUtil.toPrimitiveClass(boxedClass) != null);
    }

    @Override
    public String getFullName() {
        return getJavaClass().getName();
    }

    /**
     * Applies the same argument rules as getCustomAttributes and reports whether a matching
     * annotation is present, following inheritance when inherit is true.
     */
    @Override
    public boolean isDefined(RuntimeType2 attributeType, boolean inherit) {
        RuntimeType annotationType;
        if (attributeType == null) {
            throw new NullArgumentException(ErrorMessages5.getMessage(""));

        }
        if ((annotationType = VariantConverter.castTo(attributeType.getUnderlyingSystemType(), RuntimeType.class)) == null) {
            throw new ArgumentException2(ErrorMessages5.getMessage(""), ErrorMessages5.getMessage(""));
        }
        return AnnotationUtils.isInheritedAnnotationPresent(this, annotationType, inherit);
    }

    /**
     * types must be non-null because its length is read. Calling convention 3 is passed whatever
     * callingConvention holds. For empty types, a lone parameterless constructor is returned
     * directly. Otherwise bit 65536 selects BinderUtil.findBestConstructor, and without it the
     * binder's selectMethod picks.
     */
    @Override
    public ReflectedConstructor getConstructorCore(int bindingFlags, Binder binder, int callingConvention, RuntimeType2[] types, ParameterModifier[] modifiers) {
        ReflectedConstructor[] constructors = collectConstructors(null, bindingFlags, 3, types, false);
        if (binder == null) {
            binder = RuntimeType2.getDefaultBinder();
        }
        if (constructors.length == 0) {
            return null;
        }
        if (types.length == 0 && constructors.length == 1 && (constructors[0].getParameterTypes() == null || constructors[0].getParameterTypes().length == 0)) {
            return constructors[0];
        }
        if ((bindingFlags & 65536) != 0) {
            return VariantConverter.castTo(BinderUtil.findBestConstructor(constructors, types, modifiers), ReflectedConstructor.class);
        }
        return VariantConverter.castTo(binder.selectMethod(bindingFlags, constructors, types, modifiers), ReflectedConstructor.class);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Passes the type described for Object as the filter for the inherited annotation search.
        return AnnotationUtils.getInheritedAnnotations(this, VariantConverter.describeType(Object.class), inherit);
    }

    /**
     * Counts the nesting depth of the boxed array class, so int[][] gives 2; a non-array throws
     * ArgumentException2.
     */
    @Override
    public int getArrayRank() {
        if (this.boxedClass.isArray()) {
            int outputRank = 0;
            Class current = this.boxedClass;
            Class jClass = current;
            while (current.isArray()) {
                current = jClass.getComponentType();
                outputRank++;
                jClass = current;
            }
            return outputRank;
        }
        throw new ArgumentException2();
    }

    /**
     * Builds attribute bits from boxedClass: 32 for an interface, 128 for an abstract
     * non-interface, 256 for final. A nested class then adds a visibility code (2 public, 3
     * private, 4 protected, 5 otherwise) and returns, while a top-level public class adds 1. For
     * example, a nested public final class gives 258 and a top-level public abstract class gives
     * 129.
     */
    private int computeModifiers() {
        int result = 0;
        int modifiers = boxedClass.getModifiers();
        if (boxedClass.isInterface())
            result |= 32;
        if (Modifier.isAbstract(modifiers) && !boxedClass.isInterface())
            result |= 128;
        if (Modifier.isFinal(modifiers))
            result |= 256;
        if (boxedClass.getDeclaringClass() != null) {
            if (Modifier.isPublic(modifiers))
                return result | 0x2;
            if (Modifier.isPrivate(modifiers))
                return result | 0x3;
            if (Modifier.isProtected(modifiers))
                return result | 0x4;
            return result | 0x5;
        }
        if (Modifier.isPublic(modifiers))
            result |= 1;
        return result;
    }

    /**
     * Runs every collector with no name filter and concatenates the results as methods,
     * constructors, properties, events, fields and nested types, the same order getMember uses.
     */
    @Override
    public MemberAccessor[] getMembers(int bindingFlags) {
        MethodInfo[] methods = collectMethods(null, bindingFlags, 3, null, false);
        ReflectedConstructor[] constructors = collectConstructors(null, bindingFlags, 3, null, false);
        MethodAccessor[] properties = collectProperties(null, bindingFlags, null, false);
        EventInfo[] events = collectEvents(null, bindingFlags, false);
        FieldInfo[] fields = collectFields(null, bindingFlags, false);
        RuntimeType2[] types = collectNestedTypes(null, bindingFlags, false);

        MemberAccessor[] members = new MemberAccessor[
                methods.length + constructors.length + properties.length +
                        events.length + fields.length + types.length];

        int destPos = 0;
        System.arraycopy(methods, 0, members, destPos, methods.length);
        destPos += methods.length;
        System.arraycopy(constructors, 0, members, destPos, constructors.length);
        destPos += constructors.length;
        System.arraycopy(properties, 0, members, destPos, properties.length);
        destPos += properties.length;
        System.arraycopy(events, 0, members, destPos, events.length);
        destPos += events.length;
        System.arraycopy(fields, 0, members, destPos, fields.length);
        destPos += fields.length;
        System.arraycopy(types, 0, members, destPos, types.length);

        return members;
    }

    /**
     * Splits name at the index returned by lastIndexOfEndMode: the text before it becomes the
     * namespace and the text after it the short name, or "" when the separator is last. When no
     * separator is found the whole name is the short name and the namespace stays null; a null
     * name leaves both null.
     */
    private static void splitTypeName(String name, String[] shortName, String[] namespace) {
        shortName[0] = null;
        namespace[0] = null;
        if (name != null) {
            int idx;
            if ((idx = StringUtil.lastIndexOfEndMode(name, "", (short) 4)) != -1) {
                namespace[0] = StringUtil.substringCount(name, 0, idx);
                int length;
                // length counts the characters after the separator, since substringCount takes a
                // start index and a count.
                if ((length = name.length() - namespace[0].length() - 1) != 0) {
                    shortName[0] = StringUtil.substringCount(name, idx + 1, length);
                } else {
                    shortName[0] = "";
                }
            } else {
                shortName[0] = name;
            }
        }
    }
}
