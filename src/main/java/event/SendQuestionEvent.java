package event;

import com.cylalia.buzzee.wear_data.app.bean.InteractionQuestionBean;

/** My answer to an interactive question, to be sent to the open chat's peer. */
public class SendQuestionEvent {
    public final InteractionQuestionBean question;
    public final String answer;

    /**
     * The question is sent with the answer so the peer can see what was answered.
     */
    public SendQuestionEvent(InteractionQuestionBean question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
