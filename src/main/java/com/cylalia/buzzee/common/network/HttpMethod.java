/*
 * Lists the kinds of request the networking code can be asked to perform.
 */
package com.cylalia.buzzee.common.network;

public enum HttpMethod {
    GET, GET_RAW, POST, POST_RAW, PUT, PUT_RAW, DELETE, UPLOAD, UPLOAD_MULTI, POST_UPLOAD_FILE_AND_PARAMS, POST_GZIP,DOWNLOAD
}
