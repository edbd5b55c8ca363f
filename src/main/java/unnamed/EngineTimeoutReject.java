/*
 * Destroys the engine that the full load timeout gave up on; it is posted to the UI thread.
 */
package unnamed;

final class EngineTimeoutReject implements Runnable {
    private EngineTimeoutCheck timeoutCheck;

    @Override
    public final void run() {
        timeoutCheck.engine.destroy();
    }

    EngineTimeoutReject(EngineTimeoutCheck engineTimeoutCheck) {
        this.timeoutCheck = engineTimeoutCheck;
    }
}
