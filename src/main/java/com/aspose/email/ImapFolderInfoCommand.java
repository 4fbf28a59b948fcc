/*
 * Builds an IMAP request that names a folder encoded with ImapUtf7, followed by a list of item
 * names, and parses the reply into an ImapFolderInfo. buildCommand adds one extra item only when
 * the session's mod-sequence option is true. parseResponse clears folderInfo, creates a fresh one
 * from each line of type 1 and fills its counters from key/value pairs. A line of type 2 either
 * clears the result and stops, or throws. getFolderInfo returns whatever parseResponse left, so it
 * is meaningful only after parsing.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

/**
 * Retrieves the information of a folder. The command do the following:
 * Sends the command to the ImapOriginServer.
 * Receives the command response
 */

class ImapFolderInfoCommand extends ImapCommand {
    /**
     * Determines the folder name
     */
    private final String folderName;

    /**
     * Determines the folder information
     */
    private volatile ImapFolderInfo folderInfo;

    /**
     * Initializes a new instance of ImapFolderInfoCommand
     *
     * @param nextExpected the command expected to get the response from the ImapOriginServer
     * @param folderName   determines the folder name
     */

    public ImapFolderInfoCommand(CompletableRequest nextExpected, String folderName) {
        super(StringDecoder.decode(new byte[]{}), nextExpected);
        this.folderName = folderName;
    }

    /**
     * Builds the command text
     */
    @Override
    public String buildCommand() {
        List<String> strings = new List<String>();
        // Built from an empty array, so the list starts empty and may gain only the mod-sequence
        // item.
        strings.addRange(Array.toGenericList(new String[]{}));
        // getUseModSequence returns a Boolean that may be null, so it is checked before unboxing
        // to avoid a NullPointerException.
        if (getSession().getOptions().getUseModSequence() != null && getSession().getOptions().getUseModSequence())
            strings.addItem(StringDecoder.decode(new byte[]{}));

        TextBuilder builder = new TextBuilder();
        builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ImapUtf7.encode(this.folderName)});
        // Puts a single space before every item except the first, so items A and B give "A B)".
        int total = 0;

        for (String str : strings) {
            builder.append(total++ > 0 ? " " : "").append(str);
        }

        // The closing parenthesis is appended even when the list is empty.
        builder.append(")");
        return builder.toString();
    }

    /**
     * Gets or sets the folder information of the command
     */
    public final ImapFolderInfo getFolderInfo() {
        return this.folderInfo;
    }

    /**
     * Reads the server response and fills the folder information
     */
    @Override
    public void parseResponse() {

        this.setLoggingMode(4);

        // Reset so that a result from an earlier parse cannot survive a reply that carries no
        // data.
        this.folderInfo = null;
        for (ImapResponseLine token : getResponseLines()) {

            switch (token.getLineType()) {
            case 1:
                // A type 1 line with result type 4 ends parsing with an ImapException.
                if (token.getResultType() == 4) {
                    throw new ImapException(token.getResultType(), token.getMessage());
                }
                ImapResponseTokenizer tokenizer;
                tokenizer = token.getTokenizer();
                tokenizer.hasNext(); // skip first token
                tokenizer.hasNext(); // skip second token
                tokenizer.hasNext(); // skip third token

                // Created before the list is checked, so a line without a usable list still yields
                // an info object holding only the folder name.
                this.folderInfo = new ImapFolderInfo(this.folderName);
                // continue moves on to the next response line, keeping the bare info object.
                if (!tokenizer.skipList() || tokenizer.isSkippable()) {
                    continue;
                }

                ImapResponseTokenizer subTokenizer;
                subTokenizer = new ImapResponseTokenizer(tokenizer.getToken());
                while (subTokenizer.hasNext()) {
                    // A key missing from RESPONSE_KEYS is ignored, and the token after it is then
                    // read as the next key.
                    switch (RESPONSE_KEYS.indexOf(subTokenizer.getToken())) {
                    case 1:
                        int[] arg0 = {0};
                        // A value is parsed only if another token follows; when parsing fails, the
                        // setter is skipped and the field keeps its earlier value.
                        boolean success = (subTokenizer.hasNext() && NumberParser.matchesIntArray(subTokenizer.getToken(), arg0));
                        if (success) {
                            this.folderInfo.setRecentBase(arg0[0]);
                        }
                        break;
                    case 0:
                        int[] arg1 = {0};
                        boolean success1 = (subTokenizer.hasNext() && NumberParser.matchesIntArray(subTokenizer.getToken(), arg1));
                        if (success1) {
                            this.folderInfo.setTotalMessageCount(arg1[0]);
                        }
                        break;
                    case 3:
                        long[] argl2 = {0};
                        // This key and two others are parsed as long instead of int.
                        boolean success2 = (subTokenizer.hasNext() && NumberParser.matchesLongArrayFallback(subTokenizer.getToken(), argl2));
                        if (success2) {
                            this.folderInfo.setValidityId(argl2[0]);
                        }
                        break;
                    case 2:
                        long[] argl3 = {0};
                        boolean success3 = (subTokenizer.hasNext() && NumberParser.matchesLongArrayFallback(subTokenizer.getToken(), argl3));
                        if (success3) {
                            this.folderInfo.setUIDNext(argl3[0]);
                        }
                        break;
                    case 4:
                        int[] arg4 = {0};
                        boolean success4 = (subTokenizer.hasNext() && NumberParser.matchesIntArray(subTokenizer.getToken(), arg4));
                        if (success4) {
                            this.folderInfo.setNewMessageCount(arg4[0]);
                        }
                        break;
                    case 5:
                        long[] arg5 = {0};
                        boolean success5 = (subTokenizer.hasNext() && NumberParser.matchesLongArrayFallback(subTokenizer.getToken(), arg5));
                        if (success5) {
                            this.folderInfo.setHighestModSequence(arg5[0]);
                        }
                        break;
                    }
                }

                break;
            case 2:
                // Result type 1, or result type 2 whose text contains a fixed marker, clears
                // folderInfo and stops at this line, so getFolderInfo returns null.
                if (token.getResultType() == 1 || (token.getResultType() == 2 &&
                                                   StringHelper.contains(token.getText(), StringDecoder.decode(new byte[]{}))
                )) {
                    this.folderInfo = null;
                    return;
                } else if (token.getResultType() == 2) {
                    throw new ImapException(token.getResultType(), token.getMessage());
                }

                break;
            }
        }
    }

    /**
     * Hold the response values in NameTable
     */
    private static final NameTable RESPONSE_KEYS = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
