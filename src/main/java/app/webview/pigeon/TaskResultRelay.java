/*
 * Bridges a void Play services Task to an EnrollReply, replying once when the task completes.
 */
package app.webview.pigeon;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import authplugin.AuthErrors;
import authplugin.EnrollReply;

/**
 * Replies to a multi-factor enrolment with null, or with its error.
 */
public class TaskResultRelay implements OnCompleteListener<Void> {
    public final EnrollReply reply;
    public final int type;

    public TaskResultRelay(EnrollReply reply, int type) {
        this.reply = reply;
        this.type = type;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // A Void task has no value, so success sends null as the reply's first element.
            reply.success(null);
        } else {
            reply.error(AuthErrors.fromException(task.getException()));
        }
    }
}
