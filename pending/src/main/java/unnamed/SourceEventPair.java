package unnamed;

import com.google.common.eventbus.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
public class SourceEventPair {
   
   private final Object source;

   
   private final Object event;

   public SourceEventPair(Object source1, Object event1) {

      source = Checks.checkNotNull(source1);

      event = Checks.checkNotNull(event1);
   }

   @Override
   public String toString() {

      return ToStringHelpers.toStringHelper(this).add("source", source).add("event", event).toString();
   }

   public Object getEvent() {

      return event;
   }

   public Object getSource() {

      return source;
   }
}
