/*
 * JS engine backed by an ad web view. Loading, evaluation and event posting are wrapped in small
 * tasks and run on the main thread: directly when already on it, and posted otherwise. Handler
 * registration and sendEvent call the web view on the caller's thread. createSession wraps this
 * engine so that handlers added through a session can be removed together.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import org.json.JSONObject;

@KeepAnnotation
public final class WebViewJsEngine implements JsEngine {

    final AdWebView webView;

    public WebViewJsEngine(Context context, AdConfig adConfig, @Nullable AdSignals adConfig2, AdLoggerInterface adLoggerInterface) {
        AdServices.webViewFactory();
        this.webView = WebViewFactory.create(context, new AdSizeSpec(), false, false, adConfig2, adConfig, null, null, adLoggerInterface);
        // The view skips its own drawing, since the engine only runs script.
        this.webView.getView().setWillNotDraw(true);
    }

    @Override
    public final void destroy() {
        this.webView.destroy();
    }

    @Override
    public final void initialize(PageLoadManager pageLoadManager, FileDownloadListener onFileDownloadListener,
                                 BackgroundTouchHandler webviewBackgroundTouchHandler, FileChooser fileChooser, boolean z, WebPageViewUpdater webPageViewUpdater, SecondaryPageViewUpdater webPageViewUpdater2,
                                 JsWebPageViewUpdater jsWebPageViewUpdater) {
        AdWebView webView2 = this.webView;
        // Configures the controller with the first four arguments and a new logger built on the
        // web view's context.
        webView2.getController().configure(pageLoadManager, onFileDownloadListener, webviewBackgroundTouchHandler, fileChooser, false, null, null,
                new AdLoggerInterfaceImpl(webView2.getContext(), false), null, null);
    }

    @Override
    public final void evaluate(String str, String str2) {
        Runnable evaluateTask = new EvaluateTask(this, str, str2);
        runOnMainThread(evaluateTask);
    }

    @Override
    public final void addHandler(String str, JsEventHandler javascriptEventHandler) {
        this.webView.getController().addHandler(str, javascriptEventHandler);
    }

    @Override
    public final void removeHandler(String str, JsEventHandler javascriptEventHandler) {
        this.webView.getController().removeHandler(str, javascriptEventHandler);
    }

    @Override
    public final void setLoadListener(EngineLoadListener engineLoadListener) {
        // Assigns the controller's single listener field, so a later call replaces any earlier
        // listener.
        this.webView.getController().loadListener = new EngineLoadedCallback(engineLoadListener);
    }

    @Override
    public final void loadUrl(String str) {
        Runnable loadUrlTask = new LoadUrlTask(this, str);
        runOnMainThread(loadUrlTask);
    }

    @Override
    public final JsSessionHandle createSession() {
        return new JsSessionImpl(this);
    }

    @Override
    public final void loadScriptSource(String jsUrl) {
        // For "lib.js" the page is an empty document whose head holds <script src="lib.js">, so
        // the web view fetches and runs the script as the page loads.
        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", new Object[]{jsUrl});
        Runnable loadHTMLTask = new LoadHtmlTask(this, html);
        runOnMainThread(loadHTMLTask);
    }

    @Override
    public final void loadHtml(String html) {
        Runnable loadHtmlDirectTask = new LoadHtmlDirectTask(this, html);
        runOnMainThread(loadHtmlDirectTask);
    }

    /**
     * Calls AdRuntime.prepare first, then runs the task inline on the main thread or posts it to
     * the main handler from any other thread.
     */
    private static void runOnMainThread(final Runnable runnable) {
        AdRuntime.prepare();
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            MainHandler.handler.post(runnable);
        }
    }

    @Override
    public final void postEvent(String event, JSONObject data) {
        Runnable postEventTask = new PostEventTask(this, event, data);
        runOnMainThread(postEventTask);
    }

    @Override
    public final void sendEvent(String event, JSONObject data) {
        // Unlike postEvent, this calls the web view directly on the caller's thread.
        webView.sendEvent(event, data);
    }
}
