/*
 * Reports the engine to the reference's discard callback before destroying it, so the callback
 * still receives a live engine.
 */
package unnamed;

final class EngineReadyTask implements Runnable {
    private EngineReadyConsumer owner;
    private JsEngine engine;

    @Override
    public final void run() {
        this.owner.engineRef.discardCallback.onSuccess(this.engine);
        this.engine.destroy();
    }

    EngineReadyTask(EngineReadyConsumer engineReadyConsumer, JsEngine jsEngine) {
        this.owner = engineReadyConsumer;
        this.engine = jsEngine;
    }
}
