package ads;

public interface ResultCallbacks {
    /**
     * Receives the error details of a finished operation.
     */
    public interface Callback {
        void onResult(ErrorInfo error);
    }
}
