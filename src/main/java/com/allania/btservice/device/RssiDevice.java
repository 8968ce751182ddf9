/*
 * Comparable that treats every pair of instances as equal; compareTo only casts and null-checks
 * its argument.
 */
package com.allania.btservice.device;

import androidx.annotation.NonNull;

import java.util.Objects;

public class RssiDevice implements Comparable {

    @Override
    public int compareTo(@NonNull Object rightDevice) {
        Objects.requireNonNull((RssiDevice) rightDevice);
        return 0;
    }
}
