/*
 * Turns a resource name into its bytes. A null or empty name yields a source with no data. Any
 * other name is parsed as a Uri and read by readBytes, where any exception is printed.
 */
package com.spire.pdf.packages;

public class FontResourceLoader implements Resolver {
    @Override
    public ResolvedSource resolve(Object sender, NamedString e) {
        if ((e.getName() == null) || (e.getName().length() == 0))
            return new ResolvedSource(null, null);
         try
        {
            return new ResolvedSource(readBytes(new Uri(e.getName())), null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Failure returns null rather than a ResolvedSource. Callers must tell this apart from the
        // empty-name case, which returns a source.
        return null;
    }

    // No fallback source is available; always yields null.
    private static ByteBuffer2 loadFallback(Uri uri) {
        return null;
    }

    private static byte[] readBytes(Uri uri) {
        MatchResult m;
        // An inline form is tried first. Leading spaces and tabs are stripped before the prefix
        // test, and the regex match supplies a named group that is base64-decoded.
        if ((StringHelper.stripLeading(uri.getUriString(), ' ', '\t').startsWith(PasswordEncryptorBuilder.prefixText("")) )&& (m = new FontDirectory(ResourceText.readText(""), 66).parse(uri.getUriString())).matches())
            return Base64Encoder3.base64Decode(m.getGroup().lookup("").getValue());
        if (!uri.isOpaque() && uri.isFile())
            return loadFallback(uri).toByteArray();
        else
        return StringUtils2.readFileBytes((uri.isFile()) ? uri.getFilePath() : uri.getUriString());
    }
}
