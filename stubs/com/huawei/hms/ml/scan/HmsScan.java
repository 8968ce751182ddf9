// Stand-in for Huawei ScanKit (not served): one decoded code.
package com.huawei.hms.ml.scan;

/**
 * Only text and type; ScanKit's also carries corner points.
 */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public final String originalValue;
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
