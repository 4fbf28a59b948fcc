package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;

@AnnotationMarker
public abstract class RuntimeType2 extends MemberAccessor implements AttributeProvider
{
    private static Binder defaultBinder;
    public static Object Missing;
    public static char Delimiter;
    public static RuntimeType2[] EmptyTypes;
    public static final Object ObjectType;
    public static final Object ClassType;
    private static final RuntimeType2 valueTypeClass;
    private static final RuntimeType2 enumType;
    
    static {
        valueTypeClass = VariantConverter.describeType(ValueBase.class);
        enumType = VariantConverter.describeType(EnumBase.class);
        RuntimeType2.Delimiter = '.';
        RuntimeType2.EmptyTypes = new RuntimeType2[0];
        ObjectType = VariantConverter.describeType(Object.class);
        ClassType = VariantConverter.describeType(Class.class);
    }
    
    public boolean isInstanceOfType(final Object obj) {
        final RuntimeType2 type = VariantConverter.describeType(obj.getClass());
        if (this.isClass()) {
            RuntimeType2 current = type;
            while (current != null) {
                if (current.equals(this)) {
                    return true;
                }
                current = current.getBaseType();
            }
        }
        else if (this.isInterface()) {
            return type.getInterface(this.getName()) != null;
        }
        return false;
    }
    
    public RuntimeType2[] getGenericParameterConstraints() {
        if (!this.isGenericParameter()) {
            throw new NotSupportedException2(StringTable.lookup(""));
        }
        throw new NotSupportedException2();
    }
    
    public RuntimeType2 getGenericTypeDefinition() {
        throw new UnsupportedFeatureException(StringTable.lookup(""));
    }
    
    public RuntimeType2[] getGenericArguments() {
        throw new UnsupportedFeatureException(ExceptionMessages.lookup(""));
    }
    
    public boolean isGenericTypeDefinition() {
        return false;
    }
    
    public boolean isGenericType() {
        return false;
    }
    
    public RuntimeType2 makeArrayType(final int rank) {
        throw new UnsupportedFeatureException();
    }
    
    public RuntimeType2 makeArrayType() {
        throw new UnsupportedFeatureException();
    }
    
    public RuntimeType2 makeByRefType() {
        throw new UnsupportedFeatureException();
    }
    
    public RuntimeType2 makePointerType() {
        throw new UnsupportedFeatureException();
    }
    
    public RuntimeType2 makeGenericType(final RuntimeType2[] typeArguments) {
        throw new UnsupportedFeatureException(StringTable.lookup(""));
    }
    
    public boolean isSerializable() {
        return this.equals(RuntimeType2.ObjectType) || this.getCustomAttributes(VariantConverter.describeType(AnnotationMarker.class), false).length != 0;
    }
    
    public boolean containsGenericParameters() {
        return this.isGenericType();
    }
    
    public boolean isVisible() {
        if (this.isNestedPublic()) {
            RuntimeType2 declaringType = this.getDeclaringType();
            while (declaringType != null) {
                if (!declaringType.isPublic() && !declaringType.isNestedPublic()) {
                    return false;
                }
                declaringType = declaringType.getDeclaringType();
            }
            return true;
        }
        return this.isPublic();
    }
    
    public static int getTypeCode(final Class<?> type) {
        if (type == null) {
            return 0;
        }
        if (type.equals(Boolean.class) || type.equals(Boolean.TYPE)) {
            return 3;
        }
        if (type.equals(Character.class) || type.equals(Character.TYPE)) {
            return 4;
        }
        if (type.equals(Byte.class) || type.equals(Byte.TYPE)) {
            return 6;
        }
        if (type.equals(Short.class) || type.equals(Short.TYPE)) {
            return 7;
        }
        if (type.equals(Integer.class) || type.equals(Integer.TYPE)) {
            return 9;
        }
        if (type.equals(DecimalType.class)) {
            return 12;
        }
        if (type.equals(Long.class) || type.equals(Long.TYPE)) {
            return 11;
        }
        if (type.equals(FixedDecimal.class)) {
            return 15;
        }
        if (type.equals(Double.class) || type.equals(Double.TYPE)) {
            return 14;
        }
        if (type.equals(Float.class) || type.equals(Float.TYPE)) {
            return 13;
        }
        if (type.equals(DateTime.class)) {
            return 16;
        }
        if (type.equals(String.class)) {
            return 18;
        }
        return 1;
    }
    
    public static int getTypeCode(final RuntimeType2 type) {
        if (type == null) {
            return 0;
        }
        return type.getPrimitiveTypeCode();
    }
    
