package com.spire.pdf.packages;

public class CharMappingReader extends ColorFilter3
{

	public static PointMapping wrap(PointMapping source,
			CharacterMap charMap)
	{
		return new CharMappingReader(source, charMap);
	}

	@Override
	public int readMappedChar(int char1)
	{
		return source.readMappedChar(charMap.map(char1));
	}

	@Override
	public ColorOutput readMappedCharInto(ColorOutput target, int char1)
	{
		return source.readMappedCharInto(target, charMap.map(char1));
	}

	@Override
	public int peekMappedChar(int char1)
	{
		return source.peekMappedChar(charMap.map(char1));
	}

	@Override
	public int skipMappedChar(int char1)
	{
		return source.skipMappedChar(charMap.map(char1));
	}

	@Override
	public int readMappedCharUntil(int char1, int char2)
	{
		return source.readMappedCharUntil(char1, charMap.map(char2));
	}

	@Override
	public int readNextMappedChar(int char1)
	{
		return source.readNextMappedChar(charMap.map(char1));
	}

	@Override
	public int readMappedCharFast(int char1)
	{
		return source.readMappedCharFast(charMap.map(char1));
	}

	public CharMappingReader(PointMapping source, CharacterMap charMap)
	{
		super(source, charMap);
	}

	@Override
	public int peekNextMappedChar(int char1)
	{
		return source.peekNextMappedChar(charMap.map(char1));
	}

	@Override
	public int readNextMappedCharUntil(int char1, int char2)
	{
		return source.readNextMappedCharUntil(char1, charMap.map(char2));
	}

	@Override
	public int skipNextMappedChar(int char1)
	{
		return source.skipNextMappedChar(charMap.map(char1));
	}

	@Override
	public int readMappedCharAlt(int char1)
	{
		return source.readMappedCharAlt(charMap.map(char1));
	}

	@Override
	public ColorOutput readMappedCharAltInto(ColorOutput target, int char1)
	{
		return source.readMappedCharAltInto(target, charMap.map(char1));
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(StringConstants.get(""))
				.append(length);
		for (int i = 0; i < length; i++)
		{
			// one entry per index: the index followed by its mapped value
			StringBuilder line = StringBuilderUtils.append(StringBuilderUtils.append(
					StringBuilderUtils.append(sb, prefix),
					ResourceStrings.decode("")).append(i),
					StringConstants.get(""));
			StringBuilderUtils.append(line.append(charMap.map(i)), "");
		}

		return StringBuilderUtils.append(sb, "").toString();
	}
}
