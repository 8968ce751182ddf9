/*
 * Class with no fields or methods, so instances carry no data.
 */
package com.allania.btservice.ota;

public class BtOtaBean {
}
