package com.spire.pdf.packages;

/// <summary>
/// Converter able to convert to and from <see cref="WhiteSpaceMode"/> and string.
/// </summary>
public class WhiteSpaceConverter extends BaseConverter<WhiteSpaceMode>
{
    /// <summary>
    /// The known values, in mode order.
    /// </summary>
    private final static StringIndex COLLAPSE_VALUE = new StringIndex("collapse","preserve","preserve-breaks" );

    /// <summary>
    /// Format the specified data to its string representation.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <returns>A string representing the type.</returns>
    @Override
    public String format(WhiteSpaceMode data)
    {
    	switch (data)
        {
            case COLLAPSE:
                return "collapse";
            case PRESERVE:
            	return "preserve";
            case PRESERVE_BREAKS:
            	return "preserve-breaks";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    /// <summary>
    /// Try read the <see cref="WhiteSpaceMode"/> from the specified encoded token.
    /// </summary>
    /// <param name="token">The token containing the encoded data..</param>
    /// <param name="value">The function result.</param>
    /// <returns>True if the value could be read, otherwise False</returns>
    @Override
    public boolean tryParseToken(Token token, WhiteSpaceMode[] value)
    {
    	switch (token.getEncodingType())
        {
            case COLLAPSE_TOKEN:
                value[0] = WhiteSpaceMode.COLLAPSE;
                break;
            case PRESERVE_TOKEN:
            	value[0] = WhiteSpaceMode.PRESERVE;
                break;
            case PRESERVE_BREAKS_TOKEN:
            	value[0] = WhiteSpaceMode.PRESERVE_BREAKS;
                break;
            default:
                value[0] = WhiteSpaceMode.COLLAPSE;
                return false;
        }
        return true;
    }

    /// <summary>
    /// Try parse the <see cref="WhiteSpaceMode"/> from the specified source.
    /// </summary>
    /// <param name="source">The source value..</param>
    /// <param name="value">The function result.</param>
    /// <returns>True if the value could be parsed</returns>
    @Override
    public boolean tryParseString(String source, WhiteSpaceMode[] value)
    {
    	switch (COLLAPSE_VALUE.indexOf(source.toLowerCase()))
        {
            case 0: value[0] = WhiteSpaceMode.COLLAPSE; return true;
            case 1: value[0] = WhiteSpaceMode.PRESERVE; return true;
            case 2: value[0] = WhiteSpaceMode.PRESERVE_BREAKS; return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
