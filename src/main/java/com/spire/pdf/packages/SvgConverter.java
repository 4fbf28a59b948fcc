/*
 * Turns an SVG stream into output document bytes. convert reads the whole stream as text, builds
 * an SvgRenderer whose loader fetches referenced resources relative to a base directory, parses
 * the text into one page, and passes it to assemblePages. The constructor binds a
 * PdfElementVisitor to one shared PdfWriteBuffer. Visiting a page fills that buffer, which is then
 * copied into a ByteBuffer2 and reset. Because assemblePages closes and nulls both the buffer and
 * the visitor, each instance supports one conversion.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * Converts an SVG stream into an output document stream.
 */
public class SvgConverter
{
    /**
     * Walks each parsed page and writes into pdfDocument; it is built in the constructor with that
     * buffer and settings, and set to null once assemblePages finishes.
     */
    public ContentVisitor2 pdfWriter;
    public RenderOptions settings = null;

    private String basePath = null;
    /**
     * Buffer owned by this converter that collects the visitor's output between flushes; closed
     * and dropped at the end of assemblePages.
     */
    private PdfWriteBuffer pdfDocument = null;

    public String getBasePath() {
        return basePath;
    }

    private boolean strictMode = false;

    public void setStrictMode(boolean value) {
        strictMode = value;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    /**
     * Parses the full text into one page and wraps it in a List, so assemblePages receives exactly
     * one page from this path.
     */
    private static List toPageList(String document, SvgRenderer converter) {
        Page2 outputPage = converter.parseDocument(document);
        List list = new List();
        list.add(outputPage);
        return list;
    }

    public StreamBase convert(StreamBase svgStream) {
        String document = readText(svgStream, CodePage2.getDefaultEncoding());
        SvgRenderer converter = createConverter(svgStream);
        return assemblePages(toPageList(document, converter));
    }

    private StreamBase assemblePages(List pages) {
        ByteBuffer2 stream = new ByteBuffer2();
        // For each page: visit it, copy the buffer into the result stream, then reset, so the next
        // page's output is not appended to bytes already copied.
        for (Iterator iterator = pages.iterator(); iterator.hasNext();) {
            Page2 page = (Page2)iterator.next();
            pdfWriter.visitNode(page);
            pdfDocument.write(stream);
            pdfDocument.reset();
        }
        // finish can put more content into the buffer, so the buffer is written out once more
        // after finish and before it is closed.
        pdfWriter.finish();
        pdfDocument.write(stream);
        pdfDocument.close();
        pdfDocument = null;
        pdfWriter = null;
        return stream;
    }

    /**
     * Chooses the base directory for relative resources. A non-empty getBasePath wins; otherwise
     * the directory of a FileStream2's file path is used; otherwise an empty string.
     */
    private SvgRenderer createConverter(StreamBase sourceStream) {
        String basePath = "";
        if (!StringHelper.isEmptyOrNull(getBasePath())) {
            basePath = getBasePath();
        }
        else if (sourceStream instanceof FileStream2) {
            FileStream2 fileStream = (FileStream2)sourceStream;
            String filePath = fileStream.getFilePath();
            basePath = FileNameUtils.getDirectory(filePath);
        }
        final String basePathValue = basePath;

        // Every resource request from the renderer enters through loadResource. Names with one
        // recognized prefix are served from an inline lookup; all others reach loadUri by way of
        // resolveResource.
        FontLoader fontLoader = new FontLoader() {
            public String baseDir = basePathValue;

            public UriResolver resolver;

            private int timeout = -1;

            @Override
            public ResourceResult loadResource(Object sender, final NamedString e) {
                // Leading spaces and tabs are ignored for the prefix test. A matched name is
                // looked up in a FontDirectory and its named group is Base64-decoded, while no
                // match yields an empty byte array.
                if (StringHelper.stripLeading(e.getName(), ' ', '\t').startsWith(GlyphOutliner.xorDecode(""))) {
                    final FontDirectory fontDir = new FontDirectory(StringDecoder.decode(""), 66);
                    final MatchResult match = fontDir.lookup(e.getName());
                    final byte[] data = match.isFound() ? Base64Encoder3.base64Decode(match.getGroups().getGroup("").asText()) : new byte[0];
                    return new ResourceResult(data);
                }

                NamedString request = new NamedString(e.getName());
                ResourceResult loaded = null;
                try {
                    loaded = resolveResource(sender, request);
                } catch (Exception ex3) {
                    // resolveResource reports its own failures through the result
                }
                return new ResourceResult(loaded.getData(), loaded.getMimeType());
            }

            // Any exception from loadUri is swallowed here, leaving a result with null data and a
            // null MIME type.
            public ResourceResult resolveResource(Object sender, NamedString e) {
                ResourceResult result = new ResourceResult(null, null);
                try {
                    result = loadUri(e.getName());
                } catch (Exception except) {
                }
                return result;
            }

            // Reads in fixed-size chunks until readBytes returns zero or less; the input is not
            // closed here, and loadFromStream closes it afterwards.
            public static byte[] readAll(StreamBase input) {
                byte[] buff = new byte[0x321];
                ByteBuffer2 ms = new ByteBuffer2();
                try
                {
                    int read;
                    while ((read = input.readBytes(buff, 0, buff.length)) > 0) {
                        ms.write(buff, 0, read);
                    }
                    return ms.toByteArray();
                }
                finally {
                    if (ms != null) {
                        ms.close();
                    }
                }
            }

            // True only when the string starts with one of two fixed prefixes; null gives false.
            public static boolean isFileUri(String imageUriFromStyle) {
                if (imageUriFromStyle == null)
                    return false;
                if (imageUriFromStyle.indexOf(GlyphOutliner.xorDecode("")) == 0)
                    return true;
                if (imageUriFromStyle.indexOf(StringDecoder.decode("")) == 0)
                    return true;
                return false;
            }

            // Trims the text. When it begins with the recognized prefix, the first five characters
            // are removed and then any leading slashes or backslashes are stripped.
            private static String stripFilePrefix(String askedURI) {
                if (askedURI == null)
                    return null;

                askedURI = StringHelper.trimWhitespace(askedURI);
                if (!askedURI.startsWith(GlyphOutliner.xorDecode("")))
                    return askedURI;

                askedURI = askedURI.substring(5);
                askedURI = StringHelper.stripLeading(askedURI, '/', '\\');
                askedURI = askedURI.replace("", StringDecoder.decode(""));
                return askedURI;
            }

            // Resolution order: a null or empty name gives an empty result, and an HTTP-style name
            // is downloaded. A file-style name is read from disk after its prefix is stripped.
            // Anything else is resolved against baseDir, then downloaded or read depending on the
            // resolved form.
            private ResourceResult loadUri(String askedURI) {
                if (askedURI == null || StringHelper.sameOrEqual(askedURI, "")) {
                    return new ResourceResult(null, null);
                }
                if (isHttpUri(askedURI)) {
                    return loadFromStream(askedURI);
                }
                if (isFileUri(askedURI)) {
                    String filePath = stripFilePrefix(askedURI);
                    return readFile(filePath);
                }

                String uri = resolvePath(askedURI, baseDir);
                if (isHttpUri(uri)) {
                    return loadFromStream(uri);
                }
                return readFile(uri);
            }

            // Reads the whole file into one array. Files longer than Integer.MAX_VALUE bytes are
            // rejected because array sizes are ints. The loop reads until the reported length is
            // filled and throws if a read returns zero before then.
            public static byte[] readFileBytes(String filePath) {
                final FileStream2 fs = new FileStream2(filePath, 3, 1, 3);
                try
                {
                    long totalToRead = fs.getLength();
                    if (totalToRead > Integer.MAX_VALUE) {
                        throw new RuntimeException(StringDecoder.decode("") + Integer.toString(Integer.MAX_VALUE) + GlyphOutliner.xorDecode(""));
                    }
                    int length = (int)totalToRead;
                    int pos = 0;
                    byte[] ret = new byte[length];
                    while (length > 0) {
                        int read = fs.readBytes(ret, pos, length);
                        if (read == 0) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        pos += read;
                        length -= read;
                    }
                    return ret;
                }
                finally {
                    if (fs != null) {
                        fs.close();
                    }
                }
            }

            // Failures are recorded on the result through setError instead of being thrown; the
            // MIME type is always null for file reads.
            private ResourceResult readFile(String filePath) {
                ResourceResult result = new ResourceResult(null, null);
                try {
                    byte[] bytes = readFileBytes(filePath);
                    result = new ResourceResult(bytes, null);
                } catch (Exception ex) {
                    result.setError(ex);
                }
                return result;
            }

            // Returns the trimmed path. A separator is added only when the path has no trailing
            // slash or backslash and the untrimmed path contains one of two marker strings.
            // Whitespace-only input is returned as given, without trimming.
            public static String ensureTrailingSlash(String folderPath) {
                if (folderPath == null)
                    return null;

                String result = StringHelper.trimWhitespace(folderPath);
                if (result.length() == 0)
                    return folderPath; // whitespace only

                int lastChar = result.charAt(result.length() - 1);
                if (lastChar != '/' && lastChar != '\\') {
                    if (folderPath.indexOf(GlyphOutliner.xorDecode("")) > -1) {
                        result = StringHelper.concatStrings(result, StringDecoder.decode(""));
                    } else if (folderPath.indexOf("") > -1) {
                        result = StringHelper.concatStrings(result, "");
                    }
                }
                return result;
            }

            public static boolean isHttpUri(String URI) {
                if (URI == null)
                    return false;
                else if ((URI.indexOf(StringDecoder.decode("")) == 0) || (URI.indexOf(GlyphOutliner.xorDecode("")) == 0))
                    return true;
                else
                    return false;
            }

            public static boolean isLocalUri(String URI) {
                if (URI == null)
                    return false;
                else if ((URI.indexOf("") == 0) || (URI.indexOf(GlyphOutliner.xorDecode("")) == 0))
                    return true;
                else
                    return false;
            }

            // Removes at most one leading slash or backslash after trimming: " /img/a.png" becomes
            // "img/a.png", while "//x" becomes "/x".
            public static String trimLeadingSlash(String relativeFilePath) {
                if (relativeFilePath == null)
                    return null;

                String result = StringHelper.trimWhitespace(relativeFilePath);

                if (StringHelper.sameOrEqual(result, ""))
                    return "";

                if (result.charAt(0) == '/' || result.charAt(0) == '\\')
                    result = result.substring(1);

                return result;
            }

            // Trims, then drops one trailing slash or backslash, e.g. "C:\docs\" becomes
            // "C:\docs".
            public static String trimTrailingSlash(String relativeFilePath) {
                if (relativeFilePath == null)
                    return null;

                String result = StringHelper.trimWhitespace(relativeFilePath);

                if (StringHelper.sameOrEqual(result, ""))
                    return "";

                if (result.charAt(result.length() - 1) == '/' || result.charAt(result.length() - 1) == '\\') {
                    result = result.substring(0, result.length() - 1);
                }

                return result;
            }

            // Each loop pass drops three leading characters from the relative name and cuts the
            // base at its last slash or backslash, moving up one level: base "a/b/c" becomes "a/b"
            // after one pass. If no separator remains, substring throws and the catch returns an
            // empty string.
            private String resolvePath(String askedRelativeURI, String basePath) {
                String result = askedRelativeURI;
                try
                {
                    String sysBasePath = trimTrailingSlash(basePath);
                    char[] separators = new char[] { '\\', '/' };
                    if (result.indexOf("") == 0) {
                        while (result.indexOf("") == 0)
                        {
                            result = result.substring(3);
                            sysBasePath = sysBasePath.substring(0, 0 + StringUtils.lastIndexOfAny(sysBasePath, separators));
                        }
                    } else if (result.indexOf(StringDecoder.decode("")) == 0) {
                        while (result.indexOf(GlyphOutliner.xorDecode("")) == 0)
                        {
                            result = result.substring(3);
                            sysBasePath = sysBasePath.substring(0, 0 + StringUtils.lastIndexOfAny(sysBasePath, separators));
                        }
                    } else {
                        sysBasePath = baseDir;
                    }
                    return new StringBuilder().insert(0, ensureTrailingSlash(sysBasePath))
                            .append(trimLeadingSlash(result)).toString();
                } catch (Exception e) {
                    result = "";
                }
                return result;
            }

            // Downloads through CmsSigner. The resolver and timeout are applied only when set, so
            // a null resolver or a negative timeout leaves the opener's own settings.
            private ResourceResult loadFromStream(String URI) {
                StreamBase stream = null;
                CertificateInfo3 httpResource = null;
                ResourceResult result = new ResourceResult(null, null);
                try {
                    CmsSigner opener = CmsSigner.create(new Uri(URI));
                    if (resolver != null) {
                        opener.setResolver(resolver);
                    }
                    if (timeout >= 0) {
                        opener.setTimeout(timeout);
                    }
                    httpResource = opener.getCertificateInfo();
                    stream = httpResource.getStream();
                    byte[] data = readAll(stream);
                    result = new ResourceResult(data, null);
                    result.setContentType(httpResource.getContentType());

                    // A positive reported length that differs from the number of bytes read is
                    // flagged as an error, but the data that was read is still returned.
                    if (httpResource.getLength() > 0 && data.length != httpResource.getLength()) {
                        result.setError(new IllegalStateException(GlyphOutliner.xorDecode("") + data.length + StringDecoder.decode("") + httpResource.getLength()));
                    }
                } catch (Exception ex) {
                    result.setError(ex);
                } finally {
                    // The stream and the resource are closed independently and close failures are
                    // ignored, so a failing close never replaces the recorded result.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception exception1) {
                        }
                    }
                    if (httpResource != null) {
                        try {
                            httpResource.close();
                        } catch (Exception exception2) {
                        }
                    }
                }
                return result;
            }
        };
        return new SvgRenderer(fontLoader);
    }

    /**
     * The visitor is created last, after the buffer and the fully configured settings it is given
     * both exist.
     */
    public SvgConverter() {
        pdfDocument = new PdfWriteBuffer();
        settings = new RenderOptions();
        settings.setFontStyle(FontStyleKind.DEFAULT);
        settings.setAlignment(AlignmentKind.DEFAULT);
        settings.expanded = true;
        pdfWriter = new PdfElementVisitor(pdfDocument, settings);
    }

    /**
     * Reads the entire stream into a single string with the given encoding through LineReader.
     */
    public static String readText(StreamBase svgStream, CodePage2 encoding) {
        LineReader reader = new LineReader(svgStream, encoding);
        return reader.readToEnd();
    }
}
