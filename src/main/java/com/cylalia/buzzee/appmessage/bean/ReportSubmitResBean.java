package com.cylalia.buzzee.appmessage.bean;

/**
 * 提交举报的返回实体
 */

public class ReportSubmitResBean {

}
