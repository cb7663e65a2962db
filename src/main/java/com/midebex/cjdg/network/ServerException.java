/*
 * Unchecked exception that carries a numeric server code alongside its message.
 */
package com.midebex.cjdg.network;

public class ServerException extends RuntimeException {

    public int code;
    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
