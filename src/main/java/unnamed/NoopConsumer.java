/*
 * Callback that ignores its value; the pool uses it as the default for both engine callbacks.
 */
package unnamed;

public final class NoopConsumer<T> implements SuccessCallback<T> {
    @Override
    public final void onSuccess(T t) {
    }
}
