package com.aspose.email;

/**
 * The names of the query XML that {@link MailQuery} writes and the IMAP, Exchange and PST searches
 * read, and the IMAP SEARCH keys (RFC 3501) the IMAP search is built from.
 */
final class ImapKeywords {
    private ImapKeywords() {
    }

    // The query XML: a root element holding group elements; a group joins its children with its
    // operator, a leaf compares a field with a value.
    static final String rootElement = "MailQuery";
    /**
     * The aliases all hold the same string, so the writer and the readers of the XML agree
     * whichever name they use.
     */
    static final String rootElementName = rootElement;
    static final String queryRoot = rootElement;
    static final String rootElementNamespace = "";
    static final String namespaceUri = rootElementNamespace;
    static final String groupElement = "Group";
    static final String queryItem = groupElement;

    static final String operatorAttribute = "Operator";
    /**
     * Five names for one attribute. Changing this string changes the operator attribute for every
     * alias.
     */
    static final String operationAttribute = operatorAttribute;
    static final String logicalOperator = operatorAttribute;
    static final String LOGICAL_OPERATOR = operatorAttribute;
    static final String JOIN_OPERATOR = operatorAttribute;
    static final String andOperator = "And";
    /**
     * The And operator name, used as the default operation.
     */
    static final String defaultOperation = andOperator;

    static final String fieldAttribute = "Field";
    static final String field = fieldAttribute;
    static final String PROPERTY = fieldAttribute;
    static final String PROPERTY_NAME = fieldAttribute;
    static final String nameAttribute = fieldAttribute;

    static final String comparisonAttribute = "Comparison";
    static final String operation = comparisonAttribute;
    static final String OPERATOR = comparisonAttribute;

    static final String valueAttribute = "Value";
    static final String value = valueAttribute;
    static final String VALUE = valueAttribute;

    static final String optionAttribute = "IgnoreCase";
    static final String ignoreCase = optionAttribute;
    static final String IGNORE_CASE = optionAttribute;
    /**
     * A separate attribute name, not an alias of IgnoreCase.
     */
    static final String MATCH_CASE = "MatchCase";

    // IMAP SEARCH keys
    static final String NOT = "NOT";
    static final String SINCE = "SINCE";
    static final String BEFORE = "BEFORE";
    /**
     * SENTSINCE and SENTBEFORE are this prefix joined to SINCE and BEFORE.
     */
    static final String SENT_PREFIX = "SENT";
    static final String SENT_SINCE = "SENTSINCE";
    static final String SENT_BEFORE = "SENTBEFORE";
    /**
     * LARGER and SMALLER take a size in octets (RFC 3501).
     */
    static final String LARGER = "LARGER";
    static final String SMALLER = "SMALLER";
    /**
     * HEADER takes a field name and a string to find in that field.
     */
    static final String HEADER = "HEADER";
}
