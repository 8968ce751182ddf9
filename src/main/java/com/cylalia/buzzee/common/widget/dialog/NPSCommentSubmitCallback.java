/*
 * Listener for the comment dialog that keeps a reference to the score dialog it was created for.
 */
package com.cylalia.buzzee.common.widget.dialog;

public class NPSCommentSubmitCallback implements NPSCommentSubmitDialog.CommentSubmitListener {

    public final NPSCollectScoreDialog dialog;

    public NPSCommentSubmitCallback(NPSCollectScoreDialog dialog) {
        this.dialog = dialog;
    }

}
