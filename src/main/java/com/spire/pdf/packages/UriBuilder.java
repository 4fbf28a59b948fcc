/*
 * Assembles a URI from separately held parts (scheme, user info, host, port, path, query and
 * fragment), which the constructors fill through init or by copying from a parsed Uri. Most
 * setters normalize their input and mark the builder dirty. toString concatenates the parts.
 * getInternalUri parses that string into a Uri only when the builder is dirty, caches it and
 * copies its host and path back into the fields; hashCode, equals and toUri all go through this
 * cache.
 */
package com.spire.pdf.packages;

import java.net.URI;

public class UriBuilder {

   private boolean dirty;
   private String fragment, host, password, path, query, scheme, userName;
   private int port;
   private Uri cachedUri;

   public UriBuilder(Uri uri) {
      setFromUri(uri);
   }

   public UriBuilder(String scheme, String host, int port) {
      init(scheme, host, port, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);
   }

   public UriBuilder(String uri, String host,
      int port, String pathEtc) {
      init(uri, host, port, pathEtc, StringHelper.EMPTY_STRING);
   }

   public UriBuilder(String scheme, String host, int port, String pathEtc, String extraValue) {
      init(scheme, host, port, pathEtc, extraValue);
   }

   public String getFragment() {
      return fragment;
   }

   public void setPassword(String value) {
      this.password = (value == null) ? StringHelper.EMPTY_STRING : value;
   }

   public String getHost() {
      return host;
   }

   /**
    * Null or empty becomes empty. A value containing a colon that does not start with a bracket is
    * passed through concatAll before it is stored; anything else is stored as is.
    */
   public void setHost(String value) {
      if (StringHelper.isEmptyOrNull(value))
         this.host = StringHelper.EMPTY_STRING;
      else if ((StringHelper.indexOfChar(value, ':') != -1)
         && (value.charAt(0) != '['))
         this.host = StringHelper.concatAll("", value, "");
      else
         this.host = value;
      dirty = true;
   }

   /**
    * Keeps only the part before the first colon and lowercases it, so "Http:" becomes "http"; null
    * becomes empty.
    */
   public void setScheme(String value) {
      if (value == null) {
         value = StringHelper.EMPTY_STRING;
      }
      int slndx = StringHelper.indexOfChar(value, ':');
      if (slndx != -1) {
         value = StringHelper.substringCount(value, 0, slndx);
      }
      scheme = StringHelper.toLowerCase(value);
      dirty = true;
   }

   public String getPath() {
      return path;
   }

   /**
    * Only values from -1 upward are accepted. toString writes the port only when it is positive
    * and a host is present, so -1 and 0 both leave it out.
    */
   public void setPort(int value) {
      if (value < -1) {
         throw new ArgumentOutOfRangeException2("");
      }
      port = value;
      dirty = true;
   }

   public String getQuery() {
      return query;
   }

   public void setUserName(String value) {
      this.userName = (value == null) ? StringHelper.EMPTY_STRING : value;
      dirty = true;
   }

   public String getPassword() {
      return password;
   }

   /**
    * Backslashes become forward slashes before escaping, so a\b is stored as a/b, then escaped.
    */
   public void setPath(String value) {
      if (value == null || value.length() == 0) {
         path = "";
      } else {
         path = Uri.escapeString(value.replace('\\', '/'), Uri.ESCAPE_MODE);
      }
      dirty = true;
   }

   public UriBuilder() {
      init(Uri.DEFAULT_SCHEME, TextResources.getText(""), -1, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);
   }

   public UriBuilder(String scheme, String host) {
      init(scheme, host, -1, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);
   }

   @Override
   public String toString() {
      TextBuilder tb = new TextBuilder();
      tb.append2(scheme);
      tb.append2(Uri.getSchemeDelimiter(scheme));
      if (!StringHelper.sameOrEqual(userName, StringHelper.EMPTY_STRING)) {
         tb.append2(userName);
         if (!StringHelper.sameOrEqual(password, StringHelper.EMPTY_STRING)) {
            tb.append2(StringHelper.concatAll("", password));
         }
         tb.appendChar('@');
      }
      if (host.length() > 0) {
         tb.append2(host);
         if (port > 0) {
            tb.append2(StringHelper.concatAll("", Integer.toString(port)));
         }
      }
      // A slash is inserted only when the path is non-empty, does not start with one, and the text
      // built so far does not already end with one, so the path never runs into the host or port.
      if (!StringHelper.sameOrEqual(path, StringHelper.EMPTY_STRING)
         && (tb.charAt(tb.length() - 1) != '/') && (path.length() > 0) && (path.charAt(0) != '/'))
         tb.appendChar('/');
      tb.append2(path);
      tb.append2(query);
      tb.append2(fragment);
      return tb.toString();
   }

