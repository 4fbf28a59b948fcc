/*
 * Holds a fixed table of integer record-type codes covering 16385 through 16442, and converts
 * between those codes and strings. getRecordTypeName and getRecordTypeLabel map a code to a string
 * with a switch, and getRecordTypeValue maps a string back to a code through an ordered chain of
 * equality tests. Every string comes from a TextDecoder.decode or StringDecoder.decode call made
 * at lookup time, and getRecordTypes returns the full list of codes. All members are static and no
 * mutable state is shared, so the methods can be called in any order; decodeString stands alone
 * and no other method here calls it.
 */
package com.spire.pdf.packages;

@Marker
public final class EmfPlusRecordTypes
{
  /**
   * Each constant's name carries its own value, so the declaration order here does not follow
   * numeric order. Code that needs the sorted sequence should use getRecordTypes instead.
   */
  public static final int RECORD_TYPE_16422 = 16422;
  public static final int RECORD_TYPE_16424 = 16424;
  public static final int RECORD_TYPE_16420 = 16420;
  public static final int RECORD_TYPE_16400 = 16400;
  public static final int RECORD_TYPE_16439 = 16439;
  public static final int RECORD_TYPE_16429 = 16429;
  public static final int RECORD_TYPE_16405 = 16405;
  public static final int RECORD_TYPE_16385 = 16385;
  public static final int RECORD_TYPE_16418 = 16418;
  public static final int RECORD_TYPE_16395 = 16395;
  public static final int RECORD_TYPE_16399 = 16399;
  public static final int RECORD_TYPE_16432 = 16432;
  public static final int RECORD_TYPE_16391 = 16391;
  public static final int RECORD_TYPE_16404 = 16404;
  public static final int RECORD_TYPE_16413 = 16413;
  public static final int RECORD_TYPE_16390 = 16390;
  public static final int RECORD_TYPE_16409 = 16409;
  public static final int RECORD_TYPE_16416 = 16416;
  public static final int RECORD_TYPE_16438 = 16438;
  public static final int RECORD_TYPE_16393 = 16393;
  public static final int RECORD_TYPE_16419 = 16419;
  public static final int RECORD_TYPE_16433 = 16433;
  public static final int RECORD_TYPE_16403 = 16403;
  public static final int RECORD_TYPE_16415 = 16415;
  public static final int RECORD_TYPE_16430 = 16430;
  public static final int RECORD_TYPE_16442 = 16442;
  public static final int RECORD_TYPE_16392 = 16392;
  public static final int RECORD_TYPE_16387 = 16387;
  /**
   * This constant holds the same value as RECORD_TYPE_16442, so either name compares equal in a
   * switch or an == test. A switch cannot list both names as separate cases.
   */
  public static final int RECORD_TYPE_16442_ALIAS = 16442;
  public static final int RECORD_TYPE_16402 = 16402;
  public static final int RECORD_TYPE_16388 = 16388;
  public static final int RECORD_TYPE_16394 = 16394;
  public static final int RECORD_TYPE_16434 = 16434;
  public static final int RECORD_TYPE_16423 = 16423;
  public static final int RECORD_TYPE_16440 = 16440;
  public static final int RECORD_TYPE_16406 = 16406;
  public static final int RECORD_TYPE_16412 = 16412;
  public static final int RECORD_TYPE_16441 = 16441;
  public static final int RECORD_TYPE_16386 = 16386;
  public static final int RECORD_TYPE_16435 = 16435;
  public static final int RECORD_TYPE_16398 = 16398;
  public static final int RECORD_TYPE_16408 = 16408;
  public static final int RECORD_TYPE_16401 = 16401;
  public static final int RECORD_TYPE_16427 = 16427;
  /**
   * This constant holds the same value as RECORD_TYPE_16385, so code can tell the two names apart
   * only by which name it refers to, not by value.
   */
  public static final int RECORD_TYPE_16385_ALIAS = 16385;
  public static final int RECORD_TYPE_16417 = 16417;
  public static final int RECORD_TYPE_16436 = 16436;
  public static final int RECORD_TYPE_16428 = 16428;
  public static final int RECORD_TYPE_16397 = 16397;
  public static final int RECORD_TYPE_16431 = 16431;
  public static final int RECORD_TYPE_16411 = 16411;
  public static final int RECORD_TYPE_16389 = 16389;
  public static final int RECORD_TYPE_16407 = 16407;
  public static final int RECORD_TYPE_16425 = 16425;
  public static final int RECORD_TYPE_16421 = 16421;
  public static final int RECORD_TYPE_16426 = 16426;
  /**
   * This value falls outside the 16385–16442 range used by every other constant here, and it does
   * not appear in the array returned by getRecordTypes.
   */
  public static final int CONSTANT_60 = 60;
  public static final int RECORD_TYPE_16437 = 16437;
  public static final int RECORD_TYPE_16410 = 16410;
  public static final int RECORD_TYPE_16396 = 16396;
  public static final int RECORD_TYPE_16414 = 16414;

