/*
 * Maps mode 1 to 0 and mode 2 to 1; any other mode throws IllegalStateException with the mode
 * formatted into its message.
 */
package com.spire.pdf.packages;

@Enabled
public class ModeResolver {
  @Enabled
  public static int resolveMode(int mode) {
    switch (mode) {
      case 1:
        return 0;
      case 2:
        return 1;
    }
    throw new IllegalStateException(StringHelper.format(ResourceStrings.decode(""), Integer.valueOf(mode)));
  }
}
