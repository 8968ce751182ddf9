// API stand-in, interactive questions (CHAT): the question config the app fetches from the resource
// host (/oss3 + AppConfigBean.interactiveQuestionUrl), a plain JSON list of questions, each with
// its id, text and answer options, as the chat's question card shows them.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class QuestionHandlers {

    /** The questions this server hands out: the text first, then its options. */
    private static final String[][] QUESTIONS = {
            {"Where would you go on a perfect weekend?", "The beach", "The mountains", "A city I don't know"},
            {"What do you do first in the morning?", "Coffee", "A run", "Check my phone"},
            {"Which pet would you pick?", "A dog", "A cat", "No pet"}};

    private QuestionHandlers() {
    }

    static void register(ApiServer server) {
        server.open("/oss3/dpg/dict/dating_interactive_question.json", call -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < QUESTIONS.length; i++) {
                JSONObject question = new JSONObject();
                question.put("questionId", i + 1);
                question.put("questionContent", QUESTIONS[i][0]);
                JSONArray options = new JSONArray();
                for (int j = 1; j < QUESTIONS[i].length; j++) {
                    options.add(QUESTIONS[i][j]);
                }
                question.put("questionOptions", options);
                list.add(question);
            }
            return ApiServer.Raw.json(list);
        });
    }
}
