/*
 * Turns an algorithm name into an AlgorithmId2 carrying an identifier and parameters, using static
 * lookup tables filled once when the class loads. findResource hands the name to resolveName.
 * resolveName normalizes the name and looks up its identifier in typesByName. It then picks the
 * parameters: a prebuilt AlgorithmId2Pair from pendingByKey, or NullObject. Identifiers in
 * directTypes skip this step and use the single-argument constructor. Results whose OID equals
 * AlgorithmTypes.CONST_74 have that pair validated before they are returned. After the static
 * initializer runs, the tables are only read.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlgorithmRegistry implements ResourceLookup3 {
    /**
     * Maps a normalized name to its AlgorithmId; resolveName throws IllegalArgumentException for
     * any name that is absent here.
     */
    private static Map typesByName = new HashMap();
    /**
     * Identifiers that resolveName builds with the single-argument AlgorithmId2 constructor; for
     * these, pendingByKey is never consulted.
     */
    private static Set directTypes = new HashSet();
    private static Set simpleTypes = new HashSet();
    /**
     * Maps an identifier to a companion identifier; filled in the static initializer and read by
     * resolveName with the resolved identifier as key.
     */
    private static Map constructorArgs = new HashMap();
    /**
     * Prebuilt AlgorithmId2Pair parameters keyed by normalized name; looked up by name rather than
     * by identifier, and only for identifiers outside directTypes.
     */
    private static Map pendingByKey = new HashMap();

    private static final AlgorithmId objectType = AlgorithmTypes.CONST_4;
    private static final AlgorithmId defaultType = DsaSha1Algorithm.CONST_11;
    private static final AlgorithmId fallbackType = DsaSha1Algorithm.CONST_5;
    private static final AlgorithmId longType = AlgorithmTypes.CONST_74;
    private static final AlgorithmId nullType = DigestOids.CONST_13;
    private static final AlgorithmId rawType = DigestOids.CONST_32;

    static {
        // Runs once at class load; because these are HashMap puts, a later put under an equal key
        // replaces the earlier value, so the order of these lines decides which identifier such a
        // key keeps.
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_6);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_6);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_22);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_22);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_2B);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_2B);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_32);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_32);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_73);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_73);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_17);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_17);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_20);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_20);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_74);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_74);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_74);
        typesByName.put(LocaleStrings.decode(""), AlgorithmTypes.CONST_74);
        typesByName.put(StringTable.decode(""), AlgorithmTypes.CONST_74);
        typesByName.put(LocaleStrings.decode(""), OtherHashOids.CONST_37);
        typesByName.put(StringTable.decode(""), OtherHashOids.CONST_37);
        typesByName.put(LocaleStrings.decode(""), OtherHashOids.CONST_39);
        typesByName.put(StringTable.decode(""), OtherHashOids.CONST_39);
        typesByName.put(LocaleStrings.decode(""), OtherHashOids.CONST_35);
        typesByName.put(StringTable.decode(""), OtherHashOids.CONST_35);
        typesByName.put(LocaleStrings.decode(""), DsaSha1Algorithm.CONST_11);
        typesByName.put(StringTable.decode(""), DsaSha1Algorithm.CONST_11);
        typesByName.put(LocaleStrings.decode(""), AlgorithmConstants.CONST_39);
        typesByName.put(StringTable.decode(""), AlgorithmConstants.CONST_14);
        typesByName.put(LocaleStrings.decode(""), AlgorithmConstants.CONST_37);
        typesByName.put(StringTable.decode(""), AlgorithmConstants.CONST_2);
        typesByName.put(LocaleStrings.decode(""), DsaSha1Algorithm.CONST_5);
        typesByName.put(StringTable.decode(""), DsaSha1Algorithm.CONST_5);
        typesByName.put(LocaleStrings.decode(""), DsaSha1Algorithm.CONST_16);
        typesByName.put(StringTable.decode(""), DsaSha1Algorithm.CONST_38);
        typesByName.put(LocaleStrings.decode(""), DsaSha1Algorithm.CONST_33);
        typesByName.put(StringTable.decode(""), DsaSha1Algorithm.CONST_51);
        typesByName.put(LocaleStrings.decode(""), DigestOids.CONST_12);
        typesByName.put(StringTable.decode(""), DigestOids.CONST_12);
        typesByName.put(LocaleStrings.decode(""), DigestOids.CONST_39);
        typesByName.put(StringTable.decode(""), DigestOids.CONST_39);
        typesByName.put(LocaleStrings.decode(""), DigestOids.CONST_39);
        typesByName.put(StringTable.decode(""), OidTable.CONST_2);
        typesByName.put(LocaleStrings.decode(""), OidTable.CONST_15);
        typesByName.put(StringTable.decode(""), OidTable.CONST_6);
        typesByName.put(LocaleStrings.decode(""), OidTable.CONST_A);
        typesByName.put(StringTable.decode(""), OidTable.CONST_3);
        typesByName.put(LocaleStrings.decode(""), OidTable.CONST_5);
        typesByName.put(StringTable.decode(""), AlgorithmIds.CONST_A);
        typesByName.put(LocaleStrings.decode(""), AlgorithmIds.CONST_B);
        typesByName.put(StringTable.decode(""), AlgorithmIds.CONST_11);
        typesByName.put(LocaleStrings.decode(""), AlgorithmIds.CONST_34);
        typesByName.put(StringTable.decode(""), AlgorithmIds.CONST_2);

        // Membership here takes precedence over pendingByKey in resolveName, so a name mapped to
        // one of these identifiers never receives pair parameters.
        directTypes.add(DsaSha1Algorithm.CONST_5);
        directTypes.add(DsaSha1Algorithm.CONST_16);
        directTypes.add(DsaSha1Algorithm.CONST_38);
        directTypes.add(DsaSha1Algorithm.CONST_33);
        directTypes.add(DsaSha1Algorithm.CONST_51);
        directTypes.add(DsaSha1Algorithm.CONST_11);
        directTypes.add(AlgorithmConstants.CONST_39);
        directTypes.add(AlgorithmConstants.CONST_14);
        directTypes.add(AlgorithmConstants.CONST_37);
        directTypes.add(AlgorithmConstants.CONST_2);
        directTypes.add(DigestOids.CONST_12);
        directTypes.add(DigestOids.CONST_39);

        simpleTypes.add(AlgorithmTypes.CONST_2B);
        simpleTypes.add(AlgorithmTypes.CONST_32);
        simpleTypes.add(AlgorithmTypes.CONST_73);
        simpleTypes.add(AlgorithmTypes.CONST_17);
        simpleTypes.add(AlgorithmTypes.CONST_20);
        simpleTypes.add(OtherHashOids.CONST_39);
        simpleTypes.add(OtherHashOids.CONST_37);
        simpleTypes.add(OtherHashOids.CONST_35);

        // Each entry wraps a parameterless AlgorithmId2 in buildWrapper with the integer shown
        // (20, 28, 32, 48 or 64). These pairs are what resolveName casts and validates for
        // CONST_74 results.
        pendingByKey.put(LocaleStrings.decode(""), buildWrapper(new AlgorithmId2(Algorithm2.CONST_4, NullObject.INSTANCE), 20));
        pendingByKey.put(StringTable.decode(""), buildWrapper(new AlgorithmId2(AlgorithmConstants.CONST_26, NullObject.INSTANCE), 28));
        pendingByKey.put(LocaleStrings.decode(""), buildWrapper(new AlgorithmId2(AlgorithmConstants.CONST_27, NullObject.INSTANCE), 32));
        pendingByKey.put(StringTable.decode(""), buildWrapper(new AlgorithmId2(AlgorithmConstants.CONST_15, NullObject.INSTANCE), 48));
        pendingByKey.put(LocaleStrings.decode(""), buildWrapper(new AlgorithmId2(AlgorithmConstants.CONST_A, NullObject.INSTANCE), 64));

        // Keys are identifiers, not names, so each entry serves every name that resolves to that
        // identifier.
        constructorArgs.put(AlgorithmTypes.CONST_32, AlgorithmConstants.CONST_26);
        constructorArgs.put(AlgorithmTypes.CONST_73, AlgorithmConstants.CONST_27);
        constructorArgs.put(AlgorithmTypes.CONST_17, AlgorithmConstants.CONST_15);
        constructorArgs.put(AlgorithmTypes.CONST_20, AlgorithmConstants.CONST_A);
        constructorArgs.put(AlgorithmTypes.CONST_6, AlgorithmTypes.CONST_46);
        constructorArgs.put(AlgorithmTypes.CONST_66, AlgorithmTypes.CONST_2);
        constructorArgs.put(AlgorithmTypes.CONST_22, AlgorithmTypes.CONST_40);
        constructorArgs.put(AlgorithmTypes.CONST_2B, Algorithm2.CONST_4);
        constructorArgs.put(OtherHashOids.CONST_39, OtherHashOids.CONST_A);
        constructorArgs.put(OtherHashOids.CONST_37, OtherHashOids.CONST_34);
        constructorArgs.put(OtherHashOids.CONST_35, OtherHashOids.CONST_15);
        constructorArgs.put(DigestOids.CONST_12, DigestOids.CONST_2);
        constructorArgs.put(DigestOids.CONST_39, DigestOids.CONST_2);
    }

    /**
     * Assembles the four-part parameter pair: the given identifier, an AlgorithmTypes.CONST_51
     * identifier that carries the given one as its parameters, the bits value boxed, and a boxed
     * 1L. For example, buildWrapper(id, 20) yields (id, (CONST_51, id), NumberBox(20),
     * NumberBox(1)).
     */
    private static AlgorithmId2Pair buildWrapper(AlgorithmId2 algorithm, int bits) {
        return new AlgorithmId2Pair(algorithm, new AlgorithmId2(AlgorithmTypes.CONST_51, algorithm), new NumberBox(bits), new NumberBox(1L));
    }

    /**
     * Resolves a name in three steps: normalize it, find its identifier, and attach parameters by
     * precedence (directTypes, then pendingByKey, then NullObject). Pair parameters are validated
     * for CONST_74 results.
     */
    private static AlgorithmId2 resolveName(String name) {
        // Normalization must happen before both lookups, because the typesByName and pendingByKey
        // keys are compared against the normalized form.
        name = Utf8Codec.normalize(name);
        AlgorithmId algorithm;
        // An unknown name fails here with IllegalArgumentException. The message is a decoded
        // prefix followed by the normalized name, and no AlgorithmId2 is built.
        if ((algorithm = (AlgorithmId)typesByName.get(name)) == null)
            throw new IllegalArgumentException((new StringBuilder()).insert(0, LocaleStrings.decode("")).append(name).toString());
        AlgorithmId2 result;
        // The branch order is significant: directTypes is tested first, so an identifier listed
        // there ignores any pendingByKey entry for the same name.
        if (directTypes.contains(algorithm))
            result = new AlgorithmId2(algorithm);
        else
            if (pendingByKey.containsKey(name))
                result = new AlgorithmId2(algorithm, (BaseValue)pendingByKey.get(name));
            else
                result = new AlgorithmId2(algorithm, NullObject.INSTANCE);
        if (simpleTypes.contains(algorithm)) {
            new AlgorithmId2(AlgorithmTypes.CONST_4, NullObject.INSTANCE);
        }
        // This branch depends on the parameters being an AlgorithmId2Pair, as the pendingByKey
        // entries are; validate() runs before the result is handed back, so any failure it raises
        // reaches the caller of findResource.
        if (result.getOid().equals(AlgorithmTypes.CONST_74)) {
            AlgorithmId2Pair pkcs = (AlgorithmId2Pair)result.getParameters();
            pkcs.validate();
            return result;
        }
        new AlgorithmId2((AlgorithmId)constructorArgs.get(algorithm), NullObject.INSTANCE);
        return result;
    }

    /**
     * Fulfils ResourceLookup3 by delegating straight to resolveName, so its normalization,
     * parameter choice and IllegalArgumentException on unknown names apply unchanged.
     */
    @Override
    public AlgorithmId2 findResource(String name) {
        return resolveName(name);
    }
}