    public boolean equals(final RuntimeType2 other) {
        return this.getJavaClass().equals(other.getJavaClass());
    }
    
    @Override
    public boolean equals(final Object other) {
        return other instanceof RuntimeType2 && this.equals((RuntimeType2)other);
    }
    
    @Override
    public int hashCode() {
        RuntimeType2 t;
        if ((t = this.getUnderlyingSystemType()) != this) {
            return t.hashCode();
        }
        return super.hashCode();
    }
    
    @Override
    public String toString() {
        return StringHelper.formatObjects(ExceptionMessages.lookup(""), this.getName(), this.getFullName());
    }
    
    public int getPrimitiveTypeCode() {
        final Class typeClass = this.getJavaClass();
        if (!typeClass.equals(Boolean.class) && !typeClass.equals(Boolean.TYPE)) {
            if (!typeClass.equals(Character.class) && !typeClass.equals(Character.TYPE)) {
                if (!typeClass.equals(Byte.class) && !typeClass.equals(Byte.TYPE)) {
                    if (!typeClass.equals(Short.class) && !typeClass.equals(Short.TYPE)) {
                        if (!typeClass.equals(Integer.class) && !typeClass.equals(Integer.TYPE)) {
                            if (typeClass.equals(DecimalType.class)) {
                                return 12;
                            }
                            if (!typeClass.equals(Long.class) && !typeClass.equals(Long.TYPE)) {
                                if (typeClass.equals(FixedDecimal.class)) {
                                    return 15;
                                }
                                if (!typeClass.equals(Double.class) && !typeClass.equals(Double.TYPE)) {
                                    if (!typeClass.equals(Float.class) && !typeClass.equals(Float.TYPE)) {
                                        if (typeClass.equals(DateTime.class)) {
                                            return 16;
                                        }
                                        if (typeClass.equals(String.class)) {
                                            return 18;
                                        }
                                        return 1;
                                    }
                                    else {
                                        return 13;
                                    }
                                }
                                else {
                                    return 14;
                                }
                            }
                            else {
                                return 11;
                            }
                        }
                        else {
                            return 9;
                        }
                    }
                    else {
                        return 7;
                    }
                }
                else {
                    return 6;
                }
            }
            else {
                return 4;
            }
        }
        else {
            return 3;
        }
    }
    
    public boolean isImport() {
        return (this.getAttributes() & 0x1000) != 0x0;
    }
    
    public boolean isAbstract() {
        return (this.getAttributes() & 0x80) != 0x0;
    }
    
    public boolean isArray() {
        return this.isArrayCore();
    }
    
    public abstract boolean isArrayCore();
    
    public boolean isByRef() {
        return !this.isValueType();
    }
    
    public boolean isClass() {
        return (this.getAttributes() & 0x20) == 0x0 && !this.isValueType();
    }
    
    public boolean isInterface() {
        return (this.getAttributes() & 0x20) == 0x20;
    }
    
    public boolean isNested() {
        return this.getDeclaringType() != null;
    }
    
    public boolean isNestedPublic() {
        return (this.getAttributes() & 0x7) == 0x2;
    }
    
    public boolean isNestedPrivate() {
        return (this.getAttributes() & 0x7) == 0x3;
    }
    
    public boolean isNestedAssembly() {
        return (this.getAttributes() & 0x7) == 0x5;
    }
    
    public boolean isNestedFamily() {
        return (this.getAttributes() & 0x7) == 0x4;
    }
    
    public boolean isNestedFamANDAssem() {
        return (this.getAttributes() & 0x7) == 0x6;
    }
    
    public boolean isNestedFamORAssem() {
        return (this.getAttributes() & 0x7) == 0x7;
    }
    
    public boolean isNotPublic() {
        return (this.getAttributes() & 0x7) == 0x0;
    }
    
    public boolean isPublic() {
        return (this.getAttributes() & 0x7) == 0x1;
    }
    
    public boolean isSealed() {
        return (this.getAttributes() & 0x100) != 0x0;
    }
    
    public boolean isSpecialName() {
        return (this.getAttributes() & 0x400) != 0x0;
    }
    
    public boolean isAnsiClass() {
        return (this.getAttributes() & 0x30000) == 0x0;
    }
    
    public boolean isAutoClass() {
        return (this.getAttributes() & 0x30000) == 0x20000;
    }
    
    public boolean isUnicodeClass() {
        return (this.getAttributes() & 0x30000) == 0x10000;
    }
    
