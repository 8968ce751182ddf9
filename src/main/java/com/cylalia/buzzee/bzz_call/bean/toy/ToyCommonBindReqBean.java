/*
 * Builds the socket request that reports a user's toys. It holds a list of toy entries, each with
 * a symbol, address, connection flag and version, plus the call ids and business type the report
 * applies to. getAction overrides the base request's action with a fixed event name.
 */
package com.cylalia.buzzee.bzz_call.bean.toy;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.util.List;

public class ToyCommonBindReqBean extends SocketIoReqBean {
    private List<UploadToy> toyList;
    /**
     * Lets one report cover several calls at once. It is null until set.
     */
    private List<String> callIdList;
    private String businessType = "";

    public String getBusinessType() {
        return businessType;
    }

    public List<String> getCallIdList() {
        return callIdList;
    }

    public List<UploadToy> getToyList() {
        return toyList;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCallIdList(List<String> callIdList) {
        this.callIdList = callIdList;
    }

    public void setToyList(List<UploadToy> toyList) {
        this.toyList = toyList;
    }

    /**
     * Returns the same fixed action string as ToyCommonBindResBean, so both classes carry one
     * event name.
     */
    @Override
    public String getAction() {
        return "dpg_common_toy_info_report_ts";
    }

    /**
     * Describes one reported toy. ToyCommonBindResBean also uses it as its list element type, so
     * field changes here affect both beans.
     */
    public static class UploadToy {
        private String symbol;
        private String address;
        private boolean connected;
        private int version;

        public String getAddress() {
            return address;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getVersion() {
            return version;
        }

        public boolean isConnected() {
            return connected;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setConnected(boolean connected) {
            this.connected = connected;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
