/*
 * Static factories for JDK queue and deque types, plus two bulk-drain helpers for BlockingQueue.
 * Factories that take an Iterable use the JDK copy constructor when the argument is a Collection.
 * Otherwise they build an empty queue and fill it through IterableHelper.addAll, which keeps
 * iteration order. The synchronized wrappers delegate to Synchronized with a null mutex. Both
 * drain helpers compute one deadline on entry. They then alternate a non-blocking drainTo with a
 * timed poll until the target count is reached or poll returns null.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Synchronized;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * 与 {@link Queue} 实例相关的静态工具方法。
 */
@GwtCompatible(emulated = true)
public final class QueueFactory {
    /**
     * Private constructor, so the class can't be instantiated and is used only through its static
     * methods.
     */
    private QueueFactory() {
    }

    /**
     * 创建一个包含给定元素的 LinkedBlockingQueue，元素按迭代顺序排列。
     *
     * @param elements 希望内部包含初始数据的可迭代对象
     */
    @GwtIncompatible
    public static <E> LinkedBlockingQueue<E> newLinkedBlockingQueue(Iterable<? extends E> elements) {
        // A Collection goes straight to the copy constructor. Any other Iterable is added one
        // element at a time.
        if (elements instanceof Collection) {
            return new LinkedBlockingQueue<E>((Collection<? extends E>) elements);
        }
        LinkedBlockingQueue<E> queue = new LinkedBlockingQueue<E>();
        IterableHelper.addAll(queue, elements);
        return queue;
    }

    /**
     * 创建一个具有给定（固定）容量的 LinkedBlockingQueue。
     */
    @GwtIncompatible
    public static <E> LinkedBlockingQueue<E> newLinkedBlockingQueueWithCapacity(int capacity) {
        // The JDK constructor throws IllegalArgumentException when capacity is zero or negative.
        // Once the queue holds that many elements, put blocks and offer returns false.
        return new LinkedBlockingQueue<E>(capacity);
    }

    /**
     * 创建一个 SynchronousQueue。
     */
    @GwtIncompatible
    public static <E> SynchronousQueue<E> newSynchronousQueue() {
        // A SynchronousQueue has no capacity: each insert has to meet a matching removal.
        return new SynchronousQueue<>();
    }

    /**
     * 返回由给定队列支持的同步（线程安全）队列。
     */
    public static <E> Queue<E> synchronizedQueue(Queue<E> queue) {
        // Passing null as the mutex leaves Synchronized to choose the lock object, so every call
        // on the returned wrapper goes through one lock.
        return Synchronized.queue(queue, null);
    }

    /**
     * 创建一个包含给定元素的 PriorityQueue，按元素的自然顺序排序。
     *
     * @param elements 希望内部包含初始数据的可迭代对象
     */
    public static <E extends Comparable> PriorityQueue<E> newPriorityQueue(
            Iterable<? extends E> elements) {
        // When the Collection is a SortedSet or PriorityQueue, the JDK copy constructor keeps its
        // comparator. Any other source is ordered naturally.
        if (elements instanceof Collection) {
            return new PriorityQueue<E>((Collection<? extends E>) elements);
        }
        PriorityQueue<E> priorityQueue = new PriorityQueue<E>();
        IterableHelper.addAll(priorityQueue, elements);
        return priorityQueue;
    }


    /**
     * 创建一个具有给定（固定）容量的 ArrayBlockingQueue。
     */
    @GwtIncompatible
    public static <E> ArrayBlockingQueue<E> newArrayBlockingQueue(int capacity) {
        // Capacity must be at least 1, or the JDK constructor throws IllegalArgumentException. The
        // backing array is allocated at this size up front.
        return new ArrayBlockingQueue<>(capacity);
    }

    /**
     * 创建一个空的 ConcurrentLinkedQueue。
     */
    @GwtIncompatible
    public static <E> ConcurrentLinkedQueue<E> newConcurrentLinkedQueue() {
        return new ConcurrentLinkedQueue<>();
    }

