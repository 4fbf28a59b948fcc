/*
 * Wraps a PointMapping so that each index argument is first passed through a ColorSpaceMap before
 * being forwarded to the wrapped mapping, whose result is returned unchanged. For the
 * single-argument methods the mapped index replaces the caller's. combine and xorWords map only
 * their second argument. toString lists, for each of componentCount indices, the index and its
 * mapped value.
 */
package com.spire.pdf.packages;

public class CharMappingReader extends ColorFilter3
{

	public static PointMapping wrap(PointMapping source,
			ColorSpaceMap charMap)
	{
		// Factory form of the constructor; the base class keeps source and charMap, which every
		// override reads.
		return new CharMappingReader(source, charMap);
	}

	@Override
	public int mapIndex(int char1)
	{
		return source.mapIndex(charMap.map(char1));
	}

	@Override
	public ColorOutput applyTo(ColorOutput target, int char1)
	{
		return source.applyTo(target, charMap.map(char1));
	}

	@Override
	public int getIndex(int char1)
	{
		return source.getIndex(charMap.map(char1));
	}

	@Override
	public int shiftRight(int char1)
	{
		return source.shiftRight(charMap.map(char1));
	}

	@Override
	public int combine(int char1, int char2)
	{
		// Only char2 goes through the map; char1 reaches the source unchanged, so with map(5) = 9,
		// combine(5, 5) forwards (5, 9).
		return source.combine(char1, charMap.map(char2));
	}

	@Override
	public int shiftLeft(int char1)
	{
		return source.shiftLeft(charMap.map(char1));
	}

	@Override
	public int readWord(int char1)
	{
		return source.readWord(charMap.map(char1));
	}

	public CharMappingReader(PointMapping source, ColorSpaceMap charMap)
	{
		super(source, charMap);
	}

	@Override
	public int substitute(int char1)
	{
		return source.substitute(charMap.map(char1));
	}

	@Override
	public int xorWords(int char1, int char2)
	{
		// Same split as combine: the first argument is forwarded as given, only the second is
		// mapped.
		return source.xorWords(char1, charMap.map(char2));
	}

	@Override
	public int mixWord(int char1)
	{
		return source.mixWord(charMap.map(char1));
	}

	@Override
	public int lookupSbox(int char1)
	{
		return source.lookupSbox(charMap.map(char1));
	}

	@Override
	public ColorOutput applyInverseTo(ColorOutput target, int char1)
	{
		return source.applyInverseTo(target, charMap.map(char1));
	}

	@Override
	public String toString()
	{
		// The header is followed by componentCount, so the output starts with the number of
		// entries listed below.
		StringBuilder sb = new StringBuilder(StringConstants.get(""))
				.append(componentCount);
		// Loops over indices 0 to componentCount - 1; a count of zero yields just the header and
		// the closing text.
		for (int i = 0; i < componentCount; i++)
		{
			// one entry per index: the index followed by its mapped value
			StringBuilder line = StringBuilderUtils.append(StringBuilderUtils.append(
					StringBuilderUtils.append(sb, NewLine),
					ResourceStrings.decode("")).append(i),
					StringConstants.get(""));
			StringBuilderUtils.append(line.append(charMap.map(i)), "");
		}

		return StringBuilderUtils.append(sb, "").toString();
	}
}
