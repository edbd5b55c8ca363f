/*
 * Main-thread task that loads the given URL into the engine's web view.
 */
package unnamed;

final class LoadUrlTask implements Runnable {
    private WebViewJsEngine owner;
    private String url;

    @Override
    public final void run() {
        owner.webView.loadUrl(url);
    }

    LoadUrlTask(WebViewJsEngine webViewJsEngine, String str) {
        this.owner = webViewJsEngine;
        this.url = str;
    }
}
