// Stand-in for the chat SDK (ru.webim.android.sdk.WebimSession) in this project, not the
// real library. A support chat session that only keeps its state in memory: built paused, resume()
// makes it active, pause() pauses it, destroy()/destroyWithClearVisitorData() end it for good (later
// calls do nothing), plus the push token and the visitor's sent messages (sendMessage, used by the
// ChatView stand-in). No network, no operator, no visitor data to clear: it only counts the clears.
// The getters are extra, for tests and the ChatView stand-in.
package ru.webim.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WebimSession {
    private final Context context;
    private final String accountName;
    private final String location;
    private boolean active = false;
    private boolean destroyed = false;
    private String pushToken;
    private final List<String> messages = new ArrayList<>();
    private static int visitorDataClears = 0;

    WebimSession(Context context, String accountName, String location, boolean clearVisitorData) {
        this.context = context;
        this.accountName = accountName;
        this.location = location;
    }

    public void resume() {
        if (destroyed) return;
        active = true;
    }

    public void pause() {
        if (destroyed) return;
        active = false;
    }

    public void destroy() {
        active = false;
        destroyed = true;
    }

    public void destroyWithClearVisitorData() {
        visitorDataClears++;
        destroy();
    }

    public static int getVisitorDataClears() {
        return visitorDataClears;
    }

    public void setPushToken(String pushToken) {
        if (destroyed) return;
        this.pushToken = pushToken;
    }

    /** Keeps the message in the session; a destroyed session takes none and says so. */
    public boolean sendMessage(String message) {
        if (destroyed) return false;
        messages.add(message);
        return true;
    }

    public List<String> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isActive() {
        return active;
    }

    public String getPushToken() {
        return pushToken;
    }
}
