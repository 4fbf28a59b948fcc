package com.aspose.email;

/**
 * The names of the query XML as the IMAP search reads it: the same names that {@link ImapKeywords}
 * gives the writer.
 */
final class QueryXmlNames {
    private QueryXmlNames() {
    }

    /**
     * Every name is taken from ImapKeywords so that reader and writer agree. Change a name there,
     * not here.
     */
    static final String ROOT_ELEMENT = ImapKeywords.rootElement;
    static final String QUERY_ELEMENT = ImapKeywords.groupElement;
    static final String GROUP_ATTRIBUTE = ImapKeywords.operatorAttribute;
    static final String AND_GROUP = ImapKeywords.andOperator;
    static final String FIELD_ATTRIBUTE = ImapKeywords.fieldAttribute;
    static final String OPERATOR_ATTRIBUTE = ImapKeywords.comparisonAttribute;
    static final String VALUE_ATTRIBUTE = ImapKeywords.valueAttribute;
    /**
     * IGNORE_CASE_ATTRIBUTE maps to the option attribute, and GROUP_ATTRIBUTE maps to the operator
     * attribute.
     */
    static final String IGNORE_CASE_ATTRIBUTE = ImapKeywords.optionAttribute;
}
