/*
 * Engine success callback that creates a session on the loaded engine and resolves the pending
 * EngineSession with it.
 */
package unnamed;

final class NewSessionConsumer implements SuccessCallback<JsEngine> {
    private EngineSession session;

    @Override
    public final void onSuccess(JsEngine engine) {
        Logger.debug("Getting a new session for JS Engine.");
        this.session.resolve(engine.createSession());
    }

    NewSessionConsumer(EngineSession engineSession) {
        this.session = engineSession;
    }
}
