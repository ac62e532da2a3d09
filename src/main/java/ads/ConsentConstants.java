/*
 * Groups two nested listener interfaces, ShowListener and LoadListener, which declare no methods.
 */
package ads;

public interface ConsentConstants {
    public interface ShowListener {

    }

    public interface LoadListener {

    }
}
