package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A property whose value is a list of names or none, none unless set: the value ModelQueries2.findFormFields reads.
 */
public class FormFieldDefaults extends TokenListBase<ValueList4> {
    private FormFieldDefaults() {
    }

    public FormFieldDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FORM_FIELDS, token, tokens);
    }

    public FormFieldDefaults(ValueList4 value) {
        super(TokenType2.FORM_FIELDS, value);
    }

    public static FormFieldDefaults ofDefault() {
        // The default is an empty list, the value none.
        return new FormFieldDefaults(ValueList4.createEmpty());
    }

    @Override
    public ValueList4 parseValues(IGenericList<Token> tokens) {
        // All the tokens go into the list as given; the property's own token is not used.
        return new ValueList4(tokens);
    }

    @Override
    public TokenListBase<ValueList4> newInstance() {
        return new FormFieldDefaults();
    }
}
