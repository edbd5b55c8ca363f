/*
 * On success, casts the session to JsSessionHandle and unregisters every handler that was added
 * through it.
 */
package unnamed;

final class EndSessionConsumer implements SuccessCallback<JsSession> {
    @Override
    public final void onSuccess(JsSession session) {
        Logger.debug("Ending javascript session.");
        ((JsSessionHandle) session).unregisterAll();
    }
}
