/*
 * Converts field values between strings and typed objects. The type is chosen by looking up a
 * field's name in the shared typeCodes table and switching on the index found. parseValue and
 * formatObject form a reading and writing pair over the same indexes. formatByType,
 * formatPlainByType and the two list wrappers build text around a value that is already formatted.
 * Flag helpers turn a long bit set into space-separated names and back, and the other methods are
 * thin delegates for dates, base64, byte text and string encoding; every method is static and
 * shares only the read-only table.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;

public class ValueConverter2 {
 // Type names; the index of a name is the code the switches below dispatch on.
 private static final StringIndex typeCodes = new StringIndex(
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  "",
  ElementFactory4.decode(""),
  "",
  "",
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  "",
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  "",
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""),
  ElementFactory4.decode(""),
  StringDecoder.decode(""));

 /**
  * Same result as quoteText and formatPlain: all three delegate to toDisplayString.
  */
 public static String encodeText(String value) {
  return toDisplayString(value);
 }

 public static String quoteText(String value) {
  return toDisplayString(value);
 }

 public static String formatByType(FieldDefinition field, String value) {
  // Indexes 17 and 21 to 31 have no case here and fall to the default, so they return value
  // unchanged; index 32 shares the wrapping used for 18.
  switch (typeCodes.indexOf(field.getName())) {
   case 0:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 1:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 2:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 3:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 4:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 5:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 6:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 7:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 8:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 9:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 10:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 11:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 12:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 13:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 14:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 15:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 16:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 18:
   case 32:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 19:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 20:
    return value;
   default:
    return value;
  }
 }

 /**
  * Parses value as an unsigned 16-bit number before handing it to VariantConverter.toChar, so text
  * that is not numeric fails in the parse.
  */
 public static char typeCodeOf(String value) {
  return VariantConverter.toChar(ElementFactory2.parseUInt16(value), 8);
 }

 public static String flagsToString(long flags, String[] names, long[] values) {
  return flagsToStringNamed(flags, names, values, (String) null);
 }

 /**
  * Inverse of flagsToString: each space-separated name is mapped through the table and its bits
  * are ORed together. With names {"a"→1, "b"→4}, "a b" gives 1|4 = 5.
  */
 public static long parseFlags(String value, Hashtable names, String fieldName, boolean strict) {
  // A missing table is rejected before value is touched, even when value holds no names.
  if (names == null) {
   throw new NoSignedDataException();
  }
  long result = 0L;
  String[] parts = StringHelper.splitByChar(value, ' ');
  for (int index = 0, length = parts.length; index < length; ++index) {
   String part = parts[index];
   Object mapped = names.get_Item(part);
   if (mapped != null) {
    result |= VariantConverter.cast(mapped, long.class).longValue();
   } else if (strict && part.length() != 0) {
    throw new InvalidValueException(StringHelper.format(StringDecoder.decode(""), part, fieldName));
   }
  }
  return result;
 }

 /**
  * A null string gives a null object whatever the field type, so callers never reach the switch
  * with null.
  */
 public static Object parseValue(FieldDefinition field, String value) {
  if (value == null) {
   return null;
  }
  switch (typeCodes.indexOf(field.getName())) {
   case 0:
    return ElementFactory2.parseBoolean(value);
   case 1:
    return ElementFactory2.parseByte(value);
   case 2:
    // Parses an int and narrows it to a char, keeping only the low 16 bits, so "65" gives 'A'.
    return (char) ElementFactory2.parseInt32(value);
   case 3:
    // Mode 3 matches parseDateTime and the mode 3 formatting in formatObject case 3, so those
    // values round-trip.
    return ElementFactory2.parseDateTime(value, 3);
   case 4:
    return DateTime.parseExact(value, ElementFactory4.decode(""), null);
   case 5:
    return DateTime.parseExact(value, StringDecoder.decode(""), null);
   case 6:
    return ElementFactory2.parseTimeSpan(value);
   case 7:
    return ElementFactory2.parseDouble(value);
   case 8:
    return ElementFactory2.parseInt16(value);
   case 9:
    return ElementFactory2.parseInt32(value);
   case 10:
    return ElementFactory2.parseInt64(value);
   case 11:
    return ElementFactory2.parseSByte(value);
   case 12:
    return ElementFactory2.parseSingle(value);
   case 13:
    return ElementFactory2.parseUInt16(value);
   case 14:
    return ElementFactory2.parseUInt32(value);
   case 15:
    return ElementFactory2.parseUInt64(value);
   case 16:
    return ElementFactory2.parseGuid(value);
   // Indexes 17 and 18 share base64 decoding, which matches the shared base64 branch in
   // formatObject.
   case 17:
   case 18:
    return Base64Codec.decode(value);
   case 19:
    return ElementFactory2.decodeBinHex(value);
   case 20:
    return value;
   default:
    // Unknown indexes fall back to converting with the field's own type when it has one; otherwise
    // the raw string is kept.
    if (field.getType() != null) {
     return Base64Codec.convert(value, field.getType(), null);
    }
    return value;
  }
 }

 public static String formatDate(DateTime value) {
  return ElementFactory2.formatDateTime(value.Clone(), ElementFactory4.decode(""));
 }

 public static String formatChar(char value) {
  return NumberFormatter.format(VariantConverter.convertChar(value, 4), ContextHolder.getInvariantCulture());
 }

 /**
  * Keys are scanned in array order, and names[index] labels keys[index], so names must be at least
  * as long as keys. A key is taken when all of its bits are set in the original value, not in what
  * remains, so overlapping keys can both be named.
  */
 public static String flagsToStringNamed(long value, String[] names, long[] keys, String prefix) {
  if (keys != null && names != null) {
   TextBuilder builder = new TextBuilder();
   long remaining = value;
   // index of a zero-valued key, used when no flag is set
   int zeroIndex = -1;
   for (int index = 0, length = keys.length; index < length; ++index) {
    // A zero key is only remembered and never matched; it is checked before the early exit, so
    // only zero keys that come before the exit point are seen.
    if (keys[index] == 0L) {
     zeroIndex = index;
     continue;
    }
    // Stops once every bit is accounted for. With keys {0,1,2,4}, names {n,a,b,c} and value 5: key
    // 1 gives "a" and leaves 4, key 2 is skipped, and key 4 gives "a c" and leaves 0.
    if (remaining == 0L) {
     break;
    }
    if ((keys[index] & value) == keys[index]) {
     if (builder.length() != 0) {
      builder.append(' ');
     }
     builder.append(names[index]);
     remaining &= ~keys[index];
    }
   }
   // Bits left over after the scan mean that no key covers them. For example, value 8 with the
   // keys above throws, and the message includes prefix when one is given.
   if (remaining != 0L) {
    if (prefix != null) {
     throw new InvalidValueException(StringHelper.formatWithProvider(ContextHolder.getCurrentCulture(), StringDecoder.decode(""), Long.valueOf(value), prefix));
    }
    throw new InvalidValueException(StringHelper.formatWithProvider(ContextHolder.getCurrentCulture(), ElementFactory4.decode(""), Long.valueOf(value)));
   }
   // Value 0 yields the zero key's name, such as "n" above. If a non-zero key comes before the
   // zero key, the loop exits first and the result is an empty string.
   if (builder.length() == 0 && zeroIndex != -1) {
    builder.append(names[zeroIndex]);
   }
   return builder.toString();
  }
  throw new NoSignedDataException();
 }

 public static String formatDateShort(DateTime value) {
  return ElementFactory2.formatDateTime(value.Clone(), 3);
 }

 public static String formatWithPrefix(FieldDefinition field, String value) {
  // For list fields formatPlainByType runs inside the wrapper and also appends its own list
  // suffix, so list values get both decorations.
  if (field.isList()) {
   return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""), formatPlainByType(field, value), StringDecoder.decode(""));
  }
  return formatPlainByType(field, value);
 }

 public static String escapeText(String value) {
  return ElementFactory2.escape(value);
 }

 public static byte[] toBytes(String value) {
  return Base64Codec.decode(value);
 }

 public static String fromBytes(byte[] value) {
  // Null gives an empty string here, while bytesToHex returns null for null.
  if (value == null) {
   return StringHelper.EMPTY_STRING;
  }
  return Base64Codec.encode(value);
 }

 public static String normalizeText(String value) {
  return ElementFactory2.normalize(value);
 }

 public static String formatPlain(String value) {
  return toDisplayString(value);
 }

 public static String toDisplayString(String value) {
  return ElementFactory2.encodeValue(value);
 }

 /**
  * parseDate and parseDateAlt both use parseDateTime's mode 3, so they accept the same input.
  */
 public static DateTime parseDate(String value) {
  return parseDateTime(value);
 }

 public static DateTime parseDateAlt(String value) {
  return parseDateTime(value);
 }

 /**
  * Formats each byte alone with the same format string and the invariant culture, then joins the
  * pieces with no separator; an empty array gives an empty string.
  */
 public static String bytesToHex(byte[] value) {
  if (value == null) {
   return null;
  }
  TextBuilder builder = new TextBuilder();
  for (int index = 0, length = value.length; index < length; ++index) {
   byte b = value[index];
   builder.append(ByteUtils3.formatByteWith(b, ElementFactory4.decode(""), ContextHolder.getInvariantCulture()));
  }
  return builder.toString();
 }

 public static DateTime parseDateTime(String value) {
  return ElementFactory2.parseDateTime(value, 3);
 }

 public static String formatWithSuffix(FieldDefinition field, String value) {
  // List fields embed the field name as well as the formatByType result between the decoded
  // pieces; other fields get only the formatByType result.
  if (field.isList()) {
   return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""), field.getName(), StringDecoder.decode(""), formatByType(field, value), ElementFactory4.decode(""));
  }
  return formatByType(field, value);
 }

 /**
  * Normalizes each space-separated word on its own and rejoins them with single spaces, so a
  * word's normalization cannot cross a word boundary.
  */
 public static String normalizeWords(String value) {
  String[] parts = StringHelper.splitByChar(value, ' ');
  for (int i = 0; i < parts.length; ++i) {
   parts[i] = normalizeText(parts[i]);
  }
  return StringHelper.joinWith(" ", parts);
 }

 public static String formatPlainByType(FieldDefinition field, String value) {
  // The list suffix is appended before the switch, so every case below wraps the already suffixed
  // value.
  if (field.isList()) {
   value = StringHelper.concatAll(value, StringDecoder.decode(""));
  }
  switch (typeCodes.indexOf(field.getName())) {
   case 0:
    return StringHelper.concatAll(ElementFactory4.decode(""), value, StringDecoder.decode(""));
   case 1:
    return StringHelper.concatAll(value, ElementFactory4.decode(""));
   case 2:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 3:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 4:
    return StringHelper.concatAll(value, StringDecoder.decode(""));
   case 5:
    return StringHelper.concatAll(value, ElementFactory4.decode(""));
   case 6:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 7:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 8:
    return StringHelper.concatAll(value, StringDecoder.decode(""));
   case 9:
    return StringHelper.concatAll(value, ElementFactory4.decode(""));
   case 10:
    return StringHelper.concatAll(value, StringDecoder.decode(""));
   case 11:
    return StringHelper.concatAll(value, ElementFactory4.decode(""));
   case 12:
    return StringHelper.concatAll(StringDecoder.decode(""), value, ElementFactory4.decode(""));
   case 13:
    return StringHelper.concatAll(value, StringDecoder.decode(""));
   case 14:
    return StringHelper.concatAll(value, ElementFactory4.decode(""));
   case 15:
    return StringHelper.concatAll(value, StringDecoder.decode(""));
   case 16:
    return StringHelper.concatAll(ElementFactory4.decode(""), value, StringDecoder.decode(""));
   // Indexes 17 to 19 put value into the result twice, with a decoded piece after each copy.
   case 17:
   case 18:
    return StringHelper.concatAll(value, ElementFactory4.decode(""), value, StringDecoder.decode(""));
   case 19:
    return StringHelper.concatAll(value, ElementFactory4.decode(""), value, StringDecoder.decode(""));
   case 20:
    return value;
   // Indexes 20 to 31 pass value through untouched, while 32 falls to the default, unlike in
   // formatByType.
   case 21:
   case 22:
   case 23:
   case 24:
   case 25:
   case 26:
   case 27:
   case 28:
   case 29:
   case 30:
   case 31:
    return value;
   default:
    return StringHelper.concatAll(ElementFactory4.decode(""), value, StringDecoder.decode(""), value, ElementFactory4.decode(""));
  }
 }

 public static String formatObject(FieldDefinition field, Object value) {
  if (value == null) {
   return null;
  }
  // Enums are formatted by EnumBase before the name lookup, so an enum value never reaches the
  // type switch.
  if (VariantConverter.resolveType(value.getClass()).isEnum()) {
   return EnumBase.format(VariantConverter.resolveType(value.getClass()), value, "");
  }
  switch (typeCodes.indexOf(field.getName())) {
   case 0:
    return ElementFactory2.formatBoolean(VariantConverter.cast(value, boolean.class).booleanValue());
   case 1:
    return ElementFactory2.formatByte(VariantConverter.cast(value, byte.class).byteValue());
   case 2:
    // The cast to Character throws ClassCastException when the field is typed as a char but the
    // value is some other boxed type.
    return ElementFactory2.formatInt32(VariantConverter.convertChar((Character) value, 4));
   case 3:
    return ElementFactory2.formatDateTime(VariantConverter.cast(value, DateTime.class).Clone(), 3);
   case 4:
    return VariantConverter.cast(value, DateTime.class).toString(StringDecoder.decode(""), ContextHolder.getInvariantCulture());
   case 5:
    return VariantConverter.cast(value, DateTime.class).toString(ElementFactory4.decode(""), ContextHolder.getInvariantCulture());
   case 6:
    return ElementFactory2.formatDecimal(VariantConverter.cast(value, FixedDecimal.class).Clone());
   case 7:
    return ElementFactory2.formatDouble(VariantConverter.cast(value, double.class).doubleValue());
   case 8:
    return ElementFactory2.formatInt16(VariantConverter.cast(value, short.class).shortValue());
   case 9:
    return ElementFactory2.formatInt32(VariantConverter.cast(value, int.class).intValue());
   case 10:
    return ElementFactory2.formatInt64(VariantConverter.cast(value, long.class).longValue());
   case 11:
    return ElementFactory2.formatSByte(VariantConverter.cast(value, byte.class).byteValue());
   case 12:
    return ElementFactory2.formatSingle(VariantConverter.cast(value, float.class).floatValue());
   case 13:
    // Unsigned types are held in the next wider signed type, so UInt16 is read as an int and
    // UInt32 as a long.
    return ElementFactory2.formatUInt16(VariantConverter.cast(value, int.class).intValue());
   case 14:
    return ElementFactory2.formatUInt32(VariantConverter.cast(value, long.class).longValue());
   case 15:
    return ElementFactory2.formatUInt64(VariantConverter.cast(value, long.class).longValue());
   case 16:
    return ElementFactory2.formatGuid(VariantConverter.cast(value, Guid.class).Clone());
   case 17:
   case 18:
    if (value == null) {
     return StringHelper.EMPTY_STRING;
    }
    return Base64Codec.encode(VariantConverter.asType(value, byte[].class));
   case 19:
    if (value == null) {
     return StringHelper.EMPTY_STRING;
    }
    return ElementFactory2.encodeBinHex(VariantConverter.asType(value, byte[].class));
   case 20:
    return (String) value;
   default:
    // Unknown types use IConvertibleValue with the invariant culture when the value supports it,
    // and plain toString otherwise.
    if (VariantConverter.isInstance(value, IConvertibleValue.class)) {
     return ((IConvertibleValue) value).toString(null, ContextHolder.getInvariantCulture());
    }
    return value.toString();
  }
 }

 public static String formatDateTime(DateTime value) {
  return ElementFactory2.formatDateTime(value.Clone(), StringDecoder.decode(""));
 }

 public static String escapeAlt(String value) {
  return ElementFactory2.simpleName(value);
 }
}
