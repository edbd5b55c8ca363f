/*
 * Failure callback that rejects the pending EngineSession when its engine reference fails.
 */
package unnamed;

final class RejectReferenceCallback implements FailureCallback {
    private EngineSession session;

    @Override
    public final void onFailure() {
        Logger.debug("Rejecting reference for JS Engine.");
        session.reject();
    }

    RejectReferenceCallback(EngineSession engineSession) {
        this.session = engineSession;
    }
}
