package com.spire.pdf.packages;

/**
 * A sequence of general names: the {@link AlgorithmSet} under the name its signing-certificate callers use.
 */
public class NameGroup extends AlgorithmSet {

    public NameGroup(AlgorithmWrapper name) {
        super(name);
    }
}
