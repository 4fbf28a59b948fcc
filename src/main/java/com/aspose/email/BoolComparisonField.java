package com.aspose.email;

/**
 * The BoolComparisonField class contains the operators that evaluate a comparison field whose
 * value is true or false.
 */
public final class BoolComparisonField extends ComparisonField {

    /**
     * Initializes a new instance of the <b>BoolComparisonField</b> class.
     *
     * @param name The comparison field name
     * @param query The query builder
     */
    BoolComparisonField(String name, MailQueryBuilder query) {
        super(name, query);
    }

    /**
     * The method indicates that the field value equals the specified value.
     *
     * @param value The value to compare with.
     * @return The MailQuery object containing the created expression.
     */
    public final MailQuery equals(boolean value) {
        return createBoolKey(value);
    }

    /**
     * The method indicates that the field value differs from the specified value.
     *
     * @param value The value to compare with.
     * @return The MailQuery object containing the created expression.
     */
    public final MailQuery notEquals(boolean value) {
        return createBoolKey(!value);
    }
}
