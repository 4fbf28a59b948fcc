/*
 * Matches an element by its 1-based position among its siblings. The constructor expects exactly
 * one argument of an accepted kind, and only prints a ParseException2 stack trace when it is not.
 * matchesNth compiles that argument once into compiledValue. It then compares an integer directly,
 * accepts anything for a match-all expression, or otherwise evaluates the expression with the
 * position bound and requires a non-negative whole result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * CSS nth selector.
 */
public class NthSelector extends PdfOperator2
{
    private Expression compiledValue;

    public NthSelector(Token token, IGenericList<Token> arguments)
    {
        super(token, arguments);
        if (arguments.size() != 1)
        {
            try
            {
                throw new ParseException2(token);
            }
            catch (ParseException2 e)
            {
                e.printStackTrace();
            }
        }
        Token fa;
        if ((fa = arguments.get_Item(0)).getEncodingType() != TokenType.NTH_ARGUMENT && !StringHelper
            .equalsWithMode(fa.getText(), "", (short) 5)
            && !StringHelper.equalsWithMode(fa.getText(), Messages7.getMessage(""), (short) 5)
            && !StringHelper.equalsWithMode(fa.getText(), MessageStrings.decode(""), (short) 5))
        {
            try
            {
                throw new ParseException2(token);
            }
            catch (ParseException2 e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Always counts all siblings from the start.
        return matchesNth(context.getElement(), NthType.CHILD,
            NthDirection.FROM_START);
    }

    public boolean matchesNth(XmlElement element, NthType nthType, NthDirection direction)
    {
        // A missing or non-element parent leaves no sibling list to count, so the result is false.
        if (element.getParentNode() == null || element.getParentNode().getNodeType() != ItemType2
            .ELEMENT)
        {
            return false;
        }
        // Compiled on the first call and reused, so later changes to the argument names are not
        // seen.
        if (compiledValue == null)
        {
            compiledValue = ExpressionParser2.parseReversedExpression(StringHelper
                .equalsWithMode(getArgNames()[0], Messages7.getMessage(""), (short) 5)
                    ? MessageStrings.decode("")
                    : StringHelper.equalsWithMode(getArgNames()[0], Messages7.getMessage(""), (short) 5)
                        ? MessageStrings.decode("")
                        : getArgNames()[0]);
        }
        int x = nthIndex(element, nthType, direction);
        if (compiledValue instanceof IntegerValue)
        {
            return x == compiledValue.asInt();
        }
        if (compiledValue instanceof MatchAllExpression)
        {
            return true;
        }
        // The position is bound under a named value for evaluation; a result of 2.0 matches, while
        // 2.5 or -1 does not.
        NamedValue4 vr = new NamedValue4("", x);
        double y;
        if ((y = compiledValue.evaluate(vr)) < 0)
        {
            return false;
        }
        return y - (int) y == 0;
    }

    /**
     * Counts from 1, stepping over previous siblings for FROM_START or next siblings otherwise.
     * CHILD counts every sibling node, and OF_TYPE counts only those whose prefix equals the
     * element's. An element with two earlier siblings gets 3 under CHILD.
     */
    private static int nthIndex(XmlElement element, NthType nthType, NthDirection direction)
    {
        XmlNode2 k = null;
        int pos = 1;
        XmlNode2 n = element;
        if (direction == NthDirection.FROM_START)
        {
            for (; (k = n).getPreviousSibling() != null; )
            {
                n = n.getPreviousSibling();
                if (NthType.CHILD == nthType)
                {
                    pos++;
                }
                else if (NthType.OF_TYPE == nthType)
                {
                    if (element.getPrefix().equals(n.getPrefix()))
                    {
                        pos++;
                    }
                }
            }
            return pos;
        }
        else
        {
            for (n = element.getNextSibling(); n != null; n = k.getNextSibling())
            {
                // k keeps the node just counted so the loop can step to its next sibling.
                k = n;
                if (NthType.CHILD == nthType)
                {
                    pos++;
                }
                else if (NthType.OF_TYPE == nthType)
                {
                    if (element.getPrefix().equals(n.getPrefix()))
                    {
                        pos++;
                    }
                }
            }
            return pos;
        }
    }
}
