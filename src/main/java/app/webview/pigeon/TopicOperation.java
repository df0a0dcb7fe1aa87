/*
 * Pairs a topic change with a completion source, so a caller can hold a Task that finishes once
 * TopicSubscriber applies the change.
 */
package app.webview.pigeon;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A queued topic change: operation "S" subscribes to the topic, "U" unsubscribes; done completes
 * once a sync has applied it.
 */
public class TopicOperation {
    public final String operation;
    public final String topic;
    /**
     * Package-private, so only classes in this package can complete it.
     */
    final TaskCompletionSource<Void> done = new TaskCompletionSource<>();

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
