/*
 * Abstract data-binding base for the chat list screen, exposing a greeting view, an empty-state
 * image and the conversation RecyclerView as public fields. inflate builds the concrete
 * FragmentChattingBindingImpl from R.layout.fragment_chatting, which locates those views and
 * passes them up through the constructor.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.appmessage.R;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.appmessage.widget.ChatGreetingView;

public abstract class FragmentChattingBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final ChatGreetingView chatGreetingView;

  @NonNull
  public final AppCompatImageView emptyView;

  @NonNull
  public final RecyclerView conversationList;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FragmentChattingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatGreetingView chatGreetingView, AppCompatImageView emptyView,
      RecyclerView rvConversationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatGreetingView = chatGreetingView;
    this.emptyView = emptyView;
    this.conversationList = rvConversationList;
  }

  @NonNull
  public static FragmentChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a detached root whose XML
    // layout_ attributes are not turned into LayoutParams; the caller attaches it.
    return new FragmentChattingBindingImpl(null, inflater.inflate(R.layout.fragment_chatting, null, false));
  }
}
