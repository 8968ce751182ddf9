package com.cylalia.buzzee.wear_data.moment

/**
 * This class has no fields or body, so every instance carries no data.
 */
class CommentReadAllReq
