/*
 * Turns a MailMessage into an HTML body for MHT output, rewriting the message's HTML body in place
 * and, unless attachments are to be saved, clearing its attachments. The constructor reads
 * settings from MhtSaveOptions and builds an ordered list of FieldWriter callbacks, one for each
 * header field to render. formatMessageBody decodes an int of bit flags into a BooleanFlags set
 * and scans the alternate views for a calendar and a vCard. It then takes exactly one of three
 * paths: the calendar event, the vCard, or a header block followed by the existing HTML or
 * plain-text body. Each template getter returns the configured template for its name, or else
 * templateFormat filled in with that name.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TimeZoneHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.hw.DateTimeFormatHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.DateTimeOffset;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

import java.util.Iterator;
import java.util.TimeZone;

/**
 * No method after the constructor assigns a field, so formatting a message changes only that
 * message. The scalar settings are read from the options once, and later changes to that options
 * object do not reach them.
 */
class MhtBodyFormatter implements IMessageFormatter {
    /**
     * Template lookup keyed by MhtTemplateName; a missing key yields null, which the getters
     * replace with a default. The same dictionary is handed to ContactVCardWriter and returned by
     * getFormatTemplates.
     */
    private final StringDictionary formatTemplates;
    private boolean saveAttachments;
    private String cssStyles;
    private boolean preserveOriginalDate;
    /**
     * Used only when a vCard is rendered; it is passed unchanged to ContactVCardWriter.
     */
    private final int renderedContactFields;
    /**
     * Format string with one placeholder. When no template is configured for a name, the getters
     * fill the placeholder with that name. It is also passed to ContactVCardWriter.
     */
    private final String templateFormat;
    /**
     * Fallback for getPageHeaderTemplate only; unlike the other defaults, it is used as it is
     * rather than built from templateFormat.
     */
    private final String defaultPageHeaderTemplate;
    /**
     * buildHeader calls these writers in list order, so the order of this list is the order of the
     * rendered header lines.
     */
    private final List<FieldWriter> fieldWriters;

    /**
     * Callback that appends one header field to the HTML builder; the constructor wraps each write
     * method of this class in one of these.
     */
    abstract class FieldWriter extends MulticastDelegate {
        public abstract void write(MailMessage message, TextBuilder html, BooleanFlags flags);
    }

    /**
     * Uses a fresh MhtSaveOptions, so the rendering header items come from that object's defaults.
     */
    public MhtBodyFormatter() {
        this(new MhtSaveOptions());
    }

