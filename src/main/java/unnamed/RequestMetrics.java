/*
 * Cronet request metrics that carry no measurements. Every timestamp holds the sentinel -1, so
 * each Date getter returns null. Both byte counts are 0, the time-to-first-byte and total time are
 * null, and socket reuse reports false.
 */
package unnamed;

import java.util.Date;

import org.chromium.net.RequestFinishedInfo;

public final class RequestMetrics extends RequestFinishedInfo.Metrics {

    /**
     * -1 marks a missing timestamp and is turned into null by toDate.
     */
    public final long requestStart = -1;

    public final long dnsStart = -1;

    public final long dnsEnd = -1;

    public final long connectStart = -1;

    public final long connectEnd = -1;

    public final long sslStart = -1;

    public final long sslEnd = -1;

    public final long sendingStart = -1;

    public final long sendingEnd = -1;

    public final long pushStart = -1;

    public final long pushEnd = -1;

    public final long responseStart = -1;

    public final long requestEnd = -1;

    public final Long sentByteCount;

    public final Long receivedByteCount;

    public final Long ttfbMs;

    public final Long totalTimeMs;

    public RequestMetrics() {
        // Both byte counts share the same boxed zero.
        Long l = 0L;
        this.sentByteCount = l;
        this.receivedByteCount = this.sentByteCount;
        // Null here means unknown, which callers must tell apart from a measured zero.
        this.ttfbMs = null;
        this.totalTimeMs = null;
    }

    /**
     * Treats any value other than -1 as milliseconds since the epoch; for example, 0 yields the
     * epoch date, not null.
     */
    public static Date toDate(long j) {
        if (j != -1) {
            return new Date(j);
        }
        return null;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getConnectEnd() {
        return toDate(this.connectEnd);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getConnectStart() {
        return toDate(this.connectStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getDnsEnd() {
        return toDate(this.dnsEnd);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getDnsStart() {
        return toDate(this.dnsStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getPushEnd() {
        return toDate(this.pushEnd);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getPushStart() {
        return toDate(this.pushStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getReceivedByteCount() {
        return this.receivedByteCount;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getRequestEnd() {
        return toDate(this.requestEnd);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getRequestStart() {
        return toDate(this.requestStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getResponseStart() {
        return toDate(this.responseStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSendingEnd() {
        return toDate(this.sendingEnd);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSendingStart() {
        return toDate(this.sendingStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getSentByteCount() {
        return this.sentByteCount;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final boolean getSocketReused() {
        return false;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSslEnd() {
        return toDate(this.sslEnd);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Date getSslStart() {
        return toDate(this.sslStart);
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getTotalTimeMs() {
        return this.totalTimeMs;
    }

    @Override // org.chromium.net.RequestFinishedInfo.Metrics
    public final Long getTtfbMs() {
        return this.ttfbMs;
    }
}
