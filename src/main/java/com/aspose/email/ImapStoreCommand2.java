/*
 * Builds the arguments for a typed IMAP command with range type code 2 that changes message flags.
 * buildArgs writes the message set, a space, an optional parenthesised modifier carrying
 * changedSince, one keyword chosen by action, and finally the formatted flag string. The modifier
 * depends on the session options read through getSession, so equal fields can yield different text
 * in different sessions. Because ImapTypedCommand.send calls buildArgs, an unsupported action
 * shows up as an ImapException when the command is sent.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.EnumExtensions;

class ImapStoreCommand2 extends ImapTypedCommand {

    private final ImapMessageFlags flags;

    /**
     * Action code 0, 1 or 2; any other value makes buildArgs throw.
     */
    private final int action;

    /**
     * Written only when greater than 0 and the session enables mod-sequence use; 0 or a negative
     * value omits the modifier.
     */
    private final long changedSince;

    private volatile Iterable<String> names;
    private volatile String name;
    private volatile String pattern;

    
    public ImapStoreCommand2(CompletableRequest request, Iterable<String> names, int action, ImapMessageFlags flags,
            long changedSince) {
        super(request, 2);
        this.names = names;
        this.flags = flags;
        this.action = action;
        this.changedSince = changedSince;
    }

    
    public ImapStoreCommand2(CompletableRequest request, String name, int action, ImapMessageFlags flags,
            long changedSince) {
        super(request, 2);
        this.name = name;
        this.flags = flags;
        this.action = action;
        this.changedSince = changedSince;
    }

    
    public ImapStoreCommand2(CompletableRequest request, String name, String pattern, int action, ImapMessageFlags flags,
            long changedSince) {
        super(request, 2);
        this.name = name;
        this.pattern = pattern;
        this.flags = flags;
        this.action = action;
        this.changedSince = changedSince;
    }

    @Override
    public String buildArgs() {
        String str;
        String result;
        TextBuilder builder = new TextBuilder();
        TextBuilder builder2 = new TextBuilder();

        if (this.names != null) {
            // Joins names with commas by concatenation, e.g. 3, 8 and 10 become 3,8,10; the first
            // name never gets a leading comma.
            result = "";
            for (String str2 : this.names) {
                if (result.length() > 0) {
					result = result + ",";
                }

				result = result + str2;
            }
            builder.append(result);
        } else if ((this.name != null) && (this.pattern == null)) {
            builder.append(this.name);
        } else {
            // Also taken when the single-name constructor got a null name, so both format
            // arguments are null.
            builder.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{
                    this.name, this.pattern}));
        }

        // This space is always written, so the modifier or the action keyword follows the message
        // set after exactly one space.
        builder.append(" ");

        // getUseModSequence yields a Boolean that may be null; checking null before booleanValue
        // avoids unboxing a null.
        if ((getSession().getOptions().getUseModSequence() != null)
                && getSession().getOptions().getUseModSequence().booleanValue() && (this.changedSince > 0)) {
            builder2.append(StringDecoder.decode(new byte[]{})).append(this.changedSince);
        }

        if (builder2.length() > 0) {
            // builder2 exists only to hold the modifier; with changedSince 42 and the option on,
            // this adds a parenthesised group of the modifier text and 42, then a trailing space.
            builder.append("(").append(builder2.toString()).append(") ");
        }

        switch (this.action) {
        case 0:
            builder.append(StringDecoder.decode(new byte[]{}));
            break;

        case 1:
            builder.append(StringDecoder.decode(new byte[]{}));
            break;

        case 2:
            builder.append(StringDecoder.decode(new byte[]{}));
            break;

        default:
            // The error text shows the action rendered through EnumExtensions against
            // ImapStoreAction before the exception is thrown.
            str = StringHelper.format("Unexpected value is discovered: {0}",
                    new Object[]{EnumExtensions.toString(ImapStoreAction.class, this.action)});
            throw new ImapException(str);
        }

        // flags must be non-null, since toFlagString is called on it; its output is formatted in
        // as the last part of the arguments.
        builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{this.flags.toFlagString()});
        return builder.toString();
    }
}
