// Stand-in for Mojang's authlib, which no registry here serves: only what the plugin and IF call.
package com.mojang.authlib.properties;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
