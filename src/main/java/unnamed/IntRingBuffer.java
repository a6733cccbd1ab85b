/*
 * A growable FIFO queue of ints kept in a circular array. addLast advances tail, remove reads at
 * head, and both wrap with the capacity mask. A full buffer doubles and is unrolled so head
 * returns to 0.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRingBuffer {
   private static final int DEFAULT_CAPACITY = 16;
   private int head = 0;
   /**
    * Starts at -1 so the first add lands at index 0.
    */
   private int tail = -1;
   private int size = 0;
   private int[] elements = new int[DEFAULT_CAPACITY];
   // Capacity is always a power of two, so indices wrap with a bit mask.
   private int mask;

   private void grow() {
      int oldCapacity = this.elements.length;
      int newCapacity = oldCapacity << 1;
      // Doubling past the int range turns negative, which stops growth.
      if (newCapacity < 0) {
         throw new IllegalStateException();
      } else {
         int[] newElements = new int[newCapacity];
         // Only called when full: copies head through the end, then 0 up to head. For example,
         // capacity 16 with head 5 copies 11 elements, then 5.
         int partialCopyLength = oldCapacity - this.head;
         System.arraycopy(this.elements, this.head, newElements, 0, partialCopyLength);
         System.arraycopy(this.elements, 0, newElements, partialCopyLength, this.head);
         this.head = 0;
         this.tail = this.size - 1;
         this.elements = newElements;
         this.mask = this.elements.length - 1;
      }
   }

   public IntRingBuffer() {
      this.mask = this.elements.length - 1;
   }

   /**
    * Old values stay in the array and are overwritten later.
    */
   public void clear() {
      this.head = 0;
      this.tail = -1;
      this.size = 0;
   }

   public int remove() {
      if (this.size == 0) {
         throw new NoSuchElementException();
      } else {
         int result = this.elements[this.head];
         // The mask wraps the index, for example 15 + 1 becomes 0 at capacity 16.
         this.head = this.head + 1 & this.mask;
         --this.size;
         return result;
      }
   }

   public boolean isEmpty() {
      return this.size == 0;
   }

   public void addLast(int element) {
      if (this.size == this.elements.length) {
         this.grow();
      }

      this.tail = this.tail + 1 & this.mask;
      this.elements[this.tail] = element;
      ++this.size;
   }

   public int size() {
      return this.size;
   }

   public int capacity() {
      return this.elements.length;
   }
}
