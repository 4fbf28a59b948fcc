/*
 * Checks, normalizes and stores a textual mail filter made of quoted conditions joined by & and |
 * inside parentheses, and turns it into an XML element tree. The public constructor runs
 * isValidQuery and then normalizeQuery, while the package-private constructors either keep the
 * text unchecked or format one field comparison. writeTo calls buildSchema, which walks the stored
 * string and opens a group element at each '(' outside quotes. At each ')' it hands the pending
 * text to addCondition, which sets the field, comparison, option and value attributes, and then
 * climbs back to the parent. Equality and toString rely only on the stored string.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.XmlAttribute;
import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.xml.QuerySchema;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 Represents a mail query used to filter messages in a mailbox.
 A query string passed to the public constructor is validated and normalized.
 */
public final  class MailQuery
{
    /**
     * When the query starts with this text, buildSchema turns the next space-separated word into a
     * root attribute of this name and skips both before parsing.
     */
    private static final String FIELD_PREFIX = MessageDecoder.decode(new byte[]{});
    /**
     * Pattern the three-argument constructor fills with the field name, the operator and the
     * value, in that order.
     */
    private static final String COMPARISON_FORMAT = MessageDecoder.decode(new byte[]{});

    /**
     * The only instance state; buildSchema replaces null with an empty string here, so writeTo
     * changes it on a query built with the no-argument constructor.
     */
    private String queryString;
    /**
     * Creates a MailQuery from a mailbox query string
     * @param queryString Mailbox query string in valid format
     */
    public MailQuery(String queryString)  { this(queryString, true); }

    /**
     * Leaves queryString null until setQueryString is called, which is how MailQueryBuilder fills
     * it with a prefixed query.
     */
    MailQuery() { }

    /**
     * With isValidate false the text is stored verbatim; MailQueryBuilder passes false for text it
     * assembles from queries it already holds.
     */
    MailQuery(String queryString, boolean isValidate)
    {
        // An empty or null string is rejected whichever path is taken.
        if (StringHelper.isNullOrEmpty(queryString))
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (!isValidate)
        {
            this.queryString = queryString;
        }
        else
        {
            // Validation runs first, so normalizeQuery only ever sees text whose parentheses
            // balance and whose count of unescaped quotes is a nonzero multiple of four.
            if (!isValidQuery(queryString))
                throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
            this.queryString = normalizeQuery(queryString);
        }
    }

