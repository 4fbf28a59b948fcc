package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TypeDescriptor;

/**
 * The EnumComparisonField class contain operators to evaluate comparison field which value
 * can be only enumerator.
 *
 **/
public final class EnumComparisonField extends ComparisonField {
    private final TypeDescriptor enumType;

    /**
     * Initializes a new instance of the <b>EnumComparisonField</b> class.
     *
     * @param enumType The enumerator
     * @param name The comparison field name
     * @param query The query builder
     */
    EnumComparisonField(TypeDescriptor enumType, String name, MailQueryBuilder query) {
        super(name, query);
        this.enumType = enumType;
    }

    /**
     * The method indicates that field value is equals with specified enumerator value expression
     */
    public final MailQuery equals(int enumValue) {
        return createKey(FieldName, com.aspose.email.system.Enum.getName(enumType.getType(), enumValue), "=");
    }

    /**
     * The method indicates that field value is not equal with specified
     * enumerator value expression
     */
    public final MailQuery notEquals(int enumValue) {
        return createKey(FieldName, com.aspose.email.system.Enum.getName(enumType.getType(), enumValue), "!=");
    }

    /**
     * The method indicates that field value is containing in the specified enumeration values expression.
     *
     * @param section The enumeration of values of a concrete enumerator.
     * There are cases when Message could contain any value in the enumeration.
     * @return The MailQuery object containing created expression.
     */
    public final MailQuery in(final Iterable<Integer> section) {
        if (section == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        MailQuery oldParent = null;
        for (int enumValue : section) {
            if (oldParent == null) {
                oldParent = createKey(FieldName, com.aspose.email.system.Enum.getName(enumType.getType(), enumValue), "=");
                continue;
            }
            MailQuery newParent = createKey(FieldName, com.aspose.email.system.Enum.getName(enumType.getType(), enumValue), "=");
            owner.getQueries().removeItem(oldParent);
            owner.getQueries().removeItem(newParent);
            oldParent = new MailQuery(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { oldParent, newParent, "|" }), false);
            owner.getQueries().addItem(oldParent);
        }

        if (oldParent == null) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
        }
        return oldParent;
    }

    /**
     * The method indicates that field value is not containing in the specified enumeration values expression.
     *
     * @param section The enumeration of values of a concrete enumerator.
     * There are cases when Message could contain any value that not in the enumeration.
     * @return The MailQuery object containing created expression.
     */
    public final MailQuery notIn(final Iterable<Integer> section) {
        if (section == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        MailQuery oldParent = null;
        for (int enumValue : section) {
            if (oldParent == null) {
                oldParent = createKey(FieldName, com.aspose.email.system.Enum.getName(enumType.getType(),
                                enumValue), "!=");
                continue;
            }

            MailQuery newParent = createKey(FieldName, com.aspose.email.system.Enum.getName(enumType.getType(),
                    enumValue), "!=");
            owner.getQueries().removeItem(oldParent);
            owner.getQueries().removeItem(newParent);

            oldParent = new MailQuery(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { oldParent, newParent, "&" }), false);
            owner.getQueries().addItem(oldParent);
        }

        if (oldParent == null) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
        }
        return oldParent;
    }
}
