/*
 * Sorts the tokens of a font property into property values. Each token before a slash is tried in
 * order as a style, an operator list, a weight and then a size. Each kind is taken at most once
 * and is tracked in stateCodes. Because every builder accepts any token, the first four tokens
 * become those four values. The token after a slash becomes a SequenceParser. Every later token is
 * gathered as family text, split into names at commas, and added as one FontFamilyValue at the
 * end.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class TokenGrouper
{
	private IGenericList<Token> tokens;
	private Token propertyToken;
	private IGenericList<Integer> stateCodes;

	public TokenGrouper(Token t, IGenericList<Token> args)
	{
		propertyToken = t;
		tokens = args;
	}

	public List group()
	{
		// Reset on each call, so a kind taken in one call does not block it in the next.
		stateCodes = new List<>();

		List result = new List(); 
		
		TokenGroupState state = TokenGroupState.START;
		
		List<Token> stringState = new List<Token>();
		
		for (Token t : tokens)
		{
			// the slash itself is skipped; the next token is handled on its own
			if (t.getEncodingType() == TokenType.SLASH)
			{
				state = TokenGroupState.AFTER_SLASH;
				continue;
			}
			
			switch (state)
			{
				case AFTER_SLASH:
				{
					
					result.add(new SequenceParser(propertyToken, ArrayUtil.toList(new Token[]{t})));
					state = TokenGroupState.FAMILY;
					break;
				}
				case FAMILY:
				{
					stringState.add(t);
					break;
				}
				case STYLE:
				case WEIGHT:
				case OPERATOR_LIST:
				case START:
				{
					// This loop runs once, and each break leaves it as soon as one kind is built.
					while (true)
					{
						if (!hasStateCode(TokenGroupState.STYLE))
						{
							StyleValue styleVal = null;
							
							StyleValue[] styleValRef = { styleVal };
							boolean tmpBool = tryBuildStyleValue(t, styleValRef);
							styleVal = styleValRef[0];
							
							if (tmpBool)
							{
								stateCodes.addItem(TokenGroupState.STYLE.getCode());

								result.add(styleVal);
								state = TokenGroupState.STYLE;
								break;
							}
						}
						if (!hasStateCode(TokenGroupState.OPERATOR_LIST))
						{
							PdfOperatorList opList = null;
							
							PdfOperatorList[] opListRef = { opList };
							boolean tmpBool = tryBuildOperatorList(t, opListRef);
							opList = opListRef[0];
							
							if (tmpBool)
							{
								stateCodes.addItem(TokenGroupState.OPERATOR_LIST.getCode());

								result.add(opList);
								state = TokenGroupState.OPERATOR_LIST;
								break;
							}
						}
							
						if (!hasStateCode(TokenGroupState.WEIGHT))
						{
							FontWeightValue seq = null;
							
							FontWeightValue[] seqRef = { seq };
							boolean tmpBool = tryBuildTokenSequence(t, seqRef);
							seq = seqRef[0];
							
							if (tmpBool)
							{
								stateCodes.addItem(TokenGroupState.WEIGHT.getCode());

								result.add(seq);
								state = TokenGroupState.WEIGHT;
								break;
							}
						}
							
						if (!hasStateCode(TokenGroupState.SIZE))
						{
							FontSizeValue op = null;
							
							FontSizeValue[] opRef = { op };
							boolean tmpBool = tryBuildOperatorValue(t, opRef);
							op = opRef[0];
							
							if (tmpBool)
							{
								stateCodes.addItem(TokenGroupState.SIZE.getCode());

								result.add(op);
								// After a size, every later token that is not a slash is gathered
								// as family text.
								state = TokenGroupState.FAMILY;
								break;
							}
						}
						
						// The exception is printed rather than thrown, so grouping carries on with
						// the next token.
						if (state == TokenGroupState.START)
						{
							try {
								throw new ParseException2(t);
							} catch (ParseException2 e) {
								e.printStackTrace();
							}
						}
						break;
					}
					break;
				}
			}
		}

		if (stringState.size() != 0)
		{
			IGenericList<String> names = new List<String>();
			
			boolean firstToken = true;

			// Commas separate names, and the other tokens of a name are joined with spaces; for
			// example, Times, New, Roman, a comma and serif give the names "Times New Roman" and
			// "serif".
			for (Token t1 : stringState)
			{
				if (firstToken)
				{
					// A comma where a name should start is reported and then still added as that
					// name's text.
					if (t1.getEncodingType() == TokenType.COMMA)
					{
						try {
							throw new ParseException2(t1);
						} catch (ParseException2 e) {
							e.printStackTrace();
						}
					}
					names.addItem(t1.getText());
					firstToken = false;
				}
				else if (t1.getEncodingType() == TokenType.COMMA)
				{
					firstToken = true;
					continue;
				}
				else
				{
					names.set_Item(names.size() - 1, names.get_Item(names.size() - 1) + " " + t1.getText());
				}
			}

			if (names.size() == 0)
			{
				try {
					throw new ParseException2(propertyToken);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			}

			result.add(new FontFamilyValue(propertyToken, new FontFamilyList(names)));
		}

		return result;
	}

	private boolean hasStateCode(TokenGroupState value)
	{
		return stateCodes.containsItem(value.getCode());
	}

	/**
	 * Each try builder always succeeds by wrapping the single token together with the property
	 * token.
	 */
	private boolean tryBuildTokenSequence(Token t, FontWeightValue[] result)
	{
		result[0] = new FontWeightValue(propertyToken, ArrayUtil.toList(new Token[]{t}));
		return true;
	}

	private boolean tryBuildOperatorList(Token t, PdfOperatorList[] result)
	{
		result[0] = new PdfOperatorList(propertyToken, ArrayUtil.toList(new Token[]{t}));
		return true;
	}

	private boolean tryBuildStyleValue(Token t, StyleValue[] result)
	{
	    result[0] = new StyleValue(propertyToken, ArrayUtil.toList(new Token[]{t}));
	    return true;
	}

	private boolean tryBuildOperatorValue(Token t, FontSizeValue[] result)
	{
		result[0] = new FontSizeValue(propertyToken, ArrayUtil.toList(new Token[]{t}));
		return true;
	}

	
}
