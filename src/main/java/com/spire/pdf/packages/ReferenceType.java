/*
 * Represents a signed length of time as one long count of ticks, ten million per second, and
 * derives every other view from that count: day to millisecond components, fractional totals and a
 * text form. Values come from constructors that combine components through tryComputeTicks, from
 * the from* factories that scale a double through interval, or from text through the nested
 * TimeSpanParser. The parser walks the string once with a shared position and keeps only the first
 * error it meets. Arithmetic widens to BigInteger or BigDecimal so results outside the long range
 * can be detected before narrowing.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfConvertOptions;

import java.math.BigDecimal;
import java.math.BigInteger;

@AnnotationMarker
public class ReferenceType extends AbstractNumeric<ReferenceType> implements Comparable<ReferenceType> {
   private long ticks;
   /**
    * The units nest exactly: 10,000 ticks per millisecond, 600,000,000 per minute, 36,000,000,000
    * per hour, and 24 hours give the 864,000,000,000 per day.
    */
   public static final long TicksPerDay = 864000000000L;
   public static final long TicksPerSecond = 10000000;
   public static final long TicksPerMillisecond = 10000;
   public static final long TicksPerMinute = TicksPerSecond * 60;
   public static final long TicksPerHour = TicksPerMinute * 60;
   /**
    * Assigned in the static block at the end of the class, which runs at class initialization,
    * before negate, interval or the parser read them.
    */
   public static ReferenceType MaxValue;
   public static ReferenceType MinValue;
   public static ReferenceType Zero;

   public static ReferenceType parse(String s) {
      if (s == null) {
         throw new NullArgumentException("");
      }
      // ret starts out sharing result, but a successful parse puts a new instance into ret[0], so
      // its ticks are copied back into the object that is returned.
      ReferenceType result=new ReferenceType();
      ReferenceType[] ret=new ReferenceType[] {result};
      new TimeSpanParser(s).tryParseTimeSpan(false, ret);
      ret[0].CloneTo(result);
      return result;
   }

   /**
    * result[0] must already hold an instance, because a null string and the parser's own reset
    * both copy Zero into it; on success result[0] is replaced by a new instance.
    */
   public static boolean tryParse(String s, ReferenceType[] result) {
      boolean tryOnly=true;
      if (s == null) {
         Zero.CloneTo(result[0]);
         return false;
      }

      return new TimeSpanParser(s).tryParseTimeSpan(tryOnly, result);
   }

   public ReferenceType() {

   }

   public ReferenceType(long ticks) {
      this.ticks = ticks;
   }

   /**
    * Component constructors delegate to tryComputeTicks with throwing enabled, so an overflowing
    * combination raises ArgumentOutOfRangeException2. For example, (1, 2, 3) gives 3,723 seconds,
    * which is 37,230,000,000 ticks.
    */
   public ReferenceType(int hours, int minutes, int seconds) {
      long[] ref={0};
      boolean throwOnOverflow=true;
      tryComputeTicks(0, hours, minutes, seconds, 0, throwOnOverflow, ref);
      ticks=ref[0];
   }

   public ReferenceType(int days, int hours, int minutes, int seconds) {
      long[] ref={0};
      boolean throwOnOverflow=true;
      tryComputeTicks(days, hours, minutes, seconds, 0, throwOnOverflow, ref);
      ticks=ref[0];
   }

   public ReferenceType(int days, int hours, int minutes, int seconds, int milliseconds) {
      long[] ref={0};
      boolean throwOnOverflow=true;
      tryComputeTicks(days, hours, minutes, seconds, milliseconds, throwOnOverflow, ref);
      ticks=ref[0];
   }

   @Override
   public ReferenceType Clone() {
      ReferenceType refoutput=new ReferenceType();
      CloneTo(refoutput);
      return refoutput;
   }

   @Override
   public void CloneTo(ReferenceType refoutput) {
      refoutput.ticks=ticks;

   }

   @Override
   public Object clone() {
      return Clone();
   }

   /**
    * A null operand yields null rather than an exception; otherwise the difference is checked by
    * subtract2.
    */
   public static ReferenceType subtractTimeSpans(ReferenceType left, ReferenceType right) {
      if ((left == null) || (right == null)) {
         return null;
      }
      return left.subtract2(right.Clone());
   }

   public static ReferenceType addTimeSpans(ReferenceType left, ReferenceType right) {
      if ((left == null) || (right == null)) {
         return null;
      }
      return left.add3(right.Clone());
   }

   /**
    * The ordering helpers treat a null on either side as false, so a null operand fails both
    * isLessThan and isGreaterThanOrEqual.
    */
   public static boolean isGreaterThan(ReferenceType left, ReferenceType right) {
      if ((left == null) || (right == null)) {
         return false;
      }
      return left.ticks > right.ticks;
   }

   public static boolean isGreaterThanOrEqual(ReferenceType left, ReferenceType right) {
      if ((left == null) || (right == null)) {
         return false;
      }
      return left.ticks >= right.ticks;
   }

   public static boolean isLessThan(ReferenceType left, ReferenceType right) {
      if ((left == null) || (right == null)) {
         return false;
      }
      return left.ticks < right.ticks;
   }

   public static boolean isLessThanOrEqual(ReferenceType left, ReferenceType right) {
      if ((left == null) || (right == null)) {
         return false;
      }
      return left.ticks <= right.ticks;
   }

   /**
    * Unlike the ordering helpers, this reads both arguments' ticks directly with no null test.
    */
   public static boolean areEqual(ReferenceType left, ReferenceType right) {
      return left.ticks == right.ticks;
   }

   public static boolean isNotEqual(ReferenceType left, ReferenceType right) {
      return !(left.ticks == right.ticks);
   }

   public boolean isEqualTo(ReferenceType right) {
      if (right == null) {
         return false;
      }
      return ticks == right.ticks;
   }

   public static long getTicksOrZero(ReferenceType timeSpan) {
      if (timeSpan == null) {
         return 0;
      }
      return timeSpan.getTicks();
   }

   public static boolean areTicksEqual(ReferenceType left, ReferenceType right) {
      return left.ticks == right.ticks;
   }

   /**
    * All from* factories except fromTicks go through interval, so their results are rounded to
    * whole milliseconds.
    */
   public static ReferenceType fromDays(double value) {
      return ReferenceType.interval(value, TicksPerDay);
   }

   public static ReferenceType fromHours(double value) {
      return ReferenceType.interval(value, TicksPerHour);
   }

   public static ReferenceType fromMilliseconds(double value) {
      return ReferenceType.interval(value, TicksPerMillisecond);
   }

   public static ReferenceType fromMinutes(double value) {
      return ReferenceType.interval(value, TicksPerMinute);
   }

   public static ReferenceType fromTicks(long value) {
      return new ReferenceType(value);
   }

   public static ReferenceType fromSeconds(double value) {
      return ReferenceType.interval(value, TicksPerSecond);
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof ReferenceType)) {
         return false;
      }
      ReferenceType right = (ReferenceType) obj;
      return ticks == right.ticks;
   }

   /**
    * Integer division truncates toward zero, so every component carries the sign of ticks. For -90
    * minutes, getHours gives -1 and getMinutes gives -30.
    */
   public int getDays() {
      return (int) (ticks / TicksPerDay);
   }

   public int getHours() {
      return (int) ((ticks % TicksPerDay) / TicksPerHour);
   }

   public int getMilliseconds() {
      return (int) ((ticks % TicksPerSecond) / TicksPerMillisecond);
   }

   public int getMinutes() {
      return (int) ((ticks % TicksPerHour) / TicksPerMinute);
   }

   public int getSeconds() {
      return (int) ((ticks % TicksPerMinute) / TicksPerSecond);
   }

   public long getTicks() {
      return ticks;
   }

   /**
    * The total* methods divide in double, keeping the fraction, e.g. 90 minutes gives totalHours
    * 1.5.
    */
   public double totalDays() {
      return ticks / (double) TicksPerDay;
   }

   public double totalHours() {
      return ticks / (double) TicksPerHour;
   }

   public double totalMilliseconds() {
      return ticks / (double) TicksPerMillisecond;
   }

   public double totalMinutes() {
      return ticks / (double) TicksPerMinute;
   }

   public double totalSeconds() {
      return ticks / (double) TicksPerSecond;
   }

   public static double totalMillisecondsOf(ReferenceType timeSpan) {
      if (timeSpan == null) {
         return 0;
      }
      return timeSpan.totalMilliseconds();
   }

   public static ReferenceType ofTicks(long ticks) {
      return new ReferenceType(ticks);
   }

   public static int compare(ReferenceType left, ReferenceType right) {
      if (left.ticks < right.ticks) {
         return -1;
      }
      if (left.ticks > right.ticks) {
         return 1;
      }
      return 0;
   }

   /**
    * Long.MIN_VALUE has no positive counterpart in a long, so negating MinValue throws instead of
    * wrapping back to itself.
    */
   public ReferenceType negate() {
      if (ticks == MinValue.ticks) {
         throw new MathOverflowException(DecoderFactory.decodeScrambled(""));
      }
      return new ReferenceType(-ticks);
   }
   public ReferenceType abs2() {
      // Working in BigInteger lets the absolute value of Long.MIN_VALUE exist long enough to be
      // compared with Long.MAX_VALUE and rejected.
      BigInteger bigInteger = BigInteger.valueOf(ticks);
      bigInteger = bigInteger.abs();
      if (bigInteger.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0 || (bigInteger.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0)) {
         throw new MathOverflowException(DecoderFactory.decodeScrambled(""));
      }
      return new ReferenceType(bigInteger.longValue());
   }
   /**
    * The sum is formed in BigInteger and rejected with MathOverflowException when it is greater
    * than Long.MAX_VALUE.
    */
   public ReferenceType add3(ReferenceType ts) {
      BigInteger bigInteger = BigInteger.valueOf(ts.getTicks());
      bigInteger = bigInteger.add(BigInteger.valueOf(ticks));
      if (bigInteger.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0) {
         throw new MathOverflowException(PdfConvertOptions.decodeString(""));
      }
      return new ReferenceType(bigInteger.longValue());
   }
   public ReferenceType subtract2(ReferenceType ts) {
      BigInteger bigInteger = BigInteger.valueOf(ticks);
      bigInteger = bigInteger.subtract(BigInteger.valueOf(ts.getTicks()));
      if (bigInteger.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0) {
         throw new MathOverflowException(PdfConvertOptions.decodeString(""));
      }
      return new ReferenceType(bigInteger.longValue());
   }
   private boolean isTicksEqualTo(ReferenceType ts) {
      return ts.ticks == ticks;
   }

   @Override
   public int hashCode() {
      // Hashes only ticks, matching equals, which also compares only ticks.
      return LongUtils.hashLong(ticks);
   }

   @Override
   public String toString() {
      // Builds [-][d.]h:m:s[.f], writing the sign once and then absolute component values, since
      // each component already carries the sign. Days appear only when nonzero, so -90 minutes
      // prints a minus sign, then hour 1, minute 30 and second 0.
      TextBuilder textBuilder = new TextBuilder(14);
      if (ticks < 0)
         textBuilder.appendChar('-');
      if (getDays() != 0) {
         textBuilder.appendInt(Math.abs(getDays()));
         textBuilder.appendChar('.');
      }
      textBuilder.append2(IntegerHelper.toStringPadded(Math.abs(getHours()), DecoderFactory.decodeScrambled("")));
      textBuilder.appendChar(':');
      textBuilder.append2(IntegerHelper.toStringPadded(Math.abs(getMinutes()), PdfConvertOptions.decodeString("")));
      textBuilder.appendChar(':');
      textBuilder.append2(IntegerHelper.toStringPadded(Math.abs(getSeconds()), DecoderFactory.decodeScrambled("")));
      // fraction of the second, in ticks
      int t = (int)Math.abs(ticks % TicksPerSecond); if (t != 0) {
         textBuilder.appendChar('.');
         textBuilder.append2(IntegerHelper.toStringPadded(t, PdfConvertOptions.decodeString("")));
      }
      return textBuilder.toString();
   }

   /**
    * value is in the unit that scale describes. scale / 10000 is the unit's length in
    * milliseconds, and the product is rounded half up to whole milliseconds, then multiplied back
    * to ticks. fromSeconds(1.23456) gives 1234.56, then 1235, then 12,350,000 ticks.
    */
   private static ReferenceType interval(double value, long scale) {
      if (DecimalFormatter2.isNaN(value)) {
         throw new ArgumentException2(PdfConvertOptions.decodeString(""), "");
      }
      // The range test compares value, still in its own unit, with the tick limits widened to
      // double.
      if (DecimalFormatter2.isPositiveInfinity(value) || DecimalFormatter2.isNegativeInfinity(value) || value < MinValue.getTicks() || value > MaxValue.getTicks()) {
         throw new MathOverflowException(DecoderFactory.decodeScrambled(""));
      }
      double millis = value * (scale / 10000);
      BigDecimal bigDecimal = BigDecimal.valueOf(millis).setScale(0, BigDecimal.ROUND_HALF_UP);
      bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(10000));
      // The final tick count may still exceed the long range after scaling, so it is checked
      // before longValue narrows it.
      if (bigDecimal.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0 || (bigDecimal.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0)) {
         throw new MathOverflowException(PdfConvertOptions.decodeString(""));
      }
      return new ReferenceType(bigDecimal.longValue());
   }
   public static ReferenceType negate(ReferenceType value) {
      return value.negate();
   }
   /**
    * Returns the same instance rather than a copy.
    */
   public static ReferenceType plus(ReferenceType value) {
      return value;
   }
   /**
    * Reports through resultTicks and the boolean return value. resultTicks[0] is zeroed first, so
    * a caller that ignores a false return reads 0. Days are added last and overflow is detected by
    * the sign flip or the move in the wrong direction that a wrapped sum shows. days=1, hours=2
    * gives 72,000,000,000 + 864,000,000,000 = 936,000,000,000.
    */
   public static boolean tryComputeTicks(int days, int hours, int minutes, int seconds, int milliseconds, boolean throwOnOverflow, long[] resultTicks) {
      long totalMilliseconds = (hours * 3600 + minutes * 60 + seconds) * 1000L + milliseconds;
      long ticks = totalMilliseconds * TicksPerMillisecond;
      boolean overflow = false;
      resultTicks[0] = 0;
      if (days > 0) {
         long days2Ticks = days * TicksPerDay;
         if (ticks < 0) {
            long ticks2 = ticks;
            ticks += days2Ticks;
            overflow = ticks2 > ticks;
         } else {
            ticks += days2Ticks;
            overflow = ticks < 0;
         }
      } else if (days < 0) {
         long days2Ticks = days * TicksPerDay;
         if (ticks <= 0) {
            ticks += days2Ticks;
            overflow = ticks > 0;
         } else {
            long ticks2 = ticks;
            ticks += days2Ticks;
            overflow = ticks > ticks2;
         }
      }
      if (overflow) {
         if (throwOnOverflow) {
            throw new ArgumentOutOfRangeException2(DecoderFactory.decodeScrambled(""));
         }
         return false;
      }
      resultTicks[0] = ticks;
      return true;
   }
   @Override
   public int compareTo(ReferenceType right)

   {
      if (right == null) {
         return 1;
      }
      return compare(Clone(), right.Clone());
   }

   // Parses [ws][-]d or [ws][-][d.]hh:mm[:ss][.fffffff][ws]
   private static final class TimeSpanParser {
      /**
       * position is the single cursor every helper reads and advances, so the helpers must be
       * called in the order tryParseTimeSpan uses.
       */
      private int length;
      private int position = 0;
      private String text;
      // 0 = no error, 1 = bad format, 2 = number too large
      private int error;

      TimeSpanParser(String s) {
         text = s;
         length = text.length();
      }

      /**
       * Takes at most seven digits, weighted 1,000,000 down to 1, giving ticks directly: ".5"
       * gives 5,000,000. An eighth digit is left unread and then fails the end-of-text check as a
       * format error.
       */
      private long parseFraction() {
         long scale = 1000000L;
         long fraction = 0L;
         boolean found = false;
         while (scale > 0L && !atEnd() && CharHelper.isDigit(text, position)) {
            fraction += (text.charAt(position) - '0') * scale;
            position++;
            scale /= 10L;
            found = true;
         }
         if (!found) {
            setError(1);
         }
         return fraction;
      }

      private boolean skipDot() {
         if (atEnd()) {
            return false;
         }
         if (text.charAt(position) == '.') {
            position++;
            return true;
         }
         return false;
      }

      /**
       * Tracing "1.02:03:04.5": days 1, a dot so hours 2, a colon, minutes 3, then seconds 4 and
       * fraction 5,000,000. With no dot, as in "10:30", the first number is moved into hours. A
       * lone "5" reaches the end and stays as days.
       */
      public boolean tryParseTimeSpan(boolean tryOnly, ReferenceType[] result) {
         int hours = 0;
         Zero.CloneTo(result[0]);
         skipWhiteSpace();
         boolean negative = parseSign();
         int days = parseInt(false);
         if (skipDot()) {
            hours = parseInt(true);
         } else if (!atEnd()) {
            hours = days;
            days = 0;
         }
         skipColon(false);
         int start = position;
         int minutes = parseInt(true);
         int seconds = 0;
         // Seconds are read only when minute digits were actually consumed, which is what
         // advancing position shows.
         if (start < position) {
            skipColon(true);
            seconds = parseInt(true);
         }
         long fraction;
         if (skipDot()) {
            fraction = parseFraction();
         } else {
            fraction = 0L;
         }
         skipWhiteSpace();
         if (!atEnd()) {
            setError(1);
         }
         // Format and range errors are raised, or turned into false, here, before any ticks are
         // computed. Day overflow is handled separately, and tryComputeTicks is told not to throw.
         if (!validate(hours, minutes, seconds, tryOnly)) {
            return false;
         }
         long[] ticks = {0L};
         if (!ReferenceType.tryComputeTicks(days, hours, minutes, seconds, 0, false, ticks)) {
            return false;
         }
         BigInteger fractionValue = BigInteger.valueOf(fraction);
         BigInteger ticksValue = BigInteger.valueOf(ticks[0]);
         BigInteger total;
         // The sign applies to the whole value, fraction included, so "-0:0:1.5" gives -15,000,000
         // ticks.
         if (negative) {
            total = ticksValue.negate().subtract(fractionValue);
         } else {
            total = ticksValue.add(fractionValue);
         }
         if (total.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0
                 && total.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) >= 0) {
            result[0] = new ReferenceType(total.longValue());
            return true;
         }
         if (tryOnly) {
            return false;
         }
         throw new MathOverflowException();
      }

      /**
       * Only the first error is kept, so a later format error cannot hide an earlier
       * number-too-large error, or the reverse.
       */
      private void setError(int code) {
         if (error != 0) {
            return;
         }
         error = code;
      }

      /**
       * Accumulates in a long so a value above Integer.MAX_VALUE can be seen before the cast. It
       * then records error 2 and stops, leaving that digit unread. The 48 subtracted is the code
       * of '0'.
       */
      private int parseInt(boolean optional) {
         if (optional && atEnd()) {
            return 0;
         }
         long value = 0L;
         int digits = 0;
         while (!atEnd() && CharHelper.isDigit(text, position)) {
            value = value * 10L + text.charAt(position) - 48L;
            if (value > 2147483647L) {
               setError(2);
               break;
            }
            digits++;
            position++;
         }
         if (!optional && digits == 0) {
            setError(1);
         }
         return (int) value;
      }

      private void skipWhiteSpace() {
         while (!atEnd() && CharHelper.isWhiteSpace(text, position)) {
            position++;
         }
      }

      public boolean atEnd() {
         return position >= length;
      }

      private boolean parseSign() {
         boolean negative = false;
         if (!atEnd() && text.charAt(position) == '-') {
            negative = true;
            position++;
         }
         return negative;
      }

      /**
       * Error 2 or a component past 23:59:59 becomes MathOverflowException. A format error becomes
       * FormatException2. In try mode both give false instead.
       */
      private boolean validate(int hours, int minutes, int seconds, boolean tryOnly) {
         if (error != 2 && hours <= 23 && minutes <= 59 && seconds <= 59) {
            if (error == 1) {
               if (tryOnly) {
                  return false;
               }
               throw new FormatException2(TextDecoder.decode(""));
            }
            return true;
         }
         if (tryOnly) {
            return false;
         }
         throw new MathOverflowException(MessageDecoder.decode(""));
      }

      /**
       * At the end of the text nothing is recorded, even when the colon was required.
       */
      private void skipColon(boolean optional) {
         if (!atEnd()) {
            if (text.charAt(position) == ':') {
               position++;
               return;
            }
            if (!optional) {
               setError(1);
            }
         }
      }
   }

   static {
      MinValue = new ReferenceType(Long.MIN_VALUE); MaxValue = new ReferenceType(Long.MAX_VALUE); Zero = new ReferenceType(0);
   }
}
