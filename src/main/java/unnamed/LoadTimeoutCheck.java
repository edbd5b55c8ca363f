/*
 * Short check run after the page loads. Under the pool's lock, if the reference's state is neither
 * -1 nor 1, it rejects the reference and destroys the engine on the UI thread.
 */
package unnamed;

final class LoadTimeoutCheck implements Runnable {
    final LoadTimeoutCallback callback;

    @Override
    public final void run() {
        synchronized (callback.task.owner.lock) {
            if (callback.task.result.getState() == -1 || callback.task.result.getState() == 1) {
                return;
            }
            callback.task.result.reject();
            AdServices.uiThread();
            Runnable rejectTask = new RejectEngineTask(this);
            MainHandler.runOnUiThread(rejectTask);
            Logger.debug("Could not receive loaded message in a timely manner. Rejecting.");
        }
    }

    LoadTimeoutCheck(LoadTimeoutCallback loadTimeoutCallback) {
        this.callback = loadTimeoutCallback;
    }
}
