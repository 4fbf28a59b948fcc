/*
 * Builds an IMAP fetch for message summaries and turns the untagged replies into an
 * ImapMessageInfoCollection. The constructors fix the message-set text in arguments and store the
 * uppercased extra header names. buildCommand appends the requested item list and, when the
 * session uses mod-sequences, a modifier carrying modSeq. processResponse passes the reply lines
 * to parseMessageInfos, which builds one ImapMessageInfo per data line through parseResponseItem
 * and the item parsers, all reading in turn from one shared ImapResponseTokenizer. Positions of
 * names in attributeIndex choose the parser for each item and the flag for each flag word, and
 * suppressErrors decides whether a bad line aborts parsing or is recorded.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.helpers.ObjectHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

class FetchMessageInfoCommand extends ImapCommand {
    /**
     * Message-set part of the command. The list constructors end it with a space before the item
     * list.
     */
    private final String arguments;
    /**
     * Items placed before the header names in every command. The array is empty, so only header
     * names and the mod-sequence item get listed.
     */
    private final String[] baseItems = new String[]{};
    /**
     * Extra header names, uppercased when added, so the lookup in parseResponseItem compares
     * uppercase with uppercase.
     */
    private final List<String> headerNames = new List<>();
    /**
     * Result of the last processResponse; null until a reply has been parsed.
     */
    private volatile ImapMessageInfoCollection messageInfos;
    /**
     * Value for the mod-sequence modifier; 0 or less leaves the modifier out of the command.
     */
    private final long modSeq;

    /**
     * Positions matter. Indexes 0 to 6 select the item parser in parseResponseItem, 6 to 9 are
     * tokens passed over by parseHeaderReferences, and 10 to 15 map flag words to read, draft,
     * deleted, answered, flagged and recent.
     */
    private static final NameTable attributeIndex = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

