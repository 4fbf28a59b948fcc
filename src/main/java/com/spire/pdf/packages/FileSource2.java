/*
 * Base for a named file-backed source that may be unloaded. Subclasses supply validity, display
 * name and refresh. The base keeps the path, a loaded flag and a lookup key derived from the
 * display name. It also reports the file's modification time, falling back to a fixed 1601-01-01
 * value when there is no readable file.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.io.File;
import java.util.Date;

@AnnotationMarker
public abstract class FileSource2
{
  public String displayName;
  public String path = null;
  public boolean loaded = false;
  /**
   * Fallback for getLastModified, the start of the Windows file-time range.
   */
  private static DateTime EPOCH = new DateTime(1601, 1, 1);
  
  public abstract boolean isValid();
  
  public abstract String getDisplayName();
  
  public String getPath()
  {
    return path;
  }
  
  public abstract void refresh();
  
  public String getKey()
  {
    return FileNameUtils.normalizeKey(getDisplayName());
  }
  
  public void load()
  {
    loadIfNeeded(true);
  }
  
  /**
   * Rejects a null path and a path that is empty after trimming whitespace, with different
   * exception types.
   */
  public void checkPath(String p)
  {
    if (p == null) {
      throw new NullArgumentException("path");
    }
    if (StringHelper.trimWhitespace(p).length() == 0) {
      throw new ArgumentException2(Messages.text(""));
    }
  }
  
  /**
   * Only records that loading happened; when loaded is already true and reload is false it returns
   * without doing anything, while load() always passes true.
   */
  public void loadIfNeeded(boolean reload)
  {
    if ((loaded) && (!reload)) {
      return;
    }
    loaded = true;
  }
  
  public DateTime getLastModified()
  {
    // Starts from a copy of the shared fallback so that callers never receive the static instance
    // itself.
    DateTime result = EPOCH.Clone();
    if (path != null)
    {
      File f = new File(path);
      // Directories and missing paths fail isFile, so they also yield the 1601 fallback.
      if (f.isFile())
      {
        long value = f.lastModified();
        result = DateTime.fromJava(new Date(value));
      }
    }
    return result;
  }
}
