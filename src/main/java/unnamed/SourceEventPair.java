/*
 * Immutable pair of a source and an event. The constructor rejects a null in either with
 * NullPointerException through checkNotNull, and toString shows both fields.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.MoreObjects;


public class SourceEventPair {
   
   private final Object source;

   
   private final Object event;

   public SourceEventPair(Object source1, Object event1) {

      source = Preconditions.checkNotNull(source1);

      event = Preconditions.checkNotNull(event1);
   }

   @Override
   public String toString() {

      return MoreObjects.toStringHelper(this).add("source", source).add("event", event).toString();
   }

   public Object getEvent() {

      return event;
   }

   public Object getSource() {

      return source;
   }
}
