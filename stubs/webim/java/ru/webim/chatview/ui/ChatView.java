// Stand-in for the chat UI library (ru.webim.chatview.ui.ChatView) in this project, not the
// real library. It opens its own in-memory WebimSession for the account and location given by its
// layout attributes (chv_account_name, chv_location_name); without both it has no session. Below a
// ChatList (a RecyclerView of the session's messages, newest at position 0 at the bottom) it has an
// input and a send button: a sent text goes into the session and shows in the list.
package ru.webim.chatview.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.webim.android.sdk.Webim;
import ru.webim.android.sdk.WebimSession;
import ru.webim.chatview.R;

public class ChatView extends FrameLayout {
    private final ChatList chatList;
    private final EditText input;
    private WebimSession session;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatView, defStyleAttr, 0);
        String account = a.getString(R.styleable.ChatView_chv_account_name);
        String location = a.getString(R.styleable.ChatView_chv_location_name);
        a.recycle();
        if (account != null && location != null) {
            session = Webim.newSessionBuilder().setContext(context).setAccountName(account).setLocation(location).build();
        }

        chatList = new ChatList(context, this);
        input = new EditText(context);
        input.setHint("Сообщение");
        Button send = new Button(context);
        send.setText("Отправить");
        send.setOnClickListener(v -> send());

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(send, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(chatList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(inputRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean hasSession() {
        return session != null;
    }

    public WebimSession getSession() {
        return session;
    }

    public ChatList getChatList() {
        return chatList;
    }

    /** A blank input, or a session that can't take the message, leaves the input as it is. */
    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || session == null || !session.sendMessage(text)) return;
        input.setText("");
        chatList.adapter.notifyItemInserted(0);
    }

    public static class ChatList extends FrameLayout {
        private final RecyclerView recyclerView;
        private final MessageAdapter adapter;

        ChatList(Context context, ChatView chatView) {
            super(context);
            adapter = new MessageAdapter(chatView);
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

    /** The session's messages, the newest first (the list is laid out from the bottom). */
    private static final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ChatView chatView;

        MessageAdapter(ChatView chatView) {
            this.chatView = chatView;
        }

        private List<String> messages() {
            return chatView.session == null ? List.of() : chatView.session.getMessages();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 12, 24, 12);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            List<String> messages = messages();
            ((TextView) holder.itemView).setText(messages.get(messages.size() - 1 - position));
        }

        @Override
        public int getItemCount() {
            return messages().size();
        }
    }
}
