/*
 * Wraps a HeaderCollection and gives typed reads and writes for message headers: priority,
 * sensitivity, address lists, description, category, location and retention data. When an address
 * header is absent, its getter hands out a lazily created pending collection. getHeaders copies
 * every non-empty pending collection into the headers before returning them, so addresses added to
 * such a collection reach the headers on the next getHeaders call. buildHeaders produces the set
 * that writeTo emits ahead of the body, merging in body headers and dropping empty optional ones.
 * getExportHeaders produces the set that copyFrom adopts.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.FallbackEncoding;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

class MessageHeaderAccessor {
    /**
     * Encoding used by setDescription for text that is not 7-bit clean. It stays null when the
     * accessor is built from a HeaderCollection, and setDescription then falls back to
     * CharsetDefaults.defaultCharset.
     */
    private EncodingContext context;
    /**
     * Null until setBody is called. writeTo converts it after the headers, or only closes the
     * part's stream when it is null.
     */
    private MimeEntity body;
    private HeaderCollection headers = new HeaderCollection();
    private boolean embedded;
    /**
     * The four pending collections are returned by the address getters when the matching header
     * holds no collection. getHeaders writes them into the headers only when they are non-empty.
     * The address setters and setHeaders reset them to null.
     */
    private MailAddressCollection pendingCc;
    private MailAddressCollection pendingTo;
    private MailAddressCollection pendingFrom;
    private MailAddressCollection pendingReplyTo;

    /**
     * The given collection is used as-is and context stays null, so description encoding falls
     * back to the default charset.
     */
    MessageHeaderAccessor(HeaderCollection headers) {
        this.headers = headers;
    }

    MessageHeaderAccessor(EncodingContext encodingSettings) {
        context = encodingSettings;
    }

    MessageHeaderAccessor() {
        context = EncodingSettings.defaultContext;
    }

    // the accessor of a message's headers: texts that need an encoding take the message's
    MessageHeaderAccessor(TextEncodingHolder owner) {
        context = new EncodingContext();
        context.setEncoding(owner.getEncoding());
    }

    /**
     * Checks three priority header names in a fixed order and keeps the first non-null object
     * found.
     */
    public final MailPriority getPriority() {
        Object o = null;
        if (headers.contains(ErrorCodeTable.nameAt(17)))
            o = headers.getObject(ErrorCodeTable.nameAt(17));
        if (o == null && headers.contains(ErrorCodeTable.nameAt(33)))
            o = headers.getObject(ErrorCodeTable.nameAt(33));
        if (o == null && headers.contains(ErrorCodeTable.nameAt(11)))
            o = headers.getObject(ErrorCodeTable.nameAt(11));

        // tryCast yields null for non-string values, so a stored MailPriority object skips this
        // branch and reaches the else branch below.
        String s = ArrayHelper.tryCast(o, String.class);
        if (!StringHelper.isNullOrEmpty(s)) {
            // priorityLabels holds "1" to "5" at indexes 0 to 4. So "1" and "2" give High, "3"
            // gives Normal, and "4" and "5" give Low.
            switch (priorityLabels.indexOf(s)) {
                case 0:
                case 1:
                    return MailPriority.High;
                case 2:
                    return MailPriority.Normal;
                case 3:
                case 4:
                    return MailPriority.Low;

                default: {
                    // Repeats the same digit mapping through textEquals for text the name table
                    // did not match. Any other text, such as "urgent", gives Normal.
                    if (StringHelper.textEquals(s.toString(), "1") || StringHelper.textEquals(s.toString(), "2"))
                        return MailPriority.High;
                    else if (StringHelper.textEquals(s.toString(), "3"))
                        return MailPriority.Normal;
                    else if (StringHelper.textEquals(s.toString(), "4") || StringHelper.textEquals(s.toString(), "5"))
                        return MailPriority.Low;
                    else
                        return MailPriority.Normal;
                }
            }
        } else {
            // Reached for a non-string object or an empty string. Null or empty gives Normal.
            // Anything else is cast to MailPriority, the type setPriority stores.
            if (o == null || (o instanceof String && StringHelper.areEqual((String) o, StringHelper.Empty))) {
                return MailPriority.Normal;
            } else {
                return (MailPriority) o;
            }
        }
    }

    /**
     * Stores the same enum value under all three names, so getPriority finds it whichever name it
     * reaches first.
     */
    public final void setPriority(MailPriority value) {
        headers.setObject(ErrorCodeTable.nameAt(17), value);
        headers.setObject(ErrorCodeTable.nameAt(33), value);
        headers.setObject(ErrorCodeTable.nameAt(11), value);
    }

    public final MailSensitivity getSensitivity() {
        Object o = null;
        if (headers.contains(ErrorCodeTable.nameAt(29)))
            o = headers.getObject(ErrorCodeTable.nameAt(29));

        // Only a MailSensitivity object counts. A plain string value under this header gives None.
        if (o instanceof MailSensitivity)
            return (MailSensitivity) o;

        return MailSensitivity.None;
    }

    public final void setSensitivity(MailSensitivity value) {
        headers.setObject(ErrorCodeTable.nameAt(29), value);
    }

    final MailAddressCollection getExtraAddresses() {
        // Reads through getHeaders, so pending address lists are flushed first. When nothing is
        // stored, a new detached collection is returned, and adding to it stores nothing.
        MailAddressCollection coll = ArrayHelper.tryCast(getHeaders().getObject(MessageDecoder.decode(new byte[]{})), MailAddressCollection.class);
        if (coll == null)
            coll = new MailAddressCollection();
        return coll;
    }

    final void setExtraAddresses(MailAddressCollection value) {
        if (value == null)
            headers.remove(ErrorCodeTable.nameAt(35));
        else
            getHeaders().setObject(MessageDecoder.decode(new byte[]{}), value);
    }

    final MailAddress getSender() {
        return ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(28)), MailAddress.class);
    }

    final void setSender(MailAddress value) {
        headers.setObject(ErrorCodeTable.nameAt(28), value);
    }

    final MailAddressCollection getToAddresses() {
        // joinAddresses merges every collection stored under this name into the first one. If the
        // header is absent or its first value is not a collection, the pending collection is
        // returned instead, and it is created once and then reused.
        MailAddressCollection coll = joinAddresses(headers.getValueList(ErrorCodeTable.nameAt(19)));
        if (coll == null) {
            if (pendingTo == null)
                pendingTo = new MailAddressCollection();
            return pendingTo;
        }
        return coll;
    }

    final void setToAddresses(MailAddressCollection value) {
        // A null value is ignored and the existing header is left unchanged. A non-null value
        // replaces the header and drops the pending collection, so getHeaders cannot overwrite it.
        if (value != null) {
            headers.setObject(ErrorCodeTable.nameAt(19), value);
            pendingTo = null;
        }
    }

    final MailAddressCollection getCcAddresses() {
        MailAddressCollection coll = joinAddresses(headers.getValueList(ErrorCodeTable.nameAt(31)));
        if (coll == null) {
            if (pendingCc == null)
                pendingCc = new MailAddressCollection();
            return pendingCc;
        }
        return coll;
    }

    final void setCcAddresses(MailAddressCollection value) {
        if (value != null) {
            headers.setObject(ErrorCodeTable.nameAt(31), value);
            pendingCc = null;
        }
    }

    final void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    final MailAddressCollection getFromAddresses() {
        MailAddressCollection coll = joinAddresses(headers.getValueList(ErrorCodeTable.nameAt(0)));
        if (coll == null) {
            if (pendingFrom == null)
                pendingFrom = new MailAddressCollection();
            return pendingFrom;
        }
        return coll;
    }

    final void setFromAddresses(MailAddressCollection value) {
        if (value != null) {
            headers.setObject(ErrorCodeTable.nameAt(0), value);
            pendingFrom = null;
        }
    }

    final MailAddressCollection getReplyToAddresses() {
        MailAddressCollection coll = joinAddresses(headers.getValueList(ErrorCodeTable.nameAt(1)));
        if (coll == null) {
            if (pendingReplyTo == null)
                pendingReplyTo = new MailAddressCollection();
            return pendingReplyTo;
        }
        return coll;
    }

    final void setReplyToAddresses(MailAddressCollection value) {
        if (value != null) {
            headers.setObject(ErrorCodeTable.nameAt(1), value);
            pendingReplyTo = null;
        }
    }

    final String getDescription() {
        // Only an EncodedText2 value counts. Any other object stored here reads as no description.
        EncodedText2 et = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(30)), EncodedText2.class);
        if (et == null)
            return null;
        else return et.getText();
    }

    final void setDescription(String value) {
        // Null removes the header entirely rather than storing empty text.
        if (value == null) {
            headers.remove(ErrorCodeTable.nameAt(30));
            return;
        } else {
            EncodedText2 et = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(30)), EncodedText2.class);
            if (et == null) {
                et = new EncodedText2();
                headers.setObject(ErrorCodeTable.nameAt(30), et);
            }

            // An encoding is chosen only when none is set yet. Text that is 7-bit clean keeps a
            // null encoding. Otherwise the context encoding is used, or the default charset when
            // there is none, and FallbackEncoding is used if setting either throws.
            if (et.getEncoding() == null) {
                if (MailAddressParser.isSevenBitClean(value, false)) {
                    // leave as is
                } else {
                    try {
                        et.setEncoding(context != null && context.getEncoding() != null ? context.getEncoding() : CharsetDefaults.defaultCharset);
                    } catch (RuntimeException e) {
                        et.setEncoding(new FallbackEncoding());
                    }
                }
            }

            et.setText(value);
        }
    }

    final String getCategory() {
        return headers.get_Item(ErrorCodeTable.nameAt(15));
    }

    final void setCategory(String value) {
        headers.set_Item(ErrorCodeTable.nameAt(15), value);
    }

    final String getLocation() {
        return headers.get_Item(ErrorCodeTable.nameAt(32));
    }

    final void setLocation(String value) {
        // Values that HeaderValueParser rejects raise ArgumentException before anything is stored.
        // Null skips the check and goes straight to set_Item.
        if (value != null && HeaderValueParser.isInvalidValue(value)) {
            throw new ArgumentException();
        }

        headers.set_Item(ErrorCodeTable.nameAt(32), value);
    }

    final TimeSpan getRetentionPeriod() {
        // With no retention value stored, the period reads as zero.
        RetentionHeaderValue retentionDate = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(9)), RetentionHeaderValue.class);
        if (retentionDate == null)
            return TimeSpan.Zero.Clone();
        else
            return retentionDate.getPeriod();
    }

    final void setRetentionPeriod(TimeSpan value) {
        RetentionHeaderValue retentionDate = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(9)), RetentionHeaderValue.class);
        // Period and date share one RetentionHeaderValue, so setting one keeps the other that is
        // already stored.
        if (retentionDate == null) {
            retentionDate = new RetentionHeaderValue();
            headers.setObject(ErrorCodeTable.nameAt(9), retentionDate);
        }

        retentionDate.setPeriod(value.Clone());
    }

    final DateTime getRetentionDate() {
        RetentionHeaderValue retentionDate = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(9)), RetentionHeaderValue.class);
        // MinValue means the date is unset. buildHeaders relies on this to stamp the current time.
        if (retentionDate == null)
            return DateTime.MinValue.Clone();
        else
            return retentionDate.getDate();
    }

    final void setRetentionDate(DateTime value) {
        RetentionHeaderValue retentionDate = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(9)), RetentionHeaderValue.class);
        if (retentionDate == null) {
            retentionDate = new RetentionHeaderValue();
            headers.setObject(ErrorCodeTable.nameAt(9), retentionDate);
        }

        retentionDate.setDate(value.Clone());
    }

    final EncodingProvider getDescriptionType() {
        EncodedText2 et = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(30)), EncodedText2.class);
        if (et == null)
            return null;
        else
            return et.getEncoding();
    }

    final void setDescriptionType(EncodingProvider value) {
        // Creates an empty EncodedText2 when none exists. Setting the encoding before the text
        // therefore makes setDescription keep this encoding, since it only picks one while the
        // encoding is null.
        EncodedText2 et = ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(30)), EncodedText2.class);
        if (et == null) {
            et = new EncodedText2();
            headers.setObject(ErrorCodeTable.nameAt(30), et);
        }

        et.setEncoding(value);
    }

    final HeaderCollection getHeaders() {
        // A null collection, possible after the HeaderCollection constructor, is replaced by an
        // empty one.
        if (headers == null)
            headers = new HeaderCollection();

        // Empty pending lists are skipped, so no empty address header is created. The pending
        // fields are not cleared here, so addresses added later are written again on the next
        // call.
        if (pendingCc != null && pendingCc.size() > 0)
            headers.setObject(ErrorCodeTable.nameAt(31), pendingCc);

        if (pendingReplyTo != null && pendingReplyTo.size() > 0)
            headers.setObject(ErrorCodeTable.nameAt(1), pendingReplyTo);

        if (pendingFrom != null && pendingFrom.size() > 0)
            headers.setObject(ErrorCodeTable.nameAt(0), pendingFrom);

        if (pendingTo != null && pendingTo.size() > 0)
            headers.setObject(ErrorCodeTable.nameAt(19), pendingTo);

        return headers;
    }

    final void setHeaders(HeaderCollection value) {
        // Null is rejected. The pending lists are dropped so they cannot overwrite addresses
        // carried by the new collection.
        if (value == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        } else
            headers = value;

        pendingCc = null;
        pendingReplyTo = null;
        pendingFrom = null;
        pendingTo = null;
    }

    MimeEntity getBody() {
        return body;
    }

    void setBody(MimeEntity value) {
        if (value == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        body = value;
    }

    final MailAddress getReplyToAddress() {
        return ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(10)), MailAddress.class);
    }

    final void setReplyToAddress(MailAddress value) {
        // Null is rejected, so this method can replace the header but never remove it.
        if (value == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        headers.setObject(ErrorCodeTable.nameAt(10), value);
    }

    final void copyFrom(MessageHeaderAccessor src) {
        ArgumentValidator.requireNonNull(src, MessageDecoder.decode(new byte[]{}));
        // Adopts the export copy of src, with the priority headers (when dropped) and an empty
        // description removed. Through setHeaders, this accessor's pending lists are reset.
        setHeaders(src.getExportHeaders());
    }

    void writeTo(MessagePart part, ProgressEventHandlerInfo progressHandler, ConversionProgressEventHandler userToken) {
        part.writeHeaders(buildHeaders());
        if (getBody() != null) {
            boolean flag;

            // flag is true when the body has no content type or its media type differs from the
            // compared value. This is the same test buildHeaders uses to decide whether body
            // headers are merged into the message headers.
            flag =
                    this.getBody().getContentType() == null
                            || !StringHelper.equalsWithCulture(getBody().getContentType().getMediaType(),
                            MessageDecoder.decode(new byte[]{}),
                            true,
                            CultureHelper.getCulture());
            getBody().convertWithProgress(part, flag, getHeaders().contains(MessageDecoder.decode(new byte[]{})), progressHandler, userToken);
        } else {
            // With no body, the stream is closed right after the headers are written.
            part.getStream().close();
        }
    }

    final HeaderCollection getExportHeaders() {
        // Built from getHeaders, so pending address lists are included. Removals below change only
        // temp.
        HeaderCollection temp = new HeaderCollection(getHeaders());
        temp.set_Item(ErrorCodeTable.nameAt(16), MessageDecoder.decode(new byte[]{}));
        // priority value -1: drop the priority headers
        if (getPriority().getValue() == -1) {
            temp.remove(ErrorCodeTable.nameAt(33));
            temp.remove(ErrorCodeTable.nameAt(17));
            temp.remove(ErrorCodeTable.nameAt(11));
        }

        // if no description, remove it
        if (StringHelper.isNullOrEmpty(getDescription()))
            temp.remove(ErrorCodeTable.nameAt(30));

        return temp;
    }

    final HeaderCollection buildHeaders() {
        // This changes the stored headers, not just the copy. An unset retention date is stamped
        // with the current time, and a retention header is created if it was absent.
        if (DateTime.op_Equality(getRetentionDate(), DateTime.MinValue))
            setRetentionDate(DateTime.getNow().Clone());

        HeaderCollection h = new HeaderCollection(getHeaders());

        if (body != null) {
            // Both values are cast straight to ContentType. Either may be null, and the check
            // below skips the parameter copy in that case.
            ContentType hctype = (ContentType) body.getHeaders().getObject(MessageDecoder.decode(new byte[]{}));
            ContentType mctype = (ContentType) h.getObject(MessageDecoder.decode(new byte[]{}));

            // copy the parameter from the message content type onto the body's when the media types match
            if (hctype != null && mctype != null
                    && hctype.getMediaType() != null
                    && StringHelper.areEqual(hctype.getMediaType(), mctype.getMediaType())
                    && mctype.getParameters().containsKey(MessageDecoder.decode(new byte[]{}))) {
                hctype.getParameters().set_Item(MessageDecoder.decode(new byte[]{}), mctype.getParameters().get_Item(MessageDecoder.decode(new byte[]{})));
            }

            // These two headers are removed whenever a body exists, whatever its content type.
            h.remove(ErrorCodeTable.nameAt(8));
            h.remove(ErrorCodeTable.nameAt(7));

            // When the body's media type does not match, each body header name is removed from h
            // before the body headers are added, so h keeps a single entry for each name.
            if (getBody().getContentType() == null || !StringHelper.equalsWithCulture(getBody().getContentType().getMediaType(),
                    MessageDecoder.decode(new byte[]{}), true, CultureHelper.getCulture())) {
                for (String key : getBody().getHeaders().getKeys())
                    h.remove(key);

                h.add(getBody().getHeaders());
            }
        }

        h.set_Item(ErrorCodeTable.nameAt(16), MessageDecoder.decode(new byte[]{}));
        // Optional headers that would be empty are dropped from the output: sensitivity None, and
        // empty description, category and location.
        if (getSensitivity() == MailSensitivity.None)
            h.remove(ErrorCodeTable.nameAt(29));

        if (StringHelper.isNullOrEmpty(getDescription()))
            h.remove(ErrorCodeTable.nameAt(30));

        if (StringHelper.isNullOrEmpty(getCategory()))
            h.remove(ErrorCodeTable.nameAt(15));

        if (StringHelper.isNullOrEmpty(getLocation()))
            h.remove(ErrorCodeTable.nameAt(32));
        // The reply address header is dropped when it is null, or when both its address and
        // display name are empty.
        if (getReplyToAddress() == null) {
            h.remove(ErrorCodeTable.nameAt(10));
        } else {
            if (StringHelper.isNullOrEmpty(getReplyToAddress().getAddress())
                    && StringHelper.isNullOrEmpty(getReplyToAddress().getDisplayName())) {
                h.remove(ErrorCodeTable.nameAt(10));
            }
        }

        if (getExtraAddresses() == null)
            h.remove(ErrorCodeTable.nameAt(35));

        // Tests the accessor's own headers, not h, for a string value under this name.
        if (((String) ArrayHelper.tryCast(headers.getObject(ErrorCodeTable.nameAt(36)), String.class)) == null)
            h.remove(ErrorCodeTable.nameAt(36));
        return h;
    }

    // merges all collections stored under one header into the first one
    private MailAddressCollection joinAddresses(List<Object> v) {
        // Returns null for a missing or empty list, or when the first entry is not a collection,
        // and the getters then fall back to their pending lists.
        if (v == null || v.size() < 1)
            return null;

        MailAddressCollection coll = ArrayHelper.tryCast(v.get_Item(0), MailAddressCollection.class);
        if (coll == null)
            return null;

        // Changes the stored values: each later collection is appended to the first and then
        // cleared, so a repeat call adds nothing twice. For example, values holding 2 and 1
        // addresses become 3 and 0. Entries that are not collections are skipped.
        for (int i = 1; i < v.size(); i++) {
            MailAddressCollection kid = ArrayHelper.tryCast(v.get_Item(i), MailAddressCollection.class);
            if (kid != null) {
                coll.addRange(kid);
                kid.clear();
            }
        }

        return coll;
    }

    /**
     * getPriority's switch depends on this order, with "1" at index 0 through "5" at index 4.
     */
    private static final NameTable priorityLabels = new NameTable("1", "2", "3", "4", "5");
}