    MhtBodyFormatter(MhtSaveOptions options) {
        this.formatTemplates = options.getFormatTemplates();
        this.saveAttachments = options.getSaveAttachments();
        this.cssStyles = options.getCssStyles();
        this.preserveOriginalDate = options.getPreserveOriginalDate();
        this.renderedContactFields = options.getRenderedContactFields();
        this.templateFormat = MhtSaveOptions.templateFormat;
        this.defaultPageHeaderTemplate = MhtSaveOptions.defaultTemplateValue;
        this.fieldWriters = new List();
        // With no configured header items, the fixed order is From, date, To, Cc, Bcc, Subject,
        // Attachments, Importance.
        if (options.getRenderingHeaderItems().size() <= 0) {
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    // Each wrapper passes flags.copy() to the write method instead of the instance
                    // it received.
                    MhtBodyFormatter.this.writeFrom(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeDate(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeTo(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeCc(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeBcc(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeSubject(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeAttachments(m, html, flags.copy());
                }
            });
            this.fieldWriters.add(new FieldWriter() {
                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                    MhtBodyFormatter.this.writeImportance(m, html, flags.copy());
                }
            });
        } else {
            // Each configured item name is mapped through headerKeywords, and the configured order
            // is kept. A name listed twice adds its writer twice, so that field is rendered twice.
            Iterator itemIterator = options.getRenderingHeaderItems().iterator();

            // The inner loop leaves only through break readItems once the iterator is exhausted,
            // so the labelled outer loop never runs a second pass.
            readItems:
            while(true) {
                while(true) {
                    if (!itemIterator.hasNext()) {
                        break readItems;
                    }

                    String item = (String)itemIterator.next();
                    FieldWriter writer = null;
                    // Only indexes 0 to 7 select a writer. Any other index, including the
                    // show-time-as keywords at 8 to 11, leaves writer null, and the item is
                    // skipped without error.
                    switch(MhtBodyFormatter.headerKeywords.getIndex(item)) {
                        case 0:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeFrom(m, html, flags.copy());
                                }
                            };
                            break;
                        case 1:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeDate(m, html, flags.copy());
                                }
                            };
                            break;
                        case 2:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeTo(m, html, flags.copy());
                                }
                            };
                            break;
                        case 3:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeCc(m, html, flags.copy());
                                }
                            };
                            break;
                        case 4:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeBcc(m, html, flags.copy());
                                }
                            };
                            break;
                        case 5:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeSubject(m, html, flags.copy());
                                }
                            };
                            break;
                        case 6:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeAttachments(m, html, flags.copy());
                                }
                            };
                            break;
                        case 7:
                            writer = new FieldWriter() {
                                public void write(MailMessage m, TextBuilder html, BooleanFlags flags) {
                                    MhtBodyFormatter.this.writeImportance(m, html, flags.copy());
                                }
                            };
                    }

                    if (writer != null) {
                        this.fieldWriters.add(writer);
                    }
                }
            }
        }
    }

    /**
     * Every getter of this shape prefers the template configured under its name. With none, it
     * returns templateFormat with the name filled in, so a missing LOCATION entry renders the
     * LOCATION name through that generic pattern.
     */
    public final String getLocationTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.LOCATION);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.LOCATION});
        }

        return template;
    }

    public final String getStartTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.START);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.START});
        }

        return template;
    }

    public final String getEndTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.END);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.END});
        }

        return template;
    }

    public final String getShowTimeAsTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.SHOW_TIME_AS);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.SHOW_TIME_AS});
        }

        return template;
    }

    public final String getRecurrenceTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.RECURRENCE);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.RECURRENCE});
        }

        return template;
    }

    public final String getRecurrencePatternTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.RECURRENCE_PATTERN);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.RECURRENCE_PATTERN});
        }

        return template;
    }

    public final String getOrganizerTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.ORGANIZER);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.ORGANIZER});
        }

        return template;
    }

    public final String getRequiredAttendeesTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.REQUIRED_ATTENDEES);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.REQUIRED_ATTENDEES});
        }

        return template;
    }

    /**
     * Selects which branch writeDate takes when it turns the message time into text.
     */
    public final boolean getPreserveOriginalDate() {
        return this.preserveOriginalDate;
    }

    /**
     * Unlike the other getters, this one has no fallback. A null or empty result makes writeDate
     * and buildCalendarHeader use their default date text instead of DateTimeFormatHelper.
     */
    public final String getDateTimeTemplate() {
        return this.formatTemplates.get_Item(MhtTemplateName.DATE_TIME);
    }

    /**
     * Falls back to the fixed default from MhtSaveOptions, not to templateFormat.
     */
    public final String getPageHeaderTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.PAGE_HEADER);
        if (template == null) {
            template = this.defaultPageHeaderTemplate;
        }

        return template;
    }

    public final String getFromTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.FROM);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.FROM});
        }

        return template;
    }

    public final String getSentTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.SENT);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.SENT});
        }

        return template;
    }

    public final String getToTemplate() {
        String template = this.formatTemplates.get_Item("");
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{""});
        }

        return template;
    }

    public final String getCcTemplate() {
        String template = this.formatTemplates.get_Item("");
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{""});
        }

        return template;
    }

    public final String getSubjectTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.SUBJECT);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.SUBJECT});
        }

        return template;
    }

    public final String getAttachmentsTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.ATTACHMENTS);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.ATTACHMENTS});
        }

        return template;
    }

    public final String getBccTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.BCC);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.BCC});
        }

        return template;
    }

    /**
     * Inserted by insertIntoBody or passed into the body patterns; when it is null or empty,
     * insertIntoBody returns the HTML with only the quote normalization applied.
     */
    public final String getCssStyles() {
        return this.cssStyles;
    }

    public final String getImportanceTemplate() {
        String template = this.formatTemplates.get_Item(MhtTemplateName.IMPORTANCE);
        if (template == null) {
            template = StringHelper.format(this.templateFormat, new Object[]{MhtTemplateName.IMPORTANCE});
        }

        return template;
    }

    /**
     * With 0, every BooleanFlags option is false, calendar and vCard rendering are off, and the
     * preamble is not skipped, so format always takes the header-and-body path.
     */
    public static int getDefaultFlags() {
        return 0;
    }

    @Override
    public final StringDictionary getFormatTemplates() {
        return this.formatTemplates;
    }

    @Override
    public final void format(MailMessage message) {
        ArgumentGuard.requireNonNull(message, zbit.a(new byte[]{}));
        this.formatMessageBody(message, getDefaultFlags());
    }

    /**
     * Passes the caller's bits straight through; formatMessageBody checks the message for null
     * itself.
     */
    public final void formatWithFlags(MailMessage message, int flags) {
        this.formatMessageBody(message, flags);
    }

    /**
     * Uses the display name when it is non-empty and otherwise the address's toString, then
     * entity-encodes the result; a null address gives an empty string. The prefix is empty, so the
     * concat adds nothing.
     */
    static String formatAddress(MailAddress address) {
        if (address == null) {
            return StringHelper.Empty;
        } else {
            String prefix = StringHelper.Empty;
            String text;
            if (!StringHelper.isNullOrEmpty(address.getDisplayName())) {
                text = StringHelper.concat(prefix, address.getDisplayName());
            } else {
                text = StringHelper.concat(prefix, address.toString());
            }

            return WebEncoder.encodeEntities(text);
        }
    }

    /**
     * When encoded is true it uses toEncodedString instead of toString; a null address gives an
     * empty string.
     */
    static String formatEncodedAddress(MailAddress address, boolean encoded) {
        if (address == null) {
            return StringHelper.Empty;
        } else {
            String prefix = StringHelper.Empty;
            return WebEncoder.encodeEntities(StringHelper.concat(prefix, encoded ? address.toEncodedString() : address.toString()));
        }
    }

    /**
     * Appends every address through a per-item pattern and then removes exactly one final
     * character. The whole joined text, separators included, is entity-encoded once at the end. A
     * null or empty collection gives an empty string.
     */
    static String formatAddressList(MailAddressCollection addresses) {
        if (addresses != null && addresses.size() != 0) {
            TextBuilder builder = new TextBuilder(50);
            Iterator addressIterator = addresses.iterator();

            while(addressIterator.hasNext()) {
                MailAddress address = (MailAddress)addressIterator.next();
                builder.appendFormat(zbit.a(new byte[]{}), new Object[]{address});
            }

            // drop the trailing separator
            if (builder.getLength() > 0) {
                builder.remove(builder.getLength() - 1, 1);
            }

            return WebEncoder.encodeEntities(builder.toString());
        } else {
            return StringHelper.Empty;
        }
    }

    /**
     * Works like formatAddressList, but each item is the address's display name, or its toString
     * when the display name is null or empty.
     */
    static String formatDisplayNameList(MailAddressCollection addresses) {
        if (addresses != null && addresses.size() != 0) {
            TextBuilder builder = new TextBuilder(50);
            Iterator addressIterator = addresses.iterator();

            while(addressIterator.hasNext()) {
                MailAddress address = (MailAddress)addressIterator.next();
                builder.appendFormat(zbit.a(new byte[]{}), new Object[]{!StringHelper.isNullOrEmpty(address.getDisplayName()) ? address.getDisplayName() : address.toString()});
            }

            // drop the trailing separator
            if (builder.getLength() > 0) {
                builder.remove(builder.getLength() - 1, 1);
            }

            return WebEncoder.encodeEntities(builder.toString());
        } else {
            return StringHelper.Empty;
        }
    }

    /**
     * Bit mapping: 4 sets flag1, 64 flag2, 16 flag3, 32 flag4, 128 flag5, 256 flag6 and 4096
     * flag7; 512 enables calendar rendering, 1024 skips the preamble and 2048 enables vCard
     * rendering. For example, flags 516 (512 plus 4) turns on flag1 and calendar rendering and
     * nothing else.
     */
    final void formatMessageBody(MailMessage message, int flags) {
        ArgumentGuard.requireNonNull(message, zbit.a(new byte[]{}));
        BooleanFlags options = new BooleanFlags();
        boolean flag = (flags & 4) == 4;
        options.setFlag1(flag);
        flag = (flags & 32) == 32;
        options.setFlag4(flag);
        flag = (flags & 64) == 64;
        options.setFlag2(flag);
        flag = (flags & 128) == 128;
        options.setFlag5(flag);
        flag = (flags & 256) == 256;
        options.setFlag6(flag);
        flag = (flags & 16) == 16;
        options.setFlag3(flag);
        flag = (flags & 4096) == 4096;
        options.setFlag7(flag);
        boolean renderCalendar = (flags & 512) == 512;
        boolean skipPreamble = (flags & 1024) == 1024;
        boolean renderVCard = (flags & 2048) == 2048;
        MessageObject calendar = null;
        VCardPropertyList vCard = null;
        // Each view is tested against both media types. If several views match, the last one wins
        // because calendar or vCard is overwritten. A stream not at position 0 is first rewound
        // with seek, so data read earlier is not skipped by the parser.
        Iterator viewIterator = message.getAlternateViews().iterator();

        while(viewIterator.hasNext()) {
            AlternateView view = (AlternateView)viewIterator.next();
            if (zbit.a(new byte[]{}).equals(view.getContentType().getMediaType())) {
                if (view.getDataStream().getPosition() != 0L) {
                    view.getDataStream().seek(0L, 0);
                }

                calendar = MessageObject.parse(view.getDataStream());
            }

            if (zbit.a(new byte[]{}).equals(view.getContentType().getMediaType())) {
                if (view.getDataStream().getPosition() != 0L) {
                    view.getDataStream().seek(0L, 0);
                }

                vCard = VCardIO.load(view.getDataStream(), EncodingProvider.getDefaultEncoding());
            }
        }

        // A calendar takes precedence over a vCard. A found calendar with the 512 bit clear falls
        // through to the vCard test, and a vCard is rendered only if it holds at least one
        // property and the 2048 bit is set.
        if (calendar != null && renderCalendar) {
            this.applyCalendarBody(calendar, message);
        } else if (vCard != null && vCard.size() > 0 && renderVCard) {
            // The vCard path replaces the whole HTML body with the CSS and the vCard HTML and sets
            // the body charset to the default encoding; no header block is written.
            ContactVCardWriter vCardWriter = new ContactVCardWriter(this.formatTemplates, this.templateFormat, this.renderedContactFields);
            String vCardHtml = vCardWriter.buildVCard(vCard);
            message.setBodyCharset(EncodingProvider.getDefaultEncoding());
            message.setHtmlBody(StringHelper.format(zbit.a(new byte[]{}), new Object[]{this.getCssStyles(), vCardHtml}));
        } else {
            // A separator is added after the header only when the header produced some text.
            TextBuilder header = this.buildHeader(message, options.copy());
            if (header.getLength() > 0) {
                header.append(zbit.a(new byte[]{}));
            }

            // A null message encoding stays null. An encoding equal to the substituted encoding is
            // replaced by the default encoding, and any other encoding is used as it is.
            EncodingProvider encoding = message.getEncoding() == null ? null
                    : CodePageUtils.areEncodingsEqual(message.getEncoding(), EncodingProvider.getSubstitutedEncoding())
                    ? EncodingProvider.getDefaultEncoding() : message.getEncoding();
            String preamble = StringHelper.Empty;
            // The preamble is the encoding's byte-order mark decoded as text; it stays empty when
            // the 1024 bit is set or the message has no encoding.
            if (!skipPreamble && encoding != null) {
                try {
                    preamble = encoding.getString(encoding.getPreamble());
                } catch (Exception ignored) {
                    // the body is written without a preamble
                }
            }

            // Without an HTML body, the decoded plain text is appended after the header and the
            // whole text is placed into a pattern together with the CSS and the preamble. A null
            // plainTextBody leaves only the header.
            if (StringHelper.isNullOrEmpty(message.htmlBody)) {
                if (message.plainTextBody != null) {
                    header.append(encoding != null ? TextCodec.decodeTextWith(message.plainTextBody, encoding) : TextCodec.decodeText(message.plainTextBody));
                }

                message.setHtmlBody(StringHelper.format(zbit.a(new byte[]{}), new Object[]{this.getCssStyles(), header.toString(), preamble}));
            } else {
                // With an HTML body, any text in front of the first match of the marker is cut off
                // and kept as leadingText. A match at position 0 or no match leaves the body
                // whole.
                int prefixEnd = StringHelper.indexOf(message.getHtmlBody(), zbit.a(new byte[]{}), CodePageUtils.getDefaultSize());
                String leadingText = null;
                if (prefixEnd > 0) {
                    leadingText = StringHelper.substring(message.getHtmlBody(), 0, prefixEnd);
                    message.setHtmlBody(StringHelper.remove(message.getHtmlBody(), 0, prefixEnd));
                }

                // The trimmed body becomes the document text. If leadingText was found, the
                // document's transform of that text replaces it before the header is merged in.
                HtmlDocument document = new HtmlDocument();
                document.setText(message.getHtmlBody());
                if (!StringHelper.isNullOrEmpty(leadingText)) {
                    document.setText(document.transform(leadingText));
                }

                // The header is wrapped in a pattern and transformed through the document, the CSS
                // is inserted by insertIntoBody, and the preamble is placed at position 0 of the
                // result.
                message.setHtmlBody(StringHelper.insert(insertIntoBody(document.transform(StringHelper.format(zbit.a(new byte[]{}), new Object[]{header.toString()})), this.getCssStyles()), 0, preamble));
            }
        }

        // This runs after every path, including the calendar and vCard paths. The attachment names
        // were already rendered into the header, so they still appear after the list is cleared.
        if (!this.saveAttachments) {
            message.getAttachments().clear();
        }

    }

    /**
     * Acts only on HTML that starts with a given prefix. It takes the text from a marker up to the
     * next '>' and, if that text contains single quotes, turns them all into double quotes, then
     * replaces every occurrence of the original tag text in the whole HTML. For example, a tag
     * holding a='1' becomes a="1".
     */
    private static String normalizeLinkQuotes(String html) {
        if (!StringComparer.startsWith(html, zbit.a(new byte[]{}))) {
            return html;
        } else {
            int tagStart = StringHelper.indexOf(html, zbit.a(new byte[]{}), (short)5);
            String tag = StringHelper.substring(html, tagStart, StringHelper.indexOfFrom(html, ">", tagStart) - tagStart);
            if (!StringHelper.contains(tag, "'")) {
                return html;
            } else {
                String quotedTag = StringHelper.replace(tag, "'", "\"");
                return StringHelper.replace(html, tag, quotedTag);
            }
        }
    }

    /**
     * The page header, filled with the sender text, comes first unless flag3 (bit 16) is set; the
     * field writers follow in list order.
     */
    final TextBuilder buildHeader(MailMessage message, BooleanFlags flags) {
        TextBuilder html = new TextBuilder(1024);
        if (!flags.getFlag3()) {
            html.append(StringHelper.format(this.getPageHeaderTemplate(), new Object[]{this.formatSenderAndFrom(message, flags.copy())}));
        }

        FieldWriter writer;
        // The writer is fetched in the loop body and invoked in the update clause, so each writer
        // is called once, in order, after it is fetched.
        for(Iterator writerIterator = this.fieldWriters.iterator(); writerIterator.hasNext(); writer.write(message, html, flags.copy())) {
            writer = (FieldWriter)writerIterator.next();
        }

        return html;
    }

    /**
     * Sender has priority over From. When both exist and differ case-insensitively in display name
     * or address, both appear in one pattern; otherwise only the sender is shown. With no usable
     * sender, From is shown alone, and with neither the result is empty.
     */
    private String formatSenderAndFrom(MailMessage message, BooleanFlags flags) {
        MailAddress sender = message.getSender();
        MailAddress from = message.getFrom();
        String senderText;
        String fromText;
        if (sender != null && !StringHelper.isNullOrEmpty(sender.toString())) {
            // The encoded form is used when flag1 or flag2 is set, or when the address is
            // SMTP-checked and flag7 is set; flag7 also chooses toEncodedString over toString.
            senderText = flags.getFlag1() || flags.getFlag2() || sender.isSmtpChecked() && flags.getFlag7() ? formatEncodedAddress(sender, flags.getFlag7()) : formatAddress(sender);
            if (from != null && (StringHelper.compare(message.getFrom().getDisplayName(), message.getSender().getDisplayName(), true) != 0 || StringHelper.compare(message.getFrom().getAddress(), message.getSender().getAddress(), true) != 0)) {
                // Here flag1, flag2, an SMTP-checked From address, or flag7 on its own each select
                // the encoded form.
                fromText = flags.getFlag1() || flags.getFlag2() || from.isSmtpChecked() || flags.getFlag7() ? formatEncodedAddress(from, flags.getFlag7()) : formatAddress(from);
                return StringHelper.format(zbit.a(new byte[]{}), new Object[]{senderText, fromText});
            } else {
                return senderText;
            }
        } else if (from != null && !StringHelper.isNullOrEmpty(from.toString())) {
            senderText = (flags.getFlag1() || flags.getFlag2() || from.isSmtpChecked() && flags.getFlag7()) ? formatEncodedAddress(from, flags.getFlag7()) : formatAddress(from);
            return senderText;
        } else {
            return StringHelper.Empty;
        }
    }

    /**
     * Only the first of the two headers found is rendered, and its value is entity-encoded; with
     * neither header present, nothing is appended.
     */
    final void writeImportance(MailMessage message, TextBuilder html, BooleanFlags flags) {
        if (message.getHeaders().contains(ErrorCodeTable.nameAt(11))) {
            html.appendFormat(this.getImportanceTemplate(), new Object[]{WebEncoder.encodeEntities(message.getHeaders().get_Item(ErrorCodeTable.nameAt(11)))});
        } else if (message.getHeaders().contains(ErrorCodeTable.nameAt(47))) {
            html.appendFormat(this.getImportanceTemplate(), new Object[]{WebEncoder.encodeEntities(message.getHeaders().get_Item(ErrorCodeTable.nameAt(47)))});
        }

    }

    /**
     * Renders the joined attachment names, entity-encoded, only when at least one attachment
     * exists.
     */
    final void writeAttachments(MailMessage message, TextBuilder html, BooleanFlags flags) {
        if (message.getAttachments().size() > 0) {
            html.append(StringHelper.format(this.getAttachmentsTemplate(), new Object[]{WebEncoder.encodeEntities(message.getAttachments().joinNames())}));
        }

    }

    final void writeSubject(MailMessage message, TextBuilder html, BooleanFlags flags) {
        if (!StringHelper.isNullOrEmpty(message.getSubject())) {
            // The subject is entity-encoded first and then trimmed; a null or empty subject writes
            // nothing.
            html.append(StringHelper.format(this.getSubjectTemplate(), new Object[]{StringHelper.trim(WebEncoder.encodeEntities(message.getSubject()))}));
        }

    }

    final void writeBcc(MailMessage message, TextBuilder html, BooleanFlags flags) {
        if (message.getBcc() != null && message.getBcc().size() > 0) {
            // Full addresses are used when flag1 or flag6 (bit 256) is set; otherwise display
            // names are used.
            String addresses = flags.getFlag1() || flags.getFlag6() ? formatAddressList(message.getBcc()) : formatDisplayNameList(message.getBcc());
            html.append(StringHelper.format(this.getBccTemplate(), new Object[]{addresses}));
        }

    }

    final void writeCc(MailMessage message, TextBuilder html, BooleanFlags flags) {
        if (message.getCC() != null && message.getCC().size() > 0) {
            // Full addresses are used when flag1 or flag5 (bit 128) is set; otherwise display
            // names are used.
            String addresses = flags.getFlag1() || flags.getFlag5() ? formatAddressList(message.getCC()) : formatDisplayNameList(message.getCC());
            html.append(StringHelper.format(this.getCcTemplate(), new Object[]{addresses}));
        }

    }

    final void writeTo(MailMessage message, TextBuilder html, BooleanFlags flags) {
        if (message.getTo() != null && message.getTo().size() > 0) {
            // Full addresses are used when flag1 or flag4 (bit 32) is set; otherwise display names
            // are used.
            String addresses = flags.getFlag1() || flags.getFlag4() ? formatAddressList(message.getTo()) : formatDisplayNameList(message.getTo());
            html.append(StringHelper.format(this.getToTemplate(), new Object[]{addresses}));
        }

    }

    final void writeDate(MailMessage message, TextBuilder html, BooleanFlags flags) {
        // A message whose time is not after DateTime.MinValue gets no date line.
        if (DateTime.op_GreaterThan(message.getDateTime(), DateTime.MinValue)) {
            String dateText = null;
            DateTimeOffset offset;
            // Preserving the original date shows the time as the sender's zone saw it, by using
            // the message's time-zone span instead of the local zone.
            if (this.getPreserveOriginalDate()) {
                DateTime originalTime = message.getDateTime().Clone();
                // A time of non-zero kind is converted to universal time, shifted by the span and
                // re-marked as kind 0; CloneTo writes the result into originalTime. For example,
                // universal 10:00 with a two-hour span becomes 12:00.
                if (message.getDateTime().getKind() != 0L) {
                    message.getDateTime().toUniversalTime().addTicks(message.getTimeZoneSpan().getTicks()).CloneTo(originalTime);
                    DateTime.specifyKind(originalTime.Clone(), 0L).CloneTo(originalTime);
                }

                // Without a date template, the raw value of the date header is shown as it stands,
                // and the computed time is used only when that header is absent.
                if (StringHelper.isNullOrEmpty(this.getDateTimeTemplate())) {
                    dateText = message.getHeaders().get_Item(ErrorCodeTable.nameAt(9));
                    if (dateText == null) {
                        dateText = originalTime.toString();
                    }
                }

                offset = new DateTimeOffset(originalTime, message.getTimeZoneSpan());
            } else {
                // Kind 1 times are converted with toLocalTime. The offset comes from the JVM
                // default time zone at that local time, so the output depends on the machine's
                // zone setting.
                DateTime localTime = message.getDateTime().getKind() == 1L ? message.getDateTime().toLocalTime() : message.getDateTime();
                localTime = localTime.Clone();
                if (StringHelper.isNullOrEmpty(this.getDateTimeTemplate())) {
                    dateText = localTime.toString();
                }

                offset = new DateTimeOffset(localTime, TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), localTime.Clone()).Clone());
            }

            // With a template, the offset is formatted through DateTimeFormatHelper, and the last
            // argument is true only when the original date is not preserved. Without one, the
            // prepared dateText is used, and the offset is not used at all.
            String sentText = !StringHelper.isNullOrEmpty(this.getDateTimeTemplate()) ? StringHelper.format(this.getSentTemplate(), new Object[]{DateTimeFormatHelper.format(offset, this.getDateTimeTemplate(), !this.getPreserveOriginalDate())}) : StringHelper.format(this.getSentTemplate(), new Object[]{dateText});
            html.append(sentText);
        }

    }

    final void writeFrom(MailMessage message, TextBuilder html, BooleanFlags flags) {
        // Uses the same sender text as the page header; nothing is written when that text is
        // empty.
        String sender = this.formatSenderAndFrom(message, flags.copy());
        if (!StringHelper.isNullOrEmpty(sender)) {
            html.append(StringHelper.format(this.getFromTemplate(), new Object[]{sender}));
        }

    }

    /**
     * A calendar without the requested component leaves the HTML body unchanged.
     */
    private void applyCalendarBody(MessageObject calendar, MailMessage message) {
        HeaderBlock event = (HeaderBlock)calendar.getComponent(NamedNode2.separatorToken);
        if (event != null) {
            TextBuilder header = this.buildCalendarHeader(event);
            HeaderField htmlDescription = event.getProperty(HeaderField.htmlDescriptionKey);
            HeaderField description = event.getProperty(HeaderField.descriptionKey);
            String body = StringHelper.Empty;
            // Body source order: the HTML description with a replacement applied, then the plain
            // description decoded with the message encoding, then the existing HTML body, and
            // otherwise an empty body.
            if (htmlDescription != null && !StringHelper.isNullOrEmpty(htmlDescription.getValue())) {
                body = StringHelper.replace(htmlDescription.getValue(), zbit.a(new byte[]{}), zbit.a(new byte[]{}));
            } else if (description != null && !StringHelper.isNullOrEmpty(description.getValue())) {
                // Decoding follows the same rule as formatMessageBody, mapping the substituted
                // encoding to the default. With no message encoding, the description is decoded as
                // it stands, without the replacement.
                body = message.getEncoding() != null
                        ? TextCodec.decodeTextWith(StringHelper.replace(description.getValue(), zbit.a(new byte[]{}), zbit.a(new byte[]{})),
                        CodePageUtils.areEncodingsEqual(message.getEncoding(), EncodingProvider.getSubstitutedEncoding()) ? EncodingProvider.getDefaultEncoding() : message.getEncoding())
                        : TextCodec.decodeText(description.getValue());
            } else if (!StringHelper.isNullOrEmpty(message.getHtmlBody())) {
                body = message.getHtmlBody();
            }

            HtmlDocument document = new HtmlDocument();
            document.setText(body);
            // The calendar header is merged into the body through the document's transform, and
            // then the CSS is inserted.
            message.setHtmlBody(insertIntoBody(document.transform(header.toString()), this.getCssStyles()));
        }

    }

    /**
     * Builds four groups of lines in fixed order, each group closed by a fixed string: subject and
     * location, times and show-time-as, recurrence, and people. Any line whose source property is
     * missing or empty is left out.
     */
    private TextBuilder buildCalendarHeader(HeaderBlock event) {
        TextBuilder html = new TextBuilder(1024);
        if (event.getTo() != null && !StringHelper.isNullOrEmpty(event.getTo().getValue())) {
            html.appendFormat(this.getSubjectTemplate(), new Object[]{WebEncoder.encodeEntities(event.getTo().getValue())});
        }

        if (event.getPriority() != null && !StringHelper.isNullOrEmpty(event.getPriority().getValue())) {
            // The first part uses the location template; each later part uses the TAB_FIELD
            // template, or a built-in pattern when none is configured.
            String[] locationParts = StringHelper.split(event.getPriority().getValue(), new String[]{zbit.a(new byte[]{})}, 0);

            for(int index = 0; index < locationParts.length; ++index) {
                if (index == 0) {
                    html.appendFormat(this.getLocationTemplate(), new Object[]{WebEncoder.encodeEntities(locationParts[index])});
                } else {
                    String tabTemplate = this.formatTemplates.get_Item(MhtTemplateName.TAB_FIELD);
                    if (tabTemplate == null) {
                        tabTemplate = zbit.a(new byte[]{});
                    }

                    html.appendFormat(tabTemplate, new Object[]{WebEncoder.encodeEntities(locationParts[index])});
                }
            }
        }

        html.append(zbit.a(new byte[]{}));
        // start and end stay MinValue unless they are set below; the recurrence text appends a
        // time range only when both were set.
        DateTime start = DateTime.MinValue.Clone();
        DateTime end = DateTime.MinValue.Clone();
        DateTimeField startProperty = event.getReplyTo();
        // A UTC start is marked kind 1 and converted to local time. Without a date template, it is
        // formatted with a fixed pattern in the invariant culture.
        if (startProperty != null && DateTime.op_Inequality(startProperty.getDate().getDateTime(), DateTime.MinValue)) {
            (startProperty.isUtc() ? DateTime.specifyKind(startProperty.getDate().getDateTime().Clone(), 1L).toLocalTime() : startProperty.getDate().getDateTime()).CloneTo(start);
            String startText = StringHelper.isNullOrEmpty(this.getDateTimeTemplate()) ? start.toString(zbit.a(new byte[]{}), CultureHelper.getInvariant()) : DateTimeFormatHelper.format(start, this.getDateTimeTemplate(), true);
            html.appendFormat(this.getStartTemplate(), new Object[]{startText});
        }

        ContentHeader endProperty = (ContentHeader)event.getProperty(HeaderField.endTimeKey);
        // The end time follows the same conversion and formatting rules as the start.
        if (endProperty != null && DateTime.op_Inequality(endProperty.getDate().getDateTime(), DateTime.MinValue)) {
            (endProperty.isUtc() ? DateTime.specifyKind(endProperty.getDate().getDateTime().Clone(), 1L).toLocalTime() : endProperty.getDate().getDateTime()).CloneTo(end);
            String endText = StringHelper.isNullOrEmpty(this.getDateTimeTemplate()) ? end.toString(zbit.a(new byte[]{}), CultureHelper.getInvariant()) : DateTimeFormatHelper.format(end, this.getDateTimeTemplate(), true);
            html.appendFormat(this.getEndTemplate(), new Object[]{endText});
        }

        HeaderField showTimeAs = event.getProperty(HeaderField.showTimeAsKey);
        if (showTimeAs != null && !StringHelper.isNullOrEmpty(showTimeAs.getValue())) {
            String showTimeAsText = StringHelper.Empty;
            // The value is lowercased before lookup. Only indexes 8 to 11 give display text; any
            // other value appends no line.
            switch(MhtBodyFormatter.headerKeywords.getIndex(StringHelper.toLowerCase(showTimeAs.getValue()))) {
                case 8:
                    showTimeAsText = zbit.a(new byte[]{});
                    break;
                case 9:
                    showTimeAsText = zbit.a(new byte[]{});
                    break;
                case 10:
                    showTimeAsText = zbit.a(new byte[]{});
                    break;
                case 11:
                    showTimeAsText = zbit.a(new byte[]{});
                    break;
                default:
                    break;
            }

            if (!StringHelper.isNullOrEmpty(showTimeAsText)) {
                html.appendFormat(this.getShowTimeAsTemplate(), new Object[]{showTimeAsText});
            }
        }

        html.append(zbit.a(new byte[]{}));
        // safeCast yields null when the property is missing or is not a RecurrenceField, and then
        // the recurrence group stays empty.
        RecurrenceField recurrence = ArrayHelper.safeCast(event.getProperty(zbit.a(new byte[]{})), RecurrenceField.class);
        if (recurrence != null) {
            // A null rule adds no recurrence lines. Otherwise the frequency is rendered by its
            // enum name, followed by the rule's friendly text.
            RecurrenceRule rule = RecurrenceRule.parse(StringHelper.format(zbit.a(new byte[]{}), new Object[]{recurrence.getRecurrence()}));
            if (rule != null) {
                html.appendFormat(this.getRecurrenceTemplate(), new Object[]{EnumExtensions.toString(Frequency.class, rule.getFrequency())});
                String friendlyText = rule.getFriendlyText();
                // When both times are known, the friendly text is trimmed at the end and the start
                // and end short-time strings are appended to it.
                if (DateTime.op_Inequality(start, DateTime.MinValue) && DateTime.op_Inequality(end, DateTime.MinValue)) {
                    String timeRange = StringHelper.format(zbit.a(new byte[]{}), new Object[]{start.toShortTimeString(), end.toShortTimeString()});
                    friendlyText = StringHelper.concatAll(new String[]{StringHelper.trimEnd(friendlyText, new char[]{}), timeRange});
                }

                html.appendFormat(this.getRecurrencePatternTemplate(), new Object[]{friendlyText});
            }
        }

        html.append(zbit.a(new byte[]{}));
        String organizer = null;
        if (event.getSize() != null) {
            // The organizer text is the name parameter followed by the address in a pattern, or
            // just one of them if the other is empty; the address first has a fixed substring
            // removed.
            BaseName organizerName = event.getSize().getParameter("");
            if (organizerName != null && !StringHelper.isNullOrEmpty(organizerName.getValue())) {
                organizer = organizerName.getValue();
            }

            String organizerAddress = StringHelper.replace(event.getSize().getValue(), zbit.a(new byte[]{}), StringHelper.Empty);
            if (!StringHelper.isNullOrEmpty(organizerAddress)) {
                if (StringHelper.isNullOrEmpty(organizer)) {
                    organizer = organizerAddress;
                } else {
                    organizer = StringHelper.concat(organizer, StringHelper.format(zbit.a(new byte[]{}), new Object[]{organizerAddress}));
                }
            }

            html.appendFormat(this.getOrganizerTemplate(), new Object[]{WebEncoder.encodeEntities(organizer)});
        }

        // Each attendee text is built like the organizer text. Attendees are then filtered and
        // joined through a per-item pattern, and the joined list is trimmed at the end.
        Iterable attendees = event.getProperties(zbit.a(new byte[]{}));
        if (attendees != null) {
            String attendeeList = null;
            for (HeaderField property : (Iterable<HeaderField>) attendees) {
                AddressField attendee = (AddressField)property;
                String attendeeText = null;
                BaseName attendeeName = attendee.getParameter("");
                if (attendeeName != null && !StringHelper.isNullOrEmpty(attendeeName.getValue())) {
                    attendeeText = attendeeName.getValue();
                }

                String attendeeAddress = StringHelper.replace(attendee.getValue(), zbit.a(new byte[]{}), StringHelper.Empty);
                if (!StringHelper.isNullOrEmpty(attendeeAddress)) {
                    if (StringHelper.isNullOrEmpty(attendeeText)) {
                        attendeeText = attendeeAddress;
                    } else {
                        attendeeText = StringHelper.concat(attendeeText, StringHelper.format(zbit.a(new byte[]{}), new Object[]{attendeeAddress}));
                    }
                }

                // the organizer is already listed on its own line
                if (!StringHelper.isNullOrEmpty(organizer) && StringHelper.contains(attendeeText, organizer)) {
                    continue;
                }

                // Attendees whose role parameter equals a fixed value are left out of the list.
                BaseName role = attendee.getParameter(zbit.a(new byte[]{}));
                if (role != null && zbit.a(new byte[]{}).equals(role.getValue())) {
                    continue;
                }

                attendeeList = StringHelper.concat(attendeeList, StringHelper.format(zbit.a(new byte[]{}), new Object[]{WebEncoder.encodeEntities(attendeeText)}));
            }

            // No line is written when every attendee was skipped or none exist.
            if (!StringHelper.isNullOrEmpty(attendeeList)) {
                html.appendFormat(this.getRequiredAttendeesTemplate(), new Object[]{StringHelper.trimEnd(attendeeList, new char[]{})});
            }
        }

        html.append(zbit.a(new byte[]{}));
        return html;
    }

    /**
     * Quotes are normalized first. With CSS present, it is inserted at the first marker, or six
     * characters past a second marker, or the CSS and HTML are wrapped in a pattern. A marker
     * counts only at a position above 0, so with the second marker at 10 the CSS goes in at 16.
     */
    static String insertIntoBody(String html, String css) {
        String normalized = normalizeLinkQuotes(html);
        if (StringHelper.isNullOrEmpty(css)) {
            return normalized;
        } else {
            int markerIndex = StringHelper.indexOf(normalized, zbit.a(new byte[]{}), CodePageUtils.getDefaultSize());
            if (markerIndex > 0) {
                return StringHelper.insert(normalized, markerIndex, css);
            } else {
                int fallbackIndex = StringHelper.indexOf(normalized, zbit.a(new byte[]{}), CodePageUtils.getDefaultSize());
                if (fallbackIndex > 0) {
                    return StringHelper.insert(normalized, fallbackIndex + 6, StringHelper.format(zbit.a(new byte[]{}), new Object[]{css}));
                } else {
                    return StringHelper.format(zbit.a(new byte[]{}), new Object[]{css, normalized});
                }
            }
        }
    }

    // header item names (indexes 0-7) followed by show-time-as values (indexes 8-11)
    private static final NameTable headerKeywords = new NameTable(zbit.a(new byte[]{}), zbit.a(new byte[]{}), "", "", zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}));
}
