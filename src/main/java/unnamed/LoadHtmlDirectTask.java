/*
 * Main-thread task that loads the given markup into the web view as UTF-8 HTML data.
 */
package unnamed;

final class LoadHtmlDirectTask implements Runnable {
    private WebViewJsEngine owner;
    private String html;

    @Override
    public final void run() {
        AdWebView webView = owner.webView;
        webView.loadData(html, "text/html", "UTF-8");
    }

    LoadHtmlDirectTask(WebViewJsEngine webViewJsEngine, String str) {
        this.owner = webViewJsEngine;
        this.html = str;
    }
}
