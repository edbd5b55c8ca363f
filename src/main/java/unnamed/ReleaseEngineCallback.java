/*
 * Releases the session's engine reference when the session fails, mirroring
 * ReleaseEngineConsumer's success path.
 */
package unnamed;

final class ReleaseEngineCallback implements FailureCallback {
    private EngineSession session;

    @Override
    public final void onFailure() {
        session.engine.releaseReference();
    }

    ReleaseEngineCallback(EngineSession engineSession) {
        this.session = engineSession;
    }
}
