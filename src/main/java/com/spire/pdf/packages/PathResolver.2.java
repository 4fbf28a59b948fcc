/*
 * Resolves a request's target to style, font and file names through the FileResolver. It then
 * picks a Loader and returns that loader's payload, Base64-encoded and prefixed with the string
 * StringScrambler2.decode returns, together with an encrypted flag. The loader is kept in a field
 * across calls, so each result depends on the previous calls.
 */
package com.spire.pdf.packages;

public class PathResolver
{
  private Loader loader;

  public PathResult resolvePath(String encodedContent, ResolveRequest request, FileResolver dispatcher)
  {
    RequestHandler event;
    // Returns null unless the request is a RequestHandler, the resolver finds names for its target
    // and the style name is non-empty.
    if ((event = ObjectCast.castTo(request, RequestHandler.class)) == null) return null;
    
    FontNames args;
    if ((args = dispatcher.resolve(event.getTarget(), "")) == null) {
      return null;
    }
    
    String styleName = args.getStyleName();
    String fontName = args.getFontName();
    String fileName = args.getFileName();
    
    if ((styleName == null) || ("".equals(styleName))) return null;
    int ix;
    // With no font name, the style name is split at its first backslash, or at its first slash if
    // it has none: "dir/bold" becomes font "dir" and style "bold".
    if (StringHelper.isEmptyOrNull(fontName))
    {
      if ((ix = StringHelper.indexOfChar(styleName, '\\')) == -1) {
        ix = StringHelper.indexOfChar(styleName, '/');
      }
      
      if (ix >= 0) {
        fontName = StringUtil.substringCount(styleName, 0, ix);
        styleName = StringHelper.substringFrom(styleName, ix + 1);
      }
    }
    
    boolean isEncrypted = false;
    // On the first call a plain loader is created with the font name as its base path and version
    // bit 0x80000 set, whatever the encoded content is.
    if (this.loader == null)
    {
      PlainLoader bl = new PlainLoader();
      bl.setBasePath(fontName);
      bl.setSuffix("");
      bl.setVersion(bl.getVersion() | 0x80000);
      this.loader = bl;
    }
    else if (this.loader.getCrc() == 1) {
      if (encodedContent != null)
      {
        EncryptedBlock secureData = new EncryptedBlock(Base64Codec.base64Decode(encodedContent));
        if (fileName == null) fileName = "";
        EncryptedLoader sd = new EncryptedLoader(secureData);
        sd.setSource(styleName);
        sd.setSecret(fileName);
        sd.setBasePath(fontName);
        this.loader = sd;
        isEncrypted = true;
      }
      else {
        this.loader = null;
        return null;
      }
    }
    else if ((encodedContent == null) || (StringHelper.sameOrEqual(encodedContent, StringHelper.EMPTY_STRING)))
    {
      PlainLoader bl = new PlainLoader();
      bl.setBasePath(fontName);
      bl.setSuffix("");
      this.loader = bl;
    } else {
      isEncrypted = true;
    }
    String payload = new StringBuilder().insert(0, StringScrambler2.decode("")).append(Base64Codec.base64EncodeAll(this.loader.getPayload())).toString();
    
    return new PathResult(payload, isEncrypted);
  }
}
