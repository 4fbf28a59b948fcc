/*
 * Combines several charset providers into one java.nio provider. On first use it registers five
 * sub-providers and copies every charset each one reports into one shared list. Name lookups ask
 * the sub-providers in the order they were registered, until one of them returns a charset.
 */
package com.spire.ms.charsets;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CharsetProvider extends java.nio.charset.spi.CharsetProvider
{
    /**
     * These fields are static, so all instances share them; initProviders replaces both
     * collections whenever it runs.
     */
    private static Collection<java.nio.charset.spi.CharsetProvider> providers;
    private static Collection allCharsets;

    private void addProvider(java.nio.charset.spi.CharsetProvider provider) {
      providers.add(provider);
      Iterator iterator;
      // Calling charsets() on the sub-provider triggers that provider's own lazy initialisation
      // before its charsets are copied in.
      for(iterator = provider.charsets(); iterator.hasNext(); allCharsets.add(iterator.next()));

    }

    public void initProviders() {
      allCharsets = new ArrayList();
      providers = new ArrayList();
      this.addProvider(new com.spire.ms.charsets.utf_7.CharsetProvider());
      this.addProvider(new com.spire.ms.charsets.euc_kr.CharsetProvider());
      this.addProvider(new com.spire.ms.charsets.ms_936.CharsetProvider());
      this.addProvider(new com.spire.ms.charsets.iso_8859_8.CharsetProvider());
      this.addProvider(new com.spire.ms.charsets.iso_8859_1.CharsetProvider());
   }

    @Override
    public Iterator charsets() {
      if(allCharsets == null) {
         this.initProviders();
      }

      return allCharsets.iterator();
   }

    @Override
    public Charset charsetForName(String charsetName) {
      if(allCharsets == null) {
         this.initProviders();
      }

      // Providers are tried in the order initProviders added them. The first non-null answer wins,
      // and null comes back when no provider knows the name.
      Iterator iterator = providers.iterator();

      Charset charset;
      do {
         if(!iterator.hasNext()) {
            return null;
         }
      } while((charset = ((java.nio.charset.spi.CharsetProvider)iterator.next()).charsetForName(charsetName)) == null);

      return charset;
   }
}