    /**
     * 创建一个包含给定元素的 ArrayDeque，元素按迭代顺序排列。
     *
     * @param elements 将初始元素添加到其中的可迭代对象
     */
    public static <E> ArrayDeque<E> newArrayDeque(Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            // ArrayDeque rejects null elements, so a source containing null throws
            // NullPointerException on either path.
            return new ArrayDeque<E>((Collection<? extends E>) elements);
        }
        ArrayDeque<E> arrayDeque = new ArrayDeque<E>();
        IterableHelper.addAll(arrayDeque, elements);
        return arrayDeque;
    }

    /**
     * 返回由给定双端队列支持的同步（线程安全）双端队列。
     */
    public static <E> Deque<E> synchronizedDeque(Deque<E> deque) {
        return Synchronized.deque(deque, null);
    }

    /**
     * 创建一个空的 ArrayDeque。
     */
    public static <E> ArrayDeque<E> newEmptyArrayDeque() {
        return new ArrayDeque<>();
    }

    /**
     * 创建一个空的 LinkedBlockingDeque。
     */
    @GwtIncompatible
    public static <E> LinkedBlockingDeque<E> newLinkedBlockingDeque() {
        return new LinkedBlockingDeque<>();
    }

    /**
     * 创建一个空的 LinkedBlockingQueue。
     */
    @GwtIncompatible
    public static <E> LinkedBlockingQueue<E> newEmptyLinkedBlockingQueue() {
        // Without a capacity argument the queue is bounded only by Integer.MAX_VALUE.
        return new LinkedBlockingQueue<>();
    }

    /**
     * 从 BlockingQueue 中取出最多 numElements 个元素放入 buffer，元素不足时等待，直到超时。
     *
     * @return 添加到 buffer 的元素数量
     * @throws InterruptedException 等待期间被中断
     */
    @Beta
    @GwtIncompatible
    @CanIgnoreReturnValue
    public static <E> int drainWithTimeout(
            BlockingQueue<E> queue, Collection<? super E> buffer, int numElements,
            long timeout, TimeUnit unit) throws InterruptedException {
        // Only buffer is checked up front. The queue is used directly by drainTo.
        Preconditions.checkNotNull(buffer);
        // The deadline is computed once, so the timeout bounds the total wait across all polls.
        // For example, with 100 ms, if the first poll waits 60 ms, the next poll gets about 40 ms.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        int added = 0;
        while (added < numElements) {
            // drainTo takes only what is immediately available, up to the remaining count. For
            // example, asking for 10 when 4 are queued adds 4, then polls for the fifth.
            added += queue.drainTo(buffer, numElements - added);
            if (added < numElements) { // not enough elements immediately available; will have to poll
                // After the deadline the remaining time is zero or negative, so poll returns at
                // once, with null if the queue is empty.
                E e = queue.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
                if (e == null) {
                    // A null from poll means the time ran out with nothing arriving, so the count
                    // gathered so far is returned.
                    break; // we already waited enough, and there are no more elements in sight
                }
                buffer.add(e);
                added++;
            }
        }
        // The result lies between 0 and numElements. A numElements of zero or less returns 0
        // without touching the queue.
        return added;
    }

    /**
     * 创建一个包含每个指定元素的 LinkedBlockingDeque，保持它们返回的迭代的相同顺序。
     */
    @GwtIncompatible
    public static <E> LinkedBlockingDeque<E> newLinkedBlockingDeque(
            Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            // Same pattern as the queue factories. The resulting deque is unbounded and rejects
            // null elements.
            return new LinkedBlockingDeque<E>((Collection<? extends E>) elements);
        }
        LinkedBlockingDeque<E> deque = new LinkedBlockingDeque<E>();
        IterableHelper.addAll(deque, elements);
        return deque;
    }

    /**
     * 创建一个空的 PriorityQueue。
     */
    public static <E extends Comparable> PriorityQueue<E> newEmptyPriorityQueue() {
        return new PriorityQueue<E>();
    }

    /**
     * 创建一个包含每个指定元素的 ConcurrentLinkedQueue，保持它们返回的迭代的相同顺序。
     */
    @GwtIncompatible
    public static <E> ConcurrentLinkedQueue<E> newConcurrentLinkedQueueFrom(Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            return new ConcurrentLinkedQueue<E>((Collection<? extends E>) elements);
        }
        ConcurrentLinkedQueue<E> queue = new ConcurrentLinkedQueue<E>();
        IterableHelper.addAll(queue, elements);
        return queue;
    }

    /**
     * 创建一个具有给定（固定）容量的 LinkedBlockingDeque。
     */
    @GwtIncompatible
    public static <E> LinkedBlockingDeque<E> newLinkedBlockingDequeWithCapacity(int capacity) {
        // Capacity below 1 makes the JDK constructor throw IllegalArgumentException.
        return new LinkedBlockingDeque<E>(capacity);
    }

    /**
     * 创建一个包含每个指定元素的 PriorityBlockingQueue，按元素的自然顺序排序。
     */
    @GwtIncompatible
    public static <E extends Comparable> PriorityBlockingQueue<E> newPriorityBlockingQueue(
            Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            // As with PriorityQueue, a SortedSet or PriorityQueue source passes its comparator to
            // the new queue.
            return new PriorityBlockingQueue<E>((Collection<? extends E>) elements);
        }
        PriorityBlockingQueue<E> priorityBlockingQueue = new PriorityBlockingQueue<E>();
        IterableHelper.addAll(priorityBlockingQueue, elements);
        return priorityBlockingQueue;
    }

    /**
     * 创建一个空的 PriorityBlockingQueue。
     */
    @GwtIncompatible
    public static <E extends Comparable> PriorityBlockingQueue<E> newEmptyPriorityBlockingQueue() {
        return new PriorityBlockingQueue<>();
    }

    /**
     * 与 {@link #drainWithTimeout} 相同，但等待期间不响应中断；若期间被中断，返回前会恢复当前线程的中断状态。
     *
     * @return 添加到 buffer 的元素数量，介于 0 和 {@code numElements} 之间。
     */
    @Beta
    @GwtIncompatible
    @CanIgnoreReturnValue
    public static <E> int drainWithTimeoutUninterruptibly(
            BlockingQueue<E> queue, Collection<? super E> buffer, int numElements, long timeout, TimeUnit unit) {
        Preconditions.checkNotNull(buffer);
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        int added = 0;
        // Records whether any poll was interrupted, across all retries, so the status can be
        // restored once at the end.
        boolean interrupted = false;
        try {
            while (added < numElements) {
                added += queue.drainTo(buffer, numElements - added);
                if (added < numElements) { // not enough elements immediately available; will have to poll
                    E e; // written exactly once, by a successful (uninterrupted) invocation of #poll
                    // Each retry recomputes the remaining time from the same deadline, so
                    // interrupts never stretch the total wait past the timeout.
                    while (true) {
                        try {
                            e = queue.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException ex) {
                            interrupted = true; // note interruption and retry
                        }
                    }
                    if (e == null) {
                        break; // we already waited enough, and there are no more elements in sight
                    }
                    buffer.add(e);
                    added++;
                }
            }
        } finally {
            // Runs in finally, so the interrupt status is restored even when drainTo or buffer.add
            // throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return added;
    }
}
