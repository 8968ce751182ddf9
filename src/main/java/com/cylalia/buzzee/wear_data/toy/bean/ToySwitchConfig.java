package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * The server's on/off settings of the toy functions, kept by ToySession (getToyOnOffData). No
 * field of it is read yet.
 */
public class ToySwitchConfig {
}
