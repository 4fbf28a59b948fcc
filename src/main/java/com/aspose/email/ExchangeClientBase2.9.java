package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentComparisonType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentModeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainsExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExistsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.internal.runtime.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OrType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import java.util.Iterator;

abstract class ExchangeClientBase2 extends EWSClient {
    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;
    private boolean initialized;
    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

    private static final PathToUnindexedFieldType dateTimeReceivedPath = toFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);

    SearchExpressionType toSearchExpression(QueryNode qn) {
        if (qn == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

        SearchExpressionType expr = null;
        QueryNode cqn;

        if (qn.getAttributes() != null) {
            if (qn.getAttributes().get(ImapKeywords.logicalOperator) != null) {
                String operation = qn.getAttributes().get(ImapKeywords.logicalOperator).getValue();
                List expressions = new List();

                if (ImapKeywords.andOperator.equals(operation)) {
                    expr = new AndType();
                    Iterator qsn = qn.getChildNodes().iterator();

                    while (qsn.hasNext()) {
                        cqn = (QueryNode) qsn.next();

                        expressions.addItem(toSearchExpression(cqn));
                    }

                    ((AndType)expr).setItems((SearchExpressionType[]) expressions.toArray(new SearchExpressionType[0]));
                }
                if ("".equals(operation)) {
                    expr = new OrType();
                    Iterator qsn = qn.getChildNodes().iterator();

                    while (qsn.hasNext()) {
                        cqn = (QueryNode) qsn.next();
                        expressions.addItem(toSearchExpression(cqn));
                    }

                    ((OrType)expr).setItems((SearchExpressionType[]) expressions.toArray(new SearchExpressionType[0]));
                }
            }
            else if (qn.getAttributes().get(ImapKeywords.field) != null) {
                expr = buildComparisonExpression(qn);

                if (expr == null)
                    throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }
        }

        return expr;
    }

    private SearchExpressionType buildComparisonExpression(QueryNode qn)
{
    if (qn == null)
        throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

    if (qn.getAttributes() != null) {
        String fieldName = StringHelper.Empty;
        String operation = StringHelper.Empty;
        String value = StringHelper.Empty;
        boolean ignoreCase = true;

        if (qn.getAttributes().get(ImapKeywords.ignoreCase) != null) {
            boolean[] parsed = {ignoreCase};
            com.aspose.email.internal.numerics.BoolConverter.tryParse(qn.getAttributes().get(ImapKeywords.ignoreCase).getValue(), parsed);
            ignoreCase = parsed[0];
        }
        if (qn.getAttributes().get(ImapKeywords.field) != null)
            fieldName = qn.getAttributes().get(ImapKeywords.field).getValue();
        if (qn.getAttributes().get(ImapKeywords.operation) != null)
            operation = qn.getAttributes().get(ImapKeywords.operation).getValue();
        if (qn.getAttributes().get(ImapKeywords.value) != null)
            value = qn.getAttributes().get(ImapKeywords.value).getValue();

        if (StringHelper.isNullOrEmpty(fieldName) || StringHelper.isNullOrEmpty(operation))
            return null;

        // String fields
        switch (nameTable.indexOf(fieldName)) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 48:
                return buildStringFieldExpression(fieldName, operation, value,
                                ignoreCase);
            // Date fields
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 47:
                DateTime d = DateTime.parse(value, com.aspose.email.internal.m.CultureProvider.getFormatProvider())
                                     .Clone();
                int dateTimeSpecified = value.length() > 12 ? 1 : 0;

                return buildDateExpression(fieldName, operation, d.Clone(),
                                dateTimeSpecified);
            // Boolean flags
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                return buildCalendarFlagExpression(fieldName, operation, value);
            case 35:
                return createTaskStatusExpression(fieldName, operation, value);
            case 36:
                return buildItemSizeExpression(fieldName, operation, value);
        }

        if (StringHelper.startsWith(fieldName, ExtendedPropertiesComparisonField.prefix)) {
            String b64propDescriptor = WebEncoder.decodeEntities(StringHelper.replace(fieldName, ExtendedPropertiesComparisonField.prefix, ""));
            byte[] propDescriptorBytes = com.aspose.email.internal.numerics.Base64Utils.fromBase64(b64propDescriptor);
            PropertyDescriptor descr = PropertyDescriptor.parse(EncodingProvider.getEncoding().getString(propDescriptorBytes));
            PathToExtendedFieldType xpath = toExtendedFieldType(descr);

            if (MailConstants.headerNameF.equals(operation)) {
                ExistsType existsPart = new ExistsType();
                existsPart.setItem(ObjectFactory.getFactoryPath(xpath));

                if (StringDecoder.decode(new byte[]{}).equals(value))
                    return existsPart;
                NotType notPart = new NotType();
                notPart.setItem(existsPart);
                return notPart;
            }

            switch (descr.getDataType()) {
                case 2 /* Int16 */:
                case 3 /* Int32 */:
                case 4 /* Float */:
                case 5 /* Double */:
                case 20 /* Int64 */:
                    return buildRelationalExpression(xpath, operation, value);
                case 11 /* Boolean */:
                    return buildBooleanExpression(xpath, operation, value);
                /* string types */
                case 30 /* String8 */:
                case 31 /* Unicode string */:
                    return buildContainsExpression(xpath, operation, value,
                                ignoreCase);

                case 258 /* Binary */:
                    return buildIsEqualOrNotEqual(xpath, operation, value);

                case 64 /* SystemTime */:
                    DateTime d = DateTime.parse(value, com.aspose.email.internal.m.CultureProvider.getFormatProvider())
                                         .Clone();

                    int dateTimeSpecified = value.length() > 12 ? 1 : 0;
                    return buildDateExpression(xpath, operation, d.Clone(),
                                dateTimeSpecified);
                default:
                    throw new AsposeNotSupportedException();
            }
        }

        throw new InvalidOperationException(
                StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
    }
    return null;
}

    private SearchExpressionType buildItemSizeExpression(String fieldName,
            String operator, String value) {
    PathToUnindexedFieldType path = new PathToUnindexedFieldType();

    switch (nameTable.indexOf(fieldName)) {
        case 36:
            path.setFieldURI(UnindexedFieldURIType.ITEM_SIZE);
            return buildRelationalExpression(path, operator, value);
        default:
            break;
    }
    throw new InvalidOperationException(
            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
}

    private SearchExpressionType buildRelationalExpression(
            BasePathToElementType ce, String operator, String value) {
    ConstantValueType cv = new ConstantValueType();
    cv.setValue(value);

    FieldURIOrConstantType fc = new FieldURIOrConstantType();
    fc.setItem(cv);

    // Ordering operators use the IsLessThan/IsGreaterThan types, equality goes through IsEqualTo
    switch (nameTable.indexOf(operator)) {
        case 37 /* LesserThan */:
            IsLessThanType icm = new IsLessThanType();
            icm.setItem(ce);
            icm.setFieldURIOrConstant(fc);

            return icm;

        case 38 /* LesserThanOrEqualTo */:
            IsLessThanOrEqualToType ilt = new IsLessThanOrEqualToType();
            ilt.setItem(ce);
            ilt.setFieldURIOrConstant(fc);
            return ilt;

        case 39 /* GreaterThan */:
            IsGreaterThanType igt = new IsGreaterThanType();
            igt.setItem(ce);
            igt.setFieldURIOrConstant(fc);

            return igt;

        case 40 /* GreaterThanOrEqualTo */:
            IsGreaterThanOrEqualToType igte = new IsGreaterThanOrEqualToType();
            igte.setItem(ce);
            igte.setFieldURIOrConstant(fc);

            return igte;

        case 41 /* Equals */:
            return buildEqualityExpression(operator, ce, fc);

        case 42 /* NotEquals */:
            return negateOrCompare(null, operator, ce, fc);
    }

    throw new AsposeNotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operator}));
}

    private SearchExpressionType negateOrCompare(SearchExpressionType expression,
        String operator, BasePathToElementType ce, FieldURIOrConstantType fc) {
        if (expression == null)
            return buildEqualityExpression(operator, ce, fc);
        else {
            NotType not = new NotType();
            not.setItem(expression);

            return not;
        }
    }


    private SearchExpressionType buildEqualityExpression(String operation, BasePathToElementType path, FieldURIOrConstantType constant) {
        IsEqualToType isEqual = new IsEqualToType();
        isEqual.setItem(path);
        isEqual.setFieldURIOrConstant(constant);
        return "=".equals(operation)
                ? isEqual : negateOrCompare(isEqual, operation, path, constant);
    }


    private SearchExpressionType buildCalendarFlagExpression(String fieldName,
            String operator, String value) {
        PathToUnindexedFieldType path = new PathToUnindexedFieldType();

        switch (nameTable.indexOf(fieldName)) {
            case 27:
                path
                   .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_RECURRING);
                break;
            case 28:
                path
                       .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_CANCELLED);
                break;
            case 29:
                path
                       .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ORGANIZER);
                break;
            case 30:
                path
                   .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ALL_DAY_EVENT);
                break;
            case 31:
                path
                       .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_MEETING);
                break;
            case 32:
                path
                       .setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
                break;
            case 33:
                path.setFieldURI(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
                break;
        case 34:
            path
                   .setFieldURI(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
            break;
        default:
            throw new InvalidOperationException(
                    StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
    }

    return buildBooleanExpression(path, operator, value);
}

    private SearchExpressionType buildBooleanExpression(BasePathToElementType e,
                                                        String operator, String value) {
    ConstantValueType cv = new ConstantValueType();

    cv.setValue(
        StringHelper.equals(StringDecoder.decode(new byte[]{}), value, StringComparisonProvider.getDefault())
        ? "1" : "0");

    switch (nameTable.indexOf(operator)) {
    case 41 /* Equals */:
        IsEqualToType isEqual = new IsEqualToType();
        isEqual.setItem(e);

        FieldURIOrConstantType fc = new FieldURIOrConstantType();
        fc.setItem(cv);
        isEqual.setFieldURIOrConstant(fc);
        return isEqual;

    default:
            break;
    }

    throw new NotSupportedException(
            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operator}));
}

    private SearchExpressionType buildIsEqualOrNotEqual(BasePathToElementType e,
            String operator, String value) {
    ConstantValueType cv = new ConstantValueType();

    cv.setValue(value);

    FieldURIOrConstantType fc = new FieldURIOrConstantType();
    fc.setItem(cv);

    switch (nameTable.indexOf(operator)) {
        case 41 /* Equals */:
            IsEqualToType isEqual = new IsEqualToType();
            isEqual.setItem(e);

            isEqual.setFieldURIOrConstant(fc);
            return isEqual;

        case 42 /* NotEquals */:
            isEqual = new IsEqualToType();
            isEqual.setItem(e);
            isEqual.setFieldURIOrConstant(fc);

            NotType not = new NotType();
            not.setItem(isEqual);

            return not;
    }

    throw new AsposeNotSupportedException("Operation '{0}' is not supported",
            operator);
}

    private SearchExpressionType buildStringFieldExpression(String fieldName,
            String operator, String value, boolean ignoreCase) {
    PathToUnindexedFieldType path = new PathToUnindexedFieldType();

    switch (nameTable.indexOf(fieldName)) {
        case 10:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_START_TIME_ZONE_ID);
            break;

        case 11:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_END_TIME_ZONE_ID);
            break;

        case 12:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_LOCATION);
            break;

        case 13:
            path
                   .setFieldURI(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
            break;

        case 14:
            path.setFieldURI(UnindexedFieldURIType.ITEM_DISPLAY_TO);
            break;

        case 15:
            path.setFieldURI(UnindexedFieldURIType.ITEM_BODY);
            break;

        case 16:
            path.setFieldURI(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
            break;

        case 17:
            path.setFieldURI(UnindexedFieldURIType.ITEM_BODY);
            break;

        case 18:
            path.setFieldURI(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
            break;

        case 19:
            path.setFieldURI(UnindexedFieldURIType.MESSAGE_FROM);
            break;

        case 20:
            path.setFieldURI(UnindexedFieldURIType.ITEM_SUBJECT);
            break;

        case 21:
            path.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
            break;

        case 48:
            path.setFieldURI(UnindexedFieldURIType.PERSONA_DISPLAY_NAME);
            break;

        default:
            throw new InvalidOperationException(
                    StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
    }

    return buildContainsExpression(path, operator, value, ignoreCase);
}

    private SearchExpressionType buildContainsExpression(BasePathToElementType e,
            String operator, String value, boolean ignoreCase) {
    ConstantValueType cv = new ConstantValueType();
    cv.setValue(value);

    switch (nameTable.indexOf(operator)) {
        case 41 /* Equals */:
            ContainsExpressionType fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ignoreCase
                                                      ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                      : ContainmentComparisonType.EXACT);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            return fullMatch;

        case 42 /* NotEquals */:
            fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ignoreCase
                                                      ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                      : ContainmentComparisonType.EXACT);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            NotType not = new NotType();
            not.setItem(fullMatch);

            return not;

        case 43 /* Contains */:
            ContainsExpressionType contains = new ContainsExpressionType();
            contains.setItem(ObjectFactory.getFactoryPath(e));
            contains.setConstant(cv);
            contains
                    .setContainmentComparison(ignoreCase
                                                       ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                       : ContainmentComparisonType.EXACT);
            contains.setContainmentMode(ContainmentModeType.SUBSTRING);

            return contains;

        case 44 /* NotContains */:
            contains = new ContainsExpressionType();
            contains.setItem(ObjectFactory.getFactoryPath(e));

            contains.setConstant(cv);
            contains
                    .setContainmentComparison(ignoreCase
                                                       ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                       : ContainmentComparisonType.EXACT);
            contains.setContainmentMode(ContainmentModeType.SUBSTRING);

            not = new NotType();
            not.setItem(contains);

            return not;

        case 45 /* IsNull */:

            cv.setValue(StringHelper.Empty);
            fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            return fullMatch;

        case 46 /* IsNotNull */:
            cv.setValue(StringHelper.Empty);

            fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            not = new NotType();
            not.setItem(fullMatch);

            return not;
    }

    throw new NotSupportedException(
            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operator}));
}

    private SearchExpressionType buildDateExpression(String fieldName,
            String operator, DateTime value, int dateTimeSpecified) {
    PathToUnindexedFieldType path = new PathToUnindexedFieldType();

    switch (nameTable.indexOf(fieldName)) {
        case 22:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_START);
            break;

        case 23:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_ORIGINAL_START);
            break;

        case 24:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_END);
            break;

        case 25:
            path.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
            break;

        case 26:
            path.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
            break;

        case 47:
            path.setFieldURI(UnindexedFieldURIType.PERSONA_CREATION_TIME);
            break;

        default:
            break;
    }

    return buildDateExpression(path, operator, value.Clone(),
            dateTimeSpecified);
}
}
