/*
 * Keeps one shared JS engine and hands out sessions on it. An engine is started when none exists
 * or after a failed attempt, by posting an EngineCreationTask to the UI thread; the loaded handler
 * later sets state 0 and installs the new reference. The pool and its handlers change these fields
 * only under lock.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

@KeepAnnotation
public final class EnginePool {
    SuccessCallback<JsEngine> onEngineReady;
    @Nullable
    EngineReference currentEngine;
    final String source;
    private SuccessCallback<JsEngine> onEngineDiscarded;
    final Context context;
    final Object lock = new Object();
    /**
     * The value is 1 at start and after a failed creation, 2 while a creation is running, and 0
     * once an engine has loaded.
     */
    int state = 1;
    final AdConfig config;

    protected final EngineReference createEngine(@Nullable AdSignals adConfig) {
        EngineReference engineRef = new EngineReference(onEngineDiscarded);
        AdServices.uiThread();
        Runnable ecTask = new EngineCreationTask(this, adConfig, engineRef);
        MainHandler.runOnUiThread(ecTask);
        engineRef.addCallbacks(new EngineCreationSucceededHandler(this, engineRef), new EngineCreationFailedHandler(this, engineRef));
        return engineRef;
    }

    public EnginePool(Context context, AdConfig adConfig, String str) {
        this.source = str;
        // Keeps the application context so the pool does not hold an activity alive.
        this.context = context.getApplicationContext();
        this.config = adConfig;
        this.onEngineReady = new NoopConsumer<>();
        this.onEngineDiscarded = new NoopConsumer<>();
    }

    public EnginePool(Context context, AdConfig adConfig, String str, SuccessCallback<JsEngine> consumer, SuccessCallback<JsEngine> consumer2) {
        this(context, adConfig, str);
        this.onEngineReady = consumer;
        this.onEngineDiscarded = consumer2;
    }

    public final EngineSession acquireSession(@Nullable AdSignals adConfig) {
        synchronized (this.lock) {
            // Here createEngine only posts work, so the returned session stays pending until the
            // new engine loads or fails.
            if (this.currentEngine == null || this.currentEngine.getState() == -1) {
                this.state = 2;
                this.currentEngine = createEngine(adConfig);

            } else if (this.state == 0) {
                // Do nothing. Engine exists.

            } else if (this.state == 1) {
                // Example: engine A is current and a reload attempt fails, setting state 1. The
                // next call starts engine C here but still returns a session on A, because only
                // the loaded handler replaces currentEngine.
                this.state = 2;
                createEngine(adConfig);

            } else if (this.state == 2) {
                // Do nothing. Currently loading.

            } else {
                // Do nothing
            }
            return this.currentEngine.newSession();
        }
    }
}
