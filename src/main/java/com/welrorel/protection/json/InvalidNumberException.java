/*
 * A checked exception that holds no state, so callers learn only its type.
 */
package com.welrorel.protection.json;

public final class InvalidNumberException extends Exception {}
