/*
 * Delays in milliseconds: 60 seconds for a whole engine load, and 10 seconds after page load for
 * /jsLoaded to arrive.
 */
package unnamed;

final class Timeouts {
    static int LOAD_TIMEOUT_MS = 60000;
    static int JS_CHECK_DELAY_MS = 10000;
}