  /**
   * The private constructor stops anyone from creating an instance, which together with the final
   * modifier leaves the class usable only through its static members.
   */
  private EmfPlusRecordTypes()
  {
  }

  /**
   * Each call builds a new array, so a caller may change the result without affecting later calls.
   * There are 60 entries: the 58 codes from 16385 to 16442 in ascending order, then 16385 and
   * 16442 again, which matches the two alias constants.
   */
  public static int[] getRecordTypes()
  {
    return new int[] { 16385, 16386, 16387, 16388, 16389, 16390, 16391, 16392, 16393, 16394, 16395, 16396, 16397, 16398, 16399, 16400, 16401, 16402, 16403, 16404, 16405, 16406, 16407, 16408, 16409, 16410, 16411, 16412, 16413, 16414, 16415, 16416, 16417, 16418, 16419, 16420, 16421, 16422, 16423, 16424, 16425, 16426, 16427, 16428, 16429, 16430, 16431, 16432, 16433, 16434, 16435, 16436, 16437, 16438, 16439, 16440, 16441, 16442, 16385, 16442 };
  }

  // Walks the string from its end, XOR-ing characters alternately with two keys.
  public static String decodeString(String stringToDecode)
  {
    // Shift binds tighter than XOR, so this evaluates as 2 ^ (5 << 3) = 2 ^ 40 = 42. The loop
    // below uses only key1 and key2.
    int key = 2 ^ 5 << 3;
    int length = stringToDecode.length();
    char[] result = new char[length];
    // This evaluates as (5 << 4) ^ ((3 ^ 5) << 1) = 80 ^ (6 << 1) = 80 ^ 12 = 92.
    int key2 = 5 << 4 ^ (3 ^ 5) << 1;
    int index;
    // The walk starts at the last character. For an empty input, index starts at -1, the loop
    // never runs, and an empty string is returned. A null input fails at the length() call above,
    // before any decoding happens.
    int i = index = length - 1;
    // This evaluates as (5 << 3) ^ 3 = 40 ^ 3 = 43. The key each character gets depends on its
    // distance from the end of the string, not from the start. For a four-character string,
    // indices 3 and 1 are XORed with 43 and indices 2 and 0 with 92.
    int key1 = 5 << 3 ^ 3;
    // Each pass handles up to two characters, the first with key1 and the second with key2.
    // Because XOR is its own inverse, running this method on its own output gives back the
    // original input.
    while (index >= 0)
    {
      i = index--;
      result[i] = (char)(stringToDecode.charAt(i) ^ key1);
      // For an odd-length string, the last pass consumes only one character, and index 0 gets
      // key1. This break stops the second read before charAt(-1) can be reached.
      if (index < 0) {
        break;
      }
      i = index--;
      result[i] = (char)(stringToDecode.charAt(i) ^ key2);
    }
    // The result always has the same length as the input, since each position is written exactly
    // once.
    return new String(result);
  }

