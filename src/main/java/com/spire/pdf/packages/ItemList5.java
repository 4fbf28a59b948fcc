/*
 * Keeps NamedValueEntry items in insertion order and answers linear lookups over them by name, by
 * id, or by whether an item's name is empty. The find methods return the first match or null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ItemList5 {
  private ArrayList items = new ArrayList();

  public void add(NamedValueEntry item) {
    msArrayList.add(this.items, item);
  }

  public NamedValueEntry findByName(String name) {
    for (int i = 0; i < items.size(); i++) {
      // Scanning from index 0 means the earliest entry wins when names repeat.
      if (StringHelper.sameOrEqual(this.get(i).name, name)) {
        return this.get(i);
      } 
    } 
    return null;
  }

  public int size() {
    return items.size();
  }

  public int countNameEmpty() {
    int count = 0;
    for (int i = 0; i < items.size(); i++) {
      if (this.get(i).isNameEmpty()) {
        count++;
      }
    } 
    return count;
  }

  public void set(int index, NamedValueEntry obj) {
    items.set(index, obj);
  }

  public NamedValueEntry findById(int id) {
    for (int i = 0; i < items.size(); i++) {
      if (this.get(i).id == id) {
        return this.get(i);
      } 
    } 

    return null;
  }

  public NamedValueEntry get(int index) {
    return (NamedValueEntry) items.get(index);
  }

  /**
   * Uses the same test as countNameEmpty but stops at the first hit, so it equals countNameEmpty()
   * > 0.
   */
  public boolean hasNameEmpty() {
    for (int i = 0; i < items.size(); i++) {
      if (this.get(i).isNameEmpty()) {
        return true;
      }
    } 
    return false;
  }
}
