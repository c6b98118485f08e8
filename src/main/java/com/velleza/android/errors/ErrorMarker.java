/*
 * Empty marker interface with no members; implementing it only tags a type.
 */
package com.velleza.android.errors;

public interface ErrorMarker {}