   public String getUserName() {
      return userName;
   }

   /**
    * Sets the core parts through the setters so they are normalized, and clears query, fragment
    * and user info. It then reads extraValue: a leading # makes the rest the fragment, a leading ?
    * makes it the query, and any other non-empty value throws.
    */
   private void init(String scheme, String host, int port, String pathEtc,
      String extraValue) {
      dirty = true;

      setScheme(scheme);
      setHost(host);
      setPort(port);
      setPath(pathEtc);
      query = StringHelper.EMPTY_STRING;
      fragment = StringHelper.EMPTY_STRING;
      setPath(pathEtc);
      userName = StringHelper.EMPTY_STRING;
      password = StringHelper.EMPTY_STRING;
      if (StringHelper.isEmptyOrNull(extraValue))
         return;
      if (extraValue.charAt(0) == '#')
         setFragment(StringHelper.removeRange(extraValue, 0, 1));
      else if (extraValue.charAt(0) == '?')
         setQuery(StringHelper.removeRange(extraValue, 0, 1));
      else
         throw new ArgumentException2(TextResources.getText(""));
   }

   /**
    * A string that fails to parse is retried with the default scheme prefixed, but only when it
    * contains no scheme delimiter; otherwise InvalidUriException is thrown.
    */
   public UriBuilder(String uri) {
      if (uri == null) {
         throw new NullArgumentException(TextResources.getText(""));
      }
      Uri uriTemp;
      Uri[] out = {null};
      boolean parsed = Uri.tryCreate(uri, 1, out);
      uriTemp = out[0];
      if (parsed) {
         setFromUri(uriTemp);
      } else {
         if (!StringHelper.contains(uri, Uri.SCHEME_DELIMITER)) {
            setFromUri(new Uri(
               StringHelper.concatAll(Uri.DEFAULT_SCHEME,
                  Uri.SCHEME_DELIMITER, uri)));
         } else {
            throw new InvalidUriException();
         }
      }
   }

   public int getPort() {
      return port;
   }

   @Override
   public int hashCode() {
      return getInternalUri().hashCode();
   }

   public URI toUri() {
      return Uri.toJavaUri(getInternalUri());
   }

   /**
    * Re-parsing replaces host and path with the parsed Uri's forms, so values set earlier may read
    * back differently after any call that goes through the cache.
    */
   public Uri getInternalUri() {
      if (!dirty) {
         return cachedUri;
      }

      cachedUri = new Uri(this.toString());
      host = cachedUri.getHost();
      path = cachedUri.getPath();

      dirty = false;
      return cachedUri;
   }

   public UriBuilder(URI uri) {
      this(Uri.fromJavaUri(uri));
   }

   public String getScheme() {
      return scheme;
   }

   /**
    * Splits user info at its first colon: text after it becomes the password, text before it the
    * user name. Without a colon the password is empty.
    */
   private void setFromUri(Uri uri) {
      init(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(),
         StringHelper.EMPTY_STRING);
      fragment = uri.getFragment();
      query = uri.getQuery();
      userName = uri.getUserInfo();
      int colonLoc = StringHelper.indexOfChar(userName, ':');
      if (colonLoc != -1) {
         password = StringHelper.substringFrom(userName, colonLoc + 1);
         userName = StringHelper.substringCount(userName, 0, colonLoc);
      } else {
         password = StringHelper.EMPTY_STRING;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == null)
         return false;
      return getInternalUri().equals(obj.toString());
   }

   public void setFragment(String value) {
      fragment = value;
      if (fragment == null) {
         fragment = StringHelper.EMPTY_STRING;
      } else {
         if (fragment.length() > 0) {
            fragment = StringHelper.concatAll(
               "", StringHelper.replaceString(value,
                  TextResources.getText(""), ""));
         }
      }
      dirty = true;
   }

   public void setQuery(String value) {
      if (value == null || value.length() == 0) {
         query = StringHelper.EMPTY_STRING;
      } else {
         query = StringHelper.concatAll("", value);
      }
      dirty = true;
   }
}
