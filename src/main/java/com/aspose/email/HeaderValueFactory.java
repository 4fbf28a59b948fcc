/*
 * Turns a header's name and value into a typed object, choosing the type by the ID that
 * headerTypes gives for the lower-cased header name. createHeaderValue works from an already
 * decoded string, while parseHeaderValue starts from a NamedBlob's raw bytes. It decodes them with
 * the given encoding or the default charset, may rewrite the blob's data, unfolds the text by
 * removing CR and LF, and then dispatches through nearly the same cases. Priority and sensitivity
 * headers look up their value in the same table to pick an enum constant, names without a case
 * keep the plain string, and toDisplayString turns address values back into encoded text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Can convert header value from its text representation to the appropriate object.
 Object is going to be one of the following types:
 {@link MailAddress}; 
 {@link MailAddressCollection}; 
 {@link ContentType}; 
 {@link ContentDisposition}; 
 {@link MailPriority}; 
 {@link MailSensitivity}; 
 {@link EncodedText2}; 
 {@link StructuredHeaderValue}; 
 {@link ParsedHeaderValue}; 
 {@link String}; 
*/
class HeaderValueFactory
{
    
    /** 
     Creates object representing specified header name and value.
     
     @param headerName Header name.
     @param headerValue Header value.
     @return {@link Object} Object type depends on specified parameters.
    */
    static Object createHeaderValue(String headerName, String headerValue)
    {
        // A missing name is an error because the name alone decides the result type.
        if (StringHelper.isNullOrEmpty(headerName))
        {
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        
        // An empty or null value gives null here, whereas parseHeaderValue returns an empty string
        // for empty data.
        if (StringHelper.isNullOrEmpty(headerValue))
            return null;
        
        // Lower-casing makes the lookup case-insensitive, so differently cased spellings of one
        // header name reach the same case.
        switch (headerTypes.getNameID(StringHelper.toLower(headerName)))
        {
            case 0:
                {
                    return new ContentType(headerValue);
                }
            case 1:
                {
                    return new ContentDisposition(headerValue);
                }
            case 2:
            case 3:
                {
                    MailAddress result = null;
                    // The address parser is tried first; startIndex is its in/out position and is
                    // not read afterwards.
                    try
                    {
                        int[] startIndex = new int[]{0};
                        result = HeaderValueParser.parseAddress(headerValue, startIndex, false);
                    }
                    catch (RuntimeException exception)
                    {
                        // Fall back to extracting the address with a pattern and keeping the rest as the display name.
                        ParseResult parse = PathSplitter.match(headerValue, MessageDecoder.decode(new byte[] {}));
                        // When the pattern also fails to match, result stays null and null is
                        // returned instead of an exception.
                        if (parse.isSuccess())
                        {
                            // The display name is what is left of the whole value after deleting
                            // the matched address text, with the '<' and '>' characters trimmed.
                            String name = StringHelper.trimChars(StringHelper.replace(headerValue, parse.getValue(), StringHelper.empty), '>', '<');
                            result = new MailAddress(parse.getValue(), name);
                        }
                    }
                    
                    return result;
                }
            case 4:
            case 5:
            case 6:
            case 7:
                {
                    MailAddressCollection addresses = new MailAddressCollection();
                    // Multi-address headers always yield a collection, even when the value holds a
                    // single address.
                    addresses.addAddresses(headerValue, false);
                    return addresses;
                }
            case 8:
                {
                    return new EncodedText2(headerValue);
                }
            case 9:
                {
                    // The header value is looked up in the same table as header names, so its
                    // lower-cased text must equal an entry to map to High or Low.
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 15:
                            {
                                return MailPriority.High;
                            }
                        case 16:
                            {
                                return MailPriority.Low;
                            }
                        // Any value without a matching ID, including unknown text, counts as
                        // Normal priority.
                        default:
                            {
                                return MailPriority.Normal;
                            }
                    }
                    
                }
            // This and the next priority case use their own ID pairs, 17/18 and 19/20, so each
            // header recognizes its own set of values.
            case 10:
                {
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 17:
                            {
                                return MailPriority.High;
                            }
                        case 18:
                            {
                                return MailPriority.Low;
                            }
                        default:
                            {
                                return MailPriority.Normal;
                            }
                    }
                    
                }
            case 11:
                {
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 19:
                            {
                                return MailPriority.High;
                            }
                        case 20:
                            {
                                return MailPriority.Low;
                            }
                        default:
                            {
                                return MailPriority.Normal;
                            }
                    }
                    
                }
            case 12:
                {
                    // Four value IDs map to sensitivity levels; anything else becomes None, unlike
                    // priority, which falls back to Normal.
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 24:
                            {
                                return MailSensitivity.Personal;
                            }
                        case 22:
                            {
                                return MailSensitivity.Private;
                            }
                        case 21:
                            {
                                return MailSensitivity.CompanyConfidential;
                            }
                        case 23:
                            {
                                return MailSensitivity.Normal;
                            }
                        default:
                            {
                                return MailSensitivity.None;
                            }
                    }
                    
                }
            case 13:
                {
                    return new StructuredHeaderValue(headerValue);
                }
            case 14:
                {
                    return new ParsedHeaderValue(headerValue);
                }
            default:
                break;
        }
        
        // Header names without a dedicated case are returned as the original untrimmed string.
        return headerValue;
    }
    
    /** 
     Creates object representing the header, decoding its raw data with the specified encoding.
     
     @param header Header name and raw data.
     @param enc Encoding used for non-ASCII data, may be null.
     @return {@link Object} Object type depends on the header.
    */
    static Object parseHeaderValue(NamedBlob header, EncodingProvider enc)
    {
        // Unlike createHeaderValue, empty data returns an empty string rather than null.
        if (header == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        
        if (StringHelper.isNullOrEmpty(header.getName()))
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        
        if ((header.getData() == null) || (header.getData().length < 1))
            return StringHelper.empty;
        
        
        // The given encoding is used only for data containing non-ASCII bytes; pure ASCII data and
        // a null encoding both fall back to the default charset.
        String value = !MailAddressParser.isAsciiBytes(header.getData()) && (enc != null) ? enc.getString(header.getData()) : EncodingDefaults.defaultCharset.getString(header.getData());
        
        // The replacement needs the encoding's web name, so it runs only when an encoding is
        // given.
        if (StringHelper.contains(value, MessageDecoder.decode(new byte[] {}))
                && (enc != null))
        {
            value = StringHelper.replace(value, MessageDecoder.decode(new byte[] {}), StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[]{CodePageUtils.getWebName(enc)}));
            // The header's data is overwritten, so the caller's NamedBlob changes; ASCII data is
            // re-encoded with the default charset to stay consistent with how it was decoded.
            header.setData(MailAddressParser.isAsciiBytes(header.getData()) ? EncodingDefaults.defaultCharset.getBytes(value) : enc.getBytes(value));
        }
        
        // Removing CR and LF unfolds a folded header into one line before trimming.
        String headerValue = StringHelper.trim(StringHelper.replace(StringHelper.replace(value, "\r", StringHelper.empty), "\n", StringHelper.empty));
        
        // A value made only of line breaks and spaces gives an empty string here.
        if (StringHelper.isNullOrEmpty(headerValue))
            return StringHelper.empty;
        
        // The dispatch is the same as in createHeaderValue except that ID 25 also gives an address
        // collection and ID 10 returns the plain text.
        switch (headerTypes.getNameID(StringHelper.toLower(header.getName())))
        {
            case 0:
                {
                    return new ContentType(headerValue);
                }
            case 1:
                {
                    return new ContentDisposition(headerValue);
                }
            case 2:
            case 3:
                {
                    // No fallback wraps this parse, so a value the address parser rejects makes
                    // its exception reach the caller.
                    return HeaderValueParser.parseAddress(headerValue, new int[]{0}, false);
                }
            case 4:
            case 5:
            case 6:
            case 7:
            case 25:
                {
                    MailAddressCollection addresses = new MailAddressCollection();
                    addresses.addAddresses(headerValue, false);
                    return addresses;
                }
            case 8:
                {
                    // The charset is looked for in encoded words of the raw data, read with the
                    // default charset; it takes precedence over the given encoding.
                    EncodingProvider localEnc = MailAddressParser.getWordEncoding(EncodingDefaults.defaultCharset.getString(header.getData()));
                    
                    if (localEnc == null)
                        localEnc = enc;
                    
                    // Re-encoding happens only for non-ASCII data, where raw bytes sit beside
                    // encoded words and must be brought to one form.
                    if (!MailAddressParser.isAsciiBytes(header.getData()) && (localEnc != null))
                    {
                        String st3 = localEnc.getString(header.getData());
                        
                        // The text is decoded and then re-encoded into encoded words, so the
                        // stored data becomes text in the default encoding while keeping the
                        // characters.
                        if (StringHelper.contains(st3, "=?"))
                        {
                            String decoded = MailAddressParser.decodeEncodedWords(st3);
                            EncodingProvider defaultEncoding = EncodingProvider.getDefault();
                            String encoded = MailAddressParser.encodeWords(decoded, localEnc, true);
                            header.setData(defaultEncoding.getBytes(encoded));
                        }
                    }
                    
                    // EncodedText2 is built from the possibly rewritten bytes together with the
                    // charset chosen above.
                    EncodedText2 result2 = new EncodedText2(header.getData(), localEnc);
                    
                    // When a non-default charset is known and the parsed text starts with that
                    // charset's plain decoding of the data, the plain decoding replaces it.
                    if ((localEnc != null) && !(ObjectEquality.areEqual(localEnc, EncodingProvider.getDefault())) && StringHelper.startsWith(result2.getText(), localEnc.getString(result2.getData()), (short)4))
                        result2.setText(localEnc.getString(result2.getData()));
                    
                    return result2;
                }
            case 9:
                {
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 15:
                            {
                                return MailPriority.High;
                            }
                        case 16:
                            {
                                return MailPriority.Low;
                            }
                        default:
                            {
                                return MailPriority.Normal;
                            }
                    }
                    
                }
            case 10:
                {
                    // Here ID 10 keeps the unfolded text, whereas createHeaderValue maps it to a
                    // priority.
                    return headerValue;
                }
            case 11:
                {
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 19:
                            {
                                return MailPriority.High;
                            }
                        case 20:
                            {
                                return MailPriority.Low;
                            }
                        default:
                            {
                                return MailPriority.Normal;
                            }
                    }
                    
                }
            case 12:
                {
                    switch (headerTypes.getNameID(StringHelper.toLower(headerValue)))
                    {
                        case 24:
                            {
                                return MailSensitivity.Personal;
                            }
                        case 22:
                            {
                                return MailSensitivity.Private;
                            }
                        case 21:
                            {
                                return MailSensitivity.CompanyConfidential;
                            }
                        case 23:
                            {
                                return MailSensitivity.Normal;
                            }
                        default:
                            {
                                return MailSensitivity.None;
                            }
                    }
                    
                }
            case 13:
                {
                    return new StructuredHeaderValue(headerValue);
                }
            case 14:
                {
                    return new ParsedHeaderValue(headerValue);
                }
            default:
                break;
        }
        
        return headerValue;
    }
    
    /**
     * Null stays null, so a missing header is not turned into the text "null".
     */
    static String toDisplayString(Object value)
    {
        if (value == null)
            return null;
        
        // Address types are checked first so they give their encoded form; every other value uses
        // its own toString.
        MailAddressCollection collection = ArrayHelper.as(value, MailAddressCollection.class);
        if (collection != null)
        {
            return collection.toEncodedString();
        }
        
        MailAddress mailAddress = ArrayHelper.as(value, MailAddress.class);
        if (mailAddress != null)
        {
            return mailAddress.toEncodedString();
        }
        
        return value.toString();
    }
    
    /**
     Maps lower-case header names and values to the indexes used by the switches above.
    */
    private static final NameTable headerTypes = new NameTable(MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), "", "cc",
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), "1", "5",
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}));
}
