package share.foundation;

public final class R {
    private R() {
    }
}
