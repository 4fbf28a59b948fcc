/*
 * Fetches one message over IMAP in stages driven by a state stack, then fills in its plain-text
 * and HTML bodies from separately fetched parts. nextStep moves the stack from 0 to 100, where
 * buildMessage parses the whole message into the shared message field. It then moves to 2, where
 * the structure reply sets textPart and htmlPart, and then to a 101 or 102 marker with a pushed 1
 * for each part to download. processResponse handles the reply for whatever state is on top, and
 * selectPart prepares charsetDecoder, name and transferEncoding before each part fetch. The
 * message published as the result in state 100 is the same object whose bodies are set later.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.ObjectHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;

class FetchBodyCommand extends ImapFetchCommand {
    /**
     * Created in buildMessage and set as the command result. Later part replies write their bodies
     * into this same instance, so it is null until the state-100 reply has been processed.
     */
    private volatile MailMessage message;

    /**
     * Returns the shared message, which may still lack its bodies if called before the part states
     * have run.
     */
    public final MailMessage decodeContent() {
        return message;
    }

    /**
     * Body parts found in the state-2 reply. A null part means no marker state is pushed for it,
     * so it is never fetched.
     */
    private volatile MimePart htmlPart;
    private volatile MimePart textPart;
    /**
     * Decoder for the part being fetched. selectPart resets it to the default encoding and
     * replaces it when the part's content type names a charset.
     */
    private volatile EncodingProvider charsetDecoder;

    /**
     Initializes FetchBodyCommand
     @param request is a CompletableRequest
    */
    public FetchBodyCommand(CompletableRequest request, int uid) {
        super(request);
        // The uid is kept in the inherited number field, which buildCommand formats into the
        // state-100 command.
        this.number = uid;
    }

    @Override
    public void nextStep() {
        // states: 0 start, 100 message, 2 structure, 101/102 text/html part, 1 part content
        switch (getState()) {
            // Start: replace state 0 with 100 so the first command fetches the whole message.
            // There is no wait here because nothing has been sent yet.
            case 0:
                this.signal.reset();
                popState();
                pushState(100);
                break;
            // After a part download or a finished part marker, pop one level and let selectPart
            // start the next pending part. When Integer.MAX_VALUE is left on top, no part remains
            // and the command finishes.
            case 1:
            case 101:
            case 102:
                this.signal.waitOne();
                this.signal.reset();
                popState();
                selectPart();
                if (getState() == Integer.MAX_VALUE) {
                    finish();
                }
                break;
            // Structure reply handled: push a marker for each part found, text first and HTML
            // second. HTML therefore ends up on top and is fetched first, and selectPart pushes 1
            // for it.
            case 2:
                this.signal.waitOne();
                this.signal.reset();
                popState();
                if (textPart != null) {
                    pushState(101);
                }
                if (htmlPart != null) {
                    pushState(102);
                }
                selectPart();
                break;
            // Whole-message reply handled: switch to state 2 to fetch the structure.
            case 100:
                this.signal.waitOne();
                this.signal.reset();
                popState();
                pushState(2);
                break;
            case Integer.MAX_VALUE:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when the top state is 101 or 102; otherwise it leaves the stack alone, which is
     * how nextStep sees that no part remains. For a chosen part it pushes 1 so the next command
     * downloads that part's content.
     */
    private void selectPart() {
        MimePart part = null;
        if (getState() == 101) {
            part = textPart;
        }
        if (getState() == 102) {
            part = htmlPart;
        }
        if (part != null) {
            this.charsetDecoder = EncodingProvider.getDefault();
            if (part.getContentType() != null) {
                if (!StringHelper.isNullOrEmpty(part.getContentType().getCharSet())) {
                    EncodingProvider[] out_Impl = new EncodingProvider[]{null};
                    // resolve hands back the decoder through the one-element array.
                    CodePageHandler.resolve(part.getContentType().getCharSet(), out_Impl);
                    this.charsetDecoder = out_Impl[0];
                }
            }
            // Fills inherited fields for the state-1 fetch from the chosen part.
            this.name = part.getContentId();
            this.transferEncoding = part.getEncodingType();
            pushState(1);
        }
    }

    @Override
    public String buildCommand() {
        switch (getState()) {
            case 100:
                // Only the whole-message fetch needs its own command text, built from the uid. The
                // structure and part states use the base command.
                return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(this.number)});
            default:
                return super.buildCommand();
        }
    }

    @Override
    public void processResponse() {
        try {
            switch (getState()) {
                // The base class fills content. Popping 1 exposes the marker that says which body
                // the decoded bytes belong to; for example, 102 sets the HTML body.
                case 1:
                    super.processResponse();
                    popState();
                    switch (getState()) {
                        case 101:
                            message.setBody(this.charsetDecoder.decode(this.content.toArray()));
                            break;
                        case 102:
                            message.setHtmlBody(this.charsetDecoder.decode(this.content.toArray()));
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    super.processResponse();
                    // A container structure lets collectBodyParts pick the text and HTML parts. A
                    // single part is kept as one or the other by its media type.
                    MimeContainerPart container = ObjectHelper.castAs(this.part, MimeContainerPart.class);
                    if (container != null) {
                        MimePart[] out_text = new MimePart[]{null};
                        MimePart[] out_html = new MimePart[]{null};
                        message.collectBodyParts(container, out_text, out_html);
                        this.textPart = out_text[0];
                        this.htmlPart = out_html[0];
                    } else if (StringHelper.equalsIgnoreCase(this.part.getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), (short) 5)) {
                        this.textPart = this.part;
                    } else if (StringHelper.equalsIgnoreCase(this.part.getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), (short) 5)) {
                        this.htmlPart = this.part;
                    }
                    break;
                case 100:
                    buildMessage();
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

    /**
     * Parses the first data line (type 1) into the message and completes the command at once. A
     * type-2 line with status 2 raises ImapException carrying the server text. If no data line
     * arrives, an empty message is still set as the result.
     */
    private void buildMessage() {
        message = new MailMessage(false);
        for (int i = 0; i < getResponses().length; i++) {
            ImapResponseLine command = getResponses()[i];
            // A line without literals yields an empty byte array rather than failing on get_Item.
            byte[] lineData = command.getLiterals().size() > 0 ? (byte[]) command.getLiterals().get_Item(0) : new byte[0];
            switch (getResponses()[i].getType()) {
                case 1:
                    try {
                        MemoryStream stream = new MemoryStream(lineData);
                        try {
                            message.importStream(stream);
                            setResult(this.message); complete();
                        } finally {
                            if (stream != null) {
                                stream.dispose();
                            }
                        }
                    } catch (RuntimeException ex) {
                        String text = EncodingProvider.getDefault().decode(lineData);
                        throw new ImapException(StringHelper.join(new String[]{}));
                    }
                    return;
                case 2:
                    if (getResponses()[i].getStatus() == 2) {
                        throw new ImapException(getResponses()[i].getStatus(), getResponses()[i].getText());
                    }
                    break;
                default:
                    break;
            }
        }

        setResult(this.message); complete();
    }

}
