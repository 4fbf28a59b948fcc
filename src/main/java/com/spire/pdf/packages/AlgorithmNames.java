/*
 * Collects the SEC 2 named-curve object identifiers as shared AlgorithmId constants, one per
 * curve. Each is built once, when the class is initialized, by handing the dotted-decimal string
 * from Bouncy Castle's SECObjectIdentifiers getId() to the AlgorithmId constructor. There are 33
 * constants: NAME_1 to NAME_15 hold the fifteen prime curves and NAME_16 to NAME_33 the eighteen
 * binary ones, so a constant's number fixes its place in that sequence. The class holds only
 * static members and cannot be instantiated, so callers read the constants straight from the
 * class.
 */
package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * The object identifiers of the SEC 2 named elliptic curves, in the order the curve registry
 * ({@link ProviderRegistry2}) registers them: the prime curves secp112r1 to secp521r1, then the
 * binary curves sect113r1 to sect571r1.
 * <p>{@link #of(String)} is a hidden-string holder's decode: a stand-in that returns "".
 */
public final class AlgorithmNames {
    /** secp112r1. */
    public static final AlgorithmId NAME_1 = new AlgorithmId(SECObjectIdentifiers.secp112r1.getId());
    /** secp112r2. */
    public static final AlgorithmId NAME_2 = new AlgorithmId(SECObjectIdentifiers.secp112r2.getId());
    /** secp128r1. */
    public static final AlgorithmId NAME_3 = new AlgorithmId(SECObjectIdentifiers.secp128r1.getId());
    /** secp128r2. */
    public static final AlgorithmId NAME_4 = new AlgorithmId(SECObjectIdentifiers.secp128r2.getId());
    /** secp160k1. */
    public static final AlgorithmId NAME_5 = new AlgorithmId(SECObjectIdentifiers.secp160k1.getId());
    /** secp160r1. */
    public static final AlgorithmId NAME_6 = new AlgorithmId(SECObjectIdentifiers.secp160r1.getId());
    /** secp160r2. */
    public static final AlgorithmId NAME_7 = new AlgorithmId(SECObjectIdentifiers.secp160r2.getId());
    /** secp192k1. */
    public static final AlgorithmId NAME_8 = new AlgorithmId(SECObjectIdentifiers.secp192k1.getId());
    /** secp192r1. */
    public static final AlgorithmId NAME_9 = new AlgorithmId(SECObjectIdentifiers.secp192r1.getId());
    /** secp224k1. */
    public static final AlgorithmId NAME_10 = new AlgorithmId(SECObjectIdentifiers.secp224k1.getId());
    /** secp224r1. */
    public static final AlgorithmId NAME_11 = new AlgorithmId(SECObjectIdentifiers.secp224r1.getId());
    /** secp256k1. */
    public static final AlgorithmId NAME_12 = new AlgorithmId(SECObjectIdentifiers.secp256k1.getId());
    /** secp256r1. */
    public static final AlgorithmId NAME_13 = new AlgorithmId(SECObjectIdentifiers.secp256r1.getId());
    /** secp384r1. */
    public static final AlgorithmId NAME_14 = new AlgorithmId(SECObjectIdentifiers.secp384r1.getId());
    /** secp521r1. */
    public static final AlgorithmId NAME_15 = new AlgorithmId(SECObjectIdentifiers.secp521r1.getId());
    /** sect113r1. */
    public static final AlgorithmId NAME_16 = new AlgorithmId(SECObjectIdentifiers.sect113r1.getId());
    /** sect113r2. */
    public static final AlgorithmId NAME_17 = new AlgorithmId(SECObjectIdentifiers.sect113r2.getId());
    /** sect131r1. */
    public static final AlgorithmId NAME_18 = new AlgorithmId(SECObjectIdentifiers.sect131r1.getId());
    /** sect131r2. */
    public static final AlgorithmId NAME_19 = new AlgorithmId(SECObjectIdentifiers.sect131r2.getId());
    /** sect163k1. */
    public static final AlgorithmId NAME_20 = new AlgorithmId(SECObjectIdentifiers.sect163k1.getId());
    /** sect163r1. */
    public static final AlgorithmId NAME_21 = new AlgorithmId(SECObjectIdentifiers.sect163r1.getId());
    /** sect163r2. */
    public static final AlgorithmId NAME_22 = new AlgorithmId(SECObjectIdentifiers.sect163r2.getId());
    /** sect193r1. */
    public static final AlgorithmId NAME_23 = new AlgorithmId(SECObjectIdentifiers.sect193r1.getId());
    /** sect193r2. */
    public static final AlgorithmId NAME_24 = new AlgorithmId(SECObjectIdentifiers.sect193r2.getId());
    /** sect233k1. */
    public static final AlgorithmId NAME_25 = new AlgorithmId(SECObjectIdentifiers.sect233k1.getId());
    /** sect233r1. */
    public static final AlgorithmId NAME_26 = new AlgorithmId(SECObjectIdentifiers.sect233r1.getId());
    /** sect239k1. */
    public static final AlgorithmId NAME_27 = new AlgorithmId(SECObjectIdentifiers.sect239k1.getId());
    /** sect283k1. */
    public static final AlgorithmId NAME_28 = new AlgorithmId(SECObjectIdentifiers.sect283k1.getId());
    /** sect283r1. */
    public static final AlgorithmId NAME_29 = new AlgorithmId(SECObjectIdentifiers.sect283r1.getId());
    /** sect409k1. */
    public static final AlgorithmId NAME_30 = new AlgorithmId(SECObjectIdentifiers.sect409k1.getId());
    /** sect409r1. */
    public static final AlgorithmId NAME_31 = new AlgorithmId(SECObjectIdentifiers.sect409r1.getId());
    /** sect571k1. */
    public static final AlgorithmId NAME_32 = new AlgorithmId(SECObjectIdentifiers.sect571k1.getId());
    /** sect571r1. */
    public static final AlgorithmId NAME_33 = new AlgorithmId(SECObjectIdentifiers.sect571r1.getId());

    /**
     * Private so that no instance ever exists. The constants are created in declaration order when
     * the class is first initialized, before any of them can be read. If one of those AlgorithmId
     * constructions throws at that point, the JVM reports an ExceptionInInitializerError, and
     * every later use of the class fails as well.
     */
    private AlgorithmNames() {
    }

    /** Hidden-string decode; a stand-in that returns the empty string. */
    public static String of(String encoded) {
        // The encoded argument is never read, so every call returns the same result for any input,
        // including null, and never throws.
        return "";
    }
}
