/*
 * Integer gender codes grouped under IxveNorGender: 1, 2 and 4, which are distinct powers of two.
 */
package com.cylalia.buzzee.wear_data.data;

public interface CallEum {


    interface IxveNorGender {
        int MALE = 1;// 男性
        int FEMALE = 2;// 女性
        int NON_BINARY = 4;// 非二元
    }


}
