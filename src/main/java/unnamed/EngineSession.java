/*
 * Pending JS session tied to an engine reference. Only the first release takes effect: it
 * registers callbacks that end the session and then drop the engine reference, whether the session
 * resolves or fails.
 */
package unnamed;

public final class EngineSession extends PendingValue<JsSession> {
    final EngineReference engine;
    private final Object lock = new Object();
    private boolean released;

    public EngineSession(EngineReference engineRef) {
        this.engine = engineRef;
    }

    public final void release() {
        synchronized (this.lock) {
            if (!this.released) {
                this.released = true;
                addCallbacks(new EndSessionConsumer(), new NoopFailureCallback());
                addCallbacks(new ReleaseEngineConsumer(this), new ReleaseEngineCallback(this));
            }
        }
    }
}
