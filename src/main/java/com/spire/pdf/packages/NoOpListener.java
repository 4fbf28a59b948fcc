/*
 * A document node that reports itself invalid and inactive, collects no children and returns
 * itself from createChild, so any descent below it stays on this one node.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class NoOpListener extends DocumentNode {
    public NoOpListener(NavigationContext context) {
      super(context);
    }
    
    @Override
    public void collectChildren(ArrayList result) {}
    
    @Override
    public boolean isValid() {
      return false;
    }
    
    @Override
    public boolean isActive() {
      return false;
    }
    
    @Override
    public DocumentNode createChild(String eventPath, String elementName) {
      return this;
    }
  }