    public boolean isCOMObject() {
        return false;
    }
    
    public boolean isContextful() {
        throw new NotSupportedException2();
    }
    
    public boolean isExplicitLayout() {
        return (this.getAttributes() & 0x18) == 0x10;
    }
    
    public boolean isAutoLayout() {
        return (this.getAttributes() & 0x18) == 0x0;
    }
    
    public boolean isLayoutSequential() {
        return (this.getAttributes() & 0x18) == 0x8;
    }
    
    public boolean isMarshalByRef() {
        throw new NotSupportedException2();
    }
    
    public boolean isPrimitive() {
        return this.isPrimitiveCore();
    }
    
    public abstract boolean isPrimitiveCore();
    
    public boolean isValueType() {
        return this.isValueTypeCore();
    }
    
    public boolean isValueTypeCore() {
        final RuntimeType2 type = this;
        this.getJavaClass();
        return (this != RuntimeType2.valueTypeClass && type != RuntimeType2.enumType && (this.isSubclassOf(RuntimeType2.valueTypeClass) || this.isSubclassOf(RuntimeType2.enumType))) || this.isPrimitive();
    }
    
    public boolean isPointer() {
        return false;
    }
    
    public boolean isDelegate() {
        throw new NotSupportedException2();
    }
    
    public boolean isEnum() {
        return this.isSubclassOf(RuntimeType2.enumType);
    }
    
    public boolean isSubclassOf(final RuntimeType2 other) {
        if (other == null) {
            throw new NullArgumentException("");
        }
        RuntimeType2 baseType = this.getBaseType();
        while (baseType != null) {
            if (baseType.equals(other)) {
                return true;
            }
            baseType = baseType.getBaseType();
        }
        return other.equals(VariantConverter.describeType(Object.class)) && !other.equals(this);
    }
    
