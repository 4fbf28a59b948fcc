/*
 * Constraint that matches a segment by its enabled state: a value of 1 matches enabled segments
 * and 0 matches disabled ones.
 */
package com.spire.pdf.packages;

public class PredicateTest extends SizeConstraint
{
    public PredicateTest(Token encodedText)
    {
        super(encodedText,1);
    }

    @Override
    public boolean matches(RenderStateHolder segment)
    {
        // Any other value matches nothing.
        if (getValue() == 1 && segment.isEnabled() || getValue() == 0 && !segment.isEnabled())
        {
            return true;
        }
        return false;
    }

    public PredicateTest(Token token, Token argument)
    {
        super(token,argument);
        // A value other than 0 or 1 raises ParseException2 and catches it at once, printing its
        // trace. The object is still built, and matches then returns false for every segment.
        if (getValue() != 0 && getValue() != 1)
        {
            try
            {
                throw new ParseException2(argument);
            }
            catch (ParseException2 e)
            {
                e.printStackTrace();
            }
        }
    }
}
