/*
 * Holds one listed app, filled once by the constructor with no setters. Only the name, package
 * name and logo can be read back, and the package name builds the store link that StartActivity
 * opens.
 */
package com.jalvitia.vratkathae.Model;

/**
 * One of the other apps that the update service lists under "moreapp".
 */
public class ModelMoreApp {
    private String id, name, package_name, logo, description;

    public ModelMoreApp(String id, String name, String package_name, String logo, String description) {
        this.id = id;
        this.name = name;
        this.package_name = package_name;
        this.logo = logo;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getLogo() {
        return logo;
    }
}
