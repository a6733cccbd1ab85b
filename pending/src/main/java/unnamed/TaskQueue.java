package unnamed;

import java.util.LinkedList;

public class TaskQueue {
    
    private static volatile TaskQueue instance;
    private final LinkedList<Task> tasks = new LinkedList<>();
    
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
            Task task = tasks.get(i);
            if (task != null) {
                task.run();
            }
        }
        tasks.clear();
    }
    
    public Task peekLast() {
        return tasks.size() > 0 ? tasks.getLast() : new Task();
    }
    
    public void add(Task task) {
        tasks.add(task);
    }
    
    public void finishLast() {
        Task task = peekLast();
        if (task != null) {
            task.run();
            tasks.remove(task);
        }
    }
}
