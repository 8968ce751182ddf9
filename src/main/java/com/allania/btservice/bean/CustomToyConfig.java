package com.allania.btservice.bean;

/** The name the user gave a toy, by its address (stored as "toys_name_data"). */
public class CustomToyConfig {
    /**
     * The address has no setter; only the name can change.
     */
    private String address;
    private String name;

    /**
     * Note the order: name first, then address.
     */
    public CustomToyConfig(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
