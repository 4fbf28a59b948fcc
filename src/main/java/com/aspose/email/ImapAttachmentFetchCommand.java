/*
 * Fetches one attachment of a message over IMAP in two fetch rounds driven by a state stack. The
 * first round yields the message's part structure, in which the attachment is found by name or
 * content name. Its content id and transfer encoding then steer a second round that reads the
 * content, from which the Attachment is built. nextStep sequences the states and waits on the
 * shared signal, while execute handles each response and writes the volatile fields that nextStep
 * and decodeContent read.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;

class ImapAttachmentFetchCommand extends ImapFetchCommand
{
    private final String attachmentId;
    private volatile MimePart result;
    private volatile Attachment attachment;

    public ImapAttachmentFetchCommand(final CompletableRequest request, final int messageNumber, String attachmentId)
    {
        super(request);
        // A null or empty id is rejected before any state is set up.
        if (StringExtensions.isNullOrEmpty(attachmentId))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        number = messageNumber;
        this.attachmentId = attachmentId;
    }

    public final Attachment decodeContent()
    {
        // Null until the state-1 response has been handled in execute.
        return attachment;
    }

    // state 2 looks up the attachment part, state 1 reads its content
    @Override
    public void nextStep()
    {
        switch (getState())
        {
            case 0:

                // State 0 replaces itself with state 2 and clears the signal, so the next wait
                // blocks until the first response has been handled.
                signal.reset();
                popState();
                pushState(2);
                break;

            case 1:

                signal.waitOne();
                popState();
                break;

            case 2:

                // The reset comes after the wait so that the state-1 wait does not pass on the
                // response already consumed.
                signal.waitOne();
                popState();
                signal.reset();

                // These inherited fetch fields now point the next round at the part found in state
                // 2.
                name = result.getContentId();
                transferEncoding = result.getEncodingType();
                pushState(1);
                break;
            case 2147483647:

                onError();
                break;

            default:
                break;
        }
    }

    @Override
    public void execute()
    {
        try
        {
            super.execute();
            switch (getState())
            {
                case 1:
                {
                    // Without a content type, the attachment is named by the part's content id
                    // instead.
                    attachment = result.getContentType() == null
                        ? new Attachment(content, result.getContentId())
                        : new Attachment(content, result.getContentType());
                    popState();
                }
                break;
                case 2:
                {
                    MimeContainerPart container = ArrayHelper.as(part, MimeContainerPart.class);
                    if (container == null)
                    {
                        throw new ImapException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
                    }

                    // Looks up by name first and falls back to content name; an id that matches
                    // neither throws.
                    result = container.findByName(attachmentId);
                    if (result == null)
                    {
                        result = container.findByContentName(attachmentId);
                        if (result == null)
                        {
                            throw new ImapException(StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { attachmentId }));
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
        catch (RuntimeException e)
        {
            // Any runtime failure in these steps, including the ImapExceptions thrown above, is
            // wrapped again with this message.
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }
}
