package unnamed;

import androidx.annotation.NonNull;

/**
 * Receives a task's start and finish with a non-null path, plus error, back and cancel events.
 */
public interface TaskListener {
    void onError(int err, String msg, Throwable cause);

    void onBack();

    void onStart(@NonNull String path);

    void onFinish(@NonNull String path);

    void onCancel();
}
