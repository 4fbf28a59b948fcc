/*
 * Operand backed by a file path. It counts as having data only when the path names an existing
 * file, and both its length and its stream come from that file.
 */
package com.spire.pdf.packages;

public class StringOperand extends FontData 
{
	private String text;
	
	private Byte[] bytesValue;
	
	public StringOperand(String text) 
	{
		this.text = text;
	}
	
	public StringOperand(Byte[] bytesValue) 
	{
		this.bytesValue = bytesValue;
	}
	
	public String getText() 
	{
		return text;
	}

	@Override
	public boolean hasData() 
	{
		if (getText() == null) return false;
		
		return FileHelper.isExistingFile(getText());
	}

	@Override
	public int getLength() 
	{
		if(!hasData())
		{
			return 0;
		}
		
		LocalFileSource doc = new LocalFileSource(getText());
		
		// The cast to int keeps only the low 32 bits of the file length, so files of 2^31 bytes or
		// more do not report their true size.
		int size = (int) doc.length2();
		
		return size;
	}
	
	@Override
	public StreamBase openStream() 
	{
		// Opens the path without checking hasData first.
		return FileHelper.openRead(this.getText());
	}

}
