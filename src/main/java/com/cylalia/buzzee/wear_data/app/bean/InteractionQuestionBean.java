/*
 * Plain holder for one chat question: an int id, its text and its option strings, with getters and
 * setters that store and return exactly what they are given.
 */
package com.cylalia.buzzee.wear_data.app.bean;

/**
 * An interactive question offered in chat, with its answer options.
 */
public class InteractionQuestionBean {
    private int questionId;
    private String questionContent;
    /**
     * The options array is kept and handed out by reference, so a caller who edits it changes this
     * bean. It stays null until set.
     */
    private String[] questionOptions;

    public int getQuestionId() { return questionId; }
    public void setQuestionId(int questionId) { this.questionId = questionId; }
    public String getQuestionContent() { return questionContent; }
    public void setQuestionContent(String questionContent) { this.questionContent = questionContent; }
    public String[] getQuestionOptions() { return questionOptions; }
    public void setQuestionOptions(String[] questionOptions) { this.questionOptions = questionOptions; }
}
