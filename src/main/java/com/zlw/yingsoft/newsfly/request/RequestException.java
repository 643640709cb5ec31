/*
 * A checked exception that the senders hand to onError for non-200 replies, connection failures
 * and data errors. Each constructor forwards to the matching Exception constructor.
 */
package com.zlw.yingsoft.newsfly.request;

public class RequestException extends Exception {

    private static final long serialVersionUID = 6013332684657776998L;

    public RequestException() {
        super();
    }

    public RequestException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RequestException(String detailMessage) {
        super(detailMessage);
    }

    public RequestException(Throwable throwable) {
        super(throwable);
    }

}
