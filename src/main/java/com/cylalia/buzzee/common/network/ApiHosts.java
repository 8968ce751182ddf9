package com.cylalia.buzzee.common.network;

/**
 * The one setting that points the app's four API hosts (MyApplication.initApi) at this machine:
 * the system property buzzee.api.port (default 18931) names the port on 127.0.0.1 where the local
 * API stand-in (localserver.LocalServers) listens.
 */
public class ApiHosts {

    /**
     * If the property is unset or not a number, the port is 18931.
     */
    public static final int PORT = Integer.getInteger("buzzee.api.port", 18931);

    /**
     * Built once when the class loads; changing the property later has no effect.
     */
    public static final String BASE = "http://127.0.0.1:" + PORT;
}
