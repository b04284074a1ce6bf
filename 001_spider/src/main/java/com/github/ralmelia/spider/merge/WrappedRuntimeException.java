/*
 * Unchecked exception that carries another exception as its cause, so checked failures can pass
 * through methods that declare none.
 */
package com.github.ralmelia.spider.merge;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
