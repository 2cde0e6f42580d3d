/*
 * Holds one question and its answer, plus a mutable selected flag. The flag starts false, and
 * QAAdapter flips it on tap to expand or collapse the answer.
 */
package com.quadetor.business.component.ui.me.qa;

public class QAInfo {
    public final String answer;
    public final String question;
    /**
     * False means the answer starts collapsed until the row is tapped.
     */
    public boolean selected = false;

    public QAInfo(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getQuestion() {
        return this.question;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
