/*
 * Unchecked exception carrying text for the user; Lombok generates getters and equality.
 */
package com.velleza.android.errors;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class UserMessageException extends RuntimeException {

    private final int errorCode;
    private final String userMessage;

    /**
     * The text lives only in userMessage, while the RuntimeException message stays unset and
     * errorCode is always -1.
     */
    public UserMessageException(String userMessage) {
        this.userMessage = userMessage;
        this.errorCode = -1;
    }
}
