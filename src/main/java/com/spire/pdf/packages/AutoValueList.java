/*
 * Parses a token sequence into an AutoValue that is either the auto keyword or a numeric operand,
 * and keeps the scanned tokens in a list tagged AUTO_LIST. create seeds the list with
 * AutoValue.createAuto(). parseValues runs a TokenScanner from the current token, stores the
 * scanner's tokens as this list's tokens, and then branches on the type of the token that was
 * scanned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class AutoValueList extends TokenListBase<AutoValue> {
	
	public static AutoValueList create()
    {
        return new AutoValueList(AutoValue.createAuto());
    }
	
    public AutoValueList(Token element0, IGenericList<Token> list)
    {
        super(TokenType2.AUTO_LIST, element0, list);
    }

	@Override
    public TokenListBase<AutoValue> newInstance()
    {
        return new AutoValueList();
    }

	public AutoValueList(AutoValue element0)
    {
        super(TokenType2.AUTO_LIST, element0);
    }
	
	private AutoValueList()
    {
    }

	@Override
    public AutoValue parseValues(IGenericList<Token> list)
    {
        TokenScanner scanner = new TokenScanner(getToken(), list);

        scanner.scan();

        setTokens(scanner.getTokens());

        switch (scanner.getToken().getType())
        {
            case AUTO:
                return new AutoValue(scanner.getToken());
            default:
            {
                Operand2 operand = null;
                // A token of any type other than AUTO goes to OperandParser. tryParse returns
                // whether it succeeded and writes the operand into slot 0 of this one-element
                // holder, which is then copied back into operand.
                Operand2[] operandHolder = new Operand2[] { operand };
                boolean result = new OperandParser().tryParse(scanner.getToken(), operandHolder);
                operand = operandHolder[0];
                boolean status = result;
                if (!status)
                {
                    try {
						throw new ParseException2(scanner.getToken());
					} catch (com.spire.pdf.packages.ParseException2 e) {
						e.printStackTrace();
					}
                }

                return new AutoValue(scanner.getToken(), operand);
            }
        }
    }
}
