package me.hd.wauxv.obf;

/** The result of a block that threw. */
public final class FailureResult {
    public final Throwable exception;

    /**
     * Keeps the thrown value so the caller can inspect it or throw it again.
     */
    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
