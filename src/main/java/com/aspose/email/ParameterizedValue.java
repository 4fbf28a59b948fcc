/*
 * Parses a list of name=value pairs separated by semicolons into typed fields and writes them back
 * out with toString. The constructor looks up each name in NAME_TABLE and stores its value as
 * text, a number, a date, an IntegerList or a TokenSet; names the table does not map go to a
 * dictionary. The collection getters create empty collections on first use. The rule-style getters
 * (getFrequency, getUntil, getByMonth and the rest) read the same fields, so a change made through
 * one shows through the other and in toString. getRecurrence reparses the toString output as a
 * recurrence rule.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.Dictionary;

class ParameterizedValue {
    /**
     * Creates an empty set on the first call and then returns that same instance, so items a
     * caller adds are kept. None of the collection getters below return null.
     */
    public TokenSet getParameterSet() {
        if (parameterSet == null)
            parameterSet = new TokenSet();
        return parameterSet;
    }

    public IntegerList getReplyTo() {
        if (replyTo == null)
            replyTo = new IntegerList();
        return replyTo;
    }

    public IntegerList getCc() {
        if (cc == null)
            cc = new IntegerList();
        return cc;
    }

    public IntegerList getBcc() {
        if (bcc == null)
            bcc = new IntegerList();
        return bcc;
    }

    public IntegerList getSubjectList() {
        if (subjectList == null)
            subjectList = new IntegerList();
        return subjectList;
    }

    public IntegerList getTo() {
        if (to == null)
            to = new IntegerList();
        return to;
    }

    public IntegerList getFrom() {
        if (from == null)
            from = new IntegerList();
        return from;
    }

    public IntegerList getAttachmentList() {
        if (attachmentList == null)
            attachmentList = new IntegerList();
        return attachmentList;
    }

    public IntegerList getLinkList() {
        if (linkList == null)
            linkList = new IntegerList();
        return linkList;
    }

    public int getIndex() {
        return index;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String value) {
        this.valueText = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public DateTimeBase getDate() {
        return date;
    }

    public void setDate(DateTimeBase value) {
        this.date = value;
        // Setting a date clears the index to -1, so toString drops the index key. For example, an
        // index of 5 followed by setDate(d) gives output with the date key and no index key.
        this.index = -1;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(String value) {
        this.charsetName = value;
    }

    // As a recurrence rule reads them: the frequency (FREQ) is the value text, the end (UNTIL) the date,
    // the number of occurrences (COUNT) the index, the interval (INTERVAL) the count; the lists hold
    // BYSECOND, BYMINUTE, BYHOUR, BYDAY, BYMONTHDAY, BYYEARDAY, BYWEEKNO, BYMONTH and BYSETPOS in the
    // order of the keys, and the week start (WKST) is the charset name.
    public String getFrequency() {
        return getValueText();
    }

    public DateTimeBase getUntil() {
        return getDate();
    }

    public int getInterval() {
        return getCount();
    }

    public TokenSet getByDay() {
        return getParameterSet();
    }

    public IntegerList getByMonthDay() {
        return getBcc();
    }

    /**
     * Returns the same bcc list as getByMonthDay, so both methods hand out one object.
     */
    public IntegerList getMonthDays() {
        return getBcc();
    }

    public IntegerList getByMonth() {
        return getSubjectList();
    }

    public IntegerList getBySetPos() {
        return getFrom();
    }

    public String getWeekStart() {
        return getCharsetName();
    }

    /**
     * The week start and the charset name share one field, so setWeekStart also changes
     * getCharsetName and the charset pair that toString writes.
     */
    public void setWeekStart(String value) {
        setCharsetName(value);
    }

    // the rule as a recurrence rule (the text of an RRULE property)
    public RecurrenceRule getRecurrence() {
        // Only what toString writes reaches the parser: dictionary entries, count and index values
        // below 1, and empty lists are all left out.
        return RecurrenceRule.parse(RecurrenceField.RECURRENCE_RULE + ":" + toString());
    }

    /**
     * toString writes these names before each '='. The constructor reads names through NAME_TABLE
     * instead, so a value survives a round trip only if both give the same name for it.
     */
    private final static String
            KEY_VALUE = StringDecoder.decode(new byte[]{}),
            KEY_DATE = StringDecoder.decode(new byte[]{}),
            KEY_INDEX = StringDecoder.decode(new byte[]{}),
            KEY_COUNT = StringDecoder.decode(new byte[]{}),
            KEY_TO = StringDecoder.decode(new byte[]{}),
            KEY_CC = StringDecoder.decode(new byte[]{}),
            KEY_REPLY_TO = StringDecoder.decode(new byte[]{}),
            KEY_PARAMETER_SET = StringDecoder.decode(new byte[]{}),
            KEY_BCC = StringDecoder.decode(new byte[]{}),
            KEY_LINK_LIST = StringDecoder.decode(new byte[]{}),
            KEY_ATTACHMENT_LIST =
                    StringDecoder.decode(new byte[]{}),
            KEY_SUBJECT_LIST = StringDecoder.decode(new byte[]{}),
            KEY_FROM = StringDecoder.decode(new byte[]{}),
            KEY_CHARSET_NAME = StringDecoder.decode(new byte[]{});
    /**
     * Unlike the private keys above, these are visible within the package, and the frequency
     * constants below alias four of them.
     */
    final static String
            KEY_A = StringDecoder.decode(new byte[]{}),
            KEY_B = StringDecoder.decode(new byte[]{}),
            KEY_C = StringDecoder.decode(new byte[]{}),
            KEY_D = StringDecoder.decode(new byte[]{}),
            KEY_E = StringDecoder.decode(new byte[]{}),
            KEY_F = StringDecoder.decode(new byte[]{}),
            KEY_G = StringDecoder.decode(new byte[]{});

    // the recurrence frequencies among the keys above
    final static String DAILY = KEY_D, WEEKLY = KEY_E, MONTHLY = KEY_F, YEARLY = KEY_G;

    // the frequency a recurrence rule has where its value names none
    final static String DEFAULT_FREQUENCY = DAILY;

    private String valueText;
    private DateTimeBase date;
    /**
     * -1 marks a value as unset. toString writes index and count only when they are at least 1, so
     * 0 is treated the same as unset.
     */
    private int index = -1;
    private int count = -1;
    private IntegerList to;
    private IntegerList cc;
    private IntegerList replyTo;
    private TokenSet parameterSet;
    private IntegerList bcc;
    private IntegerList linkList;
    private IntegerList attachmentList;
    private IntegerList subjectList;
    private IntegerList from;
    private String charsetName;

    /**
     * Holds the pairs whose names fall to the default branch of the parse; nothing else in this
     * class reads them or writes them out.
     */
    private final Dictionary<String, String> properties = new Dictionary<String, String>();

    public ParameterizedValue(String value) {
        // The loop reads a name token and then exactly one value token for it, so for "A=1;B=2"
        // the name A takes 1 and B takes 2.
        Tokenizer tokens = new Tokenizer(value, ";=");

        while (tokens.hasMoreTokens()) {
            String name = tokens.nextToken();
            // Table positions map to fields as follows: 0 value text, 1 date, 2 index, 3 count, 4
            // through 12 the collections from to to from in the order the fields are declared, and
            // 13 charset name. Any other index goes to the default branch.
            switch (NAME_TABLE.indexOf(name)) {
                case 0:
                    // A repeated name overwrites the earlier value, because each case assigns its
                    // field directly.
                    this.valueText = tokens.nextToken();
                    break;

                case 2:
                    this.index = IntegerHelper.parseInt32(tokens.nextToken());
                    break;
                case 3:
                    this.count = IntegerHelper.parseInt32(tokens.nextToken());
                    break;
                case 1:
                    String date = tokens.nextToken();
                    if (date != null && StringHelper.indexOf(date, "") > -1) {
                        // The zoned form is marked adjusted; the other branch parses the token and
                        // keeps a copy of the result wrapped in a plain DateTimeBase.
                        this.date = new DateTimeWithZone(date);
                        ((DateTimeWithZone) this.date).setAdjusted(true);
                    } else {
                        this.date = new DateTimeBase(DateTimeWithZone.parse(date).Clone());
                    }
                    break;
                case 13:
                    this.charsetName = tokens.nextToken();
                    break;
                case 4:
                    this.to = new IntegerList(tokens.nextToken());
                    break;
                case 5:
                    this.cc = new IntegerList(tokens.nextToken());
                    break;
                case 6:
                    this.replyTo = new IntegerList(tokens.nextToken());
                    break;
                case 7:
                    this.parameterSet = new TokenSet(tokens.nextToken());
                    break;
                case 8:
                    this.bcc = new IntegerList(tokens.nextToken());
                    break;
                case 9:
                    this.linkList = new IntegerList(tokens.nextToken());
                    break;
                case 10:
                    this.attachmentList = new IntegerList(tokens.nextToken());
                    break;
                case 11:
                    this.subjectList = new IntegerList(tokens.nextToken());
                    break;
                case 12:
                    this.from = new IntegerList(tokens.nextToken());
                    break;
                default:
                    this.properties.set_Item(name, tokens.nextToken());
                    break;
            }
        }
    }

    public ParameterizedValue(String value, int index) {
        // Only the text and the index are set, and every other field keeps its default, so
        // toString writes the value pair plus the index pair only when the index is at least 1.
        this.valueText = value;
        this.index = index;
    }

    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();

        // The value pair always comes first and has no ';' before it; every later pair is prefixed
        // with ';', so the output never starts with a separator.
        builder.append(ParameterizedValue.KEY_VALUE);
        builder.append('=');
        builder.append(this.valueText);

        if (this.charsetName != null) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_CHARSET_NAME);
            builder.append('=');
            builder.append(this.charsetName);
        }

        if (this.count >= 1) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_COUNT);
            builder.append('=');
            builder.appendInt(this.count);
        }

        if (this.date != null) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_DATE);
            builder.append('=');
            builder.append(this.date);
        }

        if (this.index >= 1) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_INDEX);
            builder.append('=');
            builder.appendInt(this.index);
        }

        // The getter runs before the field is read because it creates the list when the field is
        // null, which keeps the field non-null on the lines that follow. As a result, toString
        // leaves every lazy collection allocated.
        if (this.getAttachmentList().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_ATTACHMENT_LIST);
            builder.append('=');
            builder.append(this.attachmentList);
        }

        if (this.getLinkList().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_LINK_LIST);
            builder.append('=');
            builder.append(this.linkList);
        }

        if (this.getBcc().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_BCC);
            builder.append('=');
            builder.append(this.bcc);
        }

        if (this.getParameterSet().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_PARAMETER_SET);
            builder.append('=');
            builder.append(this.parameterSet);
        }

        if (this.getSubjectList().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_SUBJECT_LIST);
            builder.append('=');
            builder.append(this.subjectList);
        }

        if (this.getReplyTo().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_REPLY_TO);
            builder.append('=');
            builder.append(this.replyTo);
        }

        if (this.getCc().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_CC);
            builder.append('=');
            builder.append(this.cc);
        }

        if (this.getTo().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_TO);
            builder.append('=');
            builder.append(this.to);
        }

        if (this.getFrom().size() != 0) {
            builder.append(';');
            builder.append(ParameterizedValue.KEY_FROM);
            builder.append('=');
            builder.append(this.from);
        }

        return builder.toString();
    }

    private static final com.aspose.email.internal.lookup.StringSwitchMap NAME_TABLE =
            new com.aspose.email.internal.lookup.StringSwitchMap(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
}
