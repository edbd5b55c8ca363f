/*
 * Failure callback for one engine creation. Under the pool's lock it puts the pool back into state
 * 1, so the next acquireSession starts another engine. It also marks the failed reference
 * destroyable.
 */
package unnamed;

final class EngineCreationFailedHandler implements FailureCallback {
    private EnginePool owner;
    private EngineReference newEngine;

    @Override
    public final void onFailure() {
        synchronized (owner.lock) {
            owner.state = 1;
            Logger.debug("Failed loading new engine. Marking new engine destroyable.");
            newEngine.markDestroyable();
        }
    }

    EngineCreationFailedHandler(EnginePool enginePool, EngineReference engineRef) {
        this.owner = enginePool;
        this.newEngine = engineRef;
    }
}
