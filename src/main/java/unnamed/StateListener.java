/*
 * Callbacks for a change in active state and for a reset.
 */
package unnamed;

public interface StateListener {
   void onActiveChanged(boolean active);

   void onReset();
}
