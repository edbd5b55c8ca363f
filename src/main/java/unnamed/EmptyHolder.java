/*
 * Class with no state; its constructor creates an object and keeps nothing.
 */
package unnamed;

@KeepAnnotation
public final class EmptyHolder {
    public EmptyHolder() {
        new Object();
    }
}
