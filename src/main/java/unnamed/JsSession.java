/*
 * Operations on a JS session: add and remove handlers per event name, evaluate scripts, and post
 * or send JSON events.
 */
package unnamed;

import org.json.JSONObject;

public interface JsSession {
    void addHandler(String event, JsEventHandler handler);

    void evaluate(String value, String value2);

    void postEvent(String event, JSONObject value);

    void removeHandler(String event, JsEventHandler handler);

    void sendEvent(String array, JSONObject value);
}
