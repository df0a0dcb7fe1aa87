/*
 * Bridges a Play services Task to a ResolverReply: when the task completes, onComplete sends
 * either the converted outcome or a plug-in error, never both.
 */
package app.webview.pigeon;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import authapi.AuthOutcome;
import authplugin.AuthConverters;
import authplugin.AuthErrors;
import authplugin.ResolverReply;

/**
 * Replies to a multi-factor resolve with the sign-in result's message, or with its error.
 */
public class TaskCompletionRelay implements OnCompleteListener<Object> {
    public final ResolverReply reply;
    public final int type;

    public TaskCompletionRelay(ResolverReply reply, int type) {
        this.reply = reply;
        this.type = type;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // The result is cast to AuthOutcome, and toMessage turns a null outcome into a null
            // message.
            reply.success(AuthConverters.toMessage((AuthOutcome) task.getResult()));
        } else {
            // fromException maps a null exception to the unknown error and passes an
            // AuthPluginException through unchanged.
            reply.error(AuthErrors.fromException(task.getException()));
        }
    }
}
