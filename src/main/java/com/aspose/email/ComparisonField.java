/*
 * Base for query fields that build MailQuery keys. Each createKey variant also records a new
 * MailQuery built from the key's text in the owner's query list before returning the key.
 * createBoolKey passes the field name, the boolean as text and MailConstants.firstHeaderName.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.BoolConverter;

public abstract class ComparisonField extends QueryField {


    protected ComparisonField(String fieldName, MailQueryBuilder queryBuilder) {
        super(fieldName, queryBuilder);
    }

    protected MailQuery createKey(String field, String value, String queryType) {
        MailQuery key = new MailQuery(field, value, queryType);
        owner.getQueries().addItem(new MailQuery(key.toString(), false));
        return key;
    }

    protected final MailQuery createKey(String field, Enum value, String queryType) {
        MailQuery key = new MailQuery(field, value.toString(), queryType);
        owner.getQueries().addItem(new MailQuery(key.toString(), false));
        return key;
    }

    final MailQuery createBoolKey(boolean value) {
        return createKey(FieldName, BoolConverter.toText(value), MailConstants.firstHeaderName);
    }
}
