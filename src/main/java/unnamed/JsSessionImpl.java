/*
 * Forwards every call to a wrapped session and records each handler added through it. This lets
 * unregisterAll later remove exactly those handlers from the wrapped session.
 */
package unnamed;

import java.util.AbstractMap.SimpleEntry;
import java.util.HashSet;

import org.json.JSONObject;

@KeepAnnotation
public final class JsSessionImpl implements JsSessionHandle {
    private final JsSession jsSession;

    /**
     * SimpleEntry compares by key and value. Adding the same event and handler twice keeps one
     * entry, and removeHandler can match an entry with a freshly built one.
     */
    private final HashSet<SimpleEntry<String, JsEventHandler>> handlers;

    public JsSessionImpl(JsSession jsSessionHandle) {
        this.jsSession = jsSessionHandle;
        this.handlers = new HashSet<>();
    }

    @Override
    public final void unregisterAll() {
        for (SimpleEntry<String, JsEventHandler> next: this.handlers) {
            String prefix = "Unregistering eventhandler: ";
            JsEventHandler it = next.getValue();
            String valueOf = String.valueOf(it.toString());
            // An empty toString gives just the prefix as the message, and a null toString becomes
            // "null" through String.valueOf.
            String message = valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
            Logger.debug(message);
            // Removes from the wrapped session, not through this class, so the set is not changed
            // while it is being iterated; the set is emptied once afterwards.
            this.jsSession.removeHandler((String)next.getKey(), (JsEventHandler)next.getValue());
        }
        this.handlers.clear();
    }

    @Override
    public final void addHandler(String event, JsEventHandler jsEventHandler) {
        this.jsSession.addHandler(event, jsEventHandler);
        this.handlers.add(new SimpleEntry<>(event, jsEventHandler));
    }

    @Override
    public final void evaluate(String str, String str2) {
        jsSession.evaluate(str, str2);
    }

    @Override
    public final void postEvent(String event, JSONObject data) {
        jsSession.postEvent(event, data);
    }

    @Override
    public final void removeHandler(String event, JsEventHandler jsEventHandler) {
        jsSession.removeHandler(event, jsEventHandler);
        this.handlers.remove(new SimpleEntry<>(event, jsEventHandler));
    }

    @Override
    public final void sendEvent(String event, JSONObject data) {
        jsSession.sendEvent(event, data);
    }
}
