package app.task;

/**
 * The dispatcher a suspended call resumes on; handed on as is.
 */
public class TaskDispatcher {
}
