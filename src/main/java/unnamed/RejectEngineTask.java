/*
 * Destroys the engine that the post-load check gave up on; it runs on the UI thread.
 */
package unnamed;

final class RejectEngineTask implements Runnable {
    private LoadTimeoutCheck timeoutCheck;

    @Override
    public final void run() {
        timeoutCheck.callback.engine.destroy();
    }

    RejectEngineTask(LoadTimeoutCheck loadTimeoutCheck) {
        this.timeoutCheck = loadTimeoutCheck;
    }
}
