/*
 * Lists the fonts stored in a TrueType collection as FontDefinition entries. getItems either opens
 * its own DataReader on the source, checks the four-character header tag and closes that reader
 * afterwards, or uses a reader given to the constructor, which it neither checks nor closes.
 * loadFonts then reads the version and the font count, and for each font reads an offset, parses
 * the font from the reader and records its font name and PostScript name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class WrappedResource implements ItemsProvider {
	private FontStreamSource source;
	private static final String emptyString= "";
	private DataReader reader = null;
	@Override
	public  FontDefinition[] getItems(){
		ArrayList list = new ArrayList();
		try
		{
			if (reader == null)
			{
				DataReader r = new DataReader(source);
				try
				{
					DataReader rr;
					String tag = (rr = r).readString(4,FieldsXmlWriter.xorString(emptyString));
					int index = StringHelper.indexOfFlag(tag, emptyString, true);
					// A tag that does not match at index 0 stops parsing with a header error
					// before any font is read.
					if (index != 0)
					{
						throw new FontParseException2("Incorrect TTC file header.");
					}
					loadFonts(list,rr);
				}
				finally
				{
					if (r != null)
					{
							r.closeStream();
					
					}
				}
			}
			else
			{
				// A supplied reader must already be past the header tag, since only loadFonts runs
				// on it.
				loadFonts(list, reader);
			}
			FontDefinition[] items = new FontDefinition[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				items[i] = (FontDefinition)list.get(i);
			}
			FontDefinition[] cache1 = items;
			return cache1;
		}
		catch (FontFormatException e)
		{
			// FontFormatException passes through unchanged; any other failure is wrapped in
			// FontParseException2 together with its cause.
			throw e;
		}
		catch (Exception e)
		{
			throw new FontParseException2("Font parsing exception", e);
		}
	}
	public WrappedResource(FontStreamSource source, DataReader reader){
		this.source = source;
		this.reader = reader;
	}
	public WrappedResource(FontStreamSource source){
		this.source = source;
	}
	private void loadFonts(ArrayList fontDefinitions,DataReader ttfReader) throws Exception {
		ttfReader.readFixed();
		// Masking treats the count as an unsigned 32-bit value, so a set high bit gives a large
		// positive count rather than a negative one.
		long count = ttfReader.readUInt32() & 0xFFFFFFFFL;
		int i=0;
	
		// each offset is read just before the font stored at it is parsed
		while(i<count)
		{
			long offset = ttfReader.readUInt32();
			FontFileSource fileDef = new CollectionFontFile(
				i,
				ConfigHolder2.getConfig().getDefaultExtension(),
				source,
				offset & 0xFFFFFFFFL);

			FontDefinition src = new FontDefinition(ConfigHolder2.getConfig(), fileDef);
			CustomFontSource font = new FontEngine().createFontWithReader(src, ttfReader);
			// The first definition only feeds the parser. It is then rebuilt with the parsed font
			// name and PostScript name, keeping the same file source with its index and offset.
			src = new FontDefinition(font.getFontName(), font.getPostScriptName(), ConfigHolder2.getConfig(), fileDef);
			msArrayList.add(fontDefinitions, src);
			i++;
		}
	}
}
