package web.host;

import u9.l_2;

/**
 * Waits for the messenger's answer to a JavaScript prompt; callback (a ResultCallback of kind 0)
 * answers the prompt.
 */
public class JsPromptCallback {
    public final l_2 callback;

    public JsPromptCallback(l_2 callback) {
        this.callback = callback;
    }
}
