/*
 * Supplies the device location as an asynchronous future.
 */
package unnamed;

import android.location.Location;

public interface LocationSource {
    AdFuture<Location> getLocation();
}
