/*
 * Runs once the full load timeout has passed since engine creation began. If the reference's state
 * is neither -1 nor 1, it rejects the reference under the pool's lock and destroys the engine on
 * the UI thread.
 */
package unnamed;

final class EngineTimeoutCheck implements Runnable {
    private EngineCreationTask task;
    final JsEngine engine;

    @Override
    public final void run() {
        synchronized (task.owner.lock) {
            if (task.result.getState() == -1 || task.result.getState() == 1) {
                return;
            }
            // Rejection reaches the failure callback added in createEngine, which sets the pool
            // back to state 1.
            task.result.reject();
            AdServices.uiThread();
            Runnable rejectTask = new EngineTimeoutReject(this);
            MainHandler.runOnUiThread(rejectTask);
            Logger.debug("Could not receive loaded message in a timely manner. Rejecting.");
        }
    }

    EngineTimeoutCheck(EngineCreationTask engineCreationTask, JsEngine jsEngine) {
        this.task = engineCreationTask;
        this.engine = jsEngine;
    }
}
