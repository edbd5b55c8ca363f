/*
 * Releases the session's engine reference once the session resolves. Together with
 * ReleaseEngineCallback, the reference is released on either outcome.
 */
package unnamed;

final class ReleaseEngineConsumer implements SuccessCallback<JsSession> {
    private EngineSession session;

    @Override
    public final void onSuccess(JsSession session) {
        Logger.debug("Releasing engine reference.");
        this.session.engine.releaseReference();
    }

    ReleaseEngineConsumer(EngineSession engineSession) {
        this.session = engineSession;
    }
}
