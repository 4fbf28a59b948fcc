/*
 * Checks an EML stream and collects EmlValidationError entries instead of throwing. validate reads
 * the top-level headers through the inherited MimeReader machinery and checks each one by its
 * index in headerNames. For multipart messages it then walks the body part by part through
 * validateMultipart, which recurses for nested multiparts and switches the reader's boundary as it
 * goes. The overrides of readByte, checkNonAscii and readHeaderName plug into the base reader, so
 * byte counting, non-ASCII detection and malformed header names feed the same error collection.
 * When no error was found, the stream is rewound and parsed as a MailMessage as a last check.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class EmlValidatingReader extends MimeReader
{
        
        /**
         * Incremented in readByte for each read whose result is above zero. Every error raised
         * while parsing records its current value as the error's line number.
         */
        private int lineNumber;

        /**
         * While false, checkNonAscii reports bytes above 127. It is set to true at the start of
         * validate, in resetState and before each part's headers. The value of the header at index
         * 12 decides it afterwards.
         */
        private boolean asciiOnly = true;

        /**
         * Assigned only at the start of validate. checkNonAscii and readHeaderName add to it, so
         * they expect validate to be running.
         */
        private EmlValidationErrorCollection validationErrors;

        /**
         * Stream positioning and buffering come from MimeReader. When no errors are found,
         * validate rewinds this stream with setPosition(0).
         */
        public EmlValidatingReader(Stream stream)
        {
            super(stream);
        }
        
        /**
         * Only asciiOnly is restored here. lineNumber keeps counting across resets.
         */
        @Override
        protected void resetState()
        {
            asciiOnly = true;
        }
        
        /**
         * Returns every problem found. The stream is consumed and, if the collection is still
         * empty at the end, rewound and reparsed. A second call gets a fresh collection but
         * continues lineNumber from where the first call left it.
         */
        public final EmlValidationErrorCollection validate()
        {
            validationErrors = new EmlValidationErrorCollection();
            asciiOnly = true;


            // Stays null unless the header at index 0 parses as a multipart type with a boundary.
            byte[] boundary = null;
            boolean isMultipart = false;
            // Only headers with non-null data are kept. After the loop this list decides whether
            // the message counts as having headers at all.
            IGenericList<NamedBlob> contentHeaders = new List<NamedBlob>();
            
            // The header block ends at end of stream or when readHeader returns null.
            while (!isEndOfStream())
            {
                NamedBlob blob = readHeader();
                
                if (blob == null)
                    break;
                // Data is decoded with the default encoding and every CR and LF removed, so a
                // folded value such as "a,\r\n b" becomes "a, b" before it is checked. Null data
                // becomes the empty string.
                String value = blob.getData() == null ? StringHelper.Empty : StringHelper.replace(StringHelper.replace(EncodingProvider.getDefault().decode(blob.getData()),"\r",StringHelper.Empty),"\n",StringHelper.Empty);
                if(blob.getData()!=null)
                    contentHeaders.addItem(blob);
                // case labels are indices into headerNames
                switch (headerNames.indexOf(StringHelper.toFoldedCase(blob.getName())))
                {
                    // Indices 2 and 3 take a single address. A non-empty result from the validator
                    // is an error text, formatted with the header name as written as its only
                    // argument.
                    case 2:
                    case 3:
                        if (!StringHelper.isNullOrEmpty(value))
                        {
                            String s = AddressHeaderValidator.validateSingleAddress(value);
                            if (!StringHelper.isNullOrEmpty(s))
                            {
                                s = StringHelper.format(s, new Object[]{blob.getName()});
                                validationErrors.addItem(new EmlValidationError(1,this.lineNumber,s));
                            }
                        }
                        break;
                    // Indices 4 to 11 take an address list, for example "cc" at index 5. They are
                    // reported the same way, and empty values are not checked.
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        if (!StringHelper.isNullOrEmpty(value))
                        {
                            String s = AddressHeaderValidator.validateAddressList(value);
                            if (!StringHelper.isNullOrEmpty(s))
                            {
                                s = StringHelper.format(s, new Object[]{blob.getName()});
                                validationErrors.addItem(new EmlValidationError(1, this.lineNumber, s));
                            }
                        }
                        break;

                    // Index 1 is checked only by constructing a ContentDisposition, which is then
                    // discarded. A FormatException message becomes the error text.
                    case 1:
                        if (StringHelper.isNullOrEmpty(value))
                        {
                            String s = StringHelper.format("{0} header is empty.", new Object[]{});
                            validationErrors.addItem(new EmlValidationError(0,this.lineNumber, s));
                        }
                        else
                        {
                            try
                            {
                                new ContentDisposition(value);
                            }
                            catch(FormatException ex)
                            {
                                validationErrors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
                            }
                        }

                        break;
                    // Index 0 is checked twice: first against the regular expression below, then
                    // by ContentType parsing. Both failures end in the same catch.
                    case 0:
                        if (StringHelper.isNullOrEmpty(value))
                        {
                            String s = StringHelper.format("{0} header is empty.", new Object[]{});
                            validationErrors.addItem(new EmlValidationError(0, this.lineNumber, s));
                        }
                        else
                        {
                            try
                            {

                                
                    String regExprPattern = StringDecoder.decode
                    (
                        new byte[]
                        {
                            
                        }
                    ) + "((" +
                        "" + "|" + 
                        "" + "" + 
                        "" + StringDecoder.decode
                        (
                            new byte[]
                            {
                                
                            }
                        ) + 
                        "" + "(" + StringDecoder.decode
                        (
                            new byte[]
                            {
                                
                            }
                        ) + "|" +
                        "" + "))*"; 

                                // The pattern is assembled from fixed pieces and compiled again
                                // each time this header is seen.
                                PathSplitter regex = new PathSplitter(regExprPattern, 66);
                                if (!regex.isMatch(value))
                                {
                                    // Turning a mismatch into a FormatException lets the shared
                                    // catch record it, and skips the ContentType parse.
                                    throw new FormatException("The specified content type is invalid.");
                                }
                                
                                ContentType ct = new ContentType(value);
                                // On a match with the decoded media type constant, the message is
                                // treated as multipart and its body is walked part by part after
                                // the header loop.
                                if (StringHelper.equals(ct.getMediaType(), StringDecoder.decode
                                (
                                    new byte[]
                                    {
                                        
                                    }
                                ), (short) 5))
                                {
                                    isMultipart = true;
                                    // A multipart type without a boundary is recorded, and the
                                    // break leaves the switch. boundary then stays null while
                                    // isMultipart is true, so the random fallback below is used
                                    // for the body walk.
                                    if (StringHelper.isNullOrEmpty(ct.getBoundary()))
                                    {
                                        validationErrors.addItem(new EmlValidationError(0, this.lineNumber, "A multipart content type doesn't contain boundary parameter but should."));
                                        break;
                                    }
                                    // The boundary text is converted to bytes with the boundary
                                    // encoding so it can be matched against raw stream bytes.
                                    boundary = EncodingProvider.getBoundaryEncoding().getBytes(ct.getBoundary());
                                }
                            }
                            catch (FormatException ex)
                            {
                                validationErrors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
                            }
                        }
                        break;
                    // The value of index 12 is itself looked up in headerNames. Results 13 and 14
                    // keep asciiOnly true; any other result sets it false and turns on non-ASCII
                    // reporting for the rest of this header block and the body that follows.
                    case 12:
                        if (StringHelper.isNullOrEmpty(value))
                        {
                            String s = StringHelper.format("{0} header is empty.", new Object[]{});
                            validationErrors.addItem(new EmlValidationError(0, this.lineNumber, s));
                        }
                        else
                        {
                            switch(headerNames.indexOf(StringHelper.toFoldedCase(value)))
                            {
                                case 13:
                                case 14:
                                    this.asciiOnly = true;
                                    break;
                                default:
                                    this.asciiOnly = false;
                                    break;
                            }
                        }
                        break;
                }
            }

            // The "no headers" error uses line number 0. It is added when no header carried data,
            // or when the first kept header's name starts with "<". Only index 0 can trigger it
            // inside the loop.
            if (contentHeaders.size() != 0)
            {
                for (int i = 0; i < contentHeaders.size(); i++)
                {

                    if (i == 0 && StringHelper.startsWith(contentHeaders.get_Item(i).getName(), "<"))
                    {
                        validationErrors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));
                        break;
                    }
                }
            }
            else
                validationErrors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));
            // Without a declared boundary, 100 random bytes are used, so setBoundary always
            // receives an array and validateMultipart never gets null from here.
            if (boundary == null)
            {
                boundary = new byte[100];
                new RandomSource().nextBytes(boundary);
            }
            setBoundary(boundary);

            if (isMultipart)
            {
                // validateMultipart returns false at end of stream or on the closing boundary. The
                // loop also stops as soon as isClosingBoundaryFound reports true after a part.
                while (validateMultipart(boundary))
                    if (isClosingBoundaryFound())
                        break;

                // The boundary is decoded back to text for the message, so boundary bytes for
                // "xyz" produce an error naming "xyz".
                if (!isClosingBoundaryFound())
                {
                    String s = StringHelper.format("Message doesn't contain the closing boundary line \"{0}\"", new Object[]{EncodingProvider.getBoundaryEncoding().getString(boundary)});
                    validationErrors.addItem(new EmlValidationError(0, this.lineNumber, s));
                }
            }

            // The full parse runs only when every check above passed. The stream must be rewound
            // first because header and body reading consumed it.
            if (validationErrors.size() == 0)
            {
                stream.setPosition(0);
                if (MailMessage.loadFromStreamQuiet(stream).hasNoHeaders())
                {
                    validationErrors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));
                }
            }
                
            return validationErrors;
        }


        /**
         * Results of zero or below leave lineNumber unchanged.
         */
        @Override
        protected int readByte()
        {
            int res = super.readByte();
            if (res > 0)
                this.lineNumber++;
            return res;
        }

        /**
         * After the base check, bytes above 127 are reported only while asciiOnly is false. The
         * size and last-entry test skips the report when the newest error already has the current
         * lineNumber, so repeated calls at one lineNumber value add a single error.
         */
        @Override
        protected void checkNonAscii()
        {
            super.checkNonAscii();
            if (!this.asciiOnly && (((int)currentByte()) & 0xff) > 127)
            {
                if (validationErrors.size() == 0 || validationErrors.get_Item(validationErrors.size() - 1).getLineNumber() != this.lineNumber)
                    validationErrors.addItem(new EmlValidationError(2, this.lineNumber, "Unexpected unencoded non-ASCII character was found."));
            }
        }
        
        /**
         * Returns the header name, or null when no valid name starts at the current byte.
         */
        @Override
        protected String readHeaderName()
        {
            // A name must start with a byte from 33 to 126 that is not ":". Anything else, or end
            // of stream, means there is no name here.
            if (isEndOfStream()
                || (((int)currentByte()) & 0xff) < 33
                || (((int)currentByte()) & 0xff) > 126
                || currentByte() == ':')
            {
                // 0xFF returns null without an error, and other bytes above 0x7E add an error
                // first. Control bytes, space and ":" return null silently.
                if ((((int)currentByte()) & 0xff) == 0xFF)
                    return null;
                if ((((int)currentByte()) & 0xff) > 0x7E)
                {
                    validationErrors.addItem(new EmlValidationError(2,this.lineNumber, "The header name has an unexpected characters"));
                }
                return null;
            }
            else
            {
                // The start position is remembered and the buffer stream cleared, so a non-null
                // buffer stream after the loop shows that the name must be assembled from it.
                setStart(getPosition());
                setBufferStream((MemoryStream) null);
                while (!isEndOfStream())
                {
                    // A control byte, DEL or space inside the name abandons it with null and no
                    // error.
                    if ((((int)currentByte()) & 0xff) <= 31 || currentByte() == 127 || currentByte() == ' ')
                        return null;
                    checkNonAscii();
                    
                    if (currentByte() == ':')
                    {
                        break;
                    }
                }

                // When the buffer stream was set during the loop, the bytes from start up to the
                // current position are appended, but only if more than one remains. The whole
                // buffer is then decoded with the header encoding.
                if(getBufferStream()!=null)
                {
                    if (getPosition() - 1 > getStart())
                        getBufferStream().write(getReadBuffer(), getStart(), getPosition() - getStart());
                    byte[] bytes = getBufferStream().toArray();
                    getBufferStream().close();
                    return EncodingProvider.getHeaderEncoding().getString(bytes); 
                }
                
                // Otherwise the name is decoded straight from the read buffer: start 10 and
                // position 17 give a 7-byte name, and an empty span gives null.
                if (getPosition() == getStart())
                    return null;
                return EncodingProvider.getHeaderEncoding().getString(getReadBuffer(), getStart(), getPosition() - getStart());
            }
        }

        /**
         * Validates one body part under boundary. Returns true when more parts may follow, and
         * false at end of stream or on the closing boundary. A nested multipart recurses with its
         * own boundary.
         */
        private boolean validateMultipart(byte[] boundary)
        {
            // Rejects a null boundary at once. validate always passes a non-null array because of
            // its random fallback.
            if (boundary == null)
                throw new ArgumentNullException(StringDecoder.decode
                    (
                        new byte[]
                        {
                            
                        }
                    ));
            if (isEndOfStream())
                return false;

            // A FormatException from skipping to the boundary is recorded, and parsing continues
            // with the part's headers.
            try
            {
                skipToBoundary(boundary);
            }
            catch(FormatException ex)
            {
                validationErrors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
            }
            // The closing boundary has been reached, so there is no further part to read.
            if (isClosingBoundaryFound())
                return false;
            boolean isMultipart = false;
            byte[] newBoundary = null;
            // Each part starts with ASCII-only checking until its own header at index 12 says
            // otherwise.
            this.asciiOnly = true;

            while (!isEndOfStream())
            {
                NamedBlob blob = readHeader();
                if (blob == null)
                    break;
                String value = blob.getData() == null ? StringHelper.Empty : StringHelper.replace(StringHelper.replace(EncodingProvider.getDefault().decode(blob.getData()), "\r", StringHelper.Empty), "\n", StringHelper.Empty);
                // Part headers get the same checks as top-level ones for indices 0, 1 and 12, but
                // without the regular expression check. Address headers are not checked inside
                // parts.
                switch (headerNames.indexOf(StringHelper.toFoldedCase(blob.getName())))
                {
                    case 0:
                        if (StringHelper.isNullOrEmpty(value))
                        {
                            String s = StringHelper.format("{0} header is empty.", new Object[]{});
                            validationErrors.addItem(new EmlValidationError(0, this.lineNumber, s));
                            break;
                        }
                        else
                        {

                            try
                            {
                                ContentType ct = new ContentType(value);
                                if (StringHelper.equals(ct.getMediaType(), StringDecoder.decode
                                (
                                    new byte[]
                                    {
                                        
                                    }
                                ), (short) 5))
                                {
                                    isMultipart = true;
                                    if (StringHelper.isNullOrEmpty(ct.getBoundary()))
                                    {
                                        validationErrors.addItem(new EmlValidationError(0, this.lineNumber, "A multipart content type doesn't contain boundary parameter but should."));
                                        // This break leaves newBoundary null while isMultipart is
                                        // true.
                                        break;
                                    }
                                    newBoundary = EncodingProvider.getBoundaryEncoding().getBytes(ct.getBoundary());
                                }
                            }
                            catch (FormatException ex)
                            {
                                validationErrors.addItem(new EmlValidationError(0,this.lineNumber, ex.getMessage()));
                            }
                        }
                        break;
                    case 1:
                        if (StringHelper.isNullOrEmpty(value))
                        {
                            String s = StringHelper.format("{0} header is empty.", new Object[]{});
                            validationErrors.addItem(new EmlValidationError(0,this.lineNumber, s));
                        }
                        else
                        {
                            try
                            {
                                new ContentDisposition(value);
                            }
                            catch(FormatException ex)
                            {
                                validationErrors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
                            }
                        }

                        break;
                    case 12:
                        if (StringHelper.isNullOrEmpty(value))
                        {
                            String s = StringHelper.format("{0} header is empty.", new Object[]{});
                            validationErrors.addItem(new EmlValidationError(0,this.lineNumber, s));
                        }
                        else
                        {
                            switch (headerNames.indexOf(StringHelper.toFoldedCase(value)))
                            {
                                case 13:
                                case 14:
                                    this.asciiOnly = true;
                                    break;
                                default:
                                    this.asciiOnly = false;
                                    break;
                            }
                        }
                        break;
                }
            }

            // A multipart part makes the base reader scan with the nested boundary; otherwise it
            // keeps this part's boundary.
            setBoundary(isMultipart ? newBoundary : boundary);
            if (isMultipart)
            {
                // Nested parts are read up to their own closing boundary before this part is
                // finished.
                while (validateMultipart(newBoundary))
                    if (isClosingBoundaryFound())
                        break;
                if (!isClosingBoundaryFound())
                {
                    String s = StringHelper.format("Message doesn't contain the closing boundary line \"{0}\"", new Object[]{EncodingProvider.getBoundaryEncoding().getString(newBoundary)});
                    validationErrors.addItem(new EmlValidationError(0, this.lineNumber, s));
                }
                // Cleared so that the nested multipart's closing boundary does not stop the
                // enclosing loop, which goes on to its next part under its own boundary.
                setClosingBoundaryFound(false);

            }
            // True tells the caller to look for another part.
            return true;
        }

        /**
         * Lookup table for header names and for the value checked at index 12. The case labels in
         * both switches depend on this order, so entries must not be reordered or inserted.
         */
        private static final NameTable headerNames = new NameTable(
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            "",
            "cc",
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ),
            StringDecoder.decode
            (
                new byte[]
                {
                    
                }
            ));
}
