/*
 * Serializes a FreebusyQuery to JSON text. serialize starts an empty builder and writes one
 * unnamed top-level object, whose body QueryBodyAction produces.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class FreebusyQueryWriter extends JsonWriter {
   public final void writeQueryBlock(TextBuilder builder, int indent, boolean separated, String name, FreebusyQuery query) {
      // With a null or empty name the block opens with a bare brace; otherwise the name is
      // formatted into the opening text.
      this.writeObject(builder, indent, separated, StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{name}), "}", new QueryBodyAction(this, query, builder));
   }

   public final String serialize(FreebusyQuery query) {
      TextBuilder builder = new TextBuilder();
      this.writeQueryBlock(builder, 0, false, null, query);
      return builder.toString();
   }
}
