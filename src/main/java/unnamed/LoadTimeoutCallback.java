/*
 * Engine load listener: once the page has loaded, it schedules a LoadTimeoutCheck after
 * JS_CHECK_DELAY_MS, giving the script that long to send /jsLoaded.
 */
package unnamed;

final class LoadTimeoutCallback implements EngineLoadListener {
    final EngineCreationTask task;
    final JsEngine engine;

    @Override
    public final void onEngineLoaded() {
        MainHandler.handler.postDelayed(new LoadTimeoutCheck(this), Timeouts.JS_CHECK_DELAY_MS);
    }

    LoadTimeoutCallback(EngineCreationTask engineCreationTask, JsEngine jsEngine) {
        this.task = engineCreationTask;
        this.engine = jsEngine;
    }
}
