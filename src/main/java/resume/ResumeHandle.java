/*
 * Defines how a suspended call is resumed with Unit on a given dispatcher.
 */
package resume;

import app.task.TaskDispatcher;

/**
 * A suspended call that continues with a value on the given dispatcher.
 */
public interface ResumeHandle {
    void resumeIn(TaskDispatcher dispatcher, kotlin.Unit value);
}
