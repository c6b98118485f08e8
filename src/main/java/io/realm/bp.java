package io.realm;

/**
 * Two String fields, id and title, each with a getter and setter.
 */
public interface bp {
    public String realmGet$id();
    public void realmSet$id(String id);

    public String realmGet$title();
    public void realmSet$title(String title);
}
