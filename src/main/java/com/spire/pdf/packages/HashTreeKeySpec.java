package com.spire.pdf.packages;

import java.security.spec.KeySpec;

/**
 * The key specification of a hash-tree signature key: the parameter set of its trees.
 */
public class HashTreeKeySpec implements KeySpec {
    private final TreeConfig params;

    public HashTreeKeySpec(TreeConfig params) {
        this.params = params;
    }

    public TreeConfig getParams() {
        return params;
    }
}
