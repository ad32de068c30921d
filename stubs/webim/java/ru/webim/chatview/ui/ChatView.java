// Stand-in for the chat UI library (ru.webim.chatview.ui.ChatView) in this project, not the
// real library. A FrameLayout holding a ChatList (an empty RecyclerView whose adapter has no
// items). It has no session until the app hands it one with setSession; then hasSession() is true
// and getSession() returns it. It shows no messages and sends nothing.
package ru.webim.chatview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.webim.android.sdk.WebimSession;

public class ChatView extends FrameLayout {
    private final ChatList chatList;
    private WebimSession session;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chatList = new ChatList(context);
        addView(chatList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean hasSession() {
        return session != null;
    }

    public WebimSession getSession() {
        return session;
    }

    public void setSession(WebimSession session) {
        this.session = session;
    }

    public ChatList getChatList() {
        return chatList;
    }

    public static class ChatList extends FrameLayout {
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new EmptyAdapter();

        public ChatList(Context context) {
            super(context);
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
            recyclerView.setAdapter(adapter);
            addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
            return adapter;
        }
    }

    private static final class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }
}
