/*
 * The two request methods. Each constant's name() is exactly the method string used.
 */
package com.welrorel.protection.request;

/**
 * Request methods; name() is the method string given to the connection.
 */
public enum HttpMethod {
    GET,
    POST
}
