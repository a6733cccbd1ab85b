/*
 * Process-wide singleton created lazily, with double-checked locking on a volatile field, that
 * queues PictureSelectionConfig items and runs them. runAll runs every non-null entry in insertion
 * order and then empties the queue; finishLast runs the newest entry and removes it.
 */
package unnamed;

import java.util.LinkedList;

public class TaskQueue {
    
    private static volatile TaskQueue instance;
    private final LinkedList<PictureSelectionConfig> tasks = new LinkedList<>();
    
    public static TaskQueue getInstance() {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    instance = new TaskQueue();
                }
            }
        }
        return instance;
    }
    
    public void runAll() {
        for (int i = 0; i < tasks.size(); i++) {
            PictureSelectionConfig task = tasks.get(i);
            if (task != null) {
                task.run();
            }
        }
        tasks.clear();
    }
    
    public PictureSelectionConfig peekLast() {
        // When the queue is empty this returns a new PictureSelectionConfig that is not in the
        // queue, so it never returns null.
        return tasks.size() > 0 ? tasks.getLast() : new PictureSelectionConfig();
    }
    
    public void add(PictureSelectionConfig task) {
        tasks.add(task);
    }
    
    public void finishLast() {
        PictureSelectionConfig task = peekLast();
        if (task != null) {
            task.run();
            tasks.remove(task);
        }
    }
}
