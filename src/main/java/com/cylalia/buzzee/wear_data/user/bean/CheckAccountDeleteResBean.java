/*
 * Holds a server reply that says whether the account is deleted: a code, a message, a result flag
 * and a nested object with the deletion state as a number plus its description. It only stores and
 * returns values.
 */
package com.cylalia.buzzee.wear_data.user.bean;

//帐号是否删除 返回类
public class CheckAccountDeleteResBean {

    /**
     * Left unset, the numeric fields read 0, the flag reads false and the strings and data read
     * null.
     */
    private int code;
    private DataDTO data;
    private String message;
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Groups the deletion state code with its text description.
     */
    public static class DataDTO {

        private int deletedState;
        private String deletedStateDesc;

        public int getDeletedState() {
            return deletedState;
        }

        public String getDeletedStateDesc() {
            return deletedStateDesc;
        }

        public void setDeletedState(int deletedState) {
            this.deletedState = deletedState;
        }

        public void setDeletedStateDesc(String deletedStateDesc) {
            this.deletedStateDesc = deletedStateDesc;
        }
    }


}
