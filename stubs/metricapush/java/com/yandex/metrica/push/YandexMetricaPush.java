// Stand-in for the push library (com.yandex.metrica.push.YandexMetricaPush) in this project,
// not the real library. There is no push service behind it, so init does nothing.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }
}
