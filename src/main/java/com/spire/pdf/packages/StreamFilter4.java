/*
 * Declares a filter set up with a direction flag and parameters, fed by blocks or single bytes,
 * drained by finish and cleared by reset.
 */
package com.spire.pdf.packages;

public interface StreamFilter4
{
	int processBlock(byte[] inBuffer,int inOffset, int length, byte[] outBuffer,int outOffset);
	void setup(boolean forEncryption, CipherParameters parameters);
	void reset();
	
	String getName();
	
	byte[] getDictionary();
	
	int getOutputLength(int length);
	int getInputLength();
	
	int writeByte(byte b, byte[] out, int outOff);
	int finish(byte[] out,int out_off);
	
	int mapIndex(int input);
	
}
