/*
 * Creates a fresh AdEventDispatcher and AdListenerRegistry for each holder and keeps both in final
 * fields.
 */
package app.ads.scar;

public final class ScarListenerHolder {
    public final AdEventDispatcher dispatcher;
    public final AdListenerRegistry listeners;

    public ScarListenerHolder() {
        this.dispatcher = new AdEventDispatcher();
        this.listeners = new AdListenerRegistry();
    }
}
