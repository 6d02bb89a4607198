/*
 * Adapts an iterator to one of four views chosen by mode: 0 yields the keys and 1 the values of
 * Map.Entry items, 2 yields Section items from a SectionData's footers, and any other value walks
 * a HashTrieMap's entries through a TrieEntriesIterator. Modes 0 to 2 are read-only and reject
 * remove, while the trie mode passes remove on.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator, KotlinSetMarker {

   public final int mode;
   public final Iterator iterator;

   public MapIterator(HashTrieMap map) {
      this.mode = 3;
      // Eight node iterators are made up front, each bound back to this iterator, and handed to
      // the trie iterator.
      TrieNodeIterator[] nodeIterators = new TrieNodeIterator[8];
      for (int i = 0; i < 8; i++) {
         nodeIterators[i] = new EntryNodeIterator(this);
      }
      this.iterator = new TrieEntriesIterator(map, nodeIterators);
   }

   @Override
   public final boolean hasNext() {
      switch(this.mode) {
      case 0:
         return this.iterator.hasNext();
      case 1:
         return this.iterator.hasNext();
      case 2:
         return this.iterator.hasNext();
      default:
         // The trie mode reads the iterator's hasMore flag instead of calling hasNext.
         return ((TrieEntriesIterator)this.iterator).hasMore;
      }
   }

   @Override
   public final Object next() {
      switch(this.mode) {
      case 0:
         return ((Map.Entry)this.iterator.next()).getKey();
      case 1:
         return ((Map.Entry)this.iterator.next()).getValue();
      case 2:
         return (Section)this.iterator.next();
      default:
         return (Map.Entry)((TrieEntriesIterator)this.iterator).next();
      }
   }

   @Override
   public final void remove() {
      switch(this.mode) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 2:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         ((TrieEntriesIterator)this.iterator).remove();
         return;
      }
   }

   /**
    * Mode 0 or 1 needs an iterator of Map.Entry and 2 one of Section items; any other value takes
    * the default branches, which cast to TrieEntriesIterator.
    */
   public MapIterator(Iterator iterator, int mode) {
      this.mode = mode;
      this.iterator = iterator;
   }

   public MapIterator(SectionData sectionData) {
      this.mode = 2;
      this.iterator = sectionData.footers.iterator();
   }
}
