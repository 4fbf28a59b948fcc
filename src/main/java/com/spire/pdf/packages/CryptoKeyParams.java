/*
 * Holds GOST key parameters: a KeyIdentifier built from a looked-up parameter set, an algorithm
 * name, a key type identifier and an optional extra identifier. The name-based constructors
 * resolve the name first as an identifier and then through a fallback parse, and they fail when
 * neither finds a set. The KeyIdentifier constructor skips the lookup and leaves algorithmName
 * null. equals and hashCode compare the key data, key type and extra value, but not the algorithm
 * name.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

public class CryptoKeyParams implements AlgorithmParameterSpec, CryptoParams {
    private KeyIdentifier keyData;

    @Override
    public String getAlgorithmName() {
        return algorithmName;
    }

    private String algorithmName;
    private String keyType;
    private String extraParams;
    @Override
    public String getExtraParams() {
        return extraParams;
    }



    /**
     * Uses the given key data directly with the default key type, so getAlgorithmName returns null
     * for objects built this way.
     */
    public CryptoKeyParams(KeyIdentifier keyData) {
        this.keyData = keyData;
        this.keyType = AlgorithmIds.GOST_R3411_94_CRYPTOPRO_PARAM_SET.getIdentifier();
        this.extraParams = null;
    }



    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares; a null extraParams contributes 0.
        int hash = keyData.hashCode() ^ keyType.hashCode();
        hash ^= (extraParams != null ? extraParams.hashCode() : 0);
        return hash;
    }

    public CryptoKeyParams(String name, String keyType, String extraParams) {
        KeyIdentifier key;
        Gost3410ParamSet entry = null;
        AlgorithmId id = null;
        try {
            // If AlgorithmId rejects the name with IllegalArgumentException, the catch block tries
            // parseId instead.
            id = new AlgorithmId(name);
            entry = Gost3410ParamSets.lookup(id);
        } catch (IllegalArgumentException e) {
            // Fall back to resolving the name when it is not a valid identifier.
            id = Gost3410ParamSets.parseId(name);
            if (id != null) {
                // On success, the stored name becomes the resolved identifier rather than the text
                // passed in.
                name = id.getIdentifier();
                entry = Gost3410ParamSets.lookup(id);
            }
        }
        // entry stays null when either the lookup or parseId finds nothing, so both cases end in
        // this exception.
        if (entry == null) {
            throw new IllegalArgumentException(Messages8.getMessage(""));
        }
        key = new KeyIdentifier(entry.getOid(), entry.getParameters(), entry.getKeyLength());
        this.keyData = key;
        this.algorithmName = name;
        this.keyType = keyType;
        this.extraParams = extraParams;
    }



    @Override
    public KeyIdentifier getKeyData() {
        return keyData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof CryptoKeyParams) {
            final CryptoKeyParams spec = (CryptoKeyParams) obj;
            if (keyData.equals(spec.keyData) && keyType.equals(spec.keyType)) {
                // Reference equality covers the case where both values are null; otherwise a
                // non-null value must equal the other's.
                if (extraParams == spec.extraParams ||
                        (extraParams != null && extraParams.equals(spec.extraParams))) {
                    return true;
                }
            }
        }
        return false;
    }

    public CryptoKeyParams(String name) {
        // Uses the same default key type as the KeyIdentifier constructor.
        this(name, AlgorithmIds.GOST_R3411_94_CRYPTOPRO_PARAM_SET.getIdentifier());
    }

    public static CryptoKeyParams fromSequence(DsaParamsSequence spec) {
        // The three-argument constructor is used only when the sequence carries an extra
        // identifier; otherwise extraParams ends up null.
        if (spec.getExtra() != null) {
            return new CryptoKeyParams(spec.getAlgorithm().getIdentifier(), spec.getType().getIdentifier(), spec.getExtra().getIdentifier());
        } else {
            return new CryptoKeyParams(spec.getAlgorithm().getIdentifier(), spec.getType().getIdentifier());
        }
    }

    public static CryptoKeyParams getInstance(DsaParamsSequence spec) {
        return fromSequence(spec);
    }

    @Override
    public String getKeyType() {
        return keyType;
    }

    public CryptoKeyParams(String name, String keyType) {
        this(name, keyType, null);
    }
}
