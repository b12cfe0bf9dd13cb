/*
 * Robolectric tests of DailyCounterUtil's preference-backed counters, item deadlines and day keys
 * that follow network time. Each test gets a fresh application, so its counters start empty. The
 * network test runs a one-shot NTP server on a loopback UDP socket and waits for the client to
 * accept its reply. tearDown turns proAdSwitch off again so the switch does not carry into other
 * tests.
 */
package util;

import android.content.Context;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import gamelib.util.OtherADS;

import static org.junit.Assert.*;
import static util.DailyCounterUtil.*;

@RunWith(RobolectricTestRunner.class)
public class DailyCounterUtilTest {
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        OtherADS.proAdSwitch = false;
    }

    @Test
    public void countersKeepDailyAndTotalCounts() {
        addFreeGemsCounter(context);
        addFreeGemsCounter(context);
        // Two adds on this test's fresh preferences give a daily count of 2.
        assertEquals(2, dailyFreeGemsCounter(context));

        assertFalse(isCheckedIn(context));
        checkIn(context);
        assertTrue(isCheckedIn(context));
        assertEquals(1, checkInTimes(context));

        addLotteryTimes(context);
        assertEquals(1, dailyLotteryTimes(context));
        assertEquals(1, allLotteryTimes(context));

        // Rewards are tracked per index: 3 is marked and 4 stays unmarked.
        accumulativeRewardReceived(context, 3);
        assertTrue(isAccumulativeRewardReceived(context, 3));
        assertFalse(isAccumulativeRewardReceived(context, 4));

        // The check is true until saveOnceTrialItem records item 5, and false after that.
        assertTrue(dailyOnceTrialItem(context, 5));
        saveOnceTrialItem(context, 5);
        assertFalse(dailyOnceTrialItem(context, 5));
    }

    @Test
    public void deadlineExtendsFromAnUnpassedDeadlineElseFromNow() {
        long start = System.currentTimeMillis();
        // The first deadline counts from now, so it must lie between start + 1000 and the current
        // time + 1000.
        setItemDeadline(context, "skin", 1000);
        long first = getItemDeadline(context, "skin");
        assertTrue(first >= start + 1000 && first <= System.currentTimeMillis() + 1000);
        // A second call before the deadline passes extends it by exactly 1000 ms from the old
        // deadline, not from now.
        setItemDeadline(context, "skin", 1000);
        assertEquals(first + 1000, getItemDeadline(context, "skin"));

        // After the reset, the next deadline counts from now again.
        resetItemDeadLine(context, "skin");
        start = System.currentTimeMillis();
        setItemDeadline(context, "skin", 1000);
        assertTrue(getItemDeadline(context, "skin") >= start + 1000);
    }

    @Test
    public void dayKeysFollowTheNetworkDate() throws Exception {
        checkIn(context);
        long netTime = 1577966400000L; // 2020-01-02 12:00 UTC
        // Port 0 lets the system pick a free port, which reaches the client through
        // NetTimeClient's static host and port.
        DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        NetTimeClient.host = "127.0.0.1";
        NetTimeClient.port = server.getLocalPort();
        OtherADS.proAdSwitch = true;
        refreshTime();

        // The server reads the request only after refreshTime returns, so refreshTime must not
        // block this thread. 48 bytes holds a basic NTP packet.
        DatagramPacket request = new DatagramPacket(new byte[48], 48);
        server.receive(request);
        NtpV3Impl asked = new NtpV3Impl();
        asked.setDatagramPacket(request);
        NtpV3Impl reply = new NtpV3Impl();
        // The reply copies the request's transmit stamp into the originate field and uses server
        // mode; its transmit time carries the chosen network time.
        reply.setOriginateTimeStamp(asked.getTransmitTimeStamp());
        reply.setMode(NtpV3Packet.MODE_SERVER);
        reply.setTransmitTime(TimeStamp.getNtpTime(netTime));
        DatagramPacket packet = reply.getDatagramPacket();
        packet.setSocketAddress(request.getSocketAddress());
        server.send(packet);
        server.close();
        // Polls up to 100 times at 50 ms, about five seconds, for the background refresh to mark
        // the client valid.
        for (int i = 0; i < 100 && !netTimeClient.isValid(); i++) {
            Thread.sleep(50);
        }

        long time = currentTimeMillis();
        // currentTimeMillis now follows the network time to within a minute, not the device clock.
        assertTrue(time >= netTime && time < netTime + 60000);
        // The check-in made at the start no longer counts for the network date, while the total
        // stays 1.
        assertFalse(isCheckedIn(context));
        assertEquals(1, checkInTimes(context));
    }
}
