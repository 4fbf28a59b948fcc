package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.DateFormatInfo;
import com.aspose.email.system.DateTime;

import java.util.Date;

public final class DateComparisonField extends ComparisonField {
    DateComparisonField(String fieldName, MailQueryBuilder builder) {
        super(fieldName, builder);
    }

    /**
     * Searches for emails with a date field before the specified date.
     *
     * @param date date.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery before(Date date) {
        return beforeCriteria(DateTime.fromJava(date));
    }

    MailQuery beforeCriteria(DateTime date) {
        return buildCriterion(FieldName, date.Clone(), "<", 0);
    }

    /**
     * Searches for emails with a date field before the specified date.
     *
     * @param date           date.
     * @param comparisonType Date comparison type, see {@link DateComparisonType}.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery before(Date date, int comparisonType) {
        return beforeCriteria(DateTime.fromJava(date), comparisonType);
    }

    MailQuery beforeCriteria(DateTime date, int comparisonType) {
        return buildCriterion(FieldName, date.Clone(), "<", comparisonType);
    }

    /**
     * Searches for emails with a date field earlier than or equal to
     * the specified date.
     *
     * @param date date.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery beforeOrEqual(Date date) {
        return beforeOrEqualCriteria(DateTime.fromJava(date));
    }

    MailQuery beforeOrEqualCriteria(DateTime date) {
        return buildCriterion(FieldName, date.Clone(), "<=", 0);
    }

    /**
     * Searches for emails with a date field earlier than or equal to
     * the specified date.
     *
     * @param date           date.
     * @param comparisonType Date comparison type, see {@link DateComparisonType}.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery beforeOrEqual(Date date, int comparisonType) {
        return beforeOrEqualCriteria(DateTime.fromJava(date), comparisonType);
    }

    MailQuery beforeOrEqualCriteria(DateTime date, int comparisonType) {
        return buildCriterion(FieldName, date.Clone(), "<=", comparisonType);
    }

    /**
     * Searches for emails with a date field occurring on or after the specified date.
     *
     * @param date date.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery since(Date date) {
        return sinceCriteria(DateTime.fromJava(date));
    }

    MailQuery sinceCriteria(DateTime date) {
        return buildCriterion(FieldName, date.Clone(), ">=", 0);
    }

    /**
     * Searches for emails with a date field occurring after the specified
     * date.
     *
     * @param date date.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery greater(Date date) {
        return greaterCriteria(DateTime.fromJava(date));
    }

    MailQuery greaterCriteria(DateTime date) {
        return buildCriterion(FieldName, date.Clone(), ">", 0);
    }

    /**
     * Searches for emails with a date field occurring after the specified
     * date.
     *
     * @param date           date.
     * @param comparisonType Date comparison type, see {@link DateComparisonType}.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery greater(Date date, int comparisonType) {
        return greaterCriteria(DateTime.fromJava(date), comparisonType);
    }

    MailQuery greaterCriteria(DateTime date, int comparisonType) {
        return buildCriterion(FieldName, date.Clone(), ">", comparisonType);
    }

    /**
     * Searches for emails with a date field occurring on or after the specified date.
     *
     * @param date           date.
     * @param comparisonType Date comparison type, see {@link DateComparisonType}.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery since(Date date, int comparisonType) {
        return sinceCriteria(DateTime.fromJava(date), comparisonType);
    }

    MailQuery sinceCriteria(DateTime date, int comparisonType) {
        return buildCriterion(FieldName, date.Clone(), ">=", comparisonType);
    }

    /**
     * Searches for emails with a date field occurring on the specified date.
     *
     * @param date date.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery on(Date date) {
        return onCriteria(DateTime.fromJava(date));
    }

    MailQuery onCriteria(DateTime date) {
        return buildCriterion(FieldName, date.Clone(), "=", 0);
    }

    /**
     * Searches for emails with a date field occurring on the specified date.
     *
     * @param date           date.
     * @param comparisonType Date comparison type, see {@link DateComparisonType}.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery on(Date date, int comparisonType) {
        return onCriteria(DateTime.fromJava(date), comparisonType);
    }

    MailQuery onCriteria(DateTime date, int comparisonType) {
        return buildCriterion(FieldName, date.Clone(), "=", comparisonType);
    }

    /**
     * Searches for emails with a date field that doesn't occur on the specified date.
     *
     * @param date date.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery notOn(Date date) {
        return notOnCriteria(DateTime.fromJava(date));
    }

    MailQuery notOnCriteria(DateTime date) {
        return buildCriterion(FieldName, date.Clone(), "!=", 0);
    }

    /**
     * Searches for emails with a date field that doesn't occur on the specified date.
     *
     * @param date           date.
     * @param comparisonType Date comparison type, see {@link DateComparisonType}.
     * @return <see cref="MailQuery"/>.
     */
    public final MailQuery notOn(Date date, int comparisonType) {
        return notOnCriteria(DateTime.fromJava(date), comparisonType);
    }

    MailQuery notOnCriteria(DateTime date, int comparisonType) {
        return buildCriterion(FieldName, date.Clone(), "!=", comparisonType);
    }

    private MailQuery buildCriterion(String fieldName, DateTime dt, String indicator, int comparisonType) {
        String queryDate;
        if (comparisonType == DateComparisonType.ByDate) {
            queryDate = dt.toString(StringDecoder.decode(new byte[]{}),
                    CultureHelper.fromName(StringDecoder.decode(new byte[]{})));
        } else {
            queryDate = dt.toString("", DateFormatInfo.getDefaultInfo());
            queryDate = queryDate.replace(StringDecoder.decode(new byte[]{}), "");
        }

        return createKey(fieldName, queryDate, indicator);
    }

}
