package unnamed;


import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Handles the actual invocation of handlers for each event.
 */
public abstract class EventDispatcher {
	/** Creates a new {@link EventDispatcher} that uses one queue shared by all callers. */
	public static EventDispatcher newQueuedDispatcher() {
		return new QueuedDispatcher();
	}

	/** Creates a new {@link EventDispatcher} that keeps a queue per thread. */
	public static EventDispatcher newPerThreadDispatcher() {
		return new PerThreadDispatcher();
	}

	/** Returns the shared {@link EventDispatcher} that hands each event straight to the handlers. */
	public static EventDispatcher immediateDispatcher() {
		return ImmediateDispatcher.getInstance();
	}

	/**
	 * Dispatches {@code event} to {@code handlers}.
	 */
	public abstract void dispatch(Object event, Iterator<EventHandler> handlers);

	/** Implementation of {@link #immediateDispatcher}. */
	public static final class ImmediateDispatcher extends EventDispatcher {
		private static final ImmediateDispatcher instance = new ImmediateDispatcher();

		private ImmediateDispatcher() {}

		public static ImmediateDispatcher getInstance() {
			return instance;
		}

		@Override
		public void dispatch(Object event, Iterator<EventHandler> handlers) {
			NullChecks.checkNotNull(event);
			while (handlers.hasNext()) {
				handlers.next().handleEvent(event);
			}
		}
	}

	/**
	 * Implementation of {@link #newQueuedDispatcher()}. Uses one {@link ConcurrentLinkedQueue}
	 * shared by all callers.
	 */
	public static final class QueuedDispatcher extends EventDispatcher {
		private final ConcurrentLinkedQueue<QueuedEvent> queue =
				QueueFactory.newConcurrentLinkedQueue();

		private QueuedDispatcher() {}

		@Override
		public void dispatch(Object event, Iterator<EventHandler> handlers) {
			NullChecks.checkNotNull(event);
			while (handlers.hasNext()) {
				queue.add(new QueuedEvent(event, handlers.next()));
			}

			QueuedEvent queuedEvent;
			while ((queuedEvent = queue.poll()) != null) {
				QueuedEvent.getHandler(queuedEvent).handleEvent(QueuedEvent.getEvent(queuedEvent));
			}
		}

		/** Pairs an event with the {@link EventHandler} it is dispatched to. */
		public static final class QueuedEvent {
			public static Object getEvent(QueuedEvent queuedEvent) {
				return queuedEvent.event;
			}

			public static EventHandler getHandler(QueuedEvent queuedEvent) {
				return queuedEvent.handler;
			}

			private final Object event;
			private final EventHandler handler;

			private QueuedEvent(Object event, EventHandler handler) {
				this.event = event;
				this.handler = handler;
			}
		}
	}

	/**
	 * Implementation of {@link #newPerThreadDispatcher()}.
	 *
	 * <p>Provides a thread-local queue of events to dispatch and dispatches the events in order.
	 *
	 * <p>If a handler dispatches a nested event on the same thread, that event is only queued and
	 * gets processed by the initial outer call.
	 */
	public static final class PerThreadDispatcher extends EventDispatcher {
		/** Queues of events for the current thread to dispatch. */
		private final ThreadLocal<Queue<PendingEvent>> queues =
				new ThreadLocal<Queue<PendingEvent>>() {
					@Override
					public Queue<PendingEvent> initialValue() {
						return QueueFactory.newEmptyArrayDeque();
					}
				};

		/** Whether the current thread is dispatching; defaults to {@code false}. */
		private final ThreadLocal<Boolean> dispatching =
				new ThreadLocal<Boolean>() {
					@Override
					public Boolean initialValue() {
						return Boolean.FALSE;
					}
				};

		private PerThreadDispatcher() {}

		@Override
		public void dispatch(Object event, Iterator<EventHandler> handlers) {
			NullChecks.checkNotNull(event);
			NullChecks.checkNotNull(handlers);

			Queue<PendingEvent> queue = queues.get();
			queue.offer(new PendingEvent(event, handlers));

			if (!dispatching.get()) {
				dispatching.set(true);
				try {
					PendingEvent nextEvent;
					while ((nextEvent = queue.poll()) != null) {
						while (PendingEvent.getIterator(nextEvent).hasNext()) {
							((EventHandler) PendingEvent.getIterator(nextEvent)
									.next())
									.handleEvent(PendingEvent.getEvent(nextEvent));
						}
					}
				} finally {
					dispatching.remove();
					queues.remove();
				}
			}
		}

		public static final class PendingEvent {
			public static Iterator getIterator(PendingEvent pendingEvent) {
				return pendingEvent.iterator;
			}

			public static Object getEvent(PendingEvent pendingEvent) {
				return pendingEvent.event;
			}

			private final Object event;
			private final Iterator<EventHandler> iterator;

			private PendingEvent(Object event, Iterator<EventHandler> iterator) {
				this.event = event;
				this.iterator = iterator;
			}
		}
	}
}
