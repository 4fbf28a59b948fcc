package com.spire.pdf.packages;

public class ContextFlag extends ContextBase {
   private ScopeState state;

   public ScopeState getState() {
      return this.state;
   }

   public ContextFlag(boolean flag, ScopeState state) {
      super(flag);
      this.state = state;
   }
}
