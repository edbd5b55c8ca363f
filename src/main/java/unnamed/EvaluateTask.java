/*
 * Main-thread task that hands a script and its second string argument to the web view's evaluate.
 */
package unnamed;

final class EvaluateTask implements Runnable {
    private WebViewJsEngine owner;
    private String script;
    private String value;

    @Override
    public final void run() {
        owner.webView.evaluate(script, value);
    }

    EvaluateTask(WebViewJsEngine webViewJsEngine, String str, String str2) {
        this.owner = webViewJsEngine;
        this.script = str;
        this.value = str2;
    }
}
