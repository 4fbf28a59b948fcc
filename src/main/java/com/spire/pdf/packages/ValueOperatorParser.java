/*
 * Parses the tokens of a font property into a PropertyCollection. If the first token parses as a
 * system font keyword, the family, size, italic style and bold weight come from a preset font.
 * Otherwise the tokens are handed to TokenGrouper, and each resulting item is put into the
 * collection. buildDefaults gives the family, size, style and weight values to start from.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueOperatorParser
	extends OperatorBase3
{
	/**
	 * Used here only by newInstance to make an empty instance.
	 */
	private ValueOperatorParser() { }

	public ValueOperatorParser(Token t, IGenericList<Token> children)
	{
		super(TokenType2.FONT, t, children);
	}


	@Override
	public PropertyCollection buildDefaults()
    {
        PropertyCollection props = new PropertyCollection();
        props.put(FontFamilyValue.createDefault());
        props.put(FontSizeValue.createDefault());
        props.put(StyleValue.createEmpty());
        props.put(FontWeightValue.createDefault());
        return props;
    }

	@Override
	public TokenListBase<OperatorBase4> newInstance()
    {
        return new ValueOperatorParser();
    }

	@Override
	public PropertyCollection parseTokens(IGenericList<Token> args, PropertyCollection result)
    {
        // An empty token list is thrown as ParseException2 rather than printed.
        if (args.size() == 0)
        	throw new ParseException2(getToken());

        Token arg1 = args.get_Item(0);
        
        SystemFontKeyword value = null;
        
        // Try to match a system font keyword
        SystemFontKeyword[] valueRef = { value };
        boolean tmpBool = new ObjectParser2<>().tryParse(arg1, valueRef);
        value = valueRef[0];

        if (tmpBool)
        {
            // System font for the keyword
            FontMatch fontMatch = null;
            PropertyCollection result2 = result;
            // Each of the six listed keywords picks its own preset font.
            switch (value)
            {
                case ICON: { fontMatch = FontFactory.createFontA(); break; }

                case MESSAGE_BOX: { fontMatch = FontFactory.createFontH(); break; }

                case STATUS_BAR: { fontMatch = FontFactory.createFontF(); break; }

                case CAPTION: { fontMatch = FontFactory.createFontB(); break; }
                                         
                case MENU: { fontMatch = FontFactory.createFontE(); break; }
                                          
                case SMALL_CAPTION: { fontMatch = FontFactory.createFontD(); break; }
            }

            FontFamilyList family = new FontFamilyList(ArrayUtil.toList(new Object[]{fontMatch.getFamily2().getFamilyName()}));
            result2.put(new FontFamilyValue(family));

            // The preset size is measured in points and tied to the keyword token.
            Operand2 operand = new Operand2(fontMatch.getSize(), DefaultValues2.POINTS);
            result2.put(new FontSizeValue(new TokenOperand(arg1, operand)));

            // Font style bits: 2 = italic, 1 = bold

            if ((fontMatch.getStyle() & 2) == 2)
            {
                result2.put(new StyleValue(FontStyleKind.ITALIC));
            }

            // The style bits are tested separately, so a bold italic preset adds both values,
            // while a style of 0 adds neither and leaves whatever result already held.
            if ((fontMatch.getStyle() & 1) == 1)
            {
            	result2.put(new FontWeightValue(new KeywordValue(arg1, FontWeightKind.BOLD)));
            }
        }
        else
        {
            // Parse tokens for property values
            TokenGrouper investigator = new TokenGrouper(getToken(), args);

            // The grouper's items go into the same collection the caller passed, and that
            // collection is also the one returned.
            IGenericList<PropertyItem> temp = investigator.group();

            for (PropertyItem t : temp)
            {
            	result.put(t);
            }
        }

        return result;
    }
}
