/*
 * A static registry of handler providers, held in one list that starts with three built-in
 * providers. Handler lookups walk the list in order, ask each provider for a handler, stamp the
 * winning provider onto the first non-null result and return it. Registration replaces any
 * provider with the same name and appends the new one at the end. Every list operation first calls
 * ensureInitialized and then synchronizes on the list object, so the built-ins are created before
 * any add, remove or search.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Specialized.StringDictionary;

import java.util.Iterator;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTNamedCurves;

public class ProviderRegistry
{
  /**
   * Null until ensureInitialized runs. Insertion order is search order, so built-in providers are
   * asked before any registered later.
   */
  public static ArrayList providers;
  /**
   * Stored and returned only; nothing in this class calls it.
   */
  public static ErrorHandler errorHandler;
  public static Object lock;
  
  public static void ensureInitialized()
  {
    // The check and the creation happen together under lock, so concurrent first calls build the
    // list only once.
    synchronized (lock)
    {
      // After clear() the list is empty but not null, so the built-in providers are not re-added.
      if (providers != null) {
        return;
      }
      providers = new ArrayList();
      providers.add(new BuiltinProvider1());
      providers.add(new BuiltinProvider2());
      providers.add(new BuiltinProvider3());
    }
  }
  
  private ProviderRegistry() {}
  
  public static void setErrorHandler(ErrorHandler eh)
  {
    errorHandler = eh;
  }
  
  public static ErrorHandler getErrorHandler()
  {
    return errorHandler;
  }
  
  public static void registerProvider(Provider2 provider)
  {
    if (provider == null) {
      throw new NullArgumentException(CertificateSettings.unscrambleString(""));
    }
    // Passing false lets a new name register without error, and an existing provider with the same
    // name is replaced rather than duplicated.
    removeNamed(provider.getName(), false);
    // removeNamed has already called ensureInitialized, so providers is non-null here.
    synchronized (providers)
    {
      providers.addItem(provider);
    }
  }
  
  public static void removeByName(String providerName)
  {
    if (providerName == null) {
      throw new NullArgumentException(CertificateSettings.unscrambleString(""));
    }
    removeNamed(providerName, true);
  }
  
  public static void removeEntry(Provider2 provider)
  {
    if (provider == null) {
      throw new NullArgumentException(MessageCatalog.text(""));
    }
    removeNamed(provider.getName(), true);
  }
  
  public static void removeNamed(String providerName, boolean throwIfNotFound)
  {
    ensureInitialized();
    synchronized (providers)
    {
      Provider2 found = null;
      for (Iterator iterator = providers.iterator(); iterator.hasNext();)
      {
        Provider2 p = (Provider2)iterator.next();
        // A provider matches when StringHelper.indexOfFlag returns 0 for its name against the
        // given name. Only the first match is removed.
        if (StringHelper.indexOfFlag(p.getName(), providerName, true) == 0)
        {
          found = p;
          break;
        }
      }
      // When nothing matches, the public remove methods throw ProviderNotFoundException, while
      // registerProvider ignores the miss.
      if (found == null)
      {
        if (throwIfNotFound) {
          throw new ProviderNotFoundException(CertificateSettings.unscrambleString(""));
        }
      }
      else {
        providers.removeItem(found);
      }
    }
  }
  
  public static void clear()
  {
    ensureInitialized();
    synchronized (providers)
    {
      // Removes the built-in providers too, and they stay removed for the rest of the process.
      providers.clear();
    }
  }
  
  public static Handler lookup(String identifier, PoolRequest context, FontResolver resolver)
  {
    if (context == null) {
      throw new NullArgumentException(MessageCatalog.text(""));
    }
    if (resolver == null) {
      throw new NullArgumentException(CertificateSettings.unscrambleString(""));
    }
    if (identifier == null) {
      throw new NullArgumentException(MessageCatalog.text(""));
    }
    // Null checks run first, so searchProviders itself accepts its arguments unchecked.
    return searchProviders(identifier, context, resolver);
  }
  
  public static Handler searchProviders(String identifier, PoolRequest context, FontResolver resolver)
  {
    Handler handler = null;
    ensureInitialized();
    synchronized (providers)
    {
      for (Iterator iterator = providers.iterator(); iterator.hasNext();)
      {
        Provider2 provider = (Provider2)iterator.next();
        handler = provider.createHandler(identifier, context, resolver);
        // The first provider that returns a handler wins, and that provider is recorded on the
        // handler; if none does, null is returned.
        if (handler != null)
        {
          handler.setProvider(provider);
          break;
        }
      }
    }
    return handler;
  }
  
  public static Handler findByContext(PoolRequest context, FontResolver resolver)
  {
    if (context == null) {
      throw new NullArgumentException(MessageCatalog.text(""));
    }
    // Unlike lookup, a null resolver is not an error here: it returns null before any provider is
    // asked.
    if (resolver == null) {
      return null;
    }
    Handler handler = null;
    ensureInitialized();
    synchronized (providers)
    {
      for (Iterator iterator = providers.iterator(); iterator.hasNext();)
      {
        Provider2 provider = (Provider2)iterator.next();
        handler = provider.createHandler(context, resolver);
        if (handler != null)
        {
          handler.setProvider(provider);
          break;
        }
      }
    }
    return handler;
  }
  
  public static com.spire.ms.System.Exception newException()
  {
    return new NotSupportedException2();
  }
  
  public static StringDictionary getStringDictionary()
  {
    // Always throws the NotSupportedException2 made by newException.
    throw newException();
  }
  
  // The domain parameters of a NIST named curve (P-256, B-571, ...): the SEC 2 curve that Bouncy
  // Castle's NIST names stand for, made by the curve registry; null for an unknown name.
  public static Provider getProvider(String name)
  {
    ASN1ObjectIdentifier oid = NISTNamedCurves.getOID(name);
    return oid == null ? null : ProviderRegistry2.getProvider(new AlgorithmId(oid.getId()));
  }
  
  public static IEnumerator getEnumerator()
  {
    ensureInitialized();
    // Returns the list's iterator directly, outside the list's synchronization.
    return providers.iterator();
  }
  
  static
  {
    errorHandler = null;
    // lock must exist before ensureInitialized synchronizes on it; static initialization runs
    // before any static method of the class.
    lock = new Object();
  }
}