/**
 Initializes FetchMessageInfoCommand
 @param request is a CompletableRequest
*/
    public FetchMessageInfoCommand(CompletableRequest request, long startIndex, long endIndex, Iterable<String> headerNames) {
        // Delegates with a one-element list holding startIndex, modSeq 0 and mode 1, so the
        // message set is just that number; for example, 5 gives "5 ".
        this(request, Array.toGenericList(new Long[]{Long.valueOf(startIndex)}), 0L, headerNames, 1);
    }

    /**
     Initializes FetchMessageInfoCommand
     @param request is a CompletableRequest
    */
    public FetchMessageInfoCommand(CompletableRequest request, long startIndex, long endIndex, long modSeq, Iterable<String> headerNames) {
        super(StringDecoder.decode(new byte[]{}), request);
        this.modSeq = modSeq;
        // An end below 1 becomes "*", so endIndex 0 reaches to the last message. The arguments are
        // then formatted from the start and that end.
        String end = endIndex < 1L ? "*" : LongHelper.format(endIndex);
        this.arguments = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectHelper.box(startIndex), end});
        if (headerNames != null) {
            for (String headerName : headerNames) {
                this.headerNames.addItem(StringHelper.toUpperCase(headerName));
            }
        }
    }

    public FetchMessageInfoCommand(CompletableRequest request, Iterable<Long> messages, long modSeq, Iterable<String> headerNames, int mode) {
        super(StringDecoder.decode(new byte[]{}), request);
        this.modSeq = modSeq;

        if (headerNames != null) {
            for (String headerName : headerNames) {
                this.headerNames.addItem(StringHelper.toUpperCase(headerName));
            }
        }

        // Joins the numbers with commas and adds a trailing space; for example, 3, 7, 9 gives
        // "3,7,9 ". An empty sequence leaves just " ".
        TextBuilder args = new TextBuilder();
        for (long message : messages) {
            if (args.length() == 0) {
                args.append(message);
            } else {
                args.append(",").append(message);
            }
        }

        this.arguments = args.append(" ").toString();
    }

    /**
     Initializes FetchMessageInfoCommand
     @param request is a CompletableRequest
    */
    public FetchMessageInfoCommand(CompletableRequest request, String folderName, long firstUid, Iterable<String> headerNames) {
        // Delegates with a one-element list holding folderName, so that text becomes the message
        // set.
        this(request, Array.toGenericList(new String[]{folderName}), 0L, headerNames, true);
    }

    public FetchMessageInfoCommand(CompletableRequest request, Iterable<String> messages, long modSeq, Iterable<String> headerNames, boolean textMode) {
        super(StringDecoder.decode(new byte[]{}), request);
        this.modSeq = modSeq;
        if (headerNames != null) {
            for (String headerName : headerNames) {
                this.headerNames.addItem(StringHelper.toUpperCase(headerName));
            }
        }

        // Same joining as the numeric constructor, with each string used as given.
        TextBuilder args = new TextBuilder();
        for (String message : messages) {
            if (args.length() == 0) {
                args.append(message);
            } else {
                args.append(",").append(message);
            }
        }

        this.arguments = args.append(" ").toString();
    }

    @Override
    public String buildCommand() {
        // Writes the arguments, then a parenthesized space-separated item list, then an optional
        // parenthesized modifier. For example, arguments "3,7 " with header SUBJECT and no
        // mod-sequence use give "3,7 (SUBJECT)".
        TextBuilder command = new TextBuilder(this.arguments);
        List<String> headerNames = new List<>();
        headerNames.addRange(java.util.Arrays.asList(this.baseItems));
        for (String headerName : this.headerNames) {
            headerNames.add(headerName);
        }

        // The extra item is requested only when the session flag is true (null counts as false)
        // and a selected folder exists that does not report NoModSeq.
        if (getSession().getUseModSequence() != null && getSession().getUseModSequence() && getSession().getSelectedFolder() != null && !getSession().getSelectedFolder().getNoModSeq()) {
            headerNames.addItem(StringDecoder.decode(new byte[]{}));
        }

        // With no items at all, no parentheses are written.
        if (headerNames.size() > 0) {
            command.append("(");

            int i = 0;
            for (String name : headerNames) {
                command.append((i++ > 0 ? " " : "")).append(name);
            }

            command.append(")");
        }

        TextBuilder modeSequence = new TextBuilder();
        // The modifier needs both the session flag and a positive modSeq.
        if (getSession().getUseModSequence() != null && getSession().getUseModSequence() && this.modSeq > 0L) {
            modeSequence.append(StringDecoder.decode(new byte[]{})).append(this.modSeq);
        }

        if (modeSequence.length() > 0) {
            command.append(" (").append(modeSequence.toString()).append(")");
        }

        return command.toString();
    }

    public ImapMessageInfoCollection getMessageInfos() {
        return messageInfos;
    }

    /**
     * Read through shouldIgnoreErrors by parseMessageInfos. It is false by default, so the first
     * bad line aborts parsing.
     */
    private volatile boolean suppressErrors;

    /**
     * Sets whether a message that can't be parsed is kept in the exception list of the result
     * rather than failing the command.
     */
    public final void setSuppressErrors(boolean value) {
        suppressErrors = value;
    }

    @Override
    public boolean shouldIgnoreErrors() {
        return suppressErrors;
    }

    @Override
    public void processResponse() {
        // Replaces messageInfos on every call with the parse of the current response lines.
        messageInfos = parseMessageInfos(getResponseLines());
    }

    /**
     * Walks the lines in order. A line whose text, trimmed of '*' and whitespace, matches a fixed
     * text raises ImapException with its status. A line with status 2 ends parsing and returns
     * what was collected, and any other line goes to parseResponseItem.
     */
    final ImapMessageInfoCollection parseMessageInfos(ImapResponseLine[] lines) {
        ImapMessageInfoCollection messageInfos = new ImapMessageInfoCollection();

        if (lines == null || lines.length == 0) {
            // Null or empty input is treated as an invalid reply, not as an empty result.
            throw new ImapException("Imap server returned an invalid response.");
        }

        for (ImapResponseLine response : lines) {
            if (StringHelper.equals(StringHelper.trim(response.getText(), '*', ' ', '\t', '\r', '\n'), StringDecoder.decode(new byte[]{}), (short) 3)) {
                throw new ImapException(response.getStatus(), response.getText());
            }

            if (response.getStatus() == 2) {
                return messageInfos;
            }
            try {
                this.parseResponseItem(response, messageInfos);
            } catch (RuntimeException ex) {
                if (!shouldIgnoreErrors()) {
                    throw ex;
                }

                // Non-fatal exception.
                messageInfos.getExceptionList().addItem(new ElementProcessingException(messageInfos.size(), ex));
            }
        }

        return messageInfos;
    }

    private void parseResponseItem(ImapResponseLine line, ImapMessageInfoCollection messageInfos) {
        ImapMessageInfo messageInfo = null;
        // Only type-1 lines are parsed; any other type adds nothing.
        switch (line.getType()) {
            case 1:
                ImapResponseTokenizer responseItems = line.getTokenizer();
                String[] parameters = new String[4];
                String folderName;
                // The first three tokens are read as a header. When all three arrive, the second
                // must parse as an int sequence number or the whole line is dropped. With fewer
                // tokens, messageInfo stays null and the item parsers that need it throw
                // AsposeArgumentNullException.
                if (responseItems.readTokens(3, parameters) == 3) {
                    int sequenceNumber = 0;
                    // The parent folder is the session's selected folder name, or null when there
                    // is no session or no selected folder.
                    folderName = this.getSession() != null && this.getSession().getSelectedFolder() != null
                            ? this.getSession().getSelectedFolder().getName() : null;

                    int[] out_sequenceNumber = new int[]{sequenceNumber};
                    boolean check = NumberParser.matchesIntArray(parameters[1], out_sequenceNumber);
                    sequenceNumber = out_sequenceNumber[0];
                    if (!check) {
                        return;
                    }
                    messageInfo = new ImapMessageInfo(sequenceNumber);
                    messageInfo.setParentFolder(folderName);
                }

                // Each remaining token is taken as an item name. The chosen parser reads the
                // item's value from the same tokenizer, so the loop resumes after that value.
                while (responseItems.hasNext()) {
                    String responseName = StringHelper.toUpperCase(responseItems.getToken());

                    switch (attributeIndex.indexOf(responseName)) {
                        case 0:
                            parseUid(responseItems, messageInfo);
                            break;
                        case 1:
                            parseSize(responseItems, messageInfo);
                            break;
                        case 2:
                            parseEnvelope(responseItems, messageInfo);
                            break;
                        case 3:
                            parseFlags(responseItems, messageInfo);
                            break;
                        case 4:
                            // Index 4 is handled here: the next token is parsed as the internal
                            // date. It is skipped when no token follows or no info exists.
                            if (responseItems.hasNext() && messageInfo != null) {
                                messageInfo.setInternalDateTime(DateTimeParser.parse(responseItems.getToken()).Clone());
                            }
                            break;
                        case 5:
                            parseInternalDate(responseItems, messageInfo);
                            break;
                        case 6:
                            parseHeaderReferences(responseItems, messageInfo);
                            break;
                        default:
                            // A name not in attributeIndex counts only if it was requested as a
                            // header. Its value is read as a string and stored under the
                            // uppercased name.
                            if (headerNames.indexOf(StringHelper.toUpperCase(responseName)) >= 0) {
                                String headerValue = responseItems.readString();
                                if (messageInfo != null) {
                                    messageInfo.getExtraParameters().addItem(responseName, headerValue);
                                }
                            }
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Only lines that produced an info are added to the collection.
        if (messageInfo != null) {
            messageInfos.add(messageInfo);
        }
    }

    /**
     * Splits each remaining token at a fixed delimiter and checks each piece. One kind of piece
     * adds a trimmed reference taken after its prefix. Another supplies the message id, which
     * replaces the current id only when that id is empty or ends with a fixed suffix.
     */
    private void parseHeaderReferences(ImapResponseTokenizer responseItems, ImapMessageInfo messageInfo) {
        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        while (responseItems.hasNext()) {
            // Tokens at positions 6 to 9 in attributeIndex are passed over without splitting.
            switch (attributeIndex.indexOf(responseItems.getToken())) {
                case 6:
                case 7:
                case 8:
                case 9:
                    // Skip items.
                    continue;
                default:
                    break;
            }

            String[] delimeters = new String[]{StringDecoder.decode(new byte[]{})};
            String[] headerNameValueSplit = StringHelper.split(responseItems.getToken(), delimeters, 1);
            for (String headerNameValue : headerNameValueSplit) {
                if (StringHelper.equals(headerNameValue, StringDecoder.decode(new byte[]{}), (short) 5)) {
                    messageInfo.addReference(StringHelper.trim(StringHelper.substringFrom(headerNameValue, StringDecoder.decode(new byte[]{}).length())));
                } else if (StringHelper.equals(headerNameValue, StringDecoder.decode(new byte[]{}), (short) 5)) {
                    String messageId = StringHelper.trim(StringHelper.substringFrom(headerNameValue, StringDecoder.decode(new byte[]{}).length()));
                    if (StringHelper.isNullOrEmpty(messageInfo.getMessageId()) || StringHelper.endsWith(messageInfo.getMessageId(), StringDecoder.decode(new byte[]{}))) {
                        messageInfo.setMessageId(messageId);
                    }
                }
            }
        }
    }

    /**
     * The current token must match the item name, ignoring case, or nothing is read. Otherwise the
     * following token becomes uniqueId as given.
     */
    private void parseUid(ImapResponseTokenizer responseItems, ImapMessageInfo messageInfo) {
        if (responseItems == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equalsIgnoreCase(responseItems.getToken(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (responseItems.hasNext()) {
            messageInfo.uniqueId = responseItems.getToken();
        }
    }

    /**
     * Same pattern as parseUid. A value that does not parse as an int is ignored and leaves the
     * size unchanged.
     */
    private void parseSize(ImapResponseTokenizer responseItems, ImapMessageInfo messageInfo) {
        if (responseItems == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equalsIgnoreCase(responseItems.getToken(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (responseItems.hasNext()) {
            int[] out_size = new int[]{0};
            boolean check = NumberParser.matchesIntArray(responseItems.getToken(), out_size);
            int size = out_size[0];
            if (check) {
                messageInfo.setSize(size);
            }
        }
    }

    /**
     * Reads the parenthesized envelope in fixed order: date, subject, from, sender, to, cc, bcc,
     * reply-to, one more address list, then message id. A field the tokenizer reports as skippable
     * stays unset, and an address list that comes back null or empty leaves its property
     * unchanged.
     */
    private void parseEnvelope(ImapResponseTokenizer responseItems, ImapMessageInfo messageInfo) {
        if (responseItems == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equalsIgnoreCase(responseItems.getToken(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (!responseItems.skipList()) {
            return;
        }

        // The envelope's inner text gets its own tokenizer, which is read field by field below.
        ImapResponseTokenizer envelopeItems = new ImapResponseTokenizer(responseItems.getToken());

        if (!envelopeItems.hasNext()) {
            return;
        }

        if (!envelopeItems.isSkippable()) {
            messageInfo.setDate(DateTimeParser.parse(envelopeItems.getToken()).Clone());
        }

        if (!envelopeItems.hasNext()) {
            return;
        }

        if (!envelopeItems.isSkippable()) {
            // Encoded words are decoded and line breaks removed, so a folded "Re:\r\n part"
            // becomes "Re: part".
            String subject = MailAddressParser.decodeEncodedWords(envelopeItems.getToken());
            if (subject != null) {
                subject = StringHelper.replace(subject, "\r", "");
                subject = StringHelper.replace(subject, "\n", "");
            }

            messageInfo.setSubject(subject);
        }

        // Only the first from address and the first sender address are kept, while to, cc, bcc and
        // reply-to keep whole collections.
        MailAddressCollection fromAddresses = parseAddressList(envelopeItems);
        if (fromAddresses != null && fromAddresses.size() > 0) {
            messageInfo.setFrom(fromAddresses.get_Item(0));
        }

        MailAddressCollection senderAddresses = parseAddressList(envelopeItems);
        if (senderAddresses != null && senderAddresses.size() > 0) {
            messageInfo.setSender(senderAddresses.get_Item(0));
        }

        MailAddressCollection toAddresses = parseAddressList(envelopeItems);
        if (toAddresses != null && toAddresses.size() > 0) {
            messageInfo.setTo(toAddresses);
        }

        MailAddressCollection ccAddresses = parseAddressList(envelopeItems);
        if (ccAddresses != null && ccAddresses.size() > 0) {
            messageInfo.setCC(ccAddresses);
        }

        MailAddressCollection bccAddresses = parseAddressList(envelopeItems);
        if (bccAddresses != null && bccAddresses.size() > 0) {
            messageInfo.setBcc(bccAddresses);
        }

        MailAddressCollection replyToAddresses = parseAddressList(envelopeItems);
        if (replyToAddresses != null && replyToAddresses.size() > 0) {
            messageInfo.setReplyTo(replyToAddresses);
        }

        // the next envelope field is read but not used
        parseAddressList(envelopeItems);
        if (envelopeItems.hasNext() && !envelopeItems.isSkippable()) {
            messageInfo.setMessageId(envelopeItems.getToken());
        }
    }

    /**
     * Returns the addresses of a parenthesized list. It returns null when no item follows, or when
     * the next item is neither a list nor skippable.
     */
    private MailAddressCollection parseAddressList(ImapResponseTokenizer responseItems) {
        if (responseItems == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (responseItems.skipList()) {
            ImapResponseTokenizer addressListItems = new ImapResponseTokenizer(responseItems.getToken());

            MailAddressCollection addressList = new MailAddressCollection();
            MailAddressCollection tempGroup = new MailAddressCollection();

            boolean isGroupStart = false;
            // Each inner list is one address. After a group start, the following addresses are
            // collected into tempGroup until parseAddress returns null for the end marker. The
            // members are added in place of the group entry, and a group with no members is kept
            // as its own name entry.
            while (addressListItems.skipList()) {
                boolean[] out_isGroupStart = new boolean[]{isGroupStart};
                MailAddress address = parseAddress(addressListItems.getToken(), out_isGroupStart);
                isGroupStart = out_isGroupStart[0];

                if (isGroupStart) {
                    MailAddress groupAddress = address;
                    while (isGroupStart && addressListItems.skipList()) {
                        out_isGroupStart[0] = isGroupStart;
                        address = parseAddress(addressListItems.getToken(), out_isGroupStart);
                        isGroupStart = out_isGroupStart[0];

                        if (address == null) {
                            break;
                        }

                        tempGroup.addMailAddress(address);
                    }

                    if (tempGroup.size() > 0) {
                        addressList.addRange(tempGroup);
                    } else {
                        addressList.addMailAddress(groupAddress);
                    }

                    // Fresh collection and cleared flag so the next group starts empty.
                    tempGroup = new MailAddressCollection();
                    isGroupStart = false;
                }

                if (address != null) {
                    addressList.addMailAddress(address);
                }
            }

            return addressList;
        } else if (!responseItems.hasNext() || !responseItems.isSkippable()) {
            return null;
        }

        // an address list given as NIL yields an empty collection
        return new MailAddressCollection();
    }

    /**
     * Reads the display name, passes one item, then reads the fields called group and mailbox,
     * each null when absent or skippable. Null or empty input returns null and leaves isGroupStart
     * unchanged.
     */
    private MailAddress parseAddress(String addr, boolean[] isGroupStart) {
        if (StringHelper.isNullOrEmpty(addr)) {
            return null;
        }

        ImapResponseTokenizer addressItems = new ImapResponseTokenizer(addr);

        String displayName = addressItems.hasNext() && !addressItems.isSkippable() ? MailAddressParser.decodeEncodedWords(addressItems.getToken()) : null;

        // skips the source route item
        addressItems.hasNext();

        String group = addressItems.hasNext() && !addressItems.isSkippable() ? addressItems.getToken() : null;

        String mailbox = addressItems.hasNext() && !addressItems.isSkippable() ? addressItems.getToken() : null;

        // No mailbox: if there is no group either, this is the end-of-group marker, so it returns
        // null and clears the flag. If a group is present, this is a group start, returned as an
        // address with an empty first argument and the encoded group name as the second.
        if (mailbox == null) {
            if (group == null) {
                isGroupStart[0] = false;
                return null;
            } else {
                isGroupStart[0] = true;

                // A double-quoted name of at least two characters is unwrapped before encoding.
                if (group.length() > 1 && group.charAt(0) == '"' && group.charAt(group.length() - 1) == '"') {
                    group = StringHelper.substring(group, 1, group.length() - 2);
                }
                return new MailAddress("", MailAddressParser.encodeHeaderText(group, null, false), 0);
            }
        }

        // Combines both parts with a fixed format when both are present, and otherwise uses
        // whichever one is present.
        String host = StringHelper.isNullOrEmpty(group) && StringHelper.isNullOrEmpty(mailbox) ? "" : StringHelper.isNullOrEmpty(group) ? mailbox : StringHelper.isNullOrEmpty(mailbox) ? group : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{group, mailbox});

        // A missing display name becomes empty so encodeHeaderText always gets a string.
        if (displayName == null) {
            displayName = "";
        }

        return new MailAddress(host, MailAddressParser.encodeHeaderText(displayName, null, false), 0);
    }

    /**
     * Looks up each trimmed flag word in attributeIndex. Positions 10 to 15 OR a system flag into
     * the info, and any other non-empty word is added as a keyword flag built from the untrimmed
     * token.
     */
    private void parseFlags(ImapResponseTokenizer responseItems, ImapMessageInfo messageInfo) {
        if (responseItems == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equalsIgnoreCase(responseItems.getToken(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (!responseItems.skipList()) {
            return;
        }

        ImapResponseTokenizer flagItems = new ImapResponseTokenizer(responseItems.getToken());

        while (flagItems.hasNext()) {
            switch (attributeIndex.indexOf(StringHelper.trim(flagItems.getToken()))) {
                case 10:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.isRead()));
                    break;
                case 11:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getDraft()));
                    break;
                case 12:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getDeleted()));
                    break;
                case 13:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getAnswered()));
                    break;
                case 14:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getFlagged()));
                    break;
                case 15:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getRecent()));
                    break;
                default:
                    String flagName = flagItems.getToken();
                    if (flagName == null) {
                        flagName = "";
                    }
                    if (!StringHelper.areEqual(flagName, StringHelper.emptyString)) {
                        messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.keyword(flagItems.getToken())));
                    }
                    break;
            }
        }
    }

    /**
     * Checks the item name, then parses a token from the following list as a long modification
     * sequence. A non-numeric value throws NumberFormatException, which parseMessageInfos rethrows
     * or records depending on suppressErrors.
     */
    private void parseInternalDate(ImapResponseTokenizer responseItems, ImapMessageInfo messageInfo) {
        if (responseItems == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equalsIgnoreCase(responseItems.getToken(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (!responseItems.skipList()) {
            return;
        }

        ImapResponseTokenizer attributeItems = new ImapResponseTokenizer(responseItems.getToken());
        attributeItems.hasNext(); // skip first item
        messageInfo.setModificationSequence(Long.parseLong(attributeItems.getToken()));
    }
}
