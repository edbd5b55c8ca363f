/*
 * Main-thread task that posts a named event with its JSON payload to the engine's web view.
 */
package unnamed;

import org.json.JSONObject;

final class PostEventTask implements Runnable {
    private WebViewJsEngine owner;
    private String event;
    private JSONObject data;

    @Override
    public final void run() {
        owner.webView.postEvent(event, data);
    }

    PostEventTask(WebViewJsEngine webViewJsEngine, String str, JSONObject jSONObject) {
        this.owner = webViewJsEngine;
        this.event = str;
        this.data = jSONObject;
    }
}
