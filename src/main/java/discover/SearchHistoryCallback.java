/*
 * Wraps a ResultCallback2 for the chat-history search: both outcomes are logged under the
 * "DiscoverModel" tag, a successful list is cached in BirthdayValidator.searchHistory, and each
 * result goes to the delegate when one exists.
 */
package discover;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.LogUtils;

import callback.ResultCallback2;

import java.util.List;

public class SearchHistoryCallback implements ResultCallback2 {
    public final String keyword;
    
    public final ResultCallback2 delegate;
    
    public SearchHistoryCallback(String keyword,ResultCallback2 delegate) {
        this.keyword = keyword;
        this.delegate = delegate;
    }
    
    @Override
    public void onError(int i,String s) {
        LogUtils.d("DiscoverModel"," searchChatHistory onError desc = "+s);
        if(delegate != null) {
            delegate.onError(i, s);
        }
    }
    
    @Override
    public void onSuccess(final Object value) {
        LogUtils.d("DiscoverModel"," searchChatHistory onSuccess value = "+keyword);
        //缓存历史记录
        List list = (List) value;
        // Cached even when delegate is null, so the history is kept without a consumer.
        BirthdayValidator.searchHistory = list;
        if(delegate != null) {
            delegate.onSuccess(list);
        }
    }
}
