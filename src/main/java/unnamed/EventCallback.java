/*
 * Receives an AdController2 together with a TaskInfo whenever onEvent is invoked.
 */
package unnamed;

public interface EventCallback {
    void onEvent(AdController2 controller, TaskInfo error);
}
