package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * Maps every listed identifier to one fixed ID_4 identifier with null parameters. Any other
 * identifier comes back as the same instance.
 */
public class AlgorithmSubstitutor implements Substitution {
    private static final Set replaceableKeys = new HashSet();

    /**
     * A new AlgorithmId2 is built on every match, and a null obj throws from getId.
     */
    @Override
    public AlgorithmId2 substitute(AlgorithmId2 obj) {
        if (replaceableKeys.contains(obj.getAlgorithm())) {
            AlgorithmId2 substitute = new AlgorithmId2(AlgorithmIds.ID_4, NullObject.INSTANCE);
            return substitute;
        } else {
            return obj;
        }
    }

    static {
        replaceableKeys.add(AlgorithmIds.ID_6);
        replaceableKeys.add(AlgorithmIds.ID_66);
        replaceableKeys.add(AlgorithmIds.ID_22);
        replaceableKeys.add(AlgorithmIds.ID_2);
        replaceableKeys.add(AlgorithmIds.ID_32);
        replaceableKeys.add(AlgorithmIds.ID_73);
        replaceableKeys.add(AlgorithmIds.ID_17);
        replaceableKeys.add(AlgorithmIds.ID_20);
        replaceableKeys.add(Algorithm2.ID_2);
        replaceableKeys.add(Algorithm2.ID_3);
        replaceableKeys.add(Algorithm2.ID_6);
        replaceableKeys.add(Algorithm2.ID_14);
        replaceableKeys.add(OtherHashOids.ID_39);
        replaceableKeys.add(OtherHashOids.ID_37);
        replaceableKeys.add(OtherHashOids.ID_35);
    }
}
