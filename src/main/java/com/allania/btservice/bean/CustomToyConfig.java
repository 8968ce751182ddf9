package com.allania.btservice.bean;

/** The name the user gave a toy, by its address (stored as "toys_name_data"). */
public class CustomToyConfig {
    private String address;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
