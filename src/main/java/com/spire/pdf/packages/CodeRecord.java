/*
 * Writer record whose only behaviour is to report its kind, 66, from getKind.
 */
package com.spire.pdf.packages;

public final class CodeRecord extends AbstractWriter {

    @Override
    public int getKind() {
	return 66;
    }
}
