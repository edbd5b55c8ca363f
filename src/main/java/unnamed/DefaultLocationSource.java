/*
 * Location source whose future is already complete with a null location, so callers must handle
 * null.
 */
package unnamed;

import android.location.Location;

@KeepAnnotation
public final class DefaultLocationSource implements LocationSource {
    @Override
    public final AdFuture<Location> getLocation() {
        return new ImmediateAdFuture<>(null);
    }
}
