/*
 * Decides whether a Uri is accepted and, through transform, returns the Uri itself when it is or
 * the base path when it isn't. accepts checks in order: a local Uri when ignoreCase is set, no
 * base path, a host without a dot when ignoreCase is set, and, when ignoreCase is clear, a host
 * with one of two fixed prefixes or a loopback IP address. Failing those, the scheme and authority
 * are matched against the stored patterns. Every constructor chains to the four-argument one, and
 * String base paths go through createPath.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class PathMatcher
  implements UriMapper
{
  private ArrayList patterns;
  private Uri basePath;
  private boolean ignoreCase;
  private boolean enabled;
  private UriRoot handler;
  
  @Override
  public UriRoot getRoot()
  {
    return handler;
  }
  
  public Uri getBasePath()
  {
    return basePath;
  }
  
  public PathMatcher()
  {
    this((Uri)null, false, null, null);
  }
  
  public PathMatcher(String basePath, boolean ignoreCase)
  {
    this(createPath(basePath), ignoreCase, null, null);
  }
  
  public PathMatcher(Uri basePath, boolean ignoreCase)
  {
    this(basePath, ignoreCase, null, null);
  }
  
  public boolean isEnabled()
  {
    return enabled;
  }
  
  public PathMatcher(String basePath, boolean ignoreCase, String[] pathPatterns, UriRoot resolver)
  {
    this(createPath(basePath), ignoreCase, pathPatterns, resolver);
  }
  
  public PathMatcher(Uri basePath, boolean ignoreCase, String[] pathPatterns)
  {
    this(basePath, ignoreCase, pathPatterns, null);
  }
  
  @Override
  public Uri transform(Uri uri)
  {
    if (accepts(uri)) {
      return uri;
    }
    return basePath;
  }
  
  public PathMatcher(String pathPatterns)
  {
    this(createPath(pathPatterns), false, null, null);
  }
  
  public PathMatcher(String basePath, int port)
  {
    // Builds the base Uri from a fixed prefix, the given host, a fixed separator and the port.
    this(new Uri(Trendline.invertTextChars("") + basePath + "" + port));
  }
  
  public void setBasePath(Uri value)
  {
    basePath = value;
  }
  
  @Override
  public boolean accepts(Uri path)
  {
    if (path == null) {
      throw new NullArgumentException(MessageText.decode(""));
    }
    // The order of these early checks matters: each returns true before any pattern is tried, so
    // patterns apply only to Uris that none of them accepts.
    if ((path.isLocal()) && (ignoreCase)) {
      return true;
    }
    if (basePath == null) {
      return true;
    }
    String rootPath = path.getHost();
    // With ignoreCase set, a single-label host name is accepted outright.
    if ((ignoreCase) && (rootPath.indexOf('.') == -1)) {
      return true;
    }
    if (!ignoreCase)
    {
      // The two prefix checks only count a match at index 0, that is, at the start of the host.
      if (StringHelper.indexOfFlagEngine(rootPath, Trendline.invertTextChars(""), true, ContextHolder.getCachedInvariant()) == 0) {
        return true;
      }
      if (StringHelper.indexOfFlagEngine(rootPath, MessageText.decode(""), true, ContextHolder.getCachedInvariant()) == 0) {
        return true;
      }
      IpAddress[] address = { null };
      // tryParse returns the parsed address through the one-element array, and a loopback address
      // is accepted.
      if ((IpAddress.tryParse(rootPath, address)) && (IpAddress.isLoopback(address[0]))) {
        return true;
      }
    }
    // With no patterns, any Uri left over at this point is rejected.
    if ((patterns == null) || (patterns.size() == 0)) {
      return false;
    }
    try
    {
      String compare = path.getScheme() + "" + path.getAuthority();
      
      int i = 0;
      for (i = 0; i < patterns.size(); i++)
      {
        // Patterns are compiled with option value 66 and tried in list order, and the first one
        // that matches stops the search.
        FontDirectory pattern = new FontDirectory((String)patterns.get_Item(i), 66);
        if (pattern.matches(compare)) {
          break;
        }
      }
      // i reaches the size only when no pattern matched.
      if (i == patterns.size()) {
        return false;
      }
      // The patterns after the first match are still compiled
      while (i < patterns.size())
      {
        new FontDirectory((String)patterns.get_Item(i++));
      }
      return true;
    }
    catch (ArgumentException2 e)
    {
      return false;
    }
  }
  
  public PathMatcher(Uri basePath)
  {
    this(basePath, false, null, null);
  }
  
  public ArrayList getPatterns()
  {
    // The list is created on demand so callers can add patterns to it directly.
    if (patterns == null) {
      patterns = new ArrayList();
    }
    return patterns;
  }
  
  public static Uri createPath(String pathPatterns)
  {
    if (pathPatterns == null) {
      return null;
    }
    // When the text does not contain the separator from index 4 on, a fixed prefix is prepended
    // before parsing.
    if (pathPatterns.indexOf("", 4) == -1) {
      pathPatterns = Trendline.invertTextChars("") + pathPatterns;
    }
    return new Uri(pathPatterns);
  }
  
  public boolean isIgnoreCase()
  {
    return ignoreCase;
  }
  
  public void setEnabled(boolean value)
  {
    enabled = value;
  }
  
  public void setIgnoreCase(boolean value)
  {
    ignoreCase = value;
  }
  
  public void compilePatterns()
  {
    // Compiles each pattern and discards the result, so any exception from a bad pattern reaches
    // the constructor's or setPatterns' caller.
    if (patterns == null) {
      return;
    }
    for (int i = 0; i < patterns.size(); i++) {
      new FontDirectory((String)patterns.get_Item(i));
    }
  }
  
  @Override
  public void setRoot(UriRoot value)
  {
    handler = value;
  }
  
  public String[] getPatternsArray()
  {
    return (String[])(String[])getPatterns().toArray(new String[0]);
  }
  
  public PathMatcher(String basePath, boolean ignoreCase, String[] pathPatterns)
  {
    this(createPath(basePath), ignoreCase, pathPatterns, null);
  }
  
  public void setPatterns(String[] value)
  {
    if (value == null) {
      throw new NullArgumentException();
    }
    ArrayList tempPatterns = new ArrayList(value.length);
    for (int i = 0; i < value.length; i++) {
      tempPatterns.set_Item(i, value[i]);
    }
    // The new list replaces the old one only after every entry is stored, and then it is compiled.
    patterns = tempPatterns;
    compilePatterns();
  }
  
  public PathMatcher(Uri basePath, boolean ignoreCase, String[] pathPatterns, UriRoot resolver)
  {
    this.basePath = basePath;
    this.ignoreCase = ignoreCase;
    if (pathPatterns != null)
    {
      ArrayList tempPatterns = new ArrayList(pathPatterns.length);
      for (int i = 0; i < pathPatterns.length; i++) {
        tempPatterns.set_Item(i, pathPatterns[i]);
      }
      patterns = tempPatterns;
    }
    handler = resolver;
    compilePatterns();
  }
}
