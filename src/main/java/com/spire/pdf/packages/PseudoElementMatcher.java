/*
 * Removes every colon from a token's text, lowercases it and parses it with the PseudoElement
 * handler, writing the result into the one-slot array.
 */
package com.spire.pdf.packages;

public class PseudoElementMatcher
{
    private PseudoElementMatcher()
    {
    }
    
    public static boolean matchesPseudoElement(Token token, Integer[] pseudoElementType)
    {
        String pseudoDef = token.getText().replace(":", "").toLowerCase();
        return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(PseudoElement.class))
                .tryParse(pseudoDef, pseudoElementType);
    }
}