    public boolean isAssignableFrom(final RuntimeType2 other) {
        if (other == null) {
            return false;
        }
        if (other.equals(this)) {
            return true;
        }
        if (other.isSubclassOf(this)) {
            return true;
        }
        if (this.isInterface() && other.getInterface(this.getName()) != null) {
            return true;
        }
        if (other.isArray()) {
            if (this.isArray()) {
                if (other.getElementType().equals(this.getElementType())) {
                    if (other.getArrayRank() == this.getArrayRank()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public int getMemberType() {
        return 32;
    }
    
    public boolean hasElementType() {
        return this.hasElementTypeCore();
    }
    
    public abstract boolean hasElementTypeCore();
    
    public abstract Class getJavaClass();
    
    public static RuntimeType2 getType(final String typeName) {
        return getType(typeName, false);
    }
    
    private static String normalizeTypeName(final String name) {
        if (name.equals(StringTable.lookup(""))) {
            return ExceptionMessages.lookup("");
        }
        if (name.equals(StringTable.lookup(""))) {
            return ExceptionMessages.lookup("");
        }
        if (name.equals(StringTable.lookup("")) || name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.equals(ExceptionMessages.lookup(""))) {
            return StringTable.lookup("");
        }
        if (name.startsWith(ExceptionMessages.lookup(""))) {
            return new StringBuilder().insert(0, StringTable.lookup("")).append(name).toString();
        }
        return name;
    }
    
    private static boolean resolveArrayType(final String name, final ByteArrayHolder2<Class> holder) {
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = byte[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Byte[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = boolean[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Boolean[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = char[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Character[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = short[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Short[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = int[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Integer[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = long[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Long[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = float[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Float[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = double[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, ExceptionMessages.lookup(""))) {
            holder.value = Double[].class;
            return true;
        }
        if (StringHelper.sameOrEqual(name, StringTable.lookup(""))) {
            holder.value = Object[].class;
            return true;
        }
        return false;
    }
    
    public static RuntimeType2 getType(final String typeName, final boolean throwOnNotFound) {
        try {
            return VariantConverter.describeType(Class.forName(typeName));
        }
        catch (ClassNotFoundException ex) {
            try {
                final String typename = normalizeTypeName(StringHelper.splitByChar(typeName, ',')[0]);
                final ByteArrayHolder2<Class> resolved = new ByteArrayHolder2<Class>(null);
                Class cls;
                if (StringHelper.contains(typename, "")) {
                    if (!resolveArrayType(typename, resolved)) {
                        cls = Class.forName(typename);
                    }
                    else {
                        cls = (Class)resolved.value;
                    }
                }
                else {
                    cls = Class.forName(typename);
                }
                return VariantConverter.describeType(cls);
            }
            catch (ClassNotFoundException ex2) {
                if (throwOnNotFound) {
                    throw new TypeLoadError(StringHelper.formatObjects(ExceptionMessages.lookup(""), typeName));
                }
                return null;
            }
        }
    }
    
    public static RuntimeType2 getType(final String typeName, final boolean throwOnNotFound, final boolean ignoreCase) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromProgID(final String progID) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromProgID(final String progID, final boolean throwOnNotFound) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromProgID(final String progID, final String server) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromProgID(final String progID, final String server, final boolean throwOnNotFound) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromCLSID(final Guid clsid) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromCLSID(final Guid clsid, final String server) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromCLSID(final Guid clsid, final boolean throwOnNotFound) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 getTypeFromCLSID(final Guid clsid, final String server, final boolean throwOnNotFound) {
        throw new NotSupportedException2();
    }
    
    public static RuntimeType2 reflectionOnlyGetType(final String typeName, final boolean throwIfNotFound, final boolean ignoreCase) {
        throw new NotSupportedException2();
    }
    
    public static Binder getDefaultBinder() {
        if (RuntimeType2.defaultBinder == null) {
            RuntimeType2.defaultBinder = new BinderUtil();
        }
        return RuntimeType2.defaultBinder;
    }
    
    public abstract String getNamespace();
    
    @Override
    public abstract FieldInfo[] getFields(final int p0);
    
    @Override
    public abstract MethodAccessor[] getProperties(final int p0);
    
    public abstract EventInfo[] getEvents(final int p0);
    
    public abstract RuntimeType2[] getNestedTypes(final int p0);
    
    @Override
    public abstract FieldInfo getField(final String p0, final int p1);
    
    public FieldInfo getField(final String name) {
        return this.getField(name, 28);
    }
    
    public abstract EventInfo getEvent(final String p0, final int p1);
    
    public EventInfo getEvent(final String name) {
        return this.getEvent(name, 28);
    }
    
    public abstract RuntimeType2 getNestedType(final String p0, final int p1);
    
    public RuntimeType2 getNestedType(final String name) {
        return this.getNestedType(name, 28);
    }
    
    public abstract RuntimeType2 getInterface(final String p0, final boolean p1);
    
    public RuntimeType2 getInterface(final String name) {
        return this.getInterface(name, false);
    }
    
    public RuntimeType2[] findInterfaces(final TypeFilter2 filter, final Object filterCriteria) {
        if (filter == null) {
            throw new NullArgumentException("");
        }
        final RuntimeType2[] interfaces = this.getInterfaces();
        int count = 0;
        final RuntimeType2[] matched = new RuntimeType2[interfaces.length];
        for (int i = 0; i < interfaces.length; ++i) {
            if (filter.matches(interfaces[i], filterCriteria)) {
                matched[count++] = interfaces[i];
            }
        }
        if (count == interfaces.length) {
            return interfaces;
        }
        final RuntimeType2[] result = new RuntimeType2[count];
        System.arraycopy(matched, 0, result, 0, count);
        return result;
    }
    
    public MemberAccessor[] findMembers(final int memberType, final int bindingAttr, final MemberFilter filter, final Object filterCriteria) {
        final List list = new List();
        if ((memberType & 0x8) != 0x0) {
            for (final MethodInfo method : this.getMethods(bindingAttr)) {
                if (filter == null || filter.matches(method, filterCriteria)) {
                    list.addItem(method);
                }
            }
        }
        if ((memberType & 0x1) != 0x0) {
            for (final ReflectedConstructor constructor : this.getConstructors(bindingAttr)) {
                if (filter == null || filter.matches(constructor, filterCriteria)) {
                    list.addItem(constructor);
                }
            }
        }
        if ((memberType & 0x4) != 0x0) {
            for (final FieldInfo field : this.getFields(bindingAttr)) {
                if (filter == null || filter.matches(field, filterCriteria)) {
                    list.addItem(field);
                }
            }
        }
        if ((memberType & 0x10) != 0x0) {
            for (final MethodAccessor property : this.getProperties(bindingAttr)) {
                if (filter == null || filter.matches(property, filterCriteria)) {
                    list.addItem(property);
                }
            }
        }
        if ((memberType & 0x2) != 0x0) {
            for (final EventInfo evt : this.getEvents()) {
                if (filter == null || filter.matches(evt, filterCriteria)) {
                    list.addItem(evt);
                }
            }
        }
        if ((memberType & 0x80) != 0x0) {
            final RuntimeType2[] nestedTypes;
            final int length6 = (nestedTypes = this.getNestedTypes(bindingAttr)).length;
            int k = 0;
            while (k < length6) {
                final RuntimeType2 nestedType = nestedTypes[k];
                if (filter == null || filter.matches(nestedType, filterCriteria)) {
                    list.addItem(nestedType);
                }
                ++k;
            }
        }
        return (MemberAccessor[])list.toArray(new MemberAccessor[0]);
    }
    
    public void getInterfaceMap(final RuntimeType2 interfaceType) {
        throw new UnsupportedFeatureException(ExceptionMessages.lookup(""));
    }
    
    @Override
    public abstract MethodInfo[] getMethods(final int p0);
    
    @Override
    public MethodInfo getMethod(final String name, final int bindingAttr) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        return this.getMethodCore(name, bindingAttr, null, 3, null, null);
    }
    
    public MethodInfo getMethod(final String name, final int bindingAttr, final Binder binder, final int callConvention, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(StringTable.lookup(""));
        }
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new NullArgumentException(ExceptionMessages.lookup(""));
            }
        }
        return this.getMethodCore(name, bindingAttr, binder, callConvention, types, modifiers);
    }
    
    @Override
    public MethodInfo getMethod(final String name, final int bindingAttr, final Binder binder, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(StringTable.lookup(""));
        }
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new NullArgumentException(ExceptionMessages.lookup(""));
            }
        }
        return this.getMethodCore(name, bindingAttr, binder, 3, types, modifiers);
    }
    
    public MethodInfo getMethod(final String name, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(ExceptionMessages.lookup(""));
        }
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new NullArgumentException(StringTable.lookup(""));
            }
        }
        return this.getMethodCore(name, 28, null, 3, types, modifiers);
    }
    
    public MethodInfo getMethod(final String name) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        return this.getMethodCore(name, 28, null, 3, null, null);
    }
    
    public MethodInfo getMethod(final String name, final RuntimeType2[] types) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(ExceptionMessages.lookup(""));
        }
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new NullArgumentException(StringTable.lookup(""));
            }
        }
        return this.getMethodCore(name, 28, null, 3, types, null);
    }
    
    public abstract MethodInfo getMethodCore(final String p0, final int p1, final Binder p2, final int p3, final RuntimeType2[] p4, final ParameterModifier[] p5);
    
    public abstract ReflectedConstructor[] getConstructors(final int p0);
    
    @Override
    public abstract MemberAccessor[] getMembers(final int p0);
    
    public abstract RuntimeType2[] getInterfaces();
    
    public MethodAccessor[] getProperties() {
        return this.getProperties(28);
    }
    
    public FieldInfo[] getFields() {
        return this.getFields(28);
    }
    
    public EventInfo[] getEvents() {
        return this.getEvents(28);
    }
    
    public RuntimeType2[] getNestedTypes() {
        return this.getNestedTypes(28);
    }
    
    public MethodInfo[] getMethods() {
        return this.getMethods(28);
    }
    
    public ReflectedConstructor[] getConstructors() {
        return this.getConstructors(20);
    }
    
    @Override
    public MemberAccessor[] getMember(final String name, final int type) {
        return this.getMember(name, 191, type);
    }
    
    @Override
    public RuntimeType2 getDeclaringType() {
        return this;
    }
    
    @Override
    public RuntimeType2 getReflectedType() {
        return this;
    }
    
    @Override
    public abstract RuntimeType2 getUnderlyingSystemType();
    
    public MemberAccessor[] getMembers() {
        return this.getMembers(28);
    }
    
    public MemberAccessor[] getDefaultMembers() {
        throw new NotSupportedException2();
    }
    
    public Object invokeMember(final String name, final int invokeAttr, final Binder binder, final Object target, final Object[] args) {
        return this.invokeMember(name, invokeAttr, binder, target, args, null, null, null);
    }
    
    public Object invokeMember(final String name, final int invokeAttr, final Binder binder, final Object target, final Object[] args, final ContextHolder culture) {
        return this.invokeMember(name, invokeAttr, binder, target, args, null, culture, null);
    }
    
    @Override
    public abstract Object invokeMember(final String p0, final int p1, final Binder p2, final Object p3, final Object[] p4, final ParameterModifier[] p5, final ContextHolder p6, final String[] p7);
    
    public MemberAccessor[] getMember(final String name, final int bindingAttr, final int type) {
        throw new UnsupportedFeatureException(ExceptionMessages.lookup(""));
    }
    
    public MemberAccessor[] getMember(final String name) {
        return this.getMember(name, 28);
    }
    
    public abstract RuntimeType2 getElementType();
    
    public abstract RuntimeType2 getBaseType();
    
    public abstract ReflectedConstructor getConstructorCore(final int p0, final Binder p1, final int p2, final RuntimeType2[] p3, final ParameterModifier[] p4);
    
    public ReflectedConstructor getConstructor(final int bindingAttr, final Binder binder, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (types == null) {
            throw new NullArgumentException(ExceptionMessages.lookup(""));
        }
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new NullArgumentException(StringTable.lookup(""));
            }
        }
        return this.getConstructorCore(bindingAttr, binder, 3, types, modifiers);
    }
    
    public ReflectedConstructor getConstructor(final int bindingAttr, final Binder binder, final int callConvention, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (types == null) {
            throw new NullArgumentException(StringTable.lookup(""));
        }
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new NullArgumentException(ExceptionMessages.lookup(""));
            }
        }
        return this.getConstructorCore(bindingAttr, binder, callConvention, types, modifiers);
    }
    
    public ReflectedConstructor getConstructor(final RuntimeType2[] types) {
        return this.getConstructor(20, null, types, null);
    }
    
    public ReflectedConstructor getTypeInitializer() {
        return this.getConstructor(56, null, 3, RuntimeType2.EmptyTypes, null);
    }
    
    public abstract MethodAccessor getPropertyCore(final String p0, final int p1, final Binder p2, final RuntimeType2 p3, final RuntimeType2[] p4, final ParameterModifier[] p5);
    
    @Override
    public MethodAccessor getProperty(final String name, final int bindingAttr) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        return this.getPropertyCore(name, bindingAttr, null, null, null, null);
    }
    
    @Override
    public MethodAccessor getProperty(final String name, final int bindingAttr, final Binder binder, final RuntimeType2 returnType, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(StringTable.lookup(""));
        }
        return this.getPropertyCore(name, bindingAttr, binder, returnType, types, modifiers);
    }
    
    public MethodAccessor getProperty(final String name, final RuntimeType2 returnType, final RuntimeType2[] types, final ParameterModifier[] modifiers) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(StringTable.lookup(""));
        }
        return this.getPropertyCore(name, 28, null, returnType, types, modifiers);
    }
    
    public MethodAccessor getProperty(final String name, final RuntimeType2 returnType, final RuntimeType2[] types) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(ExceptionMessages.lookup(""));
        }
        return this.getPropertyCore(name, 28, null, returnType, types, null);
    }
    
    public MethodAccessor getProperty(final String name, final RuntimeType2[] types) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (types == null) {
            throw new NullArgumentException(ExceptionMessages.lookup(""));
        }
        return this.getPropertyCore(name, 28, null, null, types, null);
    }
    
    public MethodAccessor getProperty(final String name, final RuntimeType2 returnType) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        if (returnType == null) {
            throw new NullArgumentException(ExceptionMessages.lookup(""));
        }
        return this.getPropertyCore(name, 28, null, returnType, null, null);
    }
    
    public MethodAccessor getProperty(final String name) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        return this.getPropertyCore(name, 28, null, null, null, null);
    }
    
    public int getGenericParameterAttributes() {
        throw new NotSupportedException2();
    }
    
    public int getGenericParameterPosition() {
        throw new NotSupportedException2();
    }
    
    public JavaMember getDeclaringMethod() {
        return null;
    }
    
    public int getAttributes() {
        return this.getAttributeFlags();
    }
    
    public abstract int getAttributeFlags();
    
    public int getArrayRank() {
        throw new NotSupportedException2(StringTable.lookup(""));
    }
    
    public boolean isGenericParameter() {
        return false;
    }
    
    public abstract String getFullName();
    
    public String getAssemblyQualifiedName() {
        return StringHelper.formatObjects(ExceptionMessages.lookup(""), this.getFullName(), this.getAssembly().getAssemblyName());
    }
    
    public abstract ResourceLocator getAssembly();
    
    public static RuntimeType2[] getTypeArray(final Object[] values) {
        if (values == null) {
            throw new NullArgumentException(StringTable.lookup(""));
        }
        final RuntimeType2[] types = new RuntimeType2[values.length];
        for (int i = 0; i < types.length; ++i) {
            if (values[i] == null) {
                throw new NullArgumentException();
            }
            types[i] = VariantConverter.getType(values[i]);
        }
        return types;
    }
}
