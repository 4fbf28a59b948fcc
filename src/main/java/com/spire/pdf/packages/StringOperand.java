package com.spire.pdf.packages;

public class StringOperand extends SourceBase 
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
	public boolean isValidText() 
	{
		if (getText() == null) return false;
		
		return FileHelper.isExistingFile(getText());
	}

	@Override
	public int intValue() 
	{
		if(!isValidText())
		{
			return 0;
		}
		
		FileInfo doc = new FileInfo(getText());
		
		int size = (int) doc.length2();
		
		return size;
	}
	
	@Override
	public StreamBase toToken() 
	{
		return FileHelper.openRead(this.getText());
	}

}
