/*
 * Adapts the web view's page-load callback to an engine load listener, ignoring the view and flag
 * it is given.
 */
package unnamed;

final class EngineLoadedCallback implements PageLoadListener {
    private EngineLoadListener listener;

    @Override
    public final void onPageLoaded(AdWebView webView, boolean z) {
        this.listener.onEngineLoaded();
    }

    EngineLoadedCallback(EngineLoadListener engineLoadListener) {
        this.listener = engineLoadListener;
    }
}
