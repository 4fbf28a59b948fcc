/*
 * Property holding a numeric start and end, written as "start;end". setValue splits the text at
 * the first semicolon and parses each side; getValue joins them back with ";". The no-argument
 * constructor sets both to zero, and the other parses the given text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.NumericValue;
import com.aspose.email.internal.numerics.StringHelper;

class IdRange extends PropertyKey {
    static final String ID_RANGE = StringDecoder.decode(new byte[]{});

   public NumericValue getStart() {
      return this.start;
   }

   public NumericValue getEnd() {
      return this.end;
   }

   private NumericValue start = new NumericValue();
   private NumericValue end = new NumericValue();

   @Override
   protected void setValue(String text) {
      ArgumentValidator.requireNonNull(text, MessageDecoder.decode(new byte[]{}));
      // Parsed values are copied into the existing start and end objects rather than replacing
      // them. For example, "5;12" gives start 5 and end 12, and getValue then yields "5;12".
      NumericValue.parse(StringHelper.substring(text, 0, StringHelper.indexOf(text, ';') - 0), 511).copyTo(this.start);
      NumericValue.parse(StringHelper.substring(text, StringHelper.indexOf(text, ';') + 1), 511).copyTo(this.end);
   }

   @Override
   protected String getValue() {
      return StringHelper.concat(new String[]{this.getStart().toString(), ";", this.getEnd().toString()});
   }

   public IdRange() {
      super(ID_RANGE);
      this.start = NumericValue.valueOf(0);
      this.end = NumericValue.valueOf(0);
   }

   public IdRange(ParameterCollection parameters, String text) {
      super(ID_RANGE, parameters);
      // The field initializers have already created start and end by the time setValue runs, so
      // copyTo has targets.
      this.setValue(text);
   }
}
