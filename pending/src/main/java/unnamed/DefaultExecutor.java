package unnamed;


import java.util.concurrent.Executor;

/**
 * Named executor that always uses the queued dispatcher.
 */
public class DefaultExecutor extends NamedExecutor {

  /**
   * Constructs an executor with a specific name and the default policy.
   *
   * @param name The name assigned to this executor.
   * @param executor The underlying executor.
   */
  public DefaultExecutor(String name, Executor executor) {
    super(name, executor, EventDispatcher.newQueuedDispatcher(), NamedExecutor.DefaultRejectionPolicy.DEFAULT);
  }

  /**
   * Constructs an executor using the "default" name.
   *
   * @param executor The underlying executor.
   * @param rejectionPolicy The policy passed on to the base class.
   */
  public DefaultExecutor(Executor executor, RejectionPolicy rejectionPolicy) {
    super(
        "default",
        executor,
        EventDispatcher.newQueuedDispatcher(),
        rejectionPolicy);
  }

  /**
   * Constructs an executor using the "default" name and the default policy.
   *
   * @param executor The underlying executor.
   */
  public DefaultExecutor(Executor executor) {
    super(
        "default",
        executor,
        EventDispatcher.newQueuedDispatcher(),
        NamedExecutor.DefaultRejectionPolicy.DEFAULT);
  }
}
