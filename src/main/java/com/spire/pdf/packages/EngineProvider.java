/*
 * Supplies the block cipher engine a caller should work with.
 */
package com.spire.pdf.packages;

public interface EngineProvider
{
	BlockCipher getEngine();
}
