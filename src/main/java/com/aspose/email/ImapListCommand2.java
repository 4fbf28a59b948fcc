/*
 * Sends one folder-listing command and turns the server's reply into ImapFolderInfo entries.
 * execute writes the tag and command name, then an optional parenthesised list from the returnVal
 * bits. It follows with the reference and pattern built by getArguments, an optional list from the
 * selectVal bits and the line end, then marks itself completed. parseResponse walks the response
 * lines and reads each entry's attribute flags, delimiter value and name into folders. For a blank
 * reference it also updates the context's path delimiter and, for a bare wildcard pattern, the
 * context's mailbox info.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathMatch;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.util.NameTable;

class ImapListCommand2 extends ImapCommand {
    /**
     * Rebuilt from scratch on every parseResponse call and returned as is by getFolders.
     */
    private final ImapFolderInfoCollection folders = new ImapFolderInfoCollection();
    /**
     * First of the two formatted arguments; when blank it also enables the delimiter and mailbox
     * updates at the end of parseResponse.
     */
    private final String attributes;
    private final String pattern;
    /**
     * Set from returnVal; bits 4, 2 and 1 each add one item to the list written before the
     * arguments.
     */
    private int attributes2;
    /**
     * Set from selectVal; bits 2 and 1 each add one item to the list written after the arguments.
     */
    private int options;
    /**
     * Chooses '*' instead of '%' as the wildcard appended to a pattern that has none.
     */
    private boolean subscribedOnly;

    public ImapListCommand2(CompletableRequest completableRequest, String attributes, String pattern, boolean subscribed) {
        // Zero for both flag sets means neither optional list is written.
        this(completableRequest, attributes, pattern, subscribed, 0, 0);
    }

    public ImapListCommand2(CompletableRequest completableRequest, String attributes, String pattern, boolean subscribed, int returnVal, int selectVal) {
        super(StringDecoder.decode(new byte[] {}), completableRequest);
        this.attributes = attributes;
        this.pattern = pattern;
        this.attributes2 = returnVal;
        this.options = selectVal;
        subscribedOnly = subscribed;
    }

    public final int getAttributes() {
        return attributes2;
    }

    public final int getOptions() {
        return options;
    }

    public final ImapFolderInfoCollection getFolders() {
        return folders;
    }

    @Override
    public void execute() {
        try {
            ByteWriter bs = new ByteWriter();

            bs.writeString(getTag());
            bs.writeChar(' ');
            bs.writeString(getCommandName());

            // The list is written only when the context reports extension support as TRUE; a null
            // setting counts as no support.
            if (getAttributes() != 0 && getContext()
                    .getListExtensionsSupported() != null && getContext()
                    .getListExtensionsSupported().booleanValue()) {
                bs.writeChar(' ');
                bs.writeChar('(');

                // count tells later items whether a separating space is needed; with flags 5 the
                // items for bits 4 and 1 come out as "(X Y)".
                int count = 0;
                if ((getAttributes() & 4) == 4) {
                    count++;
                    bs.writeString(StringDecoder.decode(new byte[] {}));
                }
                if ((getAttributes() & 2) == 2) {
                    if (count > 0)
                        bs.writeChar(' ');
                    count++;
                    bs.writeString(StringDecoder.decode(new byte[] {}));
                }
                if ((getAttributes() & 1) == 1) {
                    if (count > 0)
                        bs.writeChar(' ');
                    // The last possible item needs no count update since nothing follows it.
                    bs.writeString(StringDecoder.decode(new byte[] {}));
                }
                bs.writeChar(')');
            }

            bs.writeChar(' ');
            bs.writeString(getArguments());

            if (getOptions() != 0 && getContext()
                    .getListExtensionsSupported() != null && getContext()
                    .getListExtensionsSupported().booleanValue()) {
                // A fixed prefix opens this second list, which closes with ')' like the first.
                bs.writeString(StringDecoder.decode(new byte[] {}));

                int count = 0;
                if ((getOptions() & 2) == 2) {
                    count++;
                    bs.writeString(StringDecoder.decode(new byte[] {}));
                }
                if ((getOptions() & 1) == 1) {
                    if (count > 0)
                        bs.writeChar(' ');
                    bs.writeString(StringDecoder.decode(new byte[] {}));
                }
                bs.writeChar(')');
            }

            // lineEnd ends the command line before the whole buffer is sent in one call.
            bs.writeString(lineEnd);

            getConnection().send(bs.toByteArray());

        } catch (RuntimeException exception) {
            // Runtime failures while building or sending are rethrown wrapped, with the original
            // as cause.
            throw new ImapException("An error has arisen while command is sent.", exception);
        } finally {
            // Runs on success and failure alike, so the request does not stay pending after
            // execute.
            setCompleted(true);
        }
    }

    // Builds the reference and mailbox pattern arguments.
    @Override
    public String getArguments() {
        // A null or empty reference passes through encode unchanged.
        String attribs = com.aspose.email.ImapUtf7.encode(attributes);
        String encPattern = null;
        // folderPattern stands in for a null pattern in the endsWith checks.
        String folderPattern = pattern == null ? "" : pattern;

        // A null or empty pattern, or one already ending in a wildcard, is sent as given.
        if (StringHelper.isNullOrEmpty(pattern) || StringHelper.endsWith(folderPattern, "%") || StringHelper
                .endsWith(folderPattern, "*")) {
            encPattern = com.aspose.email.ImapUtf7.encode(pattern);
        } else if (StringHelper.endsWith(pattern, getContext()
                .getPathDelimiter())) {
            encPattern = subscribedOnly ? com.aspose.email.ImapUtf7.encode(StringHelper
                    .concat(new String[] {pattern, "*"})) : com.aspose.email.ImapUtf7.encode(StringHelper
                    .concat(new String[] {pattern, "%"}));
        } else {
            encPattern = subscribedOnly ? com.aspose.email.ImapUtf7.encode(StringHelper
                    .concat(new String[] {pattern, getContext()
                            .getPathDelimiter(), "*"})) : com.aspose.email.ImapUtf7.encode(StringHelper
                    .concat(new String[] {pattern, getContext()
                            .getPathDelimiter(), "%"}));
        }
        // Both encoded values are placed into a fixed format string.
        return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {attribs, encPattern});
    }

    @Override
    public void parseResponse() {
        // The base class fills the response lines that the loop below walks.
        super.parseResponse();

        // Clearing first keeps a repeated parse from adding entries twice.
        folders.clear();

        for (int i = 0; i < getResponseLines().length; i++) {
            ImapResponseLine line = getResponseLines()[i];
            switch (line.getType()) {
                case 1:
                    ImapResponseTokenizer parser = line.getTokenizer();
                    // The first hasNext passes the leading token; the second reads the token that
                    // is compared, ignoring case, with the command name.
                    parser.hasNext();
                    if (parser.hasNext() && (StringHelper
                            .compare(parser.getToken(), getCommandName(), true)) == 0) {
                        ImapFolderInfo info = new ImapFolderInfo("");
                        // skipList spans the parenthesised attribute list; when there is none, the
                        // folder's attribute settings keep their defaults.
                        boolean skipped = parser.skipList();

                        if (skipped && !parser.isSkippable()) {
                            // getToken strips the outer parentheses, so this tokenizer walks the
                            // attribute words one by one.
                            ImapResponseTokenizer attributesParser = new ImapResponseTokenizer(parser.getToken());
                            while (attributesParser.hasNext()) {
                                if (!attributesParser.isSkippable()) {
                                    // Indices 4 to 11 give folder type index minus 3, so 9 gives
                                    // 6; an index without a case changes nothing.
                                    switch (attributeTable.getIndex(attributesParser.getToken())) {
                                        case 0:
                                            info.setNonExistent(true);
                                            break;
                                        case 1:
                                            info.setSelectable(false);
                                            break;
                                        case 2:
                                            info.setMarked(true);
                                            break;
                                        case 3:
                                            info.setMarked(false);
                                            break;
                                        case 4:
                                            info.setFolderType(1);
                                            break;
                                        case 5:
                                            info.setFolderType(2);
                                            break;
                                        case 6:
                                            info.setFolderType(3);
                                            break;
                                        case 7:
                                            info.setFolderType(4);
                                            break;
                                        case 8:
                                            info.setFolderType(5);
                                            break;
                                        case 10:
                                            info.setFolderType(7);
                                            break;
                                        case 11:
                                            info.setFolderType(8);
                                            break;
                                        case 9:
                                            info.setFolderType(6);
                                            break;
                                        case 12:
                                            info.setHasChildren(false);
                                            break;
                                        case 13:
                                            info.setHasChildren(true);
                                            break;
                                        case 14:
                                            info.setRemote(true);
                                            break;
                                        case 15:
                                            info.setSubscribed(true);
                                            break;
                                        case 16:
                                            info.setNoInferiors(true);
                                            break;
                                    }
                                }
                            }
                        }

                        // The next token follows the attribute list; when the context already
                        // knows a delimiter, that is stored instead of the token.
                        parser.hasNext();
                        info.setPath(getContext()
                                .getPathDelimiter() != null ? getContext()
                                .getPathDelimiter() : parser
                                .getToken());
                        parser.hasNext();
                        PathSplitter splitter = new PathSplitter(StringDecoder.decode(new byte[] {}), 0);

                        // When the name token matches the splitter, the name is read from the
                        // line's first literal using the default encoding, or is empty if the line
                        // has no literals.
                        PathMatch match = splitter.match(parser.getToken());
                        byte[] buf = line.getLiterals().size() > 0 ? (byte[]) line.getLiterals().get_Item(0) : new byte[0];
                        String name = match.isSuccess() ? EncodingProvider.getDefaultEncoding().getString(buf) : parser.getToken();
                        // Names arrive in modified UTF-7 and are stored decoded.
                        info.setName(com.aspose.email.ImapUtf7.decode(name));
                        folders.add(info);
                    }
                    break;
                case 2:
                    // A type 2 line with status 2 ends parsing with an ImapException carrying that
                    // line's status and message.
                    if (line.getStatus() == 2) {
                        throw new ImapException(getResponseLines()[i].getStatus(), getResponseLines()[i].getMessage());
                    }
                    break;
            }
        }

        // Null values count as empty for the blank checks below.
        String attrs = attributes == null ? "" : attributes;
        String pat = pattern == null ? "" : pattern;
        // Empty reference and pattern: keep the path of the first entry in the context
        if ("".equals(StringHelper.trim(attrs)) && "".equals(StringHelper.trim(pat)) && folders
                .size() > 0) {
            // The first entry's stored path value becomes the context's path delimiter.
            getContext().setPathDelimiter(folders.get_Item(0)
                    .getPath());
        }

        // Listing from the root: collect the folders of the known types into the mailbox info
        if ("".equals(StringHelper.trim(attrs)) && ("*".equals(pattern) || "%"
                .equals(pattern))) {
            // One slot per folder type; a later entry of the same type replaces an earlier one.
            ImapFolderInfo infoInbox = null;
            ImapFolderInfo infoTrash = null;
            ImapFolderInfo infoSent = null;
            ImapFolderInfo infoDrafts = null;
            ImapFolderInfo infoOutbox = null;
            ImapFolderInfo infoSpam = null;
            ImapFolderInfo infoJunk = null;
            ImapFolderInfo infoTemplates = null;
            ImapFolderInfo infoInBox = null;
            for (ImapFolderInfo info2 : folders) {
                switch (info2.getFolderType()) {
                    case 1:
                        infoInbox = info2;
                        break;
                    case 2:
                        infoTrash = info2;
                        break;
                    case 3:
                        infoSent = info2;
                        break;
                    case 4:
                        infoDrafts = info2;
                        break;
                    case 5:
                        infoOutbox = info2;
                        break;
                    case 6:
                        infoSpam = info2;
                        break;
                    case 7:
                        infoJunk = info2;
                        break;
                    case 8:
                        infoTemplates = info2;
                        break;
                    default:
                        // Entries without a known type are compared with ImapFolderInfo.IN_BOX
                        // using comparison mode 3.
                        if (StringHelper.equals(ImapFolderInfo.IN_BOX, info2.getName(), (short) 3)) {
                            infoInBox = info2;
                        }
                        break;
                }
            }

            // The pattern must be exactly "*" or "%", untrimmed, and the context's mailbox info is
            // replaced as a whole.
            getContext().setMailboxInfo(new ImapMailboxInfo(infoInbox, infoTrash, infoSent, infoDrafts, infoOutbox, infoSpam, infoJunk, infoTemplates, infoInBox));
        }
    }

    /**
     * Seventeen entries, matching indices 0 to 16 in the attribute switch.
     */
    private static final NameTable attributeTable = new NameTable(
            StringDecoder.decode(new byte[] {}),//      0
            StringDecoder.decode(new byte[] {}),//      1
            StringDecoder.decode(new byte[] {}),//      2
            StringDecoder.decode(new byte[] {}),//      3

            StringDecoder.decode(new byte[] {}),//      4
            StringDecoder.decode(new byte[] {}),//      5
            StringDecoder.decode(new byte[] {}),//      6
            StringDecoder.decode(new byte[] {}),//      7

            StringDecoder.decode(new byte[] {}),//      8
            StringDecoder.decode(new byte[] {}),//      9
            StringDecoder.decode(new byte[] {}),//   10
            StringDecoder.decode(new byte[] {}),//   11

            StringDecoder.decode(new byte[] {}),//   12
            StringDecoder.decode(new byte[] {}),//   13

            StringDecoder.decode(new byte[] {}),//   14
            StringDecoder.decode(new byte[] {}),//   15
            StringDecoder.decode(new byte[] {})//   16
    );
}
