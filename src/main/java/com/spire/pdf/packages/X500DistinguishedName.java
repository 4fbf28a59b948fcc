/*
 * Wraps encoded distinguished-name bytes as a list of ObjectIdentifier entries and translates
 * between bytes and entries in both directions. The constructor and copyFrom that take raw bytes
 * call parseEntries, which returns a state code stored in parseState. The constructor that takes
 * entries encodes them into raw data instead. toString and getEntries both branch on parseState,
 * whose default of 0 matches a successful parse.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class X500DistinguishedName extends AbstractDistinguishedName {
   public static final String EMPTY_NAME = "";
   private static final StringIndex CODE_MAP = new StringIndex(DistinguishedNameStrings.decode(""));
   public static final String EMPTY_VALUE = "";
   private SettingsPage entries;
   /**
    * Codes set by parseEntries: 0 means parsed, 1 means empty or unparsable, 2 means the first
    * byte is not 48.
    */
   private int parseState;

   public X500DistinguishedName(ObjectPayload builder, boolean canDoubleSign) {
      // Rejects a null builder, then parses the copied raw data at once, so parseState reflects
      // those bytes.
      if (builder == null) {
         throw new NoSignedDataException();
      } else {
         this._oid = new ObjectIdentifier("", "");
         this._raw = builder.getRawData();
         super.setConstructed(canDoubleSign);
         this.parseState = this.parseEntries(this.getRawData());
      }
   }

   @Override
   public void copyFrom(ObjectPayload source) {
      // Accepts only AbstractDistinguishedName sources. A missing OID becomes a fresh empty one
      // rather than null, and the copied raw data is re-parsed so parseState tracks the new bytes.
      // Parsing appends to any entries list already present.
      if (source == null) {
         throw new NullArgumentException(DistinguishedNameStrings.decode(""));
      } else {
         AbstractDistinguishedName dn = VariantConverter.castTo(source, AbstractDistinguishedName.class);
         if (dn == null) {
            throw new ArgumentException2(StringHelper.formatObjects(ExceptionMessages.lookup("")), DistinguishedNameStrings.decode(""));
         } else {
            if (dn._oid == null) {
               this._oid = new ObjectIdentifier("", "");
            } else {
               this._oid = new ObjectIdentifier(dn._oid);
            }

            this.setRawData(dn.getRawData());
            super.setConstructed(dn.isConstructed());
            this.parseState = this.parseEntries(this.getRawData());
         }
      }
   }

   public X500DistinguishedName() {
      this._oid = new ObjectIdentifier("", "");
   }

   public X500DistinguishedName(SettingsPage entries, boolean canDoubleSign) {
      // Copies the supplied entries and encodes them as the raw data; parseState stays 0, so
      // getEntries and toString treat the name as parsed.
      if (entries == null) {
         throw new NullArgumentException(ExceptionMessages.lookup(""));
      } else {
         this._oid = new ObjectIdentifier("", "");
         super.setConstructed(canDoubleSign);
         this.entries = entries.copy();
         this.setRawData(this.encodeEntries());
      }
   }

   @Override
   public String toString(boolean allowComma) {
      // State 1 yields an empty string, and states 2 and 3 render the raw bytes. Otherwise, a
      // non-empty algorithm on the name's own OID returns a formatted message. Failing that, each
      // entry's algorithm string is printed after a decoded prefix.
      switch(this.parseState) {
      case 1:
         while(true) {
            if (0 == 0) {
               return StringHelper.EMPTY_STRING;
            }
         }
      case 2:
      case 3:
         return this.rawToString(this._raw);
      case 4:
         return DistinguishedNameStrings.decode("");
      default:
         String tmp;
         if (!"".equals(this._oid.getAlgorithm())) {
            tmp = this._oid.getAlgorithm();
            return StringHelper.formatObjects(ExceptionMessages.lookup(""), tmp);
         } else if (this.entries.size() == 0) {
            return DistinguishedNameStrings.decode("");
         } else {
            TextBuilder sb = new TextBuilder();

            for(int i = 0; i < this.entries.size(); ++i) {
               ObjectIdentifier oid = this.entries.get(i);
               tmp = oid.getAlgorithm();
               // The prefix depends on whether the entry's algorithm is found at position 0 of
               // CODE_MAP.
               switch(CODE_MAP.indexOf(tmp)) {
               case 0:
                  while(true) {
                     if (0 == 0) {
                        sb.append2(ExceptionMessages.lookup(""));
                        break;
                     }
                  }
                  break;
               default:
                  sb.append2(DistinguishedNameStrings.decode(""));
               }

               sb.append2(oid.getAlgorithm());
               sb.append2(ExceptionMessages.lookup(""));
               // With allowComma, every entry, including the last, ends with a line separator;
               // otherwise a separator goes only between entries.
               if (allowComma) {
                  sb.append2(ConstantPool.getLineSeparator());
               } else if (i != this.entries.size() - 1) {
                  sb.append2(DistinguishedNameStrings.decode(""));
               }
            }

            return sb.toString();
         }
      }
   }

   public int parseEntries(byte[] raw) {
      // Null or empty input gives 1, and input whose first byte is not 48 gives 2 without parsing.
      // Any RuntimeException during parsing, including a top-level tag other than 48, is returned
      // as 1 rather than thrown. Each child becomes one entry, appended to any existing entries.
      if (raw != null && raw.length != 0) {
         if (VariantConverter.toInt(raw[0], 6) != 48) {
            return 2;
         } else {
            if (this.entries == null) {
               this.entries = new SettingsPage();
            }

            try {
               ConstantTable tmp = new ConstantTable(raw);
               if (VariantConverter.toInt(tmp.getTag(), 6) != 48) {
                  throw new CryptoException(StringHelper.formatObjects(ExceptionMessages.lookup("")));
               }

               for(int i = 0; i < tmp.childCount(); ++i) {
                  this.entries.add(new ObjectIdentifier(OidEncoding.decodeOid(tmp.getChild(i))));
               }

               return 0;
            } catch (RuntimeException e) {
               return 1;
            }
         }
      } else {
         return 1;
      }
   }

   public byte[] encodeEntries() {
      // Builds a container tagged 48 with one encoded child per entry in iteration order, matching
      // the layout parseEntries reads.
      ConstantTable tmp = new ConstantTable((byte)48);

      Iterator iterator = this.entries.iterator();
      while (iterator.hasNext()) {
         ObjectIdentifier entry = (ObjectIdentifier)iterator.next();
         tmp.addChild(OidEncoding.encodeOid(entry.getAlgorithm()));
      }

      return tmp.encode();
   }

   public SettingsPage getEntries() {
      // Only states 0 and 4 return entries. The list is created if absent and marked frozen before
      // it is returned, and every other state throws CryptoException.
      switch(this.parseState) {
      case 0:
      case 4:
         while(true) {
            if (0 == 0) {
               if (this.entries == null) {
                  this.entries = new SettingsPage();
               }

               this.entries.setFrozen(true);
               return this.entries;
            }
         }
      default:
         throw new CryptoException(ExceptionMessages.lookup(""));
      }
   }
}
