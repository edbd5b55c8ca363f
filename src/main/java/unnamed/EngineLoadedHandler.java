/*
 * Handles the script's /jsLoaded event. Under the pool's lock it sets state 0, reports the engine
 * to the ready callback, resolves the reference and makes it the pool's current engine.
 */
package unnamed;

import java.util.Map;

final class EngineLoadedHandler implements JsEventHandler {
    private EngineCreationTask task;
    private JsEngine engine;

    @Override
    public final void onEvent(AdWebView webView, Map<String, String> map) {
        synchronized (task.owner.lock) {
            // Both timeout checks use this same guard under the same lock, so each path acts only
            // while the reference's state is neither -1 nor 1.
            if (task.result.getState() == -1 || task.result.getState() == 1) {
                return;
            }
            task.owner.state = 0;
            task.owner.onEngineReady.onSuccess(engine);
            task.result.resolve(engine);
            task.owner.currentEngine = task.result;
            Logger.debug("Successfully loaded JS Engine.");
        }
    }

    EngineLoadedHandler(EngineCreationTask engineCreationTask, JsEngine jsEngine) {
        this.task = engineCreationTask;
        this.engine = jsEngine;
    }
}
