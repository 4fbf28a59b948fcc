/*
 * Counts word occurrences in text. addWords splits the input with SEPARATOR_PATTERN and counts
 * each match without its first character, in a sorted dictionary that keeps accumulating across
 * calls.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.collections.generic.SortedDictionary;

class WordCounter {
   public static final String SEPARATOR_PATTERN;
   private final SortedDictionary<String, Integer> wordCounts = new SortedDictionary();

   public final SortedDictionary<String, Integer> getWordCounts() {
      return this.wordCounts;
   }

   public final void addWords(String text) {
      // The license check runs once per addWords call, not once per word.
      boolean limited = LicenseManager.checkLicense() == 0;

      for(ParseResult match = (new PathSplitter(SEPARATOR_PATTERN, 0)).split(text); match.hasMore(); match = match.next()) {
         this.countWord(match.current().substring(1).getValue());
         // stop at 3000 distinct words when checkLicense() reports 0
         if (limited && this.wordCounts.size() >= 3000) {
            break;
         }
      }

   }

   /**
    * A first sighting stores 1; later ones read the count, add 1 and write it back. For example,
    * "a", "b", "a" gives a=2 and b=1.
    */
   private void countWord(String word) {
      if (!this.wordCounts.containsKey(word)) {
         this.wordCounts.addItem(word, 1);
      } else {
         this.wordCounts.set_Item(word, (Integer)this.wordCounts.get_Item(word) + 1);
      }

   }

   static {
      SEPARATOR_PATTERN = MessageDecoder.decode(new byte[]{});
   }
}
