package unnamed;

public final class NoOp {
   /**
    * The given callback is accepted and ignored; nothing is called on it.
    */
   public static void consume(CallbackOwner.Callback callback) {
   }
}
