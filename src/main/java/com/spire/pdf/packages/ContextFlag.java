/*
 * Pairs the flag passed to ContextBase with an ExceptionMessages3 state that is readable but never
 * replaced.
 */
package com.spire.pdf.packages;

public class ContextFlag extends ContextBase {
   private ExceptionMessages3 state;

   public ExceptionMessages3 getState() {
      return this.state;
   }

   public ContextFlag(boolean flag, ExceptionMessages3 state) {
      super(flag);
      this.state = state;
   }
}
