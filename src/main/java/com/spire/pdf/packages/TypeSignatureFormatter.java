/*
 * Renders reflected classes, constructors, fields and methods as signature text. Each public
 * format method builds its pieces in a StringBuilder and sends every type through formatType.
 * formatType recurses through parameterized types and turns the leaves into names. Names and
 * separators pass through the public hooks formatText, formatSeparator, formatMemberName and
 * formatRawName, which here return their input unchanged. A subclass can change the output by
 * overriding those hooks without touching the assembly. The instance holds only the useSimpleNames
 * flag.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

public class TypeSignatureFormatter implements TypeFormatter {
    private boolean useSimpleNames = false;

    /*
     * @see TypeFormatter#formatClass(java.lang.Class)
     */
    @Override
    public String formatClass(Class clazz) {
        StringBuilder signature = new StringBuilder();
        // Class.getName gives the binary name, so a nested class comes out as java.util.Map$Entry
        // and an array class as a descriptor such as [I.
        signature.append(formatRawName(clazz.getName()));
        signature.append(formatTypeParameters(clazz.getTypeParameters()));

        return signature.toString();
    }

    /*
     * @see TypeFormatter#formatConstructor(java.lang.reflect.Constructor)
     */
    @Override
    public String formatConstructor(Constructor def) {
        StringBuilder signature = new StringBuilder();

        // The constructor's own class name is not used; the member name is a decoded constant. The
        // parameter list has a ResourceStrings separator before it and a CipherFactory2 one after,
        // the reverse of formatMethod.
        signature.append(formatMemberName(CipherFactory2.decodeText(""), MemberKind.Constructor));
        signature.append(formatSeparator(ResourceStrings.decode("")));

        Type[] types = def.getGenericParameterTypes();
        signature.append(formatTypes(types));

        signature.append(formatSeparator(CipherFactory2.decodeText("")));
        return signature.toString();
    }

    /*
     * @see TypeFormatter#formatField(java.lang.reflect.Field)
     */
    @Override
    public String formatField(Field field) {
        StringBuilder signature = new StringBuilder();

        // type
        Type[] types = { field.getGenericType() };
        // Wrapping the single generic type in an array lets the field type go through the same
        // path as parameter lists.
        signature.append(formatTypes(types));

        // name
        signature.append(" ");
        String name = field.getName();
        signature.append(formatMemberName(name, MemberKind.Field));
        return signature.toString();
    }

    /*
     * @see TypeFormatter#formatMethod(java.lang.reflect.Method)
     */
    @Override
    public String formatMethod(Method method) {
        StringBuilder signature = new StringBuilder();

        // return type
        Type[] types = { method.getGenericReturnType() };
        // getGenericReturnType keeps type arguments such as List<String>, which getReturnType
        // would erase.
        String typeVal = formatTypes(types);
        signature.append(typeVal);

        // name
        signature.append(" ");
        String name = method.getName();
        signature.append(formatMemberName(name, MemberKind.Method));

        signature.append(formatSeparator(CipherFactory2.decodeText("")));

        types = method.getGenericParameterTypes();
        signature.append(formatTypes(types));

        signature.append(formatSeparator(ResourceStrings.decode("")));

        return signature.toString();
    }

    public String formatText(String text) {
        return text;
    }

    public String formatSeparator(String sep) {
        return sep;
    }

    /*
     * @see TypeFormatter#formatType(java.lang.reflect.Type)
     */
    @Override
    public String formatType(Type type) {
        String txt;
        if (type instanceof ParameterizedType) {
            StringBuilder signature = new StringBuilder();
            List<String> genTypes = new ArrayList<String>();
            ParameterizedType pt = (ParameterizedType)type;
            // The raw type of a parameterized type is its generic Class, so this recursion ends in
            // the Class branch and yields the binary name.
            signature.append(formatText(formatType(pt.getRawType())));
            Type[] typeArgs = pt.getActualTypeArguments();
            // Each argument recurses, so a nested argument such as Map<String, List<Integer>> is
            // rendered in full before joining.
            for (Type ta : typeArgs) {
                genTypes.add(formatType(ta));
            }
            signature.append("");
            signature.append(StringHelper.joinWith(formatSeparator("") + " ",
                genTypes.toArray(new String[genTypes.size()])));
            signature.append("");
            txt = signature.toString();
        }
        else if (type instanceof TypeVariable) {
            TypeVariable<?> tv = (TypeVariable<?>)type;
            // Only the variable's name is kept; bounds such as T extends Number appear nowhere in
            // the output.
            txt = formatText(tv.getName());
        }
        else if (type instanceof GenericArrayType) {
            // GenericArrayType and WildcardType use the JDK's toString, so their inner types
            // bypass formatText and the other hooks.
            txt = formatText(((GenericArrayType)type).toString());
        }
        else if (type instanceof WildcardType) {
            txt = formatText(((WildcardType)type).toString());
        }
        else if (type instanceof Class) {
            Class<?> clazz = (Class<?>)type;
            txt = formatText(clazz.getName());
        }
        else {
            // Any other Type implementation is rejected rather than rendered in some guessed form.
            throw new UnsupportedTypeException();
        }

        return txt;
    }

    /*
     * @see TypeFormatter#formatTypes(java.lang.reflect.Type[])
     */
    @Override
    public String formatTypes(Type[] types) {
        StringBuilder signature = new StringBuilder();
        List<String> typesStr = new ArrayList<String>();
        // Types are formatted in array order, so the output lists parameters in declaration order.
        for (Type type : types) {
            typesStr.add(formatType(type));
        }
        signature.append(StringHelper.joinWith(formatSeparator("") + " ",
            typesStr.toArray(new String[typesStr.size()])));
        return signature.toString();
    }

    /**
     * Retrieves the name of the given member, possibly qualified by parent's names.
     *
     * @param name
     *            Simple name of the given member
     * @param kind
     *            Type of reflected Java member
     * @return Possibly qualified name of the given member
     */
    public String formatMemberName(String name, MemberKind kind) {
        return name;
    }

    /**
     * Retrieves the possibly qualified name of the raw type 'owner', doesn't consider the type parameters
     *
     * @param ownerName
     *            The raw type fully qualified name
     * @return Formatted name
     */
    public String formatRawName(String ownerName) {
        return ownerName;
    }

    private String formatTypeParameters(TypeVariable<?>[] typeParameters) {
        StringBuilder signature = new StringBuilder();
        List<String> typeParams = new ArrayList<String>();
        for (TypeVariable<?> typeParameter : typeParameters) {
            typeParams.add(formatType(typeParameter));
        }
        // With no type parameters nothing is appended, so a non-generic class comes out as its raw
        // name alone.
        if (typeParams.size() > 0) {
            signature.append("");
            signature.append(StringHelper.joinWith(formatSeparator("") + " ",
                typeParams.toArray(new String[typeParams.size()])));
            signature.append("");
        }
        return signature.toString();
    }

    /**
     * @return the useSimpleNames
     */
    public boolean isUseSimpleNames() {
        return useSimpleNames;
    }

    /**
     * @param useSimpleNames
     *            the useSimpleNames to set
     */
    public void setUseSimpleNames(boolean useSimpleNames) {
        this.useSimpleNames = useSimpleNames;
    }

}
