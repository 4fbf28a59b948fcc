/*
 * Reads either a path transform or a line transform from a TokenReader3 stream; each
 * implementation decides how these are parsed.
 */
package com.spire.pdf.packages;

public interface SubrList {

	public FlippableRect readPathTransform(TokenReader3 stream);

	public LineTransform readLineTransform(TokenReader3 stream);
}
