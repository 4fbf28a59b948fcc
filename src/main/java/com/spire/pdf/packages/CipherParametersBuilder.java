/*
 * Collects byte-array blocks keyed by integer offset and turns them into an ErrorMessages23
 * through build. Blocks come from copying an existing instance, from the fixed-offset with methods
 * or from setBlock directly. Every path fills the same map, and every path except the copying
 * constructor validates through setBlock.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class CipherParametersBuilder
{
	private Map blocks = new HashMap();
	
	public CipherParametersBuilder withLocalizedDate(Date date, Locale locale, String name, String mail)
	{
		try
		{
			// Writes the date, a space, the name, a space and the mail as bytes. The writer is
			// closed before toByteArray so its buffered characters reach the buffer. The result
			// goes to OFFSET_8, the slot that withSecondBlock and withDate also fill, so whichever
			// is called last wins.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			OutputStreamWriter writer = new OutputStreamWriter(buffer, "");

			writer.write(new SimpleDateFormat(FontDescriptorFactory.xorDecode(""), locale).format(date));
			writer.write(" ");
			writer.write(name);
			writer.write(" ");
			writer.write(mail);
			writer.close();
			return this.setBlock(ErrorMessages23.OFFSET_8, buffer.toByteArray());
		}
		catch(IOException e)
		{
			throw new IllegalStateException(ResourceStrings.decode("") + e);
		}
	}
	
	public CipherParametersBuilder(ErrorMessages23 copy)
	{
		// Copies each entry into this builder's own map, so later setBlock calls leave the source
		// instance's map unchanged, although the byte arrays themselves are shared.
		for(Iterator iterator = ErrorMessages23.entriesOf(copy).keySet().iterator(); iterator.hasNext();)
		{
			Integer offset = (Integer)iterator.next();
			blocks.put(offset, ErrorMessages23.entriesOf(copy).get(offset));
		}
	}
	
	public CipherParametersBuilder withFirstBlock(byte[] block)
	{
		return setBlock(ErrorMessages23.OFFSET_0, block);
	}

	/**
	 * Sets the fifth data block.
	 */
	public CipherParametersBuilder withFifthBlock(byte[] block)
	{
		return setBlock(ErrorMessages23.OFFSET_20, block);
	}
	
	/**
	 * Sets the fourth data block.
	 */
	public CipherParametersBuilder withFourthBlock(byte[] block)
	{
		return setBlock(ErrorMessages23.OFFSET_16, block);
	}
	
	public CipherParametersBuilder withDate(Date date, String name, String mail)
	{
		try
		{
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			OutputStreamWriter writer = new OutputStreamWriter(buffer, ""); 
			writer.write(new SimpleDateFormat(FontDescriptorFactory.xorDecode("")).format(date));			
			writer.write(" ");
			writer.write(name);
			writer.write(" ");
			writer.write(mail);
			writer.close();
			return this.setBlock(ErrorMessages23.OFFSET_8, buffer.toByteArray());
		}
		catch(IOException e)
		{
			throw new IllegalStateException(ResourceStrings.decode("") + e);
		}
	}
	
	public CipherParametersBuilder withSecondBlock(byte[] block)
	{
		return setBlock(ErrorMessages23.OFFSET_8, block);
	}
	
	public ErrorMessages23 build()
	{
		return new ErrorMessages23(blocks, null);
	}
	
	public CipherParametersBuilder withThirdBlock(byte[] block)
	{
		return setBlock(ErrorMessages23.OFFSET_12, block);
	}
	
	public CipherParametersBuilder()
	{
		super();
	}
	
	public CipherParametersBuilder setBlock(int offset, byte[] block)
	{
		if(block == null)
			throw new IllegalArgumentException(FontDescriptorFactory.xorDecode(""));
		// Offset 0 is always accepted, and any other offset must be above 4, below 63 and not 48,
		// so 8 passes while 2, 48 and 63 throw. A repeated offset replaces the earlier block.
		if(offset != ErrorMessages23.OFFSET_0 && (offset <= ErrorMessages23.OFFSET_4 || offset >= ErrorMessages23.OFFSET_63 || offset == ErrorMessages23.OFFSET_48))
			throw new IllegalArgumentException(ResourceStrings.decode(""));
		if(offset == ErrorMessages23.OFFSET_4)
			throw new IllegalArgumentException(FontDescriptorFactory.xorDecode(""));
		blocks.put(Integer.valueOf(offset), block);
		return this;
	}
}
