// Stand-in for the chat SDK (ru.webim.android.sdk.Webim) in this project, not the real
// library. newSessionBuilder() gathers context, account, location and the clear-visitor-data flag
// and builds an in-memory WebimSession stand-in. No network, no storage, no checks.
package ru.webim.android.sdk;

import android.content.Context;

public final class Webim {
    private Webim() {
    }

    public static SessionBuilder newSessionBuilder() {
        return new SessionBuilder();
    }

    public static final class SessionBuilder {
        private Context context;
        private String accountName;
        private String location;
        private boolean clearVisitorData;

        private SessionBuilder() {
        }

        public SessionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SessionBuilder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public SessionBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        public SessionBuilder setClearVisitorData(boolean clearVisitorData) {
            this.clearVisitorData = clearVisitorData;
            return this;
        }

        public WebimSession build() {
            return new WebimSession(context, accountName, location, clearVisitorData);
        }
    }
}
