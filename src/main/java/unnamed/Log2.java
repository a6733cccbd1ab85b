package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Finds an ad's own data inside a network SDK's ad object: walks the object's fields (breadth first, a few levels
 * deep) and asks the JSON reader (JsonMethodInvoker) of each object whose class it doesn't ignore.
 */
public final class Log2 {
    private static final int MAX_DEPTH = 4;
    private static final ObjectInvoker<?> READER = new JsonMethodInvoker();

    private Log2() {
    }

    public static void log(String msg) {
        AdLogger.log(null, msg);
    }

    /** The first value the reader finds in the object or the objects it holds, or null. */
    public static Object convert(String tag, Object root) throws Exception {
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        ArrayDeque<Object[]> queue = new ArrayDeque<>();
        queue.add(new Object[]{root, 0});
        while (!queue.isEmpty()) {
            Object[] entry = queue.poll();
            Object obj = entry[0];
            int depth = (Integer) entry[1];
            if (obj == null || !seen.add(obj)) continue;
            for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                if (!READER.isIgnored(c)) {
                    Object found = READER.invoke(obj, c);
                    if (found != null) {
                        AdLogger.log(tag, c.getName());
                        return found;
                    }
                }
                if (depth >= MAX_DEPTH) continue;
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                    try {
                        f.setAccessible(true);
                        queue.add(new Object[]{f.get(obj), depth + 1});
                    } catch (RuntimeException | IllegalAccessException ignored) {
                        // a field the platform keeps closed
                    }
                }
            }
        }
        return null;
    }
}
