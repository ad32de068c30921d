// Stand-in for the chat SDK (ru.webim.android.sdk.WebimSession) in this project, not the
// real library. A support chat session that only keeps its state in memory: built paused, resume()
// makes it active, pause() pauses it, destroy()/destroyWithClearVisitorData() end it for good (later
// calls do nothing), plus the push token. No network, no messages, no visitor data to clear. The
// getters are extra, for tests.
package ru.webim.android.sdk;

import android.content.Context;

public final class WebimSession {
    private final Context context;
    private final String accountName;
    private final String location;
    private boolean active = false;
    private boolean destroyed = false;
    private String pushToken;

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
        destroy();
    }

    public void setPushToken(String pushToken) {
        if (destroyed) return;
        this.pushToken = pushToken;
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
