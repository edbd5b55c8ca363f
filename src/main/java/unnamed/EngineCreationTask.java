/*
 * Runs on the UI thread to build one web-view engine, wire its load signals and start loading the
 * pool's source. The page-load listener arms a short check, /jsLoaded resolves the reference, and
 * /requestReload lets the script ask for a fresh engine. A longer timeout rejects the reference if
 * nothing else has settled it first.
 */
package unnamed;

final class EngineCreationTask implements Runnable {
    final EnginePool owner;
    final AdSignals adConfig;
    final EngineReference result;

    @Override
    public final void run() {
        JsEngine jsEngine = new WebViewJsEngine(owner.context, owner.config, adConfig, null);
        jsEngine.setLoadListener(new LoadTimeoutCallback(this, jsEngine));

        jsEngine.addHandler("/jsLoaded", new EngineLoadedHandler(this, jsEngine));

        // The holder gives the handler the exact instance registered below, so it can remove
        // itself after one request.
        ValueHolder<JsEventHandler> jsEventHandlerHolder = new ValueHolder<>();
        JsEventHandler reloadHandler = new ReloadRequestHandler(this, jsEngine, jsEventHandlerHolder);
        jsEventHandlerHolder.value = reloadHandler;

        jsEngine.addHandler("/requestReload", (JsEventHandler) jsEventHandlerHolder.value);

        // Picks the loader from the source text. For example, "lib.js" goes through
        // loadScriptSource, "<html>..." is loaded as markup, and anything else is treated as a
        // URL.
        if (owner.source.endsWith(".js")) {
            jsEngine.loadScriptSource(owner.source);
        } else if (owner.source.startsWith("<html>")) {
            jsEngine.loadHtml(owner.source);
        } else {
            jsEngine.loadUrl(owner.source);
        }

        MainHandler.handler.postDelayed(new EngineTimeoutCheck(this, jsEngine), Timeouts.LOAD_TIMEOUT_MS);
    }

    EngineCreationTask(EnginePool enginePool, AdSignals adConfig, EngineReference engineRef) {
        this.owner = enginePool;
        this.adConfig = adConfig;
        this.result = engineRef;
    }
}
