/*
 * A checked exception wrapping a Base64 decoding failure; its constructor is package-private, so
 * only this package creates it.
 */
package com.welrorel.protection.encoding;

final public class Base64DecodeException extends Exception
{
	Base64DecodeException(Exception e){ super(e); }
}
