/*
 * Declares the control operations: read a control-type flag, send a toy message, stop control and
 * exit control.
 */
package com.cylalia.buzzee.wear_data.im.engine;

public interface IBzzControlManagerEngine {

    boolean bzzGetControlType();

    void bzzSendToyMessage(String sign, String toyName, String toyMessage);

    void bzzStopControl();

    void bzzExitControl();
}
