/*
 * Holds a question element: a title, an array of option strings and a map of answers keyed by
 * string. The getters hand back the stored array and map themselves, so changes made through them
 * alter this element.
 */
package com.cylalia.buzzee.im.bean.elem;

import java.util.HashMap;

public class BzzIMQuestionElem extends BzzIMElem {
    private String title;
    private String[] options;
    private HashMap<String, String> answers;

    public String getTitle() {
        return title;
    }

    public String[] getOptions() {
        return options;
    }

    public HashMap<String, String> getAnswers() {
        return answers;
    }

    public void setAnswers(HashMap<String, String> answers) {
        this.answers = answers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }
}