    /**
     * Only the field name and the operator are required; the value may be null or empty and is
     * formatted into the string without validation.
     */
    MailQuery(String fieldName, String value, String comparsionOperator)
    {
        if (StringHelper.isNullOrEmpty(fieldName))
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(comparsionOperator))
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        queryString = StringHelper.format(COMPARISON_FORMAT, new Object[]{fieldName, comparsionOperator,
                value});
    }

    /**
     Gets the query schema object representing the mail query.
     Always returns null.
     */
    public final QuerySchema getSchema()
    {
        return null;
    }


    final void writeTo(XmlWriter writer)
    {
        if (writer == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));

        // buildSchema returns the whole buffer, so the root element has to be looked up by name
        // before its content is copied.
        QueryNode iqResult = buildSchema();
        if (iqResult != null)
        {
            QueryNode qn = iqResult.selectSingleNode(ImapKeywords.rootElement);
            // Root attributes, such as the prefix attribute set in buildSchema, go onto whatever
            // element the writer currently has open; the group tree follows as raw XML.
            for (XmlAttribute qf : (Iterable<XmlAttribute>) qn.getAttributes())
            {
                writer.writeAttributeString(qf.getName(), qf.getValue());
            }
            writer.writeRaw(qn.getInnerXml());
        }
    }

    final String getQueryString()
    {
        return queryString;
    }

    final void setQueryString(String value)
    {
        queryString = value;
    }


    /** 
     Tests for equality.
     @param other The other.
     @return The query is same
     */
    public final boolean equals(MailQuery other)
    {
        // Two queries are equal when their stored strings are equal, whatever constructor produced
        // them.
        if (ObjectEquality.referenceEquals(null, other))
            return false;
        if (ObjectEquality.referenceEquals(this, other))
            return true;
        return StringHelper.areEqual(queryString, other.queryString);
    }

    @Override
    public int hashCode()
    {
        // A constant value stays consistent with the string-based equality for every queryString,
        // including null.
        return 1;
    }

    @Override
    public String toString()
    {
        return queryString;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        // tryCast yields null for anything that is not a MailQuery, which makes the result false.
        MailQuery objQuery = ArrayHelper.tryCast(obj, MailQuery.class);
        return objQuery != null && equals(objQuery);
    }

    /**
     * Each condition must have exactly four unescaped quotes: 'field' operator 'value'. The
     * counter's position decides which check applies. For example, in ('a' = 'x') & ('b' != 'y'),
     * quotes 2 and 4 reset the buffer. Quote 3 checks the " = " between the field and the value,
     * and quote 5 checks ") & (", which becomes "&" once the parentheses are removed.
     */
    static boolean isValidQuery(String query)
    {
        ArgumentGuard.checkNotNull(query, MessageDecoder.decode(new byte[]{}));

        //check parenthesis is balanced
        int parenthesesStack = 0;
        //check quotes number is 4x
        int quoteCount = 0;

        TextBuilder tempq = new TextBuilder();
        for (int i = 0; i < query.length(); i++)
        {
            // Characters go into tempq unless they are parentheses or quotes, so tempq holds only
            // the text since the last reset.
            int c = query.charAt(i);

            switch (c)
            {
                case (int) (char) '(':
                    parenthesesStack++;
                    break;
                case (int) (char) ')':
                    parenthesesStack--;
                    if (parenthesesStack < 0)
                        return false;
                    break;
                case (int) (char) '\'':
                    // A doubled quote adds one literal quote to the text and is not counted, so it
                    // cannot end a quoted part.
                    if ((i + 1 < query.length()) && (query.charAt(i + 1) == (int) (char) '\''))
                    { //two quotes in a row stand for a single quote character
                        i++;
                        tempq.appendChar((char) c);
                        break;
                    }

                    quoteCount++;
                    //a closing quote starts a new part
                    if (quoteCount != 0 && ((quoteCount % 2 == 0) || (quoteCount % 4 == 0)))
                    {
                        tempq = new TextBuilder(StringHelper.EMPTY);
                        break;
                    }

                    //the text between two conditions has to be a logical operator
                    if (quoteCount != 1 && ((quoteCount - 1) % 4 == 0))
                    {
                        tempq.replace("(", StringHelper.EMPTY);
                        tempq.replace(")", StringHelper.EMPTY);

                        String logicalOperator = StringHelper.trim(tempq.toString());
                        if (!("&".equals(logicalOperator) || "|".equals(logicalOperator)))
                            return false;
                        tempq = new TextBuilder();
                        break;
                    }
                    // Counts 3, 7 and so on open a value, so tempq holds the operator section
                    // between the field and the value.
                    if (quoteCount != 1 && ((quoteCount - 1) % 2 == 0))
                    {
                        //here we now have a string inside the quotes.
                        //lets see what operator to check
                        String[] result = PathSplitter.split(StringHelper.trim(tempq.toString()),
                                MessageDecoder.decode(new byte[]{}));

                        // The operator section may hold at most an operator and one criteria part;
                        // a third part is tolerated only when it is empty.
                        if (result.length > 3)
                            return false;

                        if (result.length == 3 && !StringHelper.areEqual(result[2], StringHelper.EMPTY))
                            return false; //if there are 3 , then the third has to be "" empty..

                        // The operator must be one of =, !=, >, >=, <, <= or one of four
                        // MailConstants names.
                        String comparison = StringHelper.trim(result[0]);
                        if (!MailConstants.secondHeaderName.equals(comparison) && !MailConstants.fourthHeaderName.equals(comparison)
                                && !"=".equals(comparison) && !">".equals(comparison) && !">=".equals(comparison)
                                && !"<".equals(comparison) && !"<=".equals(comparison)
                                && !MailConstants.thirdHeaderName.equals(comparison)
                                && !MailConstants.fifthHeaderName.equals(comparison) && !"!=".equals(comparison))
                            return false;

                        //now check the fields
                        String criteria = result.length > 1
                                ? StringHelper.trim(StringHelper.trimEnd(
                                        StringHelper.trimStart(result[1], new char[]{}), new char[]{}))
                                : StringHelper.EMPTY;

                        // Only =, != and two of the MailConstants operators accept criteria. For
                        // any other operator, non-empty criteria make the query invalid.
                        if (!StringHelper.isNullOrEmpty(criteria) &&
                                ("=".equals(comparison) || MailConstants.secondHeaderName.equals(comparison)
                                        || MailConstants.thirdHeaderName.equals(comparison) || "!=".equals(comparison)))
                        {
                            Dictionary<String, String> fields = new Dictionary<String, String>();
                            // Criteria must parse into key/value entries that include the option
                            // key.
                            if (!parseFields(criteria, fields))
                                return false;
                            if (!fields.containsKey(ImapKeywords.optionAttribute))
                                return false;

                            String option = fields.get_Item(ImapKeywords.optionAttribute);
                            if (option == null)
                                option = StringHelper.EMPTY;

                            // The option value has to match one of two fixed patterns; a missing
                            // value is tested as an empty string.
                            if (!StringHelper.matches(option, MessageDecoder.decode(new byte[]{}),
                                    CodePageUtils.getDefaultSize())
                                    && !StringHelper.matches(option, MessageDecoder.decode(new byte[]{}),
                                    CodePageUtils.getDefaultSize()))
                                return false;
                        }
                        else if (!StringHelper.areEqual(criteria, StringHelper.EMPTY))
                        {
                            return false;
                        }

                        tempq = new TextBuilder();
                    }
                    break;
                default:
                    tempq.appendChar((char) c);
                    break;
            }
        }
        //any unbalanced?
        if ((parenthesesStack != 0) || ((quoteCount == 0) || (quoteCount % 4 != 0)))
            return false;

        return true;
    }

    /**
     * Splits the text into entries and each entry into exactly a key and a value, trims both and
     * adds them to the result. An entry with any other number of parts returns false. Empty input
     * returns true and adds nothing.
     */
    private static boolean parseFields(String fields, Dictionary<String, String> result)
    {
        if (StringHelper.isNullOrEmpty(fields))
            return true;

        String[] fs = StringHelper.splitWithOptions(fields, new char[] {}, (short) 1);
        String[] kv;
        for (String f : fs)
        {
            kv = StringHelper.splitWithOptions(StringHelper.trim(f), new char[] {}, (short) 1);
            if (kv.length != 2)
                return false;
            result.addItem(StringHelper.trim(kv[0]), StringHelper.trim(kv[1]));
        }

        return true;
    }

    /**
     * Rebuilds the query from parentheses, & and |, and each condition's text from its first to
     * its fourth quote. Whitespace outside conditions is dropped. For ( 'a' = 'x' ) & ('b' = 'y')
     * the result is ('a' = 'x')&('b' = 'y'), because at each ')' the output ends with '(' and so
     * the condition is appended as is.
     */
    static String normalizeQuery(String originalQuery)
    {
        TextBuilder normailizedQuery = new TextBuilder(StringHelper.EMPTY);
        TextBuilder criteria = new TextBuilder(StringHelper.EMPTY);
        boolean hasCriteria = false;
        boolean insideQuotes = false;
        //quotation mark counted
        int quoteCount = 0;

        // The input is trimmed before the parenthesis test, so surrounding spaces do not cause
        // extra wrapping.
        originalQuery = StringHelper.trim(originalQuery);
        //Add outer parenthesis if not existing 
        if (!(StringHelper.startsWith(originalQuery, "(") && StringHelper.endsWith(originalQuery, ")")))
            originalQuery = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{originalQuery});


        for (int i = 0; i < originalQuery.length(); i++)
        {
            int c = originalQuery.charAt(i);

            switch (c)
            {

                case (int) (char) '\'':
                    //paired quote for quote mark.
                    if ((i + 1 < originalQuery.length()) && (originalQuery.charAt(i + 1) == (int) (char) '\''))
                    {
                        // A doubled quote adds only one quote character to the condition text.
                        i++;
                        if (insideQuotes && !hasCriteria)
                            criteria.appendChar((char) c);
                        break;
                    }

                    quoteCount++;

                    if (insideQuotes && !hasCriteria)
                        criteria.appendChar((char) c);

                    //first quote of a condition
                    if (!insideQuotes && ((quoteCount - 1) % 4 == 0))
                    {
                        insideQuotes = true;
                        criteria = new TextBuilder(CharHelper.charToString((char) c));
                    }

                    //last quote of a condition
                    if (quoteCount != 0 && (quoteCount % 4 == 0))
                    {
                        if (insideQuotes)
                        {
                            insideQuotes = false;
                            hasCriteria = true;
                        }
                    }
                    break;
                case (int) (char) '|':
                case (int) (char) '&':
                    // A condition still pending when & or | appears is written through a format
                    // pattern before the operator.
                    if (hasCriteria && !insideQuotes)
                    {
                        normailizedQuery.append(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                                new Object[]{criteria.toString()}));
                        hasCriteria = false;
                    }
                    normailizedQuery.appendChar((char) c);
                    break;
                case (int) (char) '(':
                    normailizedQuery.appendChar((char) c);
                    break;
                case (int) (char) ')':
                    //normailize criteria              
                    if (hasCriteria && !insideQuotes)
                    {
                        // A condition is appended as is unless it directly follows an operator, in
                        // which case it goes through the format pattern.
                        if (!(StringHelper.endsWith(normailizedQuery.toString(), "&")
                                || StringHelper.endsWith(normailizedQuery.toString(), "|")))
                            normailizedQuery.append(criteria.toString());
                        else
                            normailizedQuery.append(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                                    new Object[]{criteria.toString()}));
                        hasCriteria = false;
                    }
                    normailizedQuery.appendChar((char) c);
                    break;
                default:
                    if (insideQuotes && !hasCriteria)
                        criteria.appendChar((char) c);
                    break;
            }
        }

        // Any condition still pending at the end is written only if the output is empty or ends
        // with an operator.
        if (hasCriteria && !insideQuotes &&
                (StringHelper.areEqual(normailizedQuery.toString(), StringHelper.EMPTY) ||
                        (StringHelper.endsWith(normailizedQuery.toString(), "&") ||
                                StringHelper.endsWith(normailizedQuery.toString(), "|"))
                )
                )
        {
            //normailize criteria
            normailizedQuery.append(
                    StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{criteria.toString()}));
        }

        return normailizedQuery.toString();
    }

    /**
     * Builds the element tree. For ('a' = 'x')&('b' = 'y') the root gets two group children, each
     * holding one condition's attributes, and '&' sets the operator attribute on the root, which
     * is the group open at that point.
     */
    private QueryNode buildSchema()
    {
        QueryWriterBuffer buffer = new QueryWriterBuffer();
        String sType = MessageDecoder.decode(new byte[]{});
        buffer.createDeclaration(sType, MessageDecoder.decode(new byte[]{}), StringHelper.EMPTY);

        QueryNode nd = buffer.appendChild((QueryNode) buffer.createElement(ImapKeywords.rootElement));

        TextBuilder nsb = new TextBuilder(StringHelper.EMPTY);
        int index = 0;
        boolean inQuote = false;
        int padindex = 0;
        int qc = 0;
        // The null check writes back to the field, so later calls see an empty string rather than
        // null.
        queryString = (queryString == null) ? "" : queryString;

        if (StringHelper.startsWith(queryString, FIELD_PREFIX))
        {
            String[] str = StringHelper.split(queryString, ' ');
            String prefix = str[1];
            XmlAttribute qf = buffer.createAttribute(FIELD_PREFIX);
            qf.setValue(prefix);
            nd.getAttributes().append(qf);
            // The skip length covers the prefix, its value and two separators. With a
            // one-character value, the prefix length plus three characters are skipped.
            padindex = FIELD_PREFIX.length() + prefix.length() + 2;
        }
        for (int i = 0; i < queryString.length(); i++)
        {
            int ch = queryString.charAt(i);
            // Characters before the skip length are consumed by counting alone and never reach the
            // switch.
            if (index++ < padindex)
                continue;

            switch (ch)
            {
                case (int) (char) '(':
                    if (!inQuote)
                    {
                        if (nd != null)
                            nd = nd.appendChild(buffer.createElement(ImapKeywords.groupElement));
                    }
                    else
                    {
                        nsb.appendChar((char) ch);
                    }
                    break;
                case (int) (char) ')':
                    if (!inQuote)
                    {
                        if (nd != null)
                        {
                            // A group's pending text becomes its condition when the group closes,
                            // and the node then climbs to its parent.
                            addCondition(nd, buffer, (StringHelper.trim(nsb.toString())));
                            nd = nd.getParentNode();
                        }
                        nsb = new TextBuilder(StringHelper.EMPTY);
                    }
                    else
                    {
                        nsb.appendChar((char) ch);
                    }
                    break;
                case (int) (char) '\'':
                    ++qc;

                    // An opening quote is recognized unless it is the last character; closing is
                    // decided by isClosingQuote. qc is reset on close, so it counts only the
                    // quotes in the current quoted run.
                    if ((!inQuote && i + 1 < queryString.length()) ||
                            (inQuote && isClosingQuote(queryString, i, qc)))
                    {
                        inQuote = !inQuote;
                        if (!inQuote)
                            qc = 0;
                    }

                    // Quote characters stay in the text because addCondition splits on them later.
                    nsb.appendChar((char) ch);
                    break;
                case (int) (char) '&':
                case (int) (char) '|':
                    if (!inQuote)
                    {
                        if (nd != null && nd.getAttributes() != null)
                        {
                            // '&' stores the and-operator keyword, and '|' stores an empty value.
                            nd.getAttributes().append(buffer.createAttribute(ImapKeywords.operatorAttribute))
                                    .setValue(ch == '&' ? ImapKeywords.andOperator : "");
                        }
                    }
                    else
                    {
                        nsb.appendChar((char) ch);
                    }
                    break;

                default:
                    nsb.appendChar((char) ch);
                    break;
            }
        }
        return buffer;
    }

    /**
     * Treats the last character, or any quote not preceded by a quote, as closing, and treats a
     * quote followed by another quote as the start of an escape. After a preceding quote, qc
     * parity decides. In 'it''s', the quote at qc 3 stays open. In an empty literal '' followed by
     * text, the second quote has qc 2 and closes.
     */
    private boolean isClosingQuote(String query, int currId, int qc)
    {
        if (currId + 1 >= query.length())
            return true;

        // '' is an escape sequence so treat it as a non-closing quote
        if (currId + 1 < query.length() && query.charAt(currId + 1) == (int) (char) '\'')
            return false;

        // currId is at least 1 here, because inQuote is true only after an earlier opening quote.
        if (query.charAt(currId - 1) != (int) (char) '\'')
            return true;

        // '' is an escape sequence so treat it as a non-closing quote
        return (currId - 1) >= 0 && query.charAt(currId - 1) == (int) (char) '\'' && qc % 2 == 0;
    }

    /**
     * Splits the condition on unescaped quotes into trimmed, non-empty tokens. 'a' = 'x' gives a,
     * = and x, mapped to the field, comparison and value attributes. The first two tokens are
     * expected; a missing third token, as in 'a' = '', leaves the value empty.
     */
    private void addCondition(QueryNode nd, QueryWriterBuffer buffer, String condition)
    {
        if (nd == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (buffer == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));

        if (StringHelper.isNullOrEmpty(condition))
            return;

        List<String> token = new List<String>();
        int index = 0;
        boolean inQuote = false;
        TextBuilder sb = new TextBuilder();
        while (index < condition.length())
        {
            int ch = (int) condition.charAt(index);
            if (ch == '\'')
            {
                // Inside quotes a doubled quote consumes both characters but appends a single
                // quote.
                if (index + 1 < condition.length() &&
                        condition.charAt(index + 1) == (int) (char) '\'' && inQuote)
                {
                    ++index;
                }
                else
                {
                    inQuote = !inQuote;
                    // Whitespace-only text between quotes is dropped, so an empty or blank value
                    // never becomes a token.
                    String tstr = StringHelper.trim(sb.toString());
                    if (!StringHelper.isNullOrEmpty(tstr))
                        token.addItem(tstr);
                    sb.setLength(0);
                    ++index;
                    continue;
                }
            }
            sb.appendChar((char) ch);
            ++index;
        }
        String[] ctokens = (String[]) token.toArray(new String[0]);

        if (nd.getAttributes() == null)
            return;

        nd.getAttributes().append(buffer.createAttribute(ImapKeywords.fieldAttribute)).setValue(ctokens[0]);

        XmlAttribute qf = nd.getAttributes().append(buffer.createAttribute(ImapKeywords.comparisonAttribute));
        // The comparison token splits into the operator and an optional option list; only the
        // trimmed operator goes into the comparison attribute.
        String[] tokenParts = StringHelper.splitWithOptions(StringHelper.trim(ctokens[1]), new char[] {}, (short) 1);
        qf.setValue(StringHelper.trim(tokenParts[0]));
        if (tokenParts.length > 1)
        {
            Dictionary fields = new Dictionary<>();
            parseFields(StringHelper.trim(tokenParts[1]), fields);
            for (KeyValuePair entry : (Iterable<KeyValuePair>) fields)
            {
                // Only the key at position 0 of keyLookup produces an attribute, the option
                // attribute; any other key is ignored.
                switch(keyLookup.indexOf((String) entry.getKey()))
                {
                    case 0:
                        nd.getAttributes().append(buffer.createAttribute(ImapKeywords.optionAttribute)).
                                setValue((String) entry.getValue());
                        break;
                }
            }
        }

        nd.getAttributes().append(buffer.createAttribute(ImapKeywords.valueAttribute)).setValue(
                (ctokens.length != 2 ? ctokens[2] : StringHelper.EMPTY));

    }
    /**
     * Key table that addCondition uses to recognize the option key in a condition's criteria.
     */
    private static final NameTable keyLookup = new NameTable(MessageDecoder.decode(new byte[]{}));

}
