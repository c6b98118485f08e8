package io.realm;

/**
 * One accessor pair that holds the whole content as a single serialised String.
 */
public interface bd {

    String realmGet$serialisedContent();

    void realmSet$serialisedContent(String serialisedContent);
}
