package com.aspose.email;

/**
 * Represents a string field of a query: its criteria compare the field with a string.
 */
public final class StringComparisonField extends ComparisonField {
    StringComparisonField(String fieldName, MailQueryBuilder builder) {
        super(fieldName, builder);
    }

    /**
     * Searches for emails whose field contains the specified string.
     *
     * @param value string to search for.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery contains(String value) {
        // Contains and not-contains take their operator names from MailConstants.
        return createKey(FieldName, value, MailConstants.secondHeaderName);
    }

    /**
     * Searches for emails whose field does not contain the specified string.
     *
     * @param value string to search for.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery notContains(String value) {
        return createKey(FieldName, value, MailConstants.thirdHeaderName);
    }

    /**
     * Searches for emails whose field equals the specified string.
     *
     * @param value string to compare with.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery equals(String value) {
        // Equality uses the literal operators "=" and "!=". The field name and value are passed as
        // given.
        return createKey(FieldName, value, "=");
    }

    /**
     * Searches for emails whose field does not equal the specified string.
     *
     * @param value string to compare with.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery notEquals(String value) {
        return createKey(FieldName, value, "!=");
    }
}
