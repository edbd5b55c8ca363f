/*
 * Success callback that, on the UI thread, passes the engine to its reference's discard callback
 * and then destroys the engine.
 */
package unnamed;

final class EngineReadyConsumer implements SuccessCallback<JsEngine> {
    final EngineReference engineRef;

    @Override
    public final void onSuccess(JsEngine engine) {
        AdServices.uiThread();
        Runnable readyTask = new EngineReadyTask(this, engine);
        MainHandler.runOnUiThread(readyTask);
    }

    EngineReadyConsumer(EngineReference engineRef) {
        this.engineRef = engineRef;
    }
}
