/*
 * Holds one label string as an algorithm parameter spec and returns it unchanged.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

public class LabelSpec implements AlgorithmParameterSpec {
    private String label;

    public String getLabel() {
	return label;
    }

    public LabelSpec(String label) {
	this.label = label;
    }
}
