package io.realm;

/**
 * Accessor pairs of FeatureQualificationDb, one getter and setter per stored field.
 */
public interface au {
    String realmGet$name();
    void realmSet$name(String name);
    boolean realmGet$qualified();
    void realmSet$qualified(boolean qualified);
}