  /**
   * Each of the 58 distinct codes has its own case. The code 16385 and its alias are both handled
   * by the single 16385 case, and 16442 likewise. The string is produced by a decoder call each
   * time the method runs, not cached, and the decoder chosen differs from case to case.
   */
  public static String getRecordTypeName(int gdiEmfPlusRecordType) {
    switch (gdiEmfPlusRecordType) {
  case 16422:
    return TextDecoder.decode("");
  case 16424:
    return TextDecoder.decode("");
  case 16420:
    return TextDecoder.decode("");
  case 16400:
    return TextDecoder.decode("");
  case 16439:
    return StringDecoder.decode("");
  case 16429:
    return StringDecoder.decode("");
  case 16405:
    return StringDecoder.decode("");
  case 16385:
    return StringDecoder.decode("");
  case 16418:
    return TextDecoder.decode("");
  case 16395:
    return StringDecoder.decode("");
  case 16399:
    return StringDecoder.decode("");
  case 16432:
    return TextDecoder.decode("");
  case 16391:
    return StringDecoder.decode("");
  case 16404:
    return TextDecoder.decode("");
  case 16413:
    return StringDecoder.decode("");
  case 16390:
    return TextDecoder.decode("");
  case 16409:
    return StringDecoder.decode("");
  case 16416:
    return TextDecoder.decode("");
  case 16438:
    return TextDecoder.decode("");
  case 16393:
    return StringDecoder.decode("");
  case 16419:
    return StringDecoder.decode("");
  case 16433:
    return StringDecoder.decode("");
  case 16403:
    return StringDecoder.decode("");
  case 16415:
    return StringDecoder.decode("");
  case 16430:
    return TextDecoder.decode("");
  case 16442:
    return TextDecoder.decode("");
  case 16392:
    return TextDecoder.decode("");
  case 16387:
    return StringDecoder.decode("");
  case 16402:
    return TextDecoder.decode("");
  case 16388:
    return TextDecoder.decode("");
  case 16394:
    return TextDecoder.decode("");
  case 16434:
    return TextDecoder.decode("");
  case 16423:
    return StringDecoder.decode("");
  case 16440:
    return TextDecoder.decode("");
  case 16406:
    return TextDecoder.decode("");
  case 16412:
    return TextDecoder.decode("");
  case 16441:
    return StringDecoder.decode("");
  case 16386:
    return TextDecoder.decode("");
  case 16435:
    return StringDecoder.decode("");
  case 16398:
    return TextDecoder.decode("");
  case 16408:
    return TextDecoder.decode("");
  case 16401:
    return StringDecoder.decode("");
  case 16427:
    return StringDecoder.decode("");
  case 16417:
    return StringDecoder.decode("");
  case 16436:
    return TextDecoder.decode("");
  case 16428:
    return TextDecoder.decode("");
  case 16397:
    return StringDecoder.decode("");
  case 16431:
    return StringDecoder.decode("");
  case 16411:
    return StringDecoder.decode("");
  case 16389:
    return StringDecoder.decode("");
  case 16407:
    return StringDecoder.decode("");
  case 16425:
    return StringDecoder.decode("");
  case 16421:
    return StringDecoder.decode("");
  case 16426:
    return TextDecoder.decode("");
  case 16437:
    return StringDecoder.decode("");
  case 16410:
    return TextDecoder.decode("");
  case 16396:
    return TextDecoder.decode("");
  case 16414:
    return TextDecoder.decode("");
    }
    // Any code without a case, including 60 and every value outside 16385–16442, falls through the
    // switch to this return instead of throwing.
    return StringDecoder.decode("");
  }

