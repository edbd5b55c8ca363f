/*
 * Delegates every pending-value call to an EngineSession. When the wrapper is finalized it
 * releases that session, so dropping the wrapper also frees the engine reference.
 */
package unnamed;

public final class EngineSessionWrapper extends PendingValue {
    private EngineSession session;

    @Override
    public final void resolve(Object obj) {
        this.session.resolve((JsSession) obj);
    }

    public EngineSessionWrapper(EngineSession engineSession) {
        this.session = engineSession;
    }

    @Override
    public final void reject() {
        this.session.reject();
    }

    @Override
    public final void addCallbacks(SuccessCallback successCallback, FailureCallback failureCallback) {
        this.session.addCallbacks(successCallback, failureCallback);
    }

    @Override
    public final int getState() {
        return this.session.getState();
    }

    @Override
    public final void finalize() {
        // A repeated release elsewhere does nothing, because EngineSession checks its released
        // flag.
        this.session.release();
        this.session = null;
    }
}
