package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2 (not served), written from its callers: a failure of
 * {@link com.lidroid.xutils.DbUtils}.
 */
public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
