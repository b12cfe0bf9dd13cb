/*
 * Fetches NTP time on each refreshTime call and then advances it with the elapsed-realtime clock.
 * refreshTime blocks for up to its 5000 ms timeout. isValid turns true only after a reply is read
 * successfully; a failure only prints the stack trace.
 */
package util;

import android.os.SystemClock;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;

/**
 * 从NTP服务器获取网络时间
 **/
public class NetTimeClient {
    public static String host = "ntp.aliyun.com";
    public static int port = NTPUDPClient.DEFAULT_PORT;

    private long ntpTime;
    private long ntpElapsed;
    private volatile boolean valid;

    public void refreshTime() {
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(5000);
        try {
            TimeInfo info = client.getTime(InetAddress.getByName(host), port);
            ntpTime = info.getMessage().getTransmitTimeStamp().getTime();
            ntpElapsed = SystemClock.elapsedRealtime();
            // valid is volatile and written last, so a thread that sees it true also sees both
            // timestamps.
            valid = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            client.close();
        }
    }

    public boolean isValid() {
        return valid;
    }

    public long getNtpTime() {
        // Adds the time elapsed since the reply. If NTP gave 1,000,000 and 3,000 ms have passed,
        // the result is 1,003,000. Before any success, it returns just the elapsed realtime.
        return ntpTime + SystemClock.elapsedRealtime() - ntpElapsed;
    }
}
