/*
 * Applies queued subscriptions and unsubscriptions to an in-memory topic set. enqueue only records
 * the operation and returns its Task; nothing changes until startSync drains the queue in FIFO
 * order, updating topics and completing each Task. Both methods lock the instance.
 */
package app.webview.pigeon;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the subscribed topics; queued operations are applied in order by startSync().
 */
public class TopicSubscriber {
    public final Set<String> topics = new HashSet<>();
    private final ArrayDeque<TopicOperation> queue = new ArrayDeque<>();

    public synchronized Task<Void> enqueue(TopicOperation operation) {
        queue.add(operation);
        return operation.done.getTask();
    }

    public synchronized void startSync() {
        TopicOperation operation;
        while ((operation = queue.poll()) != null) {
            // Any operation other than "S" counts as an unsubscribe, and adding a topic twice
            // leaves the set unchanged.
            if ("S".equals(operation.operation)) {
                topics.add(operation.topic);
            } else {
                topics.remove(operation.topic);
            }
            operation.done.setResult(null);
        }
    }
}
