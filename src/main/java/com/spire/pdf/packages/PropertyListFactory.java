/*
 * Parses the list-style shorthand. Each token is sorted by its type into a list style type,
 * position or image property, and that property is put into the given collection. buildDefaults
 * supplies one default of each of the three properties, and newInstance makes a bare instance
 * through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PropertyListFactory extends OperatorBase3
{
	private PropertyListFactory()
    {
    }

    @Override            
    public PropertyCollection buildDefaults()
    {            
        PropertyCollection properties = new PropertyCollection();
    	
        properties.put(ListStyleProperty.createForListItem());
        properties.put(ListStylePositionProperty.createDefault());
        properties.put(ListStyleImageProperty.createDefault());
    	        
        return properties;
    }            
                                                        
    @Override
    public TokenListBase<OperatorBase4> newInstance()
    {
        return new PropertyListFactory();
    }

    public PropertyListFactory(Token contentStart, IGenericList<Token> tokens)
    {
        super(TokenType2.LIST_STYLE, contentStart, tokens);
    }    
    
    @Override
    public PropertyCollection parseTokens(IGenericList<Token> tokens, PropertyCollection properties)
    {
        for (Token token : tokens)
        {
            switch (token.getType())
            {
                case DISC:
                case CIRCLE:
                case SQUARE:
                case DECIMAL:
                case LOWER_ROMAN:
                case UPPER_ROMAN:
                    // Each property is built from the one matching token, with this shorthand's
                    // own token as its start.
                    properties.put(new ListStyleProperty(getToken(), new Token[] { token }));
                    break;

                case INSIDE:
                case OUTSIDE:
                case INHERIT:
                    // INHERIT is handled only as a position value here, so it never reaches the
                    // type or image properties.
                    properties.put(new ListStylePositionProperty(getToken(), new Token[] { token }));
                    break;

                case NONE:
                case URL:
                case LINEAR_GRADIENT:
                case RADIAL_GRADIENT:
                    properties.put(new ListStyleImageProperty(getToken(), new Token[] { token }));
                    break;
                    
                default:
                	// unsupported tokens are reported and skipped
                	try {
						throw new ParseException2(token);
					} catch (ParseException2 e) {
						e.printStackTrace();
					}
            }
        }

        return properties;
    }

}
