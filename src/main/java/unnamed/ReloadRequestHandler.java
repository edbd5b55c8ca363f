/*
 * Handles the script's /requestReload event. Only when the pool is loaded (state 0) does it set
 * state 2 and start a new engine with the same signals; that engine becomes current once it loads.
 */
package unnamed;

import java.util.Map;

final class ReloadRequestHandler implements JsEventHandler {
    private EngineCreationTask task;
    private JsEngine engine;
    private ValueHolder holder;

    @Override
    public final void onEvent(AdWebView webView, Map<String, String> map) {
        synchronized (task.owner.lock) {
            Logger.info("JS Engine is requesting an update");
            if (task.owner.state == 0) {
                Logger.info("Starting reload.");
                task.owner.state = 2;
                task.owner.createEngine(task.adConfig);
            }
            // Removes itself in every case, so each engine can trigger at most one reload.
            engine.removeHandler("/requestReload", (JsEventHandler) holder.value);
        }
    }

    ReloadRequestHandler(EngineCreationTask engineCreationTask, JsEngine jsEngine, ValueHolder jsEventHandlerHolder) {
        this.task = engineCreationTask;
        this.engine = jsEngine;
        this.holder = jsEventHandlerHolder;
    }
}