  /**
   * This goes from a string back to a code by testing candidates in ascending code order and
   * returning the first match. Each test calls a decoder, so a name near the end of the chain
   * costs up to 60 decode calls. Because each decoded string is the receiver of equals, a null
   * argument matches no test under the equals contract and ends at the exception below.
   */
  public static int getRecordTypeValue(String gdiEmfPlusRecordTypeName) {
    // The first test that matches decides the result. If two decoded strings were equal, the later
    // code could never be returned.
    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16385;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16386;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16387;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16388;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16389;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16390;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16391;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16392;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16393;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16394;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16395;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16396;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16397;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16398;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16399;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16400;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16401;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16402;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16403;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16404;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16405;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16406;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16407;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16408;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16409;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16410;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16411;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16412;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16413;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16414;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16415;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16416;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16417;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16418;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16419;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16420;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16421;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16422;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16423;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16424;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16425;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16426;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16427;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16428;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16429;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16430;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16431;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16432;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16433;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16434;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16435;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16436;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16437;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16438;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16439;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16440;
    }

    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16441;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16442;
    }

    // These last two tests repeat the codes 16385 and 16442, in step with the alias constants and
    // the tail of getRecordTypes. They are reached only when none of the 58 earlier tests matched.
    if (TextDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16385;
    }

    if (StringDecoder.decode("").equals(gdiEmfPlusRecordTypeName)) {
      return 16442;
    }

    // Unlike the two code-to-string methods, which fall back to a default return, this direction
    // throws for any unmatched string. Callers must catch IllegalArgumentException or make sure
    // the name came from this table.
    throw new IllegalArgumentException(TextDecoder.decode(""));
  }

  /**
   * The case list and the decoder picked for each case match getRecordTypeName exactly, with the
   * same case order, so a code added to one switch needs the same change here to keep the two in
   * step.
   */
  public static String getRecordTypeLabel(int gdiEmfPlusRecordType) {
    switch (gdiEmfPlusRecordType) {
  case 16422:
    return TextDecoder.decode("");
  case 16424:
    return TextDecoder.decode("");
  case 16420:
    return TextDecoder.decode("");
  case 16400:
    return TextDecoder.decode("");
  case 16439:
    return StringDecoder.decode("");
  case 16429:
    return StringDecoder.decode("");
  case 16405:
    return StringDecoder.decode("");
  case 16385:
    return StringDecoder.decode("");
  case 16418:
    return TextDecoder.decode("");
  case 16395:
    return StringDecoder.decode("");
  case 16399:
    return StringDecoder.decode("");
  case 16432:
    return TextDecoder.decode("");
  case 16391:
    return StringDecoder.decode("");
  case 16404:
    return TextDecoder.decode("");
  case 16413:
    return StringDecoder.decode("");
  case 16390:
    return TextDecoder.decode("");
  case 16409:
    return StringDecoder.decode("");
  case 16416:
    return TextDecoder.decode("");
  case 16438:
    return TextDecoder.decode("");
  case 16393:
    return StringDecoder.decode("");
  case 16419:
    return StringDecoder.decode("");
  case 16433:
    return StringDecoder.decode("");
  case 16403:
    return StringDecoder.decode("");
  case 16415:
    return StringDecoder.decode("");
  case 16430:
    return TextDecoder.decode("");
  case 16442:
    return TextDecoder.decode("");
  case 16392:
    return TextDecoder.decode("");
  case 16387:
    return StringDecoder.decode("");
  case 16402:
    return TextDecoder.decode("");
  case 16388:
    return TextDecoder.decode("");
  case 16394:
    return TextDecoder.decode("");
  case 16434:
    return TextDecoder.decode("");
  case 16423:
    return StringDecoder.decode("");
  case 16440:
    return TextDecoder.decode("");
  case 16406:
    return TextDecoder.decode("");
  case 16412:
    return TextDecoder.decode("");
  case 16441:
    return StringDecoder.decode("");
  case 16386:
    return TextDecoder.decode("");
  case 16435:
    return StringDecoder.decode("");
  case 16398:
    return TextDecoder.decode("");
  case 16408:
    return TextDecoder.decode("");
  case 16401:
    return StringDecoder.decode("");
  case 16427:
    return StringDecoder.decode("");
  case 16417:
    return StringDecoder.decode("");
  case 16436:
    return TextDecoder.decode("");
  case 16428:
    return TextDecoder.decode("");
  case 16397:
    return StringDecoder.decode("");
  case 16431:
    return StringDecoder.decode("");
  case 16411:
    return StringDecoder.decode("");
  case 16389:
    return StringDecoder.decode("");
  case 16407:
    return StringDecoder.decode("");
  case 16425:
    return StringDecoder.decode("");
  case 16421:
    return StringDecoder.decode("");
  case 16426:
    return TextDecoder.decode("");
  case 16437:
    return StringDecoder.decode("");
  case 16410:
    return TextDecoder.decode("");
  case 16396:
    return TextDecoder.decode("");
  case 16414:
    return TextDecoder.decode("");
    }
    // As in getRecordTypeName, an unmatched code reaches this default return instead of an
    // exception, so callers cannot tell an unknown code from a known one by an error.
    return StringDecoder.decode("");
  }
}
