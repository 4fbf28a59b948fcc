/*
 * Process-wide cache of CacheEntry objects keyed by the hex string of a byte array, with every
 * access synchronized on LOCK. put adds or replaces by bytes, lookup scans for a valid entry by
 * its string key, and releaseEntry and removeEntry find an entry from a security context's owner
 * password hash and settings name, then call loadFrom or saveTo on it and refresh it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class KeyUtil
{
  public static Hashtable entries = new Hashtable();
  public static Object LOCK = new Object();

  public static boolean releaseEntry(PdfSecurityContext paramKeyUtil)
  {
    synchronized (LOCK) {
      CacheEntry localObject1 = find(paramKeyUtil, false);
      if (localObject1 == null) {
        return false;
      }
      localObject1.loadFrom(paramKeyUtil);
      localObject1.refresh();
      return true;
    }
  }

  public static void put(String paramString, byte[] paramArrayOfByte)
  {
    synchronized (LOCK) {
      String str = ByteConverter2.toHexString(paramArrayOfByte);
      CacheEntry localCacheEntry = (CacheEntry)entries.get_Item(str);

      if (localCacheEntry == null) {
        entries.addItem(str, new CacheEntry(paramString, paramArrayOfByte));
        return;
      }

      // The same bytes under the same key only refresh the entry; under a different key the old
      // entry is disposed and replaced.
      if (StringHelper.sameOrEqual(localCacheEntry.getKey(), paramString))
      {
        localCacheEntry.refresh();
      } else {
        localCacheEntry.dispose();
        entries.removeItem(str);
        entries.addItem(str, new CacheEntry(paramString, paramArrayOfByte));
      }
    }
  }

  public static boolean removeEntry(PdfSecurityContext paramKeyUtil) {
    synchronized (LOCK) {
      CacheEntry localObject1 = find(paramKeyUtil, true);
      if (localObject1 == null) {
        return false;
      }
      localObject1.saveTo(paramKeyUtil);
      localObject1.refresh();
      return true;
    }
  }

  public static byte[] lookup(String paramString) {
    synchronized (LOCK)
    {
      // A linear scan over all values, since the table is keyed by bytes rather than by the
      // string.
      Iterator localIterator = entries.getValues().iterator();
      CacheEntry localObject;
      // first valid entry with a matching key
      do {
        if (!localIterator.hasNext())
        {
          return null;
        }
      }
      while (!StringHelper.sameOrEqual((localObject = (CacheEntry)localIterator.next()).getKey(), paramString) || !localObject.isValid());
      localObject.refresh();
      return localObject.getData();
    }
  }

  private static CacheEntry find(PdfSecurityContext paramKeyUtil, boolean paramBoolean)
  {
    byte[] sessionId;
    // A null context, or a missing or empty hash, finds no entry.
    if (paramKeyUtil == null) {
      return null;
    }

    if (((sessionId = paramKeyUtil.getOwnerPasswordHash()) == null) || (sessionId.length == 0))
    {
      return null;
    }
    String str = ByteConverter2.toHexString(sessionId);
    CacheEntry localCacheEntry;
    if ((localCacheEntry = (CacheEntry)entries.get_Item(str)) == null)
    {
      return null;
    }

    // An entry found by hash must also carry the context's settings name as its key.
    if (!StringHelper.sameOrEqual(paramKeyUtil.getSettings().getName(), localCacheEntry.getKey()))
    {
      return null;
    }

    // Only the removeEntry path evicts and disposes invalid entries; releaseEntry can get back an
    // entry that is no longer valid.
    if ((paramBoolean) && (!localCacheEntry.isValid())) {
      localCacheEntry.dispose();
      entries.removeItem(str);
      return null;
    }
    return localCacheEntry;
  }
}
