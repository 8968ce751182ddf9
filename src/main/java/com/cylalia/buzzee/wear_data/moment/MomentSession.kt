/*
 * Holds in-memory lists of the user's own moments and comments, plus an unread-comment count.
 */
package com.cylalia.buzzee.wear_data.moment

class MomentSession {
    var commentUnReadCount:Int = 0

    private val myMomentList:  MutableList<Moment>  = ArrayList<Moment>()

    private val myCommentList:  MutableList<Comment>  = ArrayList<Comment>()

    fun addComment(comment: Comment) {
        // Index 0 keeps the most recently added comment first.
        myCommentList.add(0, comment)
    }

    /**
     * Returns the live backing list, so edits by the caller change session state.
     */
    fun getMyComments(): MutableList<Comment> {
        return myCommentList;
    }

    fun setMyComments(comments: MutableList<Comment>) {
        myCommentList.clear()
        myCommentList.addAll(comments)
    }

    fun getMyMoments(): MutableList<Moment> {
        return myMomentList;
    }

    fun setMyMoments(moments: MutableList<Moment>) {
        myMomentList.clear()
        myMomentList.addAll(moments)
    }
}
