/*
 * Interface for ad results: list them all, fetch one result from a list of entries, and clear
 * them.
 */
package unnamed;

import java.util.List;

public interface AdRepository {
    List<AdResult> getAll();

    AdResult fetch(List<AdEntry> list);

    void clear();
}
