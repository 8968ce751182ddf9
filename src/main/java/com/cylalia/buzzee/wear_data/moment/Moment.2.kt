package com.cylalia.buzzee.wear_data.moment

/**
 * socket 错误返回码
 */
/**
 * 属于已删除的内容
 */
const val COMMENT_ERROR_MOMENT_DELETE = "50501"

/**
 * socket ack返回key
 */
const val SOCKET_IO_ACK_DPG_INT_MOMENT_COMMENT_NOTICE = "dpg_someone_attitude_your_moment_tc"
