/*
 * A bare carrier: its Function1 is final and set only by the constructor, with no null check, so
 * it cannot be swapped after creation.
 */
package web.host;

import kotlin.jvm.functions.Function1;

/**
 * Waits for the messenger's answer to a JavaScript prompt; callback (a ResultCallback of kind 0)
 * answers the prompt.
 */
public class JsPromptCallback {
    public final Function1 callback;

    public JsPromptCallback(Function1 callback) {
        this.callback = callback;
    }
}
