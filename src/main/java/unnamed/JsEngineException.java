/*
 * Ad exception for the JS engine, with or without a wrapped cause.
 */
package unnamed;

public final class JsEngineException extends AdsException {
    public JsEngineException() {
    }

    public JsEngineException(Throwable th) {
        super(th);
    }
}
